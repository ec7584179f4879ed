/*
 * Carries the result of an AI content check: a type code, dialog title and description, the raw
 * check details as a JSON string, and the parsed list of per-content reasons.
 */
package com.dortefen.jobb.audit.vo;

import java.util.ArrayList;
import java.util.HashSet;

public class AuditAICheckResponseVo {

    /**
     * 提示弹窗
     */
    public static final int AI_CHECK_TIP = 2;

    /**
     * AI检测失败，不能进行下一步
     */
    public static final int AI_CHECK_FAIL = 3;

    /**
     * AI检测失败，不能进行下一步 --带返回发布页弹窗
     */
    public static final int AI_CHECK_FAIL_AND_FINISH = 4;

    //0为正常关
    public int type;
    public String title;
    public String desc;

    //拦截ai检测接口返回数据; json格式；非特定字段
    public String checkDetailJsonStr;
    public ArrayList<AuditAICheckReasonVo> checkDetailList;

    /**
     * Types that show a dialog: 2, 3 and 4.
     */
    public static final HashSet<Integer> showDialogTypeSet;

    /**
     * Types 3 and 4, which are also in showDialogTypeSet; type 2 appears only in the dialog set,
     * so it shows a tip without landing here.
     */
    public static final HashSet<Integer> interceptorSet;

    // ai检测响应类型
    static {
        showDialogTypeSet = new HashSet<Integer>() {{
            add(AuditAICheckResponseVo.AI_CHECK_TIP);
            add(AuditAICheckResponseVo.AI_CHECK_FAIL);
            add(AuditAICheckResponseVo.AI_CHECK_FAIL_AND_FINISH);
        }};

        interceptorSet = new HashSet<Integer>() {{
            add(AuditAICheckResponseVo.AI_CHECK_FAIL);
            add(AuditAICheckResponseVo.AI_CHECK_FAIL_AND_FINISH);
        }};
    }
}
