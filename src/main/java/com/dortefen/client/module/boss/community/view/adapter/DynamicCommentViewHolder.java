/*
 * Binds one Comment in a post's comment list: author, content, time, an optional location line, up
 * to two reply previews with a total, a more button on the viewer's own comments, and a like
 * counter. The user-info area, the comment button, the reply area and the more button send their
 * taps to this holder as its View.OnClickListener. A like tap runs DoCommentPraiseTask. On success
 * the Comment is updated in place, and the counter is refreshed and animated only if this holder
 * still shows that comment. Reply author names are clickable spans that open the replier's
 * profile.
 */
package com.dortefen.client.module.boss.community.view.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.OnItemClickListener;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.module.boss.community.R;
import com.dortefen.client.module.boss.community.helper.ImagesHelper;
import com.dortefen.client.module.boss.community.task.DoCommentPraiseTask;
import com.dortefen.client.module.boss.community.utils.CommunityDataUtils;
import com.dortefen.client.module.boss.community.vo.Comment;
import com.dortefen.client.module.boss.community.vo.Reply;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class DynamicCommentViewHolder extends BaseViewHolder<Comment> implements View.OnClickListener {

    public static final String FORMAT_REPLY = "<font color=\"#4D6AA0\">%s：</font>%s";
    private final View topLine;
    private final View layoutUserInfo;
    private final SimpleDraweeView imgAvatar;
    private final TextView txtNameAndPosition;
    private final TextView txtCompany;
    private final View btnMore;
    private final TextView txtTime;
    private final TextView tvIpAddress;
    private final TextView txtCommentContent;
    private final View btnDoComment;
    private final TextView txtLove;
    private final View layoutReply;
    private final TextView txtReply0;
    private final TextView txtReply1;
    private final TextView txtShowAllReply;
    /**
     * One task per holder, reused for every like tap. setData loads the comment's ids before each
     * run.
     */
    private final DoCommentPraiseTask praiseTask;

    public DynamicCommentViewHolder(View itemView, OnItemClickListener<Comment> onItemClickListener) {
        super(itemView, onItemClickListener);
        topLine = itemView.findViewById(R.id.line_top);
        layoutUserInfo = itemView.findViewById(R.id.layout_user_info);
        layoutUserInfo.setOnClickListener(this);
        imgAvatar = (SimpleDraweeView) itemView.findViewById(R.id.img_thumb);
        txtNameAndPosition = (TextView) itemView.findViewById(R.id.txt_name_and_position);
        txtCompany = (TextView) itemView.findViewById(R.id.txt_company);
        btnMore = itemView.findViewById(R.id.img_more);
        txtTime = (TextView) itemView.findViewById(R.id.txt_comment_time);
        tvIpAddress = itemView.findViewById(R.id.tv_ip_address);
        // The layout's other time view is hidden, because this holder shows the comment time in
        // txtTime.
        TextView txtTime1 = (TextView) itemView.findViewById(R.id.txt_time);
        txtTime1.setVisibility(View.GONE);
        txtCommentContent = (TextView) itemView.findViewById(R.id.txt_comment_content);
        btnDoComment = itemView.findViewById(R.id.txt_do_comment);
        btnDoComment.setOnClickListener(this);
        praiseTask = new DoCommentPraiseTask();
        txtLove = (TextView) itemView.findViewById(R.id.txt_love);
        txtLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // data is the comment bound at tap time. A comment that is already liked ignores
                // further taps.
                if (data.isPraise()) {
                    return;
                }
                // The comment is captured at tap time. If the holder is rebound before the reply
                // arrives, the like still counts on the original comment, but the views are left
                // alone because comment no longer equals data. For example, a comment with 4 likes
                // becomes 5, and only its own row shows that.
                final Comment comment = data;
                praiseTask.setData(comment.infoid, comment.comid);
                praiseTask.exeForObservable()
                        .subscribe(new SimpleSubscriber<String>() {
                            @Override
                            public void onError(Throwable e) {
                                ErrorResultHelper.showErrorMsg(e);
                            }

                            @Override
                            public void onNext(String s) {
                                comment.ispraise = 1;
                                comment.praisenum += 1;
                                if (comment == data) {
                                    updateLove();
                                    animationScale(txtLove);
                                }
                            }
                        });
                // Traced on every tap that passes the liked check, before the request finishes.
                ZCMTrace.trace(pageInfo(), "zcm_cmt_like_index");
            }
        });
        layoutReply = itemView.findViewById(R.id.layout_subcomment);
        layoutReply.setOnClickListener(this);
        txtReply0 = (TextView) itemView.findViewById(R.id.txt_subcomment_0);
        txtReply1 = (TextView) itemView.findViewById(R.id.txt_subcomment_1);
        txtShowAllReply = (TextView) itemView.findViewById(R.id.txt_show_all_subcomment);
    }


    @Override
    public void onBind(Comment data, int position) {
        super.onBind(data, position);
        ImagesHelper.setImageURI(imgAvatar, data.uicon);
        txtNameAndPosition.setText(CommunityDataUtils.getUserNamAndIdentify(data.uname, data.identify));
        txtCommentContent.setText(data.content);
        txtCompany.setText(data.company);
        txtTime.setText(CommunityDataUtils.dateFormat(data.time));
        // A null or empty location hides the line, so a recycled row does not show the previous
        // comment's location.
        if (TextUtils.isEmpty(data.ipAddress)) {
            tvIpAddress.setVisibility(View.GONE);
        } else {
            tvIpAddress.setText(String.format("发布于\t%s", data.ipAddress));
            tvIpAddress.setVisibility(View.VISIBLE);
        }
        onBindReply(data.replylist, data.replycount);
        // The more button appears only on the viewer's own comments. On others its listener is
        // cleared, so a recycled row cannot open the menu.
        if (data.isMe()) {
            btnMore.setVisibility(View.VISIBLE);
            btnMore.setOnClickListener(this);
        } else {
            btnMore.setVisibility(View.GONE);
            btnMore.setOnClickListener(null);
        }
        updateLove();
    }

    /**
     * justCount counts the replies actually delivered, while replycount is the server total. For
     * example, 2 replies with replycount 5 show both previews and the total label. A replycount of
     * 2 hides the total label, and a replycount of 0 hides the whole reply area even if the list
     * has items.
     */
    private void onBindReply(List<Reply> list, int replycount) {
        int justCount = list == null ? 0 : list.size();
        if (justCount > 0) {
            updateReplyText(list.get(0), txtReply0);
            txtReply0.setVisibility(View.VISIBLE);
            if (justCount > 1) {
                updateReplyText(list.get(1), txtReply1);
                txtReply1.setVisibility(View.VISIBLE);
            } else {
                txtReply1.setVisibility(View.GONE);
            }
        } else {
            txtReply0.setVisibility(View.GONE);
            txtReply1.setVisibility(View.GONE);
        }
        txtShowAllReply.setText(String.format("共%d条回复", replycount));
        txtShowAllReply.setVisibility(replycount > 2 ? View.VISIBLE : View.GONE);
        layoutReply.setVisibility(replycount > 0 ? View.VISIBLE : View.GONE);
    }

    private void updateReplyText(Reply reply, TextView txtReply) {
        String formatName = CommunityDataUtils.getUserNamAndIdentify(reply.uname, reply.identify) + "：";
        SpannableString stringSpan = new SpannableString(formatName);
        // The span covers only the name and its colon. Its exclusive end keeps the appended
        // content outside it, so only the name can be tapped.
        stringSpan.setSpan(new CustomizedClickableSpan(txtReply, reply), 0, formatName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txtReply.setText(stringSpan);
        txtReply.append(reply.content);
        // Without LinkMovementMethod, taps are not delivered to the ClickableSpan.
        txtReply.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Reads the currently bound data, so it is called both at the end of onBind and after a like
     * succeeds. The icon shows the liked state only when ispraise is exactly 1.
     */
    void updateLove() {
        txtLove.setText(CommunityDataUtils.countFormat(data.praisenum, ""));
        int imgId = data.ispraise == 1 ? R.drawable.community_ic_loved : R.drawable.community_ic_love;
        txtLove.setCompoundDrawablesWithIntrinsicBounds(imgId, 0, 0, 0);
    }

    private static class CustomizedClickableSpan extends ClickableSpan {
        TextView txtReply;
        Reply reply;

        public CustomizedClickableSpan(TextView txtReply, Reply reply) {
            this.txtReply = txtReply;
            this.reply = reply;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the color is set. Skipping super leaves out the default link color and
            // underline.
            ds.setColor(Color.parseColor("#4D6AA0"));
        }

        @Override
        public void onClick(View widget) {
            WmdaAgent.onViewClick(widget);
            // Opens the replier's profile through FeedViewHolder.showUserByUid and passes whether
            // the reply is the viewer's own.
            FeedViewHolder.showUserByUid(txtReply.getContext(), reply.uid, reply.isMe());
        }
    }

    /**
     * Scales both axes together to 1.3, back to 1, down to 0.8 and back to 1 over 300 ms. It ends
     * at 1.0, so the view returns to its normal size.
     */
    private void animationScale(View view) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "ScaleX", 1.0f, 1.3f, 1.0f, 0.8f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "ScaleY", 1.0f, 1.3f, 1.0f, 0.8f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

}
