/*
 * Shows a company's work addresses in a tabbed list and handles its add, modify, delete, notice
 * and audit-page buttons. onCreateView inflates the layout, then initView sets the title and wires
 * the callbacks, and then initData loads the list for the company's hrEntId from the view model.
 * Adding or modifying opens PublishAreaEditActivity with request code 1, and onActivityResult
 * reloads the list according to the returned extras. Deleting asks for confirmation first, then
 * runs ZpDelAddrTask and removes the row only when the server returns code 0.
 */
package com.dortefen.client.module.number.publish.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.ZpNumberPublish
import com.dortefen.client.module.number.publish.address.AddrListHelper
import com.dortefen.client.module.number.publish.address.AddrTabList
import com.dortefen.client.module.number.publish.address.AddrType
import com.dortefen.client.module.number.publish.address.BtnType
import com.dortefen.client.module.number.publish.bean.address.JobAreaVo
import com.dortefen.client.module.number.publish.bean.address.JobWorkAddress
import com.dortefen.client.module.number.publish.net.task.ZpDelAddrTask
import com.dortefen.client.module.number.publish.utils.NetUtils
import com.dortefen.client.module.number.publish.view.activity.PublishAreaEditActivity
import com.dortefen.client.module.number.publish.view.dialog.ButtonType
import com.dortefen.client.module.number.publish.view.dialog.DataLRVo
import com.dortefen.client.module.number.publish.view.dialog.PublishCommonCenterDialog
import com.dortefen.client.module.number.publish.view.fragment.base.ZPBPublishBaseFragment
import com.dortefen.client.module.number.publish.view.viewmodel.NumberPublishViewModelHelper
import com.dortefen.client.module.number.publish.view.viewmodel.PublishAddressManagerViewModel
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse
import com.dortefen.zpb.platform.api.toast.ZPToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class PublishAddressListFragment : ZPBPublishBaseFragment() {
    /**
     * Null until initView runs, so every use goes through a safe call and does nothing before
     * then.
     */
    var addrTabList: AddrTabList? = null
    /**
     * Created on first access and passes the host activity, so it must not be read before the
     * fragment is attached.
     */
    val viewModel: PublishAddressManagerViewModel by lazy { NumberPublishViewModelHelper.getVM(activity, PublishAddressManagerViewModel::class.java) }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.cm_number_publish_address_list_fragment, container, false)
        initView(view)
        // Must follow initView because initView assigns addrTabList. If the order were reversed,
        // the safe call would skip the first load without any error.
        initData()
        return view
    }

    override fun onResume() {
        // The call names the base class explicitly so the view is reported after the base
        // fragment's own resume handling.
        super<ZPBPublishBaseFragment>.onResume()
        ZpTrace.build(
            this,
            "zp_b_publish_manager_address_show",
            tracePageType
        ).trace()
    }

    private fun initView(view: View) {
        viewModel.setTitle("地址管理")
        view.findViewById<TextView>(R.id.addr_mgr_title)?.let {
            val sequence = viewModel.companyNameVo?.entName
            // Falls back to a fixed heading when the company name is null or empty.
            it.text=if (TextUtils.isEmpty(sequence)) "公司地址管理" else sequence
        }

        addrTabList = view.findViewById(R.id.addr_mgr_tab_list)
        // Lets the list report its own trace events under this page's type.
        addrTabList?.tracePageType = tracePageType
        view.findViewById<View>(R.id.addr_mgr_add_btn)
            ?.setOnClickListener {
                //地址管理-新增地址按钮
                ZpTrace.build(
                    this,
                    "zp_b_publish_manager_address_add_click",
                    tracePageType
                ).trace()
                // Request code 1 is the only code onActivityResult handles, and no existing
                // address is passed here.
                PublishAreaEditActivity.start(
                    this, 1, null, true,
                    viewModel.companyNameVo?.hrEntId,"App_Address")
            }
        // The tab type is ignored, so each button behaves the same on every tab.
        addrTabList?.setOnItemBtnClickCb { _: AddrType, type: BtnType, address: JobWorkAddress? ->
            when (type) {
                // checkModify emits an untyped value, which is cast to JobAreaVo? before the
                // editor opens. Errors are only printed, so a failed check leaves the screen as it
                // was.
                BtnType.MODIFY -> addDisposable(
                    AddrListHelper.checkModify(context, address)
                    .subscribe(
                        { vo: Any? ->
                            PublishAreaEditActivity.start(
                                this, 1, vo as JobAreaVo?,
                                false, viewModel.companyNameVo?.hrEntId,"App_Address")
                        }
                    ) { obj: Throwable -> obj.printStackTrace() })
                BtnType.DEL -> {
                    //地址管理-删除按钮
                    ZpTrace.build(this, "zp_b_publish_manager_address_delete_click", tracePageType).trace()
                    //删除公司地址-pop显示
                    ZpTrace.build(this, "zp_b_publish_manager_address_delete_pop_show", tracePageType).trace()
                    PublishCommonCenterDialog.show(context, DataLRVo("温馨提示",
                            "是否删除该地址？","取消","确定").apply {
                        // The dialog cannot be dismissed by back or an outside touch, so only the
                        // two buttons can close it.
                        isCancelable=false
                        isCanceledOnTouchOutside=false
                        isContentCenterLayout=true
                    }) { buttonType, _, dialog ->
                        dialog.dismiss()
                        if (buttonType == ButtonType.RIGHT) {
                            //删除公司地址-pop-确认
                            ZpTrace.build(this, "zp_b_publish_manager_address_delete_pop_confirm", tracePageType).trace()
                            // Busy is cleared in both the success and the error consumer, so the
                            // indicator ends either way.
                            setOnBusy(true)
                            // If address is null, a null id is sent. The response is observed on
                            // the main thread so the toast and list update run on the UI thread.
                            addDisposable(ZpDelAddrTask(address?.addressid, "App_Address")
                                    .exec().observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(Consumer { info: IBaseResponse<ZpDelAddrTask.Result> ->
                                        setOnBusy(false)
                                        val data = info.data
                                        // Code 0 means the delete succeeded. The row is removed
                                        // locally instead of reloading the list, and the server's
                                        // bizMsg is preferred over the default text.
                                        if (data.code==0) {
                                            ZPToast.showToast(if (TextUtils.isEmpty(data.bizMsg)) "删除成功" else data.bizMsg)
                                            addrTabList?.delItem(address)
                                        } else {
                                            ZPToast.netErrorTip(
                                                0,
                                                data.bizMsg
                                            )
                                        }
                                    }, Consumer { err: Throwable ->
                                        setOnBusy(false)
                                        // Transport or parse failures go here, while business
                                        // failures come through the code check above.
                                        NetUtils.netErrorTip(err)
                                    }))
                        } else if (buttonType == ButtonType.LEFT) {
                            //删除公司地址-pop-取消
                            ZpTrace.build(this, "zp_b_publish_manager_address_delete_pop_cancel", tracePageType).trace()
                        }
                    }
                }
                // Shows the address's editToast only when it is non-empty, otherwise the tap does
                // nothing.
                BtnType.TRUTH -> if (!TextUtils.isEmpty(address?.editToast)) {
                    ZPToast.showToast(address?.editToast)
                }
                BtnType.TIP -> {
                    // A non-empty auditPageUrl implies that address is non-null, which is what the
                    // address!! below relies on.
                    if (!TextUtils.isEmpty(address?.auditPageUrl)
                        && context != null
                    ) ZpNumberPublish.getmProxy().openRouter(context!!, address!!.auditPageUrl)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on the editor's request code 1, a RESULT_OK result and a non-null intent.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK
            && data != null
        ) {
            val isTrusted = data.getBooleanExtra("result_is_trusted_import", false)
            val isRadio = data.getBooleanExtra("isRadio", false)
            val resultFailure = data.getBooleanExtra("resultFailure", false)
            // For trusted imports, a failed result or a non-radio result reloads with no address
            // id and switches to the VERIFY_SUCCEED tab. For example, isTrusted=true,
            // resultFailure=false and isRadio=true with a JobAreaVo in resultVo reload with that
            // address's id.
            if (isTrusted) {
                if (resultFailure) {
                    addrTabList?.loadData(true, null, viewModel.companyNameVo?.hrEntId)
                    addrTabList?.selectTabByType(AddrType.VERIFY_SUCCEED)
                }else {
                    if (!isRadio) {
                        addrTabList?.loadData(true, null, viewModel.companyNameVo?.hrEntId)
                        addrTabList?.selectTabByType(AddrType.VERIFY_SUCCEED)
                    } else {
                        val obj = data.getSerializableExtra("resultVo")
                        // If resultVo is missing or is not a JobAreaVo, no reload happens.
                        if (obj is JobAreaVo) {
                            val address = JobWorkAddress(obj)
                            addrTabList?.loadData(true, address.addressid, viewModel.companyNameVo?.hrEntId)
                        }
                    }
                }
            } else {
                // Untrusted results follow the same path as the trusted radio case: reload using
                // the returned address's id.
                val obj = data.getSerializableExtra("resultVo")
                if (obj is JobAreaVo) {
                    val address = JobWorkAddress(obj)
                    addrTabList?.loadData(true, address.addressid, viewModel.companyNameVo?.hrEntId)
                }
            }
        }
    }

    private fun initData() {
        // Passes no address id, the same arguments used when a trusted result fails.
        addrTabList?.loadData(true, null, viewModel.companyNameVo?.hrEntId)
    }

    companion object {
        /**
         * Shared by every trace event in this fragment and by the tab list.
         */
        const val tracePageType = "zp_b_publish_manager_address_list"
    }
}
