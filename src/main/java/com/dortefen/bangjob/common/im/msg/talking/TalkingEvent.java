/*
 * When a chat page is created, adds a job talking card for the given JobTalkAboutVO unless a card
 * with the same infoId is already stored. onCreate calls getJobTalkAboutInfo, which loads the
 * stored PBMessages handled by TalkingLMD, resolves them into messages and stops at the first
 * TalkingMessage whose infoId matches. Otherwise it asks BangbangApi for the job info by infoId,
 * type and the current user's uid. On success, "respData" is parsed into a JobTalkAboutResultVO
 * and, if it has a result, a TalkingPBMsgFac built from the page's friend is passed to
 * ChatHelper.createSaveAndAdd.
 */
package com.dortefen.bangjob.common.im.msg.talking;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.bin.ChatHelper;
import com.dortefen.bangjob.common.im.bin.MessageManager;
import com.dortefen.bangjob.common.im.conf.FriendInfo;
import com.dortefen.bangjob.common.im.conf.event.BaseOnChatPageEvent;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.im.impl.ChatPage;
import com.dortefen.bangjob.common.im.impl.Message;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.orm.PBMessage;
import com.dortefen.bangjob.common.model.vo.JobTalkAboutResultVO;
import com.dortefen.bangjob.common.rx.db.AccesserFactory;
import com.dortefen.bangjob.common.rx.db.PBMessageAccesser;
import com.dortefen.bangjob.common.rx.retrofit.OkHttpResponse;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.bangjob.common.rx.retrofit.api.BangbangApi;
import com.dortefen.bangjob.job.model.vo.JobTalkAboutVO;
import com.dortefen.client.hotfix.Hack;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class TalkingEvent extends BaseOnChatPageEvent {

    /**
     * May be null, in which case getJobTalkAboutInfo does nothing.
     */
    private JobTalkAboutVO jobTalkAboutVO;
    /**
     * Created once per event from RetrofitApiFactory and used for the single lookup request.
     */
    private BangbangApi mBangbangApi;

    public TalkingEvent(JobTalkAboutVO jobTalkAboutVO) {
        this.jobTalkAboutVO = jobTalkAboutVO;
        this.mBangbangApi = RetrofitApiFactory.createApi(BangbangApi.class);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onCreate(final ChatPage chatPage) {
        ReportHelper.report("04d5b10be5ffd58ccca294e2661844fc");
        getJobTalkAboutInfo(chatPage);
    }

    public void getJobTalkAboutInfo(final ChatPage chatPage) {
        ReportHelper.report("f67d9cc7b763ae0ecf3f05160d1b97df");
        IMUtils.log("[TalkingEvent.getJobTalkAboutInfo]");
        if (jobTalkAboutVO != null) {
            final PBMessageAccesser pbMessageAccesser = AccesserFactory.createAccesser(PBMessageAccesser.class);
            // The query is keyed only by TalkingLMD, and the loop below compares only infoId, not
            // the friend who sent the card.
            List<PBMessage> pbMessageList = pbMessageAccesser.getMsgListByLMD(TalkingLMD.class);
            List<Message> messageList = MessageManager.INSTANCE.resolveLocMsgList(pbMessageList);
            for (Message msg : messageList) {
                // The resolved list can hold other Message types; only TalkingMessage entries take
                // part in the duplicate check.
                if (msg instanceof TalkingMessage) {
                    TalkingMessage _tMsg = (TalkingMessage) msg;
                    // Compares the long infoIds with ==, so a stored card with infoId 42 stops a
                    // second request for infoId 42.
                    if (_tMsg.getInfoId() == jobTalkAboutVO.infoId) {
                        return;
                    }
                }
            }

            final Call<ResponseBody> call = mBangbangApi.getJobTalkAboutInfo(jobTalkAboutVO.infoId, jobTalkAboutVO.type, User.getInstance().getUid());
            // The request runs asynchronously, and the card is added later from the callback. Only
            // onResponseSuccess is handled here.
            call.enqueue(new OkHttpResponse("getJobTalkAboutInfo") {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onResponseSuccess(String requestUrl, JSONObject jResponse) throws Exception {
                    ReportHelper.report("24f69138e2dd8d1ffcc1de28a8523894");
                    try {
                        // respData must be a JSON string holding the result. The whole string, not
                        // just the parsed result, is later stored as the card's text.
                        String respData = (String) jResponse.get("respData");
                        Gson gson = new Gson();
                        JobTalkAboutResultVO jobTalkAboutResultVO = gson.fromJson(respData, JobTalkAboutResultVO.class);
                        if (jobTalkAboutResultVO != null && jobTalkAboutResultVO.getResult() != null) {
                            FriendInfo friendInfo = chatPage.getFriendInfo();

                            String friendName = friendInfo.getFriendName();
                            long friendUID = friendInfo.getFriendUID();
                            // The friend of this page becomes the card's sender, and the jobid
                            // from the result becomes its post id, which the send button uses
                            // later.
                            ChatHelper.createSaveAndAdd(chatPage, new TalkingPBMsgFac(friendName, friendUID, respData,
                                    jobTalkAboutVO.infoId, jobTalkAboutResultVO.getResult().getJobid()));
                        }
                    } catch (JSONException e) {
                        // Malformed JSON from org.json or from Gson is only logged, and no card is
                        // added.
                        e.printStackTrace();
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

}
