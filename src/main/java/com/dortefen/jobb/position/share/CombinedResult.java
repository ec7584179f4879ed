/*
 * Holds, in final package-private fields, the AI-interview share result, the position share result
 * and a list of errors gathered alongside them.
 */
package com.dortefen.jobb.position.share;

import java.util.List;

/**
 * @desc: 合并后的结果
 */

public class CombinedResult {
    final PositionAiInterviewBean aiData;
    final PositionShareBean shareData;
    final List<Throwable> errors;

    CombinedResult(PositionAiInterviewBean aiData, PositionShareBean shareData, List<Throwable> errors) {
        this.aiData = aiData;
        this.shareData = shareData;
        this.errors = errors;
    }
}
