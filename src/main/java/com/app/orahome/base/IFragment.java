/*
 * Hooks that BaseFragment calls right after each matching framework callback; onIDestroy runs
 * before the fragment's Realm closes, and setIUserVisibleHint may run before onIOnCreate.
 */
package com.app.orahome.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;

public interface IFragment {

    void onIAttach(Context context);

    void onIDetach();

    void onIOnCreate(Bundle savedInstanceState);

    void onIStart();

    void onIResume();

    void onIPause();

    void onIStop();

    void onIDestroy();

    void onIConfigurationChanged(Configuration newConfig);

    void setIUserVisibleHint(boolean isVisibleToUser);

    void onErrorEvent(ErrorEvent event);

    void onSuccessEvent(SuccessEvent event);
}
