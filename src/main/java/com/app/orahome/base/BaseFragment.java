/*
 * Gives every app fragment one lifecycle skeleton: each framework callback logs, calls the
 * superclass, then forwards to the matching IFragment hook, so subclasses work through the hooks.
 * onCreate sets up the host context, resources, preferences, a Realm instance and EventBus
 * registration, and onDestroy undoes the registration and closes the Realm after the subclass
 * hook. Error and success events posted on the default bus reach every registered fragment and are
 * passed on to onErrorEvent and onSuccessEvent.
 */
package com.app.orahome.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.app.orahome.SmartHomeApplication;
import com.app.orahome.database.SharedPreferencesDB;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.util.DLog;

import io.realm.Realm;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment implements IFragment {

    protected final String TAG = getClass().getName();

    protected Resources res;

    protected SmartHomeApplication mApplication;

    protected Context mContext;

    protected boolean isAnimation = false;

    protected EventBus mBus = EventBus.getDefault();

    protected SharedPreferencesDB mSharedPref;

    /**
     * Set to true on a configuration change and never reset in this class, so it stays true for
     * the rest of this instance's life.
     */
    protected boolean isConfigChanged = false;

    protected Realm realm;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        DLog.d(TAG, "onAttach");
        onIAttach(context);
    }

    @Override
    public void onDetach() {
        DLog.d(TAG, "onDetach");

        super.onDetach();
        try {
            // After the superclass detaches, the support Fragment's private child manager field is
            // cleared by reflection; if that field cannot be found or set, detaching fails with a
            // RuntimeException before onIDetach runs.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        onIDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A fixed entry is stored before the superclass writes its state, so outState never
        // reaches super empty.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DLog.d(TAG, "onCreate()");
        // mContext is the host activity here, unlike the application context that the activity
        // base class stores.
        mContext = getActivity();
        mBus.register(this);

        res = mContext.getResources();
        mApplication = (SmartHomeApplication) getActivity().getApplication();

        mSharedPref = SharedPreferencesDB.getInstance(mContext);
        // Opened once per instance and closed as the very last step of onDestroy, so subclass
        // cleanup in onIDestroy can still use it.
        realm = Realm.getDefaultInstance();

        super.onCreate(savedInstanceState);
        onIOnCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        DLog.d(TAG, "onStart");

        super.onStart();

        onIStart();
    }

    @Override
    public void onResume() {
        DLog.d(TAG, "onResume");
        super.onResume();

        onIResume();
    }

    @Override
    public void onPause() {
        DLog.d(TAG, "onPause");
        super.onPause();

        onIPause();
    }

    @Override
    public void onStop() {
        DLog.d(TAG, "onStop");
        super.onStop();

        onIStop();
    }

    @Override
    public void onDestroy() {
        DLog.d(TAG, "onDestroy");
        // Unregistered before the subclass hook runs, so no new bus events are delivered during or
        // after onIDestroy.
        mBus.unregister(this);
        super.onDestroy();

        onIDestroy();
        realm.close();
    }

    @Subscribe
    public void onEvent(ErrorEvent event) {
        // Every registered fragment receives every ErrorEvent whatever its screen; filtering by
        // getScreen() is left to onErrorEvent.
        DLog.d(TAG, "ErrorEvent=" + event.getScreen() + " - type=" + event.getEventType());
        onErrorEvent(event);
    }

    @Subscribe
    public void onEvent(SuccessEvent event) {
        DLog.d(TAG, "SuccessEvent=" + event.getScreen() + " - type=" + event.getEventType());
        onSuccessEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        DLog.d(TAG, "onConfigurationChanged");
        isConfigChanged = true;
        super.onConfigurationChanged(newConfig);
        onIConfigurationChanged(newConfig);
    }

    /**
     * This method MAY be called before onCreate !!!
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        DLog.d(TAG, "isVisibleToUser=" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        setIUserVisibleHint(isVisibleToUser);
    }
}
