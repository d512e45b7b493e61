/*
 * Full-screen loading dialog. Its constructor sets the layout_loading view and starts the frame
 * animation set as ivLoading's background. A back press runs the base dialog's handling and then,
 * if an onScreenStopper callback is set, tells it to cancel.
 */
package com.app.orahome.asyntask;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.app.orahome.base.BaseDialog;
import com.nguyensbrotherjsc.orahome.R;

public class ScreenStopper extends BaseDialog {
    private onScreenStopper callback;
    public void initView() {
        setContentView(R.layout.layout_loading);
        ImageView ivLoading = findViewById(R.id.ivLoading);
        ivLoading.setBackgroundResource(R.drawable.progress_animation);
        // The cast works only while progress_animation is an animation-list drawable.
        AnimationDrawable aniFrame = (AnimationDrawable) ivLoading.getBackground();
        aniFrame.start();
        initData();
    }
    public void initData() {

    }


    public interface onScreenStopper {
        public void onScreenStopperCancel();
    }

    public ScreenStopper(Context context) {
        super(context);
        initView();
    }

    public static ScreenStopper createScreenStopperTrans(Context ctx) {
        return new ScreenStopper(ctx);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (callback != null) {
            callback.onScreenStopperCancel();
        }
    }
}
