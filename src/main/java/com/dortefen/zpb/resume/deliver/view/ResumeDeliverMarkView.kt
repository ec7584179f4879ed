/*
 * A list-row mark button that shows a resume's current mark as a label, colour and icon, and lets
 * the user change that mark with a tap. bindData stores the row's DeliverDownBean.DataDTO in
 * curData and picks the display values. A click hands curData to onBtnClickListener, then runs one
 * of two RxJava mark flows, chosen by groupGray. The result is written back into curData and
 * passed to onChangedCb so the owner can rebind. Subscriptions collect in a lazily created
 * CompositeDisposable that is cleared when the view detaches.
 */
package com.dortefen.zpb.resume.deliver.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.common.listener.NoDoubleClickListener
import com.dortefen.zpb.resume.deliver.bean.DeliverDownBean
import com.dortefen.zpb.resume.helper.MarkTip
import com.dortefen.zpb.resume.helper.ResumeMarkHelper
import com.dortefen.zpb.resume.helper.mark.MarkGroupInfo
import com.dortefen.zpb.resume.helper.mark.MarkHelper
import com.dortefen.zpb.resume.helper.mark.MarkPageSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 列表标记view
 */
class ResumeDeliverMarkView : LinearLayout {

    private val text: TextView
    private val icon: ImageView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Each secondary constructor runs this block after its super call, so text and icon are always
     * assigned whichever constructor inflation uses.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.zpb_resume_mark_view_layout, this, true)
        text = findViewById(R.id.mark_text_tv)
        icon = findViewById(R.id.mark_icon_iv)

        setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Clicks do nothing until bindData has stored a non-null item.
                curData ?: return

                onBtnClickListener?.invoke(curData)

                // A groupGray item uses the group-based MarkHelper flow, passing its current
                // groupId. Any other item uses the feedback-code flow in ResumeMarkHelper.
                val groupGray = curData?.groupGray == true
                if (groupGray) {
                    addDisposable(
                        MarkHelper.markObservable(
                            context,
                            MarkHelper.MarkIds().apply {
                                confuseResumeId = curData?.resumeid
                                zpId = curData?.id
                                infoId = curData?.infoId?.toString()
                            },
                            MarkPageSource.DELIVER_LIST,
                            curData?.groupId,
                        ).subscribe(
                            { info: MarkGroupInfo ->
                                curData?.let {
                                    it.groupName = info.groupName
                                    // The old groupId is kept when the result carries none, but
                                    // groupName is overwritten even if it is null.
                                    it.groupId = info.groupId ?: it.groupId
                                }
                                onChangedCb?.invoke(curData)
                            },
                            { e -> }
                        )
                    )
                } else {
                    // A missing feedback is sent as -1 and a missing id as an empty string. Only
                    // this branch switches to the main thread before updating curData. On error,
                    // neither branch changes curData or calls onChangedCb.
                    addDisposable(
                        ResumeMarkHelper.mark(
                            context,
                            curData?.feedback ?: -1,
                            curData?.id ?: "",
                            2,
                        ).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { curStatus ->
                                    curData?.let { it.feedback = curStatus }
                                    onChangedCb?.invoke(curData)
                                },
                                { e -> }
                            )
                    )
                }
            }
        })
    }

    /**
     * These property initializers run after init. The click listener reads them only when a click
     * happens, so they are set by then.
     */
    private var disposable: CompositeDisposable? = null

    fun addDisposable(task: Disposable) {
        if (disposable == null) {
            disposable = CompositeDisposable()
        }
        disposable?.add(task)
    }

    /**
     * Clearing disposes pending mark requests so their callbacks don't reach a detached view.
     * Setting the field to null makes the next addDisposable create a fresh container.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.clear()
        disposable = null
    }

    var curData: DeliverDownBean.DataDTO? = null

    var onBtnClickListener: ((data: DeliverDownBean.DataDTO?) -> Unit)? = null

    var onChangedCb: ((data: DeliverDownBean.DataDTO?) -> Unit)? = null

    /**
     * Undecided, Unfit and NotConnected share the un-match colour, and Interview uses the match
     * colour. Null, -1 or any other code falls through to the primary colour.
     */
    fun textColor(taskType: Int?): Int {
        val color = when (taskType) {
            MarkTip.Undecided.code -> {
                R.color.zpb_resume_mark_tag_arrow_un_match
            }

            MarkTip.Unfit.code -> {
                R.color.zpb_resume_mark_tag_arrow_un_match
            }

            MarkTip.NotConnected.code -> {
                R.color.zpb_resume_mark_tag_arrow_un_match
            }

            MarkTip.Interview.code -> {
                R.color.zpb_resume_mark_tag_arrow_match
            }

            else -> {
                com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color
            }
        }
        return resources.getColor(color)
    }

    /**
     * Uses the same grouping as textColor, so label colour and icon always agree for a given code.
     */
    fun iconRes(taskType: Int?): Int {
        val iconRes = when (taskType) {
            MarkTip.Undecided.code -> {
                R.drawable.zpb_resume_mark_tag_un_match
            }

            MarkTip.Unfit.code -> {
                R.drawable.zpb_resume_mark_tag_un_match
            }

            MarkTip.NotConnected.code -> {
                R.drawable.zpb_resume_mark_tag_un_match
            }

            MarkTip.Interview.code -> {
                R.drawable.zpb_resume_mark_tag_match
            }

            else -> {
                R.drawable.zpb_resume_mark_tag
            }
        }
        return iconRes
    }

    fun bindData(data: DeliverDownBean.DataDTO?) {
        curData = data

        // Null data shows the default label, and -1 selects the else branches for both colour and
        // icon.
        if (data == null) {
            text.text = "标记"
            text.setTextColor(textColor(-1))
            icon.setImageResource(iconRes(-1))
            return
        }

        // In group mode the groupId is matched against MarkTip codes for colour and icon. A
        // missing groupName shows the default label.
        if (data.groupGray == true) {
            text.text = data.groupName ?: "标记"
            text.setTextColor(textColor(data.groupId))
            icon.setImageResource(iconRes(data.groupId))
        } else {
            val markTip = MarkTip.formCode(data.feedback)
            // A MarkTip with code 0 shows the default label instead of its desc.
            text.text = if (markTip.code == 0) "标记" else markTip.desc
            text.setTextColor(textColor(data.feedback))
            icon.setImageResource(iconRes(data.feedback))
        }
    }

}
