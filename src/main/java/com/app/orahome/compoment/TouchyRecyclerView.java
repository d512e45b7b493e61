/*
 * Forwards every touch event to the RecyclerView as usual, but first logs its action and reports
 * it to an optional listener. Up, outside and cancel actions call onOutside, and every other
 * action calls onInside.
 */
package com.app.orahome.compoment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.app.orahome.util.DLog;

public class TouchyRecyclerView extends RecyclerView {

    public TouchyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnNoChildClickListener {
        void onInside();

        void onOutside();
    }

    /**
     * Stays null until setOnNoChildClickListener is called; both branches below check it, so
     * events still pass through when no listener is set.
     */
    private OnNoChildClickListener listener;

    public void setOnNoChildClickListener(OnNoChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DLog.d("TouchyRecyclerView","event=" + event.getAction());
        // getAction() is not masked, so multi-touch pointer actions fall into the onInside branch.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (listener != null)
                listener.onOutside();
        } else {
            if (listener != null)
                listener.onInside();
        }
        // The superclass result is returned unchanged, so the listener only observes events and
        // never consumes or blocks one.
        return super.dispatchTouchEvent(event);
    }
}
