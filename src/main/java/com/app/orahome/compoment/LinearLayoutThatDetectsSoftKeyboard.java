package com.app.orahome.compoment;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that tells its listener, on each measure, whether the soft keyboard is showing:
 * it is when the window's visible frame is more than 128 dp shorter than the screen.
 */
public class LinearLayoutThatDetectsSoftKeyboard extends LinearLayout {

    public interface Listener {
        void onSoftKeyboardShown(boolean isShowing);
    }

    private Listener listener;

    public LinearLayoutThatDetectsSoftKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Notified before measuring, so layout params the listener changes apply in this pass.
        if (listener != null) {
            Rect frame = new Rect();
            getWindowVisibleDisplayFrame(frame);
            int diff = getResources().getDisplayMetrics().heightPixels - frame.height();
            listener.onSoftKeyboardShown(diff > 128 * getResources().getDisplayMetrics().density);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
