/*
 * Adapter for the left column of template categories: it shows each Template's greeting type name
 * and highlights one selected row. A tap stores the tapped position as the selection, redraws all
 * rows, and then tells the OnLeftItemClickListener so the caller can load the matching right-hand
 * list. The selection index is kept apart from the data, so updateData does not reset it; callers
 * can set it through setSelectedPosition.
 */
package com.dortefen.zpb.imchatquick.greetings.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.zpb.imchatquick.R;
import com.dortefen.zpb.imchatquick.greetings.tasks.bean.Template;

import java.util.ArrayList;
import java.util.List;

public class LeftListAdapter extends RecyclerView.Adapter<LeftListAdapter.LeftViewHolder>{

    private List<Template> data = new ArrayList<>();
    /**
     * -1 means no row is selected, because no adapter position equals it.
     */
    private int selectedPosition = -1; // 标记当前选中的位置
    private OnLeftItemClickListener listener; // 定义接口以通知Right列表变化

    public interface OnLeftItemClickListener {
        void onLeftItemClick(int position);
    }

    public LeftListAdapter(OnLeftItemClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<Template> data) {
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list do not show up here.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh is used because both the previously selected row and the newly selected
        // row must be redrawn.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LeftListAdapter.LeftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zpb_quick_item_greet_left, parent, false);
        return new LeftViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull LeftViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.textView.setText(data.get(position).getGreetingTypeName());
        // 设置选中状态
        holder.itemView.setSelected(position == selectedPosition);
        // The selected row gets the primary text color on white, and other rows get the secondary
        // text color on the background color.
        if(holder.itemView.isSelected()){
            holder.textView.setTextColor(holder.textView.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
            holder.textView.setBackgroundColor(Color.WHITE);
        }else {
            holder.textView.setTextColor(holder.textView.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d2_color));
            holder.textView.setBackgroundColor(holder.textView.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_bg_color));
        }
        holder.itemView.setOnClickListener(view -> {
            // The position captured when the row was bound is used, so the click refers to the row
            // as it was last bound.
            setSelectedPosition(position);
            if (listener != null) {
                listener.onLeftItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class LeftViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        LeftViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textViewLeft);
        }
    }
}
