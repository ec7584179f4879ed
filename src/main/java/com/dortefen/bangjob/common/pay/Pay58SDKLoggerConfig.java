/*
 * String constants that Pay58SDKManagerCallBack compares against the action IDs, page IDs and
 * result codes arriving in tracking events from the payment SDK. The three result codes are the
 * text forms of the FAIL, CANCEL and SUCCESS integers in Pay58SDKResult.
 */
package com.dortefen.bangjob.common.pay;

public interface Pay58SDKLoggerConfig {
    //成功
    String CODE_58PAY_PAY_RESULT_SUCCESS = "0";
    //失败
    String CODE_58PAY_PAY_RESULT_FAIL = "-1001";
    //取消
    String CODE_58PAY_PAY_RESULT_CANCEL = "-1002";

    //acitonID
    String ACTION_LOAD_PAGE = "58Pay_Load_Page";
    String ACTION_REQUEST_USER_INFO = "58Pay_Request_User_Info";
    String ACTION_VIEW_COUNT_CHANGE = "58Pay_View_Count_Change";
    String ACTION_REQUEST_CREATE_ORDER = "58Pay_Request_Create_Order";
    String ACTION_VIEW_USE_BALANCE = "58Pay_View_Use_Balance";

    String ACTION_VIEW_PAY_TYPE = "58Pay_View_Pay_Type";
    String ACTION_VIEW_PAY = "58Pay_View_Pay";


    String ACTION_REQUST_GET_ORDER_RESULT = "58Pay_Requst_Get_Order_Result";
    /**
     * When this action arrives, the callback maps the event's "code" entry through the three
     * result codes above.
     */
    String ACTION_PAY_RESULT = "58Pay_Pay_Result";

    String ACTION_VIEW_COUNT = "58Pay_View_Count";

    /**
     * This action makes the callback report BACK straight away.
     */
    String ACTION_VIEW_BACK = "58Pay_View_Back";

    //pageiD
    String PAGE_RECHARGE = "58Pay_Page_Recharge";
    String PAGE_RECHARGE_30 = "58Pay_Page_Recharge_30";
    String PAGE_PAYMENT = "58Pay_Page_Payment";
    String PAGE_PAYMENT_30 = "58Pay_Page_Payment_30";
    String PAGE_Other = "58Pay_Page_Other";
}
