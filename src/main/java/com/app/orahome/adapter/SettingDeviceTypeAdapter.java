/*
 * Feeds an animated expandable list with one group per AreaModel and one child per DeviceModel in
 * that area's getDeviceModels list. Child counts and child lookups null-check the area list, the
 * area and its device list, so a missing piece yields zero children or a null child. getGroupView
 * expects a non-null list with an area at the position. Group and child rows are inflated from
 * fixed layouts, recycled through holders kept in each view's tag, and each shows only a title.
 */
package com.app.orahome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.orahome.compoment.AnimatedExpandableListView;
import com.app.orahome.model.AreaModel;
import com.app.orahome.model.DeviceModel;
import com.nguyensbrotherjsc.orahome.R;

import java.util.List;

public class SettingDeviceTypeAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    private Context mContext;
    private List<AreaModel> areaModels;

    public SettingDeviceTypeAdapter(Context mContext, List<AreaModel> areaModel) {
        this.mContext = mContext;
        this.areaModels = areaModel;
    }

    public int getGroupCount() {
        return areaModels == null ? 0 : areaModels.size();
    }

    /**
     * Example: with areas [A with 3 devices, B with a null device list], groups 0 and 1 report 3
     * and 0 children.
     */
    @Override
    public int getRealChildrenCount(int groupPosition) {
        return areaModels != null && areaModels.get(groupPosition) != null && areaModels.get(groupPosition).getDeviceModels() != null ?
                areaModels.get(groupPosition).getDeviceModels().size() : 0;
    }

    public Object getGroup(int groupPosition) {
        return areaModels == null ? null : areaModels.get(groupPosition);
    }

    /**
     * Returns null under the same conditions that make getRealChildrenCount return 0; otherwise
     * childPosition must be below the device list's size.
     */
    public Object getChild(int groupPosition, int childPosition) {
        return areaModels != null && areaModels.get(groupPosition) != null && areaModels.get(groupPosition).getDeviceModels() != null ?
                areaModels.get(groupPosition).getDeviceModels().get(childPosition) : null;
    }

    /**
     * Ids are plain positions, so an id follows a slot rather than an item; hasStableIds reports
     * false to match.
     */
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Inflates item_layout_setting_are_group only when no recycled view is given. A recycled view
     * is expected to carry the GroupHolder tag set by an earlier call.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        AreaModel areaModel = areaModels.get(groupPosition);

        GroupHolder holder = null;
        if (convertView == null) {
            convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_layout_setting_are_group, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        holder.tvTitle.setText(areaModel.getTitle());


        return convertView;
    }

    @Override
    public View getRealChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A null child from a missing area or device list makes this return null without
        // inflating. A non-null child is cast to DeviceModel.
        final DeviceModel deviceModel = (DeviceModel) getChild(groupPosition, childPosition);
        if (deviceModel == null) return null;

        ChildHolder childHolder = null;
        if (convertView == null) {
            convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_layout_setting_are_child, null);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }

        childHolder.tvTitle.setText(deviceModel.getTitle());

        return convertView;
    }

    /**
     * ChildHolder and GroupHolder both bind R.id.tvTitle, each within its own inflated layout.
     */
    public class ChildHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ChildHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }


    public class GroupHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public GroupHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

}
