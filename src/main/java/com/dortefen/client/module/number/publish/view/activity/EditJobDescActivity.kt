package com.dortefen.client.module.number.publish.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.client.module.number.common.bean.jd.GreyCheckJdResult
import com.dortefen.client.module.number.common.bean.jd.JdSSEVo
import com.dortefen.client.module.number.common.bean.risk.JobDescCheckRiskBean
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.bean.contentError.PublishContentErrorVo
import com.dortefen.client.module.number.publish.bean.feedback.FeedbackDialogVo
import com.dortefen.client.module.number.publish.net.model.ReqCmd
import com.dortefen.client.module.number.publish.net.task.edit.EditGreyCheckJdTask
import com.dortefen.client.module.number.publish.utils.DialogUtils
import com.dortefen.client.module.number.publish.utils.NetUtils
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity
import com.dortefen.client.module.number.publish.view.dialog.DataLRVo
import com.dortefen.client.module.number.publish.view.dialog.PublishCommonDialogNew
import com.dortefen.client.module.number.publish.view.dialog.PublishFeedbackDialog
import com.dortefen.client.module.number.publish.view.widgets.JumpEditText
import com.dortefen.client.module.number.publish.view.widgets.PublishHeadBar
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.zpb.common.business.devtrace.PageInfo
import com.dortefen.zpb.platform.api.toast.ZPToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 编辑页修改职位名称和职位描述，保存前经服务端业务环校验，结果以 result_title_text / result_jd_text 返回
 */
class EditJobDescActivity : BaseActivity(), ITracePage {

    var jobTitleTv: JumpEditText<JdSSEVo>? = null
    var jdContentTv: JumpEditText<JdSSEVo>? = null
    private var titleCountTv: TextView? = null
    private var contentCountTv: TextView? = null

    private var infoId: String? = null
    private var cateId: String? = null
    private var titleMax = 0
    private var contentMax = 0
    private var pollCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cm_number_publish_edit_job_desc_activity)
        infoId = intent.getStringExtra(EXTRA_INFO_ID)
        cateId = intent.getStringExtra(EXTRA_CATE_ID)
        titleMax = intent.getIntExtra(EXTRA_TITLE_MAX, 0)
        contentMax = intent.getIntExtra(EXTRA_CONTENT_MAX, 0)

        val headBar = findViewById<PublishHeadBar>(R.id.number_edit_jd_head_bar)
        headBar.setTitle("职位描述")
        headBar.setRightButtonText("保存")
        headBar.setRightButtonVisibility(android.view.View.VISIBLE)
        headBar.setOnBackClickListener { finish() }
        headBar.setOnRightBtnClickListener { onSaveClick() }

        titleCountTv = findViewById(R.id.number_edit_jd_title_count)
        contentCountTv = findViewById(R.id.number_edit_jd_content_count)
        jobTitleTv = findViewById(R.id.number_edit_jd_title)
        jdContentTv = findViewById(R.id.number_edit_jd_content)
        jobTitleTv?.setText(intent.getStringExtra(EXTRA_TITLE))
        jdContentTv?.setText(intent.getStringExtra(EXTRA_CONTENT))
        jobTitleTv?.addTextChangedListener(CountWatcher(titleCountTv, titleMax))
        jdContentTv?.addTextChangedListener(CountWatcher(contentCountTv, contentMax))
        showCount(titleCountTv, titleText().length, titleMax)
        showCount(contentCountTv, contentText().length, contentMax)
    }

    private fun titleText(): String = jobTitleTv?.text?.toString()?.trim() ?: ""

    private fun contentText(): String = jdContentTv?.text?.toString()?.trim() ?: ""

    private fun onSaveClick() {
        val title = titleText()
        val content = contentText()
        when {
            title.isEmpty() -> ZPToast.showToast("请填写职位名称")
            titleMax > 0 && title.length > titleMax -> ZPToast.showToast("职位名称最多${titleMax}个字")
            content.isEmpty() -> ZPToast.showToast("请填写职位描述")
            contentMax > 0 && content.length > contentMax -> ZPToast.showToast("职位描述最多${contentMax}个字")
            else -> {
                pollCount = 0
                greyCheck("", "")
            }
        }
    }

    /**
     * 业务环校验：bizLoopState 为 1 时按服务端的 skip 列表和 token 1 秒后再查，最多 [MAX_POLL_COUNT] 次
     */
    fun greyCheck(skipBizLoopCode: String, themisToken: String) {
        val params = linkedMapOf<String, Any?>(
            "infoId" to infoId,
            "checkcrosscategory" to 1,
            "themisToken" to themisToken,
            "skipBizLoopCode" to skipBizLoopCode,
            "pbsdkversion" to ReqCmd.PBSDK_VERSION,
        )
        setOnBusy(true)
        addDisposable(
            EditGreyCheckJdTask(params, cateId, titleText(), contentText()).exec()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    setOnBusy(false)
                    val result = response?.data ?: return@subscribe
                    if (result.bizLoopState == GreyCheckJdResult.BIZ_LOOP_STATE_CONTINUE) {
                        scheduleNextPoll(result.skipBizLoopCode ?: "", result.themisToken ?: "")
                    } else {
                        pollCount = 0
                        handleBizLogic(result)
                    }
                }, { error ->
                    setOnBusy(false)
                    NetUtils.netErrorTip(error)
                })
        )
    }

    private fun scheduleNextPoll(skipBizLoopCode: String, themisToken: String) {
        pollCount++
        if (pollCount > MAX_POLL_COUNT) {
            finishWithResult()
            return
        }
        setOnBusy(true)
        addDisposable(
            Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { greyCheck(skipBizLoopCode, themisToken) }
        )
    }

    private fun handleBizLogic(result: GreyCheckJdResult) {
        val errorData = result.bizLoopCheckRes?.errorData
        when (result.bizLoopCode) {
            GreyCheckJdResult.BIZ_CHECK_CODE_RISK_REFINEMENT -> {
                if (result.bizLoopCheckRes?.errorCode == GreyCheckJdResult.ERROR_RISK_CONTROL) {
                    showRiskDialog(result, errorData)
                } else {
                    showContentErrorDialog(errorData)
                }
            }
            GreyCheckJdResult.BIZ_CHECK_CODE_HUNTER -> showContentErrorDialog(errorData)
            else -> finishWithResult()
        }
    }

    private fun showRiskDialog(result: GreyCheckJdResult, errorData: String?) {
        val riskBean = errorData?.let { JsonUtils.fromJson(it, JobDescCheckRiskBean::class.java) } ?: return
        val dialogVo = FeedbackDialogVo().apply {
            title = riskBean.title
            content = riskBean.alertMsg
            leftBtn = riskBean.btn2Msg
            rightBtn = riskBean.btn1Msg
        }
        DialogUtils.showDialog(
            PublishFeedbackDialog(this, dialogVo, EditJobDescActivityFeedbackCallback(result, this)),
            this
        )
    }

    private fun showContentErrorDialog(errorData: String?) {
        val vo = errorData?.let { JsonUtils.fromJson(it, PublishContentErrorVo::class.java) } ?: return
        PublishCommonDialogNew.show(
            this,
            DataLRVo(vo.alertTitle, vo.alertMsg, vo.leftBtnTitle, vo.rightBtnTitle, false),
            EditJobDescActivityHunterDialogListener(vo, this)
        )
    }

    private fun finishWithResult() {
        val data = Intent()
        data.putExtra("result_title_text", titleText())
        data.putExtra("result_jd_text", contentText())
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun showCount(tv: TextView?, length: Int, max: Int) {
        tv?.text = if (max > 0) "$length/$max" else length.toString()
        tv?.setTextColor(if (max in 1 until length) 0xFFFF4D4F.toInt() else 0xFF999999.toInt())
    }

    private inner class CountWatcher(val tv: TextView?, val max: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            showCount(tv, s?.toString()?.trim()?.length ?: 0, max)
        }
    }

    override fun getTracePageName(): String = PageInfo(this).toPageInfoName()

    companion object {
        private const val EXTRA_INFO_ID = "extra_info_id"
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_CONTENT = "extra_content"
        private const val EXTRA_CATE_ID = "extra_cate_id"
        private const val EXTRA_TITLE_MAX = "extra_title_max"
        private const val EXTRA_CONTENT_MAX = "extra_content_max"
        private const val MAX_POLL_COUNT = 3

        @JvmStatic
        fun request(
            activity: Activity, requestCode: Int, infoId: String?, title: String?, content: String?,
            cateId: String?, cateName: String?, titleSubmitParam: String?, contentSubmitParam: String?,
            titleMax: Int, contentMax: Int,
        ) {
            val intent = Intent(activity, EditJobDescActivity::class.java)
                .putExtra(EXTRA_INFO_ID, infoId)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CONTENT, content)
                .putExtra(EXTRA_CATE_ID, cateId)
                .putExtra(EXTRA_TITLE_MAX, titleMax)
                .putExtra(EXTRA_CONTENT_MAX, contentMax)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
