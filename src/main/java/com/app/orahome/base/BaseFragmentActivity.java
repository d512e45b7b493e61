/*
 * Base for every fragment-hosting activity: it sets the window feature, transition, tablet
 * orientation and display language, opens a Realm and registers on the default EventBus, then
 * forwards lifecycle callbacks, activity results and back presses to the IFragmentActivity hooks.
 * The chosen language lives both in preferences and in mLanguage; onResume reapplies the locale
 * when Utils.isChangeLanguages reports they differ, and a configuration change always reapplies
 * it. onDestroy unregisters from the bus, dismisses any loading dialog and closes the Realm after
 * the subclass hook.
 */
package com.app.orahome.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.app.orahome.SmartHomeApplication;
import com.app.orahome.asyntask.ScreenStopper;
import com.app.orahome.database.SharedPreferencesDB;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.util.DLog;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragmentActivity extends FragmentActivity implements IFragmentActivity {

    protected final String TAG = getClass().getName();

    protected Resources res;

    protected SmartHomeApplication mApplication;

    protected Context mContext;

    /**
     * Language code currently applied to this activity's resources; empty until settingLanguage
     * first runs.
     */
    protected String mLanguage = "";

    /**
     * Created by subclasses if at all; hideLoading tolerates it being null.
     */
    protected ScreenStopper loading;

    protected EventBus eventBus = EventBus.getDefault();

    protected SharedPreferencesDB mSharedPref;

    protected boolean isConfigChanged = false;

    protected Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application context, so these resources and preferences are not bound to this
        // activity's lifetime.
        mContext = getApplicationContext();
        res = mContext.getResources();

        mSharedPref = SharedPreferencesDB.getInstance(mContext);
        mApplication = (SmartHomeApplication) getApplication();
        // A window feature must be requested before any content view is set, which is why it comes
        // before onIOnCreate hands control to the subclass.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);

        // Tablets are locked to landscape; other devices keep the orientation declared elsewhere.
        if (Utils.isTablet(res)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        realm = Realm.getDefaultInstance();

        // Applied before onIOnCreate so any layouts the subclass inflates use the selected locale.
        settingLanguage();

        eventBus.register(this);

        onIOnCreate(savedInstanceState);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_to_right_in, R.anim.slide_left_to_right_out);

        onIBackPressed();
    }

    @Override
    protected void onRestart() {
        DLog.e(TAG,"onRestart()");
        super.onRestart();

        onIRestart();
    }

    @Override
    protected void onStart() {
        DLog.e(TAG,"onStart()");
        super.onStart();

        onIStart();
    }

    @Override
    protected void onResume() {
        DLog.e(TAG,"onResume()");

        super.onResume();
        // Only the resource configuration is updated; views that are already inflated keep their
        // old text until the subclass rebuilds them.
        if (Utils.isChangeLanguages(mSharedPref, mLanguage)) {
            DLog.d(TAG, "onChangeLanguage");
            settingLanguage();
        }

        onIResume();
    }

    @Override
    protected void onPause() {
        DLog.e(TAG,"onPause()");

        super.onPause();

        onIPause();
    }

    @Override
    protected void onStop() {
        DLog.e(TAG,"onStop()");
        super.onStop();

        onIStop();
    }

    @Override
    protected void onDestroy() {
        DLog.e(TAG,"onDestroy()");

        eventBus.unregister(this);

        // Dismissed before super.onDestroy so the dialog is not left attached to a window that is
        // being torn down.
        hideLoading();

        super.onDestroy();

        onIDestroy();
        realm.close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onIActivityResult( requestCode,  resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        DLog.d(TAG, "onConfigurationChanged");
        isConfigChanged = true;
        super.onConfigurationChanged(newConfig);
        settingLanguage();
        onIConfigurationChanged(newConfig);
    }

    @Subscribe
    public void onEvent(ErrorEvent event) {
        DLog.d(TAG, "ErrorEvent=" + event.getScreen() + " - type=" + event.getEventType());
        onErrorEvent(event);
    }

    @Subscribe
    public void onEvent(SuccessEvent event) {
        DLog.d(TAG, "SuccessEvent=" + event.getScreen() + " - type=" + event.getEventType());
        onSuccessEvent(event);
    }

    public void settingLanguage() {

        // Public and so callable before onCreate has loaded preferences; they are fetched here in
        // that case.
        if (mSharedPref == null)
            mSharedPref = SharedPreferencesDB.getInstance(this);

        // With no stored language the device default is used and saved, e.g. a device set to "fr"
        // stores "en" while one set to "vi" stores "vi"; later calls just read the stored value.
        if (Utils.isEmpty(mSharedPref.getLanguage())) {
            mLanguage = Locale.getDefault().getLanguage();

            // only Vietnamese and English are supported; anything else falls back to English
            if (!mLanguage.equalsIgnoreCase("vi"))
                mLanguage = "en";

            mSharedPref.setLanguage(mLanguage);
            DLog.d(TAG, "language = null was set to default=" + mLanguage);
        } else {
            mLanguage = mSharedPref.getLanguage();
            DLog.d(TAG, "language get from share Pref=" + mLanguage);
        }

        // A fresh Configuration holding only the chosen locale is applied to the base context's
        // resources.
        Locale locale = new Locale(mLanguage);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    protected void hideLoading() {
        if (loading != null && loading.isShowing() && this != null) {
            loading.dismiss();
        }
    }
}
