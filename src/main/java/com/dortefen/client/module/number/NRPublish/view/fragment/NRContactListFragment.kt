/*
 * Shows a pageable, searchable list of contacts so the user can pick one, then hands the pick back
 * to the hosting activity. On creation it reads a ContactPageArg from the arguments, wires the
 * head bar, refresh and load-more, the filter view and the search field, and then loads the first
 * page. Every load goes through getContactList, which cancels the previous request, picks a
 * request type by publish type, and passes results to setNetContactListData, which builds up pages
 * in contactList and advances pageIndex. Tapping a row marks it selected, sets RESULT_OK with the
 * item under ARG_CONTACT_ITEM and finishes the activity.
 */
package com.dortefen.client.module.number.NRPublish.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.client.module.number.NRPublish.manager.NRTrace
import com.dortefen.client.module.number.NRPublish.task.NRContactListTask
import com.dortefen.client.module.number.NRPublish.view.widgets.ContactFilterView
import com.dortefen.client.module.number.common.bean.ContactData
import com.dortefen.client.module.number.common.bean.ContactItem
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager
import com.dortefen.client.module.number.publish.net.task.ZpJobContactListPageTask
import com.dortefen.client.module.number.publish.util.ArrayUtils
import com.dortefen.client.module.number.publish.utils.DrawableGetUtil
import com.dortefen.client.module.number.publish.utils.NetUtils
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder
import com.dortefen.client.module.number.publish.view.fragment.base.ZPBPublishBaseFragment
import com.dortefen.client.module.number.publish.view.widgets.PublishHeadBar
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.utils.ui.ScreenUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

class NRContactListFragment : ZPBPublishBaseFragment() {
    private var headbar: PublishHeadBar? = null
    private var searchLayout: View? = null
    private var refreshLayout: RefreshLayout? = null
    /**
     * After parseArguments this is never null; it carries the publish type that picks the request
     * path and the contact whose phone marks the selected row, and onSelected replaces that
     * contact.
     */
    private var inputArg: ContactPageArg? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: BaseRecyclerAdapter<ContactItem>? = null
    private var filterView: ContactFilterView? = null
    private var inputEt: EditText? = null
    private var noDataLayout: LinearLayout? = null
    /**
     * Next page to request: reset to FIRST_PAGE_INDEX for first-page loads and advanced only when
     * a page brings at least one item, so an empty page leaves it unchanged and the next load-more
     * asks for the same page again.
     */
    private var pageIndex =
        NRContactListTask.FIRST_PAGE_INDEX
    /**
     * Rows from all pages loaded so far; it is cleared only when a first-page result arrives, and
     * the same list is handed to the adapter on every update.
     */
    private val contactList: MutableList<ContactItem> = ArrayList()
    /**
     * The request in flight; getContactList disposes it before starting another, so a slow earlier
     * response (for example from a previous keystroke) cannot overwrite newer results.
     */
    private var contactListDisposable: Disposable? = null

    /**
     * The search hint follows the filter type: this one for phone search, the next for remark
     * search.
     */
    private val SEARCH_PHONE_NUM_HINT = "搜索手机号后4位"
    private val SEARCH_REMARK_HINT = "搜索备注"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Arguments are parsed and views bound before the first load, because getContactListReq
        // reads inputArg, the filter view and the search text.
        val view =
            inflater.inflate(R.layout.cm_number_publish_contact_list_fragment, container, false)
        // 解析参数
        parseArguments()
        // 初始化View
        initView(view)
        // 获取联系人数据
        getContactList(true)
        return view
    }

    /**
     * 解析参数
     */
    private fun parseArguments() {
        // A missing bundle or key gives null, and a value of any type other than ContactPageArg is
        // ignored.
        val argContactData = arguments?.getSerializable(ARG_CONTACT_DATA)
        val contactPageArg = if (argContactData is ContactPageArg) argContactData else null
        if (contactPageArg != null) {
            inputArg = contactPageArg
        }
        // With nothing usable passed in, the page acts as a new publish with no preselected
        // contact, so no row is marked and the NRContactListTask path is used.
        if (inputArg == null) {
            inputArg = ContactPageArg(null, PublishType.NEW)
        }
    }

    private fun initView(rootView: View) {
        headbar = rootView.findViewById<PublishHeadBar?>(R.id.nr_publish_head_bar)
        headbar?.setTitle("发布全职")
        headbar?.setRightButtonEnable(false)
        // Back closes the activity without calling setResult, so no contact is returned.
        headbar?.setOnBackClickListener {
            activity?.finish()
        }
        searchLayout = rootView.findViewById<View?>(R.id.nr_contact_search_rl)
        searchLayout?.background = DrawableGetUtil.getNeedDrawable(
            DrawableGetUtil.getCornersByType(
                0,
                ScreenUtils.dp2px(12f).toFloat()
            ), ContextCompat.getColor(
                rootView.context,
                com.dortefen.hrg.interfacelayer.R.color.jobb_bg_color
            )
        )
        refreshLayout =
            rootView.findViewById<View>(R.id.cm_number_contacts_refreshLayout) as RefreshLayout?
        refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Pull-to-refresh reloads from the first page but keeps the scroll position; load-more
            // appends the next page.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getContactList(true, false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getContactList(false, false)
            }
        })

        recyclerView =
            rootView.findViewById<RecyclerView>(R.id.cm_number_contacts_recyclerview)
        // Every row uses the same layout and a ContactsViewHolder, so taps and highlighting are
        // handled in that holder.
        adapter = object : BaseRecyclerAdapter<ContactItem>(activity) {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): BaseViewHolder<*> {
                val itemView: View = mInflater.inflate(
                    R.layout.cm_number_publish_step_contact_item,
                    parent,
                    false
                )
                return ContactsViewHolder(itemView)
            }
        }
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(activity).apply {
            orientation = RecyclerView.VERTICAL
        }
        filterView =
            rootView.findViewById<ContactFilterView>(R.id.nr_contact_list_filter_view)
        // Changing the filter type swaps the hint and clears the query, because the old text was
        // meant for the other field.
        filterView?.setFilterListener(object : ContactFilterView.IFilterListener {
            override fun onFilter(filterItem: ContactFilterView.FilterItem) {
                if (filterItem.isPhoneType()) {
                    inputEt?.hint = SEARCH_PHONE_NUM_HINT
                } else if (filterItem.isRemarkType()) {
                    inputEt?.hint = SEARCH_REMARK_HINT
                }
                // setText goes through the TextWatcher added below, which starts the reload, so
                // the direct call after it only runs when there is no input field.
                inputEt?.setText("")
                if (inputEt == null) {
                    getContactList(true, true)
                }
            }
        })
        inputEt = rootView.findViewById<EditText>(R.id.contact_search_input)
        inputEt?.setHint(SEARCH_PHONE_NUM_HINT)
        inputEt?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each text change reloads from the first page and scrolls to the top; the earlier
                // request is disposed in getContactList.
                getContactList(true, true)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        noDataLayout = rootView.findViewById<LinearLayout>(R.id.no_data_ly)
    }

    /**
     * 获取联系人列表
     */
    private fun getContactList(isFirstPage: Boolean, scrollToTop: Boolean = false) {
        // The request runs on the IO scheduler and its result comes back on the main thread,
        // because the handlers update views.
        val observable = getContactListReq(isFirstPage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        contactListDisposable?.dispose()
        contactListDisposable = observable.subscribe(
                { resultVo: ContactData? ->
                    finishLoading()
                    // A null body is treated like a network failure: the same error tip is shown
                    // and the current list is left untouched.
                    if (resultVo == null) {
                        NetUtils.netErrorTip(Throwable())
                    } else {
                        setNetContactListData(isFirstPage, scrollToTop, resultVo)
                    }
                }
            ) { throwable: Throwable ->
                finishLoading()
                NetUtils.netErrorTip(throwable)
            }
        // The subscription is also passed to the base fragment's addDisposable.
        addDisposable(contactListDisposable!!)
    }

    /**
     * 获取联系人列表接口
     */
    private fun getContactListReq(isFirstPage: Boolean): Observable<ContactData?> {
        // The reset happens here, before either task is built, so both request paths send the
        // first-page index.
        if (isFirstPage) {
            pageIndex =
                NRContactListTask.FIRST_PAGE_INDEX
        }
        val inputStr = getInputStr()
        val filterData = filterView?.getFilterData()
        // The query goes to exactly one of the phone or remark parameters, depending on the filter
        // type, and the other stays null; with no filter view, both are null.
        val filterPhone = if (filterData?.isPhoneType() == true) inputStr else null
        val filterRemark = if (filterData?.isRemarkType() == true) inputStr else null
        // The selected contact's phone is sent as the current phone on both paths.
        val phone = inputArg?.contactItem?.phone
        // Edit mode uses ZpJobContactListPageTask with the URL and method from PublishUrlManager
        // entry 51; every other publish type uses NRContactListTask.
        if (inputArg?.publishType == PublishType.EDIT) {
            val urlTypeInfo = PublishUrlManager.getPublishUrl(51)
            val task = ZpJobContactListPageTask(urlTypeInfo.reqUrl)
            task.setCurrentPhone(phone)
            task.setPageIndex(pageIndex)
            task.setSearchPhone(filterPhone)
            task.setSearchRemark(filterRemark)
            task.method(urlTypeInfo.reqMethod)
            return task.exe1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        } else {
            return NRContactListTask(pageIndex, phone, filterPhone, filterRemark)
                .exec1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    private fun getInputStr(): String? {
        // Trimmed, so a query of spaces only counts as empty; it is null only when there is no
        // input field.
        return inputEt?.getText()?.toString()?.trim()
    }

    /**
     * 设置联系人列表数据
     *
     * @param isFirstPage   是否是第一页
     * @param scrollToTop   是否滚动到顶部
     * @param newPageVo     联系人数据
     */
    private fun setNetContactListData(
        isFirstPage: Boolean,
        scrollToTop: Boolean,
        newPageVo: ContactData?
    ) {
        if (newPageVo == null) return
        // 清空列表数据
        if (isFirstPage) {
            contactList.clear()
        }
        // 添加到列表数据中
        if (ArrayUtils.getSize(newPageVo.list) > 0) {
            contactList.addAll(newPageVo.list!! as Collection<ContactItem>)
            pageIndex++
        }
        // 设置数据
        setContactListData(contactList)
        // 滚动到顶部
        if (scrollToTop) {
            recyclerView?.scrollToPosition(0)
        }
        // Both views are hidden first and then exactly one is shown: the empty-state layout when
        // there are no rows, otherwise the list.
        noDataLayout?.visibility = View.GONE
        recyclerView?.visibility = View.GONE
        if (ArrayUtils.isEmpty(contactList)) {
            noDataLayout?.visibility = View.VISIBLE
        } else {
            recyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * 设置联系人数据
     */
    private fun setContactListData(data: List<ContactItem?>?) {
        if (data == null) {
            return
        }
        // setSelected runs after setData and before notifyDataSetChanged, so the rows are rebound
        // with up-to-date selection flags.
        adapter?.setData(data)
        setSelected(data)
        adapter?.notifyDataSetChanged()
    }

    /**
     * 设置选中状态
     */
    private fun setSelected(listData: List<ContactItem?>?) {
        // Nothing is marked until parseArguments has run.
        if (inputArg == null) return
        if (!ArrayUtils.isEmpty(listData)) {
            for (contactItem in listData!!) {
                if (contactItem == null) {
                    continue
                }
                val contactPhone = contactItem.phone
                // A row counts as selected when its phone is non-empty and equals the chosen
                // contact's phone, so every row sharing that phone is marked and rows without a
                // phone never are.
                val filterPhone = !TextUtils.isEmpty(contactPhone) &&
                        contactPhone == inputArg?.contactItem?.phone
                contactItem.setSelected(filterPhone)
            }
        }
    }


    /**
     * 结束刷新或加载更多
     */
    private fun finishLoading() {
        // Both are finished because the caller does not track whether a refresh or a load-more
        // started the request.
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
    }

    private fun onItemClicked(data: ContactItem?) {
        // Selection runs first and finishes the activity; the click trace is still sent after it,
        // carrying the current query as keyword, or an empty string.
        if (data == null) return
        onSelected(data)
        val dataMap = mutableMapOf<String, String>()
        dataMap["keyword"] = getInputStr() ?: ""
        // Edit mode tags the event with type 2 and sends the map as JSON through ZpTrace, while
        // other modes tag it with type 1 and pass the map to NRTrace.
        if (inputArg?.publishType == PublishType.EDIT) {
            dataMap["type"] = "2"
            ZpTrace.build(this, "zp_b_publish_contact_click", "zp_b_publish_contact_list")
                .withEx1(JsonUtils.toJson(dataMap))
                .trace()
        } else {
            dataMap["type"] = "1"
            NRTrace.build(
                this,
                "zp_b_publish_contact_click",
                "zp_b_publish_contact_list",
                dataMap
            )
                .trace()
        }

    }

    private fun onSelected(data: ContactItem?) {
        // Storing the choice in inputArg and redrawing the list moves the selection mark to the
        // tapped row before the activity closes.
        inputArg?.contactItem = data
        setContactListData(contactList)
        val intent = activity?.run {
            Intent().apply {
                putExtra(ARG_CONTACT_ITEM, data as Serializable)
            }
        }
        // The result is set only when an activity exists, but finish is always attempted
        // afterwards.
        if (activity != null && intent != null) {
            activity?.setResult(Activity.RESULT_OK, intent)
        }
        activity?.finish()
    }

    /**
     * Declared inner so that rows can reach the fragment's click handler, query text and filter
     * view.
     */
    inner class ContactsViewHolder(private val rootView: View) :
        BaseViewHolder<ContactItem>(rootView) {
        private val selectedView: View
        private val nameTxt: TextView
        private val phoneTxt: TextView

        init {
            selectedView = itemView.findViewById(R.id.contact_selected)
            nameTxt = itemView.findViewById(R.id.contact_name_txt)
            phoneTxt = itemView.findViewById(R.id.contact_phone_txt)
            itemView.setOnClickListener(View.OnClickListener {
                // The click reads the bound item from the view tag set in onBind rather than from
                // an adapter position.
                if (rootView.tag is ContactItem) {
                    onItemClicked(rootView.tag as ContactItem?)
                }
            })
        }

        override fun onBind(data: ContactItem?, position: Int) {
            rootView.tag = data
            // The selection indicator is shown through its enabled state.
            selectedView.isEnabled = data?.isSelected() == true
            phoneTxt.text = data?.phone
            nameTxt.text = data?.name
            val inputStr = getInputStr()
            // Highlighting is applied only while there is a non-empty query, and only to the field
            // matching the filter type.
            if (!TextUtils.isEmpty(inputStr)) {
                val filterPhone = filterView?.getFilterData()?.isPhoneType() == true
                val filterName = filterView?.getFilterData()?.isRemarkType() == true
                // Starting from an empty string means that when neither filter type applies, the
                // isEmpty check below skips highlighting.
                var filterStr: String? = ""
                if (filterPhone) {
                    filterStr = data?.phone
                } else if (filterName && data != null) {
                    filterStr = data.name
                }
                if (!TextUtils.isEmpty(filterStr)) {
                    var ss: SpannableStringBuilder? = null
                    try {
                        ss = SpannableStringBuilder(
                            filterStr
                        )
                        // The query is compiled as a regular expression, so characters such as (
                        // or * act as pattern syntax; an invalid pattern throws into the empty
                        // catch, and ss, built just before, is still shown without a highlight.
                        val pattern = Pattern.compile(
                            inputStr!!
                        )
                        // Matching runs on the displayed text, so start and end are offsets into
                        // it. Only the first match is highlighted.
                        val matcher = pattern.matcher(ss)
                        if (matcher.find()) {
                            setHighlightSpan(ss, matcher)
                        }
                    } catch (e: Exception) {
                    }
                    // Only the field that was searched gets the spanned text; the other keeps the
                    // plain value set above.
                    if (filterView?.getFilterData()?.isPhoneType() == true) {
                        phoneTxt.text = ss
                    } else if (filterView?.getFilterData()?.isRemarkType() == true) {
                        nameTxt.text = ss
                    }
                }
            }
        }

        private fun setHighlightSpan(ss: SpannableStringBuilder, matcher: Matcher) {
            val start = matcher.start()
            val end = matcher.end()
            // Colours the matched range in the primary colour. For phone 13812345678 and query
            // 5678, start is 7 and end is 11, so the last four digits are coloured;
            // EXCLUSIVE_INCLUSIVE lets text inserted at the end join the span.
            ss.setSpan(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(
                        resources,
                        com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color,
                        null
                    )
                ),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }

    companion object {
        /**
         * Argument key under which the caller passes a ContactPageArg.
         */
        const val ARG_CONTACT_DATA: String = "arg_contact_data"

        /**
         * 结果，联系人
         */
        const val ARG_CONTACT_ITEM: String = "arg_contact_item"
    }
}
