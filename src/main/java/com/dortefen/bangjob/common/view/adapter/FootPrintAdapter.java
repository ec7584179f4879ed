/*
 * Binds ClientFootprint records to swipeable rows of a fixed layout. Each row shows the visitor's
 * name and avatar, whether the visit came from PC or mobile, visit and view counts, content text,
 * a time and an unread marker. Edit mode, and the row currently opened for deletion, are read from
 * static fields on FootprintActivity; the open row is shifted left to reveal its delete button.
 * The adapter is the click listener for every delete button and forwards each click to the
 * activity's itemClick, so it needs that activity as its context.
 */
package com.dortefen.bangjob.common.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.swipe.SwipeAdapter;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.orm.ClientFootprint;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.UnicodeDecoder;
import com.dortefen.bangjob.common.view.activity.FootprintActivity;
import com.dortefen.bangjob.job.utils.JobHeadUtils;

import java.util.ArrayList;
import java.util.Map;

public class FootPrintAdapter extends SwipeAdapter implements android.view.View.OnClickListener {

    private Context mContext;
    private ArrayList<ClientFootprint> mArray;
    private Map<Long, Boolean> mStates;

    public FootPrintAdapter(Context context, int res, ArrayList<ClientFootprint> array, Map<Long, Boolean> states) {
        mContext = context;
        mArray = array;
        mStates = states;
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
     * Swaps the list without notifying; the caller is responsible for refreshing the view.
     */
    public void setList(ArrayList<ClientFootprint> array) {
        mArray = array;
    }

    /**
     * Replaces the online-state map, also without triggering a refresh.
     */
    public void setList(Map<Long, Boolean> states) {
        mStates = states;
    }

    @SuppressLint({"InflateParams", "ViewHolder"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            // Holder lookups happen only when a row is first inflated; the tag set right after
            // lets recycled rows reuse them.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.common_foot_print_list_item, null);
            holder = new Holder();
            holder.mCommonFootPrintItemll = (IMLinearLayout) convertView.findViewById(R.id.common_foot_print_item_ll);
            holder.mTitle = (TextView) convertView.findViewById(R.id.common_foot_print_item_title);
            holder.mContent = (TextView) convertView.findViewById(R.id.common_foot_print_item_content);
            holder.mFootPrintFrom = (TextView) convertView.findViewById(R.id.common_foot_print_item_from);
            holder.mTime = (TextView) convertView.findViewById(R.id.common_foot_print_item_time);
            holder.mNew = (ImageView) convertView.findViewById(R.id.tab_unread_icon);
            holder.mDeleteIcon = (ImageView) convertView.findViewById(R.id.common_foot_print_list_item_delete_icon);
            holder.mCommonFootPrintItemLogo = (SimpleDraweeView) convertView.findViewById(R.id.common_foot_print_item_logo);
            holder.mCommFootPrintIV = (IMImageView) convertView.findViewById(R.id.mCommFootPrintIV);
            holder.mDeleteButton = (IMTextView) convertView.findViewById(R.id.common_foot_print_list_item_delete_bt);
            // One listener instance, the adapter itself, serves every row's delete button.
            holder.mDeleteButton.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ClientFootprint cfp = mArray.get(position);
        if (mStates.get(cfp.getFromuid()) != null) {
            if (mStates.get(cfp.getFromuid())) {
                holder.mTitle.setText(cfp.getShowname());
            } else {
                holder.mTitle.setText(cfp.getShowname());
            }
        } else {
            holder.mTitle.setText(cfp.getShowname());
        }

            // Sources "2" and "3" get the PC icon; a null, empty or other source gets the mobile
            // icon. The emptiness check runs first, so equals is never called on null.
            if (!StringUtils.isNullOrEmpty(cfp.getSource()) && (cfp.getSource().equals("2") ||
                                                                cfp.getSource().equals("3"))) {
            holder.mCommFootPrintIV.setBackgroundResource(R.drawable.footprint_pc);
        } else {
                holder.mCommFootPrintIV.setBackgroundResource(R.drawable.footprint_mobile);
        }
        // With a reserve3 value, the avatar is loaded from a URL built by JobHeadUtils; otherwise
        // a fixed local resource URI is used.
        if (!TextUtils.isEmpty(cfp.getReserve3())) {
            holder.mCommonFootPrintItemLogo.setImageURI(Uri.parse(JobHeadUtils.getNewIconUrl(cfp.getReserve3(), 3)));
        } else {
            holder.mCommonFootPrintItemLogo.setImageURI(Uri.parse("res://com.dortefen.bangjob/2130838341"));
        }
        String footprintVisitCount = mContext.getResources().getString(R.string.footprint_visit_count);
        // Each occurrence of "2" in the resource text is replaced by the visit count and each "5"
        // by the view count. The result is then parsed as HTML so its markup styles the text.
        footprintVisitCount = StringUtils.replaceEach(footprintVisitCount, new String[]{"2", "5"}, new String[]{cfp.getVisit(), cfp.getViews()});
        holder.mFootPrintFrom.setText(Html.fromHtml(footprintVisitCount));
        // reserve2 is passed through UnicodeDecoder before being appended to the default content
        // prefix.
        holder.mContent.setText(mContext.getResources().getString(R.string.common_foot_print_default_content) + UnicodeDecoder.getUtf8String(cfp.getReserve2()));
        String unFomateTime = String.valueOf(cfp.getTime());
        String fomateTime = DateUtil.formatConversationDate(Long.parseLong(unFomateTime));
        holder.mTime.setText(fomateTime);

        // Only an unread value of exactly 1 shows the marker; any other value hides it.
        if (cfp.getUnread() == 1) {
            holder.mNew.setVisibility(View.VISIBLE);
        } else {
            holder.mNew.setVisibility(View.GONE);
        }

        if (FootprintActivity.mIsEdit) {
            holder.mDeleteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.mDeleteIcon.setVisibility(View.GONE);
        }

        // The row matching the activity's stored position is the open one. Its delete button
        // shows, its content is pulled 100 pixels left by a negative margin, and the unread marker
        // becomes INVISIBLE so it keeps its space. All other rows get a zero margin and a hidden
        // button, which resets a recycled view that was open before.
        if (FootprintActivity.mItemPosition == position) {
            holder.mDeleteButton.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(-100, 0, 0, 0);
            holder.mCommonFootPrintItemll.setLayoutParams(params);
            holder.mNew.setVisibility(View.INVISIBLE);
            convertView.invalidate();
        } else {
            holder.mDeleteButton.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            holder.mCommonFootPrintItemll.setLayoutParams(params);
            convertView.invalidate();
        }

        convertView.setTag(holder);
        return convertView;
    }

    @Override
    public void onClick(View view) {
        // Only the delete button id is handled, and the context must be a FootprintActivity, or
        // the cast throws ClassCastException.
        switch (view.getId()) {
        case R.id.common_foot_print_list_item_delete_bt:
            ((FootprintActivity) mContext).itemClick();
            break;
        }
    }

    private class Holder {
        private IMLinearLayout mCommonFootPrintItemll;
        private TextView mTitle;
        private TextView mContent;
        private TextView mTime;
        private ImageView mNew;
        private SimpleDraweeView mCommonFootPrintItemLogo;
        private TextView mFootPrintFrom;
        private ImageView mDeleteIcon;
        private IMImageView mCommFootPrintIV;
        private IMTextView mDeleteButton;
    }

    /**
     * Callback shape with a single no-argument itemClick, matching the method that onClick invokes
     * on FootprintActivity.
     */
    public interface IItemClick {
        void itemClick();
    }
}
