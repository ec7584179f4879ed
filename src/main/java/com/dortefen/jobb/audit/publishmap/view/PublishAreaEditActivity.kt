/*
 * Lets the user edit a job's work location held in a JobAreaVo: a map-picked address, a floor
 * input and a city/district/business-area path, then returns the edited object to the caller.
 * onCreate reads the "vo" and "bussFrom" extras and builds three inner view helpers. Each refresh
 * fetches rules from CheckRuleTask, strips the work address with the filter regex, and redraws
 * every row from paramVo. The address row opens PublishMapEditActivity under request code 399, and
 * the area row opens PublishSelectAreaActivity; onActivityResult writes their results into paramVo
 * and refreshes. Confirming validates the input, rebuilds paramVo.address and finishes with
 * RESULT_OK.
 */
package com.dortefen.jobb.audit.publishmap.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.jobb.audit.R
import com.dortefen.jobb.audit.base.BaseActivity
import com.dortefen.jobb.audit.base.page.PageInfo
import com.dortefen.jobb.audit.publishmap.bean.JobAreaVo
import com.dortefen.jobb.audit.publishmap.bean.JobDistrictVo
import com.dortefen.jobb.audit.publishmap.task.CheckRuleTask
import com.dortefen.jobb.audit.utils.JsonUtils
import com.dortefen.client.module.number.publish.util.StatusBarUtil
import com.dortefen.jobb.audit.view.widgets.PublishHeadBar
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast
import kotlin.jvm.JvmStatic

class PublishAreaEditActivity: BaseActivity(), ITracePage {

    /**
     * Wraps the address row, which shows a placeholder in a lighter color when nothing is set, so
     * "empty" means either blank text or text equal to the placeholder.
     */
    inner class AddressLayout(val rootView: View) {

        private val hintText = "选择具体地址"
        private val tv:TextView = rootView.findViewById(R.id.modify_address_layout_tv)
        private val desc:TextView = rootView.findViewById(R.id.modify_address_layout_desc_tv)

        init {
            setHint()
            // Sends a trace event carrying the from parameter, then opens the map editor with the
            // current paramVo; its result comes back under request code 399 in onActivityResult.
            rootView.setOnClickListener {
                ZpTrace.build(this@PublishAreaEditActivity, "zpb_audit_choose_place_work_address_click"
                    , "zp_b_enterprise_audit").withEx1(JsonUtils.toJson(getTraceParam())).trace()

                PublishMapEditActivity.start(this@PublishAreaEditActivity
                    , paramVo, bussFrom, 399)
            }
        }

        fun setHint() {
            tv.text = hintText
            tv.setTextColor(tv.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d4_color))
        }

        /**
         * setHint writes the placeholder into the same TextView, so the comparison with hintText
         * is needed; without it a row showing only the hint would count as filled and pass the
         * check in checkAndCommit.
         */
        fun isEmpty():Boolean {
            return if(tv.text.isNullOrEmpty()) true
            else TextUtils.equals(tv.text, hintText)
        }

        /**
         * The getter returns whatever is displayed, so it yields the placeholder when nothing is
         * set. Setting null or "" restores the placeholder in the light color; any other value
         * switches to the darker color.
         */
        var text:String?
            get() = tv.text.toString()
            set(value) {
                tv.text = value
                if(isEmpty()) {
                    setHint()
                } else {
                    tv.setTextColor(tv.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color))
                }
            }

        /**
         * Null or empty values hide the description line, so no blank row takes up space.
         */
        var descText:String?
            get() = desc.text.toString()
            set(value) {
                desc.apply {
                    visibility = if(value.isNullOrEmpty()) View.GONE else View.VISIBLE
                    text = value
                }
            }

        var visiable:Boolean
            get() = rootView.visibility == View.VISIBLE
            set(value) {
                rootView.visibility = if(value) View.VISIBLE else View.GONE
            }
    }

    /**
     * Holds the floor input; its text is read only by checkAndCommit and onActivityResult, which
     * copy it into paramVo.floorNumber.
     */
    inner class FloorAddressLayout(val rootView: View) {
        val edit:EditText = rootView.findViewById(R.id.modify_address_sub_layout_et)

        init {
            edit.setOnClickListener {
            }
        }

        var visiable:Boolean
            get() = rootView.visibility == View.VISIBLE
            set(value) {
                rootView.visibility = if(value) View.VISIBLE else View.GONE
            }
    }

    /**
     * Shows the path built by getBsArea and uses the same placeholder scheme as AddressLayout.
     */
    inner class BsAreaLayout(val rootView: View) {
        private val hintText = "添加具体地点区域/商圈"
        private val tv:TextView = rootView.findViewById(R.id.modify_bs_area_layout_tv)

        init {
            setHint()
            rootView.setOnClickListener {
                ZpTrace.build(this@PublishAreaEditActivity
                    , "zpb_audit_choose_place_area_click"
                    , "zp_b_enterprise_audit").withEx1(JsonUtils.toJson(getTraceParam())).trace()

                // The area picker opens only when paramVo exists and cityId is not 0; every other
                // case falls through to the toast asking the user to choose an address first.
                paramVo?.let {
                    if(it.cityId != 0) {
                        startActivityForResult(Intent(this@PublishAreaEditActivity, PublishSelectAreaActivity::class.java).apply {
                            putExtra("param_jobAreaVo", it)
                            putExtra("bussFrom", bussFrom)
                        }, reqCodeSelectBsArea)
                        // Returning from the lambda here skips the toast below.
                        return@setOnClickListener
                    }
                }
                IMCustomToast.makeText(this@PublishAreaEditActivity, "请先选择具体地址", 2000, IMCustomToast.TYPE_FAIL).show()
            }
        }

        fun setHint() {
            tv.text = hintText
            tv.setTextColor(tv.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d4_color))
        }

        fun isEmpty():Boolean {
            return if(tv.text.isNullOrEmpty()) true
            else TextUtils.equals(tv.text, hintText)
        }

        var text:String?
            get() {
                return tv.text.toString()
            }

            set(value) {
                tv.text = value
                if(isEmpty()) {
                    setHint()
                } else {
                    tv.setTextColor(tv.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color))
                }
            }

        var visiable:Boolean
            get() = rootView.visibility == View.VISIBLE
            set(value) {
                rootView.visibility = if(value) View.VISIBLE else View.GONE
            }
    }


    companion object {
        const val TAG = "PublishAreaEditActivity"
        /**
         * Request code for the district/business-area picker; the map editor result uses the
         * literal 399 instead.
         */
        private const val reqCodeSelectBsArea = 110

        @JvmStatic
        fun launchIntent(activity: Activity, area: JobAreaVo?, bussFrom: String?): Intent? {
            return when {
                // Returns null when bussFrom is empty. When area is null the Intent carries only
                // bussFrom.
                TextUtils.isEmpty(bussFrom) -> {
                    null
                }

                else -> {
                    Intent(activity, PublishAreaEditActivity::class.java).apply {
                        area?.let {
                            putExtra("vo", area)
                        }
                        putExtra("bussFrom", bussFrom)
                    }
                }
            }
        }
    }

    enum class Mode(val key: String) {
        Create("add"),
        Modify("edit");
    }

    /**
     * The single working copy of the location: every edit is written into it, and it is returned
     * as "resultVo". It stays null when the intent had no "vo", and the safe calls then leave the
     * rows showing placeholders.
     */
    private var paramVo: JobAreaVo? = null
    private var bussFrom: String? = ""
    private var forceCheck:Int = 1

    private var address:AddressLayout?=null
    private var floorAddress: FloorAddressLayout?=null
    private var oldAddressLayout: View?=null
    private var locationFlagLayout: View?=null
    private var oldAddressLayoutTv: TextView?=null
    private var locationFlagLayoutTv: TextView?=null
    private var bsArea:BsAreaLayout?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatus(true)
        setContentView(R.layout.zpb_audit_map_area_edit_activity)
        setupStatusBar()
        // Extras are read only when present, so bussFrom keeps its "" default when the key is
        // absent; a key holding null gives null, which getTraceParam maps to "".
        if(intent.hasExtra("vo")) {
            paramVo = intent.getSerializableExtra("vo") as JobAreaVo?
        }
        if(intent.hasExtra("bussFrom")) {
            bussFrom =  intent.getStringExtra("bussFrom")
        }

        initView()
        ZpTrace.build(this
            , "zpb_audit_choose_place_expo"
            ,"zp_b_enterprise_audit").withEx1(JsonUtils.toJson(getTraceParam())).trace()
    }

    /**
     * Sizes the status bar spacer view to the real status bar height, so the header sits below it.
     */
    private fun setupStatusBar() {
        val statusBar: View = findViewById(R.id.status_bar)
        val statusLayoutParams = statusBar.layoutParams
        if (statusLayoutParams != null) {
            statusLayoutParams.height = StatusBarUtil.getStatusBarHeight(this)
        }
    }

    private fun initView() {
        address = AddressLayout(findViewById(R.id.modify_address_layout))
        floorAddress = FloorAddressLayout(findViewById(R.id.modify_address_sub_layout))
        bsArea = BsAreaLayout(findViewById(R.id.modify_bs_area_layout))
        oldAddressLayout = findViewById(R.id.modify_old_address_layout)
        oldAddressLayoutTv = findViewById(R.id.modify_old_address_layout_tv)
        locationFlagLayout = findViewById(R.id.modify_location_flag_layout)
        locationFlagLayoutTv = findViewById(R.id.modify_location_flag_layout_tv)
        findViewById<View>(R.id.modify_ok_btn).setOnClickListener {
            checkAndCommit()
        }
        findViewById<PublishHeadBar>(R.id.head_bar).setOnBackClickListener {
            onBackPressed()
        }
        // Runs last because toUpdateUI writes into the helpers assigned above; run earlier, it
        // would find them null and the safe calls would skip every write.
        updateUI()
    }

    //以地址过滤后再去刷新UI
    private fun toUpdateUI() {
        // Both rows are made visible on each refresh.
        floorAddress?.visiable = true
        bsArea?.visiable = true

        if(!TextUtils.isEmpty(paramVo?.workAddress)) {
            address?.text = paramVo?.workAddress
        } else {
            address?.text = ""
        }

        address?.descText = paramVo?.addressDesc

        if(!TextUtils.isEmpty(paramVo?.floorNumber)) {
            // The floor field is reloaded from paramVo on each refresh. Typed text survives only
            // once copied back to paramVo, as in checkAndCommit or after picking a business area.
            floorAddress?.edit?.setText(paramVo?.floorNumber)
        } else {
            floorAddress?.edit?.setText("")
        }

        bsArea?.text = getBsArea()

        //没有工作地址但有旧地址时，显示旧地址
        if(TextUtils.isEmpty(paramVo?.workAddress) && !TextUtils.isEmpty(paramVo?.address)) {
            oldAddressLayout?.visibility = View.VISIBLE
            oldAddressLayoutTv?.text = paramVo?.address
        } else {
            oldAddressLayout?.visibility = View.GONE
        }

        //定位标记：优先显示地址描述，其次工作地址
        val address:String = if(!TextUtils.isEmpty(paramVo?.addressDesc)) paramVo?.addressDesc?:"" else paramVo?.workAddress?:""
        if(TextUtils.isEmpty(address)) {
            locationFlagLayout?.visibility = View.GONE
        } else {
            locationFlagLayout?.visibility = View.VISIBLE
            locationFlagLayoutTv?.text = address
        }
    }

    private fun updateUI() {
        // Rules are fetched again on each refresh. On success the address filter runs before the
        // redraw; on error the screen is still redrawn, from the unfiltered paramVo.
        addDisposable(CheckRuleTask.fetch().subscribe({
            checkFilterAddress(it)
            toUpdateUI()
        }, {
            it.printStackTrace()
            toUpdateUI()
        }))
    }

    /**
     * Joins the non-empty parts with "/" and then drops the trailing slash. Example: "Beijing",
     * "Chaoyang" and an empty bussName build "Beijing/Chaoyang/", which becomes
     * "Beijing/Chaoyang". If all three are empty it returns "" early, and BsAreaLayout.text turns
     * that into the placeholder.
     */
    private fun getBsArea():String {
        if(TextUtils.isEmpty(paramVo?.cityName) && TextUtils.isEmpty(paramVo?.dispLocalName) && TextUtils.isEmpty(paramVo?.bussName)) return ""
        val sb = StringBuilder()
        if(!TextUtils.isEmpty(paramVo?.cityName)) {
            sb.append(paramVo?.cityName).append("/")
        }
        if(!TextUtils.isEmpty(paramVo?.dispLocalName)) {
            sb.append(paramVo?.dispLocalName).append("/")
        }
        if(!TextUtils.isEmpty(paramVo?.bussName)) {
            sb.append(paramVo?.bussName).append("/")
        }
        if(sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length-1)
        }
        return sb.toString()
    }

    /**
     * Passes when either the floor number or the regex is empty. Otherwise containsMatchIn accepts
     * a match anywhere in the floor number, not only a whole-string match. On failure it shows
     * floorNumberTip when one was sent and returns false. If the regex chain yields null, the
     * Elvis operator makes the result true.
     */
    private fun checkFloorNumberValid(data: CheckRuleTask.RuleData?): Boolean {
        return if(TextUtils.isEmpty(paramVo?.floorNumber) || TextUtils.isEmpty(data?.floorNumberRegex)) true
        else {
            data?.floorNumberRegex?.toRegex()?.run {
                if(containsMatchIn(paramVo!!.floorNumber)) {
                    true
                } else {
                    if(!TextUtils.isEmpty(data.floorNumberTip)) {
                        IMCustomToast.makeText(this@PublishAreaEditActivity, data.floorNumberTip, 2000, IMCustomToast.TYPE_FAIL).show()
                    }
                    false
                }
            }?:true
        }
    }

    /**
     * Removes every match of addressFilterRegex from workAddress in place, so both the displayed
     * address and the committed one are the filtered text. Example: the regex "\\s+" turns "1 Main
     * St" into "1MainSt". It runs only when both the address and the regex are non-empty.
     */
    private fun checkFilterAddress(data: CheckRuleTask.RuleData?) {
        //address地址过滤
        paramVo?.apply {
            if(!TextUtils.isEmpty(workAddress) && !TextUtils.isEmpty(data?.addressFilterRegex)) {
                paramVo?.workAddress = workAddress?.replace(data!!.addressFilterRegex!!.toRegex(), "")
            }
        }
    }

    /**
     * Validates in two stages. Local checks come first; then the typed floor number is copied into
     * paramVo and checked against freshly fetched rules before the result is sent.
     */
    private fun checkAndCommit() {

        ZpTrace.build(this
            , "zpb_audit_choose_place_sure_click"
            ,"zp_b_enterprise_audit").withEx1(JsonUtils.toJson(getTraceParam())).trace()

        // A null helper makes the comparison false, so only a helper that is actually blank or
        // showing its placeholder blocks the commit.
        if(address?.isEmpty() == true || bsArea?.isEmpty() == true) {
            IMCustomToast.makeText(this@PublishAreaEditActivity, "请填写具体地址（区域/商圈）信息", 2000, IMCustomToast.TYPE_FAIL).show()
            return
        }

        // The area row can show text while the district is missing (cityName alone already builds
        // a non-empty path), so the required fields are checked on paramVo itself.
        if(TextUtils.isEmpty(paramVo?.cityName) || TextUtils.isEmpty(paramVo?.dispLocalName)) {
            IMCustomToast.makeText(this@PublishAreaEditActivity, "请填写具体地址（区域/商圈）信息", 2000, IMCustomToast.TYPE_FAIL).show()
            return
        }

        // Copied before the async fetch so that checkFloorNumberValid reads the value currently
        // typed.
        paramVo?.floorNumber = floorAddress?.edit?.text?.toString()?:""
        addDisposable(CheckRuleTask.fetch().subscribe({
            val check = checkFloorNumberValid(it)
            if(!check) {
                return@subscribe
            }

            // Example: "Beijing", "Chaoyang", an empty bussName, "1 Main St" and "5F" give
            // "Beijing-Chaoyang-1 Main St-5F"; null and empty parts are both dropped.
            paramVo?.address = arrayOf(paramVo?.cityName, paramVo?.dispLocalName,
                paramVo?.bussName, paramVo?.workAddress, paramVo?.floorNumber)
                .filterNotNull().filter { !TextUtils.isEmpty(it) }.joinToString("-")

            setResultAndFinish()
        }, {
            // If the rule fetch fails, the error is only printed and the screen stays open, so the
            // user can tap confirm again.
            it.printStackTrace()
        }))
    }

    /**
     * Reuses the activity's own launching intent as the result, so the caller gets back its
     * original "vo" and "bussFrom" extras alongside "resultVo".
     */
    private fun setResultAndFinish() {
        try {
            intent.putExtra("resultVo", paramVo)
            setResult(RESULT_OK, intent)
        } catch (e: Exception) {
            Logger.d(TAG, e.message)
        }
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data leaves paramVo unchanged.
        if (data == null) {
            return
        }

        when(requestCode) {
            //选择商圈
            reqCodeSelectBsArea -> {
                data.getSerializableExtra("result_JobDistrictVo")?.run {
                    if(this is JobDistrictVo) {
                        // A commerialGroupId of 0 means no business area was picked, so the old
                        // one is cleared rather than left paired with the new district.
                        if (this.commerialGroupId != 0) {
                            paramVo?.bussId = this.commerialGroupId
                            paramVo?.bussName = this.commerialGroupName
                        } else {
                            paramVo?.bussId = 0
                            paramVo?.bussName = ""
                        }
                        paramVo?.dispLocalId = this.districtId
                        paramVo?.dispLocalName = this.districtName
                        // The typed floor is saved here because the refresh below rewrites the
                        // input from paramVo.
                        paramVo?.floorNumber = floorAddress?.edit?.text?.toString()?:""
                        updateUI()
                    }
                }
            }

            //地图编辑后回调
            399 -> {
                data.getSerializableExtra("resultVo")?.run {
                    if(this is JobAreaVo) {
                        // The returned object replaces paramVo entirely, and its floor number is
                        // blanked so the old floor does not carry over to the new address.
                        this.floorNumber = ""
                        paramVo = this
                        updateUI()
                    }
                }
            }
        }
    }

    override fun getTracePageName(): String {
        return PageInfo.get(this).getPageName()
    }

    /**
     * Every trace event on this screen sends this map, serialized to JSON, as ex1; "from" holds
     * bussFrom, or "" when it is null.
     */
    private fun getTraceParam(): HashMap<String, Any> {
        val hashMap = HashMap<String, Any>()
        hashMap["from"] = bussFrom ?: ""
        return hashMap
    }

}
