/*
 * Shows three tappable call-status filters with optional counts, keeps exactly one status as the
 * current selection and reports a changed selection to one listener. Each TextView carries its
 * status as its tag, and updateUI reads only those tags to mark the selected view, so the tags
 * must be set before updateUI first runs in init. updateSum caches the last counts and skips
 * identical updates. resetUpdateSum clears that cache, restores the bare labels and resets the
 * selection to NOT_CALL without notifying the listener.
 */
package com.dortefen.zpb.resume.call.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.call.CallResumeListFragment
import com.dortefen.zpb.resume.call.bean.CallStatusSum

class CallResumeListFilterView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val tvNotCall: TextView
    private val tvNotConnect: TextView
    private val tvConnected: TextView

    private var onFilterSelectedListener: OnFilterSelectedListener? = null
    /**
     * Starts as NOT_CALL, the state updateUI draws during init and the state resetUpdateSum
     * restores.
     */
    private var currentSelected: CallPhoneFilterStatus = CallPhoneFilterStatus.NOT_CALL
    private var callStatusSum: CallStatusSum? = null
    /**
     * The list is built anew on every read, and its order only fixes the iteration order in
     * updateUI.
     */
    private val textViewList: List<TextView>
        get() = listOf(tvNotCall, tvNotConnect, tvConnected)

    init {
        // Attaches the inflated layout to this view, which must happen before the findViewById
        // calls below can find the three labels.
        LayoutInflater.from(context).inflate(R.layout.zpb_resume_call_filter_view, this, true)

        tvNotCall = findViewById(R.id.tv_not_call)
        tvNotConnect = findViewById(R.id.tv_not_connect)
        tvConnected = findViewById(R.id.tv_connected)

        setupClick()
        updateUI()
    }

    private fun setupClick() {
        tvNotCall.setOnClickListener { select(CallPhoneFilterStatus.NOT_CALL) }
        tvNotConnect.setOnClickListener { select(CallPhoneFilterStatus.NOT_CONNECT) }
        tvConnected.setOnClickListener { select(CallPhoneFilterStatus.CONNECTED) }
        // updateUI decides selection only from these tags, so each label's tag must match the
        // status its click listener passes to select.
        tvNotCall.tag = CallPhoneFilterStatus.NOT_CALL
        tvNotConnect.tag = CallPhoneFilterStatus.NOT_CONNECT
        tvConnected.tag = CallPhoneFilterStatus.CONNECTED
    }

    /**
     * 更新各个状态的文字数量
     */
    fun updateSum(callInfo: CallStatusSum) {
        // Skips redrawing when the incoming counts equal the cached ones; after resetUpdateSum the
        // cache is null, so the next call always applies.
        if (callStatusSum != null){
            if (callStatusSum == callInfo){
                Logger.d(CallResumeListFragment.TAG, "Filter updateSum: data unchanged, skip update")
                return
            }
        }
        callStatusSum = callInfo
        // 未拨打简历：未拨打数量
        tvNotCall.text = formatLabel(callInfo.unDialedNums, "未拨打")
        // 未接通：未接通数量
        tvNotConnect.text = formatLabel(callInfo.unAnswerCalls, "未接通")
        // 已接通数量
        tvConnected.text = formatLabel(callInfo.connectCalls, "已接通")
        Logger.d(CallResumeListFragment.TAG, "Filter updateSum: updated to $callInfo")
    }

    private fun formatLabel(num: Int?, label: String): String {
        // A null or negative count gives the bare label, while zero and above append a space and
        // the number; for example, 3 gives the label followed by " 3".
        return if (num != null && num > -1) "$label $num" else label
    }

    /**
     * 重置各个状态的文字数量到初始状态
     */
    fun resetUpdateSum() {
        tvNotCall.text = "未拨打"
        tvNotConnect.text = "未接通"
        tvConnected.text = "已接通"
        // The listener is not told about this selection change.
        currentSelected = CallPhoneFilterStatus.NOT_CALL
        callStatusSum = null;
        updateUI()
    }

    private fun select(type: CallPhoneFilterStatus) {
        // Tapping the filter that is already selected does nothing and fires no callback.
        if (currentSelected == type) return
        currentSelected = type
        updateUI()
        // The listener runs after the views are redrawn, so the new selection is already shown
        // when it is called.
        onFilterSelectedListener?.onFilterSelected(type)
        Logger.d(CallResumeListFragment.TAG, "Filter selected: $type")
    }

    private fun updateUI() {
        textViewList.forEachIndexed { _, textView ->
            val tag = textView.tag as? CallPhoneFilterStatus
                ?: run {
                    Logger.d("updateUI", "Unexpected null or wrong type in tag: ${textView.id}")
                    null
                }
            // After a failed cast the tag is null, so the comparison is between null and the
            // current status code.
            textView.isSelected = tag?.code == currentSelected.code
        }
    }

    /**
     * Holds a single listener, and a later call replaces the earlier one.
     */
    fun setOnFilterSelectedListener(listener: OnFilterSelectedListener) {
        this.onFilterSelectedListener = listener
    }

    interface OnFilterSelectedListener {
        /**
         * 当 Filter 内选择改变时回调
         * @param filterType 选择枚举
         */
        fun onFilterSelected(filterType: CallPhoneFilterStatus)
    }
}
