/*
 * Binds one delivered-resume row that carries AI interview video data into a recycled RecyclerView
 * item. The child views are looked up once per holder, and the chat and call button backgrounds
 * are styled once in init. Each onBindViewHolder call then fills the texts, switches between the
 * deleted and normal layouts, and rewires click listeners to the ResumeListListener and the
 * adapter. boundItem records the latest bound item, so the tag row, which is built in a posted
 * task after layout, can skip work once the holder has been rebound. Changes in the mark view make
 * the adapter rebind this row through notifyItemChanged.
 */
package com.dortefen.zpb.resume.deliver.view.adapter.viewholder

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.hrg.interfacelayer.R as InterfaceR
import com.dortefen.hrg.utils.StringUtils
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.utils.ui.ScreenUtils
import com.dortefen.wand.spi.android.ServiceContext
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.common.listener.NoDoubleClickListener
import com.dortefen.zpb.resume.common.view.widgets.JobDraweeView
import com.dortefen.zpb.resume.common.view.widgets.JobFlowLayout
import com.dortefen.zpb.resume.deliver.bean.DeliverDownBean
import com.dortefen.zpb.resume.deliver.view.ResumeDeliverMarkView
import com.dortefen.zpb.resume.deliver.view.adapter.DeliverResumeAdapter
import com.dortefen.zpb.resume.deliver.view.adapter.getResumeChatBgColor
import com.dortefen.zpb.resume.deliver.view.adapter.interfaces.ResumeListListener
import com.dortefen.zpb.resume.deliver.view.adapter.view.DeliverAiItemVideoInfo
import com.dortefen.zpb.resume.deliver.view.adapter.view.DeliverAiItemVideoView
import com.dortefen.zpb.resume.support.ResumeApiFactory
import com.dortefen.zpb.resume.util.ArrayUtils
import com.dortefen.zpb.resume.util.DrawableGetUtil
import com.dortefen.zpb.resume.util.TimeUtils
import com.dortefen.zpb.resume.util.extension.getDp
import com.dortefen.zpb.resume.widget.ResumeTagTextView

/**
 * 投递列表中带 AI 面试视频的简历条目
 */
class DeliverAiVH(
    val adapter: DeliverResumeAdapter,
    itemView: View,
    private val mDownItemClickListener: ResumeListListener?
) : RecyclerView.ViewHolder(itemView) {

    /**
     * These lookups run once per holder and are reused for every item bound later. So each bind
     * must reset every visibility, colour, drawable and listener it can change, or values from a
     * previous item stay on screen.
     */
    private val tvJobCity: TextView = itemView.findViewById(R.id.tv_job_city)
    private val tvTargetInfo: TextView = itemView.findViewById(R.id.tv_target_info)
    private val tvJobName: TextView = itemView.findViewById(R.id.tv_job_name)
    private val tvWorkType: TextView = itemView.findViewById(R.id.tv_work_type)
    private val tvDownTime: TextView = itemView.findViewById(R.id.tv_down_time)
    private val tvName: TextView = itemView.findViewById(R.id.tv_name)
    private val wbtChat: TextView = itemView.findViewById(R.id.wb_btn_chat)
    private val wbtCall: TextView = itemView.findViewById(R.id.wb_btn_call)
    private val wbtMarkTagLayout: ResumeDeliverMarkView = itemView.findViewById(R.id.ll_mark_tag)
    private val tvPersonalBrief: TextView = itemView.findViewById(R.id.tv_personal_brief)
    private val tvUnread: View = itemView.findViewById(R.id.tv_unread)
    private val jobFlowContent: LinearLayout = itemView.findViewById(R.id.job_flow_content)
    private val resumeTagContent: JobFlowLayout = itemView.findViewById(R.id.resume_tag_layout)
    private val tvDesireIcon: SimpleDraweeView = itemView.findViewById(R.id.sd_desire_icon)
    private val tvDesire: TextView = itemView.findViewById(R.id.tv_desire)
    private val layoutDesire: LinearLayout = itemView.findViewById(R.id.ll_desire)
    private val tvClose: TextView = itemView.findViewById(R.id.tv_close)
    private val aiVideoView: DeliverAiItemVideoView = itemView.findViewById(R.id.ai_item_video_view)
    /**
     * Set on every non-null bind. The posted tag task compares it by identity to drop work meant
     * for an item this holder no longer shows.
     */
    private var boundItem: DeliverDownBean.DataDTO? = null

    /**
     * Backgrounds do not depend on the item, so they are set here once rather than on every bind.
     * Both use an 8dp corner radius: the call button takes the primary colour and the chat button
     * takes getResumeChatBgColor().
     */
    init {
        wbtCall.background = DrawableGetUtil.getGradientDrawable(
            ScreenUtils.dp2px(8F).toFloat(),
            0,
            ServiceContext.getResources().getColor(InterfaceR.color.jobb_primary_color)
        )
        wbtChat.background = DrawableGetUtil.getGradientDrawable(
            ScreenUtils.dp2px(8F).toFloat(),
            0,
            getResumeChatBgColor()
        )
    }


    /**
     * Fills the row for item at position. A null item returns at once and leaves the views as they
     * were. The listeners set below capture both item and position as they are at bind time.
     */
    fun onBindViewHolder(item: DeliverDownBean.DataDTO?, position: Int) {
        if (item == null) {
            return
        }
        // Must be set before the tag task is posted, because that task checks it.
        boundItem = item

        if (TextUtils.isEmpty(item.cSelectedCity)) {
            // 隐藏城市标志
            tvJobCity.visibility = View.GONE
        } else {
            tvJobCity.visibility = View.VISIBLE
            // For example, cSelectedCity "X" displays as "在 X 浏览时" in the item's custom font.
            ResumeApiFactory.getResumeApi().setCustomFontText(
                item.fontKey,
                tvJobCity,
                "在 " + item.cSelectedCity + " 浏览时"
            )
        }

        // 没有浏览城市时才展示职位所在城市
        val infoCity = if (TextUtils.isEmpty(item.cSelectedCity)) item.infoCity else ""
        // The job line is "投递", then an optional city phrase, then the position. With
        // cSelectedCity empty, infoCity "A" and applyPosition "B", it reads "投递 A 的 B". When a
        // browsing city is shown, it reads "投递 B".
        val jobName = StringBuilder("投递")
        if (!TextUtils.isEmpty(infoCity)) {
            jobName.append(" ")
            jobName.append(item.infoCity)
            jobName.append(" 的")
        }
        jobName.append(" ").append(item.applyPosition)
        ResumeApiFactory.getResumeApi().setCustomFontText(
            item.fontKey,
            tvJobName,
            jobName.toString()
        )

        if (TextUtils.isEmpty(item.workType)) {
            tvWorkType.visibility = View.GONE
        } else {
            tvWorkType.visibility = View.VISIBLE
            // The leading space separates the work type from the neighbouring text; the same holds
            // for the time below.
            ResumeApiFactory.getResumeApi().setCustomFontText(
                item.fontKey,
                tvWorkType,
                " " + item.workType
            )
        }

        ResumeApiFactory.getResumeApi().setCustomFontText(
            item.fontKey,
            tvDownTime,
            " " + TimeUtils.descriptiveData(item.addtime)
        )
        ResumeApiFactory.getResumeApi().setCustomFontText(
            item.fontKey,
            tvName,
            item.name
        )

        // The video view receives the avatar, head action, AI report score, duration and delete
        // flag, so it can style itself for deleted resumes too.
        aiVideoView.updateUi(
            DeliverAiItemVideoInfo(
                item.headImg, item.headAction,
                item.aiReportScore, item.videoDuration, item.isDel
            )
        )

        // Listeners are replaced on every bind so that clicks report this item and position, never
        // an earlier one. NoDoubleClickListener filters out repeated taps.
        aiVideoView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mDownItemClickListener?.onItemAvatarClick(item, position)
            }
        })
        itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mDownItemClickListener?.onItemClick(item, position)
            }
        })

        // A deleted resume hides every detail and action view and shows only tvClose. The tag task
        // is not posted in this branch.
        if (item.isDel) {
            // 简历被删除了的样式
            onResumeIsDeleteStyle(true)
            tvUnread.visibility = View.GONE
            tvPersonalBrief.visibility = View.GONE
            jobFlowContent.visibility = View.GONE
            resumeTagContent.visibility = View.GONE
            layoutDesire.visibility = View.GONE
            tvTargetInfo.visibility = View.GONE
            wbtChat.visibility = View.GONE
            wbtCall.visibility = View.GONE
            wbtMarkTagLayout.visibility = View.GONE
            tvClose.visibility = View.VISIBLE
        } else {
            // Undoes the deleted layout in case this holder last showed a deleted resume.
            onResumeIsDeleteStyle(false)
            wbtChat.visibility = View.VISIBLE
            wbtCall.visibility = View.VISIBLE
            wbtMarkTagLayout.visibility = View.VISIBLE
            tvClose.visibility = View.GONE

            // receivedStatus 0 shows "接收简历" with no icon. Any other value shows "电话联系" with the
            // call icon and 3dp padding. The else branch clears the drawable so a recycled holder
            // loses the icon.
            wbtCall.text = if (item.receivedStatus == 0) "接收简历" else "电话联系"
            if (item.receivedStatus != 0) {
                wbtCall.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        wbtCall.context,
                        R.drawable.zpb_resume_icon_deliver_list_call
                    ), null, null, null
                )
                wbtCall.compoundDrawablePadding = getDp(3)
            } else {
                wbtCall.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            // Only readflag 1 hides the unread marker; every other value shows it.
            tvUnread.visibility = if (item.readflag == 1) View.GONE else View.VISIBLE

            // 得先算出来尺寸, 之后再计算内容
            resumeTagContent.post {
                // The task runs after layout. If the holder was rebound to another item meanwhile,
                // this stale task stops here.
                if (boundItem !== item) {
                    return@post
                }
                resumeTagContent.removeAllViews()
                // Uses the free width between the name's right edge and the video view's left
                // edge, minus 10dp. For example, left 900px, right 500px and 10dp = 30px give
                // 370px. Any width under 40dp, or an empty tag list, hides the row. The log prints
                // a third of this width.
                val contentWidth = aiVideoView.left - tvName.right - ScreenUtils.dp2px(10F)
                Logger.d(
                    "IPageUserVisible",
                    "ai.left:" + aiVideoView.left + ", name:" + tvName.right + ", resumeTag:" + contentWidth / 3
                )
                if (ArrayUtils.isEmpty(item.resumeTagList)
                    || contentWidth < ScreenUtils.dp2px(40f)
                ) {
                    resumeTagContent.visibility = View.GONE
                } else {
                    resumeTagContent.visibility = View.VISIBLE
                    // Blank URLs are skipped. Each tag image is 16dp tall and wraps its width. If
                    // every URL is blank, the row stays visible but empty.
                    for (url in item.resumeTagList) {
                        if (TextUtils.isEmpty(url)) {
                            continue
                        }
                        val tagView = JobDraweeView(itemView.context)
                        tagView.setupViewAutoScale(url)
                        resumeTagContent.addView(
                            tagView,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ScreenUtils.dp2px(16F)
                            )
                        )
                    }
                }
            }


            // 特色标签(亮点)
            jobFlowContent.removeAllViews()
            // The layout was cleared just above, so rebinding never duplicates tags.
            if (ArrayUtils.isEmpty(item.advantages)) {
                jobFlowContent.visibility = View.GONE
            } else {
                jobFlowContent.visibility = View.VISIBLE
                val rightMargin = ScreenUtils.dp2px(6F)
                for (bean in item.advantages) {
                    // Entries that are blank after trimming get no view.
                    if (StringUtils.isTrimEmpty(bean)) {
                        continue
                    }
                    // Each advantage is a single 14sp line, ellipsized at the end, on a 4dp
                    // rounded background with 4dp by 2dp padding and a 6dp gap to the next tag.
                    val titleView = ResumeTagTextView(itemView.context)
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    titleView.setText(bean)
                    titleView.setLines(1)
                    titleView.ellipsize = TextUtils.TruncateAt.END
                    titleView.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            InterfaceR.color.jobb_font_d1_color
                        )
                    )
                    titleView.background = DrawableGetUtil.getGradientDrawable(
                        ScreenUtils.dp2px(4F).toFloat(), 0,
                        ContextCompat.getColor(
                            ResumeApiFactory.getResumeApi().appContext,
                            InterfaceR.color.jobb_bg_color
                        )
                    )
                    titleView.setPadding(
                        ScreenUtils.dp2px(4F),
                        ScreenUtils.dp2px(2F),
                        ScreenUtils.dp2px(4F),
                        ScreenUtils.dp2px(2F)
                    )
                    val lp =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    lp.rightMargin = rightMargin
                    jobFlowContent.addView(titleView, lp)
                }
            }
            // Joins sex, age, education and experience in that order, putting " | " only between
            // non-empty parts. Sex -1 is omitted, 0 gives "男" and any other value gives "女". For
            // example, sex 1, age "25", empty education and experience "3y" give "女 | 25 | 3y".
            val sb = StringBuilder()
            if (item.sex != -1) {
                sb.append(if (item.sex == 0) "男" else "女")
            }
            if (!TextUtils.isEmpty(item.age)) {
                if (!TextUtils.isEmpty(sb)) {
                    sb.append(" | ")
                }
                sb.append(item.age)
            }
            if (!TextUtils.isEmpty(item.educational)) {
                if (!TextUtils.isEmpty(sb)) {
                    sb.append(" | ")
                }
                sb.append(item.educational)
            }
            if (!TextUtils.isEmpty(item.experience)) {
                if (!TextUtils.isEmpty(sb)) {
                    sb.append(" | ")
                }
                sb.append(item.experience)
            }
            if (TextUtils.isEmpty(sb)) {
                tvPersonalBrief.visibility = View.GONE
            } else {
                tvPersonalBrief.visibility = View.VISIBLE
                ResumeApiFactory.getResumeApi().setCustomFontText(
                    item.fontKey,
                    tvPersonalBrief,
                    sb.toString()
                )
            }

            // The desire row needs both a recommendMsg and a non-empty name. Its icon is optional
            // and is hidden when empty.
            if (item.recommendMsg == null || TextUtils.isEmpty(item.recommendMsg.name)) {
                layoutDesire.visibility = View.GONE
            } else {
                layoutDesire.visibility = View.VISIBLE
                if (TextUtils.isEmpty(item.recommendMsg.icon)) {
                    tvDesireIcon.visibility = View.GONE
                } else {
                    tvDesireIcon.visibility = View.VISIBLE
                    tvDesireIcon.setImageURI(item.recommendMsg.icon)
                }
                tvDesire.text = item.recommendMsg.name
            }

            // Hidden when empty, so a recycled holder never keeps old target text.
            if (TextUtils.isEmpty(item.targetInfo)) {
                tvTargetInfo.visibility = View.GONE
            } else {
                tvTargetInfo.visibility = View.VISIBLE
                tvTargetInfo.text = item.targetInfo
            }

            // bindData runs before the callbacks are attached. onChangedCb posts notifyItemChanged
            // so the rebind happens after the current work, using the position captured at bind
            // time.
            wbtMarkTagLayout.bindData(item)
            wbtMarkTagLayout.onChangedCb = {
                wbtMarkTagLayout.post { adapter.notifyItemChanged(position) }
            }
            // Every feedback button click is passed to the adapter's tracing with a fixed event
            // key.
            wbtMarkTagLayout.onBtnClickListener = {
                adapter.onEventTrace(it, "b_intention_list_deliver_feedback_click")
            }
            wbtChat.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // 沟通
                    mDownItemClickListener?.onItemChat(item, position)
                }
            })
            // The branch reads receivedStatus when clicked, so it follows the same rule that chose
            // the button label.
            wbtCall.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // 接收简历 / 电话联系
                    if (item.receivedStatus == 0) {
                        mDownItemClickListener?.onItemReceiveResume(item, position)
                    } else {
                        mDownItemClickListener?.onItemCall(item, position)
                    }
                }
            })
        }
    }

    /**
     * Both branches set both colours, so a recycled holder always gets the right colours. Deleted
     * resumes use d3 for the work type and d2 for the name; normal resumes use d1 for both.
     */
    private fun onResumeIsDeleteStyle(isDel: Boolean) {
        if (isDel) {
            tvWorkType.setTextColor(
                ContextCompat.getColor(
                    ResumeApiFactory.getResumeApi().appContext,
                    InterfaceR.color.jobb_font_d3_color
                )
            )
            tvName.setTextColor(
                ContextCompat.getColor(
                    ResumeApiFactory.getResumeApi().appContext,
                    InterfaceR.color.jobb_font_d2_color
                )
            )

        } else {
            tvWorkType.setTextColor(
                ContextCompat.getColor(
                    ResumeApiFactory.getResumeApi().appContext,
                    InterfaceR.color.jobb_font_d1_color
                )
            )
            tvName.setTextColor(
                ContextCompat.getColor(
                    ResumeApiFactory.getResumeApi().appContext,
                    InterfaceR.color.jobb_font_d1_color
                )
            )
        }
    }
}
