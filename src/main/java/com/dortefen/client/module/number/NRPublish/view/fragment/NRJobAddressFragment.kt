/*
 * Runs the work-address step of a multi-step publish flow. The user picks an address type from a
 * three-column grid, then a city or a full address, and the next button is enabled once the
 * matching city id is set. All step state lives in an AddressPageDataVo that PageDataManager keeps
 * under "workAddressPage", and each method re-reads it through the pageDataVo getter. On creation,
 * stored page data is shown if present; otherwise NRAddressTask loads it, pre-selects a type and
 * the company address, then renders. Pickers report back through addressCallback, and the next
 * button runs NRCheckAddressTask, which either advances the host activity, opens an edit-or-cancel
 * dialog, or shows the server message.
 */
package com.dortefen.client.module.number.NRPublish.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.client.module.number.NRPublish.bean.address.AddressPageVo
import com.dortefen.client.module.number.NRPublish.bean.pageData.address.AddressPageDataVo
import com.dortefen.client.module.number.NRPublish.manager.NRTrace
import com.dortefen.client.module.number.NRPublish.manager.PageDataManager
import com.dortefen.client.module.number.NRPublish.task.NRAddressConfigTask
import com.dortefen.client.module.number.NRPublish.task.NRAddressTask
import com.dortefen.client.module.number.NRPublish.task.NRCheckAddressTask
import com.dortefen.client.module.number.NRPublish.utils.ZpbPublishStringUtils
import com.dortefen.client.module.number.NRPublish.view.NRPublishActivity
import com.dortefen.client.module.number.NRPublish.view.base.ZPBNRBaseFragment
import com.dortefen.client.module.number.NRPublish.view.widgets.GridSpaceItemDecoration
import com.dortefen.client.module.number.NRPublish.view.widgets.NRBottomView
import com.dortefen.client.module.number.NRPublish.view.widgets.NRNetErrorView
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.address.AddrListArg
import com.dortefen.client.module.number.publish.address.PublishAddrListActivity
import com.dortefen.client.module.number.publish.address.PublishAddressListOldActivity
import com.dortefen.client.module.number.publish.bean.address.PublishModuleAddressVo
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback
import com.dortefen.client.module.number.publish.util.AndroidUtil
import com.dortefen.client.module.number.publish.util.ArrayUtils
import com.dortefen.client.module.number.publish.utils.DialogUtils
import com.dortefen.client.module.number.publish.utils.NetUtils
import com.dortefen.client.module.number.publish.utils.StringUtils
import com.dortefen.client.module.number.publish.view.activity.PublishJobCityActivity
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder
import com.dortefen.client.module.number.publish.view.adapter.base.OnItemClickListener
import com.dortefen.client.module.number.publish.view.dialog.ButtonType
import com.dortefen.client.module.number.publish.view.dialog.DataLRVo
import com.dortefen.client.module.number.publish.view.dialog.PublishCommonDialogNew
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.utils.ui.ScreenUtils
import com.dortefen.zpb.platform.api.toast.ZPToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The view fields below are null until initView binds them. The button label and moving to the
 * next step come from the host activity only when it is an NRPublishActivity.
 */
class NRJobAddressFragment : ZPBNRBaseFragment() {

    private var addressTitleTv: TextView? = null
    private var addressSubtitleTv: TextView? = null
    private var addressContentTv: TextView? = null
    private var addressTypeTv: TextView? = null

    private var addressTypeRv: RecyclerView? = null
    private var addressTypeAdapter: AddressTypeAdapter? = null

    private var nextStepView: NRBottomView? = null

    private var mErrorView: NRNetErrorView? = null

    private var mLlFreeTips: LinearLayout? = null
    private var mTvFreeTips: TextView? = null

    /**
     * Views are bound before initData runs, so setPageData can fill them at once when page data is
     * already stored. The show trace fires on each view creation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.cm_number_publish_step_address_fragment, container, false)
        initView(layout)
        initData()
        NRTrace.build(this, "zp_b_publish_address_show", "zp_b_step_publish").trace()
        return layout
    }

    private fun initView(rootView: View) {
        addressTitleTv = rootView.findViewById(R.id.addr_mgr_title)
        addressSubtitleTv = rootView.findViewById(R.id.addr_mgr_subtitle)
        addressContentTv = rootView.findViewById(R.id.addr_mgr_content)
        addressContentTv?.setOnClickListener { selectAddress() }

        addressTypeTv = rootView.findViewById(R.id.addr_type_tv)

        addressTypeRv = rootView.findViewById(R.id.addr_type_rv)
        addressTypeRv?.layoutManager = GridLayoutManager(activity, 3)
        addressTypeRv?.setHasFixedSize(true)
        // The decoration gets the same span count, 3, as the grid layout manager, with 8dp and
        // 12dp spacing.
        addressTypeRv?.addItemDecoration(GridSpaceItemDecoration(3, ScreenUtils.dp2px(8f), ScreenUtils.dp2px(12f)))
        addressTypeAdapter = AddressTypeAdapter(activity)
        addressTypeAdapter?.onItemClickListener = addressTypeItemClickListener
        addressTypeRv?.adapter = addressTypeAdapter

        nextStepView = rootView.findViewById(R.id.addr_mgr_bottom_bar)
        // The label is asked from the host for this step's pageDetailsVo; when the host is not an
        // NRPublishActivity the argument is null.
        nextStepView?.setBtnTv((getActivity() as? NRPublishActivity)?.getBtnTitle(pageDetailsVo))
        nextStepView?.setBtnListener {
            // Taps that AndroidUtil.isFastClick flags are ignored, so a double tap does not start
            // a second server check.
            if (AndroidUtil.isFastClick()) return@setBtnListener
            serverCheck()
            NRTrace.build(this, "zp_b_publish_address_next_click", "zp_b_step_publish").trace()
        }

        mErrorView = rootView.findViewById(R.id.net_error_view)
        // Retry re-runs initData. A failed load never stores pageVo, so unless one was stored
        // earlier, this sends the network request again.
        mErrorView?.setErrorListener {
            initData()
        }

        mLlFreeTips = rootView.findViewById(R.id.ll_free_tips)
        mTvFreeTips = rootView.findViewById(R.id.tv_free_tips)
    }

    /**
     * A pageVo stored by an earlier setPageData is reused; NRAddressTask is called only when none
     * exists.
     */
    private fun initData() {
        val pageVo = pageDataVo.pageVo
        if (pageVo != null) {
            setPageData(pageVo)
        } else {
            getPageInfo()
        }
    }

    private fun itemClickTrace() {
        NRTrace.build(this, "zp_b_publish_addresstype_click", "zp_b_step_publish").trace()
    }

    /**
     * Single choice: tapping the type that is already selected does nothing. Otherwise every type
     * is cleared, the old cell is redrawn, and the new type is marked and stored with its
     * position. A type change also blanks the chosen address through resetAddressTitleHint(true)
     * and clears the salary page data.
     */
    private val addressTypeItemClickListener: OnItemClickListener<AddressPageVo.AddressType> = object : OnItemClickListener<AddressPageVo.AddressType> {
        override fun onItemClick(itemView: View, position: Int, data: AddressPageVo.AddressType?) {
            if (data?.uiSelected == true) return
            itemClickTrace()
            val pageDataVo = pageDataVo
            pageDataVo.pageVo?.workAddressTypeList?.let { types ->
                for (type in types) {
                    type?.uiSelected = false
                }
            }
            // selectedAddrTypePos is null before any choice; in that case there is no old cell to
            // refresh.
            pageDataVo.selectedAddrTypePos?.let {
                addressTypeAdapter?.notifyItemChanged(it)
            }

            data?.uiSelected = true
            pageDataVo.selectedAddressType = data
            pageDataVo.selectedAddrTypePos = position
            addressTypeAdapter?.notifyItemChanged(position)
            // Passing true swaps in an empty PublishModuleAddressVo, so checkNextStepBt right
            // after judges the button against a blank address.
            resetAddressTitleHint(true)
            checkNextStepBt()

            clearSalaryPageData()
        }
    }

    /**
     * Salary data is cleared only when the old and new city ids are both non-empty and differ. For
     * example, old "1" and new "2" clears it, while a first pick (old empty) keeps it. The current
     * type decides which field is compared: unfixedcityid for non-fixed types, localcityid
     * otherwise.
     */
    private fun checkClearSalaryPageData(addressVo: PublishModuleAddressVo) {
        val oldcityId: String
        val newcityId: String
        val pageDataVo = pageDataVo
        if (pageDataVo.isNotFixType()) {
            oldcityId = pageDataVo.moduleAddressVo?.actionAddressVo?.unfixedcityid?.currValue.takeIf { !it.isNullOrEmpty() } ?: ""
            newcityId = addressVo?.actionAddressVo?.unfixedcityid?.currValue.takeIf { !it.isNullOrEmpty() } ?: ""
        } else {
            oldcityId = pageDataVo.moduleAddressVo?.actionAddressVo?.localcityid?.currValue.takeIf { !it.isNullOrEmpty() } ?: ""
            newcityId = addressVo?.actionAddressVo?.localcityid?.currValue.takeIf { !it.isNullOrEmpty() } ?: ""
        }
        if (!oldcityId.isNullOrEmpty() && !newcityId.isNullOrEmpty() && !TextUtils.equals(oldcityId, newcityId)) {
            clearSalaryPageData()
        }
    }

    private fun clearSalaryPageData() {
        PageDataManager.salaryClearData()
    }

    /**
     * Results that are not a PublishModuleAddressVo are ignored. The salary check must run before
     * the assignment, because it reads the old address from pageDataVo.
     */
    private val addressCallback = PublishModuleCallback {
        (it as? PublishModuleAddressVo)?.let { addressVo ->
            checkClearSalaryPageData(addressVo)
            pageDataVo.moduleAddressVo = addressVo
            updateAddressText()
            checkNextStepBt()
        }
    }

    /**
     * Makes sure an address object exists before a picker opens; when one is created, its
     * addressid is seeded from pageVo.addressId. Non-fixed types open the city picker. Fixed types
     * open the new address list when addressVerifyGray is true and the old list otherwise. All
     * three pickers report back through addressCallback, and the chosen branch is logged as the
     * trace "type".
     */
    private fun selectAddress() {
        val pageDataVo = pageDataVo
        if (pageDataVo.moduleAddressVo == null) {
            pageDataVo.moduleAddressVo = PublishModuleAddressVo()
            pageDataVo.moduleAddressVo?.actionAddressVo?.addressid?.let {
                it.currValue = pageDataVo.pageVo?.addressId ?: ""
            }
        }

        val addressTrace = LinkedHashMap<String, String>()
        if (pageDataVo.isNotFixType()) {
            addressTrace["type"] = "city"
            PublishJobCityActivity.request(context, pageDataVo.moduleAddressVo, AddrListArg("scene_step_publish", cateId = PageDataManager.getCateId()), addressCallback)
        } else {
            val pageVo = pageDataVo.pageVo
            when (pageVo?.addressVerifyGray == true) {
                true -> {
                    addressTrace["type"] = "newaddress"
                    // This picker takes a non-null context and address; moduleAddressVo was
                    // assigned above when it was missing.
                    PublishAddrListActivity.request(context!!, pageDataVo.moduleAddressVo!!, AddrListArg("scene_step_publish", PageDataManager.getCompanyId(), cateId = PageDataManager.getCateId()), addressCallback)
                }
                else -> {
                    addressTrace["type"] = "oldaddress"
                    PublishAddressListOldActivity.request(context, pageDataVo.moduleAddressVo, AddrListArg("scene_step_publish", PageDataManager.getCompanyId(), cateId = PageDataManager.getCateId()), addressCallback)
                }
            }
        }
        NRTrace.build(this, "zp_b_publish_address_click", "zp_b_step_publish", addressTrace).trace()
    }

    /**
     * Requests the page config on the io scheduler. Because observeOn comes first, the map step
     * runs on the main thread; it only prepares the type selection and the prefilled address.
     * pageVo itself is stored later by setPageData. A null response or null data is treated like a
     * failure: a generic error tip plus the error view.
     */
    private fun getPageInfo() {
        setOnBusy(true)
        addDisposable(NRAddressTask(PageDataManager.getCateId()).exec().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .map {
                var pageDataVo = pageDataVo

                // Example: with types [fixed, unfixed, unfixed] and an unfixed result, index 1 is
                // marked and stored as selectedAddrTypePos.
                if (it.data?.selectedAddressType != null) {
                    it.data?.workAddressTypeList?.takeIf { types -> ArrayUtils.notEmpty(types) }?.let { types ->
                        for (index in 0 until types.size) {
                            val type = ArrayUtils.getItem(types, index)

                            // 默认选中与返回的地址类型（固定/非固定）相符的第一项
                            if (it.data?.isFixedAddressType() == true && type != null && type.isFixed == true
                                || it.data?.isUnFixedAddressType() == true && type?.isFixed == false) {
                                type?.uiSelected = true
                                pageDataVo.selectedAddressType = type
                                pageDataVo.selectedAddrTypePos = index

                                // Stopping at the first match keeps later entries of the same kind
                                // unselected, so at most one type is marked.
                                break
                            }
                        }
                    }
                }

                // 选中公司地址
                if (!PageDataManager.isChangeCompany() && !(it.data == null || it.data != null && TextUtils.isEmpty(it.data?.localcityid) && TextUtils.isEmpty(it.data?.localcityidv2))) {
                    pageDataVo.moduleAddressVo = PublishModuleAddressVo()

                    // Fixed fields (city, area, diduan, street, address id) are copied only when
                    // localcityid is present; the unfixed city is copied only when localcityidv2
                    // is present. When both are present, both sets are filled.
                    if (!TextUtils.isEmpty(it.data?.localcityid)) {
                        pageDataVo.moduleAddressVo!!.actionAddressVo.localcityid.currValue = it.data?.localcityid

                        pageDataVo.moduleAddressVo!!.actionAddressVo.localcityid.currValueName = it.data?.localcityname

                        pageDataVo.moduleAddressVo!!.actionAddressVo.localareaid.currValue = it.data?.localareaid

                        pageDataVo.moduleAddressVo!!.actionAddressVo.localareaid.currValueName = it.data?.localareaname

                        pageDataVo.moduleAddressVo!!.actionAddressVo.localdiduanid.currValue = it.data?.localdiduanid

                        pageDataVo.moduleAddressVo!!.actionAddressVo.localdiduanid.currValueName = it.data?.localdiduanname

                        pageDataVo.moduleAddressVo!!.actionAddressVo.address.currValue = it.data?.address

                        pageDataVo.moduleAddressVo!!.actionAddressVo.addressid.currValue = it.data?.addressId
                    }

                    if (!TextUtils.isEmpty(it.data?.localcityidv2)) {
                        pageDataVo.moduleAddressVo!!.actionAddressVo.unfixedcityid.currValue = it.data?.localcityidv2

                        pageDataVo.moduleAddressVo!!.actionAddressVo.unfixedcityid.currValueName = it.data?.localcitynamev2
                    }
                }
                // The response is passed on unchanged to subscribe.
                it
            }.subscribe({
                setOnBusy(false)

                if (it == null || it.data == null) {
                    NetUtils.netErrorTip(Throwable())
                    mErrorView?.visibility = View.VISIBLE
                } else {
                    setPageData(it.data)
                }
            }, {
                setOnBusy(false)
                NetUtils.netErrorTip(it)
                mErrorView?.visibility = View.VISIBLE
            }))
    }

    /**
     * A null pageVo is ignored and any visible error view stays. Otherwise the error view is
     * hidden and pageVo is stored, so later initData calls skip the network. Then the type list,
     * address text and button are refreshed in that order.
     */
    private fun setPageData(pageVo: AddressPageVo?) {
        pageVo?.let { page ->
            mErrorView?.visibility = View.GONE

            pageDataVo.pageVo = page
            updateAddressTypeList(page.workAddressTypeList)
            updateAddressText()
            checkNextStepBt()
        }
    }

    /**
     * Non-fixed types need an unfixedcityid whose value is non-empty; fixed types need a non-empty
     * localcityid value. With no stored address the button is disabled.
     */
    private fun checkNextStepBt() {
        val pageDataVo = pageDataVo
        if (pageDataVo.isNotFixType()) {
            //UnFixed
            nextStepView?.setEnable(pageDataVo.moduleAddressVo?.actionAddressVo?.unfixedcityid != null && !StringUtils.isEmpty(pageDataVo.moduleAddressVo?.actionAddressVo?.unfixedcityid?.currValue))
        } else {
            //Fixed
            nextStepView?.setEnable(!StringUtils.isEmpty(pageDataVo.moduleAddressVo?.actionAddressVo?.localcityid?.currValue))
        }
    }

    /**
     * A null or empty list hides both the type label and the grid. When the list is present,
     * resetAddressTitleHint keeps the stored address but clears the shown text; in setPageData,
     * updateAddressText runs right after and fills the text back in.
     */
    private fun updateAddressTypeList(addressTypeList: List<AddressPageVo.AddressType>?) {
        if (ArrayUtils.isEmpty(addressTypeList)) {
            addressTypeTv?.visibility = View.GONE
            addressTypeRv?.visibility = View.GONE
        } else {
            addressTypeTv?.visibility = View.VISIBLE
            addressTypeRv?.visibility = View.VISIBLE
            addressTypeAdapter?.setData(addressTypeList)
            addressTypeAdapter?.notifyDataSetChanged()
            resetAddressTitleHint()
        }
    }

    /**
     * Titles and hints follow the current fixed or non-fixed kind. The shown address text and the
     * free-tips block are always cleared; with resetAddress true, the stored address is replaced
     * by an empty one as well.
     */
    private fun resetAddressTitleHint(resetAddress: Boolean = false) {
        val pageDataVo = pageDataVo
        if (pageDataVo.isNotFixType()) {
            //UnFixed
            addressTitleTv?.text = resources.getString(R.string.cm_number_publish_nr_work_city)
            addressSubtitleTv?.text = resources.getString(R.string.cm_number_publish_nr_work_address_city)
            addressContentTv?.hint = resources.getString(R.string.cm_number_publish_nr_add_recruit_city_hint)
        } else {
            //Fixed
            addressTitleTv?.text = resources.getString(R.string.cm_number_publish_nr_work_address)
            addressSubtitleTv?.text = resources.getString(R.string.cm_number_publish_nr_work_address_detail)
            addressContentTv?.hint = resources.getString(R.string.cm_number_publish_nr_add_address_hint)
        }
        addressContentTv?.text = ""
        if (resetAddress) {
            pageDataVo.moduleAddressVo = PublishModuleAddressVo()
        }
        mLlFreeTips?.visibility = View.GONE
    }

    /**
     * Returns early, leaving the text and tips as they are, when no address is stored. Non-fixed
     * types show only the city name. Fixed types join city, area and diduan names and the street
     * with "-", skipping empty parts: city A, empty area, diduan C and street D give "A-C-D". Each
     * refresh that gets past the early return also reloads the bottom tips.
     */
    private fun updateAddressText() {
        val pageDataVo = pageDataVo
        if (pageDataVo.moduleAddressVo?.actionAddressVo == null) {
            return
        }
        var addressStr = ""
        if (pageDataVo.isNotFixType()) {
            addressStr = pageDataVo.moduleAddressVo?.actionAddressVo?.unfixedcityid?.currValueName.takeIf { !StringUtils.isEmpty(it) } ?: ""
        } else {
            addressStr = arrayOf(
                pageDataVo.moduleAddressVo?.actionAddressVo?.localcityid?.currValueName,
                pageDataVo.moduleAddressVo?.actionAddressVo?.localareaid?.currValueName,
                pageDataVo.moduleAddressVo?.actionAddressVo?.localdiduanid?.currValueName,
                pageDataVo.moduleAddressVo?.actionAddressVo?.address?.currValue
            ).filter { !TextUtils.isEmpty(it) }.joinToString("-")
        }

        addressContentTv?.text = addressStr
        getAddressPageFreeTips()
    }

    /**
     * Loads the bottom tip for the current category and city. A null or empty
     * addressPageBottomDesc, or a failed request, hides the tip block; otherwise the description
     * is rendered as HTML.
     */
    private fun getAddressPageFreeTips() {
        addDisposable(NRAddressConfigTask(PageDataManager.getCateId(), PageDataManager.getCityId()).exec().observeOn(AndroidSchedulers.mainThread()).subscribe({
            val desc = it.data?.addressPageBottomDesc
            if (desc.isNullOrEmpty()) {
                mLlFreeTips?.visibility = View.GONE
            } else {
                mLlFreeTips?.visibility = View.VISIBLE
                mTvFreeTips?.let {
                    it.text = ZpbPublishStringUtils.fromHtml(desc)
                }
            }
        }, {
            mLlFreeTips?.visibility = View.GONE
            mLlFreeTips?.visibility = View.GONE
        }))
    }

    /**
     * Sends the selected type's workAddressType and the address id for checking; either may be
     * null. A valid result advances to the next fragment. An alert-type result opens
     * showModifyAlert. Any other result shows its non-empty msg as a toast. A failure only shows
     * the network tip, so the user stays on this step.
     */
    private fun serverCheck() {
        setOnBusy(true)
        val pageDataVo = pageDataVo
        addDisposable(NRCheckAddressTask(pageDataVo.selectedAddressType?.workAddressType, pageDataVo.moduleAddressVo?.actionAddressVo?.addressid?.currValue).exec()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setOnBusy(false)

                if (it?.data?.valid == true) {
                    (activity as? NRPublishActivity)?.switchNextFragment(pageDetailsVo)
                } else if (it?.data?.isAlertPopType() == true){
                    showModifyAlert(it?.data)
                } else {
                    it?.data?.msg?.let { msg ->
                        if (!TextUtils.isEmpty(msg)) {
                            ZPToast.showToast(msg)
                        }
                    }
                }
            }, {
                setOnBusy(false)
                NetUtils.netErrorTip(it)
            }))
    }

    /**
     * The dialog shows the server msg, or built-in text when msg is null. The right button reopens
     * the picker through selectAddress; the left button only logs. The server logParam is wrapped
     * as a JSON object under "logParam" and attached as ex1 to the show trace and both click
     * traces.
     */
    private fun showModifyAlert(data: NRCheckAddressTask.Result?) {
        if (data == null) return
        val vo = DataLRVo("提示", data.msg ?: "您好，您选择的地址不准确，请您重新编辑或者选择其他地址进行发布", "取消", "去编辑", false)
        val logMap: HashMap<String, String> = HashMap()
        logMap["logParam"] = data.logParam ?: ""
        val logParam = JsonUtils.toJson(logMap)

        PublishCommonDialogNew.show(activity, vo) { buttonType, view, dialog ->
            DialogUtils.dismissDialog(dialog, activity)
            if (buttonType == ButtonType.RIGHT) {
                selectAddress()
                ZpTrace.build(this, "zp_b_publish_address_error_click", "zp_b_step_publish")
                    .withEx1(logParam).trace()
            } else if (buttonType == ButtonType.LEFT) {
                ZpTrace.build(this, "zp_b_publish_address_error_cancel_click", "zp_b_step_publish")
                    .withEx1(logParam).trace()
            }
        }

        ZpTrace.build(this, "zp_b_publish_address_error_show", "zp_b_step_publish")
            .withEx1(logParam).trace()
    }

    /**
     * Looked up on every access, so all methods share the object stored under "workAddressPage".
     * The first access creates and registers an empty AddressPageDataVo, so the getter never
     * returns null.
     */
    private val pageDataVo: AddressPageDataVo
        get() {
            var pageDataVo: AddressPageDataVo? = PageDataManager.getPageData("workAddressPage") as? AddressPageDataVo
            if (pageDataVo == null) {
                pageDataVo = AddressPageDataVo()
                PageDataManager.setPageData("workAddressPage", pageDataVo)
            }
            return pageDataVo
        }

    /**
     * Each holder gets the listener current when it is created, so onItemClickListener must be set
     * before the grid lays out its items, as initView does.
     */
    class AddressTypeAdapter(context: Context?) : BaseRecyclerAdapter<AddressPageVo.AddressType>(context) {

        var onItemClickListener: OnItemClickListener<AddressPageVo.AddressType>? = null

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*> {
            val view = mInflater.inflate(R.layout.cm_number_publish_step_addresstype_item, viewGroup, false)
            return AddressTypeHolder(view, onItemClickListener)
        }
    }

    /**
     * The item's uiSelected flag drives both the text's selected state and whether the check icon
     * is shown.
     */
    class AddressTypeHolder(itemView: View, itemClickListener: OnItemClickListener<AddressPageVo.AddressType>?): BaseViewHolder<AddressPageVo.AddressType>(itemView, itemClickListener) {
        private var typeTv: TextView? = null
        private var selectedIv: ImageView? = null

        init {
            typeTv = itemView.findViewById(R.id.layout_type_content)
            selectedIv = itemView.findViewById(R.id.layout_type_select_btn)
        }

        /**
         * A null item returns before anything is bound. Each bind re-attaches the click to the
         * base holder's onClick, which reports through the listener given at creation.
         */
        override fun onBind(addressType: AddressPageVo.AddressType?, position: Int) {
            if (addressType == null) return

            itemView.setOnClickListener(this::onClick)
            typeTv?.isSelected = addressType.uiSelected == true
            typeTv?.text = addressType.workAddressName
            selectedIv?.visibility = if (addressType.uiSelected == true) View.VISIBLE else View.GONE
        }
    }
}
