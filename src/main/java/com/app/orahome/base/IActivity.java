/*
 * Declares the hooks an activity base class forwards to after the framework lifecycle callbacks,
 * plus back presses, activity results, configuration changes and the ErrorEvent and SuccessEvent
 * bus events.
 */
package com.app.orahome.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;

public interface IActivity {

    void onIOnCreate(Bundle savedInstanceState);

    void onIActivityResult(int requestCode, int resultCode, Intent data);

    void onIRestart();

    void onIStart();

    void onIResume();

    void onIPause();

    void onIStop();

    void onIDestroy();

    void onIBackPressed();

    void onIConfigurationChanged(Configuration newConfig);

    void onErrorEvent(ErrorEvent event);

    void onSuccessEvent(SuccessEvent event);
}
