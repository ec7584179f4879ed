/*
 * Shows a one-question survey as a dialog and reports the user's choice through an RxJava Single.
 * The companion's create builds and shows the dialog inside Single.create, and the dialog later
 * completes that Single's emitter. onCreate inflates the views, then checks that the survey has a
 * first page, a first question and options. If any is missing, it fails the Single and dismisses.
 * The adapter toggles the free-text field through showOrHideEdit. The close button emits CLOSE at
 * once, while the other two buttons upload the survey with its timestamps and any typed reason,
 * then emit SUBMIT or CANCEL and dismiss.
 */
package com.dortefen.client.module.number.publish.view.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.bean.PublishSurvey
import com.dortefen.client.module.number.publish.net.task.ZpSubmitQuestionnaireTask
import com.dortefen.zpb.common.business.devtrace.PageInfo
import com.dortefen.client.module.number.publish.utils.KeyboardUtils
import com.dortefen.client.module.number.publish.utils.TextViewUtil
import com.dortefen.client.module.number.publish.view.adapter.SurveyAdapter
import com.dortefen.client.module.number.publish.view.adapter.decoration.PublishGridSpacingItemDecoration
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.utils.ui.ScreenUtils
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.wmda.autobury.WmdaAgent
import com.dortefen.zpb.platform.api.storage.ZPStorager
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The dialog is also its own click listener, trace page and adapter tag listener, so the adapter
 * and ZpTrace call back into it directly.
 */
class PublishQuestionnaireDialog(
    private val mContext: Context?,
    private val mPublishSurvey: PublishSurvey?,
    private val mPageName: String?,
    private val mEventEmitter: SingleEmitter<DialogEvent>?
) : RxDialog(mContext, R.style.client_framework_dialog_goku), View.OnClickListener, ITracePage, SurveyAdapter.OnTagClickListener {

    companion object {
        const val TAG = "ZCMPublishGokuValidatePhoneDlg"
        @JvmStatic
        fun create(context: Context?, publishSurvey: PublishSurvey?, mPageName: String): Single<DialogEvent> {
            // Single.create runs this lambda on each subscription, so nothing is shown until the
            // caller subscribes, and every subscription shows a new dialog.
            return Single.create { emitter ->
                PublishQuestionnaireDialog(context, publishSurvey, mPageName, emitter).show()
            }
        }
    }

    private var mSurveyAdapter: SurveyAdapter? = null
    private var ivClose: ImageView? = null
    private var tvTitle: TextView? = null
    private var rvItem: RecyclerView? = null
    private var editSupplement: EditText? = null
    private var tvSupplementTips: TextView? = null
    private var stvLeft: ShapeTextView? = null
    private var stvRight: ShapeTextView? = null

    /**
     * True while the adapter has asked for the supplement field; submittedForm then reads and
     * appends the typed reason.
     */
    private var isShowEdit = false
    private var mStartTime: Long = 0
    /**
     * Set once a submit request starts and never cleared, because the dialog dismisses on either
     * outcome; it stops a second tap from sending the survey twice.
     */
    private var isSubmitting = false
    /**
     * Set during onCreate, which the first super.show() call triggers, so show() can dismiss
     * straight away and skip its trace.
     */
    private var isDataInvalid = false

    enum class DialogAction {
        ACTION_SUBMIT, ACTION_CANCEL, ACTION_CLOSE
    }

    class DialogEvent(@JvmField val action: DialogAction)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    fun initView() {
        setContentView(R.layout.cm_number_publish_questionnaire_dialog)
        ivClose = findViewById<View>(R.id.iv_close) as ImageView
        tvTitle = findViewById<View>(R.id.tv_title) as TextView
        rvItem = findViewById<View>(R.id.rv_item) as RecyclerView
        editSupplement = findViewById<View>(R.id.edit_supplement) as EditText
        tvSupplementTips = findViewById<View>(R.id.tv_supplement_tips) as TextView
        stvLeft = findViewById<View>(R.id.stv_left) as ShapeTextView
        stvRight = findViewById<View>(R.id.stv_right) as ShapeTextView
        ivClose?.setOnClickListener(this)
        stvLeft?.setOnClickListener(this)
        stvRight?.setOnClickListener(this)
    }

    private fun initData() {
        // Each later check repeats part of this one, so any survey that passes still cannot reach
        // the adapter without options.
        if (!isSurveyDataValid()) {
            handleInvalidData()
            return
        }
        val firstQuestion = getMFirstQuestion()
        if (firstQuestion == null) {
            handleInvalidData()
            return
        }
        val options = firstQuestion.options
        if (options.isNullOrEmpty()) {
            handleInvalidData()
            return
        }
        TextViewUtil.setTextVisible(tvTitle, firstQuestion.title)
        // This value is overwritten by show() right after onCreate returns, so the stored start
        // time is the moment the dialog became visible.
        mStartTime = System.currentTimeMillis()
        mSurveyAdapter = SurveyAdapter(context, options, this)

        // Options are laid out two per row with 7dp spacing, and the decoration is given the same
        // column count.
        rvItem?.layoutManager = GridLayoutManager(mContext, 2)
        rvItem?.addItemDecoration(PublishGridSpacingItemDecoration(ScreenUtils.dp2px(7f), 2))
        rvItem?.adapter = mSurveyAdapter
    }

    private fun isSurveyDataValid(): Boolean {
        val survey = mPublishSurvey ?: return false
        val pages = survey.pages
        if (pages.isNullOrEmpty()) return false
        // Only the first page and its first question are ever used; the rest of the survey is
        // ignored.
        val page = pages[0] ?: return false
        val questions = page.questions
        if (questions.isNullOrEmpty()) return false
        val firstQuestion = questions[0]
        val options = firstQuestion.options
        return !options.isNullOrEmpty()
    }

    private fun getMFirstQuestion(): PublishSurvey.PublishSurveyList.PublishSurveyBean? {
        return mPublishSurvey?.pages?.firstOrNull()?.questions?.firstOrNull()
    }

    private fun handleInvalidData() {
        // The error goes out before dismiss, so a subscriber sees a failure rather than a CLOSE
        // event.
        isDataInvalid = true
        mEventEmitter?.onError(IllegalStateException("Invalid survey data structure"))
        Logger.e(TAG, "Invalid survey data structure, dismissing dialog")
        dismiss()
    }

    override fun onItemClick(view: View?, item: PublishSurvey.PublishSurveyList.PublishSurveyBean.PublishSurveyItem, position: Int) {
    }

    override fun onClick(view: View) {
        WmdaAgent.onViewClick(view)
        when (view.id) {
            R.id.iv_close -> {
                val map = LinkedHashMap<String, Any>()
                // The numeric type tells the trace which button was pressed: 0 for close, 1 for
                // the left button, 2 for the right one.
                map["type"] = 0
                ZpTrace.build(this, "zp_publish_questionnaire_dialog_click", "zp_b_publish").withEx1(JsonUtils.toJson(map)).trace()
                mEventEmitter?.onSuccess(DialogEvent(DialogAction.ACTION_CLOSE))
                dismiss()
            }
            R.id.stv_left -> {
                val map = LinkedHashMap<String, Any>()
                map["type"] = 1
                ZpTrace.build(this, "zp_publish_questionnaire_dialog_click", mPageName).withEx1(JsonUtils.toJson(map)).trace()
                submittedForm(false)
            }
            R.id.stv_right -> {
                val map = LinkedHashMap<String, Any>()
                map["type"] = 2
                ZpTrace.build(this, "zp_publish_questionnaire_dialog_click", mPageName).withEx1(JsonUtils.toJson(map)).trace()
                submittedForm(true)
            }
        }
    }

    private fun submittedForm(isContinue: Boolean) {
        if (isSubmitting) return
        if (isShowEdit) {
            val otherReason = editSupplement?.text?.toString() ?: ""
            // Only the continue button insists on a reason. The left button still submits, and it
            // appends the reason even when the text is empty.
            if (isContinue && TextUtils.isEmpty(otherReason)) {
                // This returns before isSubmitting is set and before anything is appended, so the
                // user can type and tap again.
                tvSupplementTips?.visibility = View.VISIBLE
                return
            }

            val firstQuestion = getMFirstQuestion()
            if (firstQuestion != null) {
                val blanks = firstQuestion.blanks
                // A null list is replaced by a new one, so the reason is always added to a list
                // stored on the question that gets uploaded.
                firstQuestion.blanks = blanks ?: ArrayList()
                firstQuestion.blanks?.add(PublishSurvey.PublishSurveyList.PublishSurveyBean.OtherReasonSurveyItem(otherReason))
            }
        }
        isSubmitting = true
        // The timestamps are written into the shared survey object before the task receives it.
        mPublishSurvey?.startTime = mStartTime
        mPublishSurvey?.endTime = System.currentTimeMillis()

        // Results come back on the main thread because the handlers dismiss the dialog and touch
        // its views.
        val observable = ZpSubmitQuestionnaireTask(mPublishSurvey).exec()
            .observeOn(AndroidSchedulers.mainThread())

        // The emitted action depends only on the button, not on the request outcome
        addSubscription(observable.subscribe({ response ->
            Logger.d(TAG, response.toString())
            mEventEmitter?.onSuccess(DialogEvent(if (isContinue) DialogAction.ACTION_SUBMIT else DialogAction.ACTION_CANCEL))
            dismiss()
        }, { throwable ->
            Logger.d(TAG, throwable.toString())
            mEventEmitter?.onSuccess(DialogEvent(if (isContinue) DialogAction.ACTION_SUBMIT else DialogAction.ACTION_CANCEL))
            dismiss()
        }))
    }

    override fun getTracePageName(): String {
        return PageInfo(mContext, this).toPageInfoName()
    }

    /**
     * The adapter calls this when tags change. Hiding the field also hides the "reason required"
     * tip and closes the keyboard, so stale text state does not linger.
     */
    override fun showOrHideEdit(show: Boolean) {
        isShowEdit = show
        if (show) {
            editSupplement?.visibility = View.VISIBLE
            editSupplement?.requestFocus()
            editSupplement?.let { KeyboardUtils.showKeyboard(it) }
        } else {
            editSupplement?.visibility = View.GONE
            tvSupplementTips?.visibility = View.GONE
            editSupplement?.let { KeyboardUtils.hideKeyboard(it) }
        }
    }

    override fun show() {
        super.show()
        // When the data was invalid, onCreate has already dismissed inside super.show(). This
        // second dismiss and return keep the show trace and the stored show time from being
        // recorded.
        if (isDataInvalid) {
            dismiss()
            return
        }
        ZpTrace.build(this, "zp_publish_questionnaire_dialog_show", mPageName).trace()
        // This records in per-user storage when the questionnaire was last displayed.
        ZPStorager.getUserStorage().setLong("questionnaire_dialog_show_time", System.currentTimeMillis())
        mStartTime = System.currentTimeMillis()
    }

    override fun dismiss() {
        super.dismiss()
        // The keyboard is hidden on every dismissal path, including close, submit and invalid
        // data, since each path goes through this method.
        editSupplement?.let { KeyboardUtils.hideKeyboard(it) }
    }
}
