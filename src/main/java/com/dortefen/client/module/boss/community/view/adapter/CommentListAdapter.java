/*
 * Binds a list of InteractionComment items into rows built from community_recent_comment_item,
 * each showing an avatar, a name, the comment text, a formatted time and a label for the kind of
 * interaction. BaseListAdapter supplies the list and mInflater. onCreateViewHolder makes one
 * CommentViewHolder per row, and its onBind fills that row. Taps on the avatar and on the name
 * both go to one optional head listener, set through setHeadListener, together with the row
 * position and item.
 */
package com.dortefen.client.module.boss.community.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseListAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.OnItemClickListener;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.boss.community.R;
import com.dortefen.client.module.boss.community.utils.CommunityDataUtils;
import com.dortefen.client.module.boss.community.vo.InteractionComment;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class CommentListAdapter extends BaseListAdapter<InteractionComment> {

    /**
     * Shared by every row of this adapter and read when a tap happens, not when the row is bound,
     * so a listener set after rows are shown still receives their taps. While it is null, taps are
     * only passed to WmdaAgent.
     */
    private OnItemClickListener<InteractionComment> mHeadListener;

    public CommentListAdapter(PageInfo mPageInfo, Context mContext, List<InteractionComment> list) {
        super(mPageInfo, mContext, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params resolve against the
        // list while leaving the attaching to the list itself.
        View rootView = mInflater.inflate(R.layout.community_recent_comment_item, parent, false);
        return new CommentViewHolder(rootView);
    }

    public void setHeadListener(OnItemClickListener<InteractionComment> headListener) {
        mHeadListener = headListener;
    }

    class CommentViewHolder extends BaseViewHolder<InteractionComment> {
        private ImageView icon;
        private TextView time;
        private TextView title;
        private TextView detail;
        private TextView op;

        public CommentViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.comment_icon);
            time = (TextView) itemView.findViewById(R.id.comment_time);
            title = (TextView) itemView.findViewById(R.id.comment_title);
            detail = (TextView) itemView.findViewById(R.id.comment_detail);
            op = (TextView) itemView.findViewById(R.id.comment_op);
        }

        @Override
        public void onBind(final InteractionComment itemData, final int position) {
            // Listeners are replaced on every bind so that each closure captures this row's
            // current position and item. A recycled view would otherwise report the item it showed
            // before.
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (null != mHeadListener) {
                        mHeadListener.onItemClick(v, position, itemData);
                    }
                }
            });

            final String icomUrl = itemData.getUicon();
            // A null or empty URL clears the image with a null URI, so a recycled row does not
            // keep the previous user's avatar.
            if (!TextUtils.isEmpty(icomUrl)) {
                icon.setImageURI(Uri.parse(StringUtils.getSafeString(icomUrl)));
            } else {
                icon.setImageURI(null);
            }
            final String name = itemData.getUname();
            title.setText(StringUtils.getSafeString(name));
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (null != mHeadListener) {
                        mHeadListener.onItemClick(v, position, itemData);
                    }
                }
            });
            final String content = itemData.getContent();
            detail.setText(StringUtils.getSafeString(content));
            // The time comes as a numeric string. Null, non-numeric or out-of-range text makes
            // Long.parseLong throw, and the catch blanks the field. For example, "0" parses to 0
            // and is blanked by the > 0 check, and "abc" throws and is blanked by the catch.
            String timeStr = itemData.getTime();
            try {
                Long reqTime = Long.parseLong(timeStr);
                if (reqTime > 0) {
                    time.setText(CommunityDataUtils.dateFormat(reqTime));
                } else {
                    time.setText("");
                }
            } catch (Exception e) {
                time.setText("");
            }

            // Only the exact string "1" selects the reply label. Null, empty or any other value
            // falls back to the comment label, and calling equals on the literal avoids a
            // NullPointerException when comtype is null.
            String comtype = itemData.getComtype();
            if ("1".equals(comtype)) {
                op.setText(R.string.community_reply_my_dynamic);
            } else {
                op.setText(R.string.community_comment_my_dynamic);
            }
        }
    }

}
