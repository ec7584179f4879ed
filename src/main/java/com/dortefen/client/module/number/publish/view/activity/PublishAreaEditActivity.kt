/*
 * Lets the user create or edit one work address, held as a JobAreaVo in paramVo, and returns the
 * saved object to the caller as the activity result. The start helpers pack the launch extras,
 * onCreate reads them and picks Create or Modify mode, and initView wraps the address, area, floor
 * and card rows in small inner helper classes. Tapping the address row opens the map editor
 * (request 399) and tapping the area row opens the area picker (reqCodeSelectBsArea);
 * onActivityResult writes their results into paramVo and calls updateUI, which fetches the check
 * rules before redrawing. Saving goes checkAndCommit, then the rule fetch, the floor-number regex,
 * the front risk check, save, and finally handleAddrResp or setResultAndFinish. Every step reads
 * and mutates the same paramVo.
 */
package com.dortefen.client.module.number.publish.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.address.AddrListArg
import com.dortefen.client.module.number.publish.address.AddrListHelper
import com.dortefen.client.module.number.publish.bean.address.JobAreaVo
import com.dortefen.client.module.number.publish.bean.address.JobDistrictVo
import com.dortefen.client.module.number.publish.map.PublishMapEditActivity
import com.dortefen.client.module.number.publish.net.task.AddrSaveRespData
import com.dortefen.client.module.number.publish.net.task.CheckRuleTask
import com.dortefen.client.module.number.publish.net.task.ZpFrontCheckAddressTask
import com.dortefen.client.module.number.publish.net.task.ZpTrustedAddrListTask
import com.dortefen.client.module.number.publish.trace.AddrTrace
import com.dortefen.client.module.number.publish.trace.ITraceActionPage
import com.dortefen.zpb.common.business.devtrace.PageInfo
import com.dortefen.client.module.number.publish.util.StatusBarUtil
import com.dortefen.bangbang.uicomponents.v2.utils.IMAlertUtil
import com.dortefen.client.module.number.publish.utils.NetUtils
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity
import com.dortefen.bangbang.uicomponents.CustomDialog
import com.dortefen.client.module.number.publish.view.dialog.MiddleVo
import com.dortefen.client.module.number.publish.view.dialog.PublishCommonCenterDialog
import com.dortefen.bangbang.uicomponents.IMAlertClickListener
import com.dortefen.client.module.number.publish.view.toast.IMCustomToast
import com.dortefen.client.module.number.publish.view.widgets.PublishHeadBar
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse
import com.dortefen.zpb.platform.api.toast.ZPToast

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.Serializable

import kotlin.jvm.JvmStatic

class PublishAreaEditActivity : BaseActivity(), ITraceActionPage {
    /**
     * Passed on to AddrListHelper.save; onCreate overwrites it from the usingNewInterface extra,
     * which defaults to true there.
     */
    private var isUsingNewInterface = false
    private var hrEntId: String? = null
    private var source: String? = null
    /**
     * Create when the launch sets EXTRA_AUTO_SAVE to true, otherwise Modify; it picks the title,
     * the rows shown at start, the ex1 trace value and whether save adds or updates.
     */
    private var mode = Mode.Create
    private var bsArea: BsAreaLayout? = null
    private var address: AddressLayout? = null
    internal var floorAddress: FloorAddressLayout? = null
    /**
     * The address being edited and the object returned to the caller; it stays null when no "vo"
     * extra is given, and then most ?. updates on it do nothing.
     */
    private var paramVo: JobAreaVo? = null
    private var locationFlagLayout: View? = null
    private var locationFlagLayoutTv: TextView? = null
    private var cardHelper: CardHelper? = null
    /**
     * Handed unchanged to the area picker, the map editor and the import screen; its scene field
     * feeds every trace built here.
     */
    private var addrListArg: AddrListArg? = null

    val scene: String?
        get() = addrListArg?.scene

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatus(true)
        setContentView(R.layout.cm_number_publish_area_edit_activity)
        setupStatusBar()
        // The extra is named for auto save but only chooses the mode: true means Create, false or
        // missing means Modify.
        val isAutoSave = intent.getBooleanExtra("EXTRA_AUTO_SAVE", false)
        mode = if (isAutoSave) Mode.Create else Mode.Modify
        hrEntId = intent.getStringExtra(ext_hrEntId)
        source = intent.getStringExtra(ext_source)
        isUsingNewInterface = intent.getBooleanExtra(ext_usingNewInterface, true)
        if (intent.hasExtra("vo")) {
            paramVo = intent.getSerializableExtra("vo") as JobAreaVo?
        }
        if (intent.hasExtra("extra_address_arg")) {
            addrListArg = intent.getSerializableExtra("extra_address_arg") as AddrListArg?
        }
        // initView must run after mode is set, because its title text and the row click listeners
        // built in the helper init blocks read mode.
        initView()
        addDisposable(
            CheckRuleTask.fetch().subscribe({ data: CheckRuleTask.RuleData? -> }) { t: Throwable? -> }
        )
        // haveGuide is "1" when paramVo carries a non-empty checkTip and "0" otherwise, including
        // when paramVo is null; the back and save clicks send the same flag.
        val params = LinkedHashMap<String, String>()
        params["ex1"] = mode.key
        params["haveGuide"] = if (TextUtils.isEmpty(paramVo?.checkTip)) "0" else "1"
        AddrTrace.build(
            scene,
            this,
            "b_publish_address_add_page_view",
            "zp_b_publish_address_add",
            params
        ).trace()
    }

    override fun getTracePageName(): String {
        return PageInfo(this).toPageInfoName()
    }

    override fun getTracePageType(): String {
        return "zp_b_publish_address_add"
    }

    private fun setupStatusBar() {
        // Sizes the status_bar placeholder view to the real status bar height; if the view has no
        // layout params yet, its height is left as declared in the layout.
        val statusBar = findViewById<View>(R.id.status_bar)
        val lp = statusBar.layoutParams
        if (lp != null) {
            lp.height = StatusBarUtil.getStatusBarHeight(this)
        }
    }


    @SuppressLint("SetTextI18n", "CutPasteId")
    private fun initView() {
        (findViewById<View>(R.id.modify_title_tv) as TextView).text =
            if (mode == Mode.Create) "新增地址" else "修改地址"
        // The helper constructors look up their child views and set hint text, so they must be
        // built after setContentView.
        address = AddressLayout(findViewById(R.id.modify_address_layout))
        floorAddress = FloorAddressLayout(findViewById(R.id.modify_address_sub_layout))
        bsArea = BsAreaLayout(findViewById(R.id.modify_bs_area_layout))
        // CardHelper resolves its card views in its property initializers, so it must also be
        // created after setContentView.
        cardHelper = CardHelper()
        locationFlagLayout = findViewById(R.id.modify_location_flag_layout)
        locationFlagLayoutTv = findViewById(R.id.modify_location_flag_layout_tv)

        findViewById<View>(R.id.modify_ok_btn).setOnClickListener { checkAndCommit() }
        findViewById<PublishHeadBar>(R.id.head_bar).setOnBackClickListener {
            val params = LinkedHashMap<String, String>()
            params["haveGuide"] = if (TextUtils.isEmpty(paramVo?.checkTip)) "0" else "1"
            AddrTrace.build(
                scene,
                this,
                "zp_publish_address_add_page_back_click",
                "zp_b_publish_address_add",
                params
            ).trace()
            onBackPressed()
        }

        // In Create mode the floor and area rows stay hidden until the user picks a map address,
        // because the later updateUI call makes them visible. Only the trusted-address card lookup
        // runs now. Modify mode fills everything from paramVo at once.
        if (mode == Mode.Create) {
            floorAddress?.visiable = false
            bsArea?.visiable = false
            cardHelper?.check()
        } else {
            updateUI()
        }
    }

    /**
     * Copies paramVo into the views. It runs only as the last step of updateUI, after the rule
     * fetch succeeds or fails, so the workAddress shown has already been filtered when rules
     * arrived.
     */
    private fun toUpdateUI() {
        floorAddress?.visiable = true
        bsArea?.visiable = true
        if (!paramVo?.workAddress.isNullOrEmpty()) {
            address?.text = paramVo?.workAddress
        } else {
            address?.text = ""
        }
        address?.descText = paramVo?.addressDesc
        if (!paramVo?.floorNumber.isNullOrEmpty()) {
            // A null or empty floor number clears the field, so text typed earlier is lost unless
            // it was first copied into paramVo, as the area-result branch does.
            floorAddress?.edit?.setText(paramVo?.floorNumber)
        } else {
            floorAddress?.edit?.setText("")
        }
        bsArea?.text = getBsArea()

        // The old-address card is only for Modify mode when workAddress is empty but the combined
        // address is not. For example, workAddress "" with address "X road 5" shows "X road 5". In
        // every other case the card is cleared and hidden.
        val isShowOldAddr =
            ((mode == Mode.Modify) && paramVo?.workAddress.isNullOrEmpty() && !paramVo?.address.isNullOrEmpty())
        if (isShowOldAddr) {
            cardHelper?.oldAddress = paramVo?.address
        } else {
            cardHelper?.oldAddress = null
            cardHelper?.hideCardOldAddr()
        }

        // The trusted-address lookup is sent again on every redraw, so each map or area result
        // triggers a new network call.
        cardHelper?.check()

        // The location flag prefers addressDesc and falls back to workAddress; the flag row is
        // hidden when both are empty.
        val locFlag =
            if (!paramVo?.addressDesc.isNullOrEmpty()) paramVo?.addressDesc else paramVo?.workAddress
        if (TextUtils.isEmpty(locFlag)) {
            locationFlagLayout?.visibility = View.GONE
        } else {
            locationFlagLayout?.visibility = View.VISIBLE
            locationFlagLayoutTv?.text = locFlag
        }
    }

    /**
     * On success the filter regex is applied to workAddress before redrawing. On failure the UI is
     * still redrawn, only without filtering.
     */
    private fun updateUI() {
        addDisposable(
            CheckRuleTask.fetch().subscribe(
                { data ->
                    checkFilterAddress(data)
                    toUpdateUI()
                }, { it ->
                    it.printStackTrace()
                    toUpdateUI()
                })
        )
    }

    /**
     * Builds "city/district/business" from the non-empty parts and returns "" whenever
     * dispLocalName is empty, because a district is required. For example, city "A", district "B"
     * and an empty business name give "A/B" once the trailing slash is removed.
     */
    private fun getBsArea(): String {
        if (TextUtils.isEmpty(paramVo?.cityName)
            && TextUtils.isEmpty(paramVo?.dispLocalName)
            && TextUtils.isEmpty(paramVo?.bussName)
        ) {
            return ""
        }

        // This test alone already covers the all-empty check above; a city or business name
        // without a district still yields "".
        if (TextUtils.isEmpty(paramVo?.dispLocalName)) {
            return ""
        }

        val sb = StringBuilder()
        if (!TextUtils.isEmpty(paramVo?.cityName)) {
            sb.append(paramVo?.cityName)
            sb.append("/")
        }

        if (!TextUtils.isEmpty(paramVo?.dispLocalName)) {
            sb.append(paramVo?.dispLocalName)
            sb.append("/")
        }

        if (!TextUtils.isEmpty(paramVo?.bussName)) {
            sb.append(paramVo?.bussName)
            sb.append("/")
        }

        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
        }

        return sb.toString()
    }

    /**
     * Returns true, meaning the floor number is accepted, when the floor number is empty, the
     * regex is empty or no rule data came back. containsMatchIn means a match anywhere in the text
     * is enough, not a full match.
     */
    private fun checkFloorNumberValid(data: CheckRuleTask.RuleData?): Boolean {
        if (!TextUtils.isEmpty(paramVo?.floorNumber)
            && !TextUtils.isEmpty(data?.floorNumberRegex) && data != null
        ) {
            val valid = data.floorNumberRegex?.toRegex()
                ?.containsMatchIn(paramVo!!.floorNumber) == true
            if (!valid) {
                // The failure toast is shown only when the rules provide a tip; the check fails
                // either way.
                if (!TextUtils.isEmpty(data.floorNumberTip)) {
                    IMCustomToast.makeText(
                        this@PublishAreaEditActivity,
                        data.floorNumberTip,
                        2000,
                        2
                    ).show()
                }
                return false
            }
        }
        return true
    }

    /**
     * Deletes every match of the filter regex from workAddress in place, so the stripped text is
     * both shown and later saved. data is non-null here because TextUtils.isEmpty is true for
     * null.
     */
    private fun checkFilterAddress(data: CheckRuleTask.RuleData?) {
        if (!TextUtils.isEmpty(paramVo?.workAddress)
            && !TextUtils.isEmpty(data?.addressFilterRegex)
        ) {
            paramVo?.workAddress =
                paramVo?.workAddress?.replace(Regex(data!!.addressFilterRegex!!), "")
        }
    }

    /**
     * Runs the save chain: a trace, then two local completeness checks, then a rule fetch, floor
     * validation, composing paramVo.address, the server risk check and finally save. A failed
     * floor check ends the chain after its optional toast.
     */
    private fun checkAndCommit() {
        val params = LinkedHashMap<String, String>()
        params["haveGuide"] = if (TextUtils.isEmpty(paramVo?.checkTip)) "0" else "1"
        AddrTrace.build(
            scene,
            this,
            "b_publish_address_add_page_save_click",
            "zp_b_publish_address_add",
            params
        ).trace()
        // Checks the views: a row that is empty or still showing its hint counts as missing.
        if (address?.isEmpty() == true || bsArea?.isEmpty() == true) {
            IMCustomToast.makeText(this@PublishAreaEditActivity, "请填写工作地址（区域/商圈）信息", 2000, 2)
                .show()
            return
        }

        // Checks the model as well, since the area row text can be non-empty while paramVo lacks a
        // city or district.
        if (TextUtils.isEmpty(paramVo?.cityName) || TextUtils.isEmpty(paramVo?.dispLocalName)) {
            IMCustomToast.makeText(this@PublishAreaEditActivity, "请填写工作地址（区域/商圈）信息", 2000, 2)
                .show()
            return
        }
        // The typed floor number is copied into paramVo here, before checkFloorNumberValid reads
        // it.
        paramVo?.floorNumber = floorAddress?.edit?.text?.toString() ?: ""
        addDisposable(
            CheckRuleTask.fetch().subscribe(
                { data: CheckRuleTask.RuleData? ->
                    if (checkFloorNumberValid(data)) {
                        // The combined address is plain concatenation with no separators. For
                        // example, city "C", district "D", workAddress "W" and floor "3" give
                        // "CDW3".
                        paramVo?.address =
                            paramVo?.cityName + paramVo?.dispLocalName +
                                    paramVo?.workAddress + paramVo?.floorNumber

                        addDisposable(
                            ZpFrontCheckAddressTask(paramVo, LinkedHashMap())
                                .exec()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ t: IBaseResponse<ZpFrontCheckAddressTask.RiskRuleData> ->
                                    if (t.data != null
                                        && !TextUtils.isEmpty(t.data.riskMsg)
                                    ) {
                                        // A non-empty riskMsg blocks the save: the message is
                                        // shown as a failure toast and the floor label and line
                                        // turn to the warning colour until the user edits the
                                        // field.
                                        IMCustomToast.showFail(
                                            this@PublishAreaEditActivity,
                                            t.data.riskMsg
                                        )
                                        floorAddress?.setEditNameColor(true)
                                        return@subscribe
                                    }
                                    // With no risk message, and also when the risk check itself
                                    // fails, the save goes ahead.
                                    save(mode == Mode.Create)
                                }) { save(mode == Mode.Create) })
                    }
                },
                { t ->
                    t.printStackTrace()
                    // If the rules cannot be fetched, save is called directly, skipping the floor
                    // validation, the address composition and the risk check.
                    save(mode == Mode.Create)
                })
        )
    }

    /**
     * Puts paramVo under ext_resultVo into this activity's own launch intent and returns
     * RESULT_OK; a failure while doing so is only logged, and finish runs in every case.
     */
    internal fun setResultAndFinish() {
        try {
            intent.putExtra(ext_resultVo, paramVo as Serializable?)
            setResult(Activity.RESULT_OK, intent)
        } catch (e: Exception) {
            Logger.d(TAG, e.message)
        }
        finish()
    }

    /**
     * Handles a save response whose code is not 0: code -10 shows an information dialog with a
     * single dismiss button, code -11 asks whether to change the address or keep saving, and any
     * other code shows bizMsg as a network error tip.
     */
    private fun handleAddrResp(data: AddrSaveRespData, nextFn: () -> Unit) {
        run {
            when (data.code) {
                -10 -> CustomDialog.Builder(this@PublishAreaEditActivity)
                    .setLayout(R.layout.cm_number_horizontal_dialog)
                    .setTitle(data.bizMsg)
                    .setNegativeButton("知道了", null)
                    .setPositiveButton(null, null)
                    .setNegativeButtonColor(-0x1000000)
                    .create()
                    .show()

                -11 -> {
                    AddrTrace.build(
                        scene,
                        this,
                        "b_publish_address_indistinct_dialog_expo",
                        "zp_b_publish_address_indistinct"
                    ).trace()

                    // For code -11, the first listener only traces the change-address choice and
                    // leaves the user on this screen; the second one traces the confirm choice and
                    // then calls nextFn.
                    IMAlertUtil.createAlert(this@PublishAreaEditActivity,
                        data.bizMsg,
                        null,
                        "修改地址",
                        "继续保存",
                        null, object : IMAlertClickListener(true, null) {
                            override fun alertClick(v: View?, which: Int, clickparam: Any?) {
                                super.alertClick(v, which, clickparam)
                                AddrTrace.build(
                                    scene,
                                    this@PublishAreaEditActivity,
                                    "b_publish_address_indistinct_dialog_change_click",
                                    "zp_b_publish_address_indistinct"
                                ).trace()
                            }
                        }, object : IMAlertClickListener(true, null) {
                            override fun alertClick(v: View?, which: Int, clickparam: Any?) {
                                super.alertClick(v, which, clickparam)
                                AddrTrace.build(
                                    scene,
                                    this@PublishAreaEditActivity,
                                    "b_publish_address_indistinct_dialog_confirm_click",
                                    "zp_b_publish_address_indistinct"
                                ).trace()
                                // nextFn is the retry that save passes in, which sends the same
                                // request again with forceCheck false.
                                nextFn()
                            }
                        }).show()


                }

                else -> {
                    ZPToast.netErrorTip(0, data.bizMsg)
                }

            }
        }
    }

    /**
     * Sends paramVo to AddrListHelper.save with a busy indicator shown. forceCheck is true on the
     * first attempt and false only for the retry the user confirms on a -11 response.
     */
    @SuppressLint("CheckResult")
    internal fun save(isNewAdd: Boolean, forceCheck: Boolean = true) {
        setOnBusy(true)
        addDisposable(
            AddrListHelper.save(
                isNewAdd, isUsingNewInterface, paramVo,
                forceCheck, hrEntId, source
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    setOnBusy(false)
                    // On code 0 the server id is stored in paramVo before finishing, so the caller
                    // gets the saved address with its id.
                    if (data.code == 0) {
                        paramVo?.addressId = data.workAddressId
                        // When the server sends newAddressDialog text, finishing waits for the
                        // user to press the only button of a dialog that cannot be cancelled or
                        // dismissed by touching outside it.
                        if (!TextUtils.isEmpty(data.newAddressDialog)) {
                            AddrTrace.build(
                                scene,
                                this,
                                "zp_b_publish_edit_address_audit_pop_show",
                                "zp_b_publish_address_add"
                            ).trace()
                            PublishCommonCenterDialog.show(
                                this@PublishAreaEditActivity,
                                MiddleVo().apply {
                                    title = "温馨提示"
                                    content = data.newAddressDialog
                                    middleBtn = "我知道了"
                                    isCancelable = false
                                    isCanceledOnTouchOutside = false
                                }
                            ) { _, _, dialog ->
                                AddrTrace.build(
                                    scene,
                                    this,
                                    "zp_b_publish_edit_address_audit_pop_confirm",
                                    "zp_b_publish_address_add"
                                ).trace()
                                dialog.dismiss()
                                setResultAndFinish()
                            }
                        } else {
                            setResultAndFinish()
                        }

                        // The edit-success trace for updates fires as soon as the response
                        // arrives, even while that dialog is still open.
                        if (!isNewAdd) {
                            AddrTrace.build(
                                scene,
                                this,
                                "zp_publish_address_edit_success",
                                "zp_b_publish_address_add",
                                mapOf("lngLatUpdateTag" to (paramVo?.lngLatUpdateTag ?: ""))
                            ).trace()
                        }
                    } else {
                        handleAddrResp(data) {
                            save(isNewAdd, false)
                        }
                    }
                }) {
                    // A request error shows the network tip and clears the busy state; paramVo is
                    // left as it was, so the user can retry.
                    NetUtils.netErrorTip(it)
                    setOnBusy(false)
                })
    }


    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing data intent is ignored for every request code, which covers most
        // cancellations.
        if (data == null) return

        when (requestCode) {
            // bs Area 选择
            reqCodeSelectBsArea -> {
                val resultVo = data.getSerializableExtra("result_JobDistrictVo")
                if (resultVo is JobDistrictVo) {
                    val vo = resultVo
                    if (vo.commerialGroupId != 0) {
                        paramVo?.bussId = vo.commerialGroupId
                        paramVo?.bussName = vo.commerialGroupName
                    } else {
                        paramVo?.bussId = 0
                        paramVo?.bussName = ""
                    }
                    paramVo?.dispLocalId = vo.districtId
                    paramVo?.dispLocalName = vo.districtName
                    paramVo?.floorNumber = floorAddress?.edit?.text?.toString() ?: ""
                    updateUI()
                }
            }

            // 地图取址
            399 -> {
                // The map editor's JobAreaVo replaces paramVo entirely and the floor number is
                // reset. Like the area branch, this one does not look at resultCode.
                val resultData = data.getSerializableExtra("resultVo")
                if (resultData is JobAreaVo) {
                    paramVo = resultData
                    paramVo!!.floorNumber = ""
                    updateUI()
                }
            }

            // The import screen's data intent is passed through unchanged as this activity's
            // result, and this screen finishes. In radio mode it must carry a JobAreaVo under
            // resultVo; otherwise a failure toast is shown and the screen stays open.
            reqCodeImportAddr -> {
                if (resultCode != Activity.RESULT_OK) return
                if (data.getBooleanExtra("resultFailure", false)) {
                    setResult(Activity.RESULT_OK, data)
                    finish()
                } else {
                    val isRadio = data.getBooleanExtra("isRadio", false)
                    if (!isRadio) {
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    } else {
                        val result = data.getSerializableExtra("resultVo")
                        if (result is JobAreaVo) {
                            setResult(Activity.RESULT_OK, data)
                            finish()
                        } else {
                            ZPToast.showToast("处理失败!!!")
                        }
                    }
                }
            }
        }
    }

    /**
     * key is the value sent as ex1 in the traces; the enum is Serializable and is passed to
     * PublishMapEditActivity.startForResult.
     */
    enum class Mode(val key: String) : Serializable {
        Create("add"), Modify("edit")
    }

    /**
     * Wraps the area row. The hint is shown in the lighter d4 colour and real text in d1, and
     * isEmpty treats the hint itself as empty, so the text getter returns the hint string when
     * nothing is set.
     */
    inner class BsAreaLayout(val rootView: View) {
        private val tv: TextView = rootView.findViewById<View>(R.id.modify_bs_area_layout_tv) as TextView
        private val hintText = "添加工作地点区域/商圈"

        init {
            setHint()
            rootView.setOnClickListener {
                val params = LinkedHashMap<String, String>()
                params["ex1"] = mode.key
                AddrTrace.build(
                    scene,
                    this@PublishAreaEditActivity,
                    "zp_publish_address_add_page_area_click",
                    "zp_b_publish_address_add",
                    params
                ).trace()

                // The picker receives the current paramVo and addrListArg, and its reply arrives
                // in the reqCodeSelectBsArea branch of onActivityResult.
                val intent = Intent(
                    this@PublishAreaEditActivity,
                    PublishSelectAreaActivity::class.java
                )
                intent.putExtra("param_jobAreaVo", paramVo as Serializable?)
                intent.putExtra("extra_address_arg", addrListArg as Serializable?)
                this@PublishAreaEditActivity.startActivityForResult(intent, reqCodeSelectBsArea)
            }
        }

        fun setHint() {
            tv.text = hintText
            tv.setTextColor(tv.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d4_color))
        }

        fun isEmpty(): Boolean {
            return if (TextUtils.isEmpty(tv.text)) {
                true
            } else TextUtils.equals(tv.text, hintText)
        }

        /**
         * Setting null, "" or the hint string restores the hint text and colour; any other value
         * is shown in the darker colour.
         */
        var text: String?
            get() = tv.text.toString()
            set(value) {
                tv.text = value
                if (isEmpty()) {
                    setHint()
                } else {
                    tv.setTextColor(tv.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color))
                }
            }

        var visiable: Boolean
            get() = rootView.visibility == View.VISIBLE
            set(value) {
                rootView.visibility = if (value) View.VISIBLE else View.GONE
            }
    }

    /**
     * Wraps the address row with the same hint and colour rule as the area row, plus a description
     * line under it.
     */
    inner class AddressLayout(val rootView: View) {
        private val hintText = "选择工作地址"
        private val tv: TextView = rootView.findViewById<View>(R.id.modify_address_layout_tv) as TextView
        private val desc: TextView =
            rootView.findViewById<View>(R.id.modify_address_layout_desc_tv) as TextView

        init {
            setHint()
            rootView.setOnClickListener {
                val params = java.util.LinkedHashMap<String, String>()
                params["ex1"] = mode.key
                AddrTrace.build(
                    scene,
                    this@PublishAreaEditActivity,
                    "b_publish_address_location_click",
                    "zp_b_publish_address_add",
                    params
                ).trace()
                // The map editor returns its result under request code 399, which onActivityResult
                // matches with a literal.
                PublishMapEditActivity.startForResult(
                    this@PublishAreaEditActivity,
                    mode,
                    paramVo,
                    addrListArg,
                    399,
                    null
                )
            }
        }

        fun setHint() {
            tv.text = hintText
            tv.setTextColor(tv.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d4_color))
        }

        fun isEmpty(): Boolean {
            if (TextUtils.isEmpty(tv.text)) {
                return true
            }
            return TextUtils.equals(tv.text, hintText)
        }

        var text: String?
            get() = tv.text.toString()
            set(value) {
                tv.text = value
                if (isEmpty()) {
                    setHint()
                } else {
                    tv.setTextColor(tv.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color))
                }
            }

        /**
         * The description line is shown only when it has text and hidden with GONE otherwise.
         */
        var descText: String?
            get() = desc.text.toString()
            set(value) {
                if (TextUtils.isEmpty(value)) {
                    desc.visibility = View.GONE
                } else {
                    desc.visibility = View.VISIBLE
                }
                desc.text = value
            }

        var visiable: Boolean
            get() = rootView.visibility == View.VISIBLE
            set(value) {
                rootView.visibility = if (value) View.VISIBLE else View.GONE
            }

    }

    /**
     * Wraps the floor-number row. imIsWarn records whether the label and underline are in the
     * warning colour so that typing can reset them.
     */
    internal inner class FloorAddressLayout(val rootView: View) {
        val edit: EditText? = rootView.findViewById<View>(R.id.modify_address_sub_layout_et) as EditText
        val editName: TextView? = rootView.findViewById<View>(R.id.tv_modify_address_sub) as TextView
        val viewModifyAddressLine: View? = rootView.findViewById<View>(R.id.tv_modify_address_line)
        var imIsWarn = false

        init {
            // Typing does not trigger this listener; it only traces taps on the field.
            edit!!.setOnClickListener {
                val params = LinkedHashMap<String, String>()
                params["ex1"] = mode.key
                AddrTrace.build(
                    scene,
                    this@PublishAreaEditActivity,
                    "zp_publish_address_add_page_text_field_click",
                    "zp_b_publish_address_add",
                    params
                ).trace()
            }
            edit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // The first change after a risk warning restores the normal label and line
                // colours; later changes do nothing here, because imIsWarn is then false.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (imIsWarn) {
                        setEditNameColor(false)
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
        }

        /**
         * Switches the label between d2 and the hint colour and the underline between the line
         * colour and the hint colour, and records the state in imIsWarn.
         */
        internal fun setEditNameColor(isWarn: Boolean) {
            imIsWarn = isWarn
            var color = com.dortefen.hrg.interfacelayer.R.color.jobb_font_d2_color
            if (isWarn) {
                color = com.dortefen.hrg.interfacelayer.R.color.jobb_hint_color
            }
            editName!!.setTextColor(
                ContextCompat.getColor(
                    edit!!.context, color
                )
            )
            var lineColor = com.dortefen.hrg.interfacelayer.R.color.jobb_line_color
            if (isWarn) {
                lineColor = com.dortefen.hrg.interfacelayer.R.color.jobb_hint_color
            }
            viewModifyAddressLine!!.setBackgroundColor(
                ContextCompat.getColor(
                    edit.context,
                    lineColor
                )
            )
        }

        var visiable: Boolean
            get() = rootView.visibility == View.VISIBLE
            set(value) {
                rootView.visibility = if (value) View.VISIBLE else View.GONE
            }
    }

    /**
     * Chooses between two cards: a trusted-address recommendation, which takes priority, and the
     * old free-text address set by toUpdateUI. oldAddress must be set before check runs for the
     * fallback to show anything.
     */
    internal inner class CardHelper {
        var oldAddress: String? = null
        private val oldAddressLayout: View? =
            findViewById(R.id.modify_old_address_layout)
        private val oldAddressLayoutTv: TextView? =
            findViewById(R.id.modify_old_address_layout_tv)
        private val cardRecommendLayout: View? =
            findViewById(R.id.modify_card_recommend_layout)
        private val cardRecTitleTv: TextView? =
            findViewById(R.id.modify_card_recommend_title_tv)
        private val cardRecDescTv: TextView? =
            findViewById(R.id.modify_card_recommend_desc_tv)

        /**
         * False when the layout has no recommendation card; in that case the old-address card can
         * always be shown.
         */
        private val isCardRecShow: Boolean
            get() = cardRecommendLayout != null &&
                    cardRecommendLayout.visibility == View.VISIBLE

        /**
         * Shows the old-address card only when oldAddress is non-empty and the recommendation card
         * is not visible, and traces each time it is shown.
         */
        internal fun checkShowCardOldAddr() {
            if (TextUtils.isEmpty(oldAddress)) {
                return
            }
            if (isCardRecShow) {
                return
            }
            this.oldAddressLayout?.visibility = View.VISIBLE
            oldAddressLayoutTv?.text = oldAddress ?: ""
            AddrTrace.build(
                scene, this@PublishAreaEditActivity,
                "zp_publish_address_old_place_show", "zp_b_publish_address_add",
                mapOf("ex1" to mode.key)
            ).trace()
        }

        fun hideCardOldAddr() {
            this.oldAddressLayout?.let {
                it.visibility = View.GONE
            }
        }

        /**
         * Shows only the first trusted address. Tapping the card opens the import screen, whose
         * reply reaches the reqCodeImportAddr branch; the fourth argument is true only when source
         * equals "App_PostSDK".
         */
        internal fun showCardRecommend(data: ZpTrustedAddrListTask.TrustedAddrBean?) {
            hideCardOldAddr()
            AddrTrace.build(
                scene, this@PublishAreaEditActivity,
                "b_publish_addr_recommend_card_show",
                mapOf("source" to source.toString())
            ).trace()
            this.cardRecommendLayout?.visibility = View.VISIBLE
            this.cardRecTitleTv?.text = data?.address ?: ""
            this.cardRecDescTv?.text = data?.getAreaText() ?: ""
            this.cardRecommendLayout?.setOnClickListener { _ ->
                AddrTrace.build(
                    scene, this@PublishAreaEditActivity,
                    "b_publish_addr_recommend_card_click",
                    mapOf("source" to source.toString())
                ).trace()
                AddressImportActivity.start(
                    this@PublishAreaEditActivity, addrListArg, hrEntId,
                    source == "App_PostSDK", source, reqCodeImportAddr
                )
            }
        }

        /**
         * Asks the server for trusted addresses for hrEntId. A null or empty list, or a failed
         * request, falls back to the old-address card; otherwise the first entry is recommended.
         */
        fun check() {
            addDisposable(
                ZpTrustedAddrListTask(hrEntId).exec()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val dataList = it.data.trustedAddressList
                        if (dataList == null || dataList.isEmpty()) {
                            checkShowCardOldAddr()
                        } else {
                            showCardRecommend(dataList[0])
                        }
                    }) {
                        it.printStackTrace()
                        checkShowCardOldAddr()
                    }
            )
        }
    }

    /**
     * ext_* constants are the intent extra keys shared by the start helpers, onCreate and the
     * caller that reads ext_resultVo from the result.
     */
    companion object {
        const val TAG = "PublishAreaEditActivity"
        const val ext_resultVo = "resultVo"
        const val ext_usingNewInterface: String = "usingNewInterface"
        const val ext_hrEntId: String = "hrEntId"
        const val ext_source: String = "source"
        /**
         * Request codes for the area picker and the import screen; the map editor uses 399 written
         * inline.
         */
        private const val reqCodeSelectBsArea = 110
        private const val reqCodeImportAddr = 120
        /**
         * Starts the screen for a result from an activity. isNewCreate true opens Create mode, and
         * the result is delivered to the activity's onActivityResult for requestCode; with a null
         * activity nothing is launched.
         */
        @JvmStatic
        fun start(
            activity: Activity?, requestCode: Int, area: JobAreaVo?,
            isNewCreate: Boolean, hrEntId: String?, source: String?,
            isUsingNewInterface: Boolean = true, addrListArg: AddrListArg? = null,
        ) {
            val intent = Intent(activity, PublishAreaEditActivity::class.java)
            intent.putExtra("EXTRA_AUTO_SAVE", isNewCreate)
            if (area != null) {
                intent.putExtra("vo", area as Serializable)
            }
            intent.putExtra(ext_usingNewInterface, isUsingNewInterface)
            intent.putExtra(ext_hrEntId, hrEntId)
            intent.putExtra(ext_source, source)
            if (addrListArg != null) {
                intent.putExtra("extra_address_arg", addrListArg as Serializable)
            }
            activity?.startActivityForResult(intent, requestCode)
        }

        /**
         * Fragment variant that sends no addrListArg, so scene is null in this screen's traces and
         * the child screens receive a null argument; it returns early on a null fragment.
         */
        @JvmStatic
        fun start(
            frg: Fragment?, requestCode: Int, area: JobAreaVo?,
            isNewCreate: Boolean, hrEntId: String?, source: String?,
            isUsingNewInterface: Boolean = true,
        ) {
            if (frg == null) return
            val intent = Intent(frg.context, PublishAreaEditActivity::class.java)
            intent.putExtra("EXTRA_AUTO_SAVE", isNewCreate)
            if (area != null) {
                intent.putExtra("vo", area as Serializable)
            }
            intent.putExtra(ext_usingNewInterface, isUsingNewInterface)
            intent.putExtra(ext_hrEntId, hrEntId)
            intent.putExtra(ext_source, source)
            frg.startActivityForResult(intent, requestCode)
        }
    }
}
