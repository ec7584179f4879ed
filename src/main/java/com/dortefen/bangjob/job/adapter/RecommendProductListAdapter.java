/*
 * Renders RecommendProductData items as rows of a fixed layout: an image loaded from a URI, a
 * name, an HTML-formatted worth and an optional label. The row's child views are cached in a
 * Holder stored as the view's tag, so lookups happen only when a row is first inflated. setData
 * replaces the list and triggers a redraw, and a null list yields no rows.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.RecommendProductData;
import com.dortefen.client.core.utils.StringUtils;

import java.util.ArrayList;

public class RecommendProductListAdapter extends BaseAdapter {

    private Context mContext;
    private Resources mRes;
    private LayoutInflater mInflater;

    /**
     * May be null: getCount reports zero and getItem returns null in that case.
     */
    private ArrayList<RecommendProductData> mData;

    public void setData(ArrayList<RecommendProductData> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public RecommendProductListAdapter(Context context, ArrayList<RecommendProductData> data) {
        this.mContext = context;
        this.mData = data;
        // The inflater is created once here and reused for every row.
        mInflater = LayoutInflater.from(context);
        mRes = context.getResources();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not stable across setData.
        return position;
    }

    public static class Holder {
        private SimpleDraweeView icon;
        private TextView name;
        private TextView worth;
        private TextView label;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View currentView = convertView;

        Holder holder;
        if (currentView == null) {
            holder = new Holder();
            // Inflating with a null parent means the root's layout_ attributes are not applied at
            // inflation time.
            currentView = mInflater.inflate(R.layout.recommend_product_item, null);
            holder.icon = (SimpleDraweeView) currentView.findViewById(R.id.product_icon);
            holder.name = (TextView) currentView.findViewById(R.id.product_name);
            holder.worth = (TextView) currentView.findViewById(R.id.product_worth);
            holder.label = (TextView) currentView.findViewById(R.id.product_label);

            currentView.setTag(holder);
        } else {
            holder = (Holder) currentView.getTag();
        }

        // A null entry skips all binding, so the row keeps whatever the inflated or recycled view
        // already showed.
        RecommendProductData data = mData.get(position);
        if (data != null) {
            // A null icon is swapped for an empty string before parsing.
            holder.icon.setImageURI(Uri.parse(data.getIcon() == null ? "" : data.getIcon()));
            holder.name.setText(data.getName());

            String worth = data.getWorth();
            // Worth is treated as HTML, so markup in it becomes styled text. A null worth shows as
            // empty.
            holder.worth.setText(Html.fromHtml(worth == null ? "" : worth));
            String label = data.getLabel();
            // Visibility is set in both branches for recycled rows. GONE frees the label's space
            // when there is nothing to show.
            if (StringUtils.isEmpty(label)) {
                holder.label.setVisibility(View.GONE);
            } else {
                holder.label.setVisibility(View.VISIBLE);
                holder.label.setText(label);
            }
        }

        return currentView;
    }

}
