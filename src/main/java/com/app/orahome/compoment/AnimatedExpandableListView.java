package com.app.orahome.compoment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * An ExpandableListView that animates expanding and collapsing. The group changes state at once;
 * on expand its children fade in, on collapse the rows below slide up into the freed space.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    private static final int ANIMATION_DURATION = 300;

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean expandGroupWithAnimation(int groupPos) {
        boolean expanded = expandGroup(groupPos);
        animateAfterLayout(groupPos, false, 0);
        return expanded;
    }

    public boolean collapseGroupWithAnimation(int groupPos) {
        int height = 0;
        for (View row : visibleRows(groupPos, false)) {
            height += row.getHeight();
        }
        boolean collapsed = collapseGroup(groupPos);
        animateAfterLayout(groupPos, true, height);
        return collapsed;
    }

    /**
     * The visible rows that are children of the group or, with after, that belong to later groups.
     */
    private List<View> visibleRows(int groupPos, boolean after) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            long pos = getExpandableListPosition(getFirstVisiblePosition() + i);
            int group = getPackedPositionGroup(pos);
            if (after ? group > groupPos : group == groupPos && getPackedPositionType(pos) == PACKED_POSITION_TYPE_CHILD) {
                rows.add(getChildAt(i));
            }
        }
        return rows;
    }

    /**
     * Once the list has laid out its new rows, and before they are drawn, fades in the group's
     * children or, with after, slides the later rows up from the given distance.
     */
    private void animateAfterLayout(final int groupPos, final boolean after, final int distance) {
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                for (View row : visibleRows(groupPos, after)) {
                    Animation animation = after ? new TranslateAnimation(0, 0, distance, 0) : new AlphaAnimation(0f, 1f);
                    animation.setDuration(ANIMATION_DURATION);
                    row.startAnimation(animation);
                }
                return true;
            }
        });
    }

    /**
     * Adapter base for this list: subclasses give their child rows and counts through
     * getRealChildView and getRealChildrenCount.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }
}
