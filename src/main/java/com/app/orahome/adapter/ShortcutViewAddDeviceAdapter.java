/*
 * Shows areas as expandable groups in an AnimatedExpandableListView, with each area's devices as
 * checkable child rows. Group rows display the area title. Child rows display a CheckBox whose
 * state comes from each DeviceModelTemp's check flag. Tapping a child row flips its box and
 * reports the new state and the device to the BaseDialogListener; any update to the model is left
 * to that listener. Rows are recycled through GroupHolder and ChildHolder objects kept in view
 * tags, and the area and device lists are read through the stored references on every call.
 */
package com.app.orahome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.app.orahome.compoment.AnimatedExpandableListView;
import com.app.orahome.model.AreaModelTemp;
import com.app.orahome.model.DeviceModelTemp;
import com.nguyensbrotherjsc.orahome.R;

import java.util.List;

public class ShortcutViewAddDeviceAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    private Context mContext;
    /**
     * Group positions index this list directly; a null list yields zero groups.
     */
    private List<AreaModelTemp> areaModels;
    private BaseDialogListener baseDialogListener;

    public ShortcutViewAddDeviceAdapter(Context context, List<AreaModelTemp> areaModel, BaseDialogListener baseDialogListener) {
        mContext = context;
        this.areaModels = areaModel;
        this.baseDialogListener = baseDialogListener;
    }

    @Override
    public int getGroupCount() {
        return areaModels == null ? 0 : areaModels.size();
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Returns zero children for a null list, a null area or an area without a device list, so
        // such a group expands empty.
        return areaModels == null || areaModels.get(groupPosition) == null || areaModels.get(groupPosition).getDeviceModels() == null ? 0 : areaModels.get(groupPosition).getDeviceModels().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return areaModels == null ? null : areaModels.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null in exactly the cases where getRealChildrenCount reports zero;
        // getRealChildView relies on that null to skip building the row.
        return areaModels == null || areaModels.get(groupPosition) == null || areaModels.get(groupPosition).getDeviceModels() == null ? null : areaModels.get(groupPosition).getDeviceModels().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are bare positions and repeat across groups; hasStableIds returning false tells the
        // list not to rely on them across data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.item_layout_shortcut_group,
                    null);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // Expects areaModels and the area at this position to be non-null, since both are read
        // here without the checks used by the count methods.
        groupHolder.tvTitle.setText(areaModels.get(groupPosition).getTitle());

        return convertView;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {

        View childView = null;
        final DeviceModelTemp deviceModel = (DeviceModelTemp) getChild(groupPosition,
                childPosition);

        if (deviceModel != null) {
            ChildHolder holder;
            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.item_layout_shortcut_child,
                        null);
                holder = new ChildHolder(convertView);
                // Adds 6 dp of left padding, converted to pixels and rounded: at density 2.0 that
                // is 6*2.0+0.5=12.5, truncated to 12 px. This runs only on inflation, so a
                // recycled row keeps its padding without it growing on each bind.
                float scale = mContext.getResources().getDisplayMetrics().density;
                holder.cbTitle.setPadding(holder.cbTitle.getPaddingLeft() + (int) (6.0f * scale + 0.5f),
                        holder.cbTitle.getPaddingTop(), holder.cbTitle.getPaddingRight(),
                        holder.cbTitle.getPaddingBottom());
                convertView.setTag(holder);

            } else {
                holder = (ChildHolder) convertView.getTag();
            }

            // Both the checked state and the text are reset on every bind, because a recycled row
            // may still show another device's values.
            holder.cbTitle.setChecked(deviceModel.isCheck());
            holder.cbTitle.setText(deviceModel.getTitle());

            final ChildHolder finalHolder = holder;
            // The listener is replaced on every bind so that a recycled row reports the device it
            // now shows, not the one it was inflated for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalHolder.cbTitle.setChecked(!finalHolder.cbTitle.isChecked());
                    // Reports 1 when the box is now checked and 0 when unchecked, along with the
                    // tapped device; the second argument is always null here.
                    baseDialogListener.onBaseDialogListenerClick(EnumType.CONTROL_SHORTCUT_ADD_D, null, finalHolder.cbTitle.isChecked() ? 1 : 0, deviceModel);
                }
            });
            childView = convertView;
        }

        // Returns null when getChild finds no device for this position.
        return childView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Kept in the group view's tag; ButterKnife.bind fills tvTitle from the inflated layout.
     */
    public class GroupHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public GroupHolder(View v) {
            ButterKnife.bind(this, v);

        }
    }

    /**
     * Kept in the child view's tag; cbTitle carries both the device title and its checked state.
     */
    public class ChildHolder {
        @BindView(R.id.cbTitle)
        CheckBox cbTitle;

        public ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
