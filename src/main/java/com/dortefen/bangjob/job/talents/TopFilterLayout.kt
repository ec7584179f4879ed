/*
 * Drives a talent-list filter bar made of two checkbox toggles and an IMExFilterComponent with
 * four dropdown tabs: sort, sex, experience and education. Option data comes in through update(),
 * which refills the lists in filterVO and pushes each one to its list view. A pick in a dropdown
 * goes through onFilterChange, which records the id and name in cur, retitles the tab and fires
 * onFilterChanged. A toggle writes cur, restyles its row, fires onAtterntionFilterChange and
 * closes any open dropdown. The list views are built in init, so update() only refreshes them,
 * while onSortSwitchChanged rebuilds all four.
 */
package com.dortefen.bangjob.job.talents

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import com.dortefen.bangbang.uicomponents.filtercomponent.IMExFilterComponent
import com.dortefen.bangbang.uicomponents.filtercomponent.IMFilterListView
import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity
import com.dortefen.bangjob.App
import com.dortefen.bangjob.R
import com.dortefen.bangjob.job.model.vo.AtterntionFilterVo
import com.dortefen.bangjob.job.model.vo.JobInviteFilterVo
import com.dortefen.bangjob.job.model.vo.JobInviteJobListVO
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.jump.router.RouterPacketHelper
import com.dortefen.client.framework.utils.MMKVHelper
import com.dortefen.client.framework.zlog.page.PageInfo

class TopFilterLayout : LinearLayout {

    private val pageInfo: PageInfo by lazy {
        PageInfo.get(context)
    }

    /**
     * Single instance for the view's lifetime; update() clears and refills its lists instead of
     * replacing it, and the list views are built from these lists.
     */
    private val filterVO: JobInviteFilterVo = JobInviteFilterVo.defalutVo()

    /**
     * Set by update() from the jingxuan field; its name labels the attention checkbox and its url
     * is where the attention icon jumps.
     */
    private var atterntionVo: AtterntionFilterVo? = null

    /**
     * Set by update(); its name labels the limit checkbox and its url is where the limit icon
     * jumps.
     */
    private var inviteLimitFilter: AtterntionFilterVo? = null

    private val inviteFilter: IMExFilterComponent

    val rlCountdown: View

    private val attentionCheckBox: CheckBox

    private val layoutAtterntion: LinearLayout

    private val actternIcon: ImageView

    private val unreadView: View

    /**
     * True once the user has tapped the attention checkbox; restored from user key-value storage
     * in init and decides whether the unread dot shows.
     */
    private var readed: Boolean = false

    private val limitCheckBox: CheckBox

    private val limitLayout: LinearLayout

    private val limitIcon: ImageView

    val INVITE_LIST_ATTENTION_CLICK_KEY = "INVITE_LIST_ATTENTION_CLICK_KEY"

    /**
     * Selection state shared by both toggles, the dropdown callbacks and onConfigurationChanged.
     */
    val cur = TopFilterCurrent()

    /**
     * Each of these is replaced by a new instance whenever updatemViewArray runs.
     */
    private var jobSortList: IMFilterListView<BaseFilterEntity>? = null
    private var jobSexList: IMFilterListView<BaseFilterEntity>? = null
    private var jobExperienceList: IMFilterListView<BaseFilterEntity>? = null
    private var jobEducationList: IMFilterListView<BaseFilterEntity>? = null

    /**
     * Kept in tab order (sort, sex, experience, education), parallel to titleArr and
     * optionNameArr; a view's position here is the tab index passed to setTitle.
     */
    private val mViewArray = ArrayList<IMFilterListView<*>>()
    private val titleArr = ArrayList<String>()
    private val optionNameArr = ArrayList<String>()

    var onFilterChanged: ((filterVO: BaseFilterEntity) -> Unit)? = null

    /**
     * Both checkboxes fire this with only 1 or 0, so the value alone does not tell which toggle
     * changed.
     */
    var onAtterntionFilterChange: ((Int) -> Unit)? = null

    var onJobSelectListener: ((entity: JobInviteJobListVO) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * Views must be found before listeners are attached, and initFilter must run before the tab
     * listener is set, because it fills the component's tabs.
     */
    init {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_top_filter, this)
        inviteFilter = findViewById(R.id.invite_filter)
        rlCountdown = findViewById(R.id.rl_countdown)

        attentionCheckBox = findViewById(R.id.attention_checkbox)
        layoutAtterntion = findViewById(R.id.layout_atterntion)
        actternIcon = findViewById(R.id.acttern_icon)
        unreadView = findViewById(R.id.attention_unread)
        // The first tap ever persists the seen flag and hides the unread dot; every tap is traced.
        attentionCheckBox.setOnClickListener {
            if (!readed) {
                readed = true
                MMKVHelper.getUserKV()?.encode(INVITE_LIST_ATTENTION_CLICK_KEY, true)
                unreadView.visibility = View.INVISIBLE
            }
            ZCMTrace.trace(pageInfo, "fujinqiuzhizhe_SelectedResume_click")
        }
        // The checked-change listener also fires on programmatic setChecked calls, not only on
        // taps.
        attentionCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            cur?.currentAtterntion = if (isChecked) 1 else 0
            setFilterLayoutBg(layoutAtterntion, actternIcon, isChecked)

            onAtterntionFilterChange?.invoke(if (isChecked) 1 else 0)
            inviteFilter?.onPressBack()

        }
        actternIcon.setOnClickListener {
            RouterPacketHelper.jump(atterntionVo?.url, context)
            ZCMTrace.trace(pageInfo, "fujinqiuzhizhe_SelectedResume_QuestionMark_click")
        }
        // If no user storage is available, the flag is false and the unread dot is shown.
        readed = MMKVHelper.getUserKV()?.decodeBool(INVITE_LIST_ATTENTION_CLICK_KEY, false) ?: false
        if (readed) {
            unreadView.visibility = View.INVISIBLE
        } else {
            unreadView.visibility = View.VISIBLE
        }

        limitCheckBox = findViewById(R.id.limit_checkbox)
        limitLayout = findViewById(R.id.layout_limit)
        limitIcon = findViewById(R.id.limit_icon)

        limitCheckBox.setOnClickListener {
            // The click listener runs after the box has toggled, so this is the new state; a tap
            // that checks it sends {"isChecked":"1"}.
            val isChecked = if (limitCheckBox.isChecked) 1 else 0
            val params = String.format("{\"isChecked\":\"%s\"}", isChecked)
            ZCMTrace.trace(pageInfo, "b_find_talents_Chat_Today_filter_click", params)
        }
        limitCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            cur?.currentLimit = if (isChecked) 1 else 0
            setFilterLayoutBg(limitLayout, limitIcon, isChecked)
            onAtterntionFilterChange?.invoke(if (isChecked) 1 else 0)
            inviteFilter?.onPressBack()
        }
        limitIcon.setOnClickListener {
            RouterPacketHelper.jump(inviteLimitFilter?.url, context)
            ZCMTrace.trace(pageInfo, "b_find_talents_Chat_Today_filter_qmark_click")
        }

        initFilter()
        // The tab index is stored so onConfigurationChanged can reopen the same dropdown; index 3
        // is the education tab, the fourth one added in initFilter.
        inviteFilter.setOnTabClickListener { index ->
            cur.lastShowenFilterIndex = index
            if (index == 3) {
                ZCMTrace.trace(pageInfo, "zcm_resume_nearby_education_filter_click")
            }
        }
    }

    /**
     * Shared by both toggles; picks the selected or plain background and matching icon for the
     * row.
     */
    fun setFilterLayoutBg(layout: LinearLayout, imageView: ImageView, selected: Boolean) {
        if (selected) {
            layout.background = context.getDrawable(R.drawable.list_filter_selected_bg)
            imageView.setImageDrawable(context?.getDrawable(R.drawable.attention_checked))
        } else {
            layout.background = context.getDrawable(R.drawable.list_filter_bg)
            imageView.setImageDrawable(context?.getDrawable(R.drawable.attention))
        }
    }

    /**
     * Passes back whatever the filter component reports from closing its dropdown.
     */
    fun onPressBack(): Boolean {
        return inviteFilter?.onPressBack() ?: false
    }

    fun closeAll() {
        inviteFilter?.onPressBack()
    }

    /**
     * A null argument changes nothing. Otherwise every category is cleared first, and a category
     * whose incoming list is empty stays cleared without its view being told.
     */
    fun update(jobInviteFilterVo: JobInviteFilterVo?) {

        if (jobInviteFilterVo == null) {
            return
        }

        filterVO.clear()

        // Experience gets an extra entry with id "-1" placed first, so three options from the
        // server become four, with the unlimited entry on top.
        if (jobInviteFilterVo.fliterExperiencrArr.size > 0) {
            filterVO.fliterExperiencrArr.addAll(jobInviteFilterVo.fliterExperiencrArr)
            filterVO.fliterExperiencrArr.add(
                0, BaseFilterEntity("-1", App.getApp().getString(R.string.filter_experience_unlimit))
            )
            jobExperienceList?.updateData(filterVO.fliterExperiencrArr)
        }

        if (jobInviteFilterVo.fliterSortArr.size > 0) {
            filterVO.fliterSortArr.addAll(jobInviteFilterVo.fliterSortArr)
            jobSortList?.updateData(filterVO.fliterSortArr)
        }

        if (jobInviteFilterVo.fliterSexArr.size > 0) {
            filterVO.fliterSexArr.addAll(jobInviteFilterVo.fliterSexArr)
            jobSexList?.updateData(filterVO.fliterSexArr)
        }

        if (jobInviteFilterVo.fliterEducationArr.size > 0) {
            filterVO.fliterEducationArr.addAll(jobInviteFilterVo.fliterEducationArr)
            jobEducationList?.updateData(filterVO.fliterEducationArr)
        }

        this.atterntionVo = jobInviteFilterVo.jingxuan

        // The attention row is shown, labelled and traced only when a non-empty name arrived;
        // otherwise it is removed from the layout.
        if (!TextUtils.isEmpty(atterntionVo?.name)) {
            layoutAtterntion.visibility = View.VISIBLE
            attentionCheckBox.text = atterntionVo?.name
            ZCMTrace.trace(pageInfo, "fujinqiuzhizhe_SelectedResume_show")
        } else {
            layoutAtterntion.visibility = View.GONE
        }

        inviteLimitFilter = jobInviteFilterVo.inviteLimitFilter
        // Same rule for the limit row: visible only with a non-empty name.
        if (!TextUtils.isEmpty(inviteLimitFilter?.name)) {
            limitLayout?.visibility = View.VISIBLE
            limitCheckBox?.text = inviteLimitFilter?.name
            ZCMTrace.trace(pageInfo, "b_find_talents_Chat_Today_filter_show")
        } else {
            limitLayout?.visibility = View.GONE
        }
    }

    /**
     * Builds the four tabs in a fixed order. Each tab adds the same label to titleArr and
     * optionNameArr, seeds its current name in cur and creates its list view, so the three lists
     * stay index-aligned when passed to setValue.
     */
    private fun initFilter() {

        titleArr.add("默认")
        optionNameArr.add("默认")
        cur!!.currentSortName = resources.getString(R.string.selection_sort)
        initSortFilterList()

        titleArr.add("性别")
        optionNameArr.add("性别")
        cur!!.currentSexName = resources.getString(R.string.filter_sex)
        initSexFilterList()

        titleArr.add("经验")
        optionNameArr.add("经验")
        cur!!.currentExperienceName = resources.getString(R.string.filter_experience)
        initExperienceFilterList()

        titleArr.add("学历")
        optionNameArr.add("学历")
        cur!!.currentEducationName = "学历不限"
        initEducationFilterList()

        inviteFilter?.setValue(optionNameArr, titleArr, mViewArray)
    }

    /**
     * Recreates all four views in the same order as initFilter, keeping indices aligned with
     * titleArr; callers must follow with setValue so the component uses the new views.
     */
    private fun updatemViewArray() {
        mViewArray.clear()

        initSortFilterList()
        initSexFilterList()
        initExperienceFilterList()
        initEducationFilterList()
    }
    /**
     * The listener reads jobSortList when it fires, so onFilterChange compares against the current
     * instance even after a rebuild; the other three builders work the same way.
     */
    private fun initSortFilterList() {
        jobSortList = IMFilterListView(context, filterVO.fliterSortArr)
        jobSortList?.setOnSelectListener { data ->
            onFilterChange(jobSortList, data)
        }
        mViewArray.add(jobSortList!!)
    }

    private fun initSexFilterList() {
        jobSexList = IMFilterListView(context, filterVO.fliterSexArr)
        jobSexList?.setOnSelectListener { data ->
            onFilterChange(jobSexList, data)
        }
        mViewArray.add(jobSexList!!)
    }

    private fun initExperienceFilterList() {
        jobExperienceList = IMFilterListView(context, filterVO.fliterExperiencrArr)
        jobExperienceList?.setOnSelectListener { data ->
            onFilterChange(jobExperienceList, data)
        }
        mViewArray.add(jobExperienceList!!)
    }

    private fun initEducationFilterList() {
        jobEducationList = IMFilterListView(context, filterVO.fliterEducationArr)
        jobEducationList?.setOnSelectListener { data ->
            onFilterChange(jobEducationList, data)
        }
        mViewArray.add(jobEducationList!!)
    }


    /**
     * Closes the dropdown and clears the remembered tab so a later configuration change does not
     * reopen it. Data that is not a BaseFilterEntity is ignored.
     */
    private fun onFilterChange(view: View?, data: Any?) {
        inviteFilter.onPressBack()
        cur.lastShowenFilterIndex = -1
        data?.apply {
            if (this is BaseFilterEntity) {
                view?.apply {
                    // The tab index is the view's position in mViewArray; the third argument to
                    // setTitle is that tab's default title.
                    val index = mViewArray.indexOf(this)
                    val entity = data as BaseFilterEntity
                    // The branch is chosen by matching the view against the four list fields. For
                    // example, a pick in the sex list stores its id and name in cur and traces
                    // filter_sex with that id.
                    if (this == jobSortList) {
                        inviteFilter.setTitle(entity.mName, index, "默认排序")
                        cur.currentSort = entity.mId
                        cur.currentSortName = entity.mName
                        ZCMTrace.trace(pageInfo, "filter_recommend", cur.currentSort, "nearby")
                    } else if (this == jobSexList) {
                        inviteFilter.setTitle(entity.mName, index, "性别不限")
                        cur.currentSex = entity.mId
                        cur.currentSexName = entity.mName
                        ZCMTrace.trace(pageInfo, "filter_sex", cur.currentSex, "nearby")
                    } else if (this == jobExperienceList) {
                        inviteFilter.setTitle(entity.mName, index, "经验不限")
                        cur.currentExperience = entity.mId
                        cur.currentExperienceName = entity.mName
                        ZCMTrace.trace(pageInfo, "filter_experience", cur.currentExperience, "nearby")
                    } else if (this == jobEducationList) {
                        inviteFilter.setTitle(entity.mName, index, "学历不限")
                        cur.currentEducation = entity.mId
                        cur.currentEducationName = entity.mName
                        ZCMTrace.trace(pageInfo, "filter_education", cur.currentEducation, "nearby")
                        ZCMTrace.trace(pageInfo, "zcm_resume_nearby_education_filter_item_click", cur.currentEducation, "nearby")
                    }
                }
                // Fires for any entity pick, even when the view matched none of the four lists.
                onFilterChanged?.invoke(this)
            }
        }
    }

    fun onSortSwitchChanged(recswitch: Int) {
        if (filterVO.fliterExperiencrArr == null) {
            return
        }
        // 0 removes the nearby sort option if present, and 1 appends it with id "2" if absent; any
        // other value does nothing.
        when (recswitch) {
            0 -> {
                var nearby = false
                var index = -1
                // Options are matched by display name against the nearby_sort string; if several
                // match, index ends on the last one and only that one is removed.
                for (f in filterVO.fliterSortArr.indices) {
                    val entity: BaseFilterEntity = filterVO.fliterSortArr.get(f)
                    if (App.getApp().getString(R.string.nearby_sort) == entity.mName) {
                        nearby = true
                        index = f
                    }
                }
                if (nearby) {
                    filterVO.fliterSortArr.removeAt(index)
                    // The old sort view is updated, then all views are rebuilt from the changed
                    // list and handed to the component again.
                    jobSortList!!.updateData(filterVO.fliterSortArr)
                    updatemViewArray()
                    inviteFilter.setValue(optionNameArr, titleArr, mViewArray)
                }
            }
            1 -> {
                var nearby = false
                for (f in filterVO.fliterSortArr.indices) {
                    val entity: BaseFilterEntity = filterVO.fliterSortArr.get(f)
                    if (App.getApp().getString(R.string.nearby_sort) == entity.mName) {
                        nearby = true
                    }
                }
                if (!nearby) {
                    filterVO.fliterSortArr.add(BaseFilterEntity("2", App.getApp().getString(R.string.nearby_sort)))
                    jobSortList!!.updateData(filterVO.fliterSortArr)
                    updatemViewArray()
                    inviteFilter.setValue(optionNameArr, titleArr, mViewArray)
                }
            }
        }
    }

    fun onConfigurationChanged() {
        // Reopens the last opened tab after a configuration change, but only when a tab is
        // recorded and the popup is still showing.
        if (cur.lastShowenFilterIndex >= 0 && inviteFilter.isPopWindowShow) {
            inviteFilter.ReopenWithDelayTime(cur.lastShowenFilterIndex)
        }
    }

    fun setCountVisible(visibility: Int) {
        rlCountdown.visibility = visibility
    }

    companion object {
        const val DEF_FULL_JOB = "热门人才推荐"
        /**
         * Default job entry with an empty id, named by DEF_FULL_JOB.
         */
        val DEF_FULL_JOB_VO = JobInviteJobListVO().apply {
            setJobId("")
            setJobName(DEF_FULL_JOB)
        }
    }
}
