/*
 * Shows a publishing step where the user picks job tags from server-supplied groups and manages
 * free-text custom tags, then submits both for a server check before moving on. Tag data comes
 * from the page-data cache under "jobTagPage"; when that cache has no jobTagVo yet, it is fetched
 * with NRJobTagTask. In same-style mode, tags may be preselected before the list is bound.
 * mCustomTags backs the rebuilt custom tag views and keeps a fixed add-button entry at index 0. On
 * the next click, selections are written back into the cached page data as pipe-joined ids, names
 * and custom values, and NRJobCheckTagTask must answer valid before the activity switches
 * fragments.
 */
package com.dortefen.client.module.number.NRPublish.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.client.module.number.NRPublish.bean.common.CommonCheckVo
import com.dortefen.client.module.number.NRPublish.bean.jobTag.JobTagVo
import com.dortefen.client.module.number.NRPublish.bean.jobTag.PublishJobTagVo
import com.dortefen.client.module.number.NRPublish.bean.pageData.PageDataTagVo
import com.dortefen.client.module.number.NRPublish.manager.NRSameStyleManager
import com.dortefen.client.module.number.NRPublish.manager.NRTrace
import com.dortefen.client.module.number.NRPublish.manager.PageDataManager
import com.dortefen.client.module.number.NRPublish.task.NRJobCheckTagTask
import com.dortefen.client.module.number.NRPublish.task.NRJobTagTask
import com.dortefen.client.module.number.NRPublish.view.NRPublishActivity
import com.dortefen.client.module.number.NRPublish.view.base.ZPBNRBaseFragment
import com.dortefen.client.module.number.NRPublish.view.dialog.NRPublishCustomTagDialog
import com.dortefen.client.module.number.NRPublish.view.widgets.NRBottomView
import com.dortefen.client.module.number.NRPublish.view.widgets.NRNetErrorView
import com.dortefen.client.module.number.NRPublish.view.widgets.NRPublishTagsListView
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.util.AndroidUtil
import com.dortefen.client.module.number.publish.util.ArrayUtils
import com.dortefen.client.module.number.publish.utils.NetUtils
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder
import com.dortefen.client.module.number.publish.view.widgets.expandablecellview.view.AutoBreakUpdateViewGroup
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse
import com.dortefen.zpb.platform.api.toast.ZPToast
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Reads and writes shared state through getPageDataVo, so a selection made here survives until
 * this step is shown again.
 */
class PublishJobTagFragment : ZPBNRBaseFragment() {

    private var recyclerView: RecyclerView? = null
    private var tvCustomTitle: TextView? = null
    private var rvCustomTag: AutoBreakUpdateViewGroup? = null
    private var mErrorView: NRNetErrorView? = null
    private var nextButton: NRBottomView? = null
    private var publishTagListAdapter: BaseRecyclerAdapter<JobTagVo>? = null
    /**
     * Index 0 always holds the add-button placeholder added in setModuleInfo, and real custom tags
     * follow it. A size above 1 therefore means at least one custom tag, and index-based code
     * treats position 0 specially.
     */
    private val mCustomTags = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.cm_number_publish_job_tag_fragment, container, false)
        // Views and the adapter must exist before initData, because both the cached path and the
        // fetch callbacks write into them.
        initView(view)
        initData()
        NRTrace.build(this, "zp_b_publish_jobtag_show", "zp_b_step_publish").trace()
        return view
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initView(view: View) {
        mErrorView = view.findViewById(R.id.net_error_view)
        recyclerView = view.findViewById(R.id.cm_number_tags_recyclerview)
        tvCustomTitle = view.findViewById(R.id.cm_number_tags_custom_title_tv)
        rvCustomTag = view.findViewById(R.id.cm_number_tags_custom_rv)
        
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = linearLayoutManager
        
        // Each row's tag click re-evaluates the next button and records a trace, so the button
        // state follows list selections without a separate listener.
        publishTagListAdapter = object : BaseRecyclerAdapter<JobTagVo>(activity) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<JobTagVo> {
                val itemView = mInflater.inflate(R.layout.cm_number_publish_nr_tags_item, parent, false)
                return ViewHolder(itemView) {
                    changeConfirmBtnState()
                    clickTrace("jobtag")
                }
            }
        }
        recyclerView?.adapter = publishTagListAdapter
        
        nextButton = view.findViewById<NRBottomView>(R.id.addr_mgr_add_btn)
        nextButton?.setBtnTv((activity as? NRPublishActivity)?.getBtnTitle(pageDetailsVo))
        // Starts disabled; only changeConfirmBtnState turns it on once a group tag is enabled or a
        // custom tag exists.
        nextButton?.setEnable(false)
        nextButton?.setBtnListener {
            if (AndroidUtil.isFastClick()) {
                return@setBtnListener
            }
            // Saves the selection and starts the server check; navigation happens only inside
            // serverCheck's success branch.
            setTagListCurrentValue()
            NRTrace.build(this, "zp_b_publish_jobtag_next_click", "zp_b_step_publish").trace()
        }
        
        // Retrying reruns the whole load. The cache is only filled on a successful, non-empty
        // response, so a retry after a failure issues a new request.
        mErrorView?.setErrorListener { initData() }
    }
    
    fun clickTrace(tagType: String) {
        NRTrace.build(this, "zp_b_publish_jobtag_click", "zp_b_step_publish", mutableMapOf("tagtype" to tagType)).trace()
    }

    private fun initData() {
        getTagData()
    }

    /**
     * Prefers the cached jobTagVo, which exists after an earlier successful load, over a network
     * request. Both paths apply the same-style prefill before binding.
     */
    private fun getTagData() {
        val pageDataTagVo = getPageDataVo()
        
        if (pageDataTagVo.jobTagVo != null) {
            applySameStylePrefillIfNeeded(pageDataTagVo.jobTagVo)
            setModuleInfo(pageDataTagVo.jobTagVo)
        } else {
            setOnBusy(true)
            addDisposable(NRJobTagTask().exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: IBaseResponse<PublishJobTagVo> ->
                    setOnBusy(false)
                    // An empty group list is treated like a failure: the error view is shown and
                    // the cache stays unset, so the next load fetches again.
                    if (response.data != null && !ArrayUtils.isEmpty(response.data?.jobTagDataList)) {
                        // Cached before the prefill, because handleTagSelected and
                        // setTagListCurrentValue later read the groups through
                        // getPageDataVo().jobTagVo.
                        pageDataTagVo.jobTagVo = response.data
                        applySameStylePrefillIfNeeded(pageDataTagVo.jobTagVo)
                        setModuleInfo(pageDataTagVo.jobTagVo)
                    } else {
                        mErrorView?.visibility = View.VISIBLE
                    }
                }, { e: Throwable ->
                    setOnBusy(false)
                    NetUtils.netErrorTip(e)
                    mErrorView?.visibility = View.VISIBLE
                })
            )
        }
    }

    private fun getPageDataVo(): PageDataTagVo {
        // The as? cast yields null both when nothing is stored and when the key holds another
        // type; either way a fresh PageDataTagVo is stored under that key.
        var pageDataVo = PageDataManager.getPageData("jobTagPage") as? PageDataTagVo
        if (pageDataVo == null) {
            pageDataVo = PageDataTagVo()
            PageDataManager.setPageData("jobTagPage", pageDataVo)
        }
        return pageDataVo
    }

    fun setModuleInfo(jobTagVo: PublishJobTagVo?) {
        // The adapter data is only replaced when the list is non-empty, so a null or empty list
        // leaves the previous rows and error view as they were.
        jobTagVo?.jobTagDataList?.takeIf { it.isNotEmpty() }?.let {
            mErrorView?.visibility = View.GONE
            publishTagListAdapter?.data = it
            publishTagListAdapter?.notifyDataSetChanged()
        }
        
        // The first entry is the "add custom tag" button
        mCustomTags.clear()
        mCustomTags.add("自定义")
        jobTagVo?.selfDefineJobTag?.let { tag ->
            tag.getCurrValues()?.takeIf { it.isNotEmpty() }?.let {
                mCustomTags.addAll(it.toList())
            }
            // The title is only overridden when non-empty; otherwise the layout's own text stays.
            tag.unitTitle?.takeIf { it.isNotEmpty() }?.let {
                tvCustomTitle?.text = it
            }
        }
        // Must run after mCustomTags is rebuilt, since the custom tag views are created from that
        // list.
        addSysViewData()
        changeConfirmBtnState()
    }

    // In same-style mode, preselect the tags whose ids appear in the prefill value, unless something is already selected
    private fun applySameStylePrefillIfNeeded(jobTagVo: PublishJobTagVo?) {
        if (!NRSameStyleManager.isSameStyleMode() || jobTagVo == null) return
        if (hasExistingTagSelection(jobTagVo)) return

        val prefillData = NRSameStyleManager.getContext()?.prefillData
        val originValues = prefillData?.getJobTagValue()
        if (originValues.isNullOrEmpty()) return

        // For example, "12| 34 ||" splits into "12", " 34", "", "", which trim and filter to the
        // set {12, 34}.
        val originIds = originValues
            .split("|")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .toSet()
        if (originIds.isEmpty()) return

        val enabledIds = mutableListOf<String>()
        val enabledTexts = mutableListOf<String>()
        // Every tag's flag is assigned here. This step is only reached when
        // hasExistingTagSelection found no enabled tag, so the assignments can only turn flags on.
        jobTagVo.jobTagDataList?.forEach { group ->
            group.tags?.forEach { tag ->
                val selected = !tag.entityId.isNullOrEmpty() && originIds.contains(tag.entityId)
                tag.enable = selected
                if (selected) {
                    tag.entityId?.let { enabledIds.add(it) }
                    tag.entityName?.takeIf { it.isNotEmpty() }?.let { enabledTexts.add(it) }
                }
            }
        }
        // When no tag id matched, nothing is written to the page data and every flag stays false.
        if (enabledIds.isEmpty()) return

        // The stored ids and texts use the same pipe format that setTagListCurrentValue writes,
        // for example "12|34".
        getPageDataVo().jobTag = enabledIds.joinToString("|")
        getPageDataVo().jobTagText = enabledTexts.joinToString("|")
        jobTagVo.selfDefineJobTag?.currValue = ""
    }

    /**
     * Any one of three sources counts as a user selection: stored page ids, a stored custom value,
     * or an enabled tag in any group.
     */
    private fun hasExistingTagSelection(jobTagVo: PublishJobTagVo): Boolean {
        val hasPageSelection = !getPageDataVo().jobTag.isNullOrEmpty()
        if (hasPageSelection) return true

        val customSelection = jobTagVo.selfDefineJobTag?.currValue
        if (!customSelection.isNullOrEmpty()) return true

        return jobTagVo.jobTagDataList.orEmpty().any { group ->
            group.tags.orEmpty().any { it.enable }
        }
    }

    private fun addSysViewData() {
        rvCustomTag ?: return
        
        rvCustomTag?.clearAllViews()
        rvCustomTag?.setTagChangeListenter { viewGroup, operateKey ->
            val index = viewGroup?.getTag() as? Int ?: -1
            when (operateKey) {
                // delete button of a custom tag
                1 -> {
                    handleTagDelete(index)
                    clickTrace("deletecustomtag")
                }
                // tag itself clicked
                2 -> {
                    handleTagSelected(index)
                    clickTrace("customtag")
                }
            }
        }
        refreshSysView()
    }
    
    private fun handleTagSelected(index: Int) {
        // Only the add button at index 0 opens the dialog. Clicks on custom tags only record the
        // trace in the listener.
        if (index == 0) {
            val maxLimitTag = getPageDataVo().jobTagVo?.selfDefineJobTag?.getMaxLimitTag() ?: 0
            
            // The size includes the placeholder, so with a limit of 3 the list [add, a, b] still
            // opens the dialog and [add, a, b, c] is blocked. A missing limit becomes 0, which
            // blocks every open.
            if (mCustomTags.size > maxLimitTag) {
                // The early return sits inside the let, so when the tip text is empty the dialog
                // opens even past the limit.
                getPageDataVo().jobTagVo?.selfDefineJobTag?.maxLimitTagTip?.takeIf { it.isNotEmpty() }?.let {
                    ZPToast.showToast(it)
                    return
                }
            }
            
            activity?.let {
                // The dialog's result goes through addTagView, which appends both the view and the
                // list entry.
                NRPublishCustomTagDialog(it) { tag -> addTagView(tag) }
                    .apply { 
                        setModuleTagInfo(getPageDataVo().jobTagVo, mCustomTags)
                    }.show()
            }
        }
    }
    
    private fun handleTagDelete(index: Int) {
        try {
            val viewGroup = rvCustomTag?.getUpdateView(index)
            // The tag is identified by its displayed text, and remove drops the first equal entry,
            // so of two identical custom tags the earlier one goes. Any exception here is logged
            // and swallowed.
            val tagText = viewGroup?.findViewById<TextView>(R.id.layout_tag_content)?.text?.toString()
            
            tagText?.let {
                // All views are cleared and rebuilt from mCustomTags, which keeps the view
                // positions in step with the list.
                rvCustomTag?.removeAllViews()
                mCustomTags.remove(it)
                refreshSysView()
            }
        } catch (e: Exception) {
            Logger.d("Delete tag error: ${e.message}")
        }
    }

    private fun refreshSysView() {
        // After setModuleInfo the list always holds the placeholder, so this only returns early
        // before the first bind.
        if (ArrayUtils.isEmpty(mCustomTags)) return
        
        for (i in 0 until mCustomTags.size) {
            val tag = mCustomTags[i]
            val viewGroup = LayoutInflater.from(rvCustomTag?.context)
                .inflate(R.layout.cm_number_publish_tag_custom_item, null)
            
            // A missing child view ends the whole loop, leaving later tags unrendered and the
            // button state unrefreshed.
            val tvContent = viewGroup.findViewById<TextView>(R.id.layout_tag_content) ?: return
            val ivClose = viewGroup.findViewById<ImageView>(R.id.layout_tag_btn) ?: return
            val ivOper = viewGroup.findViewById<ImageView>(R.id.layout_tag_select_btn) ?: return
            
            // Index 0 is styled as the add button with no close or select icon; all other entries
            // get the custom tag look with both icons.
            if (i == 0) {
                ivClose.visibility = View.GONE
                ivOper.visibility = View.GONE
                tvContent.setTextColor(tvContent.context.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color))
                tvContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zpb_publish_add_tag_icon, 0, 0, 0)
                tvContent.background = tvContent.context.resources.getDrawable(R.drawable.bg_ffffff_stroke_radius_4)
            } else {
                ivClose.visibility = View.VISIBLE
                ivOper.visibility = View.VISIBLE
                tvContent.setTextColor(tvContent.context.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color))
                tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                tvContent.background = tvContent.context.resources.getDrawable(R.drawable.bg_ff552e_stroke_radius_4)
            }
            
            if (!TextUtils.isEmpty(tag)) {
                tvContent.text = tag
            }
            
            if (i == 0) {
                // The add button is tagged 0, which the listener in addSysViewData maps to
                // handleTagSelected's open branch. Other views use their hash code as the tag.
                rvCustomTag?.addViewWithTag(viewGroup, 0)
            } else {
                rvCustomTag?.addViewWithTag(viewGroup, viewGroup.hashCode())
            }
        }
        changeConfirmBtnState()
    }

    fun changeConfirmBtnState(): Boolean {
        // The size check excludes the placeholder entry.
        val hasCustomTags = !ArrayUtils.isEmpty(mCustomTags) && mCustomTags.size > 1
        val selectedTags = mutableListOf<JobTagVo.TagItemVo>()
        // Walks every group in the adapter and collects tags whose enable flag is true.
        publishTagListAdapter?.data?.takeIf { !ArrayUtils.isEmpty(it) }?.forEach {
            it?.takeIf { !ArrayUtils.isEmpty(it.tags) }?.tags?.forEach { tag ->
                if (tag?.enable == true) {
                    selectedTags.add(tag)
                }
            }
        }
        
        val canNext = hasCustomTags || !ArrayUtils.isEmpty(selectedTags)
        nextButton?.setEnable(canNext)
        
        return canNext
    }

    /**
     * Appends one view without rebuilding the others; an empty or null name adds nothing.
     */
    private fun addTagView(tagName: String?) {
        val viewGroup = LayoutInflater.from(rvCustomTag?.context)
            .inflate(R.layout.cm_number_publish_tag_custom_item, null)
        
        val tvContent = viewGroup.findViewById<TextView>(R.id.layout_tag_content)
        val ivClose = viewGroup.findViewById<ImageView>(R.id.layout_tag_btn)
        
        if (tvContent == null || ivClose == null) return
        
        if (!TextUtils.isEmpty(tagName)) {
            mCustomTags.add(tagName!!)
            ivClose.visibility = View.VISIBLE
            tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            tvContent.background = tvContent.context.resources.getDrawable(R.drawable.bg_ff552e_stroke_radius_4)
            
            tvContent.text = tagName
            rvCustomTag?.addViewWithTag(viewGroup, viewGroup.hashCode())
            changeConfirmBtnState()
        }
    }

    private fun setTagListCurrentValue() {
        publishTagListAdapter ?: return
        
        // Drops the placeholder and blank entries, so [placeholder, a, b] stores "a|b".
        val customTagValues = mCustomTags.drop(1)
            .filter { !it.isNullOrBlank() }
            .joinToString("|")
        
        getPageDataVo().jobTagVo?.selfDefineJobTag?.currValue = customTagValues
        
        // Flattens enabled tags across all groups of the adapter data.
        val selectedTags = (publishTagListAdapter?.data ?: emptyList())
            .filterNotNull()
            .flatMap { it.tags ?: emptyList() }
            .filter { it.enable }
        
        val selectedIds = selectedTags.mapNotNull { it.entityId?.takeIf { id -> !id.isNullOrBlank() } }
        val selectedNames = selectedTags.mapNotNull { it.entityName?.takeIf { name -> !name.isNullOrBlank() } }
        
        // With no usable id, every flag in the cached groups is reset before the empty id string
        // is saved.
        if (selectedIds.isEmpty()) {
            getPageDataVo().jobTagVo?.jobTagDataList?.forEach { group ->
                group.tags?.forEach { tag ->
                    tag.enable = false
                }
            }
        }
        getPageDataVo().jobTag = selectedIds.joinToString("|")
        getPageDataVo().jobTagText = selectedNames.joinToString("|")
        
        // Re-syncs the cached flags by name: a tag is enabled exactly when its name matches a
        // selected tag's name. A tag sharing a selected tag's name in another group is enabled
        // too.
        val selectedNamesSet = selectedTags.mapNotNull { it.entityName }.toSet()
        getPageDataVo().jobTagVo?.jobTagDataList?.forEach { group ->
            group.tags?.forEach { tag ->
                tag.enable = tag.entityName?.let { it in selectedNamesSet } ?: false
            }
        }
        
        val tagIds = getPageDataVo().jobTag
        val selfDefaultTags = getPageDataVo().jobTagVo?.selfDefineJobTag?.currValue
        
        // Sends the values just stored, so the check sees the same strings the page data now
        // holds.
        serverCheck(tagIds, selfDefaultTags)
    }

    private fun serverCheck(tagIds: String?, selfDefaultTags: String?) {
        setOnBusy(true)
        addDisposable(NRJobCheckTagTask(tagIds, selfDefaultTags).exec()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: IBaseResponse<CommonCheckVo> ->
                setOnBusy(false)
                val checkVo = response.data
                // Missing data counts as invalid. The user then sees the server message only if it
                // is non-empty, and otherwise nothing happens.
                val valid = checkVo?.valid ?: false
                
                if (valid) {
                    (activity as? NRPublishActivity)?.switchNextFragment(pageDetailsVo)
                } else {
                    if (!TextUtils.isEmpty(checkVo?.msg)) {
                        ZPToast.showToast(checkVo?.msg)
                    }
                }
            }, { e: Throwable ->
                setOnBusy(false)
                NetUtils.netErrorTip(e)
            })
        )
    }

    /**
     * Binds one tag group to a tags list view and forwards tag clicks to the fragment's callback.
     */
    class ViewHolder(itemView: View, var tagClick: NRPublishTagsListView.TagClick) : BaseViewHolder<JobTagVo>(itemView) {
        var mDialogTagsView: NRPublishTagsListView = itemView.findViewById(R.id.cm_number_tags_list_view)
        override fun onBind(data: JobTagVo?, position: Int) {
            super.onBind(data, position)
            data?.let {
                mDialogTagsView.setTitleTv(it.groupTitle)
                mDialogTagsView.setMust(it.isMust)
                mDialogTagsView.setLimit(it.maxLimitDesc)
                if (!ArrayUtils.isEmpty(it.tags)) {
                    mDialogTagsView.setPublishActionList(it.tags)
                    // a non-positive limit means unlimited selection
                    val maxNum = if (it.maxLimit > 0) it.maxLimit else Int.MAX_VALUE
                    mDialogTagsView.setMaxSelectNum(maxNum)
                    // Attached only when the group has tags, so a group without tags renders with
                    // no click handling.
                    mDialogTagsView.setTagClick { p -> tagClick?.click(p) }
                }
            }
        }
    }
}
