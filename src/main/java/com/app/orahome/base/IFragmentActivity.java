/*
 * Hooks that BaseFragmentActivity calls after each framework callback; onIOnCreate runs once
 * window, locale, Realm and bus registration are set up, and onIDestroy runs before the Realm
 * closes.
 */
package com.app.orahome.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;

public interface IFragmentActivity {

    void onIOnCreate(Bundle savedInstanceState);

    void onIActivityResult(int requestCode, int resultCode, Intent data);

    void onIBackPressed();

    void onIConfigurationChanged(Configuration newConfig);

    void onIRestart();

    void onIStart();

    void onIResume();

    void onIPause();

    void onIStop();

    void onIDestroy();

    void onErrorEvent(ErrorEvent event);

    void onSuccessEvent(SuccessEvent event);
}
