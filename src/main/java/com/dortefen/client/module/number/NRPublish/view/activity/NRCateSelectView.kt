/*
 * A LinearLayout that lets the user pick one job category, either by browsing a multi-level list
 * or by keyword search. Construction inflates the layout and wires listeners in initView. It then
 * posts requestPage, which loads the category tree and decides whether the search entry appears;
 * the response also sets the searchUrl and positionLogParam used later. Each text change runs
 * requestSearch, whose reply is dropped unless it matches the query tagged on the input, and
 * showSearchListView renders the rest. Picks from either mode go to the IPositionSelect from
 * setPositionSelect and are traced through NRTrace, while canFinish lets the host close search
 * mode before the page.
 */
package com.dortefen.client.module.number.NRPublish.view.activity

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.client.module.number.NRPublish.manager.NRTrace
import com.dortefen.client.module.number.NRPublish.task.NRAllCateTask
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.bean.agentCompany.JobCheckCompanyVo
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager
import com.dortefen.client.module.number.publish.net.task.ZpCheckComHelper
import com.dortefen.zpb.common.business.devtrace.PageInfo
import com.dortefen.client.module.number.publish.utils.StringUtils
import com.dortefen.client.module.number.publish.view.adapter.recycler.AbsItemDelegationAdapter
import com.dortefen.client.module.number.publish.view.adapter.recycler.DefaultAdapterItemDelegate
import com.dortefen.bangbang.uicomponents.loading.LoadingHelper
import com.dortefen.client.module.number.publish.view.newcategory.GetSearchCateTask
import com.dortefen.client.module.number.publish.view.newcategory.IPositionSelect
import com.dortefen.client.module.number.publish.view.newcategory.PositionMultiLevelView
import com.dortefen.client.module.number.publish.view.newcategory.SoftInputUtils
import com.dortefen.client.module.number.publish.view.newcategory.bean.AllCateBean
import com.dortefen.client.module.number.publish.view.newcategory.bean.NewCateItem
import com.dortefen.client.module.number.publish.view.newcategory.bean.SearchPositionBean
import com.dortefen.client.module.number.publish.view.toast.IMCustomToast
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse
import com.dortefen.zpb.platform.api.toast.ZPToast

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Implements ITracePage so trace events built with this view report the page name that PageInfo
 * derives from the context.
 */
class NRCateSelectView: LinearLayout, ITracePage {

    /**
     * Entry row that opens search mode; it stays hidden until requestPage gets a non-empty search
     * URL and isHideSearch is not true.
     */
    private var clInput: ConstraintLayout? = null
    private var etInput: EditText? = null // 输入框
    private var listSearch: RecyclerView? = null // 搜索列表数据
    private var tvHint: TextView? = null // 搜索提示语
    private var positionRecycleView: PositionMultiLevelView? = null
    private var clSearch: ConstraintLayout? = null
    /**
     * Browse container holding the multi-level list; it swaps visibility with clSearch when search
     * mode opens or closes.
     */
    private var clData: ConstraintLayout? = null
    /**
     * Cancel button on the search panel; it leaves search mode through hideSearchView.
     */
    private var tvRight: TextView? = null
    private var ivClear: ImageView? = null
    private var tvSearch: TextView? = null
    private var clSearchLayout: ConstraintLayout? = null
    /**
     * Host of the LoadingHelper states for the category tree request.
     */
    private var loadingLayout: FrameLayout? = null
    /**
     * Tips row under the search results, shown only when a search response carries non-empty tips.
     */
    private var ll_tips: LinearLayout? = null
    private var tips_content: TextView? = null

    /**
     * Shows the loading, success and failure states in loadingLayout; its retry action runs
     * requestPage again.
     */
    private var mRequestLoading: LoadingHelper? = null
    /**
     * Receives the chosen category. It is null until setPositionSelect is called, and until then
     * picks only update local marks and traces.
     */
    private var positionSelectImpl: IPositionSelect? = null
    /**
     * True from the clInput click until hideSearchView; canFinish reads it to intercept closing.
     */
    private var isSearching = false
    /**
     * Same list object the caller passed to setSelectList, so the clear and add on a right-pane
     * pick change the caller's list too.
     */
    private var mSelectList: ArrayList<NewCateItem>? = null
    /**
     * Category tree from the last successful requestPage, which may be null; it is passed with
     * mSelectList to the multi-level view on every refresh.
     */
    private var currentList: ArrayList<NewCateItem>? = null
    /**
     * Supplies the company id for both the tree request and the per-item company check in search
     * results.
     */
    private var parentCallback: IParent? = null

    /**
     * requestPage runs from post, so it executes after this constructor returns, by which time
     * parentCallback has been assigned.
     */
    constructor(context: Context, iParent: IParent) : super(context) {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.cm_number_view_select_job, this)
        clInput = view.findViewById(R.id.clInput)
        etInput = view.findViewById(R.id.etInput)
        listSearch = view.findViewById(R.id.listSearch)
        tvHint = view.findViewById(R.id.tvHint)
        positionRecycleView = view.findViewById(R.id.positionRecycleView)
        clSearch = view.findViewById(R.id.clSearch)
        clData = view.findViewById(R.id.clData)
        tvRight = view.findViewById(R.id.tvRight)
        ivClear = view.findViewById(R.id.ivClear)
        tvSearch = view.findViewById(R.id.tvSearch)
        clSearchLayout = view.findViewById(R.id.clSearchLayout)
        loadingLayout = view.findViewById(R.id.loading_container)
        ll_tips = view.findViewById(R.id.ll_tips)
        tips_content = view.findViewById(R.id.tips_content)
        initView()
        post { requestPage() }
        this.parentCallback = iParent
    }

    /**
     * Same setup as the other constructor, with layout attributes passed to the superclass.
     */
    constructor(context: Context, attributeSet: AttributeSet, iParent: IParent) : super(context, attributeSet) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.cm_number_view_select_job, this)
        clInput = view.findViewById(R.id.clInput)
        etInput = view.findViewById(R.id.etInput)
        listSearch = view.findViewById(R.id.listSearch)
        tvHint = view.findViewById(R.id.tvHint)
        positionRecycleView = view.findViewById(R.id.positionRecycleView)
        clSearch = view.findViewById(R.id.clSearch)
        clData = view.findViewById(R.id.clData)
        tvRight = view.findViewById(R.id.tvRight)
        ivClear = view.findViewById(R.id.ivClear)
        tvSearch = view.findViewById(R.id.tvSearch)
        clSearchLayout = view.findViewById(R.id.clSearchLayout)
        loadingLayout = view.findViewById(R.id.loading_container)
        ll_tips = view.findViewById(R.id.ll_tips)
        tips_content = view.findViewById(R.id.tips_content)
        initView()
        post { requestPage() }
        this.parentCallback = iParent
    }

    /**
     * logParam from the tree response, added to category click traces only when non-null.
     */
    private var positionLogParam: String? = null

    /**
     * Search endpoint from the tree response; when it is still null at search time, requestSearch
     * fills it with the reqUrl of publish URL 9 and keeps that value.
     */
    private var searchUrl: String? = null

    /**
     * Hides the search entry until the tree loads, then installs the length filter, the two-pane
     * callbacks, the search mode click handlers and the text watcher.
     */
    private fun initView(){
        clInput?.visibility = View.GONE
        mRequestLoading = LoadingHelper(context, loadingLayout) { requestPage() }
        // Caps the box at MAX_INPUT_LENGTH characters: with 15 characters present and 10 pasted,
        // 25 exceeds 20, a toast appears and only the first 5 pasted characters are kept.
        etInput?.filters = arrayOf(object : InputFilter {
            override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                val inputLength = source?.length ?: 0
                val originalLength = dest?.length ?: 0
                var input: CharSequence? = source
                if (inputLength > 0) {
                    if (inputLength + originalLength > MAX_INPUT_LENGTH) {
                        IMCustomToast.showFail(
                            context,
                            "输入的字数过多"
                        )
                        input = source.toString().substring(0, MAX_INPUT_LENGTH - originalLength)
                    } else {
                        input = source.toString()
                    }
                } else if (source == null) {
                    input = ""
                }
                return input
            }
        })
        listSearch?.layoutManager = LinearLayoutManager(context)
        tvHint?.text = "搜索想找的职位类别"
        //左右联动的控件
        positionRecycleView?.setItemChangeCallBack(object : PositionMultiLevelView.CallBack,
            ITracePage {
            // Sends the picked item to positionSelectImpl and asks it to finish, then makes the
            // item the single selected entry and refreshes the list's marks before tracing.
            override fun onRightItemChange(item: NewCateItem, isAdd: Boolean): Boolean {
                positionSelectImpl?.onSelectItem(item)
                positionSelectImpl?.onFinishView()
                // 清空已选择缓存
                mSelectList?.clear()
                mSelectList?.add(item) // 当前选中的 Item
                positionRecycleView?.setSelectPositionData(mSelectList, currentList)

                val contentParam: MutableMap<String, String> = LinkedHashMap()
                // Type 2 is traced as a new category at level 4; every other type is traced as
                // level 3 with is_new_category 0.
                if (2 == item.type) {
                    contentParam["is_new_category"] = "1"
                    contentParam["category_level"] = "4"
                } else {
                    contentParam["is_new_category"] = "0"
                    contentParam["category_level"] = "3"
                }
                // Only non-null fields go into the trace map, so a missing id, parent id or name
                // is omitted rather than sent as empty.
                item.cateId?.let { contentParam["category_id"] = it }
                item.parentCateId?.let { contentParam["parent_category_id"] = it }
                item.cateName?.let { contentParam["category_name"] = it }
                positionLogParam
                    ?.let {
                        contentParam["logParam"] = it
                    }
                NRTrace.build(this, "b_position_release_category_click", "zp_publish_cate_select", contentParam).trace()
                return true
            }

            // Traces a left-pane click as level 2. A null leftCate still produces a trace, with
            // is_new_category 0 and no id or name.
            override fun onLeftListItemClick(leftCate: NewCateItem?) {
                val contentParam: MutableMap<String, String> = LinkedHashMap()
                if (leftCate != null && 2 == leftCate.type) {
                    contentParam["is_new_category"] = "1"
                } else {
                    contentParam["is_new_category"] = "0"
                }
                contentParam["category_level"] = "2"
                leftCate?.cateId?.let { contentParam["category_id"] = it }
                leftCate?.parentCateId?.let { contentParam["parent_category_id"] = it }
                leftCate?.cateName?.let { contentParam["category_name"] = it }
                positionLogParam
                    ?.let {
                        contentParam["logParam"] = it
                    }
                NRTrace.build(this, "b_position_release_category_click", "zp_publish_cate_select", contentParam).trace()
            }

            override fun getTracePageName(): String {
                return PageInfo(context).toPageInfoName()
            }
        })
        // 编辑事件
        clInput?.setOnClickListener(OnClickListener {

            isSearching = true
            clSearch?.visibility = View.VISIBLE
            clData?.visibility = View.GONE

            // Clearing the text fires afterTextChanged with empty input, which hides old results,
            // the empty state and tips before any typing.
            etInput?.setText("")
            etInput?.requestFocus()
            tvSearch?.visibility = View.GONE

            if (context is Activity) {
                SoftInputUtils().showSoftInput(context as Activity)
            }
            NRTrace.build(this, "zp_publish_cate_select_page_search_click", "zp_publish_cate_select").trace()
        })
        // 搜索页--取消点击事件
        tvRight?.setOnClickListener(OnClickListener {
            hideSearchView()
        })
        // 清空内容
        ivClear?.setOnClickListener(OnClickListener {
            // Setting empty text runs the same empty-input branch of the watcher, so results and
            // tips are hidden too.
            etInput?.setText("")
            NRTrace.build(this, "zp_publish_cate_search_page_clear_click", "zp_publish_cate_select").trace()
        })

        // 输入框内容变化
        etInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs a search on each change whose trimmed text is non-empty. Text of only spaces
            // keeps the clear icon visible but counts as empty for searching.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    ivClear?.visibility = View.GONE
                } else {
                    ivClear?.visibility = View.VISIBLE
                }
                //搜索
                val inputTextTrim = s.toString().trim()
                if (StringUtils.isEmpty(inputTextTrim)) {
                    listSearch?.visibility = View.GONE
                    clSearchLayout?.visibility = View.GONE

                    ll_tips?.visibility = View.GONE
                    return
                }
                requestSearch(inputTextTrim)
            }
        })
    }

    /**
     * Leaves search mode and restores the browse panel. The typed text and the last adapter stay
     * in place until the next clInput click clears the text.
     */
    private fun hideSearchView(){
        isSearching = false
        clSearch?.visibility = View.GONE
        listSearch?.visibility = View.GONE
        tvSearch?.visibility = View.VISIBLE
        clData?.visibility = View.VISIBLE

        if (context is Activity) {
            SoftInputUtils().hideSoftInput(context as Activity)
        }
    }

    /**
     * 展示搜索列表数据
     */
    private fun showSearchListView(bean: SearchPositionBean) {
        // Builds a new adapter for each result set, with one delegate that inflates and binds
        // every row as a SearchViewHolder.
        val adapter =
            object : AbsItemDelegationAdapter<List<NewCateItem>, NewCateItem>() {}
        adapter.adapterDelegatesManager
            .addDelegate(object : DefaultAdapterItemDelegate<NewCateItem, List<NewCateItem>>(), ITracePage {
                override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.cm_number_list_item_search_position, parent, false)
                    return SearchViewHolder(view)
                }

                override fun onBindItemViewHolder(
                    item: NewCateItem?,
                    items: List<NewCateItem>,
                    position: Int,
                    holder: RecyclerView.ViewHolder,
                    payloads: List<Any>
                ) {
                    // The title is parsed from cateShowName as HTML, so markup in that string
                    // shows as styled text; the add label is hidden on every row.
                    if (holder is SearchViewHolder && item != null) {
                        holder.tvTitle?.text = fromHtml(item.cateShowName)
                        holder.tvDes?.text = item.cateParentName
                        holder.tvFreeTag?.visibility = if (item.isFree()) View.VISIBLE else
                            View.GONE
                        holder.tvAdd?.visibility = View.GONE
                        // A click does not select directly; it first runs the company check for
                        // this category and the parent's company id.
                        holder.itemView.setOnClickListener {

                            //检查能否发布该职位
                            val zpCheckComHelper = ZpCheckComHelper()
                            zpCheckComHelper.checkCompanyTask(
                                context, item.cateId, parentCallback?.getCompanyId(),
                                object : ZpCheckComHelper.CheckCompanyCallback,
                                    ITracePage {
                                    // When the check is skipped, the item is selected and the
                                    // click is traced with a 1-based position, so the third row
                                    // sends "3"; without a cateId no trace is sent.
                                    override fun onSkipCheckCompany() {
                                        positionSelectImpl?.onSelectItem(item)
                                        positionSelectImpl?.onFinishView()
                                        val cateId = item.cateId
                                        if (cateId != null) {
                                            val contentParam: MutableMap<String, String> = LinkedHashMap()
                                            contentParam["position"] = (position + 1).toString()
                                            contentParam["category_id"] = cateId
                                            if (bean.logParam != null) {
                                                contentParam["logParam"] = bean.logParam!!
                                            }
                                            NRTrace.build(this, "b_position_release_search_page_result_click", "zp_publish_cate_select", contentParam).trace()
                                        }
                                    }

                                    // A null result does nothing. A supported one selects and
                                    // traces like the skip case, and an unsupported one only shows
                                    // its tip message if it has one.
                                    override fun onCheckCompanySuccess(jobCheckCompanyVo: JobCheckCompanyVo?) {
                                        if (jobCheckCompanyVo != null) {
                                            if (jobCheckCompanyVo.isSupport) {
                                                positionSelectImpl?.onSelectItem(item)
                                                positionSelectImpl?.onFinishView()
                                                val cateId = item.cateId
                                                if (cateId != null) {
                                                    val contentParam: MutableMap<String, String> = LinkedHashMap()
                                                    contentParam["position"] = (position + 1).toString()
                                                    contentParam["category_id"] = cateId
                                                    if (bean.logParam != null) {
                                                        contentParam["logParam"] = bean.logParam!!
                                                    }
                                                    NRTrace.build(this, "b_position_release_search_page_result_click", "zp_publish_cate_select", contentParam).trace()
                                                }
                                            } else {
                                                if (!TextUtils.isEmpty(jobCheckCompanyVo.tipMsg)) {
                                                    ZPToast.showToast(jobCheckCompanyVo.tipMsg)
                                                }
                                            }
                                        }
                                    }

                                    // A failed check leaves the selection unchanged and shows
                                    // nothing.
                                    override fun onCheckCompanyFailed(throwable: Throwable?) {}
                                    override fun getTracePageName(): String {
                                        return PageInfo(context).toPageInfoName()
                                    }
                                })
                        }
                    }
                }

                override fun getTracePageName(): String {
                    return PageInfo(context).toPageInfoName()
                }
            })
        // Items are set before the adapter is attached. Here jobCates is non-empty, because
        // requestSearch calls this only in its non-empty branch.
        adapter.setItems(bean.jobCates)
        listSearch?.adapter = adapter
    }

    //可否退出
    fun canFinish(): Boolean {
        if (isSearching) {
            hideSearchView()
            return false
        }
        return true
    }

    fun setPositionSelect(positionSelectImpl: IPositionSelect) {
        this.positionSelectImpl = positionSelectImpl
    }

    /**
     * Keeps the caller's list by reference; requestPage passes it to the multi-level view, and
     * right-pane picks change its contents.
     */
    fun setSelectList(selectList: ArrayList<NewCateItem>) {
        mSelectList = selectList
    }

    /**
     * Shows loading, then fetches the category tree from publish URL 0 with the parent's company
     * id and handles the reply on the main thread.
     */
    private fun requestPage(){
        mRequestLoading?.onLoading()
        val publishUrl = PublishUrlManager.getPublishUrl(0)
            ?: return
        NRAllCateTask(publishUrl.reqUrl, publishUrl.reqParam)
            .companyId(parentCallback?.getCompanyId())
            .method(publishUrl.reqMethod)
            .exec()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: IBaseResponse<AllCateBean>? ->
                mRequestLoading?.onSucceed()
                // The list may be null; it is passed as it is, with the current selection, to the
                // multi-level view.
                currentList = response?.data?.list
                positionRecycleView?.setSelectPositionData(mSelectList, currentList)
                val currentSearchUrl = response?.data?.searchUrl
                // The search entry shows only when searchUrl is non-empty and isHideSearch is not
                // true; a non-empty URL with isHideSearch true still hides it.
                clInput?.visibility = if (currentSearchUrl.isNullOrEmpty() || response?.data?.isHideSearch == true) GONE else VISIBLE
                searchUrl = currentSearchUrl
                positionLogParam = response?.data?.logParam
            }, { e: Throwable? ->
                mRequestLoading?.onFailed()
                Logger.d("requestPage", "报错信息：" + e?.message)
            })
    }

    /**
     * Tags the input with the query before requesting, so a late reply to an older query can be
     * dropped: after typing "ab" then "abc" the tag is "abc", and the "ab" reply fails the
     * equality check.
     */
    private fun requestSearch(inputTextTrim: String){
        etInput?.tag = inputTextTrim
        val publishUrl =
            PublishUrlManager.getPublishUrl(9)
                ?: return
        // Only fills a missing searchUrl; a URL already taken from the tree response is kept.
        if(searchUrl == null) {
            searchUrl = publishUrl.reqUrl
        }
        GetSearchCateTask(searchUrl, publishUrl.reqParam)
            .searchWord(inputTextTrim)
            .method(publishUrl.reqMethod)
            .exec()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ baseResponse: IBaseResponse<SearchPositionBean>? ->
                if (baseResponse == null) return@subscribe
                val tag = etInput?.tag?.toString()
                if (!TextUtils.equals(inputTextTrim, tag)) return@subscribe

                post {
                    // A missing or empty jobCates shows the empty-result layout in place of the
                    // list.
                    if (baseResponse.data?.jobCates.isNullOrEmpty()) {
                        clSearchLayout?.visibility = View.VISIBLE
                        listSearch?.visibility = View.GONE
                    } else {
                        clSearchLayout?.visibility = View.GONE
                        listSearch?.visibility = View.VISIBLE
                        baseResponse.data?.let { showSearchListView(it) }
                    }

                    // Tips are shown whenever present, whether or not results were found.
                    if (!baseResponse.data?.tips.isNullOrEmpty()){
                        ll_tips?.visibility = View.VISIBLE
                        tips_content?.text = baseResponse.data?.tips ?: ""
                    } else {
                        ll_tips?.visibility = View.GONE
                    }
                }
            }, { e: Throwable? ->
                IMCustomToast.showFail(
                    context,
                    context.getString(R.string.cm_number_publish_network_error)
                )
                Logger.d("requestSearch", "报错信息：" + e?.message)
            })
    }


    /**
     * Looks up the row's views once when the holder is created; binding in showSearchListView only
     * sets their contents.
     */
    private class SearchViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvTitle: TextView? = null
        var tvDes: TextView? = null
        var tvFreeTag: ImageView? = null
        var tvAdd: TextView? = null

        init {
            tvTitle = itemView.findViewById(R.id.tvTitle)
            tvDes = itemView.findViewById(R.id.tvDes)
            tvAdd = itemView.findViewById(R.id.tvAdd)
            tvFreeTag = itemView.findViewById(R.id.tvFreeTag)
        }
    }


    /**
     * Returns an empty string for empty input or when parsing throws. API 24 and above use the
     * legacy mode flag, older versions the single-argument form.
     */
    fun fromHtml(source: String?): CharSequence? {
        var result: CharSequence? = ""
        if (!StringUtils.isEmpty(source)) {
            try {
                result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(
                        source,
                        Html.FROM_HTML_MODE_LEGACY
                    )
                } else {
                    Html.fromHtml(source)
                }
            } catch (e: Exception) {
                // 解析异常时返回空字符串
            }
        }
        return result
    }

    companion object {
        /**
         * Character limit enforced by the input filter on the search box.
         */
        const val MAX_INPUT_LENGTH = 20
    }

    /**
     * Page name reported by traces built with this view as their page.
     */
    override fun getTracePageName(): String {
        return PageInfo(context).toPageInfoName()
    }


    /**
     * Implemented by the host to supply the company id for tree requests and for each search
     * result's company check.
     */
    interface IParent{
        fun getCompanyId(): String
    }

}
