/*
 * Decides whether a conversation is shown, from its refer JSON, a biz string and the parent
 * message type. ReferParser turns the JSON into a ReferBean, and a chain of checks on its
 * invitation and cate_extra gives the answer. An empty or unparsable refer, or an exception during
 * the checks, results in showing.
 */
package com.dortefen.bangjob.filter;

import android.text.TextUtils;

import com.dortefen.hrg.utils.log.Logger;

import java.util.Objects;

import org.json.JSONException;

public class ImMsgFilter {


    public static boolean shouldShowTalk(String referJson, String biz, int parentType) {

        //如果refer为空，放行。
        if (TextUtils.isEmpty(referJson)) {
            return true;
        }

        // A parse failure is logged and gives null, which the private overload treats as show.
        ReferBean referBean = parseReferBean(referJson);

        return shouldShowTalk( referBean,  biz,  parentType);
    }

    private static ReferBean parseReferBean(String referJson) {
        try {
            return ReferParser.parser(referJson);
        } catch (JSONException e) {
            Logger.d("shouldShowTalk",e.toString());
        }

        return null;
    }

    private static boolean shouldShowTalk(ReferBean referBean, String biz, int parentType) {

        //没有refer的可以直接放行。
        if (referBean == null) {
            return true;
        }

        try {
            // A refer that parses but has no invitation is hidden: "{}" is hidden while an empty
            // string is shown.
            if(referBean.getInvitation() == null){
                return false;
            }

            ReferBean.InvitationBean invitationBean = referBean.getInvitation();
            //messagetype=9999的消息不展示
            if (parentType == 9999) {
                return false;
            }

            // Hidden when neither rootcateid nor biz_line is set.
            if(TextUtils.isEmpty(invitationBean.getRootcateid()) && (invitationBean.getCateExtra() == null || TextUtils.isEmpty(invitationBean.getCateExtra().getBiz_line()))){
                return false;
            }

            boolean shouldShow = false;

            //rootcateid为574或者577是招聘中
            //invitationBean.getCateExtra().getBiz_line() = zhaopin 是招聘中
            if ((isRecruitMsgByRootCateId(invitationBean) || isRecruitMsgByBizLine(invitationBean))
                    //biz_mode 需在允许的类型内
                    &&filterMCY(invitationBean)
                    //B端 b_chatid类型消息要过滤掉
                    &&isCurrentRecruitMsg(biz,invitationBean)
                    //ai聊天  过滤ai
                    &&isRecruitMsgByAiChat(invitationBean)
            ) {
                shouldShow = true;
            }

            if (!shouldShow) {
                Logger.d("Filter msg ", referBean.toString());
            }

            return shouldShow;

        } catch (Exception e) {
            Logger.e("ImMsgFilter shouldShowTalk error", e.getMessage());
            return true;
        }

    }

    //ai聊天  过滤ai
    public static boolean isRecruitMsgByAiChat(ReferBean.InvitationBean invitationBean){
        // Passes when there is no cate_extra; otherwise hide_flag 1 or invisibleInteraction "1"
        // fails the check.
        return invitationBean.getCateExtra() == null
                || (invitationBean.getCateExtra().getHide_flag() != 1
                && !invitationBean.getCateExtra().getInvisibleInteraction().equals("1"));
    }

    //rootcateid为574或者577是招聘中
    public static boolean isRecruitMsgByRootCateId(ReferBean.InvitationBean invitationBean){
        // Objects.equals keeps the comparison null-safe when rootcateid was set to null.
        return Objects.equals(invitationBean.getRootcateid(), ReferBean.InvitationBean.RECRUIT_ID_ONE) ||
                Objects.equals(invitationBean.getRootcateid(), ReferBean.InvitationBean.RECRUIT_ID_TWO);
    }

    //invitationBean.getCateExtra().getBiz_line() = zhaopin 是招聘中
    public static boolean isRecruitMsgByBizLine(ReferBean.InvitationBean invitationBean){
        // Without cate_extra the biz line cannot match.
        if(invitationBean.getCateExtra()==null){
            return false;
        }
        return Objects.equals(invitationBean.getCateExtra().getBiz_line(), ReferBean.InvitationBean.CateExtra.BIZ_LINE);
    }

    //过滤门槽引  非招聘
    private static boolean filterMCY(ReferBean.InvitationBean invitationBean) {
        // A missing or empty biz_mode passes; otherwise it must equal one of the five listed
        // constants.
        if (invitationBean.getCateExtra() != null && !TextUtils.isEmpty(invitationBean.getCateExtra().getBiz_mode())) {
            String biz_mode = invitationBean.getCateExtra().getBiz_mode();
            return Objects.equals(biz_mode, ReferBean.InvitationBean.CateExtra.NORMAL) ||
                    Objects.equals(biz_mode, ReferBean.InvitationBean.CateExtra.BOSSCIRCLE) ||
                    Objects.equals(biz_mode, ReferBean.InvitationBean.CateExtra.CHINAHR) ||
                    Objects.equals(biz_mode, ReferBean.InvitationBean.CateExtra.AICHAT) ||
                    Objects.equals(biz_mode, ReferBean.InvitationBean.CateExtra.BC_NOINFO);
        }
        return true;
    }
    /*
     * biz 与 b_chatid 相同的消息不展示
     */
    public static boolean isCurrentRecruitMsg(String biz, ReferBean.InvitationBean invitationBean) {
        // An empty biz or a missing cate_extra passes; otherwise the conversation fails when
        // b_chatid equals biz.
        if(!TextUtils.isEmpty(biz) && invitationBean.getCateExtra() != null){
            return !Objects.equals(biz,invitationBean.getCateExtra().getB_chatid());
        }
        return true;
    }

}
