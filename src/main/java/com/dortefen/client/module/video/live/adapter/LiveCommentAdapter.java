package com.dortefen.client.module.video.live.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.HeaderAndFooterRecyclerAdapter;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.video.live.R;
import com.dortefen.client.module.video.live.comment.CommentUtils;
import com.dortefen.client.module.video.live.vo.LiveCommentBean;

/**
 * 直播间评论列表，头部为公告
 */
public class LiveCommentAdapter extends HeaderAndFooterRecyclerAdapter<LiveCommentBean> {

    public LiveCommentAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
    }

    @Override
    public BaseViewHolder<LiveCommentBean> doCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(mInflater.inflate(R.layout.item_live_comment_view, parent, false));
    }

    class CommentViewHolder extends BaseViewHolder<LiveCommentBean> {
        private final IMTextView mTvComment;

        CommentViewHolder(View itemView) {
            super(itemView);
            mTvComment = itemView.findViewById(R.id.tv_comment);
        }

        @Override
        public void onBind(LiveCommentBean data, int position) {
            super.onBind(data, position);
            if (data == null) {
                return;
            }
            SpannableStringBuilder text = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(data.nickname)) {
                text.append(data.nickname).append("：");
                text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, CommentUtils.randomColor())),
                        0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (data.content != null) {
                text.append(data.content);
            }
            mTvComment.setText(text);
        }
    }
}
