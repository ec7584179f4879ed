/*
 * Shows a confirmation step of a publishing flow: the chosen category plus optional company, store
 * and identity rows, all built from a SpecialCateVo passed in the fragment arguments. On creation
 * it reads that object, overlays choices saved in a shared CatePageDataVo held by PageDataManager,
 * may prefill from NRSameStyleManager, and then renders. Every render through initData also writes
 * the current choices back to that shared object. Row taps open wheel dialogs or other activities,
 * and their results change mSpecialCateVo before initData runs again. The next button sends a
 * check request whose status decides whether the host moves on, and a category change reloads the
 * page list and category data together.
 */
package com.dortefen.client.module.number.NRPublish.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.client.module.number.NRPublish.bean.cate.CheckCateVo
import com.dortefen.client.module.number.NRPublish.bean.cate.SpecialCateVo
import com.dortefen.client.module.number.NRPublish.bean.pageData.cate.CatePageDataVo
import com.dortefen.client.module.number.NRPublish.bean.pageList.PublishPageListVo
import com.dortefen.client.module.number.NRPublish.manager.NRSameStyleManager
import com.dortefen.client.module.number.NRPublish.manager.NRTrace
import com.dortefen.client.module.number.NRPublish.manager.PageDataManager
import com.dortefen.client.module.number.NRPublish.task.NRCheckCateTask
import com.dortefen.client.module.number.NRPublish.task.NRPageListTask
import com.dortefen.client.module.number.NRPublish.task.NRSpecialCateTask
import com.dortefen.client.module.number.NRPublish.view.NRPublishActivity
import com.dortefen.client.module.number.NRPublish.view.activity.NRSpecialCateActivity
import com.dortefen.client.module.number.NRPublish.view.activity.NRStoreListActivity
import com.dortefen.client.module.number.NRPublish.view.base.ZPBNRBaseFragment
import com.dortefen.client.module.number.NRPublish.view.dialog.NRSingleWheelDialog
import com.dortefen.client.module.number.NRPublish.view.widgets.NRBottomView
import com.dortefen.client.module.number.NRPublish.view.widgets.NRNetErrorView
import com.dortefen.client.module.number.NRPublish.view.widgets.NormalDoubleView
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.util.AndroidUtil
import com.dortefen.client.module.number.publish.util.ArrayUtils
import com.dortefen.client.module.number.publish.utils.DialogUtils
import com.dortefen.client.module.number.publish.utils.NetUtils
import com.dortefen.client.module.number.publish.view.dialog.ButtonType
import com.dortefen.client.module.number.publish.view.dialog.DataLRVo
import com.dortefen.client.module.number.publish.view.dialog.PublishCommonDialogNew
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse
import com.dortefen.zpb.platform.api.toast.ZPToast

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import kotlin.Pair

/**
 * Calls into the host go through as? NRPublishActivity casts, so under any other activity those
 * calls are skipped without error.
 */
class NRSpecialCateFragment : ZPBNRBaseFragment() {
    val TAG: String = NRSpecialCateFragment::class.java.simpleName

    private var mErrorView: NRNetErrorView? = null
    /**
     * Every row reads its content from this object at render and click time. dealWithData replaces
     * it after a category change but carries over the previous store, company and identity parts.
     */
    private var mSpecialCateVo: SpecialCateVo? = null         // 该页面内所包含的信息实体类
    private var mBtnView: NRBottomView? = null
    /**
     * Set by refreshSpecialCateData before its request, so the error view's retry repeats the last
     * attempt. While these are still empty, a retry returns at once.
     */
    private var mErrorCateId = ""                            // 刷新重试的ID
    private var mErrorCateName = ""                          // 刷新重试的name

    private var cateView: NormalDoubleView? = null           // 发布职位
    private var companyView: NormalDoubleView? = null        // 企业类型
    private var storeView: NormalDoubleView? = null          // 工作门店
    private var identityView: NormalDoubleView? = null       // 招聘人群

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val root = inflater.inflate(
            R.layout.cm_number_publish_special_cate_fragment, container, false
        )
        // initView must run first, because getIntent ends in initData, which writes into the row
        // views. Listeners read mSpecialCateVo only when clicked, so registering them last is
        // enough.
        initView(root)
        getIntent()
        initListener()
        NRTrace.build(
            this as ITracePage,
            "zp_b_publish_category_confirm_page_show",
            "zp_b_step_publish"
        ).trace()

        return root
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initView(root: View) {
        mErrorView = root.findViewById(R.id.net_error_view)
        mBtnView = root.findViewById(R.id.normal_next_check_view)
        cateView = root.findViewById(R.id.normal_cate_view)
        companyView = root.findViewById(R.id.normal_company_view)
        storeView = root.findViewById(R.id.normal_store_view)
        identityView = root.findViewById(R.id.normal_identity_view)
        // The text comes from the host using the base class's pageDetailsVo. Under another host
        // the argument is null.
        mBtnView?.setBtnTv((activity as? NRPublishActivity)?.getBtnTitle(pageDetailsVo))
    }

    // ---------- 初始化判断传递过来的数据，因为有存在页面缓存，所以有数据需要恢复页面缓存 ----------
    private fun getIntent() {
        // If the key is missing or holds another type, this is null. The company, store and
        // identity rows then hide, the category row gets nulls and the button is disabled.
        mSpecialCateVo = arguments?.getSerializable(PARAM_SPECIAL_CATE_VO) as? SpecialCateVo
        // Saved values take priority over the arguments. For example, a saved identityId "3"
        // replaces whatever id the arguments carried.
        val pageData = getOrCreateCatePageData()

        // 恢复招聘人群数据
        if (!pageData.identityId.isNullOrEmpty()) {
            mSpecialCateVo?.cateIdentity?.id = pageData.identityId
        }
        // 恢复代招模式下公司数据
        if (!pageData.dzCompanyId.isNullOrEmpty()) {
            mSpecialCateVo?.dzCompany?.id = pageData.dzCompanyId
        }
        //处理门店
        if (!pageData.storeId.isNullOrEmpty() && !pageData.storeName.isNullOrEmpty()) {
            mSpecialCateVo?.store?.storeId = pageData.storeId
            mSpecialCateVo?.store?.storeName = pageData.storeName
        }

        // Runs after the restore on purpose: each prefill method returns when pageData already
        // holds an id, so restored choices block the prefill.
        applySameStylePrefill(pageData)
        initData()
    }

    /**
     * 从公共池获取CatePageDataVo，如果不存在则创建新实例并注册
     */
    private fun getOrCreateCatePageData(): CatePageDataVo {
        // refreshPageData uses the same key, and a newly created instance is registered right
        // away, so all later calls share one object.
        return (PageDataManager.getPageData("catePage2") as? CatePageDataVo)
            ?: CatePageDataVo().also { PageDataManager.setPageData("catePage2", it) }
    }

    private fun applySameStylePrefill(catePageDataVo: CatePageDataVo) {
        if (!NRSameStyleManager.isSameStyleMode()) {
            return
        }

        val context = NRSameStyleManager.getContext()
        // Without a same-style context or prefill data, nothing is prefilled.
        val prefillData = context?.prefillData ?: return

        applySameStyleDzCompanyPrefill(catePageDataVo, prefillData.getDzCompanyId())
        applySameStyleCateIdentityPrefill(catePageDataVo, prefillData.getCateIdentityId())
    }

    private fun applySameStyleDzCompanyPrefill(
        catePageDataVo: CatePageDataVo,
        prefillCompanyId: String?
    ) {
        // Applies only when no company was saved and the prefill id is non-empty. For example,
        // saved "" with prefill "7" goes on to search the offered list.
        if (!catePageDataVo.dzCompanyId.isNullOrEmpty() || prefillCompanyId.isNullOrEmpty()) {
            return
        }
        // Only an id found in the offered list is used. An unknown prefill id leaves the current
        // selection untouched.
        val matchedCompany =
            mSpecialCateVo?.dzCompany?.list?.firstOrNull { company ->
                TextUtils.equals(prefillCompanyId, company?.id)
            } ?: return

        // Writing into both objects keeps the choice, because the later refreshPageData copies
        // from mSpecialCateVo into pageData.
        mSpecialCateVo?.dzCompany?.id = matchedCompany.id
        catePageDataVo.dzCompanyId = matchedCompany.id
    }

    private fun applySameStyleCateIdentityPrefill(
        catePageDataVo: CatePageDataVo,
        prefillIdentityId: String?
    ) {
        // Same rule as the company prefill: a saved identity or an empty prefill id stops it.
        if (!catePageDataVo.identityId.isNullOrEmpty() || prefillIdentityId.isNullOrEmpty()) {
            return
        }
        // Matching is limited to identityList, so a prefill id missing from that list is ignored.
        val matchedIdentity =
            mSpecialCateVo?.cateIdentity?.identityList?.firstOrNull { identity ->
                TextUtils.equals(prefillIdentityId, identity?.id)
            } ?: return

        mSpecialCateVo?.cateIdentity?.id = matchedIdentity.id
        catePageDataVo.identityId = matchedIdentity.id
    }

    // ---------- 根据数据显示界面 ----------
    private fun initData() {
        // 发布职位
        cateView?.setShowContent(
            mSpecialCateVo?.cate?.title,
            mSpecialCateVo?.cate?.cateName,
            mSpecialCateVo?.cate?.placeholder
        )

        // 企业类型
        if (mSpecialCateVo?.dzCompany == null) { // 为空，表示不展示
            companyView?.visibility = View.GONE
        } else {
            companyView?.visibility = View.VISIBLE
            companyView?.setShowContent(
                mSpecialCateVo?.dzCompany?.title,
                mSpecialCateVo?.dzCompany?.getContent(),
                mSpecialCateVo?.dzCompany?.placeholder
            )
        }

        // 工作门店
        if (mSpecialCateVo?.store == null) { // 为空，表示不展示
            storeView?.visibility = View.GONE
        } else {
            storeView?.visibility = View.VISIBLE
            storeView?.setShowContent(
                mSpecialCateVo?.store?.title,
                mSpecialCateVo?.store?.storeName,
                mSpecialCateVo?.store?.placeholder
            )
        }

        // 招聘人群
        if (mSpecialCateVo?.cateIdentity == null) {
            identityView?.visibility = View.GONE
        } else {
            identityView?.visibility = View.VISIBLE
            identityView?.setShowContent(
                mSpecialCateVo?.cateIdentity?.title,
                mSpecialCateVo?.cateIdentity?.getContent(),
                mSpecialCateVo?.cateIdentity?.placeholder
            )
        }

        // The button state is recomputed on every render, so any selection change re-enables or
        // disables it.
        mBtnView?.setEnable(getBtnEnable())
        // Hidden on every successful render, which also clears it after a successful retry.
        mErrorView?.visibility = View.GONE
        // Every render persists the state, so the shared page data matches what was last
        // displayed.
        refreshPageData()
    }


    // ---------- 监听 ----------
    private fun initListener() {
        // Retries with the last id and name given to refreshSpecialCateData.
        mErrorView?.setErrorListener { refreshSpecialCateData(mErrorCateId, mErrorCateName) }

        // 发布职位，代招企业时进入类目选择页面
        cateView?.setViewListener {
            // When getIsDZ() is true, a category picker opens with the company id passed as text
            // through a string template. Otherwise the user goes back a step.
            if (mSpecialCateVo?.dzCompany?.getIsDZ() == true) {
                val intent = Intent(activity, NRSpecialCateActivity::class.java)
                intent.putExtra(
                    "param_company_id", "${mSpecialCateVo?.dzCompany?.id}"
                )
                // Started from the activity, so the result reaches the activity's
                // onActivityResult. This fragment's handler sees it only if the host forwards it.
                activity?.startActivityForResult(intent, PARAM_CATE_REQUEST_CODE)
            } else {
                // 否则返回上一页面
                (activity as? NRPublishActivity)?.onBack()
            }

            // The click trace is sent after either branch.
            val map = mutableMapOf<String, Any>()
            map["type"] = "category"
            NRTrace.build(
                this as ITracePage,
                "zp_b_publish_category_confirm_page_click",
                "zp_b_step_publish", map
            ).trace()
        }

        // 企业类型
        companyView?.setViewListener {
            Logger.d(TAG, "点击跳转到客户公司页面")
            // Null when the fragment is detached. That null is still passed to
            // DialogUtils.showDialog.
            val singleWheelDialog = activity?.let {
                NRSingleWheelDialog(
                    it,
                    mSpecialCateVo?.dzCompany?.title,
                    mSpecialCateVo?.dzCompany?.list,
                    mSpecialCateVo?.dzCompany?.id
                )
            }
            DialogUtils.showDialog(singleWheelDialog, activity)

            val extParam = mutableMapOf<String, Any>()
            extParam["type"] = "company"
            // Runs when the user picks a value. The listener is attached after showDialog.
            singleWheelDialog?.setSingleClickListener {
                NRTrace.build(
                    this as ITracePage,
                    "zp_b_publish_category_confirm_alert_click",
                    "zp_b_step_publish", extParam
                ).trace()

                // 若切换为代招企业，则清空发布职位数据
                if (mSpecialCateVo?.dzCompany?.getIsDZ(it.dataValue) == true) {
                    // A pick for which getIsDZ is true clears the category. The button then
                    // disables until a new category is chosen.
                    mSpecialCateVo?.cate?.cateId = ""
                    mSpecialCateVo?.cate?.cateName = ""
                    NRSameStyleManager.invalidateByCateChange("", "", "")
                }

                // 企业id发生改变，地址发布信息清空
                if (it.dataValue != mSpecialCateVo?.dzCompany?.id) {
                    mSpecialCateVo?.isChangeCompany = true
                    PageDataManager.addressClearData()
                }
                mSpecialCateVo?.dzCompany?.id = it.dataValue
                initData()
            }

            // This page-click trace fires when the dialog opens. The alert-click trace above fires
            // only on a pick.
            NRTrace.build(
                this as ITracePage,
                "zp_b_publish_category_confirm_page_click",
                "zp_b_step_publish", extParam
            ).trace()
        }

        // 工作门店
        storeView?.setViewListener {
            Logger.d(TAG, "点击跳转到门店页面")
            val intent = Intent(activity, NRStoreListActivity::class.java)
            // The current store and text limit go to the store list. Its answer comes back under
            // PARAM_STORE_REQUEST_CODE.
            intent.putExtra("param_store_id", mSpecialCateVo?.store?.storeId)
            intent.putExtra("param_store_name", mSpecialCateVo?.store?.storeName)
            intent.putExtra(
                "param_text_max_limit",
                mSpecialCateVo?.store?.textMaxLimit
            )
            // As with the category picker, the result goes to the activity first.
            activity?.startActivityForResult(intent, PARAM_STORE_REQUEST_CODE)

            val map = mutableMapOf<String, Any>()
            map["type"] = "workingstore"
            NRTrace.build(
                this as ITracePage,
                "zp_b_publish_category_confirm_page_click",
                "zp_b_step_publish", map
            ).trace()
        }

        // 招聘人群
        identityView?.setViewListener {
            Logger.d(TAG, "点击跳转到职类页面")
            val singleWheelDialog = activity?.let {
                NRSingleWheelDialog(
                    it,
                    mSpecialCateVo?.cateIdentity?.title,
                    mSpecialCateVo?.cateIdentity?.identityList,
                    mSpecialCateVo?.cateIdentity?.id
                )
            }
            DialogUtils.showDialog(singleWheelDialog, activity)

            val extParam = mutableMapOf<String, Any>()
            extParam["type"] = "identityType"
            singleWheelDialog?.setSingleClickListener {
                NRTrace.build(
                    this as ITracePage,
                    "zp_b_publish_category_confirm_alert_click",
                    "zp_b_step_publish", extParam
                ).trace()

                // An identity pick only replaces the id. No other selection or shared data is
                // cleared.
                mSpecialCateVo?.cateIdentity?.id = it.dataValue
                initData()
            }

            NRTrace.build(
                this as ITracePage,
                "zp_b_publish_category_confirm_page_click",
                "zp_b_step_publish", extParam
            ).trace()
        }

        // 下一步
        mBtnView?.setBtnListener {
            // Ignores rapid repeat taps, so only one check request is sent per burst.
            if (AndroidUtil.isFastClick()) {
                return@setBtnListener
            }
            checkCateTask()
            NRTrace.build(
                this as ITracePage,
                "zp_b_publish_category_confirm_page_next_click",
                "zp_b_step_publish"
            ).trace()
        }
    }

    // ---------- 请求校验结果，若为0，才能进入下一页 ----------
    private fun checkCateTask() {
        // Busy is set here and cleared in both the success and the error callback.
        setOnBusy(true)
        addDisposable(
            NRCheckCateTask(
                mSpecialCateVo?.cate?.cateId,
                mSpecialCateVo?.dzCompany?.id,
                mSpecialCateVo?.cateIdentity?.id
            )
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setOnBusy(false)
                    val vo: CheckCateVo? = it.data
                    // A null response body gives a null status and falls to the else branch, which
                    // logs it.
                    when (vo?.status) {
                        // Status 0 first passes tagIsShow to the host for "jobTagPage" and then
                        // asks it to show the next fragment.
                        0 -> {    // 成功，跳转下一页
                            Logger.d(TAG, "当前发布流程中的类目ID:${PageDataManager.getCateId()}")
                            // 修改页面标签是否显示
                            (activity as? NRPublishActivity)?.refreshPageDetailVo(
                                "jobTagPage", mSpecialCateVo?.tagIsShow
                            )
                            (activity as? NRPublishActivity)?.switchNextFragment(pageDetailsVo)
                        }

                        1 -> {    // 错误提示
                            // For status 1 with an empty message, nothing visible happens and no
                            // trace is sent.
                            if (!TextUtils.isEmpty(vo.msg)) {
                                val map = mutableMapOf<String, Any>()
                                map["toast"] = vo.msg ?: ""
                                NRTrace.build(
                                    this as ITracePage,
                                    "zp_publish_check_error_toast_show",
                                    "zp_b_step_publish", map
                                ).trace()
                                ZPToast.showToast(vo.msg)
                            }
                        }

                        // The dialog's buttons only dismiss it and send a trace. Neither one moves
                        // on or repeats the check.
                        2 -> {    // 弹框
                            NRTrace.build(
                                this as ITracePage,
                                "zp_publish_sheet_alert_show",
                                "zp_b_step_publish"
                            ).trace()
                            PublishCommonDialogNew.show(
                                context, DataLRVo(
                                    vo.title,
                                    vo.content,
                                    vo.leftBtn,
                                    vo.rightBtn
                                )
                            ) { buttonType, tag, dialog ->
                                dialog.dismiss()
                                when (buttonType) {
                                    ButtonType.LEFT -> {// 左按钮
                                        NRTrace.build(
                                            this as ITracePage,
                                            "zp_publish_sheet_alert_left_click",
                                            "zp_b_step_publish"
                                        ).trace()
                                    }

                                    ButtonType.RIGHT -> {// 右按钮
                                        NRTrace.build(
                                            this as ITracePage,
                                            "zp_publish_sheet_alert_right_click",
                                            "zp_b_step_publish"
                                        ).trace()
                                    }

                                    else -> {}
                                }
                            }
                        }

                        else -> {
                            Logger.d(TAG, "未知的状态" + vo?.status)
                        }
                    }
                }, {
                    setOnBusy(false)
                    NetUtils.netErrorTip(it)
                })
        )
    }

    // ---------- 根据职类id异步请求页面列表及特殊类目数据 ----------
    fun refreshSpecialCateData(cateId: String?, cateName: String?) {
        // Both values are required. A missing one leaves every piece of state unchanged.
        if (TextUtils.isEmpty(cateId) || TextUtils.isEmpty(cateName)) {
            return
        }

        // Stored before the request, so a failed attempt can be retried with the same values.
        mErrorCateId = cateId ?: ""
        mErrorCateName = cateName ?: ""

        // Shared category data is cleared only when the id differs from the one PageDataManager
        // holds. Re-sending the same id keeps it.
        if (PageDataManager.getCateId() != cateId) {
            PageDataManager.cateClearData()
        }
        (activity as? NRPublishActivity)?.refreshCate(cateId, cateName)

        setOnBusy(true)

        // A failed page list request is replaced by a response with null data, so the zip still
        // completes. Only a failed category request reaches the error callback.
        addDisposable(
            NRPageListTask().exec()
                .onErrorResumeNext(Observable.just(object : IBaseResponse<PublishPageListVo> {
                    override fun getData(): PublishPageListVo? = null
                    override fun getCode(): Int = 0
                    override fun getMessage(): String = ""
                }))
                .zipWith(
                    NRSpecialCateTask(cateId).exec(),
                    BiFunction { t1, t2 ->
                        Pair(t1.data, t2.data)
                    })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setOnBusy(false)
                    dealWithData(it, cateId, cateName)
                }, {
                    setOnBusy(false)
                    NetUtils.netErrorTip(it)
                    mErrorView?.visibility = View.VISIBLE
                })
        )
    }

    private fun dealWithData(
        t: Pair<PublishPageListVo?, SpecialCateVo?>?,
        cateId: String?,
        cateName: String?
    ) {
        // A non-empty page list replaces the host's list. A null or empty one leaves the host's
        // list unchanged.
        val listVo = t?.first
        val cateVo = t?.second

        // 处理pagelist
        if (listVo != null && ArrayUtils.notEmpty(listVo.pageList)) {
            (activity as? NRPublishActivity)?.refreshCurrentPageList(listVo.pageList)
        }

        // 处理SpecialCateVo
        if (cateVo == null) {
            // The previous mSpecialCateVo stays in place. By this point the host has already
            // received the new category, and shared data may already be cleared.
            mErrorView?.visibility = View.VISIBLE
            return
        }

        // 重写
        SpecialCateVo.CateVo().apply {
            this.cateName = cateName
            this.cateId = cateId
            cateVo.cate = this
        }
        // The response's own store, company and identity are discarded. For example, if the old
        // object had no store, the row stays hidden even when the response includes one.
        cateVo.store = mSpecialCateVo?.store
        cateVo.dzCompany = mSpecialCateVo?.dzCompany
        cateVo.cateIdentity = mSpecialCateVo?.cateIdentity

        mSpecialCateVo = cateVo
        initData()
    }



    // ---------- 其他 ----------
    /**
     * 按钮的禁用开启
     * 类目名为空，或企业类型、招聘人群存在但内容为空时禁用
     *
     * @return true：开启
     */
    private fun getBtnEnable(): Boolean {
        // For example, a cateName of "" disables the button. An absent company or identity does
        // not count against it, but a present one with empty content does.
        if (mSpecialCateVo?.cate?.cateName.isNullOrEmpty()) {
            return false
        }
        if (mSpecialCateVo?.dzCompany != null
            && mSpecialCateVo?.dzCompany?.getContent().isNullOrEmpty()) {
            return false
        }
        if (mSpecialCateVo?.cateIdentity != null
            && mSpecialCateVo?.cateIdentity?.getContent().isNullOrEmpty()) {
            return false
        }
        return true
    }

    /**
     * 存储页面数据到公共池
     */
    private fun refreshPageData() {
        // This is the same instance that getIntent restored from, so writes here survive until the
        // fragment is recreated.
        val catePageData = getOrCreateCatePageData()
        // Without a cate object, the old cateId and cateName stay stored, while the other fields
        // below are overwritten, with null when their parts are missing.
        mSpecialCateVo?.cate?.let {
            catePageData.cateId = it.cateId
            catePageData.cateName = it.cateName
        }
        catePageData.dzCompanyId = mSpecialCateVo?.dzCompany?.id
        catePageData.identityId = mSpecialCateVo?.cateIdentity?.id

        // 处理门店
        catePageData.storeId = mSpecialCateVo?.store?.storeId
        catePageData.storeName = mSpecialCateVo?.store?.storeName

        // 记录公司是否发生了改变
        catePageData.isChangeCompany = mSpecialCateVo?.isChangeCompany
    }


    // ---------- 页面间跳转，参数传递及方法 ----------
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PARAM_CATE_REQUEST_CODE) {    // 根据发布职位，返回的则重新调用职类接口
            if (resultCode == Activity.RESULT_OK) {
                val newCateName = data?.getStringExtra("result_cate_name")
                val newCateId = data?.getStringExtra("result_cate_id")
                // An incomplete result is ignored, and the current category stays.
                if (newCateName.isNullOrEmpty() || newCateId.isNullOrEmpty()) {
                    return
                }

                // 如果类目没有改变则不进行以下处理
                val oldCateId = mSpecialCateVo?.cate?.cateId
                // Choosing the same category again skips both the reload and the same-style
                // confirmation.
                if (oldCateId == newCateId) {
                    return
                }
                handleSameStyleCateChange(newCateId, newCateName)
            }

        } else if (requestCode == PARAM_STORE_REQUEST_CODE) {    // 点击工作门店
            if (resultCode == Activity.RESULT_OK) {
                val storeName = data?.getStringExtra("result_store_name")
                val storeId = data?.getStringExtra("result_store_id")
                // A result without both values clears the store to empty strings. That clear is
                // stored but not restored next time, because getIntent needs both values to be
                // non-empty.
                if (storeId.isNullOrEmpty() || storeName.isNullOrEmpty()) {
                    mSpecialCateVo?.store?.storeId = ""
                    mSpecialCateVo?.store?.storeName = ""
                } else {
                    mSpecialCateVo?.store?.storeId = storeId
                    mSpecialCateVo?.store?.storeName = storeName
                }
                // Re-renders, and the new store is persisted through refreshPageData.
                initData()
            }

        }
    }

    // 同款模式下切换到非原类目时需先确认
    private fun handleSameStyleCateChange(newCateId: String?, newCateName: String?) {
        if (newCateId.isNullOrEmpty() || newCateName.isNullOrEmpty()) {
            return
        }
        // Outside same-style mode, or when no category was chosen before, the new category loads
        // without confirmation.
        if (!NRSameStyleManager.isSameStyleMode()
            || mSpecialCateVo?.cate?.cateId.isNullOrEmpty()) {
            refreshSpecialCateData(newCateId, newCateName)
            return
        }

        val context = NRSameStyleManager.getContext()
        // A null context fails the == true test and leads to the confirmation dialog. Only a
        // category the context reports as original reloads directly.
        if (context?.isOriginalCate(newCateId) == true) {
            refreshSpecialCateData(newCateId, newCateName)
        } else {
            showSameStyleCateChangeDialog(newCateId, newCateName)
        }
    }

    private fun showSameStyleCateChangeDialog(newCateId: String?, newCateName: String?) {
        val dataVo = DataLRVo(
            "确认更换职位类型？",
            "更换职位类型后，无法发布同款职位。后续字段将清空，需要您自行填写。",
            "取消",
            "确认更换",
            false
        )

        PublishCommonDialogNew.show(activity, dataVo) { buttonType, _, dialog ->
            dialog.dismiss()
            // Only the right button confirms. The same-style state is invalidated before the
            // reload, and cancelling keeps the current category and data.
            if (buttonType == ButtonType.RIGHT) {
                NRSameStyleManager.invalidateByCateChange(newCateId, newCateName, null)
                refreshSpecialCateData(newCateId, newCateName)
            }
        }
    }


    companion object {
        @JvmField
        var PARAM_SPECIAL_CATE_VO = "param_special_cate_vo"
        @JvmField
        var PARAM_CATE_REQUEST_CODE = 21
        @JvmField
        var PARAM_STORE_REQUEST_CODE = 24
    }
}
