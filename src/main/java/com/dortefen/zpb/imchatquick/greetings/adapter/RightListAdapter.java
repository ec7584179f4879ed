/*
 * Adapter for the right column, listing the SubTemplate texts of the chosen category and marking
 * one of them with the primary color and a visible check icon. Unlike the left list, the selection
 * is tracked by SubTemplate id, not by row position, so it stays valid when updateData or addItem
 * changes the rows. A tap on an unselected row stores its id, redraws every row and passes the id
 * to the OnRightItemClickListener. Tapping the row that is already selected does nothing.
 */
package com.dortefen.zpb.imchatquick.greetings.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.zpb.imchatquick.R;
import com.dortefen.zpb.imchatquick.greetings.tasks.bean.SubTemplate;

import java.util.ArrayList;
import java.util.List;

public class RightListAdapter extends RecyclerView.Adapter<RightListAdapter.RightViewHolder> {
    private List<SubTemplate> data = new ArrayList<>();// 二级列表数据
    /**
     * Holds a SubTemplate id, so -1 matches a row only if some item has id -1.
     */
    private int selectedPositionId = -1; // 标记当前选中的二级列表项id
    private OnRightItemClickListener listener;

    public interface OnRightItemClickListener {
        void onRightItemClick(int position);
    }

    public RightListAdapter(OnRightItemClickListener listener) {
        this.listener = listener;
    }

    public void addItem(SubTemplate subTemplate) {
        data.add(subTemplate);
        // Only the new last index is notified, so existing rows are not rebound.
        notifyItemInserted(data.size() - 1);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<SubTemplate> data) {
        this.data.clear();
        // A null or empty argument leaves the list empty instead of failing.
        if (data != null && !data.isEmpty()) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        this.data.clear();
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        // The stored value is compared with getId() in onBindViewHolder, so callers pass an item
        // id.
        this.selectedPositionId = position;
        notifyDataSetChanged();
    }

    public int getSelectedPositionId(){
        return selectedPositionId;
    }

    @NonNull
    @Override
    public RightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zpb_quick_item_greet_right, parent, false);
        return new RightViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RightViewHolder holder, @SuppressLint("RecyclerView") int position) {
        SubTemplate griter = data.get(position);
        holder.textView.setText(griter.getTemplate());
        // 设置选中状态
        if(griter.getId() == selectedPositionId) {
            holder.textView.setTextColor(holder.textView.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.textView.setTextColor(Color.parseColor("#333333"));
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // between states.
            holder.selectIcon.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(view -> {
            int seletId = data.get(position).getId();
            // Selecting the current item again is ignored, so the listener fires only when the
            // selection changes.
            if(selectedPositionId == seletId){
                return;
            }
            setSelectedPosition(seletId);
            if(listener != null) {
                // The listener receives the item id through its position parameter.
                listener.onRightItemClick(seletId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class RightViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView selectIcon;

        RightViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textViewRight);
            selectIcon = itemView.findViewById(R.id.select_item);
        }
    }
}
