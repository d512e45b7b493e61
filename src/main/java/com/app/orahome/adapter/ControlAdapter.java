/*
 * Binds a list of ControlModel to RecyclerView rows showing an icon and a title. The list is held
 * by reference, so changes to it show after the caller notifies. Hidden models stay in the list
 * and keep their positions, so the adapter positions that RecyclerTouchListener reports still
 * index the list directly.
 */
package com.app.orahome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.orahome.model.ControlModel;
import com.nguyensbrotherjsc.orahome.R;

import java.util.List;

/**
 * Horizontal strip of control groups: icon and title. Clicks come through RecyclerTouchListener.
 */
public class ControlAdapter extends RecyclerView.Adapter<ControlAdapter.ViewHolder> {

    private LayoutInflater inflater;

    private List<ControlModel> controlModels;

    public ControlAdapter(Context context, List<ControlModel> controlModels) {
        inflater = LayoutInflater.from(context);
        this.controlModels = controlModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_layout_control, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ControlModel controlModel = controlModels.get(position);
        holder.ivAvatar.setImageResource(controlModel.getImage());
        holder.tvTitle.setText(controlModel.getTitle());
        // Visibility is set on every bind, so a recycled holder is reset to VISIBLE for a shown
        // model. A hidden item still counts in getItemCount, so positions match the list index.
        holder.itemView.setVisibility(controlModel.isShow() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return controlModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ivAvatar = (ImageView) view.findViewById(R.id.ivAvatar);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        }
    }
}
