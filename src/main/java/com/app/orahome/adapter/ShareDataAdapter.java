/*
 * Lists ShareDataModel entries as rows with a checkbox title and a status icon, and a tap on a row
 * toggles that entry's check flag. It reads the list passed to the constructor instead of
 * ArrayAdapter's storage and recycles rows through a ViewHolder tag. The check state lives in the
 * model, so getView restores it on each bind. The click handler writes the model first, then
 * mirrors the new value onto the CheckBox.
 */
package com.app.orahome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.orahome.model.ShareDataModel;
import com.nguyensbrotherjsc.orahome.R;

import java.util.List;

public class ShareDataAdapter extends ArrayAdapter<ShareDataModel> {

    private final String TAG = getClass().getName();
    private LayoutInflater inflater;
    private int layout;

    private List<ShareDataModel> shareDataModels;

    private Context mContext;

    /**
     * resource must contain cbTitle and ivStatus. A null list yields count 0, but getItem and
     * getView index it directly.
     */
    public ShareDataAdapter(Context context, int resource, List<ShareDataModel> shareDataModels) {
        super(context, resource);

        this.mContext = context;
        this.shareDataModels = shareDataModels;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = resource;

    }

    public int getCount() {
        return (shareDataModels != null) ? shareDataModels.size() : 0;
    }

    public ShareDataModel getItem(int position) {
        return shareDataModels.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder mHolder = null;

        if (view == null) {
            view = inflater.inflate(layout, null);

            mHolder = new ViewHolder(view);

            // Adds 6 dp of left padding, converted to pixels and rounded half up. At density 2.0,
            // 6*2+0.5 = 12.5, which truncates to 12 px; at 1.5, 9.5 gives 9. This runs only at
            // inflation, so a recycled row never gets the padding added twice.
            final float scale = mContext.getResources().getDisplayMetrics().density;
            mHolder.cvTitle.setPadding(mHolder.cvTitle.getPaddingLeft() + (int) (6 * scale + 0.5f),
                    mHolder.cvTitle.getPaddingTop(), mHolder.cvTitle.getPaddingRight(), mHolder.cvTitle.getPaddingBottom());

            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        final ShareDataModel shareDataModel = shareDataModels.get(position);

        mHolder.cvTitle.setText(shareDataModel.getTitle());
        mHolder.cvTitle.setChecked(shareDataModel.isCheck());

        // A getStatusOk of 0 hides the icon but keeps its space (INVISIBLE). A value of 1 shows
        // the ok drawable, and any other value shows the cancel drawable.
        if (shareDataModel.getStatusOk() == 0) {
            mHolder.ivStatus.setVisibility(View.INVISIBLE);
        } else {
            mHolder.ivStatus.setVisibility(View.VISIBLE);
            mHolder.ivStatus.setImageResource(shareDataModel.getStatusOk() == 1 ? R.drawable.ic_status_ok : R.drawable.ic_status_cancel);

        }

        // Each bind sets a fresh listener, replacing the one from the row's previous position, so
        // a tap acts on the position currently shown.
        final ViewHolder holder = mHolder;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the model by index at click time, using the position captured when this
                // row was last bound.
                shareDataModels.get(position).setCheck(!shareDataModels.get(position).isCheck());

                holder.cvTitle.setChecked(shareDataModels.get(position).isCheck());
            }
        });

        return view;
    }

    public class ViewHolder {

        @BindView(R.id.cbTitle)
        CheckBox cvTitle;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
