/*
 * Shows a job-category picker that loads a category tree from a configured URL when it is built
 * and passes it to PositionMultiLevelView, with an optional search box that queries a search URL
 * as the user types. A pick from the tree, or a supported pick from the search results, is handed
 * to IPositionSelect, first onSelectItem and then onFinishView, and is traced through ZpTrace with
 * a JSON payload. requestPage stores the tree, the search URL and a log parameter in fields that
 * the search and click handlers read later. isSearching switches between the data pane and the
 * search pane, and canFinish lets the host's back handling close search first. The host calls
 * setPositionSelect and setSelectList; until they are set, picks are not forwarded and a null
 * selection is passed to the tree.
 */
package com.dortefen.client.module.number.publish.view.newcategory

import android.annotation.SuppressLint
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
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.bean.agentCompany.JobCheckCompanyVo
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager
import com.dortefen.client.module.number.publish.net.task.ZpCheckComHelper
import com.dortefen.zpb.common.business.devtrace.PageInfo
import com.dortefen.client.module.number.publish.util.JobCateManager
import com.dortefen.client.module.number.publish.utils.StringUtils
import com.dortefen.client.module.number.publish.view.adapter.recycler.DefaultAdapterItemDelegate
import com.dortefen.client.module.number.publish.view.adapter.recycler.AbsItemDelegationAdapter
import com.dortefen.bangbang.uicomponents.loading.LoadingHelper
import com.dortefen.client.module.number.publish.view.newcategory.bean.AllCateBean
import com.dortefen.client.module.number.publish.view.newcategory.bean.NewCateItem
import com.dortefen.client.module.number.publish.view.newcategory.bean.SearchPositionBean
import com.dortefen.client.module.number.publish.view.toast.IMCustomToast
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse
import com.dortefen.zpb.platform.api.toast.ZPToast

import io.reactivex.android.schedulers.AndroidSchedulers

class JobBPositionSelectView : LinearLayout, ITracePage {

    /**
     * Category tree from the last successful requestPage; it is passed back to the tree view with
     * the selection each time the selection changes.
     */
    private var currentList: ArrayList<NewCateItem>? = null

    private var clInput: ConstraintLayout? = null
    private var etInput: EditText? = null
    private var listSearch: RecyclerView? = null
    private var tvHint: TextView? = null
    private var positionRecycleView: PositionMultiLevelView? = null
    private var clSearch: ConstraintLayout? = null
    private var clData: ConstraintLayout? = null
    private var tvRight: TextView? = null
    private var ivClear: ImageView? = null
    private var tvSearch: TextView? = null
    private var clSearchLayout: ConstraintLayout? = null
    private var loadingLayout: FrameLayout? = null
    private var ll_tips: LinearLayout? = null
    private var tips_content: TextView? = null

    /**
     * True from a tap on clInput until hideSearchView runs; canFinish reads it to decide whether
     * back should only close search.
     */
    private var isSearching = false

    /**
     * Wraps loadingLayout; its retry action calls requestPage again, so the failed state can
     * reload the tree.
     */
    private var mRequestLoading: LoadingHelper? = null

    /**
     * Holds the reference the host passed in setSelectList, not a copy; onRightItemChange clears
     * it and adds the picked item, so the host's own list changes.
     */
    private var mSelectList: ArrayList<NewCateItem>? = null
    private var positionSelectImpl: IPositionSelect? = null

    /**
     * Supplies the info id that both requestPage and requestSearch attach to their requests.
     */
    private var parent: IParent? = null
    /**
     * Search URL taken from the page response; requestSearch falls back to the reqUrl of URL item
     * 9 when it is null and keeps whatever it used.
     */
    private var searchUrl: String? = null

    /**
     * Inflates the layout, binds the views and wires listeners, then posts requestPage; the posted
     * call runs after the constructor returns, so parent is already set when getInfoId is read.
     */
    constructor(context: Context, iParent: IParent) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.cm_number_view_select_job, this)
        clInput = findViewById(R.id.clInput)
        etInput = findViewById(R.id.etInput)
        listSearch = findViewById(R.id.listSearch)
        tvHint = findViewById(R.id.tvHint)
        positionRecycleView = findViewById(R.id.positionRecycleView)
        clSearch = findViewById(R.id.clSearch)
        clData = findViewById(R.id.clData)
        tvRight = findViewById(R.id.tvRight)
        ivClear = findViewById(R.id.ivClear)
        tvSearch = findViewById(R.id.tvSearch)
        clSearchLayout = findViewById(R.id.clSearchLayout)
        loadingLayout = findViewById(R.id.loading_container)
        ll_tips = findViewById(R.id.ll_tips)
        tips_content = findViewById(R.id.tips_content)

        initView()
        post {
            requestPage()
        }
        parent = iParent
    }

    /**
     * Same setup as the other constructor, with XML attributes passed to LinearLayout.
     */
    @SuppressLint("ClickableViewAccessibility")
    constructor(context: Context, attrs: AttributeSet, iParent: IParent) : super(
        context,
        attrs
    ) {
        LayoutInflater.from(context).inflate(R.layout.cm_number_view_select_job, this)
        clInput = findViewById(R.id.clInput)
        etInput = findViewById(R.id.etInput)
        listSearch = findViewById(R.id.listSearch)
        tvHint = findViewById(R.id.tvHint)
        positionRecycleView = findViewById(R.id.positionRecycleView)
        clSearch = findViewById(R.id.clSearch)
        clData = findViewById(R.id.clData)
        tvRight = findViewById(R.id.tvRight)
        ivClear = findViewById(R.id.ivClear)
        tvSearch = findViewById(R.id.tvSearch)
        clSearchLayout = findViewById(R.id.clSearchLayout)
        loadingLayout = findViewById(R.id.loading_container)
        ll_tips = findViewById(R.id.ll_tips)
        tips_content = findViewById(R.id.tips_content)

        initView()
        post {
            requestPage()
        }

        parent = iParent
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // Search entry stays hidden until requestPage gets a non-empty searchUrl and isHideSearch
        // is not true.
        clInput?.visibility = GONE

        mRequestLoading = LoadingHelper(
            context, loadingLayout
        ) { requestPage() }

        // Cuts the typed text so the input never exceeds MAX_INPUT_LENGTH characters
        etInput?.filters = arrayOf<InputFilter>(object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // len is the number of characters being inserted; dLen is the length dest keeps
                // once the replaced range dstart..dend is removed.
                val len = if (source == null) 0 else end - start
                val dLen = if (dest == null) 0 else dest.length - (dend - dstart)
                var newStr: CharSequence? = source

                // Example: dest holds 18 characters with no selection and 5 are pasted, so len 5 +
                // dLen 18 = 23 > 20; a failure toast shows and only source[start, start+2) is
                // kept, which gives 20 characters.
                if (len > 0) {
                    newStr = if (len + dLen > MAX_INPUT_LENGTH) {
                        IMCustomToast.showFail(context, "输入的字数过多")
                        source.toString().substring(start, start + MAX_INPUT_LENGTH - dLen)
                    } else {
                        source.toString().substring(start, end)
                    }
                } else if (source == null) {
                    newStr = ""
                }
                return newStr
            }
        })
        listSearch?.layoutManager = LinearLayoutManager(this.context)
        tvHint?.text = "搜索想找的职位类别"

        // Tree callbacks: right-column picks select and close the view, left-column clicks are
        // only traced; both send the same event id.
        positionRecycleView?.setItemChangeCallBack(object : PositionMultiLevelView.CallBack,
            ITracePage {

            // Forwards the item and closes the view, then narrows the selection to this one item
            // and refreshes the tree; type 2 is logged as a new category at level 4, any other
            // type as level 3. Always returns true.
            override fun onRightItemChange(cateItem: NewCateItem, isAdd: Boolean): Boolean {
                if (positionSelectImpl != null) {
                    positionSelectImpl!!.onSelectItem(cateItem)
                }
                if (positionSelectImpl != null) {
                    positionSelectImpl!!.onFinishView()
                }


                // When mSelectList is null these two calls do nothing and the tree is refreshed
                // with null.
                mSelectList?.clear()
                mSelectList?.add(cateItem)

                positionRecycleView?.setSelectPositionData(mSelectList, currentList)
                val logParam = mutableMapOf<String, String>()
                if (2 == cateItem.type) {
                    logParam["is_new_category"] = "1"
                    logParam["category_level"] = "4"
                } else {
                    logParam["is_new_category"] = "0"
                    logParam["category_level"] = "3"
                }
                cateItem.cateId?.let { logParam.put("category_id", it) }
                cateItem.parentCateId?.let { logParam.put("parent_category_id", it) }
                cateItem.cateName?.let { logParam.put("category_name", it) }
                // positionLogParam comes from the page response and is added only when that
                // response carried one.
                positionLogParam?.let { logParam.put("logParam", it) }

                ZpTrace.build(
                    this,
                    "b_position_release_category_click",
                    "zp_publish_cate_select"
                ).withEx1(
                    JsonUtils.toJson(logParam)
                ).trace()
                return true
            }

            // Only traces the click, at level 2; a null item is logged as not new and without id
            // or name.
            override fun onLeftListItemClick(cateItem: NewCateItem?) {
                val logParam = mutableMapOf<String, String>()
                if (cateItem != null && 2 == cateItem.type) {
                    logParam["is_new_category"] = "1"
                } else {
                    logParam["is_new_category"] = "0"
                }
                logParam["category_level"] = "2"
                cateItem?.cateId?.let { logParam.put("category_id", it) }
                cateItem?.parentCateId?.let { logParam.put("parent_category_id", it) }
                cateItem?.cateName?.let { logParam.put("category_name", it) }
                positionLogParam?.let { logParam.put("logParam", it) }

                ZpTrace.build(
                    this,
                    "b_position_release_category_click",
                    "zp_publish_cate_select"
                ).withEx1(
                    JsonUtils.toJson(logParam)
                ).trace()
            }

            // Gives the trace page name for events sent from inside this callback object.
            override fun getTracePageName(): String {
                return PageInfo(context).toPageInfoName()
            }
        })
        // Opens search mode. Clearing the text fires the watcher with empty input, which hides any
        // old results. The keyboard is shown only when the context is an Activity.
        clInput?.setOnClickListener {
            isSearching = true
            clSearch?.visibility = VISIBLE
            clData?.visibility = GONE
            etInput?.setText("")
            etInput?.requestFocus()
            tvSearch?.visibility = GONE
            val context = context
            if (context is Activity) {
                val helper = SoftInputUtils()
                helper.showSoftInput(context)
            }
            ZpTrace.build(
                this,
                "zp_publish_cate_select_page_search_click",
                "zp_publish_cate_select"
            ).trace()
        }
        // Closing search keeps the typed text; it only switches the panes back and hides the
        // keyboard.
        tvRight?.setOnClickListener { v: View? -> hideSearchView() }
        // Clearing the text makes the watcher hide this button and every result view.
        ivClear?.setOnClickListener {
            etInput?.setText("")

            ZpTrace.build(
                this,
                "zp_publish_cate_search_page_clear_click",
                "zp_publish_cate_select"
            ).trace()
        }
        etInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The clear button shows only while there is any text. Each change whose trimmed text
            // is non-empty starts a new request, and requestSearch drops replies for older words.
            override fun afterTextChanged(s: Editable?) {
                if (ivClear != null) {
                    ivClear!!.visibility =
                        if (s == null || s.length == 0) GONE else VISIBLE
                }
                val inputTextTrim = s.toString().trim()

                // Blank or whitespace-only input hides the result list, the empty-result layout
                // and the tips without sending a request.
                if (StringUtils.isEmpty(inputTextTrim)) {
                    listSearch?.visibility = GONE
                    clSearchLayout?.visibility = GONE
                    ll_tips?.visibility = GONE
                } else {
                    requestSearch(inputTextTrim)
                }
            }
        })
    }

    /**
     * Returns to the data pane and hides the keyboard when the context is an Activity;
     * clSearchLayout and ll_tips are left as they were.
     */
    private fun hideSearchView() {
        isSearching = false
        clSearch?.visibility = GONE
        listSearch?.visibility = GONE
        tvSearch?.visibility = VISIBLE
        clData?.visibility = VISIBLE
        val context = context
        if (context is Activity) {
            val helper = SoftInputUtils()
            helper.hideSoftInput(context)
        }
    }

    /**
     * Log parameter from the page response, attached to tree click traces; it stays null until
     * requestPage succeeds.
     */
    private var positionLogParam: String? = null

    /**
     * Builds a new adapter for each search reply, with one delegate that renders SearchViewHolder
     * rows, and replaces the list's adapter, so rows from the last reply are dropped.
     */
    private fun showSearchListView(bean: SearchPositionBean) {
        val adapter: AbsItemDelegationAdapter<List<NewCateItem>, NewCateItem> =
            object : AbsItemDelegationAdapter<List<NewCateItem>, NewCateItem>() {}
        adapter.adapterDelegatesManager.addDelegate(object :
            DefaultAdapterItemDelegate<NewCateItem, List<NewCateItem>>(), ITracePage {
            override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                return SearchViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.cm_number_list_item_search_position,
                        parent,
                        false
                    )
                )
            }

            override fun getTracePageName(): String {
                return PageInfo(context).toPageInfoName()
            }

            override fun onBindItemViewHolder(
                item: NewCateItem?, items: List<NewCateItem>, position: Int,
                holder: RecyclerView.ViewHolder, payloads: List<Any>
            ) {
                if (holder is SearchViewHolder && item != null) {
                    val viewHolder = holder

                    if (viewHolder.tvTitle != null) {
                        // The show name is parsed as HTML; fromHtml gives empty text for null,
                        // empty or unparsable input.
                        viewHolder.tvTitle!!.text = fromHtml(item.cateShowName)
                    }
                    if (viewHolder.tvDes != null) {
                        viewHolder.tvDes!!.text = item.cateParentName
                    }
                    if (viewHolder.tvFreeTag != null) {
                        viewHolder.tvFreeTag!!.visibility = if (item.isFree()) VISIBLE else GONE
                    }
                    if (viewHolder.tvAdd != null) {
                        // The add button is always hidden in search rows.
                        viewHolder.tvAdd!!.visibility = GONE
                    }
                    // A row tap first checks the company for this cateId. A supported result or a
                    // skipped check selects the item, closes the view and traces it. An
                    // unsupported result only shows tipMsg when it is non-empty. A null result or
                    // a failure does nothing.
                    holder.itemView.setOnClickListener {
                        ZpCheckComHelper().checkCompanyTask(context, item.cateId,
                            object : ZpCheckComHelper.CheckCompanyCallback, ITracePage {
                                override fun onCheckCompanyFailed(throwable: Throwable?) {}

                                override fun onCheckCompanySuccess(jobCheckCompanyVo: JobCheckCompanyVo?) {
                                    if (null != jobCheckCompanyVo) {
                                        if (jobCheckCompanyVo.isSupport) {
                                            if (positionSelectImpl != null) positionSelectImpl!!.onSelectItem(
                                                item
                                            )
                                            if (positionSelectImpl != null) positionSelectImpl!!.onFinishView()

                                            item.cateId?.let { cateId ->
                                                val logParam: MutableMap<String, String> = LinkedHashMap()
                                                // The logged position is 1-based, so the first row
                                                // is logged as "1".
                                                logParam["position"] = (position + 1).toString()
                                                logParam["category_id"] = cateId
                                                // Uses the search response's own logParam, not
                                                // positionLogParam from the page response.
                                                bean.logParam?.let { logParam.put("logParam", it) }

                                                ZpTrace.build(
                                                    this,
                                                    "b_position_release_search_page_result_click",
                                                    "zp_publish_cate_select"
                                                ).withEx1(
                                                    JsonUtils.toJson(logParam)
                                                ).trace()
                                            }
                                        } else {
                                            if (!TextUtils.isEmpty(jobCheckCompanyVo.tipMsg)) {
                                                ZPToast.showToast(jobCheckCompanyVo.tipMsg)
                                            }
                                        }
                                    }
                                }

                                // A skipped check takes the same path as a supported result:
                                // select, close, then trace when cateId is present.
                                override fun onSkipCheckCompany() {
                                    if (positionSelectImpl != null) positionSelectImpl!!.onSelectItem(
                                        item
                                    )
                                    if (positionSelectImpl != null) positionSelectImpl!!.onFinishView()

                                    item.cateId?.let { cateId ->
                                        val logParam: MutableMap<String, String> = LinkedHashMap()
                                        logParam["position"] = (position + 1).toString()
                                        logParam["category_id"] = cateId
                                        bean.logParam?.let { logParam.put("logParam", it) }

                                        ZpTrace.build(
                                            this,
                                            "b_position_release_search_page_result_click",
                                            "zp_publish_cate_select"
                                        ).withEx1(
                                            JsonUtils.toJson(logParam)
                                        ).trace()
                                    }
                                }

                                override fun getTracePageName(): String {
                                    return PageInfo(context).toPageInfoName()
                                }
                            })
                    }
                }
            }
        })
        // jobCates here is non-empty, because requestSearch only calls this when the list has
        // entries.
        adapter.setItems(bean.jobCates)
        listSearch?.adapter = adapter
    }

    /**
     * For back handling: while searching, the first call closes search and returns false;
     * otherwise it returns true and the host may finish.
     */
    fun canFinish(): Boolean {
        if (isSearching) {
            hideSearchView()
            return false
        }
        return true
    }

    /**
     * Receiver of picks from both the tree and search; without it, picks still update the
     * selection and traces but nothing is forwarded.
     */
    fun setPositionSelect(positionSelectImpl: IPositionSelect) {
        this.positionSelectImpl = positionSelectImpl
    }

    /**
     * The list is kept by reference and later changed in place by tree picks.
     */
    fun setSelectList(selectList: ArrayList<NewCateItem>) {
        mSelectList = selectList
    }

    /**
     * Shows the loading state, then requests the full tree from URL item 0; if no such item exists
     * it returns without sending a request.
     */
    private fun requestPage() {
        mRequestLoading?.onLoading()

        val publishUrlItem = PublishUrlManager.getPublishUrl(0)
        val urlItem = publishUrlItem ?: return

        // The request carries JobCateManager.modifySource, the parent's info id and the item's
        // HTTP method; the reply is observed on the main thread because it touches views.
        GetAllCateTask(
            urlItem.reqUrl,
            urlItem.reqParam
        ).modifySource(JobCateManager.modifySource).infoId(parent?.getInfoId())
            .method(urlItem.reqMethod)
            .exec()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: IBaseResponse<AllCateBean>? ->
                mRequestLoading?.onSucceed()
                // A null response or null data gives a null list, which is still passed to the
                // tree.
                currentList = response?.data?.list
                positionRecycleView?.setSelectPositionData(mSelectList, currentList)
                val tmpSearchUrl: String? = response?.data?.searchUrl
                // Search is offered only when the response has a non-empty searchUrl and does not
                // set isHideSearch to true.
                clInput?.visibility = if (tmpSearchUrl.isNullOrEmpty() || response?.data?.isHideSearch == true) GONE else VISIBLE
                searchUrl = tmpSearchUrl
                positionLogParam = response?.data?.logParam
            }) { e: Throwable? ->
                mRequestLoading?.onFailed()
                // onFailed shows the helper's failure state, whose retry calls requestPage again.
                Logger.d("requestPage", "报错信息：" + e?.message.toString())
            }
    }

    /**
     * Sends one search for the trimmed word to searchUrl, or to URL item 9's reqUrl when searchUrl
     * is null, and shows the results unless a newer word has been typed since.
     */
    private fun requestSearch(inputTextTrim: String?) {
        // The tag marks the latest word sent, and replies are matched against it.
        etInput?.tag = inputTextTrim
        val publishUrlItem = PublishUrlManager.getPublishUrl(9)
        val urlItem = publishUrlItem ?: return

        val tmpSearchUrl: String? = searchUrl ?: urlItem.reqUrl
        searchUrl = tmpSearchUrl
        GetSearchCateTask(
            tmpSearchUrl,
            urlItem.reqParam
        ).searchWord(inputTextTrim).modifySource(JobCateManager.modifySource).infoId(parent?.getInfoId())
            .method(urlItem.reqMethod)
            .exec()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: IBaseResponse<SearchPositionBean>? ->
                if (response != null) {
                    // Ignore results of a search word that is no longer in the input
                    if (inputTextTrim != etInput?.tag?.toString()) return@subscribe
                    // Posted so the view updates run on the view's queue after this callback
                    // returns.
                    post {
                        // A reply with no categories shows the empty-result layout in place of the
                        // list.
                        if (response.data?.jobCates.isNullOrEmpty()) {
                            clSearchLayout?.visibility = VISIBLE
                            listSearch?.visibility = GONE
                        } else {
                            clSearchLayout?.visibility = GONE
                            listSearch?.visibility = VISIBLE
                            response.data?.let { showSearchListView(it) }
                        }
                        // Tips text from the response is shown only when non-empty; otherwise the
                        // tips row is hidden.
                        if (response.data?.tips.isNullOrEmpty()) {
                            ll_tips?.visibility = GONE
                        } else {
                            ll_tips?.visibility = VISIBLE
                            tips_content?.text = response.data?.tips
                        }
                    }
                }
            }) { e: Throwable? ->
                IMCustomToast.showFail(
                    context,
                    context.getString(R.string.cm_number_publish_network_error)
                )
                // On failure a network-error toast is shown and the result views stay as they
                // were.
                Logger.d("requestSearch", "报错信息：" + e?.message.toString())
            }
    }

    /**
     * Returns empty text for null or empty input, and also when parsing throws, since the
     * exception is swallowed.
     */
    fun fromHtml(source: String?): CharSequence {
        var result: CharSequence = ""
        if (!StringUtils.isEmpty(source)) {
            try {
                // From API 24 the mode-taking overload is used with legacy mode; older versions
                // use the single-argument call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    result = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    result = Html.fromHtml(source)
                }
            } catch (e: Exception) {
            }
        }
        return result
    }

    /**
     * Implemented by the host to supply the info id sent with category requests.
     */
    interface IParent {
        fun getInfoId(): String?
    }

    /**
     * Row views for one search result; each may be null if the row layout lacks that id, which is
     * why binding checks them.
     */
    private class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: TextView? = null
        var tvDes: TextView? = null
        var tvAdd: TextView? = null
        var tvFreeTag: ImageView? = null

        init {
            tvTitle = itemView.findViewById(R.id.tvTitle)
            tvDes = itemView.findViewById(R.id.tvDes)
            tvAdd = itemView.findViewById(R.id.tvAdd)
            tvFreeTag = itemView.findViewById(R.id.tvFreeTag)
        }
    }

    companion object {
        /**
         * Upper bound on characters the search input filter lets through.
         */
        const val MAX_INPUT_LENGTH = 20
    }

    /**
     * Page name used for traces sent with this view as the page, such as the search entry and
     * clear clicks.
     */
    override fun getTracePageName(): String {
        return PageInfo(context).toPageInfoName()
    }
}
