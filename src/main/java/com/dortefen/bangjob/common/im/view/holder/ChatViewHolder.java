/*
 * Binds one chat-list row from an IMChatBean: the name, the last message's plain text, the time,
 * the head image, the brand badge, the tag labels, the unread count and the AI remark mark. Every
 * branch in onBind sets a visibility or a value explicitly. This matters because recycled rows
 * keep whatever the previous bind left behind. addLabels fills the single-line tag group and may
 * put a status label ahead of the user's tips. Missing user info, missing last message or missing
 * talk each fall back to an empty or hidden state rather than skipping the view.
 */
package com.dortefen.bangjob.common.im.view.holder;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.talk.Talk;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.refer.IMReferHelper;
import com.dortefen.bangjob.common.im.userinfo.IMUserInfoBean;
import com.dortefen.bangjob.common.im.vo.ChatRemarkDisplay;
import com.dortefen.bangjob.common.im.vo.IMChatBean;
import com.dortefen.bangjob.job.utils.JobHeadUtils;
import com.dortefen.bangjob.job.widgets.StyleTipData;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.NumberUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChatViewHolder extends BaseViewHolder<IMChatBean> {


    /**
     * Codes compared with getEx3 to pick a local brand badge when no brand picture URL is given;
     * any other non-empty value hides the badge.
     */
    private static final String WUBA_BRAND = "1";
    private static final String GANJI_BRAND = "2";
    private static final String YINGCAI_BRAND = "3";

    private final TextView nameTV;
    private final TextView timeTV;
    private final TextView contentTV;
    private final SimpleDraweeView iconSDV;
    private final TextView unreadNumberTV;
    private final View divideLine;
    private final SimpleDraweeView mBrandIcon;
    /**
     * Public so code outside the holder can reach the tag group; onBind and addLabels set its
     * contents and visibility on every bind.
     */
    public IMAutoBreakViewGroupSingleLine mTipsLayout;
    //聊天列表 右侧 AI面试状态
    private ImageView iconAiDoubleRemark;

    public ChatViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        divideLine = itemView.findViewById(R.id.view_divide_line);
        iconSDV = (SimpleDraweeView) itemView.findViewById(R.id.job_workbench_icon);
        nameTV = (TextView) itemView.findViewById(R.id.job_workbench_name);
        timeTV = (TextView) itemView.findViewById(R.id.job_workbench_time);
        contentTV = (TextView) itemView.findViewById(R.id.job_workbench_content);
        unreadNumberTV = (TextView) itemView.findViewById(R.id.job_workbench_unread);
        mTipsLayout = itemView.findViewById(R.id.job_workbench_tips);
        mBrandIcon = (SimpleDraweeView) itemView.findViewById(R.id.brand_icon);
        iconAiDoubleRemark = itemView.findViewById(R.id.icon_ai_double_remark);
    }

    @Override
    public void onBind(IMChatBean bean, int position) {
        super.onBind(bean, position);

        IMUserInfoBean behaviorInfo = bean.getUserInfo();
        Message lastMsg = bean.getLastMsg();
        // The first row hides its divider; every other row shows one.
        divideLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        nameTV.setText(bean.getName());

        // Both a null last message and a null content clear the text, so a reused row does not
        // show the previous chat's message.
        if (lastMsg != null) {
            IMMessage imMessage = lastMsg.getMsgContent();
            if (imMessage != null) {
                contentTV.setText(imMessage.getPlainText());
            } else {
                contentTV.setText("");
            }
        } else {
            contentTV.setText("");
        }
        timeTV.setText(bean.getUpdateTimeStr());
        timeTV.setVisibility(View.VISIBLE);
        Talk talk = bean.getTalk();

        if (behaviorInfo != null) {
            String icon = behaviorInfo.getIcon();
            if (StringUtils.isNotEmpty(icon)) {
                // A non-empty icon is passed through JobHeadUtils.getNewIconUrl with argument 3
                // before it is parsed as a URI; an empty icon falls back to the bundled default
                // head.
                iconSDV.setImageURI(Uri.parse(JobHeadUtils.getNewIconUrl(icon, 3)));
            } else {
                iconSDV.setImageURI(Uri.parse("res://com.dortefen.bangjob/2131233672"));
            }
            // A brand picture URL takes precedence; the ex3 code is consulted only when that URL
            // is empty.
            if (!TextUtils.isEmpty(behaviorInfo.getBrandPic())) {
                mBrandIcon.setVisibility(View.VISIBLE);
                mBrandIcon.setImageURI(Uri.parse(behaviorInfo.getBrandPic()));
            } else {
                if (TextUtils.isEmpty(behaviorInfo.getEx3())) {
                    mBrandIcon.setVisibility(View.GONE);
                } else {
                    mBrandIcon.setVisibility(View.VISIBLE);
                    if (WUBA_BRAND.equals(behaviorInfo.getEx3())) {
                        mBrandIcon.setImageURI(Uri.parse("res://com.dortefen.bangjob/2131231287"));
                    } else if (GANJI_BRAND.equals(behaviorInfo.getEx3())) {
                        mBrandIcon.setImageURI(Uri.parse("res://com.dortefen.bangjob/2131232293"));
                    } else if (YINGCAI_BRAND.equals(behaviorInfo.getEx3())) {
                        mBrandIcon.setImageURI(Uri.parse("res://com.dortefen.bangjob/2131231288"));
                    } else {
                        mBrandIcon.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Without user info the default head shows, so a recycled row never keeps the previous
            // chat's picture.
            iconSDV.setImageURI(Uri.parse("res://com.dortefen.bangjob/2131233672"));
            mBrandIcon.setVisibility(View.GONE);
        }


        //处理标签
        if (IMReferHelper.isBossCommunity(bean.getRefer())) {
            // Boss-community chats hide the tag group with INVISIBLE rather than GONE, so the row
            // keeps its layout space.
            mTipsLayout.setVisibility(View.INVISIBLE);
        } else {
            List<StyleTipData> tipsList = null;
            if (behaviorInfo != null) {
                tipsList = behaviorInfo.getTipsList();
            }
            ChatRemarkDisplay chatDisplay = bean.getRemarkDisplay();
            // The group is shown if the user has tips or the remark display asks for a status
            // mark. addLabels adds the status label only when its description is non-empty, so
            // this can show a group with only the tips in it.
            if ((tipsList != null && tipsList.size() > 0) || chatDisplay.isDisplayMarkStatus()) {
                mTipsLayout.setVisibility(View.VISIBLE);
                addLabels(mTipsLayout, tipsList, chatDisplay);
            } else {
                mTipsLayout.setVisibility(View.INVISIBLE);
            }
        }
        if (talk != null && talk.mNoReadMsgCount > 0) {
            // Example: a count of 150 shows "99+", 99 shows "99", and 0 or a null talk hides the
            // badge.
            if (talk.mNoReadMsgCount > 99) {
                unreadNumberTV.setText("99+");
            } else {
                unreadNumberTV.setText(talk.mNoReadMsgCount + "");
            }
            unreadNumberTV.setVisibility(View.VISIBLE);
        } else {
            unreadNumberTV.setVisibility(View.GONE);
        }

        // AI小报告时间在7天内时显示右侧标记
        iconAiDoubleRemark.setVisibility(View.GONE);
            // The mark is hidden first, so every path below leaves it in a defined state; an empty
            // time string keeps it hidden.
            String aiRemarkTime = bean.getRemarkDisplay().getAIRemarkTime();
            if (!TextUtils.isEmpty(aiRemarkTime)) {
                long aiRemarkTimeMs = NumberUtils.parseLong(aiRemarkTime);
                // The mark shows when DateUtil.getDateifference between now and the parsed
                // timestamp is 7 or less, and is hidden otherwise.
                if (DateUtil.getDateifference(System.currentTimeMillis(), aiRemarkTimeMs) <=7 ) {
                    iconAiDoubleRemark.setVisibility(View.VISIBLE);
                } else {
                    iconAiDoubleRemark.setVisibility(View.GONE);
                }
            }else {
                iconAiDoubleRemark.setVisibility(View.GONE);
            }


    }



    /**
     * Clears the group and then rebuilds it. When the status description is non-empty, a label
     * with white text and the remark's background colour is inserted at index 0, so it comes
     * before every tip. The insert is made into the caller's list, which is the same list object
     * the user info returned.
     */
    void addLabels(IMAutoBreakViewGroupSingleLine viewGroups,
                   List<StyleTipData> infoList,
                   ChatRemarkDisplay chatDisplay) {
        // Without this clear, each rebind would append labels to the ones left over from the row's
        // previous chat.
        viewGroups.removeAllViews();
        // A null list is replaced with a new one, so the status label can still be added when the
        // user has no tips.
        if (infoList == null) {
            infoList = new ArrayList<>();
        }
        String markStatusDesc = chatDisplay.getMarkStatusDesc();
        if (!TextUtils.isEmpty(markStatusDesc)) {
            int markStatusColorRes = chatDisplay.getDisplayMarkStatusLabelBgColor();
            StyleTipData styleTipData = new StyleTipData(markStatusDesc, Color.WHITE,
                    viewGroups.getContext().getColor(markStatusColorRes));
            infoList.add(0, styleTipData);
        }

        for (StyleTipData it : infoList) {
            TextView tips = it.createTv(viewGroups.getContext());
            // Tips whose createTv returns null are skipped, so they add no view.
            if (tips != null) {
                viewGroups.addView(tips);
            }
        }
        viewGroups.setVisibility(View.VISIBLE);
    }

}
