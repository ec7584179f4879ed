/*
 * Shows the user's list of common questions, ending in an "add" row, and lets them add, edit,
 * delete and reorder entries by dragging. The activity's mode (Normal or Sort) turns the drag
 * callback on or off, and the adapter reads it on every bind to show either edit/delete controls
 * or a drag handle. The list comes from GetCommAskListTask through loadData. Adds and edits happen
 * in CommAskEditActivity and come back through onActivityResult with request codes 100 and 200.
 * Entering sort mode snapshots the messageId order, and finishing sends the new order with
 * SortCommAskTask only if that snapshot differs.
 */
package com.dortefen.zpb.imchatquick.commask

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.utils.ui.StatusBarHelper
import com.dortefen.zpb.imchatquick.R
import com.dortefen.zpb.imchatquick.base.ChatBaseActivity
import com.dortefen.zpb.imchatquick.commask.bean.CommAsk
import com.dortefen.zpb.imchatquick.commask.task.DelCommAskTask
import com.dortefen.zpb.imchatquick.commask.task.GetCommAskListTask
import com.dortefen.zpb.imchatquick.commask.task.SortCommAskTask
import com.dortefen.zpb.imchatquick.utils.dp
import com.dortefen.zpb.imchatquick.utils.extension.showUserError
import com.dortefen.zpb.imchatquick.widgets.dialog.ButtonType
import com.dortefen.zpb.imchatquick.widgets.dialog.CommonCenterDialog
import com.dortefen.zpb.imchatquick.widgets.dialog.DataLRVo
import com.dortefen.zpb.platform.api.toast.ZPToast
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Collections

class CommAskMgrActivity : ChatBaseActivity() {

    private var mRv: RecyclerView? = null
    var adapter: Adapter? = null
    /**
     * Built on first use. Every drag step goes to the adapter's move, and the lambda returns true
     * even when move ignored the step.
     */
    private val touchCallback by lazy {
        VerticalDragTouchCallback { fromPosition, toPosition ->
            adapter?.move(fromPosition, toPosition)
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarHelper.setBackgroundColor(this, Color.TRANSPARENT)
        StatusBarHelper.setTextAndIconDark(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zpb_quick_activity_common_ask_mgr)
        findViewById<View>(R.id.ask_mgr_top_back_btn)?.setOnClickListener {
            onBackPressed()
        }
        // In Normal mode a click traces the event and enters sort mode. In Sort mode it asks the
        // adapter to finish, which saves the order only if it changed.
        mTopRightBtn = findViewById<TextView>(R.id.ask_mgr_top_sort_btn)?.apply {
            setOnClickListener {
                if (mode == Mode.Normal) {
                    ZpTrace.build(this@CommAskMgrActivity, "zp_b_im_comm_ask_sort_click", tracePageTpe).trace()
                    toSortMode()
                } else {
                    adapter?.moveFinish()
                }
            }
        }
        mRv = findViewById(R.id.recycler_view)
        mRv?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = Adapter()
        mRv?.adapter = adapter
        // The helper is attached once here. Whether dragging works depends on the setEnable calls
        // in toSortMode and toNormalMode.
        ItemTouchHelper(touchCallback).attachToRecyclerView(mRv)
        toNormalMode()
        // The list fills in asynchronously. Until the request succeeds, data is empty, so not even
        // the add row is shown.
        adapter?.loadData()
    }

    private var mTopRightBtn: TextView? = null
    /**
     * onBindViewHolder reads this for every row, so each mode change is followed by
     * notifyDataSetChanged to redraw the visible rows.
     */
    private var mode: Mode = Mode.Normal
    enum class Mode {
        Normal,
        Sort
    }

    /**
     * The snapshot is taken before the redraw so isSortIdsChanged has the order as it was when
     * sorting began. Calling this again while already sorting does nothing.
     */
    private fun toSortMode() {
        if (mode == Mode.Normal) {
            mode = Mode.Sort
            mTopRightBtn?.text = "完成"
            touchCallback.setEnable(true)
            adapter?.recordSortIds()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * This does not restore the earlier order. onBackPressed reloads from the server after calling
     * it to throw away an unsaved reorder.
     */
    fun toNormalMode() {
        if (mode == Mode.Sort) {
            mode = Mode.Normal
            mTopRightBtn?.text = "排序"
            touchCallback.setEnable(false)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Code 100 comes from add() and reloads the whole list, not inserting the returned entry. Code
     * 200 comes from modify() and replaces the matching entry in place. Both ignore results that
     * lack KEY_EDIT_RESULT.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val editResult: CommAsk? = data?.getParcelableExtra<CommAsk>("KEY_EDIT_RESULT")
                    if (editResult != null) {
                        adapter?.loadData()
                    }
                }
            }
            200 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val editResult: CommAsk? = data?.getParcelableExtra<CommAsk>("KEY_EDIT_RESULT")
                    if (editResult != null) {
                        adapter?.update(editResult)
                    }
                }
            }
        }

    }

    /**
     * Backing out of sort mode leaves sort mode and reloads the list, dropping any order not yet
     * sent. Only in Normal mode does back close the screen.
     */
    override fun onBackPressed() {
        if (mode == Mode.Sort) {
            toNormalMode()
            adapter?.loadData()
            return
        }
        super.onBackPressed()
    }

    /**
     * rootItem is exposed so onBindViewHolder can store the bound CommAsk in its tag, which the
     * click handlers read.
     */
    open inner class BaseVH(val rootItem: View) : RecyclerView.ViewHolder(rootItem)

    inner class AskVH(rootItem: View) : BaseVH(rootItem) {
        val editLayout: RelativeLayout = rootItem.findViewById(R.id.setting_fast_message_edit_layout)
        val txtContent: TextView = rootItem.findViewById(R.id.txt_reply_content)
        val imgDrag: View = rootItem.findViewById(R.id.img_reply_drag)
        private val txtDeleteIcon = rootItem.findViewById<View>(R.id.txt_reply_delete_icon)
        private val txtDelete = rootItem.findViewById<View>(R.id.txt_reply_delete)
        private val txtEditIcon = rootItem.findViewById<View>(R.id.txt_reply_edit_icon)
        private val txtEdit = rootItem.findViewById<View>(R.id.txt_reply_edit)

        /**
         * Each handler reads the entry from the tag at click time, so a recycled holder acts on
         * whatever entry it is bound to now. The text and icon of each action lead to the same
         * call.
         */
        init {
            txtDelete.setOnClickListener {
                if (rootItem.tag is CommAsk) {
                    adapter?.delete(rootItem.tag as CommAsk)
                }
            }
            txtDeleteIcon.setOnClickListener {
                if (rootItem.tag is CommAsk) {
                    adapter?.delete(rootItem.tag as CommAsk)
                }
            }
            txtEditIcon.setOnClickListener {
                if (rootItem.tag is CommAsk) {
                    adapter?.modify(rootItem.tag as CommAsk)
                }
            }
            txtEdit.setOnClickListener {
                if (rootItem.tag is CommAsk) {
                    adapter?.modify(rootItem.tag as CommAsk)
                }
            }
        }
    }

    // Placeholder entry for the trailing "add" row of the list
    inner class AddBean : CommAsk()

    inner class AddVH(rootItem: View) : BaseVH(rootItem) {
        val icon: ImageView = rootItem.findViewById(R.id.item_add_icon)
        val text: TextView = rootItem.findViewById(R.id.item_add_text)

        /**
         * A tap anywhere on the row starts the add flow with request code 100.
         */
        init {
            rootItem.setOnClickListener {
                adapter?.add()
            }
        }
    }

    inner class Adapter : RecyclerView.Adapter<BaseVH>() {
        /**
         * Both limits are copied from each successful list response.
         */
        var maxSize: Int? = null
        var maxLength: Int? = null
        /**
         * After a successful load this ends with exactly one AddBean, so its size is the number of
         * user entries plus one.
         */
        val data = ArrayList<CommAsk>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
            if (viewType == ITEM_TYPE_ADD) {
                return AddVH(LayoutInflater.from(parent.context).inflate(R.layout.zpb_quick_layout_commask_add, parent, false))
            }
            return AskVH(LayoutInflater.from(parent.context).inflate(R.layout.zpb_quick_layout_commask_normal, parent, false))
        }

        /**
         * Positions outside data give null, which falls through to the ask type.
         */
        override fun getItemViewType(position: Int): Int {
            if (data.getOrNull(position) is AddBean) {
                return ITEM_TYPE_ADD
            }
            return ITEM_TYPE_ASK
        }

        /**
         * On success this clears data, adds the non-null entries, then appends the add row. A null
         * list leaves only the add row. On error the message is shown and data stays as it was.
         */
        fun loadData() {
            addDisposable(
                GetCommAskListTask()
                    .execute()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        this.maxSize = it.maxSize
                        this.maxLength = it.maxLength
                        data.clear()
                        it.list?.filterNotNull()?.apply {
                            data.addAll(this)
                        }
                        data.add(AddBean())
                        notifyDataSetChanged()
                    }, {
                        it.showUserError()
                    })
            )
        }

        /**
         * For example, with data [A, B, C, Add] and move(0, 2), removeAt(0) returns A, leaving [B,
         * C, Add], and add(2, A) gives [B, C, A, Add]. A target past the end is clamped to
         * data.size - 1.
         */
        fun move(fromPosition: Int, toPosition: Int) {
            if (fromPosition >= data.size) {
                return
            }
            val to = if (toPosition >= data.size) data.size - 1 else toPosition
            if (fromPosition == to) {
                return
            }
            // The entry moves to the target and those between shift by one, and the adapter is told
            // about the same from/to pair.
            data.add(to, data.removeAt(fromPosition))
            adapter?.notifyItemMoved(fromPosition, to)
        }

        /**
         * On success it returns to Normal mode, which already redraws, and then redraws again. On
         * failure it stays in Sort mode with the dragged order still on screen. Entries with a
         * null messageId are left out of the sent list.
         */
        fun moveFinish() {
            if (adapter?.isSortIdsChanged() == true) {
                showLoading()
                addDisposable(
                    SortCommAskTask(data.mapNotNull { it.messageId }.toList()).execute()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            hideLoading()
                            toNormalMode()
                            adapter?.notifyDataSetChanged()
                        }, {
                            hideLoading()
                            it.showUserError()
                        })
                )
            } else {
                toNormalMode()
            }
        }

        /**
         * No entry is passed, so the editor opens empty. The result reloads the list in
         * onActivityResult.
         */
        fun add() {
            CommAskEditActivity.start(this@CommAskMgrActivity, 100)
        }

        /**
         * The dialog closes on either button, but only the right button sends DelCommAskTask.
         */
        fun delete(ask: CommAsk) {
            CommonCenterDialog.show(this@CommAskMgrActivity, DataLRVo().apply {
                title = "确定删除本条吗"
                leftBtn = "取消"
                rightBtn = "确定删除"
            }) { type, _, mDialog ->
                mDialog.dismiss()
                if (type == ButtonType.RIGHT) {
                    addDisposable(
                        DelCommAskTask(ask.messageId)
                            .execute()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // The entry is found again by equality because rows may have moved
                                // while the request ran. If it is gone, only the toast is shown.
                                val index = data.indexOf(ask)
                                if (index != -1) {
                                    data.removeAt(index)
                                    notifyItemRemoved(index)
                                }
                                ZPToast.showToast("删除成功")
                            }, {
                                it.showUserError()
                            })
                    )
                }
            }
        }

        fun modify(ask: CommAsk) {
            ZpTrace.build(this@CommAskMgrActivity, "zp_b_im_comm_ask_edit_click", tracePageTpe).trace()
            // Request code 200 sends the edited entry back to update() through onActivityResult.
            CommAskEditActivity.start(this@CommAskMgrActivity, 200, ask)
        }

        /**
         * The first entry with the same messageId is replaced and redrawn. With no match, nothing
         * changes.
         */
        fun update(ask: CommAsk) {
            for ((index, item) in data.withIndex()) {
                if (item.messageId == ask.messageId) {
                    data[index] = ask
                    notifyItemChanged(index)
                    return
                }
            }
        }

        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * The tag is set for every holder type. In Normal mode an ask row shows edit and delete
         * with 15dp right padding and hides the drag handle. Sort mode does the reverse and sets
         * the padding to 0.
         */
        override fun onBindViewHolder(holder: BaseVH, position: Int) {
            val item = data.getOrNull(position)
            holder.rootItem.tag = item
            if (holder is AskVH) {
                holder.txtContent.text = item?.content
                holder.txtContent.setPadding(0, 0, if (mode == Mode.Normal) 15.dp else 0, 0)
                holder.editLayout.visibility = if (mode == Mode.Normal) View.VISIBLE else View.GONE
                holder.imgDrag.visibility = if (mode == Mode.Normal) View.GONE else View.VISIBLE
            } else if (holder is AddVH) {

            }
        }

        /**
         * Holds messageIds joined with the default ", " separator, so ids 3, 7 and 9 give "3, 7,
         * 9". It stays null until recordSortIds first runs.
         */
        private var lastRecordSortIds: String? = null

        fun recordSortIds() {
            lastRecordSortIds = data.mapNotNull { it.messageId }.joinToString {
                it.toString()
            }
        }

        private fun isSortIdsChanged(): Boolean {
            // With no snapshot, the order counts as changed, so moveFinish sends it.
            val last = lastRecordSortIds ?: return true
            val now = data.mapNotNull { it.messageId }.joinToString() {
                it.toString()
            }
            return (last != now)

        }
    }

    companion object {
        /**
         * getItemViewType returns these values and onCreateViewHolder matches on them to pick the
         * layout.
         */
        const val ITEM_TYPE_ASK = 0
        const val ITEM_TYPE_ADD = 1
        /**
         * Page id sent with both the sort-click and edit-click trace events.
         */
        const val tracePageTpe = "zpb_b_comm_ask"

        @JvmStatic
        fun start(context: Context) {
            val i = Intent(context, CommAskMgrActivity::class.java)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, so it is added only in that case.
            if (context !is Activity) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(i)
        }
    }
}
