/*
 * Shows a bottom dialog that lists mark groups as wrapping chips, lets the user pick one and
 * reports the choice through a callback. The list is fetched on an io thread and bound into the
 * inner adapter, and a group whose id matches lastSelectId starts out selected. Chip taps toggle
 * curSelectItem, which drives both the chip highlighting and the button label. The close icon
 * reports null and confirm reports the selected item, and both then dismiss the dialog. The
 * companion open wraps all of this in an Observable, and each exposure, close click and confirm
 * click is traced with the source code.
 */
package com.dortefen.zpb.resume.helper.mark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.utils.AndroidUtils
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.zpb.platform.api.toast.ZPToast
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.common.log.PageInfo
import com.dortefen.zpb.resume.common.view.dialog.BaseBottomDialog
import com.dortefen.zpb.resume.util.extension.showUserError
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class SelectMarkGroupDialog(context: Context,
                            val source: MarkPageSource,
                            val lastSelectId: Int? = null,
                            private val onSelectCallback: ((MarkGroupInfo?) -> Unit)? = null)
    : BaseBottomDialog(context), ITracePage {

    private val btnTv: ShapeTextView
    private val rv: RecyclerView
    private val adapter: MarkReasonAdapter
    /**
     * The current choice, shared by the adapter, the button label and submit. Null means nothing
     * is chosen, and confirm then shows a toast instead of submitting.
     */
    private var curSelectItem: MarkGroupInfo? = null

    private fun isIMCall(): Boolean {
        return source == MarkPageSource.CHAT
    }

    private fun doCancel() {
        onSelectCallback?.invoke(null)
        dismiss()
    }

    private fun doSubmit() {
        onSelectCallback?.invoke(curSelectItem)
        dismiss()
    }

    init {
        setContentView(R.layout.zpb_resume_mark_talent_dialog)
        // With back and outside taps disabled, the callback is reached only through the close icon
        // (null) or a confirm with a selection (the item).
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<View>(R.id.reason_iv_close)?.setOnClickListener {
            val ex1 = JSONObject().apply {
                put("pageSource", source.code)
            }
            ZpTrace.build(this,
                    "b_chat_detail_sign_popup_close_click",
                    "pop-up").withEx1(ex1.toString()).trace()

            doCancel()
        }
        btnTv = findViewById<ShapeTextView>(R.id.reason_btn_ok)!!
        btnTv.setOnClickListener {
            val ex1 = JSONObject().apply {
                put("pageSource", source.code)
            }
            ZpTrace.build(this,
                    "mark_auditable_popup_click",
                    "pop-up").withEx1(ex1.toString()).trace()

            if (curSelectItem == null) {
                ZPToast.showToast("请先选择一项～")
                return@setOnClickListener
            }
            doSubmit()
        }

        rv = findViewById<RecyclerView>(R.id.reason_rv)!!
        val flowLayoutManager = FlexboxLayoutManager(context)
        flowLayoutManager.flexDirection = FlexDirection.ROW
        flowLayoutManager.flexWrap = FlexWrap.WRAP
        flowLayoutManager.justifyContent = JustifyContent.FLEX_START
        rv.layoutManager = flowLayoutManager
        adapter = MarkReasonAdapter()
        rv.adapter = adapter

        loadData()
        val ex1 = JSONObject().apply {
            put("pageSource", source.code)
        }
        ZpTrace.build(this, "mark_auditable_popup_expo", "pop-up")
                .withEx1(ex1.toString()).trace()
    }

    private fun loadData() {
        // Passes whether the source is CHAT. A null or empty groupList leaves the list unchanged.
        // Errors are shown to the user and logged, and the subscription is registered with
        // addDisposable.
        addDisposable(GetMarkGroupListTask.fetchUseCache(isIMCall())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.groupList.isNullOrEmpty()) {
                        return@subscribe
                    }
                    AndroidUtils.runOnUiThread {
                        adapter.update(it.groupList?.filterNotNull())
                    }
                }, {
                    it.showUserError()
                    Logger.e(it)
                }))
    }

    private fun checkSelect() {
        // If the selected group has isUnFit set, the label becomes the feedback text. Otherwise,
        // including when nothing is selected, it is the confirm text. This runs after every
        // selection change and list update.
        btnTv.text = if (curSelectItem?.isUnFit == true) "反馈" else "确定"
    }

    private fun onItemSelect(item: MarkGroupInfo) {
        // Tapping the selected chip again clears the choice: tap A selects A, and tapping A again
        // leaves null. Tapping any other chip replaces the choice. The whole list is refreshed
        // because both the old and the new chip change state.
        curSelectItem = if (curSelectItem != null && curSelectItem == item) {
            null
        } else {
            item
        }
        checkSelect()
        adapter.notifyDataSetChanged()
    }

    private inner class MarkReasonAdapter() : RecyclerView.Adapter<VH>() {

        val data = ArrayList<MarkGroupInfo>()

        fun update(list: List<MarkGroupInfo>?) {
            data.clear()
            list?.forEach {
                // Preselects by id. If several items share lastSelectId, the last one wins.
                // curSelectItem is not reset here, so an earlier choice stays when no id matches.
                if (lastSelectId != null && it.groupId == lastSelectId) {
                    curSelectItem = it
                }
                data.add(it)
            }
            checkSelect()
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(LayoutInflater.from(parent.context)
                    .inflate(R.layout.zpb_resume_mark_reason_item, parent, false))
        }

        override fun getItemCount(): Int {
            return data.count()
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = data.getOrNull(position)
            // The tag is set before the null check, so a holder for a missing item carries a null
            // tag and its click is ignored.
            holder.tv.tag = item
            if (item == null) return
            holder.tv.text = item.groupName ?: ""
            // Highlighting uses MarkGroupInfo equality, the same comparison that onItemSelect uses
            // for toggling.
            holder.root.isSelected = item == curSelectItem
            holder.icon.visibility = if (item == curSelectItem) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    }

    private inner class VH(val root: View) : RecyclerView.ViewHolder(root) {
        val tv: ShapeTextView = root.findViewById(R.id.reason_item_tv)
        val icon = root.findViewById<View>(R.id.reason_item_icon)

        init {
            // The listener is attached once per holder and reads the item from the tag, so it
            // follows whatever item was bound last.
            tv.setOnClickListener {
                (tv.tag as? MarkGroupInfo)?.let {
                    onItemSelect(it)
                }
            }
        }

    }

    companion object {

        @JvmStatic
        fun open(context: Context, source: MarkPageSource, lastSelectId: Int? = null): Observable<MarkGroupInfo> {
            return Observable.create<MarkGroupInfo> { emitter ->
                AndroidSchedulers.mainThread().scheduleDirect {
                    if (!emitter.isDisposed) {
                        val dialog = SelectMarkGroupDialog(context, source, lastSelectId) { item ->
                            if (item != null) {
                                emitter.onNext(item)
                                emitter.onComplete()
                            } else {
                                // Cancelling becomes an error carrying CANCEL_SELECT_MARK_GROUP.
                                // tryOnError does not forward the error to the global handler if
                                // the subscriber has already disposed.
                                emitter.tryOnError(MarkHelper.MarkError(MarkHelper.MarkErrorCode.CANCEL_SELECT_MARK_GROUP))
                                emitter.onComplete() //随便发一个完成
                            }
                        }
                        dialog.show()
                        // Disposing the subscription dismisses the dialog.
                        emitter.setCancellable { dialog.dismiss() }
                    }
                }
            }
        }

    }

    override fun getTracePageName(): String {
        // The trace page name is built from the dialog's context and the dialog itself.
        return PageInfo(this.context, this).toPageInfoName()
    }

}
