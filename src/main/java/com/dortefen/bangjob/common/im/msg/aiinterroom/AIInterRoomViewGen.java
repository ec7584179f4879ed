/*
 * Turns an AI interview room message into one of two card layouts and binds it. create inflates
 * the grey or standard layout depending on reportCardGray and records the page info. bindView
 * parses the message's JSON content into a ContentVo, fills the matching holder fields, wires the
 * card click and up to two action buttons, and logs show and click trace events. create must run
 * before any bindView or click, since the click and button traces read the page info it stores.
 */
package com.dortefen.bangjob.common.im.msg.aiinterroom;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.bangjob.common.im.msg.ItemViewType;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.hrg.utils.CollectionUtil;
import com.dortefen.hrg.zpwidgets.ShapeConstraintLayout;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.jobb.information.interview.utils.TextViewUtil;
import com.dortefen.jobb.information.interview.utils.ZpbAiHtmlUtils;
import com.dortefen.jobb.information.interview.view.helper.AIVideoPlayerHelper;
import com.dortefen.jobb.information.interview.view.widget.TopOffsetImageSpan;

import java.util.HashMap;

public class AIInterRoomViewGen implements ItemViewGeneator<AIInterRoomMessage, AIInterRoomViewHolder> {

    /**
     * Page info from the latest create call, shared by every row this generator binds; click and
     * button traces read it, while the card show trace uses the chat page's own info.
     */
    private PageInfo mPageInfo;

    @Override
    public View create(PageInfo pageInfo, Context context, LayoutInflater inflater,
                       ViewGroup parent, AIInterRoomMessage entity) {
        AIInterRoomViewHolder viewHolder = new AIInterRoomViewHolder();
        View itemView;
        // The grey branch fills only the NewReport fields and the standard branch only the plain
        // ones; the other set stays null, which bindView uses to detect a holder from the wrong
        // layout.
        if (isGreyCard(entity)) {
            itemView = inflater.inflate(R.layout.item_ai_inter_room_new_card_list_layout, parent, false);
            viewHolder.timeText = (IMTextView) itemView.findViewById(R.id.common_chat_message_list_time_text);
            viewHolder.messageItemBackground = (ShapeConstraintLayout) itemView.findViewById(R.id.message_item_background);

            viewHolder.tvNewReportTitle = (TextView) itemView.findViewById(R.id.tv_new_report_title);
            viewHolder.ivNewReportIcon = (SimpleDraweeView) itemView.findViewById(R.id.iv_new_report_icon);
            viewHolder.rlMatchingRatio = (ConstraintLayout) itemView.findViewById(R.id.rl_matching_ratio);
            viewHolder.tvNewReportMatchingRatio = (TextView) itemView.findViewById(R.id.tv_new_report_matching_ratio);
            viewHolder.tvNewReportVideoDuration = (TextView) itemView.findViewById(R.id.tv_new_report_video_duration);
            viewHolder.tvNewReportPosition = (TextView) itemView.findViewById(R.id.tv_new_report_position);
            viewHolder.tvNewReportExperience = (TextView) itemView.findViewById(R.id.tv_new_report_experience);
            viewHolder.tvNewReportReportSugg = (TextView) itemView.findViewById(R.id.tv_new_report_report_sugg);
            viewHolder.stvNewReportBtnFirst = (ShapeTextView) itemView.findViewById(R.id.stv_new_report_btn_first);
            viewHolder.stvNewReportBtnSecond = (ShapeTextView) itemView.findViewById(R.id.stv_new_report_btn_second);
        }
        else {
            itemView = inflater.inflate(R.layout.item_ai_inter_room_card_list_layout, parent, false);
            viewHolder.timeText = (TextView) itemView.findViewById(R.id.common_chat_message_list_time_text);
            viewHolder.messageItemBackground = (ShapeConstraintLayout) itemView.findViewById(R.id.message_item_background);
            viewHolder.tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            viewHolder.ivIcon = (SimpleDraweeView) itemView.findViewById(R.id.iv_icon);
            viewHolder.tvName = (TextView) itemView.findViewById(R.id.tv_name);
            viewHolder.tvExperience = (TextView) itemView.findViewById(R.id.tv_experience);
            viewHolder.tvPosition = (TextView) itemView.findViewById(R.id.tv_position);
            viewHolder.ivStatus = (ImageView) itemView.findViewById(R.id.iv_status);
            viewHolder.stvBtnFirst = (ShapeTextView) itemView.findViewById(R.id.stv_btn_first);
            viewHolder.stvBtnSecond = (ShapeTextView) itemView.findViewById(R.id.stv_btn_second);
        }
        mPageInfo = pageInfo;
        itemView.setTag(viewHolder);
        return itemView;
    }

    @Override
    public void bindView(ChatPage chatPage, AIInterRoomViewHolder viewHolder, AIInterRoomMessage entity) {

        String content = entity.getContent();
        String dynamicAction = entity.getDynamicAction();

        // If parsing gives null, the row stays as it was and no show trace is logged.
        ContentVo contentVo = JsonUtils.getDataFromJson(content, ContentVo.class);
        if (contentVo == null) return;

        // Logged on every bind, so a row scrolled back into view logs again; the payload is, for a
        // grey card, the JSON object with cardgrey "1".
        ZCMTrace.trace(chatPage.getPageInfo(), "zpb_imcard_aiInterview_show", traceGreyValue(entity));
        if (isGreyCard(entity)) {
            // ivNewReportIcon is assigned only when create took the grey branch, so null here
            // means the holder came from the standard layout and binding stops.
            if (viewHolder.ivNewReportIcon == null) return;

            // An empty image url uses INVISIBLE, so the icon keeps its space in the layout instead
            // of collapsing.
            if (!TextUtils.isEmpty(contentVo.imageUrl)) {
                viewHolder.ivNewReportIcon.setVisibility(View.VISIBLE);
                viewHolder.ivNewReportIcon.setImageURI(contentVo.imageUrl);
            }
            else {
                viewHolder.ivNewReportIcon.setVisibility(View.INVISIBLE);
            }

            // The card title is written only when present; otherwise the text already in the view
            // is kept.
            if (!TextUtils.isEmpty(entity.cardTitle) && viewHolder.tvNewReportTitle != null) {
                viewHolder.tvNewReportTitle.setText(entity.cardTitle);
            }

            TextViewUtil.setTextVisible(viewHolder.tvNewReportVideoDuration, contentVo.videoDuration);

            if (viewHolder.rlMatchingRatio != null) {
                // An empty match value hides the whole ratio block; otherwise a percent sign is
                // appended, so "85" shows as "85%".
                if (TextUtils.isEmpty(contentVo.reportMatch)) {
                    viewHolder.rlMatchingRatio.setVisibility(View.GONE);
                }
                else {
                    viewHolder.rlMatchingRatio.setVisibility(View.VISIBLE);
                    viewHolder.tvNewReportMatchingRatio.setText(String.format("%s%%", contentVo.reportMatch));
                }
            }
            TextViewUtil.setTextVisible(viewHolder.tvNewReportPosition, contentVo.bottomText);
            TextViewUtil.setTextVisible(viewHolder.tvNewReportExperience, contentVo.subTitle);

            if (viewHolder.tvNewReportReportSugg != null) {
                // An empty status becomes "0" on this parsed object, so the button traces below
                // also report airesult "0" rather than an empty or null value.
                if (TextUtils.isEmpty(contentVo.status)) {
                    contentVo.status = "0";
                }
                int resultIcRes;
                // Statuses "1" and "2" prefix the opinion with the arrow icon; "0" and any unknown
                // value get no icon.
                switch (contentVo.status) {
                    case "0":
                        resultIcRes = 0;
                        break;
                    // 通过报告
                    case "1":
                        resultIcRes = R.drawable.icon_ai_interview_card_pass_arrow;
                        break;
                    // 不通过报告
                    case "2":
                        resultIcRes = R.drawable.icon_ai_interview_card_pass_arrow;
                        break;
                    default:
                        resultIcRes = 0;
                }
                if (!TextUtils.isEmpty(contentVo.reportOpinion)) {
                    viewHolder.tvNewReportReportSugg.setVisibility(View.VISIBLE);

                    // With an icon the opinion is shown as plain text behind an image span;
                    // without one it is rendered as HTML.
                    if (resultIcRes != 0) {
                        Drawable drawable = ContextCompat.getDrawable(chatPage.context(), resultIcRes);
                        Paint.FontMetrics fontMetrics = viewHolder.tvNewReportReportSugg.getPaint().getFontMetrics();
                        // The icon is scaled to the smaller of the text line height and its own
                        // height, keeping its aspect ratio: a 48x32 drawable with a 20px line
                        // becomes 30x20, while a 16px-high drawable keeps its own size.
                        int size = Math.min((int) (fontMetrics.descent - fontMetrics.ascent), drawable.getIntrinsicHeight());
                        drawable.setBounds(0, 0,
                                (drawable.getIntrinsicWidth() * size) / drawable.getIntrinsicHeight(), size);
                        TopOffsetImageSpan imageSpan = new TopOffsetImageSpan(drawable, ScreenUtils.dp2px(1.0f));
                        // The two leading spaces give the image span a character to replace at
                        // index 0 and leave one space between icon and opinion.
                        SpannableString spannableString =  new SpannableString( "  " + contentVo.reportOpinion);
                        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        viewHolder.tvNewReportReportSugg.setText(spannableString, TextView.BufferType.SPANNABLE);
                    }
                    else {
                        viewHolder.tvNewReportReportSugg.setText(ZpbAiHtmlUtils.fromHtml(contentVo.reportOpinion));
                    }
                }
                else {
                    viewHolder.tvNewReportReportSugg.setVisibility(View.GONE);
                }
            }

            // Tapping the card opens the AI video player for the delivery id when there is no
            // dynamic action; otherwise it hands the action to the chat page and ignores the
            // callback result.
            viewHolder.messageItemBackground.setOnClickListener((v) -> {
                ZCMTrace.trace(mPageInfo, "zpb_imcard_aiInterview_click", traceGreyValue(entity).toString());
                if (TextUtils.isEmpty(dynamicAction)) {
                    AIVideoPlayerHelper.AIVideoPlayOptions playerOptions =
                            new AIVideoPlayerHelper.AIVideoPlayOptions(false, false);
                    AIVideoPlayerHelper.startAIVideoPlayHelper(chatPage.context(), entity.getDeliverid(), playerOptions);
                } else {
                    chatPage.requestDynamicSuitAction(dynamicAction, (isOk) -> {
                    });
                }
            });

            // With no button list, both buttons are hidden.
            if (CollectionUtil.isEmpty(contentVo.buttonList)) {
                viewHolder.stvNewReportBtnFirst.setVisibility(View.GONE);
                viewHolder.stvNewReportBtnSecond.setVisibility(View.GONE);
                return;
            }
            // Only the first two entries of buttonList are used, and the second button shows only
            // when there are at least two.
            int btnCount = contentVo.buttonList.size();
            viewHolder.stvNewReportBtnFirst.setVisibility(View.VISIBLE);
            viewHolder.stvNewReportBtnSecond.setVisibility(btnCount > 1 ? View.VISIBLE : View.GONE);

            ContentVo.BottomBtnBean firstBtnBean = contentVo.buttonList.get(0);
            // A null first entry stops binding here, before any button text or listener is set.
            if (firstBtnBean == null) return;
            viewHolder.stvNewReportBtnFirst.setText(firstBtnBean.btnStr);
            // Button show traces fire on every bind, carrying airesult, bizid, cardgrey and
            // deliverid as one JSON string.
            ZCMTrace.trace(mPageInfo, "zp_b_imcard_aiinterview_item_show",
                    generateBtnTraceHashMap(entity, contentVo, firstBtnBean.bizId, entity.getDeliverid()));
            viewHolder.stvNewReportBtnFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZCMTrace.trace(mPageInfo, "zp_b_imcard_aiinterview_item_click",
                            generateBtnTraceHashMap(entity, contentVo, firstBtnBean.bizId, entity.getDeliverid()));
                    // The button's dynamicAction object is serialized back to JSON before being
                    // handed to the chat page.
                    chatPage.requestDynamicAction(JsonUtils.toJson(firstBtnBean.dynamicAction));
                }
            });
            if (btnCount > 1) {
                ContentVo.BottomBtnBean secondBtnBean = contentVo.buttonList.get(1);
                if (secondBtnBean == null) return;
                ZCMTrace.trace(mPageInfo, "zp_b_imcard_aiinterview_item_show",
                        generateBtnTraceHashMap(entity, contentVo, secondBtnBean.bizId, entity.getDeliverid()));
                viewHolder.stvNewReportBtnSecond.setText(secondBtnBean.btnStr);
                viewHolder.stvNewReportBtnSecond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZCMTrace.trace(mPageInfo, "zp_b_imcard_aiinterview_item_click",
                                generateBtnTraceHashMap(entity, contentVo, secondBtnBean.bizId, entity.getDeliverid()));
                        chatPage.requestDynamicAction(JsonUtils.toJson(secondBtnBean.dynamicAction));
                    }
                });
            }
            // Grey cards end here, so the standard-layout code below never touches fields that are
            // null in a grey holder.
            return;
        }

        // Mirrors the grey branch check: ivIcon is null in holders built from the grey layout.
        if (viewHolder.ivIcon == null) return;

        if (!TextUtils.isEmpty(contentVo.imageUrl)) {
            viewHolder.ivIcon.setVisibility(View.VISIBLE);
            viewHolder.ivIcon.setImageURI(contentVo.imageUrl);
        } else {
            viewHolder.ivIcon.setVisibility(View.INVISIBLE);
        }
        // Unlike the grey branch, these texts are set directly, even when the values are empty.
        viewHolder.tvName.setText(contentVo.title);
        viewHolder.tvExperience.setText(contentVo.subTitle);
        viewHolder.tvPosition.setText(contentVo.bottomText);
        if (!TextUtils.isEmpty(entity.cardTitle) && viewHolder.tvTitle != null) {
            viewHolder.tvTitle.setText(entity.cardTitle);
        }

        // Status picks the result badge: "0" hides it, "1" and "2" show the pass and fail images,
        // and any other value leaves the view visible with resource id 0.
        if (!TextUtils.isEmpty(contentVo.status)) {
            int resultIcRes;
            int visibility;
            switch (contentVo.status) {
                case "0":
                    resultIcRes = 0;
                    visibility = View.GONE;
                    break;
                // 通过报告
                case "1":
                    resultIcRes = R.drawable.icon_ai_card_report_status_pass;
                    visibility = View.VISIBLE;
                    break;
                // 不通过报告
                case "2":
                    resultIcRes = R.drawable.icon_ai_card_report_status_unpass;
                    visibility = View.VISIBLE;
                    break;
                default:
                    resultIcRes = 0;
                    visibility = View.VISIBLE;
            }
            viewHolder.ivStatus.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                viewHolder.ivStatus.setImageResource(resultIcRes);
            }
        } else {
            // An empty status hides the badge; here status is not defaulted to "0", so button
            // traces carry it exactly as parsed.
            viewHolder.ivStatus.setVisibility(View.GONE);
        }

        // Same tap behavior as the grey card: video player without a dynamic action, otherwise the
        // chat page handles it.
        viewHolder.messageItemBackground.setOnClickListener((v) -> {
            ZCMTrace.trace(mPageInfo, "zpb_imcard_aiInterview_click", traceGreyValue(entity).toString());
            if (TextUtils.isEmpty(dynamicAction)) {
                AIVideoPlayerHelper.AIVideoPlayOptions playerOptions =
                        new AIVideoPlayerHelper.AIVideoPlayOptions(false, false);
                AIVideoPlayerHelper.startAIVideoPlayHelper(chatPage.context(), entity.getDeliverid(), playerOptions);
            } else {
                chatPage.requestDynamicSuitAction(dynamicAction, (isOk) -> {
                });
            }
        });
        // With no button list, both buttons are hidden.
        if (CollectionUtil.isEmpty(contentVo.buttonList)) {
            viewHolder.stvBtnFirst.setVisibility(View.GONE);
            viewHolder.stvBtnSecond.setVisibility(View.GONE);
            return;
        }
        // As in the grey branch, at most two buttons are bound, and each show trace fires on every
        // bind.
        int btnCount = contentVo.buttonList.size();
        viewHolder.stvBtnFirst.setVisibility(View.VISIBLE);
        viewHolder.stvBtnSecond.setVisibility(btnCount > 1 ? View.VISIBLE : View.GONE);

        ContentVo.BottomBtnBean firstBtnBean = contentVo.buttonList.get(0);
        if (firstBtnBean == null) return;
        viewHolder.stvBtnFirst.setText(firstBtnBean.btnStr);
        ZCMTrace.trace(mPageInfo, "zp_b_imcard_aiinterview_item_show",
                generateBtnTraceHashMap(entity, contentVo, firstBtnBean.bizId, entity.getDeliverid()));
        viewHolder.stvBtnFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZCMTrace.trace(mPageInfo, "zp_b_imcard_aiinterview_item_click",
                        generateBtnTraceHashMap(entity, contentVo, firstBtnBean.bizId, entity.getDeliverid()));
                chatPage.requestDynamicAction(JsonUtils.toJson(firstBtnBean.dynamicAction));
            }
        });
        if (btnCount > 1) {
            ContentVo.BottomBtnBean secondBtnBean = contentVo.buttonList.get(1);
            if (secondBtnBean == null) return;
            ZCMTrace.trace(mPageInfo, "zp_b_imcard_aiinterview_item_show",
                    generateBtnTraceHashMap(entity, contentVo, secondBtnBean.bizId, entity.getDeliverid()));
            viewHolder.stvBtnSecond.setText(secondBtnBean.btnStr);
            viewHolder.stvBtnSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZCMTrace.trace(mPageInfo, "zp_b_imcard_aiinterview_item_click",
                            generateBtnTraceHashMap(entity, contentVo, secondBtnBean.bizId, entity.getDeliverid()));
                    chatPage.requestDynamicAction(JsonUtils.toJson(secondBtnBean.dynamicAction));
                }
            });
        }
    }

    /**
     * Builds the button trace payload as a JSON string. airesult is the raw status string, or the
     * integer 0 when vo is null; cardgrey is the string "1" or "0". A grey card with status "1"
     * gives airesult "1" and cardgrey "1" alongside the bizid and deliverid passed in.
     */
    private String generateBtnTraceHashMap(AIInterRoomMessage msg, ContentVo vo, String bizid, String deliverid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("airesult", vo != null ? vo.status : 0);
        map.put("bizid", bizid);
        map.put("cardgrey", String.valueOf(isGreyCard(msg) ? 1 : 0));
        map.put("deliverid", deliverid);
        return JsonUtils.toJson(map);
    }

    /**
     * A null message, or any reportCardGray other than CardGrayType.GRAY, counts as a standard
     * card.
     */
    private static boolean isGreyCard(AIInterRoomMessage msg) {
        if (msg == null) return false;
        return msg.reportCardGray == AIInterRoomMessage.CardGrayType.GRAY;
    }

    /**
     * Produces the same cardgrey flag as the button payload, as a JSON object holding only that
     * key.
     */
    private static String traceGreyValue(AIInterRoomMessage msg) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cardgrey", String.valueOf(isGreyCard(msg) ? 1 : 0));
        return JsonUtils.toJson(map);
    }

    @Override
    public int getViewType(AIInterRoomMessage entity) {
        // Each layout reports its own view type, so a recycled row always holds the matching fields.
        return isGreyCard(entity) ? ItemViewType.AI_INTER_ROOM_GREY_MESSAGE : 33;
    }
}
