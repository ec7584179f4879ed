/*
 * String action names passed to publish callbacks for the choices in the category-mismatch dialogs
 * shown during editing and publishing, and for the follow-up to a content error. Two of the
 * no-change values begin with a space, so matching must use these exact strings.
 */
package com.dortefen.client.module.number.publish.Interface;

public interface IPublishCallBackType {
    String EDIT_CATEGORY_DIALOG_CHANGE = "edit_category_dialog_change";//修改原标签或者修改描述原标签
    String EDIT_CATEGORY_DIALOG_NO_CHANGE = " edit_category_dialog_no_change"; //继续原标签
    String EDIT_CATEGORY_DIALOG_GO_TO_MODIFY = "edit_category_dialog_go_to_modify"; //前往修改跨城
    String EDIT_CATEGORY_DIALOG_AI_REWRITE = "edit_category_dialog_ai_rewrite"; //跨城描述AI重写

    String PUBLISH_CATEGORY_DIALOG_CHANGE = "publish_category_dialog_change";//修改区域标签
    String PUBLISH_CATEGORY_DIALOG_NO_CHANGE = " publish_category_dialog_no_change"; //继续原标签

    String PUBLISH_EDIT_CONTENT_ERROR_ALERT_CHANGE = "publish_edit_content_error_alert_change"; // 二次弹窗的继续编辑dialog中的修改协议按钮，给新页面回调
}
