/*
 * Contract for the question and answer store: expose the loaded data, answer one input string, and
 * release pending loads.
 */
package com.dortefen.bangjob.common.smartservice.manager;

import com.dortefen.bangjob.common.smartservice.vo.remotedata.ISmartRemoteData;
import com.dortefen.bangjob.common.smartservice.vo.remotedata.SmartServiceDatas;

import java.util.List;

public interface IQuestionAnswerManager {
    SmartServiceDatas getSmartDatas();

    List<ISmartRemoteData> smartTalk(String inputMsg);

    void clear();
}
