/*
 * Keeps quick-question lists per friend in a static in-memory map keyed by the friend's id string,
 * shared by every bar in the process. getQuestions returns a new copy and logs which question ids
 * were shown. setOperations replaces a friend's list, recycle forgets it, and getUnfitMsg picks
 * one of two fixed unfit replies.
 */
package com.dortefen.bangjob.common.im.operation;

import com.dortefen.bangjob.common.im.refer.IMReferHelper;
import com.dortefen.bangjob.common.im.vo.QuestionVo;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ExpressOperationRepository {
    private static final String[] UNFIT_MSGS = new String[]{
            "您的情况可能和我们公司的要求不是特别符合，建议您看下其他机会哈",
            "非常荣幸与您沟通，经过我们评估，认为您与该职位不太合适，相信更好的机会还在等着您"};
    private static Map<String, List<QuestionVo>> questionsMap = new HashMap<>();

    public static List<QuestionVo> getQuestions(String friendMb, String refer, PageInfo pageInfo) {
        List<QuestionVo> questions = questionsMap.get(friendMb);
        List<QuestionVo> newList = new ArrayList<>();
        if (questions != null && !questions.isEmpty()) {
            // For a boss-community refer the result is empty even when questions are stored, and
            // no show trace is logged.
            if (IMReferHelper.isBossCommunity(refer)) {
                return newList;
            }
            newList.addAll(questions);

            String ids = "";
            if (!newList.isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                for (QuestionVo question : newList) {
                    // Ids of 0 are left out of the trace, e.g. ids 12, 0, 7 give ["12","7"].
                    if (question.getId() != 0) {
                        jsonArray.put("" + question.getId());
                    }
                }
                ids = jsonArray.toString();
            }
            ZCMTrace.trace(pageInfo, "chat_bottom_quick_show", ids, friendMb);
        }
        return newList;
    }

    public static void setOperations(String friendMb, List<QuestionVo> questions) {
        questionsMap.put(friendMb, questions);
    }

    public static void recycle(String friendMb) {
        questionsMap.remove(friendMb);
    }

    /**
     * 不合适提示语
     *
     * @return 返回一条不合适提示语句
     */
    public static String getUnfitMsg() {
        long time = System.currentTimeMillis();
        // The parity of the current millisecond picks index 0 or 1.
        int index = (int) (time % 2);
        return UNFIT_MSGS[index];
    }
}
