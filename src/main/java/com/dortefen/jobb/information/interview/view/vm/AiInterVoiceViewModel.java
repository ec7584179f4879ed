/*
 * View model for an AI voice interview room: it keeps the room id and the pre-call bean, parsing
 * the bean's videoCallParams JSON into a VideoCallParamsBean when the bean is set. submitRoomInfo
 * and handUpRoomInfo send room data to the server through tasks; both need setCurrentRoomId first,
 * and hanging up also needs the parsed invitation transfer info. updateDataList merges item lists
 * pushed by the AI, keyed by item key.
 */
package com.dortefen.jobb.information.interview.view.vm;

import android.text.TextUtils;

import com.dortefen.hrg.utils.CollectionUtil;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.jobb.information.base.BaseViewModel;
import com.dortefen.jobb.information.interview.bean.AiVoiceBeforeBean;
import com.dortefen.jobb.information.interview.bean.VideoCallParamsBean;
import com.dortefen.jobb.information.interview.bean.command.ModifyDimenEventInfo.AiVoiceListDataItem;
import com.dortefen.jobb.information.interview.task.AiVoiceRoomHandUpTask;
import com.dortefen.jobb.information.interview.task.AiVoiceRoomSubmitTask;
import com.dortefen.client.core.utils.JsonUtils;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AiInterVoiceViewModel extends BaseViewModel {

    public static final String TAG = "AiInterVoiceViewModel";

    private String mCurrentRoomId;

    private AiVoiceBeforeBean mAiVoiceBeforeBean;

    private VideoCallParamsBean mVideoCallParamsBean;

    public void setCurrentRoomId(String currentRoomId) {
        this.mCurrentRoomId = currentRoomId;
    }

    public AiVoiceBeforeBean getAiVoiceBeforeBean() {
        return mAiVoiceBeforeBean;
    }

    public void setAiVoiceBeforeBean(AiVoiceBeforeBean aiVoiceBeforeBean) {
        this.mAiVoiceBeforeBean = aiVoiceBeforeBean;
        // Parsed once here so handUpRoomInfo can read the invitation fields; a null result makes
        // handUpRoomInfo return false.
        mVideoCallParamsBean = JsonUtils.getDataFromJson(aiVoiceBeforeBean.videoCallParams, VideoCallParamsBean.class);
    }

    public void submitRoomInfo() {
        // Nothing is sent without a room id; the pre-call bean must already be set, since its
        // videoCallParams go into the task.
        if (TextUtils.isEmpty(mCurrentRoomId)) {
            return;
        }
        AiVoiceRoomSubmitTask aiVoiceRoomSubmitTask = new AiVoiceRoomSubmitTask(getAiVoiceBeforeBean().videoCallParams, mCurrentRoomId);
        // The response is ignored and errors are only logged, so callers get no result from this
        // call.
        addDisposable(aiVoiceRoomSubmitTask.exec().subscribe(new Consumer<IBaseResponse<String>>() {
            @Override
            public void accept(IBaseResponse<String> stringIBaseResponse) throws Exception {
            }
        }, throwable -> Logger.d(TAG, throwable.toString())));
    }

    /**
     * Emits false at once when the params, invitation, transfer info or room id is missing.
     */
    public Single<Boolean> handUpRoomInfo() {
        if (mVideoCallParamsBean == null || mVideoCallParamsBean.invitation == null || mVideoCallParamsBean.invitation.ai_scence_transfer_info == null
        || TextUtils.isEmpty(mCurrentRoomId)) {
            return Single.just(false);
        }

        AiVoiceRoomHandUpTask aiVoiceRoomHandUpTask = new AiVoiceRoomHandUpTask(mVideoCallParamsBean.invitation.ai_scence_transfer_info.infoid,
                mVideoCallParamsBean.invitation.ai_scence_transfer_info.deliverId, mCurrentRoomId);
        // Any single response maps to true; errors, including the empty or multi-item stream that
        // singleOrError rejects, become false.
        return aiVoiceRoomHandUpTask.exec().singleOrError().map(new Function<IBaseResponse<String>, Boolean>() {
            @Override
            public Boolean apply(IBaseResponse<String> stringIBaseResponse) throws Exception {
                return true;
            }
        }).onErrorReturn(new Function<Throwable, Boolean>() {
            @Override
            public Boolean apply(Throwable throwable) throws Exception {
                Logger.d(TAG, throwable.toString());
                return false;
            }
        });
    }

    /**
     * 如果ai使用相同的key进行更新 则剔除相同key的历史数据 只保留最新的数据
     *
     * @param aiListDataList 当前已有的数据
     * @param newDataList    新收到的数据，desc为空的项会被移除
     */
    public List<AiVoiceListDataItem> updateDataList(List<AiVoiceListDataItem> aiListDataList, List<AiVoiceListDataItem> newDataList) {
        // Walks backward so a removal does not shift indexes still to be visited; this changes the
        // caller's newDataList in place.
        for (int i = newDataList.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(newDataList.get(i).desc)) {
                newDataList.remove(i);
            }
        }
        // With no existing items, the filtered new list itself is returned.
        if (CollectionUtil.isEmpty(aiListDataList)) {
            return newDataList;
        }
        LinkedList<AiVoiceListDataItem> dataList = new LinkedList<>();
        Map<String, AiVoiceListDataItem> temp = new HashMap<>();
        // If a key appears twice in the new data, the later item overwrites the earlier one.
        for (AiVoiceListDataItem item : newDataList) {
            temp.put(item.key, item);
        }
        // Only old items whose key also appears in the new data are kept; old keys missing from it
        // are dropped.
        for (AiVoiceListDataItem aiData : aiListDataList) {
            if (temp.containsKey(aiData.key)) {
                //存在一样的数据 判断文字信息是否相同
                AiVoiceListDataItem newData = temp.get(aiData.key);
                // Same text keeps the old item, appended in old order; changed text puts the new
                // item at the front. Either way the key leaves temp so it is not added again
                // below.
                if (newData == null || TextUtils.equals(aiData.desc, newData.desc)) {
                    dataList.addLast(aiData);
                    temp.remove(aiData.key);
                } else {
                    //文字信息不相同
                    dataList.addFirst(newData);
                    temp.remove(aiData.key);
                }
            }
        }
        // Keys new to the list go to the front in HashMap order. Example: old [a:"x", b:"y"] and
        // new [b:"z", c:"w"] drop a, put b:"z" first, then c:"w" before it, giving [c:"w", b:"z"].
        for (AiVoiceListDataItem item : temp.values()) {
            if (!TextUtils.isEmpty(item.desc)) {
                dataList.addFirst(item);
            }
        }
        return dataList;
    }
}
