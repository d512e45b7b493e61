package com.app.orahome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.orahome.model.PositionModel;
import com.nguyensbrotherjsc.orahome.R;

import java.util.List;

/**
 * Security positions. A selected position shows the ok mark; the others keep its space empty.
 */
public class PositionAdapter extends ArrayAdapter<PositionModel> {

    private LayoutInflater inflater;
    private int layout;

    private List<PositionModel> positionModels;

    /**
     * Keeps the caller's live list, so positions that leave the query vanish on the next notify.
     */
    public PositionAdapter(Context context, int resource, List<PositionModel> positionModels) {
        super(context, resource);
        this.positionModels = positionModels;
        inflater = LayoutInflater.from(context);
        layout = resource;
    }

    @Override
    public int getCount() {
        return (positionModels != null) ? positionModels.size() : 0;
    }

    @Override
    public PositionModel getItem(int position) {
        return positionModels.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = inflater.inflate(layout, parent, false);
            mHolder = new ViewHolder();
            mHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            mHolder.ivStatus = (ImageView) convertView.findViewById(R.id.ivStatus);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        PositionModel positionModel = positionModels.get(position);
        // Same rule as the position dialogs: an unedited position gets the position label first.
        mHolder.tvTitle.setText((positionModel.isEdited() ? ""
                : getContext().getString(R.string.confirm_security_position) + " ") + positionModel.getTitle());
        if (positionModel.isSelected()) {
            mHolder.ivStatus.setImageResource(R.drawable.ic_status_ok);
            mHolder.ivStatus.setVisibility(View.VISIBLE);
        } else {
            mHolder.ivStatus.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        ImageView ivStatus;
    }
}
