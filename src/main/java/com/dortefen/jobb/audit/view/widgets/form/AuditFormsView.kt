/*
 * Shows a list of audit form beans in a RecyclerView and feeds edits made in its rows back into
 * that list. updateUi stores the AuditFormsInfo and rebinds the adapter. The adapter, its row
 * spacing and its listener are set up once. When a row reports an edited bean, the bean replaces
 * its matching entries and the shared support-material selection set is adjusted. The caller's
 * contents list is rewritten in place, and DiffUtil refreshes only the rows that changed.
 */
package com.dortefen.jobb.audit.view.widgets.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortefen.hrg.utils.log.Logger
import com.dortefen.jobb.audit.R
import com.dortefen.jobb.audit.base.ZPBAuditBaseFragment
import com.dortefen.jobb.audit.utils.ArrayUtils
import com.dortefen.bangbang.uicomponents.utils.InputTools
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils
import com.dortefen.jobb.audit.view.auditform.AuditFormAdapter
import com.dortefen.jobb.audit.view.auditform.AuditFormStatusInfo
import com.dortefen.jobb.audit.view.fragment.AuditSelfEditFragment
import com.dortefen.zpb.resume.widget.SpaceItemDecoration
import com.dortefen.bangbang.uicomponents.RegularEditText
import com.dortefen.jobb.audit.vo.formbean.AuditFormSupportBean
import com.dortefen.jobb.audit.vo.formbean.IAuditFormBaseBean

/**
 * 表单列表
 */
class AuditFormsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        val TAG: String = AuditFormsView::class.java.simpleName
    }

    var mListener: Listener? = null
    private var mData: AuditFormsInfo? = null
    private val formRecyclerView: RecyclerView
    var formAdapter: AuditFormAdapter? = null
    var fragment: ZPBAuditBaseFragment? = null

    interface Listener {
        /**
         * 地址点击
         */
        fun onAddressClick()
        fun doEventTrace(actionType: String, contentId: Int?, contentName: String?)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.zpb_audit_view_forms_list, this)

        formRecyclerView = findViewById(R.id.audit_recycler_view)
        // A touch that starts in the list clears focus from a focused RegularEditText and hides
        // the keyboard. Returning false leaves the touch unconsumed, so scrolling and row clicks
        // still work.
        formRecyclerView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val view = formRecyclerView.findFocus()
                if (view is RegularEditText) {
                    view.clearFocus()
                    InputTools.hideKeyboard(view)
                }
            }
            false
        }
        formRecyclerView.layoutManager = LinearLayoutManager(context)

    }

    fun updateUi(data: AuditFormsInfo) {
        mData = data
        updateFormList()
    }

    /**
     * This rewrites the list held in mData in place instead of replacing it, so the object the
     * caller passed to updateUi also sees the edited beans.
     */
    private fun updateAllDataList(contents: List<IAuditFormBaseBean>) {
        mData?.contents?.clear()
        mData?.contents?.addAll(contents)
    }

    private fun updateFormList() {
        // With no contents the method returns before touching the adapter, so any list shown
        // earlier stays on screen.
        if (ArrayUtils.isEmpty(mData?.contents)) {
            return
        }
        Logger.d(AuditSelfEditFragment.TAG, "updateFormList begin:${mData?.contents}")
        initSupportSelectedData()
        // This setup runs only on the first non-empty update. The spacing is chosen from isPreview
        // at that moment: 16dp in preview, 32dp otherwise. It stays for the life of the view, even
        // if later data flips the flag.
        if (formAdapter == null) {
            formAdapter = AuditFormAdapter(context)
            formRecyclerView.adapter = formAdapter
            if (mData?.isPreview == true) {
                val decoration = SpaceItemDecoration(
                        ScreenUtils.dp2px(16f), ScreenUtils.dp2px(0f),
                        ScreenUtils.dp2px(0f), ScreenUtils.dp2px(0f)
                )
                decoration.setNeedFirstItemSpace(true)
                formRecyclerView.addItemDecoration(decoration)

            } else {
                val decoration = SpaceItemDecoration(
                        ScreenUtils.dp2px(32f), ScreenUtils.dp2px(0f),
                        ScreenUtils.dp2px(0f), ScreenUtils.dp2px(0f)
                )
                decoration.setNeedFirstItemSpace(true)
                formRecyclerView.addItemDecoration(decoration)
            }
            formAdapter?.mListener = object : AuditFormAdapter.Listener {
                override fun updateItemData(item: IAuditFormBaseBean?) {
                    Logger.d(AuditSelfEditFragment.TAG, "更新数据:$item")
                    if (item == null) {
                        return
                    }
                    // Every entry for which isSameItem holds is swapped for the edited bean, so
                    // two support entries with the same name both take it. Entries that don't
                    // match keep their identity.
                    val oldDataList = getDataList()
                    val newDataList = oldDataList.map {
                        // 同一项则使用新数据
                        if (it.isSameItem(item)) item else it
                    }.toMutableList()
                    if (item is AuditFormSupportBean) {
                        updateSupportSelectedData(newDataList, item)
                    }
                    updateAllDataList(newDataList)
                    formAdapter?.data = newDataList
                    // The diff compares the list from before the edit with the new one. It sends
                    // row-level change events instead of a full refresh.
                    val result = DiffUtil.calculateDiff(DiffCallback(oldDataList, newDataList))
                    formAdapter?.let {
                        result.dispatchUpdatesTo(it)
                    }
                }

                override fun getBaseFragment(): ZPBAuditBaseFragment? {
                    return fragment
                }

                override fun getAndModifyStatus(): AuditFormStatusInfo {
                    // If the adapter has no status, a fresh AuditFormStatusInfo is returned and
                    // not stored, so changes made to it are not kept.
                    return formAdapter?.mStatusInfo ?: AuditFormStatusInfo()
                }

                override fun addressEditClick() {
                    mListener?.onAddressClick()
                }

                override fun doEventTrace(actionType: String, contentId: Int?, contentName: String?) {
                    mListener?.doEventTrace(actionType, contentId, contentName)
                }
            }
        }

        // Each update rebinds the whole list with notifyDataSetChanged. A missing preview flag
        // counts as not preview.
        formAdapter!!.isPreview = mData?.isPreview ?: false
        formAdapter!!.data = mData!!.contents
        formAdapter!!.notifyDataSetChanged()
    }

    /**
     * 设置初始值
     */
    private fun initSupportSelectedData() {
        val data = mData ?: return
        // One mutable set of all non-null selectedContentId values is built, and the same set
        // object is handed to every support bean. For example, selections 3, null and 5 give each
        // bean the set {3, 5}. oldSelectedContentId records each bean's current choice for the
        // next update.
        val selectedSet = data.contents.asSequence().filterIsInstance<AuditFormSupportBean>()
                .map { it.selectedContentId }
                .filterNotNull().toMutableSet()
        data.contents.filterIsInstance<AuditFormSupportBean>().forEach {
            it.allSupportSelectSet = selectedSet
            it.oldSelectedContentId = it.selectedContentId
        }
    }

    /**
     * 更新”支撑材料“单条数据时，更新其他”支撑材料“中选项
     *
     * @param formList 当前所有新数据列表
     * @param bean  更新的数据
     */
    private fun updateSupportSelectedData(formList: List<IAuditFormBaseBean>, bean: AuditFormSupportBean?) {
        bean ?: return
        formList.filterIsInstance<AuditFormSupportBean>().let {
            // The set is read from the first support bean, which relies on all of them sharing it;
            // if there are no support beans, nothing changes. A bean moving from 3 to 7 turns {3,
            // 5} into {5, 7}. Every bean then gets the set and a fresh snapshot of its old id.
            val selectedSet = it.firstOrNull()?.allSupportSelectSet ?: return
            bean.oldSelectedContentId?.let { oldId -> selectedSet.remove(oldId) }
            bean.selectedContentId?.let { newId -> selectedSet.add(newId) }
            formList.filterIsInstance<AuditFormSupportBean>().forEach { subItem->
                subItem.allSupportSelectSet = selectedSet
                subItem.oldSelectedContentId = subItem.selectedContentId
            }
        }
    }

    fun getDataList(): List<IAuditFormBaseBean> {
        // Before the first non-empty update creates the adapter, this returns an empty list.
        return formAdapter?.data ?: ArrayList()
    }

    fun getStatusInfo(): AuditFormStatusInfo {
        return formAdapter?.mStatusInfo ?: AuditFormStatusInfo()
    }

    fun rvScrollToTop() {
        formRecyclerView.scrollToPosition(0)
    }
}
