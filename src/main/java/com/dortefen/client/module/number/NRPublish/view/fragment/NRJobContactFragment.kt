/*
 * Runs the contact step of the publishing flow, where the user picks the phone number to publish,
 * and keeps that choice in a shared ContactPageDataVo stored under the "contactPage" key in
 * PageDataManager. onCreateView wires the views, then initData either reuses the cached page info
 * or fetches it with NRContactTask. setPageData merges that info into the shared state without
 * overwriting earlier choices, then picks one of three layouts. Every pick (bound phone, landline,
 * typed phone, chosen contact) ends in onSelected, which stores the phone, refreshes the row
 * markers and enables "next" only for a non-empty phone. Leaving the page to bind a phone or send
 * an invite sets needRefreshData, so onResume fetches again.
 */
package com.dortefen.client.module.number.NRPublish.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.dortefen.client.module.number.NRPublish.bean.contact.ContactPageVo
import com.dortefen.client.module.number.NRPublish.bean.pageData.contact.ContactPageDataVo
import com.dortefen.client.module.number.NRPublish.manager.NRTrace
import com.dortefen.client.module.number.NRPublish.manager.PageDataManager
import com.dortefen.client.module.number.NRPublish.task.NRContactTask
import com.dortefen.client.module.number.NRPublish.view.NRPublishActivity
import com.dortefen.client.module.number.NRPublish.view.activity.NRContactListActivity
import com.dortefen.client.module.number.NRPublish.view.base.ZPBNRBaseFragment
import com.dortefen.client.module.number.NRPublish.view.dialog.ContactSelectFlowHelper
import com.dortefen.client.module.number.NRPublish.view.dialog.NRContactsTelephoneDialog
import com.dortefen.client.module.number.NRPublish.view.dialog.NRPublishSimplePhoneDialog
import com.dortefen.client.module.number.NRPublish.view.widgets.NRBottomView
import com.dortefen.client.module.number.NRPublish.view.widgets.NRNetErrorView
import com.dortefen.client.module.number.common.bean.ContactData
import com.dortefen.client.module.number.common.bean.ContactItem
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.ZpNumberPublish
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager
import com.dortefen.client.module.number.publish.net.task.ZpTelephoneDelTask
import com.dortefen.zpb.common.business.devtrace.PageInfo
import com.dortefen.client.module.number.publish.util.AndroidUtil
import com.dortefen.client.module.number.publish.utils.DialogUtils
import com.dortefen.client.module.number.publish.utils.NetUtils
import com.dortefen.client.module.number.publish.utils.StringUtils
import com.dortefen.client.module.number.publish.view.dialog.ButtonType
import com.dortefen.client.module.number.publish.view.dialog.DataLRVo
import com.dortefen.client.module.number.publish.view.dialog.PublishCommonDialogNew
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse
import com.dortefen.zpb.platform.api.toast.ZPToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @ClassName NRJobContactFragment
 * @Description 联系方式修改
 */
class NRJobContactFragment : ZPBNRBaseFragment() {

    companion object {
        /**
         * Request code for NRContactListActivity; onActivityResult acts only on results carrying
         * this code.
         */
        private const val SELECT_CONTACT_CODE = 100
    }

    private var mErrorView: NRNetErrorView? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Kept from onCreateView so showTipsPopupView can inflate the popup later.
     */
    private var inflater: LayoutInflater? = null
    /**
     * Contact data from the latest page info; supplies the invite URL and the tip text. Handlers
     * that need it return early while it is null.
     */
    private var currentData: ContactData? = null
    /**
     * Set before opening the bind-phone or invite page; onResume then refetches once and clears
     * it.
     */
    private var needRefreshData = false

    private var contactSimpleLayout: View? = null
    private var contactSimplePhoneTv: TextView? = null

    /** 标题和副标题*/
    private var titleTv: TextView? = null
    private var subTitleTv: TextView? = null

    /** 选择或者切换联系人小窗口布局*/
    private var selectContactLayout: View? = null
    private var contactSelected: View? = null
    private var contactNameTv: TextView? = null
    private var contactPhoneTv: TextView? = null
    private var changeContactTv: TextView? = null
    private var phoneChangeContactTv: TextView? = null

    /** 主叫选择布局*/
    private var contactInviteLayout: View? = null
    private var noContactsPhoneTips: ImageView? = null
    private var noContactsPhoneCheckbox: ImageView? = null

    /** 未绑定手机*/
    private var noBingPhoneLayout: LinearLayout? = null
    private var noLandlineLayout: LinearLayout? = null

    /** 已绑定手机*/
    private var hasBingPhoneLayout: RelativeLayout? = null
    private var hasLandlineLayout: RelativeLayout? = null

    /** 邀请联系人按钮布局*/
    private var toInviteLayout: LinearLayout? = null

    private var bingPhoneSelected: View? = null
    private var bingLandlineSelected: View? = null

    private var landlineDelete: View? = null

    private var bingPhoneTxt: TextView? = null
    private var landlineTxt: TextView? = null

    private var nextStepView: NRBottomView? = null
    /**
     * initView must run before initData, because setPageData writes into the views that initView
     * looks up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.inflater = inflater
        val mRootView = inflater.inflate(R.layout.cm_number_publish_step_contact_fragment, container, false)
        initView(mRootView!!)
        initData()
        initListener()
        NRTrace.build(this, "zp_b_publish_contact_show", "zp_b_step_publish").trace()
        return mRootView
    }


    private fun initView(mRootView: View) {
        mErrorView = mRootView.findViewById(R.id.net_error_view)
        titleTv = mRootView.findViewById<TextView>(R.id.contact_page_title)
        subTitleTv = mRootView.findViewById<TextView>(R.id.contact_page_subtitle)

        contactSimpleLayout = mRootView.findViewById(R.id.contact_simple_layout)
        contactSimplePhoneTv = mRootView.findViewById(R.id.contact_simple_phone_tv)
        // Chooses by isNewContactFlow on the cached page info: the new flow opens the contact
        // selection helper, otherwise a dialog for typing a phone. Only the trace's grayType value
        // differs between the two.
        contactSimplePhoneTv?.setOnClickListener {
            val pageVo = getPageDataVo().pageVo
            if (pageVo != null && pageVo.isNewContactFlow) {
                val tempMap: MutableMap<String, String> = LinkedHashMap()
                tempMap["grayType"] = "new"
                NRTrace.build(this, "zp_b_contacts_select_page_binding", "zp_b_step_publish", tempMap).trace()
                gotoSelectContact()
            } else {
                val tempMap: MutableMap<String, String> = LinkedHashMap()
                tempMap["grayType"] = "old"
                NRTrace.build(this, "zp_b_contacts_select_page_binding", "zp_b_step_publish", tempMap).trace()
                onClickSimplePhoneEdit()
            }
        }

        selectContactLayout = mRootView.findViewById(R.id.selected_contact_layout)
        contactSelected = mRootView.findViewById(R.id.contact_selected)
        contactNameTv = mRootView.findViewById(R.id.contact_name_txt)
        contactPhoneTv = mRootView.findViewById(R.id.contact_phone_txt)
        changeContactTv = mRootView.findViewById(R.id.change_contact_phone)
        phoneChangeContactTv = mRootView.findViewById(R.id.bind_phone_change_contact_phone)

        contactInviteLayout = mRootView.findViewById(R.id.contact_invite_layout)
        noContactsPhoneTips = mRootView.findViewById(R.id.no_contacts_phone_tips_img)
        noContactsPhoneCheckbox = mRootView.findViewById(R.id.no_contacts_phone_checkbox_img)

        noBingPhoneLayout = mRootView.findViewById(R.id.no_bing_phpne_ly)
        noLandlineLayout = mRootView.findViewById(R.id.to_add_landline_ly)

        hasBingPhoneLayout = mRootView.findViewById(R.id.has_bing_phpne_ly)
        hasLandlineLayout = mRootView.findViewById(R.id.has_bing_landline_ly)

        bingPhoneSelected = mRootView.findViewById(R.id.bing_phone_selected)
        bingLandlineSelected = mRootView.findViewById(R.id.bing_landline_selected);

        landlineDelete = mRootView.findViewById(R.id.bing_landline_delete_txt)


        toInviteLayout = mRootView.findViewById(R.id.to_invite_ly)

        bingPhoneTxt = mRootView.findViewById(R.id.bing_phone_txt)
        landlineTxt = mRootView.findViewById(R.id.bing_landline_txt)


        nextStepView = mRootView.findViewById(R.id.contact_bottom_bar)
        // The host activity supplies the button title; the button stays disabled until
        // checkNextStepEnable sees a phone.
        nextStepView?.setBtnTv((activity as? NRPublishActivity)?.getBtnTitle(pageDetailsVo))
        nextStepView?.setBtnListener {
            // Ignores rapid repeat taps so the step is not switched twice.
            if (AndroidUtil.isFastClick()) {
                return@setBtnListener
            }
            (activity as? NRPublishActivity)?.switchNextFragment(pageDetailsVo)
            NRTrace.build(this, "zp_b_publish_contact_next_click", "zp_b_step_publish").trace()
        }
        nextStepView?.setEnable(false)
    }

    private fun initData() {
        // getPageDataVo never returns null; it creates and registers the shared entry on first
        // use.
        val pageDataVo = getPageDataVo()
        //全局信息为空时请求页面信息
        if (pageDataVo.pageVo == null) {
            getPageInfo()
        } else {
            setPageData(pageDataVo.pageVo)
        }
    }

    /**
     * 请求页面信息
     */
    private fun getPageInfo() {
        // The busy state is cleared on the success path and on the error path.
        setOnBusy(true)
        val observable = NRContactTask(NRContactTask.FIRST_PAGE_INDEX)
            .exec()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        addDisposable(observable.subscribe(
            { contactPageVoTaskResponse: IBaseResponse<ContactPageVo>? ->
                setOnBusy(false)
                // A response without data is handled like a network error: a tip is shown and the
                // error view appears, whose retry calls initData.
                if (contactPageVoTaskResponse != null && contactPageVoTaskResponse.data != null) {
                    setPageData(contactPageVoTaskResponse.data)
                } else {
                    NetUtils.netErrorTip(Throwable())
                    if (mErrorView != null) {
                        mErrorView!!.visibility = View.VISIBLE
                    }
                }
            }
        ) { throwable: Throwable? ->
            setOnBusy(false)
            NetUtils.netErrorTip(throwable!!)
            if (mErrorView != null) {
                mErrorView!!.visibility = View.VISIBLE
            }
        })
    }


    /**
     * 设置信息 信息页面的全局信息
     *
     * @param newPageVo
     */
    private fun setPageData(newPageVo: ContactPageVo?) {
        if (newPageVo == null) {
            return
        }
        //获取全局信息
        val pageDataVo = getPageDataVo()
        if (mErrorView != null) {
            mErrorView!!.visibility = View.GONE
        }
        // pageVo is always replaced, but the fields below are filled only while null, so a refresh
        // keeps the user's earlier choices. For example, if the user picked A and the refetch
        // reports phone B, the phone stays A.
        pageDataVo.pageVo = newPageVo
        if (pageDataVo.isNotOpenContact == null) {
            pageDataVo.isNotOpenContact = newPageVo.isNotOpenContact
        }
        if (pageDataVo.phone == null) {
            pageDataVo.phone = newPageVo.phone
        }
        // A phone that is neither the registered phone nor the landline must have come from a
        // contact, so a ContactItem is rebuilt for it. For example, with phone A, registerPhone B
        // and no landline, the item gets phone A. The name is copied only when A equals the
        // server's phone.
        if (pageDataVo.selectedContact == null) {
            if (!TextUtils.isEmpty(pageDataVo.phone) &&
                !TextUtils.equals(pageDataVo.phone, newPageVo?.contactData?.registerPhone) &&
                !TextUtils.equals(pageDataVo.phone, newPageVo?.contactData?.telePhone)
            ) {
                val selectedContact = ContactItem()
                selectedContact.phone = pageDataVo.phone
                if ((selectedContact.phone == newPageVo?.phone)) {
                    selectedContact.name = newPageVo?.name
                }
                pageDataVo.selectedContact = selectedContact
            }
        }

        titleTv?.text = newPageVo.pageTitle
        subTitleTv?.text = newPageVo.subTitle
        // There are three layouts: the new flow and the final else show the simple phone row,
        // while the gray case shows the invite layout with bound phone, landline and contact rows.
        if (newPageVo.isNewContactFlow) {
            contactSimpleLayout?.visibility = View.VISIBLE
            contactInviteLayout?.visibility = View.GONE
            if (newPageVo?.contactData != null) {
                currentData = newPageVo.contactData
            }
            contactSimplePhoneTv?.text = pageDataVo.phone
        } else if (newPageVo.isGray) {
            contactSimpleLayout?.visibility = View.GONE
            contactInviteLayout?.visibility = View.VISIBLE
            toInviteLayout?.visibility = View.VISIBLE
            if (newPageVo?.contactData != null) {
                currentData = newPageVo.contactData
                // With no registered phone, only the bind prompt is shown; the landline and
                // contact rows stay hidden.
                if (StringUtils.isEmpty(currentData!!.registerPhone)) {
                    hasBingPhoneLayout?.visibility = View.GONE
                    noBingPhoneLayout?.visibility = View.VISIBLE
                    hasLandlineLayout?.visibility = View.GONE
                    noLandlineLayout?.visibility = View.GONE
                    selectContactLayout?.visibility = View.GONE
                } else {
                    hasBingPhoneLayout?.visibility = View.VISIBLE
                    noBingPhoneLayout?.visibility = View.GONE
                    bingPhoneTxt?.text  = currentData!!.registerPhone
                    // Called after the bound phone text is set; it marks which row matches the
                    // current phone.
                    setBindingPhoneStatus(currentData)
                    if (!StringUtils.isEmpty(currentData!!.telePhone)) {
                        hasLandlineLayout?.visibility = View.VISIBLE
                        noLandlineLayout?.visibility = View.GONE
                        landlineTxt?.text  = currentData!!.telePhone
                    } else {
                        hasLandlineLayout?.visibility = View.GONE
                        noLandlineLayout?.visibility = View.VISIBLE
                    }
                    // With no selected contact, the change-contact link next to the bound phone
                    // replaces the contact row.
                    if (pageDataVo.selectedContact == null) {
                        selectContactLayout?.visibility = View.GONE
                        phoneChangeContactTv?.visibility = View.VISIBLE
                    } else {
                        selectContactLayout?.visibility = View.VISIBLE
                        phoneChangeContactTv?.visibility = View.GONE
                        contactNameTv?.text = pageDataVo.selectedContact?.name
                        contactPhoneTv?.text = pageDataVo.selectedContact?.phone
                    }
                }
            }
        } else {
            contactSimpleLayout?.visibility = View.VISIBLE
            contactInviteLayout?.visibility = View.GONE
            contactSimplePhoneTv?.text = pageDataVo.phone
        }
        // A null visibility flag is drawn as unchecked.
        setShowContact(pageDataVo.isNotOpenContact?:false)
        checkNextStepEnable()
    }

    private fun checkNextStepEnable() {
        // The only rule is a non-empty phone, so onSelected("") after a landline deletion disables
        // the button again.
        nextStepView?.setEnable(!TextUtils.isEmpty(getPageDataVo().phone))
    }

    /**
     * 各种监听事件
     */
    private fun initListener() {
        // Retry reruns initData, which fetches only while no page info is cached.
        mErrorView?.setErrorListener(View.OnClickListener { initData() })

        noBingPhoneLayout?.setOnClickListener {
            val tempMap: MutableMap<String, String> = LinkedHashMap()
            tempMap["grayType"] = "new"
            NRTrace.build(this, "zp_b_contacts_select_page_binding", "zp_b_step_publish", tempMap).trace()
            // Makes onResume refetch, so a newly bound phone appears when the user comes back.
            needRefreshData = true
            ZpNumberPublish.getmProxy().doBingPhone(activity)
        }

        hasBingPhoneLayout?.setOnClickListener { onSelected(bingPhoneTxt?.text.toString()) }

        toInviteLayout?.setOnClickListener {
            NRTrace.build(this, "zp_b_contacts_select_page_invite", "zp_b_step_publish").trace()
            if (currentData != null) {
                if (!TextUtils.isEmpty(currentData!!.inviteUrl) && activity != null) {
                    needRefreshData = true
                    ZpNumberPublish.getmProxy().openRouter(activity!!, currentData!!.inviteUrl!!)
                }
            }
        }

        noLandlineLayout?.setOnClickListener {
            NRTrace.build(this, "zp_b_contacts_fixed_phone_add_click", "zp_b_step_publish").trace()
           showTelephoneDialog()
        }

        noContactsPhoneTips?.setOnClickListener {
            NRTrace.build(this, "zp_b_contacts_public_contact_type_tip_click", "zp_b_step_publish").trace()
            showTipsPopupView()
        }

        noContactsPhoneCheckbox?.setOnClickListener {
            NRTrace.build(this, "zp_b_contacts_public_contact_type_switch_click", "zp_b_step_publish").trace()
            val pageDataVo = getPageDataVo()
            // Toggles with null counted as false, so the first tap sets true.
            pageDataVo.isNotOpenContact = !(pageDataVo.isNotOpenContact?:false)
            setShowContact(pageDataVo.isNotOpenContact?:false)
        }

        landlineDelete?.setOnClickListener {
            NRTrace.build(this, "zp_b_contacts_fixed_phone_delete_click", "zp_b_step_publish").trace()
            setLandlineDelete()
        }

        hasLandlineLayout?.setOnClickListener { onSelected(landlineTxt?.text.toString()) }

        changeContactTv?.setOnClickListener {
            NRTrace.build(this, "zp_b_publish_contact_change_click", "zp_b_step_publish").trace()
            gotoSelectContact()
        }

        phoneChangeContactTv?.setOnClickListener {
            NRTrace.build(this, "zp_b_publish_contact_change_click", "zp_b_step_publish").trace()
            gotoSelectContact()
        }

        selectContactLayout?.setOnClickListener {
            onSelected(contactPhoneTv?.getText().toString())
        }
    }
    /**
     * The dialog returns the typed phone through onSelected, like every other selection path.
     */
    private fun onClickSimplePhoneEdit() {
        val dialog = NRPublishSimplePhoneDialog(activity!!, NRPublishSimplePhoneDialog.PublishTileDialogCallback { phone -> onSelected(phone) })
        dialog.setModulePhoneInfo(getPageDataVo())
        DialogUtils.showDialog(dialog, activity)
    }

    private fun showTipsPopupView() {
        if (currentData == null) {
            return
        }
        if (StringUtils.isEmpty(currentData!!.tip)) {
            return
        }
        // The popup is created once and reused; its tip text is refreshed on every show.
        if (popupWindow == null) {
            val popView = inflater?.inflate(R.layout.cm_number_publish_step_contacts_poplayout, null)
            popupWindow = PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        }
        val popView: View? = popupWindow!!.contentView
        val contactTipsTxt = popView?.findViewById<TextView?>(R.id.cm_number_publish_phone_tips)
        if (contactTipsTxt != null) {
            contactTipsTxt.text = currentData!!.tip
        }
        // Measuring first makes measuredWidth and measuredHeight available for the offsets below.
        if (popView != null) popView.measure(makeDropDownMeasureSpec(popupWindow!!.width), makeDropDownMeasureSpec(popupWindow!!.height))
        // Centres the popup over the tip icon and lifts it above the icon, since showAsDropDown
        // anchors below the view. Example: popup 200×60 and icon 40×40 give offsetX -(160/2) = -80
        // and offsetY -(60+40) = -100.
        val offsetX = -(Math.abs(popView!!.measuredWidth - noContactsPhoneTips!!.width) / 2)
        val offsetY = -(popView.measuredHeight + noContactsPhoneTips!!.height)
        popupWindow?.showAsDropDown(noContactsPhoneTips, offsetX, offsetY, Gravity.TOP or Gravity.START)
    }

    /**
     * WRAP_CONTENT becomes UNSPECIFIED so the content picks its own size; any other value is
     * measured as an exact size.
     */
    private fun makeDropDownMeasureSpec(measureSpec: Int): Int {
        val mode: Int = if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            View.MeasureSpec.UNSPECIFIED
        } else {
            View.MeasureSpec.EXACTLY
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode)
    }

    /**
     * 显示固定电话框
     */
    private fun showTelephoneDialog() {
        // Needs the displayed bound mobile and an attached activity, otherwise nothing happens.
        // The dialog's callback refetches the page so a new landline shows.
        val mobile = bingPhoneTxt?.text.toString()
        if (!TextUtils.isEmpty(mobile) && activity != null) {
            val dialog = NRContactsTelephoneDialog(activity!!, mobile, NRContactsTelephoneDialog.TelephoneDialogCallback { getPageInfo() })
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    /**
     * 设置清除固定电话
     */
    private fun setLandlineDelete() {
       // Any button closes the dialog; only the right button (confirm) starts the unbind request.
       PublishCommonDialogNew.show(activity,
            DataLRVo("温馨提示", "是否解绑当前固定电话？", "取消", "确认")
       ) { buttonType: ButtonType, _: View?, dialog: PublishCommonDialogNew ->
                dialog.dismiss()
                if (buttonType == ButtonType.RIGHT) {
                    NRTrace.build(this, "zp_b_contacts_fixed_phone_delete_confirm_click", "zp_b_step_publish").trace()
                    landLineDelTask()
                }
            }
    }

    /**
     * 请求解绑固定电话
     */
    private fun landLineDelTask() {
        // Request settings come from PublishUrlManager; if none are returned, or the phone text is
        // empty, no request is sent.
        val task = PublishUrlManager.getPublishUrl(65)
        val s = bingPhoneTxt?.text.toString()
        if (task != null && !StringUtils.isEmpty(s)) {
            val ZpTelephoneDelTask = ZpTelephoneDelTask(task.reqUrl, task.reqParam)
            ZpTelephoneDelTask.setTelephone(s)
            ZpTelephoneDelTask.method(task.reqMethod)
            setOnBusy(true)
            val observable = ZpTelephoneDelTask.exec()
                .observeOn(AndroidSchedulers.mainThread())
            addDisposable(observable.subscribe(
                { response: IBaseResponse<String>? ->
                    setOnBusy(false)
                    ZPToast.showToast("解绑成功")
                    val text = landlineTxt?.text.toString()
                    // If the removed landline was the current phone, the phone is cleared so
                    // "next" disables, and the page is then fetched again.
                    if (!TextUtils.isEmpty(text) && TextUtils.equals(text, getPageDataVo().phone)) {
                        onSelected("")
                    }
                    getPageInfo()
                }
            ) { throwable: Throwable ->
                setOnBusy(false)
                NetUtils.netErrorTip(throwable)
            })
        }
    }

    /**
     * 主叫
     *
     * @param isShow
     */
    private fun setShowContact(isShow: Boolean) {
        noContactsPhoneCheckbox?.setImageResource(if (isShow) R.drawable.zpb_publish_contacts_checkbox_selected else R.drawable.zpb_publish_contacts_checkbox_no_selected)
    }


    /**
     * 设置绑定手机的状态
     *
     * @param contactData
     */
    private fun setBindingPhoneStatus(contactData: ContactData?) {
        val pageDataVo = getPageDataVo()
        // isEnabled serves as the "selected" mark: a row is enabled only when its number is
        // non-empty and equals the current phone. gotoSelectContact reads the contact row's mark.
        bingPhoneSelected?.isEnabled = (!StringUtils.isEmpty(contactData?.registerPhone) && contactData?.registerPhone == pageDataVo.phone)
        bingLandlineSelected?.isEnabled  = (!StringUtils.isEmpty(contactData?.telePhone) && contactData?.telePhone == pageDataVo.phone)
        contactSelected?.isEnabled = (!StringUtils.isEmpty(pageDataVo.selectedContact?.phone) && pageDataVo.selectedContact?.phone == pageDataVo.phone)
    }


    override fun onResume() {
        super.onResume()
        if (needRefreshData) {
            getPageInfo()
            needRefreshData = false
        }
    }

    private fun gotoSelectContact() {
        val pageDataVo = getPageDataVo()
        val pageVo = pageDataVo.pageVo
        if (pageVo != null && pageVo.isNewContactFlow) {
            // Returns silently when the fragment is detached.
            val activity = activity ?: return
            var selected = pageDataVo.selectedContact
            // The stored contact is passed on only while it is still the current phone; otherwise
            // the current phone is passed.
            if (selected == null || !TextUtils.equals(selected.phone, pageDataVo.phone)) {
                selected = null
            }
            ContactSelectFlowHelper.showForPublish(
                activity,
                selected?.phone ?: pageDataVo.phone,
                pageVo.contactData?.registerPhone,
                pageDataVo.isNotOpenContact,
                pageVo.isOpenContact,
                pageVo.contactData?.tip
            ) { item, isNotOpenContact ->
                pageDataVo.selectedContact = item
                pageDataVo.isNotOpenContact = isNotOpenContact
                onSelected(item.phone)
            }
        } else {
            // The previous contact is passed to the list only when its row is marked, meaning its
            // phone is the current phone.
            val item = if (this.contactSelected != null && this.contactSelected!!.isEnabled)
                pageDataVo.selectedContact
            else
                null
            NRContactListActivity.start(this, SELECT_CONTACT_CODE, ContactPageArg(item, PublishType.NEW))
        }
    }

    /**
     * Every selection path ends here. Null is ignored, but an empty string is stored and clears
     * the choice.
     */
    fun onSelected(phone: String?) {
        if (phone == null) {
            return
        }
        NRTrace.build(this, "zp_b_contacts_select_page_click", "zp_b_step_publish").trace()

        val pageDataVo = getPageDataVo()
        pageDataVo.phone = phone

        contactSimplePhoneTv?.setText(pageDataVo.phone)

        // Markers are computed from the cached page info's contact data and the new phone.
        setBindingPhoneStatus(pageDataVo.pageVo?.contactData)
        checkNextStepEnable()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Acts only on OK results from the contact list this fragment started.
        if(requestCode == SELECT_CONTACT_CODE && resultCode == Activity.RESULT_OK) {
            val extra = data?.getSerializableExtra("arg_contact_item")
            val item = extra as? ContactItem
            if (item != null) {
                // The contact is stored before setPageData runs, so the fill-only-if-null rules
                // keep it and the contact row redraws with it.
                getPageDataVo().selectedContact = item
                onSelected(item.phone)
                //刷新本页面
                setPageData(getPageDataVo().pageVo)
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses a showing tip popup so it does not outlive the view.
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow?.dismiss()
        }
    }

    override fun getTracePageName(): String {
        return PageInfo(activity, this).toPageInfoName();
    }

    /**
     * 获取全局内容
     */
    private fun getPageDataVo(): ContactPageDataVo {
        // A missing or wrongly typed entry is replaced by a new one, which is stored so later
        // calls share the same instance.
        var pageDataVo = PageDataManager.getPageData("contactPage") as? ContactPageDataVo
        if (pageDataVo == null) {
            pageDataVo = ContactPageDataVo()
            PageDataManager.setPageData("contactPage", pageDataVo)
        }
        return pageDataVo
    }
}
