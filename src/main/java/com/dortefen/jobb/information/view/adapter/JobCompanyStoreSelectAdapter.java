/*
 * Shows a mixed list in which String items render as a sketch-map image and CompanyStoreSelectVo
 * items render as store rows that can be selected or deleted. Only one store is meant to be
 * selected at a time. selectedPosition follows the row whose isSelected flag is true: it is set
 * while binding and moved by row clicks, which flip the flags on the old and new items and refresh
 * both rows. getSelectStoreData reads the item at selectedPosition. Delete taps are only forwarded
 * to StoreSelectListener.
 */
package com.dortefen.jobb.information.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.view.widgets.base.BaseRecyclerAdapter;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;
import com.dortefen.jobb.information.vo.protoconfig.CompanyStoreSelectVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class JobCompanyStoreSelectAdapter extends BaseRecyclerAdapter<Object> {

    /**
     * View type returned for String items, which are treated as the sketch-map image URI.
     */
    public static final int TYPE_SKETCH_MAP = 1;

    /**
     * View type for every other item, bound as a store row.
     */
    public static final int TYPE_STORE_ITEM = 2;

    /**
     * Adapter index of the currently selected store. It starts at 0, so if item 0 is the
     * sketch-map String, getSelectStoreData returns null until a flagged store is bound or a row
     * is clicked.
     */
    private int selectedPosition = 0;

    private StoreSelectListener storeSelectListener;

    public JobCompanyStoreSelectAdapter(PageInfo pageInfo, Context context, List<Object> data) {
        super(pageInfo, context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Any view type other than TYPE_SKETCH_MAP, including unexpected values, gets the
        // store-row layout.
        if (viewType == TYPE_SKETCH_MAP) {
            final View view = getInflater().inflate(R.layout.zpb_information_comp_dtl_sketch_map_view, parent, false);
            return new SketchMapItemViewHolder(view);
        } else {
            final View view = getInflater().inflate(R.layout.zpb_information_comp_dtl_store_sub_item_view, parent, false);
            return new StoreItemViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(final int position) {
        final Object data = getItemData(position);
        // The type depends only on the item's runtime class. A null item falls through to
        // TYPE_STORE_ITEM, and that holder's onBind then ignores it.
        if (data instanceof String) {
            return TYPE_SKETCH_MAP;
        }
        return TYPE_STORE_ITEM;
    }

    private class SketchMapItemViewHolder extends BaseViewHolder<Object> {

        private SimpleDraweeView sketchSDV;

        public SketchMapItemViewHolder(View itemView) {
            super(itemView);
            sketchSDV = findViewById(R.id.store_dialog_display_pic);
        }

        @Override
        public void onBind(Object data, int position) {
            // Non-String data leaves the image untouched, which can leave a stale image in a
            // recycled holder.
            if (data == null || !(data instanceof String)) {
                return;
            }
            sketchSDV.setImageURI(Uri.parse((String) data));
        }
    }

    private class StoreItemViewHolder extends BaseViewHolder<Object> {

        private TextView isSelectTV;
        private TextView storeNameTV;
        private ImageView deleteIV;
        private LinearLayout isSelectRL;

        public StoreItemViewHolder(View itemView) {
            super(itemView);
            isSelectTV = findViewById(R.id.store_is_select_pic);
            storeNameTV = findViewById(R.id.store_name_textView);
            deleteIV = findViewById(R.id.store_delete_operation);
            isSelectRL = findViewById(R.id.store_is_select_expand_click);
        }

        @Override
        public void onBind(Object data, final int position) {
            if (data == null || !(data instanceof CompanyStoreSelectVo)) {
                return;
            }
            final CompanyStoreSelectVo storeSelectVo = (CompanyStoreSelectVo) data;
            // Both branches set the same name text. Only the marker background and the bold or
            // normal typeface differ.
            if (storeSelectVo.isSelected) {
                isSelectTV.setBackgroundResource(R.drawable.zpb_information_comp_dtl_select_store_pic);
                storeNameTV.setText(storeSelectVo.typeName);
                storeNameTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Binding a flagged item moves selectedPosition to it, so the field follows the
                // data even without a click. If several items are flagged, the last one bound
                // wins.
                selectedPosition = position;
            } else {
                isSelectTV.setBackgroundResource(R.drawable.zpb_information_comp_dtl_bg_f3f3f5_4dp);
                storeNameTV.setText(storeSelectVo.typeName);
                storeNameTV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            isSelectRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // Tapping the row that is already selected does nothing. For example, with row
                    // 1 selected, tapping row 3 clears item 1's flag, sets item 3's flag,
                    // refreshes rows 1 and 3, and stores 3.
                    if (selectedPosition != position) {
                        Object o1 = getItemData(selectedPosition);
                        if (o1 != null && o1 instanceof CompanyStoreSelectVo) {
                            ((CompanyStoreSelectVo) o1).isSelected = false;
                        }
                        Object o2 = getItemData(position);
                        if (o2 != null && o2 instanceof CompanyStoreSelectVo) {
                            ((CompanyStoreSelectVo) o2).isSelected = true;
                        }
                        // The old row is refreshed before selectedPosition is overwritten, because
                        // the field still holds the previous index at this point.
                        notifyItemChanged(selectedPosition);
                        notifyItemChanged(position);
                        selectedPosition = position;
                    }
                }
            });

            // The adapter neither removes the item nor notifies the list here. That is left to the
            // listener, which receives the item and its bind-time position.
            deleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (storeSelectListener != null) {
                        storeSelectListener.deleteStore(storeSelectVo, position);
                    }
                }
            });
        }
    }

    /**
     * Returns null when selectedPosition points at the sketch-map String or at an index with no
     * store item.
     */
    public CompanyStoreSelectVo getSelectStoreData() {
        Object o = getItemData(selectedPosition);
        if (o == null || !(o instanceof CompanyStoreSelectVo)) {
            return null;
        }
        return (CompanyStoreSelectVo) o;
    }

    public void setStoreSelectListener(StoreSelectListener storeSelectListener) {
        this.storeSelectListener = storeSelectListener;
    }

    /**
     * Callback for delete taps on a store row.
     */
    public interface StoreSelectListener {
        void deleteStore(CompanyStoreSelectVo storeSelectVo, int position);
    }
}
