/*
 * Lists Wi-Fi networks for selection, one row per map in listArray, and each row reads the
 * WifiModel stored under "key". A row shows the network name, a signal icon that
 * Utils.getLevelIcon picks from the level, and a lock icon only for networks that need a password.
 * The count and items come from listArray, not from the ArrayAdapter's own storage, so changes
 * must be made to that list.
 */
package com.app.orahome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.model.WifiModel;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import java.util.ArrayList;
import java.util.HashMap;

public class WifiSelectAdapter extends ArrayAdapter<HashMap<String, WifiModel>> {
    private final String TAG = this.getClass().getName();
    private LayoutInflater inflater;
    private int layout;

    private ArrayList<HashMap<String, WifiModel>> listArray;

    private Context mContext;
    private BaseDialogListener listener;

    public WifiSelectAdapter(Context context, int resource, ArrayList<HashMap<String, WifiModel>> listArray, BaseDialogListener listener) {
        // The superclass receives no items; getCount and getItem are overridden to serve listArray
        // instead.
        super(context, resource);
        mContext = context;
        this.listArray = listArray;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
        layout = resource;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return listArray == null ? 0 : listArray.size();
    }

    @Override
    public HashMap<String, WifiModel> getItem(int i) {
        return listArray.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        //Holder
        ViewHolder mHolder;

        if (view == null) {
            view = inflater.inflate(layout, null);
            mHolder = new ViewHolder(view);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        HashMap<String, WifiModel> data = listArray.get(i);

        // Each map must hold a non-null WifiModel under "key"; any other entries in the map are
        // ignored.
        mHolder.tvTitle.setText(data.get("key").getName());
        mHolder.ivStatus.setImageResource(Utils.getLevelIcon(data.get("key").getLevel()));
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
        // between locked and open networks.
        mHolder.ivLock.setVisibility(data.get("key").isPassword() ? View.VISIBLE : View.INVISIBLE);

        return view;
    }

    public class ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.ivStatus)
        ImageView ivStatus;

        @BindView(R.id.ivLock)
        ImageView ivLock;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
