/*
 * Renders a stored TalkingMessage as a left-side job card in the chat list and handles its send
 * button. create inflates the layout and caches its five TextViews in a TalkingItemViewHolder,
 * which it sets as the view's tag. bindView parses the message's JSON text again on every bind to
 * fill in the title, date, details and company, and it enables or disables the button according to
 * isSend. A click marks the message as sent in memory, redraws the page, sends the post by id if
 * there is one, and rewrites the matching stored messages so that the sent state survives a
 * reload.
 */
package com.dortefen.bangjob.common.im.msg.talking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.impl.ChatPage;
import com.dortefen.bangjob.common.im.impl.ItemViewGeneator;
import com.dortefen.bangjob.common.im.msg.LocMsgEntity;
import com.dortefen.bangjob.common.model.orm.PBMessage;
import com.dortefen.bangjob.common.model.vo.JobTalkAboutResultVO;
import com.dortefen.bangjob.common.rx.db.AccesserFactory;
import com.dortefen.bangjob.common.rx.db.PBMessageAccesser;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.task.job.GetPostInfoAndSend;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.hotfix.Hack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TalkingItemViewGen implements ItemViewGeneator<TalkingMessage, TalkingItemViewHolder> {

    public TalkingItemViewGen() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public View create(Context cxt, LayoutInflater inflater, TalkingMessage message) {
        ReportHelper.report("afb229a3ab71f018ff8b15ec8b474db3");
        // Inflating with a null parent means the view is not attached here and the root's layout
        // params from the XML are not applied by inflate.
        View convertView = inflater.inflate(R.layout.common_chat_left_job_talk_about_message, null);
        TalkingItemViewHolder jobTalkAboutMessageHolder = new TalkingItemViewHolder();
        jobTalkAboutMessageHolder.titleText = (TextView) convertView
                .findViewById(R.id.common_chat_message_list_job_talk_about_title);
        jobTalkAboutMessageHolder.timeText = (TextView) convertView
                .findViewById(R.id.common_chat_message_list_job_talk_about_time);
        jobTalkAboutMessageHolder.infoText = (TextView) convertView
                .findViewById(R.id.common_chat_message_list_job_talk_about_info);
        jobTalkAboutMessageHolder.nameText = (TextView) convertView
                .findViewById(R.id.common_chat_message_list_job_talk_about_name);
        jobTalkAboutMessageHolder.replyButton = (TextView) convertView
                .findViewById(R.id.common_chat_message_list_job_talk_about_reply_button);
        // Stored as the view's tag so that the holder can be fetched again when the view is
        // reused.
        convertView.setTag(jobTalkAboutMessageHolder);
        return convertView;
    }

    @Override
    public void bindView(final ChatPage chatPage, TalkingItemViewHolder holder,
                         final TalkingMessage data) {
        ReportHelper.report("37067903d839ec7c9712b7ca56c20d3b");
        Gson gson = new Gson();
        // If the JSON has no result, every view and the button's listener are left as they were.
        JobTalkAboutResultVO jobTalkAboutResultVO = gson.fromJson(data.getJsonText(), JobTalkAboutResultVO.class);
        if (jobTalkAboutResultVO != null && jobTalkAboutResultVO.getResult() != null) {
            // updatetime is taken as epoch milliseconds by Date and shown in yyyy-MM-dd form in
            // the device locale.
            Date date = new Date(jobTalkAboutResultVO.getResult().getUpdatetime());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.getDefault());
            holder.timeText.setText(simpleDateFormat.format(date));

            holder.titleText.setText(jobTalkAboutResultVO.getResult().getJobtitle());

            // Produces "city/type/years/salary", so values A, B, C and D give "A/B/C/D"; a null
            // part shows as the text "null".
            holder.infoText.setText(jobTalkAboutResultVO.getResult().getCityname() + "/"
                    + jobTalkAboutResultVO.getResult().getJobtype() + "/"
                    + jobTalkAboutResultVO.getResult().getYears() + "/"
                    + jobTalkAboutResultVO.getResult().getSal());

            holder.nameText.setText(jobTalkAboutResultVO.getResult().getCompanyname());

            // isSend comes from TalkingLMD's reading of "btntext", or from an earlier click on
            // this same message object.
            if (data.isSend()) {
                holder.replyButton.setEnabled(false);
                holder.replyButton.setText("已发送");
            } else {
                holder.replyButton.setEnabled(true);
                holder.replyButton.setText("发送职位");
            }

            // A new listener is set on each bind and captures this bind's message, so a reused
            // view acts on the message it currently shows.
            holder.replyButton.setOnClickListener(new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onClick(View v) {
                    ReportHelper.report("d690d27f96ba50a203360dc6500c9fcb", v);
                    jobTalkAboutChangeToIsSend(chatPage, data);
                }
            });
        }
    }

    @Override
    public int getViewType(TalkingMessage message) {
        ReportHelper.report("5efad1596dee2c09115cf879bd5b152a");
        // Every talking card reports the same view type, 11, so all of them share one layout.
        return 11;
    }

    /**
     * The in-memory flag and the redraw give immediate feedback. The post is sent only if postID
     * is non-empty, while the database update runs either way.
     */
    private void jobTalkAboutChangeToIsSend(final ChatPage chatPage, TalkingMessage talkingMessage) {
        ReportHelper.report("8f511ea294adc79fa59068de80444ebc");
        // 在发送成功的带参数布局中 已发送状态保存到btntext和message.issend中
        talkingMessage.setSend(true);
        chatPage.reDrawPage();
        // 这里要发送职位信息
        String postID = talkingMessage.getPostID();
        if (!StringUtils.isNullOrEmpty(postID)) {
            // 发送消息
            new GetPostInfoAndSend(chatPage.getFriendInfo(), postID, "21").exeForObservable().subscribe(new SimpleSubscriber());
        }

        // 改变db中的数据
        PBMessageAccesser pbMsgAccesser = AccesserFactory.createAccesser(PBMessageAccesser.class);
        // This marks only the stored Talking message of the clicked card (same friend and infoId).
        // An empty "btntext" is what TalkingLMD reads back as "sent".
        List<PBMessage> pbMessageList = pbMsgAccesser.getMsgListByLMD(TalkingLMD.class);
        // Only stored messages whose sender is this page's friend are considered.
        long friendId = chatPage.getFriendInfo().getFriendUID();
        for (PBMessage pbMsg : pbMessageList) {
            if (pbMsg.getFromuid() == friendId) {
                LocMsgEntity locMsgEntity = LocMsgEntity.recover(pbMsg.getLocmsgdata());
                // Comparing string forms lets the long infoId match however the entity returns the
                // value, so 42 and "42" are equal. An entry without infoId gives "null" and is
                // skipped.
                if (!String.valueOf(talkingMessage.getInfoId()).equals(String.valueOf(locMsgEntity.get("infoId")))) {
                    continue;
                }
                locMsgEntity.put("btntext", "");
                pbMsg.setLocmsgdata(locMsgEntity.string());
                // Each matching row is written back on its own, so if several stored cards share
                // the friend and infoId, all of them are marked.
                pbMsgAccesser.updatePBMessage(pbMsg);
            }
        }
    }
}
