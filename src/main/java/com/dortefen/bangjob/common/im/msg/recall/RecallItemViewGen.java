/*
 * Builds and binds the chat row for a recalled message, and can turn the recall notice into text
 * with a tappable re-edit link. create inflates the layout, keeps the time and content views in a
 * holder, and enables link handling so spans in the content can be tapped. bindView stores the
 * page and records a trace. It then rebuilds the notice text through editModifyMsg and restarts a
 * countdown for whatever is left of a four-minute window since the original message's update time.
 * Finally it shows the resulting spannable. The shared mChatPage field is written in bindView and
 * read when the clickable span is built, so it must be set first.
 */
package com.dortefen.bangjob.common.im.msg.recall;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.gmacs.msg.data.IMModifyMsg;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.bangjob.common.im.utils.IMTrace;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.ref.WeakReference;

/**
 * Desc:   重新编辑消息
 */
public class RecallItemViewGen implements ItemViewGeneator<RecallEditMessage,RecallViewHolder> {

    /**
     * Holds the page from the most recent bindView; every ClickSpan created afterwards points at
     * it.
     */
    private ChatPage mChatPage;

    @Override
    public View create(PageInfo pageInfo, Context context, LayoutInflater inflater, ViewGroup parentView, RecallEditMessage message) {
        View root = inflater.inflate(R.layout.layout_im_recall_msg, parentView, false);
        RecallViewHolder holder = new RecallViewHolder();
        holder.timeText = (TextView) root.findViewById(R.id.common_chat_message_list_time_text);
        holder.textMessageText = (IMTextView) root.findViewById(R.id.tv_content);
        // Without LinkMovementMethod the ClickSpan is drawn but never receives taps.
        holder.textMessageText.setMovementMethod(LinkMovementMethod.getInstance());
        root.setTag(holder);
        return root;
    }

    /**
     * 绑定到指定视图
     */
    @Override
    public void bindView(ChatPage page, final RecallViewHolder holder, RecallEditMessage message) {
        // Must be assigned before editModifyMsg, because extractRevokeMessage passes mChatPage
        // into the new ClickSpan.
        mChatPage = page;
        IMTrace.trace(page.getPageInfo(), "zcm_chat_message_revoke_reedit_tip_show");
        //编辑视图
        editModifyMsg(message);
        long currrentMills = DateUtil.getNowMills();
        // 4*60*1000 is 240000 ms minus the time elapsed since mMsgUpdateTime; e.g. 60000 ms
        // elapsed leaves 180000 ms, while more than four minutes elapsed gives a non-positive
        // value and no timer.
        long remainingTime = 4*60*1000 - (currrentMills - message.getOriMsg().mMsgUpdateTime);
        // Holders are reused across messages, so any timer started for a previous message is
        // cancelled before a new one may start.
        if(holder.mRecallCountDownTimer != null){
            holder.mRecallCountDownTimer.cancel();
        }
        if (remainingTime > 0) {
            // Both the total duration and the interval are remainingTime.
            holder.mRecallCountDownTimer = new RecallViewHolder.RecallCountDownTimer(remainingTime, remainingTime);
            holder.mRecallCountDownTimer.setHolderWeakReference(holder,message);
            holder.mRecallCountDownTimer.start();
        }
        // When the message has no IMModifyMsg, editModifyMsg returns early and whatever spannable
        // the message already had is shown.
        holder.textMessageText.setText(message.getSpannableString());
    }

    /**
     * Rewrites the notice with the sender's pronoun and may append a clickable "重新编辑"; the result
     * is saved on both the IMModifyMsg and the message.
     */
    private void editModifyMsg(RecallEditMessage message) {
        if (message.getIMModifyMsg() == null) {
            return;
        }
        IMModifyMsg modifyMsg = message.getIMModifyMsg();
        // The recalling party is shown as "您" when the original message was sent by this user,
        // otherwise as "对方".
        String replace = message.getOriMsg().isSentBySelf ? "您" : "对方";
        String revokeContent = modifyMsg.getPlainText();
        if (!TextUtils.isEmpty(revokeContent) && modifyMsg.canReplaceName()) {
            // Only the marked range is swapped, not other occurrences of the same substring.
            String raw = revokeContent.substring(modifyMsg.replaceStart, modifyMsg.replaceEnd);
            // E.g. "XY撤回一条消息" with replaceStart 0 and replaceEnd 2 becomes "您撤回一条消息", and the next
            // step makes it "您撤回了一条消息".
            revokeContent = revokeContent.substring(0, modifyMsg.replaceStart) + replace + revokeContent.substring(modifyMsg.replaceEnd);
            // The "了" insertion happens only when the name range was replaced.
            if (revokeContent.contains("撤回一条")) {
                revokeContent = revokeContent.replace("撤回一条", "撤回了一条");
            }
        }
        // A fresh builder on each bind keeps repeated binds from stacking more " 重新编辑" suffixes
        // onto the same message.
        modifyMsg.spannableString = new SpannableStringBuilder(revokeContent);
        //设置未编辑前的值
        message.setWithNoEditText(revokeContent);
        //显示编辑状态
        if (message.showReEditStatus()) {
            // The space separates the notice from the link; if replacedMessageText is empty, the
            // link is skipped but the space remains.
            modifyMsg.spannableString.append(" ");
            extractRevokeMessage(modifyMsg.spannableString, "重新编辑", modifyMsg.replacedMessageText);
        }
        message.setSpannableString(modifyMsg.spannableString);
    }

    /**
     * 生成可以点击的文字
     */
    private void extractRevokeMessage(SpannableStringBuilder sb, String clickText, final CharSequence oldData) {
        // Nothing is appended when there is no original text to restore or the notice is empty.
        if (oldData == null || oldData.length() == 0 || sb == null || sb.length() == 0) {
            return;
        }
        // The span covers only the appended clickText; e.g. a 10-char notice plus the 4-char
        // "重新编辑" gives span [10, 14).
        int spanStart = sb.length();
        if (!TextUtils.isEmpty(clickText)) {
            sb.append(clickText);
        }
        int spanEnd = sb.length();
        // EXCLUSIVE_EXCLUSIVE stops text appended later from joining the clickable range.
        sb.setSpan(new ClickSpan(oldData, mChatPage), spanStart,
                spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    @Override
    public int getViewType(RecallEditMessage message) {
        // Every recall message returns the same type, so all recall rows share one recycled
        // layout.
        return 41;
    }

    /**
     * Keeps the page in a WeakReference so the spannable stored on the message does not keep the
     * page reachable.
     */
    private static class ClickSpan extends ClickableSpan {

        WeakReference<ChatPage> listenerWeakReference;
        CharSequence oldData;

        ClickSpan(CharSequence oldData, ChatPage listener) {
            listenerWeakReference = new WeakReference<ChatPage>(listener);
            this.oldData = oldData;
        }

        @Override
        public void onClick(View view) {
            WmdaAgent.onViewClick(view);
            ChatPage page = listenerWeakReference.get();
            // If the page has been garbage-collected, the tap does nothing beyond the click
            // report.
            if (page != null) {
                page.reEditMsg(oldData.toString());
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Fixed link colour with no underline, replacing ClickableSpan's default link styling.
            ds.setColor(Color.parseColor("#09D57E"));
            ds.setUnderlineText(false); // 去掉下划线
        }
    }

}
