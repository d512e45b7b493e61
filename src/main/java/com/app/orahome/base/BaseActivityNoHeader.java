/*
 * Abstract activity base that runs every screen's lifecycle: each Android callback logs, calls
 * super, then forwards to an onI* hook that the subclass implements. It keeps per-activity state
 * for subclasses: the application context, resources, the preferences singleton, and a Realm
 * opened in onCreate and closed in onDestroy. It also registers with EventBus and passes
 * ErrorEvent and SuccessEvent to subclass handlers. The saved language is applied to resources
 * before creation and applied again on resume when it changed. It also provides a posted loading
 * dialog, an exit confirmation when isBack is set, runtime permission requests answered through
 * onPermissionSuccess or onPermissionFail, and a location-provider check.
 */
package com.app.orahome.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;

import com.app.orahome.SmartHomeApplication;
import com.app.orahome.asyntask.ScreenStopper;
import com.app.orahome.database.SharedPreferencesDB;
import com.app.orahome.dialog.ConfirmPositionDialog;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.util.DLog;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivityNoHeader extends Activity implements IActivity {

    protected final int REQUEST_CODE_PERMISSION_SEND_SMS = 1001;
    protected final int REQUEST_CODE_PERMISSION_ACCESS_LOCATION = 1002;
    protected final int REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE = 1003;
    /**
     * Uses the runtime class name, so logs name the concrete subclass.
     */
    protected final String TAG = getClass().getName();
    protected Context mContext;
    protected Resources res;
    protected SharedPreferencesDB mSharedPref;
    /**
     * When true, back asks for confirmation and finishes only on OK instead of leaving at once.
     */
    protected boolean isBack = false;
    protected EventBus eventBus = EventBus.getDefault();
    protected Realm realm;
    protected SmartHomeApplication mApplication;
    /**
     * The language this activity last applied; onResume compares it with the stored one to detect
     * a change made elsewhere.
     */
    protected String mLanguage = "";
    /**
     * Set in onConfigurationChanged and never reset in this class.
     */
    protected boolean isConfigChanged = false;
    protected ScreenStopper loading;
    /**
     * Created while the activity is constructed, so posted runnables run on that thread's looper.
     */
    private final Handler loadingHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DLog.e(TAG, "onCreate()");
        // Application context, which outlives this activity; dialogs are built with this instead.
        mContext = getApplicationContext();
        res = mContext.getResources();
        mSharedPref = SharedPreferencesDB.getInstance(mContext);
        mApplication = (SmartHomeApplication) getApplication();
        // Paired with unregister in onDestroy, so events are delivered from creation until
        // destruction, even while stopped.
        eventBus.register(this);
        // A window feature must be requested before content is set, so this runs before
        // onIOnCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (Utils.isTablet(res)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // One Realm instance per activity, closed at the end of onDestroy.
        realm = Realm.getDefaultInstance();

        // Locale is applied before super.onCreate and the subclass hook, so resources loaded
        // during creation use the stored language.
        settingLanguage();

        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);

        onIOnCreate(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        DLog.e(TAG, "onRestart()");
        super.onRestart();
        onIRestart();
    }

    @Override
    protected void onStart() {
        DLog.e(TAG, "onStart()");
        super.onStart();
        onIStart();
    }

    @Override
    protected void onResume() {
        DLog.e(TAG, "onResume()");
        super.onResume();
        // When Utils.isChangeLanguages reports that the stored language differs from mLanguage,
        // the locale is reapplied and the subclass refreshes its text before onIResume.
        if (Utils.isChangeLanguages(mSharedPref, mLanguage)) {
            DLog.d(TAG, "onChangeLanguage");
            settingLanguage();
            onChangeLanguage();
        }
        onIResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onIPause();
    }

    @Override
    protected void onStop() {
        DLog.e(TAG, "onStop()");
        super.onStop();
        onIStop();
    }

    @Override
    protected void onDestroy() {
        DLog.e(TAG, "onDestroy()");
        // Drops any pending posted show and dismisses a visible loading dialog before the window
        // is torn down.
        hideLoading();
        eventBus.unregister(this);
        super.onDestroy();
        onIDestroy();
        // Closed after onIDestroy, so subclass teardown can still use realm.
        realm.close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onIActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        DLog.e(TAG, "onBackPressed()");
        if (isBack) {
            // The activity stays open unless the user confirms in the dialog.
            showExitDialog();
        } else {
            super.onBackPressed();
            // Reverse slide, mirroring the transition set in onCreate.
            overridePendingTransition(R.anim.slide_left_to_right_in, R.anim.slide_left_to_right_out);
            onIBackPressed();
        }
    }

    @Subscribe
    public void onEvent(ErrorEvent event) {
        DLog.d(TAG, "ErrorEvent=" + event.getScreen() + " - type=" + event.getEventType());
        // No filtering by screen happens here; each registered activity receives every ErrorEvent.
        onErrorEvent(event);
    }

    @Subscribe
    public void onEvent(SuccessEvent event) {
        DLog.d(TAG, "SuccessEvent=" + event.getScreen() + " - type=" + event.getEventType());
        // Like the error handler, each registered activity receives every SuccessEvent.
        onSuccessEvent(event);
    }

    private void showExitDialog() {
        // Only OK acts, by finishing this activity; the other callbacks do nothing.
        ConfirmPositionDialog confirmPositionDialog = new ConfirmPositionDialog(this, EnumType.EXIT_D, null, new BaseDialogListener() {
            @Override
            public void onBaseDialogListenerShow(EnumType enumType, Dialog currentDialog, View currentView, int index, Object object) {

            }

            @Override
            public void onBaseDialogListenerOk(EnumType enumType, View currentView, int index, Object object) {
                BaseActivityNoHeader.this.finish();
            }

            @Override
            public void onBaseDialogListenerCancel(EnumType enumType, View currentView, int index, Object object) {

            }

            @Override
            public void onBaseDialogListenerClick(EnumType enumType, View currentView, int index, Object object) {

            }

            @Override
            public void onBaseDialogListenerClickMulti(EnumType enumType, View currentView, int index, Object[] object) {

            }
        });

        confirmPositionDialog.show();
    }

    protected void showLoading() {
        showLoading(true);
    }

    /**
     * Hides any current or pending dialog first, so at most one loading dialog is shown.
     */
    protected void showLoading(final boolean isCancel) {
        hideLoading();

        // The dialog is created on the next pass of this thread's looper. A hideLoading call in
        // between cancels it.
        loadingHandler.post(new Runnable() {
            @Override
            public void run() {
                // A new dialog is built on each show; the old reference is replaced.
                loading = new ScreenStopper(BaseActivityNoHeader.this);
                loading.setCancelable(isCancel);
                loading.show();
            }
        });
    }

    protected void hideLoading() {
        // A null token removes every pending runnable and message on this handler, including a
        // queued show.
        loadingHandler.removeCallbacksAndMessages(null);
        if (loading != null) {
            if (loading.isShowing() && this != null) {
                loading.dismiss();
            }
        }
    }

    protected abstract void onChangeLanguage();

    public EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        DLog.d(TAG, "onConfigurationChanged");
        // onConfigurationChanged only runs for changes the activity handles itself. The saved
        // locale is reapplied because the new configuration may carry the system locale.
        isConfigChanged = true;
        super.onConfigurationChanged(config);
        settingLanguage();
        onIConfigurationChanged(config);
    }

    /**
     * Uses the stored language if present. Otherwise it keeps the system language only when it is
     * "vi", else uses "en", and saves that choice: for example, a system language of "fr" stores
     * and applies "en". The result goes into a fresh Configuration pushed to the base context's
     * resources.
     */
    public void settingLanguage() {
        if (mSharedPref == null) {
            // Covers calls made before onCreate assigns mSharedPref, using the activity itself as
            // context.
            mSharedPref = SharedPreferencesDB.getInstance(this);
        }
        if (Utils.isEmpty(mSharedPref.getLanguage())) {
            mLanguage = Locale.getDefault().getLanguage();
            if (!mLanguage.equalsIgnoreCase("vi")) {
                mLanguage = "en";
            }

            mSharedPref.setLanguage(mLanguage);
            DLog.d(TAG, "language = null was set to default=" + mLanguage);
        } else {
            mLanguage = mSharedPref.getLanguage();
            DLog.d(TAG, "language get from share Pref=" + mLanguage);
        }

        Locale myLocale = new Locale(mLanguage);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    public void setLanguage(String lang) {
        mLanguage = lang;

        // Saved first, because settingLanguage reads the language back from preferences rather
        // than from mLanguage. mSharedPref must already be set.
        mSharedPref.setLanguage(mLanguage);
        settingLanguage();
        onChangeLanguage();
    }

    public void setLanguage(int lang) {
        // The int code is turned into a language string by Utils.getStringLanguage.
        setLanguage(Utils.getStringLanguage(lang));
    }

    protected void checkPermissionSendSMS() {
        // If already granted, onPermissionSuccess runs at once. Otherwise the system prompt
        // appears and the answer arrives later in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(BaseActivityNoHeader.this, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED) {
            onPermissionSuccess(REQUEST_CODE_PERMISSION_SEND_SMS);
        } else {
            ActivityCompat.requestPermissions(BaseActivityNoHeader.this,
                    new String[]{Manifest.permission.SEND_SMS},
                    REQUEST_CODE_PERMISSION_SEND_SMS);
        }
    }

    protected void checkPermissionScanWifi() {
        // Wi-Fi scan results require a location permission on newer Android, hence coarse location
        // here.
        if (ContextCompat.checkSelfPermission(BaseActivityNoHeader.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            onPermissionSuccess(REQUEST_CODE_PERMISSION_ACCESS_LOCATION);
        } else {
            ActivityCompat.requestPermissions(BaseActivityNoHeader.this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_CODE_PERMISSION_ACCESS_LOCATION);
        }
    }

    protected void checkPermissionStorage() {
        if (ContextCompat.checkSelfPermission(BaseActivityNoHeader.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            onPermissionSuccess(REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE);
        } else {
            ActivityCompat.requestPermissions(BaseActivityNoHeader.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String permissions[], int[] grantResults) {
        DLog.d(TAG, "onRequestPermissionsResult - requestCode=" + requestCode);
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION_SEND_SMS: // request permission SEND SMS
            case REQUEST_CODE_PERMISSION_ACCESS_LOCATION: // request permission ACCESS_COARSE_LOCATION
            case REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE: // request permission WRITE_EXTERNAL_STORAGE
                // Each request asks for a single permission, so only the first result is checked.
                // An empty result array, as when the request is interrupted, counts as a failure.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DLog.d(TAG, "onPermissionSuccess");
                    onPermissionSuccess(requestCode);
                } else {
                    DLog.d(TAG, "onPermissionFail");
                    onPermissionFail(requestCode);
                }
                break;
            default:
                // Request codes not issued by this class are left to the framework.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    protected abstract void onPermissionSuccess(int type);

    protected abstract void onPermissionFail(int type);

    /**
     * Returns true if either the GPS or the network provider is enabled; a provider whose check
     * throws counts as disabled. If neither is enabled, it shows a dialog offering location
     * settings and returns false at once, without waiting for the user's choice.
     */
    public boolean checkShowGPSLocation() {
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        if (!gps_enabled && !network_enabled) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(BaseActivityNoHeader.this);
            dialog.setMessage(res.getString(R.string.gps_network_not_enabled));
            dialog.setPositiveButton(res.getString(R.string.open_setting), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    BaseActivityNoHeader.this.startActivity(myIntent);
                }
            });
            // The negative button only closes the dialog.
            dialog.setNegativeButton(res.getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                }
            });
            dialog.show();
        }

        return gps_enabled || network_enabled;
    }
}
