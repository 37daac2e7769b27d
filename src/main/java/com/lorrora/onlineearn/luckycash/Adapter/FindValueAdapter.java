/*
 * Feeds the odd-value game's grid to a RecyclerView. Selection lives in each Value's isSelected
 * flag, in the caller's list. setSelected rewrites those flags and redraws. onBindViewHolder turns
 * the flag into border visibility. Taps only report a position: the listener decides whether to
 * call setSelected.
 */
package com.lorrora.onlineearn.luckycash.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrora.onlineearn.luckycash.Model.Value;
import com.lorrora.onlineearn.luckycash.R;
import com.lorrora.onlineearn.luckycash.services.GetServices;

import java.util.List;

/**
 * Grid cells of the find-odd-value game. Only the selected cell shows its border; a tap reports
 * the cell's position to the listener.
 */
public class FindValueAdapter extends RecyclerView.Adapter<FindValueAdapter.ViewHolder> {

    public interface OnClickListener {
        void onclick(int position);
    }

    List<Value> lst;
    Activity activity;
    OnClickListener listener;

    public FindValueAdapter(List<Value> value, Activity activity, OnClickListener listener) {
        // The caller's list is kept, not copied, so changes the caller makes show after the next
        // notify.
        this.lst = value;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Marks only the given position as selected and redraws the grid.
     */
    public void setSelected(int position) {
        // Every item's flag is rewritten, so at most one stays selected. A position outside the
        // list, such as -1, clears them all.
        for (int i = 0; i < lst.size(); i++) {
            lst.get(i).setIsSelected(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.value_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The selected flag is read on every bind, so a recycled cell never keeps the border of an
        // earlier item.
        holder.divBorder.setVisibility((!lst.get(position).getIsSelected() ? View.GONE : View.VISIBLE));
        holder.txtValue.setText("" + lst.get(position).getValue());
        holder.txtValue.setTypeface(GetServices.CustomBoldFont(activity));
    }

    @Override
    public int getItemCount() {
        return lst.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout divBorder;
        TextView txtValue;

        public ViewHolder(View itemView) {
            super(itemView);
            divBorder = itemView.findViewById(R.id.divBorder);
            txtValue = itemView.findViewById(R.id.txtValue);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the holder is
                    // not bound to an item, so the listener may receive -1.
                    listener.onclick(getAdapterPosition());
                }
            });
        }
    }
}
