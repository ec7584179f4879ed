package com.dortefen.client.module.number.publish.Interface;

/**
 * 1、与发布能力相关的错误码
 * 2、校验返回的错误码
 * 3、统计
 */
public interface ErrorCode {
    /**
     * Only this code is negative. The rest are positive codes in the 500 and 700 ranges.
     */
    int ERROR_CODE_CONTACT_INVALID = -71001;//仅返回联系手机可能无效异常
    int ERROR_CODE_ALERT_TIPS = 710;//发布拦截先要弹窗的错误码
    int ERROR_CODE_CONTENT_ERROR = 708;//内容校验不通过
    int ERROR_CODE_GOKU = 502;//goku返回的错误码
    int ERROR_CODE_LIMIT = 504;//服务器检测到疑似代招
    int ERROR_CODE_CATEGORY = 505;//发布：岗位分类或标题和描述不匹配，是否前往修改
    int ERROR_CODE_CATEGORY_EDIT = 506;//编辑：岗位分类和工作地点中工作地址不匹配，即跨城，是否前往修改
    int ERROR_CODE_CATEGORY_EDIT_TITLE_DESC = 507;//编辑：岗位和标题和描述不匹配
}
