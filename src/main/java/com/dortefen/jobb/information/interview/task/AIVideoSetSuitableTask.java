/*
 * Marks a delivery suitable or not through AiInterBaseTask, so by POST, and reads back an
 * AiInappropriateReasonBean; the base processParams step is skipped.
 */
package com.dortefen.jobb.information.interview.task;

import com.dortefen.jobb.information.interview.bean.AiInappropriateReasonBean;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoPlayerVo;

import java.util.List;

// 设置问题详情页是否合适
public class AIVideoSetSuitableTask extends AiInterBaseTask<AiInappropriateReasonBean> {
    @Override
    public String getUrl() {
        return "https://aiboss.example/aiinter/client/suitmark";
    }

    @Override
    protected void processParams() {

    }

    public AIVideoSetSuitableTask(String deliverId, int isSuit, List<AIVideoPlayerVo.SuitTagBean> reasonList) {
        addParam("deliverid", deliverId);
        addParam("issuitable", isSuit);
        // The tag list goes in as one list-valued parameter, and its serialisation is left to the
        // base task.
        addParam("reasonList", reasonList);
        addParam("from", "3");// 来源，哪里触发
    }
}
