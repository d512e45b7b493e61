package com.app.orahome.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.app.orahome.model.PositionModel;
import com.nguyensbrotherjsc.orahome.R;

import java.util.List;

/**
 * Security positions. A selected position shows the ok mark; the others keep its space empty.
 * The caller's live list is kept, so positions that leave the query vanish on the next notify.
 */
public class PositionAdapter extends TitleAdapter<PositionModel> {

    public PositionAdapter(Context context, int resource, List<PositionModel> items) {
        super(context, resource, items);
    }

    /**
     * Same rule as the position dialogs: an unedited position gets the position label first.
     */
    @Override
    protected String getTitle(PositionModel item) {
        return (item.isEdited() ? "" : getContext().getString(R.string.confirm_security_position) + " ")
                + item.getTitle();
    }

    @Override
    protected void bindRow(View row, int position, PositionModel item) {
        ImageView ivStatus = (ImageView) row.findViewById(R.id.ivStatus);
        if (item.isSelected()) {
            ivStatus.setImageResource(R.drawable.ic_status_ok);
            ivStatus.setVisibility(View.VISIBLE);
        } else {
            ivStatus.setVisibility(View.INVISIBLE);
        }
    }
}
