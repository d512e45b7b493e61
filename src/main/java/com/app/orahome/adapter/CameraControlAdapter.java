/*
 * Binds a list of CameraModel to RecyclerView rows, each showing its title, with one row's
 * background set as a highlight. The highlighted index is held in lastCheckedPosition and changed
 * through setLastCheckedPosition, which rebinds every row so the old highlight is cleared and the
 * new one drawn.
 */
package com.app.orahome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.orahome.model.CameraModel;
import com.nguyensbrotherjsc.orahome.R;

import java.util.List;

/**
 * Horizontal strip of the area's cameras. The camera being watched is highlighted.
 */
public class CameraControlAdapter extends RecyclerView.Adapter<CameraControlAdapter.ViewHolder> {

    private LayoutInflater inflater;

    private List<CameraModel> cameraModels;
    /**
     * Not checked against the list size; an index outside 0..size-1, such as -1, highlights no
     * row.
     */
    private int lastCheckedPosition;

    public CameraControlAdapter(Context context, List<CameraModel> cameraModels, int lastCheckedPosition) {
        inflater = LayoutInflater.from(context);
        this.cameraModels = cameraModels;
        this.lastCheckedPosition = lastCheckedPosition;
    }

    /**
     * Moves the highlight and redraws the strip; the caller does not notify after this.
     */
    public void setLastCheckedPosition(int lastCheckedPosition) {
        this.lastCheckedPosition = lastCheckedPosition;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_layout_camera_control, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(cameraModels.get(position).getTitle());
        // Resource 0 removes the background, which a recycled holder needs so that a previously
        // highlighted row does not keep its colour.
        holder.itemView.setBackgroundResource(position == lastCheckedPosition ? android.R.color.holo_blue_bright : 0);
    }

    @Override
    public int getItemCount() {
        return cameraModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        }
    }
}
