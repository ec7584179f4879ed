/*
 * Drives the job-category step of a publish flow by switching between a guide layout (search
 * entry, recommended category tags, promo image) and an input layout (title, text field, category
 * tree or search results), with `mInputShow` choosing between them and `switchInputShow` applying
 * the choice. Categories can be picked from recommended tags, tree nodes or search hits. Each pick
 * ends in `specialCateTask`, which fetches the page list and special-category data together,
 * stores the choice in `PageDataManager` and hands the result to `NRPublishActivity` to switch
 * fragments. In same-style mode, read from `NRSameStyleManager`, a preset category drives a next
 * button, changing category needs a confirmation dialog, and a category missing from the loaded
 * tree drops the flow back to normal publishing.
 */
package com.dortefen.client.module.number.NRPublish.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.dortefen.client.module.number.NRPublish.bean.cate.FreePostGuideBean
import com.dortefen.client.module.number.NRPublish.bean.cate.SpecialCateVo
import com.dortefen.client.module.number.NRPublish.bean.pageData.cate.CatePageDataVo
import com.dortefen.client.module.number.NRPublish.bean.pageList.PublishPageListVo
import com.dortefen.client.module.number.NRPublish.manager.NRSameStyleManager
import com.dortefen.client.module.number.NRPublish.manager.NRTrace
import com.dortefen.client.module.number.NRPublish.manager.PageDataManager
import com.dortefen.client.module.number.NRPublish.task.NRAllCateTask
import com.dortefen.client.module.number.NRPublish.task.NRFreePostGuideConfigTask
import com.dortefen.client.module.number.NRPublish.task.NRPageListTask
import com.dortefen.client.module.number.NRPublish.task.NRSelectCateTask
import com.dortefen.client.module.number.NRPublish.task.NRSpecialCateTask
import com.dortefen.client.module.number.NRPublish.view.NRPublishActivity
import com.dortefen.client.module.number.NRPublish.view.base.ZPBNRBaseFragment
import com.dortefen.client.module.number.NRPublish.view.dialog.NRFreePublishRulesDialog
import com.dortefen.client.module.number.NRPublish.view.widgets.NRBottomView
import com.dortefen.client.module.number.NRPublish.view.widgets.RecommendCateListView
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.bean.title.PublishTitleItemVo
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager
import com.dortefen.client.module.number.publish.net.task.ZpSearchTitleTask
import com.dortefen.client.module.number.publish.util.AndroidUtil
import com.dortefen.client.module.number.publish.util.ArrayUtils
import com.dortefen.client.module.number.publish.utils.NetUtils
import com.dortefen.client.module.number.publish.view.dialog.DataLRVo
import com.dortefen.client.module.number.publish.view.dialog.ButtonType
import com.dortefen.client.module.number.publish.view.dialog.PublishCommonDialogNew
import com.dortefen.client.module.number.publish.view.newcategory.bean.AllCateBean
import com.dortefen.client.module.number.publish.view.newcategory.bean.NewCateItem
import com.dortefen.client.module.number.publish.view.widgets.JobDraweeView
import com.dortefen.client.module.number.publish.view.widgets.treeselect.TreeNode
import com.dortefen.client.module.number.publish.view.widgets.treeselect.TreeSelectAndSearchWidget
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.utils.ui.ScreenUtils
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse
import com.dortefen.hrg.zpwidgets.ShapeLinearLayout
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.zpb.platform.api.toast.ZPToast

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * Views are bound once in `initView` and stay nullable, so every use goes through a safe call. The
 * same-style fields below mirror the selection held by `NRSameStyleManager`.
 */
class PublishCateFragment : ZPBNRBaseFragment() {

    private var mGuideTextView: ShapeTextView? = null
    private var mGuideSearchView: ShapeLinearLayout? = null
    private var recommendCateListView: RecommendCateListView? = null
    private var mTitleTextView: TextView? = null
    private var mOperationIv: JobDraweeView? = null
    private var mEtInput: EditText? = null
    private var mTreeSelectView: TreeSelectAndSearchWidget? = null
    private var mBottomDividerView: View? = null
    private var mNextButton: NRBottomView? = null
    private var mTipsView: View? = null
    /**
     * Log tag passed to `Logger.d` for tag clicks, tree clicks and same-style fallback.
     */
    val TAG: String = PublishCateFragment::class.java.simpleName
    private var titleLayout: ConstraintLayout? = null

    /**
     * True while the input layout is shown. The text watcher ignores edits while this is false,
     * and `getRecommendTask` and `getPageInfoTask` read it when responses arrive to decide
     * visibility.
     */
    private var mInputShow = false

    /**
     * Full category tree built by `getAllCateTask`; stays null until that request succeeds, and is
     * pushed back into the tree widget whenever the search text becomes blank.
     */
    private var treeNode: TreeNode<NewCateItem>? = null
    /**
     * Set by `getPageInfoTask`; its link decides whether the promo image shows in guide mode, and
     * its disclaimer is what the rules dialog displays.
     */
    private var mFreePostGuideBean: FreePostGuideBean? = null
    /**
     * Current same-style selection; the next button sends these three values to `specialCateTask`,
     * and both fallback paths null all three together.
     */
    private var mSameStyleSelectedCateId: String? = null
    private var mSameStyleSelectedCateName: String? = null
    private var mSameStyleSelectedTitleName: String? = null


    /**
     * `initView` must bind views before `initData`, because `initData` calls `switchInputShow`,
     * which reads the title view's layout params and applies constraints to `titleLayout`.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(R.layout.cm_number_publish_job_cate_fragment, container, false)
        initView(contentView)
        initListener()
        initData()
        NRTrace.build(this,"zp_b_publish_homepage_show","zp_b_step_publish").trace()
        return contentView
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Returns `strBefore + text` with only the `text` part colored; for example a 10-char prefix
     * and a 4-char text color indices 10 to 14. When the fragment has no context, the plain string
     * comes back unstyled.
     */
    private fun color(text: String, @ColorRes colorId: Int, strBefore: String = ""): SpannableString {
        val str = "$strBefore$text"
        val res = context?.resources ?: return SpannableString(str)
        return SpannableString(str)
                .apply {
            setSpan(ForegroundColorSpan(res.getColor(colorId)), strBefore.length, str.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Binds every view, sets the initial visibility for same-style mode, and wires clicks on the
     * feedback tips, promo image and next button.
     */
    private fun initView(view: View?) {
        view?.apply {
            titleLayout = findViewById(R.id.title_layout)
            recommendCateListView = findViewById(R.id.recommend_cate_list_view)
            mGuideSearchView = findViewById(R.id.search_view)
            mGuideTextView = findViewById(R.id.search_guide_tv)
            mTitleTextView = findViewById(R.id.title_tv)
            mOperationIv = findViewById(R.id.cate_operation_iv)
            mEtInput = findViewById(R.id.input_cate_title_et)
            mTreeSelectView = findViewById(R.id.tree_cascader_select_widget)
            mBottomDividerView = findViewById(R.id.cate_bottom_divider)
            // The divider and next button only appear in same-style mode; normal mode moves on as
            // soon as a category is picked.
            mBottomDividerView?.visibility = if (isSameStyleMode()) View.VISIBLE else View.GONE
            mNextButton = findViewById(R.id.cate_next_btn)
            mTipsView = findViewById<View>(R.id.job_publish_error_view)
            mTipsView?.apply {
                findViewById<TextView>(R.id.job_publish_error_view_tv).apply {
                    // The prefix stays in the default color, and only the trailing feedback label
                    // gets the primary color through `color`.
                    text = color("点击反馈", com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color, "暂无匹配职位，可通过职位分类选择职位。 反馈给平台 ")
                }
            }
            mNextButton?.let {
                // The button label comes from the host activity for the current `pageDetailsVo`;
                // if the host is not an `NRPublishActivity`, null is passed.
                it.setBtnTv((activity as? NRPublishActivity)?.getBtnTitle(pageDetailsVo))
            }
            mNextButton?.visibility = if (isSameStyleMode()) View.VISIBLE else View.GONE
            // Starts disabled; `updateSameStyleSelectedCate` enables it only once a selection has
            // both an id and a name.
            mNextButton?.setEnable(false)
            mTipsView?.setOnClickListener {
                // `requestSearch` stores the query that found nothing in the tag, so the feedback
                // trace reports that text, or an empty string if no tag was set.
                val query = it.tag?.toString().orEmpty()
                NRTrace.build(this@PublishCateFragment, "zp_b_publish_newcategory_search_noresult_feedback_click", "zp_b_step_publish", mapOf("text" to query)).trace()
                ZPToast.showToast("反馈成功\n感谢您的反馈，我们会尽快完善")
            }
            mOperationIv?.setOnClickListener {
                // An empty disclaimer is turned into null, so the click then does nothing: no
                // trace and no dialog. The dialog also needs a live activity.
                mFreePostGuideBean?.freePostGuideDisclaimer?.let {
                    if (it.isEmpty()) {
                        null
                    } else {
                        it
                    }
                }?.let {
                    NRTrace.build(this@PublishCateFragment,"zp_b_publish_homepage_adv_click","zp_b_step_publish").trace()
                    activity?.let { act ->
                        NRFreePublishRulesDialog(act, it).apply {
                            setCanceledOnTouchOutside(false)
                            show()
                        }
                    }
                }
            }
            // Ignores rapid repeat taps, and outside same-style mode it ignores the tap entirely;
            // otherwise it submits the stored same-style selection.
            mNextButton?.setBtnListener {
                if (AndroidUtil.isFastClick()) {
                    return@setBtnListener
                }
                if (!isSameStyleMode()) {
                    return@setBtnListener
                }
                specialCateTask(mSameStyleSelectedCateId, mSameStyleSelectedCateName, mSameStyleSelectedTitleName)
            }
        }
    }

    private fun isSameStyleMode(): Boolean {
        return NRSameStyleManager.isSameStyleMode()
    }

    private fun initListener() {
        // Picking a recommended tag submits that category at once with an empty title, then traces
        // the tag list title, category and free flag (`"0"` when the flag is null).
        recommendCateListView?.setTagClick {
            if (AndroidUtil.isFastClick()) {
                return@setTagClick
            }
            it?.apply {
                Logger.d(TAG, "点击了标签：${cateName}")
                specialCateTask("$cateId", cateName, "")
                val map: MutableMap<String, String> = mutableMapOf()
                map["type"] = recommendCateListView?.getTitleStr() ?: ""
                map["cate4Id"] = "$cateId"
                map["cate4name"] = cateName ?: ""
                map["buryingPointKey"] = recommendCateListView?.buryingPointKey ?: ""
                map["isfree"] = freeChannelFlag?.toString()?:"0"
                NRTrace.build(this@PublishCateFragment, "zp_b_publish_homepage_category_click", "zp_b_step_publish",map).trace()
            }
        }

        // Enters input mode; `requestSearchOnInputMode` then either restores the full tree or
        // re-runs the search for text already in the field.
        mGuideSearchView?.setOnClickListener {
            mInputShow = true
            switchInputShow()
            requestSearchOnInputMode()
            NRTrace.build(this,"zp_b_publish_homepage_enter_click","zp_b_step_publish").trace()
        }

        // Tapping the title in input mode returns to the guide layout.
        mTitleTextView?.setOnClickListener {
            inputShowBack()
        }

        mEtInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Edits are ignored while in guide mode, such as the `setText` done by
            // `initSameStyleSelectedCate` during `initData`. Input is trimmed, so "  nurse "
            // searches "nurse", and blank input brings back the full tree and hides the no-result
            // tips.
            override fun afterTextChanged(s: Editable?) {
                if (!mInputShow) return
                val input = s.toString().trim()
                if (TextUtils.isEmpty(input)) {
                    mTreeSelectView?.update(treeNode)
                    treeSelectViewShowTrace()
                    mTipsView?.visibility = View.GONE
                } else {
                    requestSearch(input)
                }
            }

        })

        // The keyboard is hidden as soon as the tree widget becomes active, so it does not cover
        // the list.
        mTreeSelectView?.onActiveListener = setOnActiveListener@{
            hideKeyboard()
        }

        // A search hit carries a title name, while a tree item passes an empty title; any other
        // node type returns early with no trace and no selection. In same-style mode the pick may
        // first need confirmation; otherwise it is submitted directly.
        mTreeSelectView?.onSelectNodeListener = setOnSelectNodeListener@{ node, mode ->
            val map = mutableMapOf<String, Any>()
            var cateName: String? = null
            var cateId: String? = null
            var titleName: String? = null
            val traceName: String
            when (node) {
                is PublishTitleItemVo -> {
                    traceName = "zp_b_publish_newcategory_search_result_click"
                    cateName = node.cateName
                    cateId = node.cateId
                    titleName = node.titleName
                    map["searchStyle"] = mTreeSelectView?.searchUIStyle?.code ?: ""
                    map["text"] = node.titleName ?: ""
                }

                is NewCateItem -> {
                    traceName = "zp_b_publish_newCategory_cate_click"
                    cateName = node.cateName
                    cateId = node.cateId
                    titleName = ""
                    map["fullpath"] = node.cateParentName ?: ""
                    map["buryingPointKey"] = node.buryingPointKey ?: ""
                    map["style"] = mTreeSelectView?.style?.code ?: ""
                }

                else -> return@setOnSelectNodeListener
            }
            map["cateId"] = cateId ?: ""
            map["cateName"] = cateName ?: ""
            NRTrace.build(this, traceName, "zp_b_step_publish",map).trace()
            if (isSameStyleMode()) {
                handleSameStyleCateSelect(cateId, cateName, titleName)
            } else {
                specialCateTask(cateId, cateName, titleName)
            }
        }

        // Only traces clicks on higher-level tree nodes; these clicks do not select a category.
        mTreeSelectView?.onNodeClickListener = setOnNodeClickListener@{node, mode ->
            val traceName:String
            val cateId:String?
            when (node) {
                is PublishTitleItemVo -> {
                    traceName = "zp_b_publish_category_search_result_click"
                    cateId = node.cateId
                }

                is NewCateItem -> {
                    traceName = "zp_b_publish_category_cate_click"
                    cateId = node.cateId
                }

                else -> return@setOnNodeClickListener
            }
            NRTrace.build(this, traceName, "zp_b_step_publish",mapOf<String,String>("cateId" to (cateId ?: ""))).trace()

            Logger.d(TAG, "全职类目1/2级点击：$cateId")
        }

        // Traced only when both nodes are `NewCateItem` and the child is recommended data; every
        // traced field comes from the parent node, not the child.
        mTreeSelectView?.onNodeExposure = setOnNodeExposure@{ node, childNode ->
            if(node is NewCateItem && childNode is NewCateItem){
                if(!childNode.isRecommendData) return@setOnNodeExposure
                NRTrace.build(this, "zp_b_publish_newCategory_recommend_show", "zp_b_step_publish",
                        mapOf<String, Any>(
                                "cateId" to (node.cateId ?: ""),
                                "buryingPointKey" to (node.buryingPointKey ?: ""),
                                "style" to (mTreeSelectView?.style?.code ?: ""),
                                "fullpath" to (node.cateParentName ?: ""),
                                "cateName" to (node.cateName ?: "")
                        )).trace()

            }
        }

    }

    /**
     * `initSameStyleSelectedCate` runs before `switchInputShow`, so the preset name is already in
     * the fields, and the text watcher ignores those `setText` calls because `mInputShow` is still
     * false. A missing name is filled in later when `getAllCateTask` returns.
     */
    private fun initData() {
        initSameStyleSelectedCate()
        switchInputShow()
        getAllCateTask()
        getPageInfoTask()
        if (!isSameStyleMode()) {
            getRecommendTask()
        }
    }

    /**
     * Each time the page becomes visible in normal mode, the next button is hidden and the
     * recommendations are fetched again.
     */
    override fun onPageUserVisible(pageName: String) {
        super.onPageUserVisible(pageName)
        if (!isSameStyleMode()) {
            mNextButton?.visibility = View.GONE
            getRecommendTask()
        }
    }

    /**
     * Returns early in same-style mode. The busy indicator is cleared on both the success and
     * error paths.
     */
    private fun getRecommendTask() {
        if (isSameStyleMode()) return
        val task = NRSelectCateTask(PageDataManager.getCityId())
        setOnBusy(true)
        addDisposable(task.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setOnBusy(false)
                    val data = it.data
                    // Visibility is worked out again when the response arrives, because the mode
                    // or input state may have changed while the request was running.
                    recommendCateListView?.visibility = if (isSameStyleMode()) View.GONE else if (mInputShow) View.GONE else View.VISIBLE
                    recommendCateListView?.setTitleTv(data?.cateTitle)
                    recommendCateListView?.setCateItemList(data?.cateList)
                    recommendCateListView?.buryingPointKey = data?.buryingPointKey
                    val map: MutableMap<String, String> = mutableMapOf()
                    map["type"] = data?.cateTitle ?: ""
                    map["buryingPointKey"] = data?.buryingPointKey ?: ""
                    // `isfree` falls back to `"0"` when the response has no data.
                    map["isfree"] = data?.checkFreeChannelAndSetParam() ?: "0"
                    NRTrace.build(this,"zp_b_publish_homepage_recommend_show","zp_b_step_publish",map).trace()
                }, {
                    setOnBusy(false)
                    NetUtils.netErrorTip(it)
                }))
    }


    /**
     * Errors are ignored and the image keeps its current state. On success the promo image stays
     * hidden in input mode; in guide mode it shows only when the guide link is non-empty.
     */
    private fun getPageInfoTask() {
        addDisposable(NRFreePostGuideConfigTask().exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    bean.data?.also {
                        mFreePostGuideBean = bean.data
                        if (mInputShow) {
                            mOperationIv?.visibility = View.GONE
                        } else {
                            val link = it.freePostGuideLink.let { str ->
                                if (str.isNullOrEmpty()) {
                                    null
                                } else {
                                    str
                                }
                            }
                            if (link == null) {
                                mOperationIv?.visibility = View.GONE
                            } else {
                                mOperationIv?.visibility = View.VISIBLE
                                mOperationIv?.setupViewAutoScale(mFreePostGuideBean?.freePostGuideLink)
                            }
                        }
                    }
                }, {
                }))

    }

    /**
     * Copies the URL's base params into a new map and adds the two flags there, so the map
     * returned by `PublishUrlManager` is not changed by these puts.
     */
    private fun getAllCateTask() {
        val url = PublishUrlManager.getPublishUrl(0)
        val params = url.reqParam
        val newParams:HashMap<String,Any> = HashMap()
        newParams.putAll(params)
        newParams["isMatchHandpick"] = false
        newParams["needRecommend"] = true
        addDisposable(NRAllCateTask(url.reqUrl,newParams)
                .method(url.reqMethod)
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it == null || it.data == null) return@subscribe
                    val allCateBean = it.data
                    treeNode = allCateBean?.toTreeNode()
                    // The tree is only pushed into the widget while it is in Normal mode, so a
                    // search list on screen is not replaced; `treeNode` is stored either way for
                    // later. `inGray` true gives `DoubleList`, and false or missing gives
                    // `Cascader`.
                    if (mTreeSelectView?.getMode() == TreeSelectAndSearchWidget.Mode.Normal) {
                        mTreeSelectView?.apply {
                            style = it.data?.inGray?.let { inGray ->
                                if (inGray) TreeSelectAndSearchWidget.Style.DoubleList else TreeSelectAndSearchWidget.Style.Cascader
                            } ?: TreeSelectAndSearchWidget.Style.Cascader
                        }
                        mTreeSelectView?.update(treeNode)
                        treeSelectViewShowTrace()
                    }
                    // Runs on every successful load, so a same-style preset without a name gets
                    // resolved or rejected against this tree.
                    resolveSameStyleCateName(it.data)
                }, {
                    it.printStackTrace()
                    NetUtils.netErrorTip(it)
                }))
    }

    /**
     * Traces that the category widget was shown, with its current style code, or an empty string
     * when the widget or style is null.
     */
    private fun treeSelectViewShowTrace() {
        NRTrace.build(this, "zp_b_publish_newCategory_widget_show", "zp_b_step_publish", mapOf<String, Any>(
                "style" to (mTreeSelectView?.style?.code ?: "")
        )).trace()
    }

    /**
     * Returns silently when no URL is configured, and errors are dropped. An empty result list
     * shows the tips view tagged with the query; otherwise the search style is set from `inGray`
     * before the list is shown.
     */
    fun requestSearch(queryText: String?) {
        val cmdTmp = PublishUrlManager.getPublishUrl(34)
                ?: return
        val task = ZpSearchTitleTask(cmdTmp.reqUrl, cmdTmp.reqParam)
        task.method(cmdTmp.reqMethod)
        task.setQueryText(queryText)
        addDisposable(task.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it?.data == null) return@subscribe
                    // Drops stale responses: after typing "nu" and then "nur", the reply for "nu"
                    // no longer matches the trimmed field text, so it is discarded.
                    if (mEtInput != null && mEtInput?.text != null && mEtInput?.text.toString().trim() != queryText) return@subscribe
                    if (ArrayUtils.isEmpty(it.data?.list)) {
                        mTipsView?.visibility = View.VISIBLE
                        mTipsView?.tag = queryText
                        NRTrace.build(this,"zp_b_publish_category_search_noresult_show", "zp_b_step_publish",mapOf<String,String>("text" to (queryText ?: ""))).trace()
                    } else {
                        mTipsView?.visibility = View.GONE
                        mTreeSelectView?.apply {
                            searchUIStyle = if (it.data?.inGray == true){
                                TreeSelectAndSearchWidget.SearchUIStyle.Desc
                            }else {
                                TreeSelectAndSearchWidget.SearchUIStyle.Simple
                            }
                            updateSearchList(it.data!!.list, queryText)
                        }
                        NRTrace.build(this,"zp_b_publish_newcategory_search_result_show", "zp_b_step_publish", mapOf<String, Any>(
                                "searchStyle" to (mTreeSelectView?.searchUIStyle?.code ?: "")
                        )).trace()
                    }

                }, {
                }))
    }

    /**
     * The layout params object is changed in both branches and then assigned back at the end so
     * the new top margin takes effect. Input mode aligns the title left at 41dp; guide mode
     * centers it between both parent edges at 74dp.
     */
    private fun switchInputShow() {
        val layoutParams = mTitleTextView?.layoutParams!! as ConstraintLayout.LayoutParams
        if (mInputShow) {
            val set = ConstraintSet()
            set.clone(titleLayout)
            set.connect(R.id.title_tv, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            set.clear(R.id.title_tv, ConstraintSet.RIGHT);
            set.applyTo(titleLayout)
            layoutParams.topMargin = ScreenUtils.dp2px(41f)

            mTitleTextView?.gravity = Gravity.START
            mOperationIv?.visibility = View.GONE
            mTitleTextView?.visibility = View.VISIBLE
            recommendCateListView?.visibility = View.GONE

            mGuideSearchView?.visibility = View.GONE
            mTreeSelectView?.visibility = View.VISIBLE
            mTipsView?.visibility = View.GONE
            mEtInput?.visibility = View.VISIBLE
            // Focus is requested before `showSoftKeyboard` so the keyboard attaches to the text
            // field.
            mEtInput?.requestFocus()
            mNextButton?.visibility = if (isSameStyleMode()) View.VISIBLE else View.GONE
            showSoftKeyboard()
            NRTrace.build(this,"zp_b_publish_category_edit_show","zp_b_step_publish").trace()
        } else {
            val set = ConstraintSet()
            set.clone(titleLayout)
            set.connect(R.id.title_tv, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            set.connect(R.id.title_tv, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            set.applyTo(titleLayout)
            layoutParams.topMargin = ScreenUtils.dp2px(74f)
            mTitleTextView?.gravity = Gravity.CENTER
            mTitleTextView?.visibility = View.GONE

            // Before page info has loaded, the image is left visible; `getPageInfoTask` sets the
            // final state when its response comes in.
            if(mFreePostGuideBean == null){
                mOperationIv?.visibility = View.VISIBLE
            }else {
                val link = mFreePostGuideBean?.freePostGuideLink?.let { str ->
                    if (str.isNullOrEmpty()) {
                        null
                    } else {
                        str
                    }
                }
                if (link == null) {
                    mOperationIv?.visibility = View.GONE
                } else {
                    mOperationIv?.visibility = View.VISIBLE
                    mOperationIv?.setupViewAutoScale(link)
                }
            }

            // Recommended tags stay hidden in same-style mode, even in guide mode.
            recommendCateListView?.visibility = if (isSameStyleMode()) View.GONE else View.VISIBLE
            mGuideSearchView?.visibility = View.VISIBLE
            mTreeSelectView?.visibility = View.GONE
            mTipsView?.visibility = View.GONE
            mEtInput?.visibility = View.GONE
            mNextButton?.visibility = if (isSameStyleMode()) View.VISIBLE else View.GONE
            hideKeyboard()
        }
        mTitleTextView?.layoutParams = layoutParams
    }

    /**
     * Same blank-versus-search split as the text watcher, run once on entering input mode because
     * entering it changes no text.
     */
    private fun requestSearchOnInputMode() {
        val text: String? = mEtInput?.text?.toString()?.trim()
        if (TextUtils.isEmpty(text)) {
            mTreeSelectView?.update(treeNode)
            treeSelectViewShowTrace()
            mTipsView?.visibility = View.GONE
        } else {
            requestSearch(text)
        }
    }

    /**
     * Replaces the stored category page data with only this id and name, and records it as the
     * same-style selection (syncing the original name only in same-style mode). It then fills both
     * text views and returns to the guide layout.
     */
    fun refreshCate(cateId: String, cateName: String) {
        PageDataManager.cateClearData()
        PageDataManager.setPageData("catePage", CatePageDataVo().also {
            it.cateId = cateId
            it.cateName = cateName
        })
        updateSameStyleSelectedCate(cateId, cateName, null, isSameStyleMode())
        mEtInput?.setText(cateName)
        mEtInput?.setSelection(cateName.length)
        mGuideTextView?.setText(cateName)
        inputShowBack()
    }

    /**
     * Loads the preset selection without overwriting the original category name; a preset with no
     * id just leaves the next button disabled.
     */
    private fun initSameStyleSelectedCate() {
        if (!isSameStyleMode()) return
        updateSameStyleSelectedCate(
                NRSameStyleManager.getSelectedCateId(),
                NRSameStyleManager.getSelectedCateName(),
                NRSameStyleManager.getSelectedTitleName(),
                false
        )
    }

    /**
     * Acts only in same-style mode when the name is still unknown. The id comes from the current
     * selection or, failing that, the original. A match sets the name and syncs it as the
     * original; no match in a non-empty tree drops same-style mode; an empty tree changes nothing.
     */
    private fun resolveSameStyleCateName(allCateBean: AllCateBean?) {
        if (!isSameStyleMode() || !mSameStyleSelectedCateName.isNullOrEmpty()) {
            return
        }
        val cateId = mSameStyleSelectedCateId ?: NRSameStyleManager.getOriginalCateId()
        if (cateId.isNullOrEmpty()) return
        val cateName = findCateName(allCateBean?.list, cateId)
        if (!cateName.isNullOrEmpty()) {
            updateSameStyleSelectedCate(cateId, cateName, mSameStyleSelectedTitleName, true)
        } else if (!allCateBean?.list.isNullOrEmpty()) {
            clearSameStyleContextByCateMismatch(cateId)
        }
    }

    /**
     * Depth-first, parent before children, returning the first match. For parent "A" (id 1) with
     * child "B" (id 2), id 2 fails at A, recurses into A's subcates and returns "B".
     */
    private fun findCateName(dataSource: List<NewCateItem>?, cateId: String?): String? {
        if (dataSource.isNullOrEmpty() || cateId.isNullOrEmpty()) return null
        for (item in dataSource) {
            if (TextUtils.equals(cateId, item.cateId)) {
                return item.cateName
            }
            val nestedName = findCateName(item.subCates, cateId)
            if (!nestedName.isNullOrEmpty()) {
                return nestedName
            }
        }
        return null
    }

    /**
     * `NRSameStyleManager.clear()` runs before `switchInputShow` and `getRecommendTask`, so both
     * already see normal mode; otherwise `getRecommendTask` would return early. Page data and both
     * text fields are cleared too, and the user is told by toast.
     */
    private fun clearSameStyleContextByCateMismatch(cateId: String?) {
        if (!isSameStyleMode()) return
        Logger.d(TAG, "发同款类目命中失败，降级为普通发布 cateId=$cateId")
        ZPToast.showToast("该类目已下线，无法发同款，请选择类目重新发布")
        NRSameStyleManager.clear()
        PageDataManager.cateClearData()
        mSameStyleSelectedCateId = null
        mSameStyleSelectedCateName = null
        mSameStyleSelectedTitleName = null
        mInputShow = false
        mGuideTextView?.text = ""
        mEtInput?.setText("")
        mNextButton?.setEnable(false)
        mBottomDividerView?.visibility = View.GONE
        switchInputShow()
        getRecommendTask()
        getPageInfoTask()
    }

    /**
     * 类目变更后清空同款标记，回到普通发布流程。
     */
    fun fallbackToNormalPublishAfterCateChange() {
        // Unlike the mismatch path, this keeps `PageDataManager` data and the text already in the
        // fields, and shows no toast.
        if (!isSameStyleMode()) return
        NRSameStyleManager.clear()
        mSameStyleSelectedCateId = null
        mSameStyleSelectedCateName = null
        mSameStyleSelectedTitleName = null
        mInputShow = false
        mNextButton?.setEnable(false)
        mBottomDividerView?.visibility = View.GONE
        switchInputShow()
        getRecommendTask()
        getPageInfoTask()
    }

    /**
     * An empty id only disables the button and leaves the stored selection untouched.
     * `syncOriginalName` also rewrites the manager's original name.
     */
    private fun updateSameStyleSelectedCate(
            cateId: String?,
            cateName: String?,
            titleName: String?,
            syncOriginalName: Boolean
    ) {
        if (cateId.isNullOrEmpty()) {
            mNextButton?.setEnable(false)
            return
        }
        mSameStyleSelectedCateId = cateId
        mSameStyleSelectedCateName = cateName
        mSameStyleSelectedTitleName = titleName
        NRSameStyleManager.updateSelectedCate(cateId, cateName, titleName)
        if (syncOriginalName) {
            NRSameStyleManager.updateOriginalCateName(cateName)
        }
        // The text fields change only when a name exists, so an id without a name keeps the old
        // text but disables the button.
        if (!cateName.isNullOrEmpty()) {
            mGuideTextView?.setText(cateName)
            mEtInput?.setText(cateName)
            mEtInput?.setSelection(cateName.length)
        }
        mNextButton?.setEnable(!cateId.isNullOrEmpty() && !cateName.isNullOrEmpty())
    }

    /**
     * Picks missing an id or name are ignored. Choosing the original category again is accepted
     * silently; any other category needs the user to confirm giving up same-style mode.
     */
    private fun handleSameStyleCateSelect(cateId: String?, cateName: String?, titleName: String?) {
        if (cateId.isNullOrEmpty() || cateName.isNullOrEmpty()) return
        if (NRSameStyleManager.getContext()?.isOriginalCate(cateId) == true) {
            updateSameStyleSelectedCate(cateId, cateName, titleName, true)
            inputShowBack()
        } else {
            showSameStyleCateChangeDialog(cateId, cateName, titleName)
        }
    }

    /**
     * Confirming records the new selection, invalidates the same-style context for it and submits
     * it. Any other button restores the original category.
     */
    private fun showSameStyleCateChangeDialog(cateId: String?, cateName: String?, titleName: String?) {
        dismissKeyboardForSameStyleDialog()
        val showDialog = {
            PublishCommonDialogNew.show(
                    activity,
                    DataLRVo(
                            "确认更换职位类型？",
                            "更换职位类型后，无法发布同款职位。后续字段将清空，需要您自行填写。",
                            "取消",
                            "确认更换",
                            false
                    )
            ) { buttonType, _, dialog ->
                dialog.dismiss()
                if (buttonType == ButtonType.RIGHT) {
                    updateSameStyleSelectedCate(cateId, cateName, titleName, false)
                    NRSameStyleManager.invalidateByCateChange(cateId, cateName, titleName)
                    specialCateTask(cateId, cateName, titleName)
                } else {
                    restoreOriginalSameStyleCate()
                }
            }
        }
        // Posting to the view lets the keyboard dismissal run first; with no view attached, the
        // dialog is shown right away.
        view?.post(showDialog) ?: showDialog()
    }

    /**
     * Restores the original id and name with a null title, then returns to the guide layout.
     */
    private fun restoreOriginalSameStyleCate() {
        updateSameStyleSelectedCate(
                NRSameStyleManager.getOriginalCateId(),
                NRSameStyleManager.getOriginalCateName(),
                null,
                false
        )
        inputShowBack()
    }

    /**
     * Clears focus, then hides the keyboard with the text field's window token, or the decor
     * view's token if the field has none, before also calling `hideKeyboard`.
     */
    private fun dismissKeyboardForSameStyleDialog() {
        mEtInput?.clearFocus()
        activity?.currentFocus?.clearFocus()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        val token = mEtInput?.windowToken ?: activity?.window?.decorView?.windowToken
        if (token != null) {
            imm?.hideSoftInputFromWindow(token, 0)
        }
        hideKeyboard()
    }

    /**
     * Needs both an id and a name. Stored page data is cleared only when the category actually
     * changes, so re-picking the same category keeps what was entered. A failed page-list request
     * is replaced by an empty response, but a failed special-category request reaches the error
     * handler and nothing is stored.
     */
    private fun specialCateTask(cateId: String?, cateName: String?, titleName: String?) {
        if (cateId.isNullOrEmpty() || cateName.isNullOrEmpty()) return
        if (isSameStyleMode()) {
            updateSameStyleSelectedCate(cateId, cateName, titleName, false)
        }
        if (PageDataManager.getCateId() != cateId) {
            PageDataManager.cateClearData()
        }
        mEtInput?.setText(cateName)
        mEtInput?.setSelection(cateName.length)
        mGuideTextView?.setText(cateName)
        setOnBusy(true)
        // 页面列表请求失败时以空数据继续，与类目请求结果合并
        addDisposable(NRPageListTask().exec()
                .onErrorResumeNext(Observable.just(object : IBaseResponse<PublishPageListVo> {
                    override fun getCode(): Int {
                        return 0
                    }

                    // Null data here becomes a null first half of the pair, and `dealWithData`
                    // then skips refreshing the page list.
                    override fun getData(): PublishPageListVo? {
                        return null
                    }

                    override fun getMessage(): String {
                        return ""
                    }
                }))
                .zipWith(
                        NRSpecialCateTask(cateId).exec(), BiFunction<IBaseResponse<PublishPageListVo>, IBaseResponse<SpecialCateVo>, Pair<PublishPageListVo, SpecialCateVo>> { t1, t2 ->
                            Pair(t1.data, t2.data)
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setOnBusy(false)
                    dealWithData(it,cateId,cateName, titleName)
                }, {
                    setOnBusy(false)
                    NetUtils.netErrorTip(it)
                }))
    }

    /**
     * Sends a non-empty page list to the activity, marks the UI as special when any of dzCompany,
     * cateIdentity or store is set, and saves the selection. It then switches the fragment and
     * returns to the guide layout.
     */
    private fun dealWithData(
        t: Pair<PublishPageListVo, SpecialCateVo>?,
        cateId: String?,
        cateName: String?,
        titleName: String?
    ) {
        val pageListVo = t?.first
        val cateVo = t?.second
        setOnBusy(false)
        pageListVo?.takeIf {
            ArrayUtils.notEmpty(it.pageList)
        }?.let {
            pageListVo
        }?.also {
            (activity as? NRPublishActivity)?.refreshCurrentPageList(it.pageList)
        }

        val isSpecialUI =
                (cateVo?.dzCompany != null
                        || cateVo?.cateIdentity != null
                        || null != cateVo?.store)

        // Starts from the entry stored under "catePage2" if it is a `CatePageDataVo`, otherwise a
        // new one, and saves it under "catePage" with the chosen id, name and title.
        val catePageData =
                PageDataManager.getPageData("catePage2") as? CatePageDataVo
                        ?: CatePageDataVo()
        catePageData.cateId = cateId
        catePageData.cateName = cateName
        catePageData.titleName = titleName
        PageDataManager.setPageData(
                "catePage",
                catePageData
        )


        // The response's `cate` is replaced with the user's chosen id and name before it goes to
        // the activity.
        cateVo?.apply {
            val cateData = SpecialCateVo.CateVo()
            cateData.cateName = cateName
            cateData.cateId = cateId
            cate = cateData
        }
        (activity as? NRPublishActivity)?.refreshPageDetailVo(
                "jobTagPage",
                cateVo?.tagIsShow
        )
        (activity as? NRPublishActivity)?.switchSpecialFragment(
                cateVo,
                isSpecialUI,
                pageDetailsVo
        )
        inputShowBack()
    }

    /**
     * Lets the host check whether the input layout is showing, for example to call `inputShowBack`
     * instead of leaving the page.
     */
    fun getInputShow(): Boolean {
        return mInputShow
    }

    /**
     * Returns to the guide layout; used after every completed pick and by the title tap.
     */
    fun inputShowBack() {
        mInputShow = false
        switchInputShow()
    }

    /**
     * Does nothing if the text field was never bound; otherwise asks the input method to show the
     * keyboard for it.
     */
    private fun showSoftKeyboard() {
        if (mEtInput == null) return
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mEtInput, InputMethodManager.SHOW_FORCED)
    }

}
