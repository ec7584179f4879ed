/*
 * Maps a query result state (0 not paid, 1 success, -1 error) to a status label and to an action
 * button label, and defines query type codes 0 to 3.
 */
package com.dortefen.bangjob.job.model;

public class JobBgSurveyTypeData {
    /**
     * 订单状态：无效订单，为初始化状态
     */
    public final static int NOT_PAY = 0;

    /**
     * 查询结果成功
     */
    public final static int SUCCESS = 1;

    /**
     * 查询错误
     */
    public final static int ERROR = -1;

    /**
     * 获取对应的查询结果状态字符串
     */
    public static String getOrderState(int state) {
        // Any state outside the three constants keeps this fallback, e.g. getOrderState(5) returns
        // "未知".
        String tip = "未知";
        switch (state) {
            case NOT_PAY:
                tip = "未支付";
                break;
            case SUCCESS:
                tip = "查询成功";
                break;
            case ERROR:
                tip = "查询失败";
        }

        return tip;
    }

    /**
     * 获取对应的查询结果字符串
     */
    public static String getActionState(int state) {
        // Uses the same three states as getOrderState: getActionState(-1) takes the ERROR case and
        // returns "联系客服", and unknown states also give "未知".
        String tip = "未知";
        switch (state) {
            case NOT_PAY:
                tip = "立即支付";
                break;
            case SUCCESS:
                tip = "查看报告";
                break;
            case ERROR:
                tip = "联系客服";
        }

        return tip;
    }

    /**
     * 所有查询
     */
    public final static int QUERY_ALL = 0;
    /**
     * 身份验证
     */
    public final static int QUERY_IDENTITY = 1;
    /**
     * 负面查询
     */
    public final static int QUERY_NEGATIVE = 2;
    /**
     * 毒品查询
     */
    public final static int QUERY_DRUG = 3;
}
