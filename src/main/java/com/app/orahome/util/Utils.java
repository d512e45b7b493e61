/*
 * Static helpers for a home-control app: language codes, Realm key generation, encoding device
 * states into bracketed hub commands, short TCP exchanges with a hub, SMS, private files and small
 * UI tasks. The send path runs from callSocketSendData through convertDataFromDeviceModel and a
 * getCommand method to a convert method, building a frame such as [address|code|value]. The hub's
 * static IP is used when the phone's Wi-Fi SSID matches the hub's Wi-Fi name, and its domain
 * otherwise. Results reach the UI through showToast, which posts to the main looper, or through
 * the application's event bus; the class keeps no state of its own.
 */
package com.app.orahome.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.app.orahome.SmartHomeApplication;
import com.app.orahome.database.SharedPreferencesDB;
import com.app.orahome.model.AreaModel;
import com.app.orahome.model.AreaModelTemp;
import com.app.orahome.model.CameraModel;
import com.app.orahome.model.DeviceModel;
import com.app.orahome.model.DeviceModelTemp;
import com.app.orahome.model.DeviceTypeModel;
import com.app.orahome.model.HubModel;
import com.app.orahome.model.HubModelTemp;
import com.app.orahome.model.ShortcutDeviceModel;
import com.app.orahome.model.ShortcutModel;
import com.app.orahome.network.events.BaseEvent;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.Random;

public class Utils {

	/**
	 * Maps a locale string to a list position: anything containing "vi" gives 1, and everything
	 * else gives 0, including null or blank input. getStringLanguage reverses this mapping.
	 */
	public static int getPositionLanguage(String language) {
		int positionLanguage = 0;
		if (!isEmpty(language)) {
			DLog.d("Utils", "getPositionLanguage - language=" + language);
			if (language.contains("vi")) {
				positionLanguage = 1;
			}
		}
		return positionLanguage;
	}

	/**
	 * Inverse of getPositionLanguage: position 1 gives "vi", and any other position, negative ones
	 * included, gives "en".
	 */
	public static String getStringLanguage(int position) {
		DLog.d("Utils", "getStringLanguage - position=" + position);
		String language = "en";

		// Vietnamese
		if (position == 1) {
			language = "vi";
		}
		return language;
	}

	/**
	 * True when no language is stored yet or the stored one differs from mLang ignoring case, so
	 * "EN" against "en" counts as unchanged.
	 */
	public static boolean isChangeLanguages(SharedPreferencesDB sharedPreferenceDB, String mLang) {
		String shareLang = sharedPreferenceDB.getLanguage();
		return isEmpty(shareLang) || !shareLang.equalsIgnoreCase(mLang);
	}

	public static boolean isTablet(Resources resources) {
		return resources.getBoolean(R.bool.isTablet);
	}

	public static boolean isLand(Resources resources) {
		return resources.getBoolean(R.bool.isLand);
	}

	/***
	 * Check null or empty
	 * 
	 * @param text
	 * @return return true if text is null or length of text =0 trim
	 */
	public static boolean isEmpty(CharSequence text) {
		// Whitespace-only text also counts as empty, because the text is trimmed before its length
		// is checked.
		return text == null || text.toString().trim().length() == 0;
	}

	public static long getNextKeyAreaModel(Realm realm) {
		// The key is the current maximum id plus one plus the current time in milliseconds, so
		// keys created at different moments are far apart rather than consecutive. For example,
		// max 7 at time 1000 gives 1008.
		return realm.where(AreaModel.class).max("id").longValue()
				+ 1 + System.currentTimeMillis();
	}

	public static long getNextKeyHubModel(Realm realm) {
		return realm.where(HubModel.class).max("id").longValue()+ 1 + System.currentTimeMillis();
	}

	public static int getNextKeyShortcutDeviceModel(Realm realm) {
		// Unlike the area, hub and device keys, this one is simply the maximum id plus one with no
		// time component, so max 4 gives 5.
		return realm.where(ShortcutDeviceModel.class).max("id")
				.intValue() + 1;
	}

	public static int getNextKeyDeviceTypeModel(Realm realm) {
		return realm.where(DeviceTypeModel.class).max("id").intValue()
				+ 1;
	}

	public static long getNextKeyDeviceModel(Realm realm) {
		return realm.where(DeviceModel.class).max("id").longValue() + 1 + System.currentTimeMillis();
	}

	public static int getNextKeyCameraModel(Realm realm) {
		return realm.where(CameraModel.class).max("id").intValue() + 1;
	}

	public static int getNextKeyShortcutModel(Realm realm) {
		return realm.where(ShortcutModel.class).max("id").intValue() + 1;
	}

	public static String getDeviceStatus(Context mContext, int deviceType, int status) {
		// Status 1 means open or on, and any other status means close or off. Power-type devices
		// (4, 5, 6) get the open/close wording and all other types get the on/off wording.
		return status == 1 ? mContext
				.getString(isDevicePower(deviceType) ? R.string.open : R.string.control_bulb_on) : mContext
				.getString(isDevicePower(deviceType) ? R.string.close : R.string.control_bulb_off);
	}

	public static boolean isDevicePower(int deviceType) {
		// Types 4, 5 and 6 are the ones convertDataFromDeviceModel encodes with the three-state
		// convertStatusDevice03 commands.
		return deviceType == 4
				|| deviceType == 5 || deviceType == 6;
	}

	public static int parserInt(String value) {
		int result = 0;
		try {
			// Any failure, including null or text such as "80a", leaves the result at 0. A bad hub
			// port therefore becomes port 0 in the socket methods.
			result = Integer.parseInt(value);
		} catch (Exception e) {
			// not a number: fall back to 0
		}
		return result;
	}

	public static String convertSocketString(String string) {
		// Null or blank input yields two quote characters with nothing between them. Other input
		// is wrapped as it is, untrimmed, so abc becomes "abc" with the quotes.
		String result = "\"";
		result += isEmpty(string) ? "" : string;
		result += "\"";
		return result;
	}

	public static void callSocketSendData(Context mContext, AreaModelTemp mAreaModel, HubModelTemp mHubModel, DeviceModelTemp mDeviceModel) {
		// Shorthand that sends the encoded device frame, shows toasts on errors and posts no event
		// afterwards.
		callSocketSendData(mContext, mAreaModel, mHubModel, mDeviceModel, true, null, true, null, null);
	}

	public static void callSocketSendData(Context mContext, AreaModelTemp mAreaModel, HubModelTemp mHubModel, DeviceModelTemp mDeviceModel, SmartHomeApplication application, BaseEvent.Screen screen) {
		callSocketSendData(mContext, mAreaModel, mHubModel, mDeviceModel, true, null, true, application, screen);
	}

	/**
	 * Blocking exchange with the hub: connect, send one line, read one line. mHubModel and
	 * mDeviceModel must be non-null, because the frame is built from mDeviceModel even when
	 * isConvert is false and raw data is sent instead.
	 */
	public static void callSocketSendData(Context mContext, AreaModelTemp mAreaModel, HubModelTemp mHubModel, DeviceModelTemp mDeviceModel, boolean isConvert, String data, boolean isShowToast, SmartHomeApplication application, BaseEvent.Screen screen) {
		DLog.d("Utils", "callSocketSendData");
		WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		String ssid = wifiInfo.getSSID();
		if (mAreaModel != null) {
			DLog.d("Utils", mAreaModel.toString());
		}
		DLog.d("Utils", "ssid=" + ssid + " - wifiName=" + mHubModel.getWifiName());

		String domain;
		if (!isEmpty(ssid) && !isEmpty(mHubModel.getWifiName())
				&& ssid.replace("\"", "").equalsIgnoreCase(mHubModel.getWifiName())) {
			DLog.d("Utils", ssid + " = " + mHubModel.getWifiName());
			domain = mHubModel.getStaticIp();
		} else {
			domain = mHubModel.getDomain();
		}
		DLog.d("Utils", "domain=" + domain);

		String data2send = convertDataFromDeviceModel(mDeviceModel);
		try (Socket s = new Socket()) {
			// Connecting waits at most 5000 ms, and the read timeout below bounds the wait for the
			// reply to another 5000 ms. Either timeout ends up in the SocketTimeoutException
			// branch.
			s.connect(new InetSocketAddress(domain, Utils.parserInt(mHubModel.getPort())), 5000);
			s.setSoTimeout(5000);
			PrintWriter pw = new PrintWriter(s.getOutputStream());
			// println ends the command with a line separator, and flush pushes it out before the
			// blocking read.
			pw.println(isConvert ? data2send : data);
			pw.flush();
			BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
			String response = in.readLine();
			DLog.d("Utils", "response=" + response);

			// The hub must answer a single line equal to "ok", ignoring case. An empty reply, no
			// reply or any other text shows the connect-failed message.
			if (Utils.isEmpty(response) || !response.toLowerCase().equalsIgnoreCase("ok")) {
				showToast(mContext, R.string.error_msg_connect_hub_failed);
			}
			s.close();
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			if (isShowToast) {
				showToast(mContext, R.string.error_msg_connect_hub_timeout);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (isShowToast) {
				showToast(mContext, R.string.error_msg_connect_hub_failed);
			}
		} finally {
			// This runs whether the exchange succeeded or failed, so the event only tells the
			// screen that the attempt has finished. It is posted only when both application and
			// screen are given.
			if (application != null && screen != null) {
				application.getEventBus().post(new SuccessEvent(screen, null, null));
			}
		}
	}

	public static boolean isLocalNetwork(Context mContext, String wifiName) {
		DLog.d("Utils", "isLocalNetwork");
		WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		String ssid = wifiInfo.getSSID();
		// Same SSID test as the socket methods: quotes are stripped and the comparison ignores
		// case. Null or blank values on either side give false.
		return !isEmpty(ssid) && !isEmpty(wifiName) && ssid.replace("\"", "").equalsIgnoreCase(wifiName);
	}

	public static void showToast(final Context mContext, final int msg) {
		// The resource is resolved on the calling thread, and the text is then shown by the String
		// overload.
		showToast(mContext, mContext.getString(msg));
	}

	public static void showToast(final Context mContext, final String msg) {
		// Posting to the main looper lets callers on background threads, such as the socket
		// methods, show a toast. The toast appears after a 200 ms delay.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
			}
		}, 200);
	}

	public static String convertDataFromDeviceModel(DeviceModelTemp mDeviceModel) {
		// Builds [address|code|value]. For example, address A1 with type 1 and status 1 gives
		// [A1|001|001]. An unknown type adds nothing after the separator and gives [A1|].
		String data = "[" + mDeviceModel.getAddress() + "|";
		switch (mDeviceModel.getDeviceTypeId()) {
		case 1:
			data += getCommandTouch(mDeviceModel.getStatus());
			break;
		case 4:
			data += getCommandCurtains(mDeviceModel.getStatus());
			break;
		case 5:
			data += getCommandSlidingDoor(mDeviceModel.getStatus());
			break;
		case 6:
			data += getCommandDoor(mDeviceModel.getStatus());
			break;
		case 2:
			data += getCommandFan(mDeviceModel.getVal());
			break;
		case 3:
			data += getCommandBulbProjector(mDeviceModel.getVal());
			break;
		case 7:
			data += getCommandCircuitBreaker(mDeviceModel.getStatus());
			break;
		case 9:
			// A switched-off air conditioner is encoded as temperature 0, which
			// convertValueFromAir turns into "001".
			data += getCommandAir(mDeviceModel.getStatus() == 0 ? 0 : mDeviceModel.getVal());
			break;
		case 8:
			// TV and remote commands pass the stored data text through unchanged after their type
			// code.
			data += getCommandTV(mDeviceModel.getDataTemp());
			break;
		case 10:
			data += getCommandRemote(mDeviceModel.getDataTemp());
			break;
		default:
			break;
		}
		data += "]";
		DLog.d("Utils", "data=" + data);
		return data;
	}

	public static String getCommandTouch(int value) {
		return "001|" + convertStatusDevice02(value);
	}

	public static String getCommandCurtains(int value) {
		return "008|" + convertStatusDevice03(value);
	}

	public static String getCommandSlidingDoor(int value) {
		return "009|" + convertStatusDevice03(value);
	}

	public static String getCommandDoor(int value) {
		return "010|" + convertStatusDevice03(value);
	}

	public static String getCommandFan(int value) {
		return "002|" + convertDataFromFan(value);
	}

	public static String getCommandBulbProjector(int value) {
		return "003|" + convertDataFromDimmer(value);
	}

	public static String getCommandCircuitBreaker(int value) {
		return "007|" + convertStatusDevice02(value);
	}

	public static String getCommandAir(int value) {
		return "006|" + convertValueFromAir(value);
	}

	public static String getCommandTV(String data) {
		return "005|" + data;
	}

	public static String getCommandRemote(String data) {
		return "004|" + data;
	}

	public static String convertStatusDevice02(int value) {
		// Any non-zero status counts as on, so 1 and 5 both give "001".
		return value == 0 ? "000" : "001";
	}

	public static String convertStatusDevice03(int value) {
		// Only 0 and 1 have their own codes. Every other value, negatives included, gives "002".
		return value == 0 ? "000" : (value == 1 ? "001" : "002");
	}

	public static String convertDataFromFan(int value) {
		DLog.d("Utils", "getDataFromValue --> value=" + value);
		// This is a plain prefix, not padding: 3 gives "003", but 12 gives "0012" and -1 gives
		// "00-1".
		return "00" + value;
	}

	public static String convertDataFromDimmer(int value) {
		DLog.d("Utils", "convertDataFromDimmer --> value=" + value);
		// Pads on the left and keeps the last three characters: 5 gives "005" and 100 gives "100".
		// Values above 999 keep only their last three digits, so 1234 gives "234".
		String data = "000" + value;
		return data.substring(data.length() - 3);
	}

	public static String convertValueFromAir(int data) {
		// Temperatures 18 to 32 map to even codes rising by 2 from "004", so 18 gives "004", 25
		// gives "018" and 32 gives "032". Any other value, including the 0 used for off, keeps
		// "001".
		String val = "001";
		switch (data) {
		case 18:
			val = "004";
			break;
		case 19:
			val = "006";
			break;
		case 20:
			val = "008";
			break;
		case 21:
			val = "010";
			break;
		case 22:
			val = "012";
			break;
		case 23:
			val = "014";
			break;
		case 24:
			val = "016";
			break;
		case 25:
			val = "018";
			break;
		case 26:
			val = "020";
			break;
		case 27:
			val = "022";
			break;
		case 28:
			val = "024";
			break;
		case 29:
			val = "026";
			break;
		case 30:
			val = "028";
			break;
		case 31:
			val = "030";
			break;
		case 32:
			val = "032";
			break;
		default:
			break;
		}
		return val;
	}

	public static void sendSMS(final Context mContext, final String phoneNumber, final String sms) {
		try {
			DLog.d("Utils", "phoneNumber=" + phoneNumber + " - sms=" + sms);
			final String SENT = "SMS_SENT";
			// The sent PendingIntent broadcasts the SMS_SENT action when the radio reports the
			// send result. Request code 0 and flags 0 mean repeated calls reuse a matching
			// PendingIntent.
			PendingIntent sentPI = PendingIntent.getBroadcast(mContext, 0, new Intent(SENT), 0);
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(phoneNumber, null, sms, sentPI, null);
			// This success toast only means the message was handed to SmsManager, not that it was
			// delivered. Exceptions during setup or sending show the failure toast instead.
			showToast(mContext, mContext.getString(R.string.msg_sent_sms_success));
		} catch (Exception e) {
			showToast(mContext, mContext.getString(R.string.msg_sent_sms_fail));
			e.printStackTrace();
		}
	}

	public static boolean isMyServiceRunning(Context mContext) {
		ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		// Scans all running services reported by the system and matches the exact class name. The
		// first match returns true.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if ("com.app.orahome.network.SmartHomeService".equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	public static String getIpAddress() {
		String ip = "";
		try {
			Enumeration<NetworkInterface> enumNetworkInterfaces = NetworkInterface
					.getNetworkInterfaces();
			while (enumNetworkInterfaces.hasMoreElements()) {
				NetworkInterface networkInterface = enumNetworkInterfaces
						.nextElement();
				Enumeration<InetAddress> enumInetAddress = networkInterface
						.getInetAddresses();
				while (enumInetAddress.hasMoreElements()) {
					InetAddress inetAddress = enumInetAddress.nextElement();

					// Keeps overwriting ip, so the result is the last site-local address in
					// enumeration order. The result is "" if there is none or the interfaces
					// cannot be listed.
					if (inetAddress.isSiteLocalAddress()) {
						ip = inetAddress.getHostAddress();
					}

				}

			}

		} catch (SocketException e) {

			DLog.d("Utils", "Something Wrong! " + e.toString());

		}
		return ip;
	}

	public static void writeFile(Context mContext, String fileName, String body) {
		DLog.d("Utils", "writeFile");
		// MODE_PRIVATE replaces any existing file of that name with the new body. IO errors are
		// printed and otherwise ignored.
		try (FileOutputStream fOut = mContext.openFileOutput(fileName, Context.MODE_PRIVATE)) {
			OutputStreamWriter write = new OutputStreamWriter(fOut);
			write.write(body);
			write.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String readFile(Context mContext, String fileName) {
		DLog.d("Utils", "readFile");

		StringBuilder value = new StringBuilder();
		try {
			FileInputStream fIn = mContext.openFileInput(fileName);
			BufferedReader br = new BufferedReader(new InputStreamReader(fIn));

			String line = null;
			while ((line = br.readLine()) != null) {
				value.append(line);
				// A newline follows every line, the last one included, so a one-line file "x"
				// reads back as "x\n". A missing file gives "" because FileNotFoundException is an
				// IOException.
				value.append('\n');
			}
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return value.toString();
	}

	public static String convertPhoneNumber(String phoneNumber) {
		String value = phoneNumber;
		// Non-blank numbers shorter than 11 characters get an "F" prefix, so "12345" becomes
		// "F12345". Longer or blank numbers are returned as they are.
		if (!isEmpty(phoneNumber) && phoneNumber.length() < 11) {
			value = "F" + phoneNumber;
		}
		return value;
	}

	public static int getHeightScreen(Context mContext) {
		// The cast requires an Activity context. From API 13 the size comes from Display.getSize,
		// and older releases use getHeight.
		WindowManager windowManager = ((Activity)mContext).getWindowManager();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point size = new Point();
			windowManager.getDefaultDisplay().getSize(size);
			return size.y;
		} else {
			Display display = windowManager.getDefaultDisplay();
			return display.getHeight();  // deprecated
		}
	}

	public static int getLevelIcon(int value) {
		int level = R.mipmap.ic_wifi_level_1_normal;
		// Levels 1 to 4 map to their icons. Any other value, 0 or out of range, gives the level-0
		// icon; the initial assignment is always overwritten.
		switch (value) {
		case 1:
			level = R.mipmap.ic_wifi_level_1_normal;
			break;
		case 2:
			level = R.mipmap.ic_wifi_level_2_normal;
			break;
		case 3:
			level = R.mipmap.ic_wifi_level_3_normal;

			break;
		case 4:
			level = R.mipmap.ic_wifi_level_4_normal;
			break;

		default:
			level = R.mipmap.ic_wifi_level_0_normal;
			break;
		}
		return level;
	}

	public static final String md5(final String s) {
		try {
			// Create MD5 Hash
			MessageDigest digest = MessageDigest
					.getInstance("MD5");
			// getBytes uses the platform default charset, so the same text could hash differently
			// under another default.
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuilder hexString = new StringBuilder();
			for (byte aMessageDigest : messageDigest) {
				// Masking with 0xFF turns a negative byte into 0 to 255, and the loop pads to two
				// digits, so 0x0A becomes "0a". The full digest is 32 hex characters.
				String h = Integer.toHexString(0xFF & aMessageDigest);
				while (h.length() < 2)
					h = "0" + h;
				hexString.append(h);
			}
			// Only the first 16 hex characters (the first 8 digest bytes) are returned. "" is
			// returned if MD5 is not available.
			if (!isEmpty(hexString) && hexString.length() > 16) {
				return hexString.substring(0, 16);
			} else {
				return hexString.toString();
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static void callSocketCheckHub(Context mContext, SmartHomeApplication application, BaseEvent.Screen screen, HubModelTemp mHubModel, String data) {
		DLog.d("Utils", "callSocketCheckHub");
		WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		String ssid = wifiInfo.getSSID();
		// The attempt counter goes up before connecting, so failed checks are counted too. Callers
		// can read it from the model posted with the event.
		mHubModel.setCount(mHubModel.getCount() + 1);
		DLog.d("Utils", "id=" + mHubModel.getId() + " - count=" + mHubModel.getCount());
		DLog.d("Utils", "ssid=" + ssid + " - wifiName=" + mHubModel.getWifiName());

		String domain;
		if (!isEmpty(ssid) && !isEmpty(mHubModel.getWifiName())
				&& ssid.replace("\"", "").equalsIgnoreCase(mHubModel.getWifiName())) {
			DLog.d("Utils", ssid + " = " + mHubModel.getWifiName());
			domain = mHubModel.getStaticIp();
			// Offline here marks that the hub is reached over the local Wi-Fi by static IP. It is
			// false when the domain is used.
			mHubModel.setOffline(true);
		} else {
			domain = mHubModel.getDomain();
			mHubModel.setOffline(false);
		}
		DLog.d("Utils", "domain=" + domain);

		try (Socket s = new Socket()) {
			s.connect(new InetSocketAddress(domain, Utils.parserInt(mHubModel.getPort())), 5000);
			s.setSoTimeout(5000);
			PrintWriter pw = new PrintWriter(s.getOutputStream());
			pw.println(data);
			pw.flush();
			BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
			String response = in.readLine();
			DLog.d("Utils", "response=" + response);
			s.close();
			// A healthy hub must reply "pong", ignoring case. Any other reply, an empty one or an
			// exception posts an ErrorEvent, and the hub model is attached either way. application
			// must be non-null.
			if (Utils.isEmpty(response) || !response.equalsIgnoreCase("pong")) {
				application.getEventBus().post(new ErrorEvent(screen, BaseEvent.EventType.CHECK_HUB, mHubModel));
			} else {
				application.getEventBus().post(new SuccessEvent(screen, BaseEvent.EventType.CHECK_HUB, mHubModel));
			}
		} catch (Exception e) {
			e.printStackTrace();
			application.getEventBus().post(new ErrorEvent(screen, BaseEvent.EventType.CHECK_HUB, mHubModel));
		}
	}

	public static boolean checkHub(String strIP, int port, String data) {
		DLog.d("Utils", "sendDataHub");
		boolean result;
		 try
		 {
			final Socket s = new Socket();
		 	// Success means only that a connection opened within 5000 ms and any non-empty data
		 	// was written. No reply is read.
		 	s.connect(new InetSocketAddress(strIP, port), 5000);

			if (!isEmpty(data)) {
				PrintWriter pw = new PrintWriter(s.getOutputStream());
				DLog.d("Utils", data);
				pw.println(data);
				pw.flush();
			}
	    	s.close();
	    	result = true;
	    }
	    catch(Exception e)
	    {
			DLog.d("Utils", e.getMessage() == null ? "Error checkHub" : e.getMessage());
			result = false;
	    }
		return result;
	}

	public static int randomInt(int max, int min) {
		Random random = new Random();
		// Result lies in [min, max): randomInt(10, 3) gives 3 to 9. nextInt throws when max is not
		// greater than min.
		return random.nextInt(max - min) + min;
	}

	public static void hideSoftKeyboard(Context mContext, View view) {
		InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    	// The view supplies the window token, so it must be attached to a window for the keyboard
    	// to be hidden.
    	imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void showSoftKeyboard(Context mContext, View view) {
	    InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
	    // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline. The
	    // view normally needs focus first.
	    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	public static String getHostName(String url) {
		String hostname;
		if (isEmpty(url)) {
			hostname = null;
		} else {
			try {
				URI uri = new URI(url.replace("#", ""));
				hostname = uri.getHost();
				if (hostname != null) {
					hostname = hostname.startsWith("www.") ? hostname.substring(4) : hostname;
				}
			} catch (URISyntaxException e) {
				hostname = null;
				e.printStackTrace();
			}
		}
		return hostname;
	}

}
