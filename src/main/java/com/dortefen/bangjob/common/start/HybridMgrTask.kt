/*
 * Registers, through HybridMgr.registerWebInvokeParser, the table that pairs each action name sent
 * by web pages with its handler class. create fills the whole table in one pass on the calling
 * thread and always returns true, so nothing is reported back if a handler class is wrong. Every
 * key here is a distinct, exact string. Handler classes come from this app's webprotocol and pay
 * packages and from the framework's hybrid.protocol package.
 */
package com.dortefen.bangjob.common.start

import android.content.Context
import com.dortefen.bangjob.common.pay.NoPagePureFunc
import com.dortefen.bangjob.common.webprotocol.AiInterBottomPhoneDialogFunc
import com.dortefen.bangjob.common.webprotocol.AiInterviewAutoClose
import com.dortefen.bangjob.common.webprotocol.AiInterviewOpen
import com.dortefen.bangjob.common.webprotocol.AuthSdkFunc
import com.dortefen.bangjob.common.webprotocol.BindAccountFunc
import com.dortefen.bangjob.common.webprotocol.CheckLocationSettingFunc
import com.dortefen.bangjob.common.webprotocol.EnterPublishFunc
import com.dortefen.bangjob.common.webprotocol.GetIMUnReadCount
import com.dortefen.bangjob.common.webprotocol.GetLocationFunc
import com.dortefen.bangjob.common.webprotocol.GetVolumeFunc
import com.dortefen.bangjob.common.webprotocol.IsAppInstallFunc
import com.dortefen.bangjob.common.webprotocol.JobEditPickerFunc
import com.dortefen.bangjob.common.webprotocol.LBSCheckReport
import com.dortefen.bangjob.common.webprotocol.LogoutFunc
import com.dortefen.bangjob.common.webprotocol.NotificationFunc
import com.dortefen.bangjob.common.webprotocol.OpenAuditAddressFunc
import com.dortefen.bangjob.common.webprotocol.PagetransFunc
import com.dortefen.bangjob.common.webprotocol.PositionShareFunc
import com.dortefen.bangjob.common.webprotocol.PublishActionWidgetFunc
import com.dortefen.bangjob.common.webprotocol.RefreshMainAuthFunc
import com.dortefen.bangjob.common.webprotocol.RemoteAuthFunc
import com.dortefen.bangjob.common.webprotocol.SaveImageFunc
import com.dortefen.bangjob.common.webprotocol.SelectIndustryFunc
import com.dortefen.bangjob.common.webprotocol.SelectJobCategoryFunc
import com.dortefen.bangjob.common.webprotocol.SelectMapFunc
import com.dortefen.bangjob.common.webprotocol.SelectPositionFunc
import com.dortefen.bangjob.common.webprotocol.SelectPositionNewFunc
import com.dortefen.bangjob.common.webprotocol.SelectStaffScaleFunc
import com.dortefen.bangjob.common.webprotocol.ShowMapViewFunc
import com.dortefen.bangjob.common.webprotocol.SingleInviteFunc
import com.dortefen.bangjob.common.webprotocol.SubmitTaskFunc
import com.dortefen.bangjob.common.webprotocol.ThirdAuthFunc
import com.dortefen.bangjob.common.webprotocol.UploadImgFunc
import com.dortefen.bangjob.common.webprotocol.WebApmHandler
import com.dortefen.bangjob.common.webprotocol.ZPBEncryptCallFunc
import com.dortefen.bangjob.common.webprotocol.ZPCallEncryptPhone
import com.dortefen.bangjob.common.webprotocol.ZpbCompanyChoosePicHandler
import com.dortefen.bangjob.common.webprotocol.ZpbCompanyChooseVideoHandler
import com.dortefen.bangjob.common.webprotocol.ZpbCompanyPlayVideoHandler
import com.dortefen.bangjob.common.webprotocol.ZpbCompanyTakePhotoHandler
import com.dortefen.client.framework.hybrid.HybridMgr
import com.dortefen.client.framework.hybrid.protocol.AliveActionFunc
import com.dortefen.client.framework.hybrid.protocol.AsyncStorageFunc
import com.dortefen.client.framework.hybrid.protocol.BFuseNotificationFunc
import com.dortefen.client.framework.hybrid.protocol.BackhaulOaIdFunc
import com.dortefen.client.framework.hybrid.protocol.DialogFunc
import com.dortefen.client.framework.hybrid.protocol.LifeCycleFunc
import com.dortefen.client.framework.hybrid.protocol.ObserverActionFunc
import com.dortefen.client.framework.hybrid.protocol.OpenBrowserFunc
import com.dortefen.client.framework.hybrid.protocol.SetWebHeaderVisibleFunc
import com.dortefen.client.framework.hybrid.protocol.SetWebTitleFunc
import com.dortefen.client.framework.hybrid.protocol.StatusBarFunc
import com.dortefen.client.framework.hybrid.protocol.ToastFunc
import com.dortefen.client.framework.hybrid.protocol.WebBackFunc
import com.dortefen.client.framework.hybrid.protocol.WeblogFunc
import com.dortefen.hrg.zstartup.BaseInitTask

class HybridMgrTask : BaseInitTask() {
    override fun create(context: Context): Boolean {
        initHybridAction()
        return true
    }

    /**
     * 初始化HybridAction
     */
    private fun initHybridAction() {
        // Each call passes a class object, not an instance, so no handler is built at this point;
        // adding an action means adding one more line whose key no other line already uses.
        HybridMgr.registerWebInvokeParser("dialog", DialogFunc::class.java)
        HybridMgr.registerWebInvokeParser("zcm_send_notification", NotificationFunc::class.java)
        // open_auth_sdk maps to AuthSdkFunc, while zp_open_auth_sdk further down maps to
        // ThirdAuthFunc; the two keys differ only by the zp_ prefix, so each must be kept exactly
        // as pages send it.
        HybridMgr.registerWebInvokeParser("open_auth_sdk", AuthSdkFunc::class.java)
        HybridMgr.registerWebInvokeParser(
            "zcm_alive_action_list",
            AliveActionFunc::class.java
        )
        HybridMgr.registerWebInvokeParser("get_status_bar", StatusBarFunc::class.java)
        HybridMgr.registerWebInvokeParser("bind_account", BindAccountFunc::class.java)
        HybridMgr.registerWebInvokeParser("zcm_show_map_view", ShowMapViewFunc::class.java)
        HybridMgr.registerWebInvokeParser("zcm_get_location", GetLocationFunc::class.java)
        HybridMgr.registerWebInvokeParser("zcm_open_browser", OpenBrowserFunc::class.java)
        // From here on, keys and class names stop lining up: set_title goes to SetWebTitleFunc,
        // toggle_title_panel to SetWebHeaderVisibleFunc and goback to WebBackFunc, so trace a page
        // call by its key string, not by the class name.
        HybridMgr.registerWebInvokeParser("set_title", SetWebTitleFunc::class.java)
        HybridMgr.registerWebInvokeParser("toggle_title_panel", SetWebHeaderVisibleFunc::class.java)
        HybridMgr.registerWebInvokeParser("goback", WebBackFunc::class.java)
        // device_event is handled by LifeCycleFunc, another key whose wording differs from its
        // class.
        HybridMgr.registerWebInvokeParser("device_event", LifeCycleFunc::class.java)
        HybridMgr.registerWebInvokeParser("toast", ToastFunc::class.java)
        HybridMgr.registerWebInvokeParser("job_weblog", WeblogFunc::class.java)
        HybridMgr.registerWebInvokeParser("pagetrans", PagetransFunc::class.java)
        // zp_enter_digitizing_publish pairs with zp_enter_digitizing_edit further down, but the
        // two go to differently named classes, EnterPublishFunc and JobEditPickerFunc.
        HybridMgr.registerWebInvokeParser(
            "zp_enter_digitizing_publish",
            EnterPublishFunc::class.java
        )
        // zp_map_search_list is bound to SelectMapFunc, while zp_map_search_list_new below is
        // bound to SelectPositionNewFunc and zp_select_position to SelectPositionFunc; both
        // map-search keys stay registered side by side, each with its own handler.
        HybridMgr.registerWebInvokeParser(
            "zp_map_search_list",
            SelectMapFunc::class.java
        )
        HybridMgr.registerWebInvokeParser("zp_select_position", SelectPositionFunc::class.java)
        HybridMgr.registerWebInvokeParser(
            "zp_select_job_category",
            SelectJobCategoryFunc::class.java
        )
        // The key carries a _v2 suffix that the class name does not.
        HybridMgr.registerWebInvokeParser("zp_select_industry_v2", SelectIndustryFunc::class.java)
        HybridMgr.registerWebInvokeParser("zp_select_staff_scale", SelectStaffScaleFunc::class.java)
        HybridMgr.registerWebInvokeParser("zp_open_auth_sdk", ThirdAuthFunc::class.java)
        // These handlers come from the framework's hybrid.protocol package, as do dialog, status
        // bar, toast, weblog and several other handlers above, rather than from this app's
        // webprotocol package.
        HybridMgr.registerWebInvokeParser("async_storage", AsyncStorageFunc::class.java)
        HybridMgr.registerWebInvokeParser("observer_action", ObserverActionFunc::class.java)
        // post_notification goes to the framework's BFuseNotificationFunc, which is separate from
        // zcm_send_notification, bound to the app's NotificationFunc near the top of the list.
        HybridMgr.registerWebInvokeParser("post_notification", BFuseNotificationFunc::class.java)
        // This is the only handler taken from the pay package; every other app-side handler comes
        // from webprotocol.
        HybridMgr.registerWebInvokeParser("get_pure_recharge", NoPagePureFunc::class.java)
        HybridMgr.registerWebInvokeParser(
            "zp_map_search_list_new",
            SelectPositionNewFunc::class.java
        )
        HybridMgr.registerWebInvokeParser("zp_remote_auth", RemoteAuthFunc::class.java)
        HybridMgr.registerWebInvokeParser("logout", LogoutFunc::class.java)
        HybridMgr.registerWebInvokeParser("refresh_main_auth", RefreshMainAuthFunc::class.java)
        HybridMgr.registerWebInvokeParser("upload_img", UploadImgFunc::class.java)
        HybridMgr.registerWebInvokeParser("zp_position_share", PositionShareFunc::class.java)
        HybridMgr.registerWebInvokeParser("zp_enter_digitizing_edit", JobEditPickerFunc::class.java)
        HybridMgr.registerWebInvokeParser("zp_submit_task", SubmitTaskFunc::class.java)
        HybridMgr.registerWebInvokeParser("zp_single_invite", SingleInviteFunc::class.java)
        // single_modify_position is bound to PublishActionWidgetFunc, whose name does not echo the
        // key.
        HybridMgr.registerWebInvokeParser(
            "single_modify_position",
            PublishActionWidgetFunc::class.java
        )
        // The list is not grouped by package: backhaul_oaid uses the framework's BackhaulOaIdFunc
        // amid app-side handlers.
        HybridMgr.registerWebInvokeParser("backhaul_oaid", BackhaulOaIdFunc::class.java)
        HybridMgr.registerWebInvokeParser("save_images", SaveImageFunc::class.java)
        HybridMgr.registerWebInvokeParser("get_unread_msg_number", GetIMUnReadCount::class.java)
        HybridMgr.registerWebInvokeParser("get_volume", GetVolumeFunc::class.java)
        HybridMgr.registerWebInvokeParser("check_location_setting", CheckLocationSettingFunc::class.java)
        HybridMgr.registerWebInvokeParser("zp_lbs_check_report", LBSCheckReport::class.java)
        // The AI interview keys use two prefixes: ai_interview_open_dialog here, and
        // zpb_ai_bottom_phone_dialog and zpb_ai_interview_auto_close_dialog below, each with its
        // own handler class.
        HybridMgr.registerWebInvokeParser("ai_interview_open_dialog", AiInterviewOpen::class.java)
        // zp_call_encrypt_phone here and zpb_encrypt_and_real_call at the end are separate keys
        // with separate handlers, ZPCallEncryptPhone and ZPBEncryptCallFunc; the zp_ and zpb_
        // prefixes are not interchangeable.
        HybridMgr.registerWebInvokeParser("zp_call_encrypt_phone", ZPCallEncryptPhone::class.java)
        HybridMgr.registerWebInvokeParser("zpb_open_audit_address", OpenAuditAddressFunc::class.java)
        HybridMgr.registerWebInvokeParser("zpb_ai_bottom_phone_dialog", AiInterBottomPhoneDialogFunc::class.java)
        HybridMgr.registerWebInvokeParser("zpb_ai_interview_auto_close_dialog", AiInterviewAutoClose::class.java)
        // get_webpage_vessel_init_time is handled by WebApmHandler, whose name does not echo the
        // key.
        HybridMgr.registerWebInvokeParser("get_webpage_vessel_init_time", WebApmHandler::class.java)
        // The four zpb_company_multimedia_ keys share a prefix, but each is bound to its own
        // handler class: take photo, choose picture, choose video and play video.
        HybridMgr.registerWebInvokeParser("zpb_company_multimedia_takephoto", ZpbCompanyTakePhotoHandler::class.java)
        HybridMgr.registerWebInvokeParser("zpb_company_multimedia_choosepic", ZpbCompanyChoosePicHandler::class.java)
        HybridMgr.registerWebInvokeParser("zpb_company_multimedia_choosevideo", ZpbCompanyChooseVideoHandler::class.java)
        HybridMgr.registerWebInvokeParser("zpb_company_multimedia_playvideo", ZpbCompanyPlayVideoHandler::class.java)
        // The key's word order, is_install_app, differs from that of IsAppInstallFunc.
        HybridMgr.registerWebInvokeParser("is_install_app", IsAppInstallFunc::class.java)
        HybridMgr.registerWebInvokeParser("zpb_encrypt_and_real_call",ZPBEncryptCallFunc::class.java)
    }
}
