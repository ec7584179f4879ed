/*
 * Binds a list of ClientRecommend records to rows of a layout given by resource id, one row per
 * record in list order. Each row shows the sender's name with an online or offline suffix and
 * icon, the title, a formatted time, an unread marker and edit controls. The online flag for a row
 * is looked up in a map keyed by sender uid. Edit mode, and which row shows its delete button,
 * come from static fields on ClientRecommendActivity, so rows only change after that activity
 * updates those fields and refreshes the adapter. All delete buttons share one click listener
 * passed in at construction.
 */
package com.dortefen.bangjob.common.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.orm.ClientRecommend;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.bangjob.common.view.activity.ClientRecommendActivity;

import java.util.ArrayList;
import java.util.Map;

public class ClientRecommendAdapter extends BaseAdapter {

    private final Context mContext;
    private final int mRes;
    private ArrayList<ClientRecommend> mArray;
    /**
     * Maps sender uid to an online flag; a uid missing from the map is shown the same way as
     * offline.
     */
    private Map<Long, Boolean> mStates;
    private final View.OnClickListener mClickListener;

    public ClientRecommendAdapter(Context context, int res, ArrayList<ClientRecommend> array,
                                  Map<Long, Boolean> mStates, View.OnClickListener clickListener) {
        mContext = context;
        mRes = res;
        mArray = array;
        this.mStates = mStates;
        mClickListener = clickListener;
    }

    @Override
    public int getCount() {
        return mArray.size();
    }

    @Override
    public Object getItem(int position) {
        return mArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Swaps the list without notifying, so the caller must call notifyDataSetChanged afterwards
     * for the list view to pick up the new rows.
     */
    public void setList(ArrayList<ClientRecommend> array) {
        mArray = array;
    }

    /**
     * Swaps the list and refreshes in one step, unlike setList.
     */
    public void notifyDatasetChanged(ArrayList<ClientRecommend> array) {
        mArray = array;
        notifyDataSetChanged();
    }

    /**
     * Replaces the online-state map; like the other setList, it does not trigger a redraw.
     */
    public void setList(Map<Long, Boolean> stateList) {
        mStates = stateList;
    }

    @SuppressLint({"InflateParams", "ViewHolder"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            // Views are looked up only when a row is first inflated; recycled rows reuse the
            // holder stored in their tag.
            convertView = LayoutInflater.from(mContext).inflate(mRes, null);
            holder = new Holder();
            holder.mTitle = (TextView) convertView.findViewById(R.id.client_recommend_item_title);
            holder.mContent = (TextView) convertView.findViewById(R.id.client_recommend_item_content);
            holder.mTime = (TextView) convertView.findViewById(R.id.client_recommend_item_time);
            holder.mNew = (ImageView) convertView.findViewById(R.id.client_recommend_item_new);
            holder.mDeleteIcon = (ImageView) convertView.findViewById(R.id.client_recommend_item_delete_icon);
            holder.mDeleteButton = (Button) convertView.findViewById(R.id.client_recommend_item_delete_bt);
            // The listener is attached once per inflated view, so recycled rows keep it.
            holder.mDeleteButton.setOnClickListener(mClickListener);
            holder.mCommonFootPrintItemLogo = (ImageView) convertView.findViewById(R.id.client_recommend_item_logo);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ClientRecommend cur = mArray.get(position);

        // The map is checked for null first, so an unknown uid takes the offline branch instead of
        // unboxing null.
        if (mStates.get(cur.getFromuid()) != null) {
            if (mStates.get(cur.getFromuid())) {
                holder.mTitle.setText(cur.getShowname() + mContext.getResources().getString(R.string.common_foot_print_online_state));
                holder.mCommonFootPrintItemLogo.setImageResource(R.drawable.comm_contact_normal_online);
            } else {
                holder.mTitle.setText(cur.getShowname() + mContext.getResources().getString(R.string.common_foot_print_default_state));
                holder.mCommonFootPrintItemLogo.setImageResource(R.drawable.comm_contact_normal_offline);
            }
        } else {
            holder.mTitle.setText(cur.getShowname() + mContext.getResources().getString(R.string.common_foot_print_default_state));
            holder.mCommonFootPrintItemLogo.setImageResource(R.drawable.comm_contact_normal_offline);
        }

        holder.mContent.setText(cur.getTitle());

        // The time is turned into a string and parsed back to a long before formatting; the number
        // passed to formatDate is the same value.
        String unFomateTime = String.valueOf(cur.getTime());
        String fomateTime = DateUtil.formatDate(Long.parseLong(unFomateTime));
        holder.mTime.setText(fomateTime);

        // Only an unread value of exactly 1 shows the new marker; 0, 2 or any other value hides
        // it.
        if (cur.getUnread() == 1) {
            holder.mNew.setVisibility(View.VISIBLE);
        } else {
            holder.mNew.setVisibility(View.GONE);
        }

        if (ClientRecommendActivity.mIsEdit) {
            holder.mDeleteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.mDeleteIcon.setVisibility(View.GONE);
        }

        // Only the row whose position equals the activity's stored position shows the delete
        // button. For example, a stored 3 shows it on the fourth row only, and a value that
        // matches no position hides it everywhere.
        if (ClientRecommendActivity.mItemPosition == position) {
            holder.mDeleteButton.setVisibility(View.VISIBLE);
        } else {
            holder.mDeleteButton.setVisibility(View.GONE);
        }

        // The tag is set after binding; this is what lets the else branch above find the holder
        // when the view is recycled.
        convertView.setTag(holder);
        return convertView;
    }

    private class Holder {
        private TextView mTitle;
        private TextView mContent;
        private TextView mTime;
        private ImageView mNew;
        private ImageView mCommonFootPrintItemLogo;
        private ImageView mDeleteIcon;
        private Button mDeleteButton;
    }
}
