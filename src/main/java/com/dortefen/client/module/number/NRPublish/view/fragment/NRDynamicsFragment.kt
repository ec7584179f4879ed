/*
 * Shows one step of a multi-step publish flow as a server-defined list of form items, lets the
 * user edit each item through a dialog or screen chosen by its type code, and has the server check
 * the entries before the host activity moves to the next step. On creation, initData reuses the
 * template cached in PageDataManager for this pageKey, or loads it with NRDynamicsTask, parses
 * each item and caches it. On the salary page in same-style mode, saved values are written into
 * the item models once before the first render. getShowList reveals required items one at a time
 * and sets mBtnEnable as a side effect, so every refresh path calls it before updating the button.
 * Edit callbacks replace an item's baseVo and rebuild the list, and the next button runs
 * checkCateTask, which advances only when the server reports the data valid.
 */
package com.dortefen.client.module.number.NRPublish.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.client.module.number.NRPublish.bean.dynamics.DynBaseVo
import com.dortefen.client.module.number.NRPublish.bean.dynamics.DynamicsVo
import com.dortefen.client.module.number.NRPublish.bean.dynamics.car.DnyCarVo
import com.dortefen.client.module.number.NRPublish.bean.dynamics.checkbox.DnyCheckBoxVo
import com.dortefen.client.module.number.NRPublish.bean.dynamics.doublepick.DnyDoubleWheelVo
import com.dortefen.client.module.number.NRPublish.bean.dynamics.range.DnyRangeSalaryVo
import com.dortefen.client.module.number.NRPublish.bean.dynamics.salary.DnySalarySingleVo
import com.dortefen.client.module.number.NRPublish.bean.dynamics.singlepick.DnySingleWheelVo
import com.dortefen.client.module.number.NRPublish.bean.dynamics.wheelpick.DnySalaryDoubleVo
import com.dortefen.client.module.number.NRPublish.bean.dynamics.DynamicsVo.DynamicsItemVo
import com.dortefen.client.module.number.NRPublish.bean.pageData.dynamics.DynPageDataVo
import com.dortefen.client.module.number.NRPublish.bean.samestyle.NRSameStylePrefillData
import com.dortefen.client.module.number.NRPublish.inter.NRDynCallBack
import com.dortefen.client.module.number.NRPublish.manager.NRSameStyleManager
import com.dortefen.client.module.number.NRPublish.manager.NRTrace
import com.dortefen.client.module.number.NRPublish.manager.PageDataManager
import com.dortefen.client.module.number.NRPublish.task.NRDynamicsCheckTask
import com.dortefen.client.module.number.NRPublish.task.NRDynamicsTask
import com.dortefen.client.module.number.NRPublish.view.NRPublishActivity
import com.dortefen.client.module.number.NRPublish.view.activity.NRCarModeActivity
import com.dortefen.client.module.number.NRPublish.view.adapter.DynamicsListAdapter
import com.dortefen.client.module.number.NRPublish.view.base.ZPBNRBaseFragment
import com.dortefen.client.module.number.NRPublish.view.dialog.DnyDoubleWheelDialog
import com.dortefen.client.module.number.NRPublish.view.dialog.DnyRangeDialog
import com.dortefen.client.module.number.NRPublish.view.dialog.DnySalarySingleDialog
import com.dortefen.client.module.number.NRPublish.view.dialog.DnySingleWheelDialog
import com.dortefen.client.module.number.NRPublish.view.dialog.NRDoubleWheelLimitDialog
import com.dortefen.client.module.number.NRPublish.view.widgets.NRBottomView
import com.dortefen.client.module.number.NRPublish.view.widgets.NRNetErrorView
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.bean.PublishActionListVo
import com.dortefen.client.module.number.publish.bean.welfare.PublishActionWelfareVo
import com.dortefen.client.module.number.publish.bean.wheelpick.WheelPickVo
import com.dortefen.client.module.number.publish.util.AndroidUtil
import com.dortefen.client.module.number.publish.util.ArrayUtils
import com.dortefen.client.module.number.publish.utils.NetUtils
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.zpb.platform.api.toast.ZPToast
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * @description 可变化字段统一处理
 */
class NRDynamicsFragment: ZPBNRBaseFragment() {

    /**
     * Bottom next button; its enabled state is copied from mBtnEnable after each list rebuild.
     */
    private var mBtnView: NRBottomView? = null

    /**
     * Shown when the template is null or empty or the load fails; its retry listener reloads the
     * template.
     */
    private var mErrorView: NRNetErrorView? = null

    private var mRecyclerView: RecyclerView? = null

    private var mListAdapter: DynamicsListAdapter? = null

    /**
     * The same object that is stored as the page data's pageVo, so replacing an item's baseVo is
     * also seen by later reads of that page data.
     */
    private var mDynamicsVo: DynamicsVo? = null

    /**
     * Written only inside getShowList: true when every required item has non-empty content, and
     * also true when there are no required items.
     */
    private var mBtnEnable = false
    /**
     * Holds the keyNames of required items already shown once, so they stay visible after being
     * cleared; the set is never emptied, so it only grows for the fragment's lifetime.
     */
    private val mShowList = mutableSetOf<String>()

    val TAG: String = NRDynamicsFragment::class.java.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // initView must run before initListener, because the listeners are attached through safe
        // calls on views and an adapter that would otherwise still be null.
        val view = inflater.inflate(R.layout.cm_number_publish_dynamics_fragment, container, false)
        initView(view)
        initListener()
        initData()
        val traceMap = mutableMapOf<String, String?>()
        traceMap["pageKey"] = pageDetailsVo?.pageKey ?: ""
        NRTrace.build(this, "zp_b_publish_dynamics_show", "zp_b_step_publish", traceMap).trace()
        return view
    }


    private fun initView(view: View) {
        mErrorView = view.findViewById(R.id.net_error_view)
        mBtnView = view.findViewById(R.id.normal_next_check_view)
        mBtnView?.let {
            // If the host is not an NRPublishActivity, the title passed to the button is null.
            val title = (activity as? NRPublishActivity)?.getBtnTitle(pageDetailsVo)
            it.setBtnTv(title)
        }
        mRecyclerView = view.findViewById(R.id.dynamics_recycler_view)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView?.layoutManager = linearLayoutManager
        mListAdapter = DynamicsListAdapter(context)
        mRecyclerView?.adapter = mListAdapter
    }


    private fun initListener() {
        mBtnView?.setBtnListener {
            // Fast repeat clicks are dropped before tracing, so one burst gives at most one trace
            // and one check request.
            if (AndroidUtil.isFastClick()) {
                return@setBtnListener
            }
            val traceMap = mutableMapOf<String, String?>()
            traceMap["pageKey"] = pageDetailsVo?.pageKey ?: ""
            NRTrace.build(this, "zp_b_publish_dynamics_next_click", "zp_b_step_publish", traceMap).trace()
            // Moving to the next step happens only in this request's success callback.
            checkCateTask()
        }
        mErrorView?.setErrorListener {
            getListTask()
        }
        // A tag change may fill a required item, so the whole visible list is rebuilt rather than
        // one row.
        mListAdapter?.setTagClick {
            // 刷新所有条目
            refreshAdapter()
        }
        mListAdapter?.setOnSalaryNegotiableChangeListener { position ->
            refreshAfterNegotiableChange(position)
        }
        mListAdapter?.setOnItemClickListener { _, _, item ->
            clickTrace(item.baseVo)
            // Read once because the fragment's context is null when it is detached; every branch
            // then does nothing.
            val context = context
            // Each branch casts baseVo to the type its code expects and silently skips the click
            // if the cast fails.
            when (item.moduleTypeCode) {
                14 -> {
                    //两个联动
                    val doubleWheelVo = item.baseVo as? DnySalaryDoubleVo
                    //无标准薪资，不支持修改
                    if (DynamicsListAdapter.isSalaryNegotiableSelected(item)) {
                        return@setOnItemClickListener
                    }
                    if (context != null && doubleWheelVo != null) {

                        val nrDynCallBack = object : NRDynCallBack {
                            override fun moduleCallback(vo: DynBaseVo?) {
                                (vo as? DnySalaryDoubleVo)?.onDoubleWheelRangeConfirmed()
                                item.baseVo = vo
                                refreshAdapter()
                            }
                        }
                        NRDoubleWheelLimitDialog(context, doubleWheelVo, nrDynCallBack).show()
                    }
                }
                31 -> {
                    //两个联动
                    val doubleWheelVo = item.baseVo as? DnyDoubleWheelVo
                    if (context != null && doubleWheelVo != null) {

                        val nrDynCallBack = object : NRDynCallBack {
                            override fun moduleCallback(vo: DynBaseVo?) {
                                item.baseVo = vo
                                refreshAdapter()
                            }
                        }
                        // Kept in a variable so the trace calls can use the dialog itself as their
                        // trace source.
                        val dnyDoubleWheelDialog =
                            DnyDoubleWheelDialog(context, doubleWheelVo, nrDynCallBack)
                        dnyDoubleWheelDialog.setWheelDialogListener(object : DnyDoubleWheelDialog.IDoubleWheelDialogListener {
                            override fun onConfirm(pickVo: DnyDoubleWheelVo?) {
                                doubleWheelTrace(dnyDoubleWheelDialog, "zp_publish_template_pop_confirm_click", pickVo)
                            }

                            override fun onCancel(pickVo: DnyDoubleWheelVo?) {
                                doubleWheelTrace(dnyDoubleWheelDialog, "zp_publish_template_pop_cancel_click", pickVo)
                            }
                        })
                        dnyDoubleWheelDialog.show()
                        // The show trace uses the item's original model, because the user has not
                        // picked anything yet.
                        doubleWheelTrace(dnyDoubleWheelDialog, "zp_publish_template_pop_show", doubleWheelVo)
                    }
                }

                32 -> {
                    //单滚轮
                    val singleWheelVo = item.baseVo as? DnySingleWheelVo
                    if (context != null && singleWheelVo != null) {
                        val nrDynCallBack = object : NRDynCallBack {
                            override fun moduleCallback(vo: DynBaseVo?) {
                                item.baseVo = vo
                                refreshAdapter()
                            }
                        }
                        DnySingleWheelDialog(context, singleWheelVo, nrDynCallBack).show()
                    }
                }
                41 -> {
                    //标准薪资
                    val rangeSalaryVo = item.baseVo as? DnyRangeSalaryVo
                    if (context != null && rangeSalaryVo != null) {

                        val nrDynCallBack = object : NRDynCallBack {
                            override fun moduleCallback(vo: DynBaseVo?) {
                                item.baseVo = vo
                                refreshAdapter()
                            }
                        }
                        DnyRangeDialog(context, rangeSalaryVo, nrDynCallBack).show()
                    }
                }
                38 -> {
                    //车
                    val carVo = item.baseVo as? DnyCarVo
                    if (context != null && carVo != null) {

                        val nrDynCallBack = object : NRDynCallBack {
                            override fun moduleCallback(vo: DynBaseVo?) {
                                item.baseVo = vo
                                refreshAdapter()
                            }
                        }
                        // The car choice opens a separate activity and reports its result through
                        // the same callback shape as the dialogs.
                        NRCarModeActivity.request(context, carVo, nrDynCallBack)
                    }
                }
                43 -> {
                    //薪资单滚轮
                    val salarySingleVo = item.baseVo as? DnySalarySingleVo
                    if (context != null && salarySingleVo != null) {

                        val nrDynCallBack = object : NRDynCallBack {
                            override fun moduleCallback(vo: DynBaseVo?) {
                                item.baseVo = vo
                                refreshAdapter()
                            }
                        }
                        DnySalarySingleDialog(context, salarySingleVo, nrDynCallBack).show()
                    }
                }
                else -> {
                    // Unhandled type codes are only logged; the click trace has still been sent.
                    Logger.d(TAG, "点击的组件了没有处理的组件keyName:${item.keyName}")
                }
            }
        }
    }

    fun doubleWheelTrace(dialog: DnyDoubleWheelDialog, traceKey: String?, pickVo: DnyDoubleWheelVo?) {
        // A null or empty trace key sends nothing; a missing keyName sends an empty map instead of
        // a key_module_id.
        if (traceKey.isNullOrEmpty()) {
            return
        }
        val map = HashMap<String, String>()
        if (pickVo != null && !TextUtils.isEmpty(pickVo.keyName)) {
            map["key_module_id"] = pickVo.keyName ?: ""
        }
        NRTrace.build(dialog, traceKey, "zp_b_step_publish", map).trace()
    }

    private fun clickTrace(dynBaseVo: DynBaseVo?) {
        // A null model sends no click trace.
        if (dynBaseVo != null) {
            val traceMap = mutableMapOf<String, String?>()
            traceMap["key_module_id"] = dynBaseVo.keyName ?: ""
            traceMap["pageKey"] = pageDetailsVo?.pageKey ?: ""
            NRTrace.build(this, "zp_b_publish_dynamics_click", "zp_b_step_publish", traceMap).trace()
        }
    }

    //刷新所有条目
    internal fun refreshAdapter() {
        // getShowList must run before setEnable because it recomputes mBtnEnable.
        mListAdapter?.setData(getShowList())
        mListAdapter?.notifyDataSetChanged()
        mBtnView?.setEnable(mBtnEnable)
    }

    //刷新薪资面议条目
    private fun refreshAfterNegotiableChange(position: Int) {
        // Posts the rebuild as a later message on the view's thread so it does not run inside the
        // adapter callback that reported the change.
        mRecyclerView?.post {
            val newData = getShowList()
            // The count is read before setData, for example 3 rows before and 4 after means a new
            // item was revealed, so a full refresh is done; an equal count redraws only the tapped
            // row.
            val oldDataCount = mListAdapter?.itemCount ?: 0
            mListAdapter?.setData(newData)
            if (newData.size != oldDataCount) {
                mListAdapter?.notifyDataSetChanged()
            } else {
                mListAdapter?.notifyItemChanged(position)
            }
            mBtnView?.setEnable(mBtnEnable)
        }
    }

    // 根据数组过滤显示哪些条目
    private fun getShowList(): List<DynamicsItemVo> {
        // Example with required A filled, B and C empty, and optional D: A is added, B is added as
        // the single new empty item, C is skipped and D is hidden, giving [A, B]; once B is
        // filled, C appears next.
        val result = mutableListOf<DynamicsItemVo>()
        mDynamicsVo?.template?.let { allList ->
            val requiredList = allList.filter { it.isMust == true }
            // all() on an empty list is true, so a template with no required items shows every
            // item and enables the button.
            mBtnEnable = requiredList.all {
                !it.baseVo?.getContentValue().isNullOrEmpty()
            }
            if (mBtnEnable) {
                // 必填项都已填写, 展示全部
                return allList
            }
            // 只展示第一个新出现的未填写条目
            var hasEmptyShown = false
            for (dynamicsItemVo in requiredList) {
                val isInputValue =
                    !dynamicsItemVo.baseVo?.getContentValue().isNullOrEmpty()  //  有默认值

                val moduleKeyName = dynamicsItemVo.keyName
                val isHasShow = moduleKeyName?.let {
                    mShowList.contains(it)
                } ?: false
                // Filled items and items shown before are always kept, even when an earlier empty
                // item hides later new ones.
                if (isInputValue || isHasShow) {
                    result.add(dynamicsItemVo)
                    moduleKeyName?.let {
                        mShowList.add(it)
                    }
                    // A previously shown item that is now empty takes the single empty slot, so no
                    // further unseen empty item is revealed.
                    if (isHasShow && !isInputValue) {
                        hasEmptyShown = true
                    }
                } else {
                    // Only the first unseen empty item is added; later ones wait until it is
                    // filled.
                    if (hasEmptyShown) {
                        continue
                    }
                    result.add(dynamicsItemVo)
                    moduleKeyName?.let {
                        mShowList.add(it)
                    }
                    hasEmptyShown = true
                }
            }
        }
        return result
    }

    private fun initData() {
        //已经选择过了
        val pageVo = getPageDataVo().pageVo
        // A cached but empty template counts as missing and triggers a fresh request.
        if (pageVo != null && !pageVo.template.isNullOrEmpty()) {
            mDynamicsVo = pageVo
            // Prefill runs on this path too, but the flag in the page data stops it from
            // overwriting values chosen after an earlier visit.
            applySameStylePrefillIfNeeded(pageVo)
            setModuleInfo()
            return
        }
        //重新请求接口
        getListTask()
    }

    private fun setModuleInfo() {
        //变化的列表
        if (!ArrayUtils.isEmpty(mDynamicsVo?.template)) {
            mErrorView?.visibility = View.GONE
            mListAdapter?.setData(getShowList())
            mListAdapter?.notifyDataSetChanged()
        } else {
            mErrorView?.visibility = View.VISIBLE
        }
        mBtnView?.setEnable(mBtnEnable)
    }

    private fun getPageDataVo(): DynPageDataVo {
        (PageDataManager.getPageData(pageDetailsVo?.pageKey) as? DynPageDataVo)?.let {
            return it
        }
        return DynPageDataVo().also {
            PageDataManager.setPageData(pageDetailsVo?.pageKey, it)
        }
    }

    private fun getListTask() {
        // The busy state is cleared in both the success and the error callbacks.
        setOnBusy(true)
        //变化模块
        addDisposable(NRDynamicsTask(
            pageDetailsVo?.dataUrl,
            PageDataManager.getCateId(),
            PageDataManager.getCityId(),
        ).exec().observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setOnBusy(false)
                val dynamicsVo = it.data
                // A response without data shows the error view and leaves any earlier template in
                // place.
                if (dynamicsVo == null) {
                    mErrorView?.visibility = View.VISIBLE
                } else {
                    // Items are parsed first because prefill and the adapter both read baseVo.
                    dynamicsVo.template?.forEach { dynamicsItemVo ->
                        dynamicsItemVo.parseBaseVo()
                    }
                    // Prefill runs before the template is assigned and rendered, so the first
                    // render already shows the prefilled values.
                    applySameStylePrefillIfNeeded(dynamicsVo)
                    mDynamicsVo = dynamicsVo
                    // Caching the template lets a recreated fragment skip the network request.
                    getPageDataVo().pageVo = dynamicsVo
                    setModuleInfo()
                }
            }, {
                setOnBusy(false)
                mErrorView?.visibility = View.VISIBLE
                NetUtils.netErrorTip(it)
            })
        )
    }

    private fun applySameStylePrefillIfNeeded(dynamicsVo: DynamicsVo?) {
        // Prefill needs same-style mode, the page key "salaryPage" and a page data flag that is
        // still unset; it is applied at most once per page data.
        if (!NRSameStyleManager.isSameStyleMode()) {
            return
        }
        if (!TextUtils.equals(pageDetailsVo?.pageKey, "salaryPage")) {
            return
        }
        val dynPageDataVo = getPageDataVo()
        if (dynPageDataVo.sameStylePrefillApplied) {
            return
        }
        // Without prefill data the method returns before setting the flag, so a later call can
        // still apply it.
        val prefillData = NRSameStyleManager.getContext()?.prefillData ?: return
        dynamicsVo?.template.orEmpty().forEach { item ->
            applySameStyleDynamicsItemPrefill(item, prefillData)
        }
        dynPageDataVo.sameStylePrefillApplied = true
    }

    private fun applySameStyleDynamicsItemPrefill(item: DynamicsItemVo?, prefillData: NRSameStylePrefillData) {
        // Items without a keyName are skipped, and model types not matched below are left
        // unchanged.
        val moduleKeyName = item?.keyName ?: return
        when (val baseVo = item.baseVo) {
            is DnySalaryDoubleVo -> applySameStyleSalaryDoublePrefill(baseVo, moduleKeyName, prefillData)
            is DnyDoubleWheelVo -> applySameStyleDoubleWheelPrefill(baseVo, moduleKeyName, prefillData)
            is DnySingleWheelVo -> applySameStyleSingleWheelPrefill(baseVo, moduleKeyName, prefillData)
            is DnySalarySingleVo -> applySameStyleSalarySinglePrefill(baseVo, moduleKeyName, prefillData)
            is DnyRangeSalaryVo -> applySameStyleRangePrefill(baseVo, moduleKeyName, prefillData)
            is DnyCheckBoxVo -> applySameStyleCheckBoxPrefill(baseVo, moduleKeyName, prefillData)
            else -> Unit
        }
    }

    private fun applySameStyleSalaryDoublePrefill(
        baseVo: DnySalaryDoubleVo,
        moduleKeyName: String,
        prefillData: NRSameStylePrefillData,
    ) {
        // Both sides are tried even if the left one fails; the combined value is rebuilt only when
        // both succeed, so a half match leaves it as it was.
        val leftApplied = applyWheelPrefill(moduleKeyName, baseVo.leftUnit, prefillData)
        val rightApplied = applyWheelPrefill(moduleKeyName, baseVo.rightUnit, prefillData)
        if (leftApplied && rightApplied) {
            baseVo.combinedparams?.currValue = DnySalaryDoubleVo.getCombinedCurValue(
                baseVo.leftUnit?.currValue,
                baseVo.rightUnit?.currValue,
            )
        }
    }

    private fun applySameStyleDoubleWheelPrefill(
        baseVo: DnyDoubleWheelVo,
        moduleKeyName: String,
        prefillData: NRSameStylePrefillData,
    ) {
        // The results are ignored, so each side is filled on its own.
        applyWheelPrefill(moduleKeyName, baseVo.leftUnit, prefillData)
        applyWheelPrefill(moduleKeyName, baseVo.rightUnit, prefillData)
    }

    private fun applySameStyleSingleWheelPrefill(
        baseVo: DnySingleWheelVo,
        moduleKeyName: String,
        prefillData: NRSameStylePrefillData,
    ) {
        applyWheelPrefill(moduleKeyName, baseVo.leftUnit, prefillData)
    }

    private fun applySameStyleSalarySinglePrefill(
        baseVo: DnySalarySingleVo,
        moduleKeyName: String,
        prefillData: NRSameStylePrefillData,
    ) {
        // The salary single wheel accepts the raw saved value even when no option matches or there
        // are no options.
        applyWheelPrefill(moduleKeyName, baseVo.leftUnit, prefillData, true)
    }

    private fun applySameStyleRangePrefill(
        baseVo: DnyRangeSalaryVo,
        moduleKeyName: String,
        prefillData: NRSameStylePrefillData,
    ) {
        // The saved value is looked up by this page's key and the unit's submitParam, and any
        // non-empty value is taken as is, without checking it against options.
        val submitParam = baseVo.salaryUnit?.submitParam ?: return
        val prefillValue = prefillData.findDynamicValue(pageDetailsVo?.pageKey, submitParam)
        if (prefillValue.isNullOrEmpty()) {
            return
        }
        baseVo.salaryUnit?.currValue = prefillValue
    }

    private fun applySameStyleCheckBoxPrefill(
        baseVo: DnyCheckBoxVo,
        moduleKeyName: String,
        prefillData: NRSameStylePrefillData,
    ) {
        baseVo.publishActionWelfareList.orEmpty().forEach { welfareVo ->
            applySameStyleWelfareUnitPrefill(moduleKeyName, welfareVo, prefillData)
        }
    }

    private fun applySameStyleWelfareUnitPrefill(
        moduleKeyName: String,
        welfareVo: PublishActionWelfareVo?,
        prefillData: NRSameStylePrefillData
    ) {
        // The saved value is a "|"-separated list of dataValues; for example "a|b||c" gives the
        // set {a, b, c}, with empty parts dropped.
        val submitParam = welfareVo?.submitParam ?: return
        val prefillValue = prefillData.findDynamicValue(pageDetailsVo?.pageKey, submitParam)
        if (prefillValue.isNullOrEmpty()) {
            return
        }
        val selectedValues = prefillValue.split("|").filter { it.isNotEmpty() }.toSet()
        if (selectedValues.isEmpty()) {
            return
        }
        var hasMatched = false
        // Every unit is overwritten: units whose dataValue is in the set are enabled and the rest
        // are disabled.
        welfareVo.unitDataList.orEmpty().forEach { unitVo ->
            val isSelected = unitVo?.dataValue?.let { dataValue ->
                selectedValues.contains(dataValue)
            } == true
            unitVo?.isEnable = isSelected
            if (isSelected) {
                hasMatched = true
            }
        }
        // When no unit matches, all units are disabled and currValue is not changed.
        if (!hasMatched) {
            welfareVo.unitDataList.orEmpty().forEach { unitVo ->
                unitVo?.isEnable = false
            }
            return
        }
        // The raw prefill string, not the filtered set, becomes the current value.
        welfareVo.currValue = prefillValue
    }

    private fun applyWheelPrefill(
        moduleKeyName: String,
        wheelPickVo: WheelPickVo?,
        prefillData: NRSameStylePrefillData,
        allowNoDataValue: Boolean = false,
    ): Boolean {
        // Returns true only when a value was written; a null wheel, a null submitParam, or a null
        // or empty saved value all return false.
        val prefillValue = wheelPickVo?.submitParam?.let {
            prefillData.findDynamicValue(pageDetailsVo?.pageKey, it)
        } ?: return false
        if (prefillValue.isEmpty()) {
            return false
        }
        // For example, with options ["1", "2"], a saved value of "2" sets currValue to "2" and
        // returns true, while "9" returns false unless allowNoDataValue, which stores "9".
        if (wheelPickVo.unitDataList.isNullOrEmpty()) {
            if (!allowNoDataValue) {
                return false
            }
            wheelPickVo.currValue = prefillValue
            return true
        }
        val matchedItem = findMatchedWheelItem(wheelPickVo.unitDataList, prefillValue)
        if (matchedItem == null) {
            if (!allowNoDataValue) {
                return false
            }
            wheelPickVo.currValue = prefillValue
            return true
        }
        // Writes the option's own dataValue, which equals the saved value under the exact string
        // match used below.
        wheelPickVo.currValue = matchedItem.dataValue
        return true
    }

    private fun findMatchedWheelItem(
        optionList: List<PublishActionListVo>?,
        prefillValue: String?,
    ): PublishActionListVo? {
        // The match is exact and case-sensitive; with duplicate dataValues the first one wins.
        if (optionList.isNullOrEmpty() || prefillValue.isNullOrEmpty()) {
            return null
        }
        return optionList.firstOrNull { item ->
            TextUtils.equals(prefillValue, item.dataValue)
        }
    }

    private fun checkCateTask() {
        // The current publish params are sent; with no template loaded they are null.
        setOnBusy(true)
        //变化模块
        addDisposable(NRDynamicsCheckTask(
            pageDetailsVo?.checkUrl,
            PageDataManager.getCateId(),
            PageDataManager.getCityId(),
            PageDataManager.getCompanyId(),
            mDynamicsVo?.getPublishParams()
        ).exec().observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setOnBusy(false)
                val baseEntity = it.data
                // Valid data advances; invalid data with a message shows a toast and a trace;
                // invalid data without a message, or a null body, only clears the busy state.
                if (baseEntity != null && baseEntity.valid) {
                    (activity as? NRPublishActivity)?.switchNextFragment(pageDetailsVo)
                } else if (!TextUtils.isEmpty(baseEntity?.msg)) {
                    ZPToast.showToast(baseEntity?.msg)
                    val traceMap = mutableMapOf<String, String?>()
                    traceMap["toast"] = baseEntity?.msg ?: ""
                    traceMap["pageKey"] = pageDetailsVo?.pageKey ?: ""
                    NRTrace.build(this, "zp_b_publish_dynamics_failedreason", "zp_b_step_publish", traceMap).trace()
                }
            }, {
                // Network failures show the shared error tip and leave the user on this step.
                setOnBusy(false)
                NetUtils.netErrorTip(it)
            })
        )
    }
}
