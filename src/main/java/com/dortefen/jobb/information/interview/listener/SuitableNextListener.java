/*
 * Callbacks for the suitability dialog: sending a report with the chosen tags, marking suitable or
 * unsuitable, and closing.
 */
package com.dortefen.jobb.information.interview.listener;

import com.dortefen.jobb.information.view.activity.video.vo.AIVideoPlayerVo;

import java.util.List;

public interface SuitableNextListener {
    void sendReportOnClick(boolean isReport, List<AIVideoPlayerVo.SuitTagBean> suitTagList);

    void suitableCheckOnClick();

    void noSuitableCheckOnClick();

    void onDialogClose();
}
