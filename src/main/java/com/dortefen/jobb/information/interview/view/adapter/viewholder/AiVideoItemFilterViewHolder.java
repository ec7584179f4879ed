/*
 * Binds one filter option to two overlapping text views that both show its name, and makes visible
 * only the one that matches the item's selected flag. A click anywhere on the row is handed to the
 * base holder's onClick, and the base constructor received the click listener.
 */
package com.dortefen.jobb.information.interview.view.adapter.viewholder;

import android.content.Context;
import android.view.View;

import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.interview.bean.AiVideoListFilterBean;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;
import com.dortefen.jobb.information.view.widgets.base.OnItemClickListener;

public class AiVideoItemFilterViewHolder extends BaseViewHolder<AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean> {

    private View itemView;
    private Context mContext;
    private ShapeTextView stvItem;
    private ShapeTextView stvItemSelected;
    private boolean isSelected;

    public AiVideoItemFilterViewHolder(View itemView, OnItemClickListener<AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean> onItemClickListener) {
        super(itemView, onItemClickListener);
        this.itemView = itemView;
        mContext = itemView.getContext();
        stvItem = (ShapeTextView) findViewById(R.id.stv_item);
        stvItemSelected = (ShapeTextView) findViewById(R.id.stv_item_selected);
    }

    @Override
    public void onBind(AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean item, int position) {
        super.onBind(item, position);
        setCurrentState(item);
        stvItem.setText(item.itemName);
        stvItemSelected.setText(item.itemName);
        // Copied from the item on each bind; the visible state is set from the item itself, not
        // from this field.
        isSelected= item.isSelected;
        // Reattached on every bind; it calls the base class onClick directly, not any override in
        // this subclass.
        itemView.setOnClickListener(v -> {
            AiVideoItemFilterViewHolder.super.onClick(v);
        });
    }

    private void setCurrentState(AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean item) {
        if (item.isSelected) {
            stvItemSelected.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden view's space, so the row keeps its size
            // when the selection flips.
            stvItem.setVisibility(View.INVISIBLE);
        } else {
            stvItemSelected.setVisibility(View.INVISIBLE);
            stvItem.setVisibility(View.VISIBLE);
        }
    }

}
