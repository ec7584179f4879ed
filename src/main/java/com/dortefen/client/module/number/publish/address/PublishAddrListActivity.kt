/*
 * Lists work addresses for the publish flow and lets the user pick, edit or import one. The
 * companion request methods store the callback on the base class and launch the screen with the
 * address vo and an optional argument as extras. onCreate then wires up the AddrTabList view and
 * loads its first page. List selections and button taps go back to the base class. A screen-scoped
 * AddrTabListVM holds the last list result, which decides whether a new address's city is locked.
 */
package com.dortefen.client.module.number.publish.address

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.ViewModelProvider

import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.bean.address.JobAreaVo
import com.dortefen.client.module.number.publish.bean.address.JobWorkAddress
import com.dortefen.client.module.number.publish.bean.address.PublishModuleAddressVo
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback
import com.dortefen.client.module.number.publish.net.task.ZpTrustedAddrImportTask
import com.dortefen.client.core.utils.NumberUtils
import com.dortefen.zpb.platform.api.toast.ZPToast

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Description:发布新地址列表
 */
class PublishAddrListActivity : PublishAddrListBaseActivity() {

    // 地址List
    private var addrTabList: AddrTabList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.cm_number_publish_addr_list_activity)
        super.onCreate(savedInstanceState)
        // initView must run first: loadData reaches the list through addrTabList, which stays null
        // until then, and the safe call would skip the load without notice.
        initView()
        loadData(true)
    }

    /**
     * Hands paging to the list view, along with the currently selected address id and the hrEntId
     * from the launch argument.
     */
    override fun loadData(isFirstPage: Boolean) {
        // 刷新数据
        addrTabList?.loadData(isFirstPage, selectAddressId, addrListArg?.hrEntId)
    }

    private fun initView() {
        addrTabList = findViewById(R.id.addr_tab_list)
        addrTabList?.tracePageType = getTracePageType()
        addrTabList?.addrListArg = addrListArg
        addrTabList?.setOnItemSelectCb { _, address ->
            setCurSelectItem(address)
        }
        // Only MODIFY and TRUTH are handled. For TRUTH the address's editToast is shown when it is
        // non-empty, and DEL and TIP taps do nothing here.
        addrTabList?.setOnItemBtnClickCb { _, type, address ->
            when (type) {
                BtnType.MODIFY -> checkModifyDialog(address)
                BtnType.TRUTH -> {
                    if (!TextUtils.isEmpty(address?.editToast)) {
                        ZPToast.showToast(address?.editToast)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Returns the preset city and coordinates only when the loaded result forbids changing the
     * city. With no result yet, or a city that can change, it returns null.
     */
    override fun getNewAddressAreaVo(): JobAreaVo? {
        val addrResult = vm.addrResult
        if (addrResult != null && addrResult.disallowModifyCity()) {
            return JobAreaVo().apply {
                cityId = NumberUtils.parseInt(addrResult.infoCityId)
                cityName = addrResult.infoCityName
                latitude = NumberUtils.parseDouble(addrResult.infoLat)
                longitude = NumberUtils.parseDouble(addrResult.infoLon)
            }
        }
        return null
    }

    override fun disallowModifyCity(): Boolean? = vm.addrResult?.disallowModifyCity()

    private var addrTabListVM: AddrTabListVM? = null
    /**
     * Fetched lazily from a ViewModelProvider scoped to this activity, so the same instance and
     * its addrResult survive configuration changes.
     */
    val vm: AddrTabListVM
        get() {
            if (addrTabListVM == null) addrTabListVM =
                ViewModelProvider(this).get(AddrTabListVM::class.java)

            return addrTabListVM!!
        }

    override fun onNewOrModifyAddressReturn(data: Intent, newAddress: JobWorkAddress?) {
        super.onNewOrModifyAddressReturn(data, newAddress)
    }

    /**
     * 导入外部地址并跳转
     * @param trustedAddressId 外部地址的id
     */
    private fun importAndUsing(trustedAddressId:String) {
        // Imports one external address under a fixed source tag and handles the reply on the main
        // thread. If the reply succeeds and carries a zpWorkAddress, that address is selected and
        // the screen finishes; otherwise the server message, or a fallback text, is shown as a
        // toast.
        addDisposable(ZpTrustedAddrImportTask(
                addrListArg?.hrEntId,
                "App_PostSDK",
                mutableListOf(trustedAddressId)
        ).exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.data?.isSucceed() == true && (it.data?.zpWorkAddress != null)) {
                        val address = it.data?.zpWorkAddress!!
                        //自动使用
                        if (!TextUtils.isEmpty(it.data?.resultMsg)){
                            ZPToast.showToast(it.data?.resultMsg)
                        }
                        setCurSelectItem(address)
                        addressFinish()
                    } else {
                        val errorMsg = it.data?.resultMsg ?: "导入失败"
                        ZPToast.showToast(errorMsg)
                    }
                }, {
                    ZPToast.showToast("导入失败,请重试")
                    it.printStackTrace()
                }))
    }

    override fun getTracePageType(): String = "zp_b_publish_new_address_list"

    companion object {
        /**
         * 启动地址列表页面
         * @param vo 由上一个页面传递过来的vo
         */
        @JvmStatic
        fun request(context: Context, vo: PublishModuleAddressVo, cb: PublishModuleCallback?) {
            request(context, vo, null, cb)
        }

        /**
         * @param arg 选地址相关的参数，需要话key参考[AddrListArg]
         */
        @JvmStatic
        fun request(context: Context, vo: PublishModuleAddressVo, arg: AddrListArg?, cb: PublishModuleCallback?) {
            val intent = Intent(context, PublishAddrListActivity::class.java)
            // A context that is not an Activity has no task to join, so Android requires
            // FLAG_ACTIVITY_NEW_TASK to start the activity from it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("extra_address", vo)
            intent.putExtra("extra_address_arg", arg)
            // The callback is kept statically on the base class rather than in the intent, and it
            // is set before the launch.
            PublishAddrListBaseActivity.setModuleCallback(cb)
            context.startActivity(intent)
        }
    }
}
