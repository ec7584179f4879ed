/*
 * Binds a chat-list workbench card: HTML titles, an optional help icon, an optional insurance
 * strip, and a right-side area that shows scrolling avatars, a button or nothing. updateUi takes a
 * ChatWorkBenchBean and logs an exposure trace. It wires click handlers that route through
 * ZPRouterProvider, post a NewWorkBenchReportTask for the bean id and trace the click under
 * currentPageType. The view references are filled by initView, which every constructor calls
 * before updateUi can run.
 */
package com.dortefen.zpb.imchatquick.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.hrg.utils.StringUtils
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.zpb.imchatquick.R
import com.dortefen.zpb.imchatquick.greetings.tasks.NewWorkBenchReportTask
import com.dortefen.zpb.imchatquick.greetings.tasks.bean.ChatWorkBenchBean
import com.dortefen.zpb.imchatquick.log.PageInfo
import com.dortefen.zpb.imchatquick.utils.TextViewBoldUtils
import com.dortefen.zpb.imchatquick.utils.ZpbQuickStringUtils
import com.dortefen.zpb.imchatquick.widgets.LoopScrollAvatar

class ZpbQuickMsgOldUserCard: RelativeLayout, ITracePage {
    /**
     * Log tag for the report task's success and failure messages.
     */
    private var TAG: String = "ZpbQuickMsgOldUserCard"
    private var loopAvatar: LoopScrollAvatar? = null
    private var srlRoot: ConstraintLayout? = null
    private var tvMainTitle: TextView? = null
    private var tvSubTitle: TextView? = null
    private var mContext: Context? = null
    private var ivRightArrow: ImageView? = null
    private var btnRightTop: ShapeTextView? = null
    private var insuranceLayout: LinearLayout? = null
    private var insuranceTipTxtView: TextView? = null
    private var insuranceDes: TextView? = null
    private var insuranceArrow: ImageView? = null
    private var ivQuery: ImageView? = null
    /**
     * Passed as the page argument of every ZpTrace event this card sends.
     */
    private var currentPageType: String ="zp_b_chat_list"


    constructor(context: Context?) : super(context) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Inflates into this view itself; each cast throws if the layout lacks the id or uses a
     * different widget type.
     */
    fun initView(context: Context?) {
        mContext = context
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.zpb_quick_chat_list_work_bench, this)
        srlRoot = findViewById<View>(R.id.srl_root) as ConstraintLayout
        tvMainTitle = findViewById<View>(R.id.tv_main_title) as TextView
        tvSubTitle = findViewById<View>(R.id.tv_sub_title) as TextView
        loopAvatar = findViewById<View>(R.id.loop_avatar) as LoopScrollAvatar
        btnRightTop = findViewById<View>(R.id.btn_right_top) as ShapeTextView
        ivRightArrow = findViewById<View>(R.id.iv_right_arrow) as ImageView
        insuranceLayout = findViewById<View>(R.id.insurance_layout) as LinearLayout
        insuranceTipTxtView = findViewById<View>(R.id.insurance_tip_txt_view) as TextView
        insuranceDes = findViewById<View>(R.id.insurance_des) as TextView
        insuranceArrow = findViewById<View>(R.id.insurance_arrow) as ImageView
        ivQuery = findViewById<View>(R.id.tv_sub_title_help) as ImageView

    }

    /**
     * A null bean returns before any change, so the card keeps the texts, visibilities and
     * listeners from the previous call. Each non-null call sends one exposure trace.
     */
    fun updateUi(chatWorkBenchBean: ChatWorkBenchBean?) {
        if (chatWorkBenchBean == null) {
            return;
        }
        ZpTrace.build(this, "zp_b_gzt_chat_expo", currentPageType)
            .withEx1(chatWorkBenchBean.logParamStr).trace()

        //主标题字体处理
        TextViewBoldUtils.setTextScaleX(tvMainTitle);
        this.tvMainTitle?.text =
            ZpbQuickStringUtils.fromHtml(chatWorkBenchBean.title)
        this.tvSubTitle?.text =
            ZpbQuickStringUtils.fromHtml(chatWorkBenchBean.subTitle)

        // isTrimEmpty also hides the icon for a whitespace-only URL.
        if (StringUtils.isTrimEmpty(chatWorkBenchBean.helpUrl)) {
            ivQuery?.visibility = View.GONE
        } else {
            ivQuery?.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    ZPRouterProvider.jump(mContext, chatWorkBenchBean.helpUrl)
                }
            }
        }

        // 跳转跳转
        this.srlRoot?.setOnClickListener {
            // With an empty action the root click does nothing; the report is sent only when the
            // bean has an id.
            if (!chatWorkBenchBean.action.isNullOrEmpty()) {
                ZPRouterProvider.jump(mContext, chatWorkBenchBean.action)
                chatWorkBenchBean.id?.let { reportTaskClick(it) }
                ZpTrace.build(this, "zp_b_gzt_chat_click", currentPageType)
                    .withEx1(chatWorkBenchBean.logParamStr).trace()
            }
        }
        // With no rightButton the method returns here, so the insurance strip and ivRightArrow
        // keep whatever state an earlier call left.
        val rightButton = chatWorkBenchBean.rightButton ?: let {
            loopAvatar?.visibility = View.GONE
            btnRightTop?.visibility = View.GONE
            return
        }
        // A missing insurance block hides the strip and yields null, which skips the let block
        // below.
        val insurance = chatWorkBenchBean.insurance ?: let {
            insuranceLayout?.visibility = View.GONE
            null
        }
        insurance?.let { insuranceBean ->
            this.insuranceLayout?.visibility = View.VISIBLE
            ZpTrace.build(this, "zp_b_gzt_chat_baoxiantag_expo", currentPageType)
                .withEx1(chatWorkBenchBean.logParamStr).trace()
            if (TextUtils.isEmpty(insuranceBean.insuranceTip)) {
                insuranceTipTxtView?.visibility = View.GONE
            } else {
                insuranceTipTxtView?.visibility = View.VISIBLE
            }
            // Only the value 1 shows the arrow; 0 or any other number hides it.
            if (insuranceBean.hasArrow == 1) {
                insuranceArrow?.visibility = View.VISIBLE
            } else {
                insuranceArrow?.visibility = View.GONE
            }
            insuranceTipTxtView?.text = insuranceBean.insuranceTip
            insuranceDes?.text = insuranceBean.insuranceDes

            insuranceLayout?.setOnClickListener {
                ZPRouterProvider.jump(mContext, insuranceBean.insuranceAction)
                ZpTrace.build(this, "zp_b_gzt_chat_baoxiantag_click", currentPageType)
                    .withEx1(chatWorkBenchBean.logParamStr).trace()
            }
        }

        // Pictures need more than three entries. For example, three pictures hide the avatars,
        // button and arrow, while four show the avatar loop. The arrow is set to visible only when
        // the title is non-empty; otherwise it keeps its earlier visibility.
        if (rightButton.isPicsType()) {
            val picList = rightButton.picList
            if (picList == null || picList.size <= 3) {
                this.ivRightArrow?.visibility = View.GONE
                this.loopAvatar?.visibility = View.GONE
                this.btnRightTop?.visibility = View.GONE
            } else {
                this.loopAvatar?.visibility = View.VISIBLE
                this.btnRightTop?.visibility = View.GONE
                if (!TextUtils.isEmpty(chatWorkBenchBean.title)) {
                    this.ivRightArrow?.visibility = View.VISIBLE
                }
                this.loopAvatar?.setImageUris(picList)
            }

        } else if (rightButton.isBtnType()) {
            // The button routes to rightButton.url rather than the bean's action, then reports and
            // traces the same click event as the card body.
            btnRightTop?.visibility = View.VISIBLE
            btnRightTop?.text = rightButton.text
            this.loopAvatar?.visibility = View.GONE
            this.ivRightArrow?.visibility = View.GONE
            btnRightTop?.setOnClickListener {
                ZPRouterProvider.jump(mContext, rightButton.url)
                chatWorkBenchBean.id?.let { it1 -> reportTaskClick(it1) }
                ZpTrace.build(this, "zp_b_gzt_chat_click", currentPageType)
                    .withEx1(chatWorkBenchBean.logParamStr).trace()
            }
        } else {
            // A right button that is neither the picture type nor the button type hides the whole
            // right-side area.
            this.loopAvatar?.visibility = View.GONE
            this.btnRightTop?.visibility = View.GONE
            this.ivRightArrow?.visibility = View.GONE
        }
    }

    /**
     * Posts "haveChat" with the bean id and an empty third argument. The outcome is only logged,
     * and the subscription is not stored, so it cannot be cancelled from here.
     */
    private fun reportTaskClick(s: String) {
        NewWorkBenchReportTask("haveChat",s, "")
            .method("POST")
            .exec().subscribe({
                Logger.d(TAG, "reportTaskClick succeed")

            }) {
                Logger.d(TAG, "reportTaskClick fail!!!")
            }
    }

    /**
     * A new PageInfo is built on every call, so the name reflects the view's current context.
     */
    override fun getTracePageName(): String {
        return PageInfo(context, this).pageName
    }

}
