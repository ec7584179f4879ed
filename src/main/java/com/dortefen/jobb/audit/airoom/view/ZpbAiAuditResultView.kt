/*
 * Shows one audit image card in three states by switching the visibility of layered views from one
 * inflated layout. showIdentifying() stores a local file and shows it with a fading overlay. A
 * later setResult() uses that stored file before the remote URL and applies success styling
 * (rotating glow, background layer, success text) or failure styling (red glow, failure text).
 * setMultiImageResult() fills up to three thumbnails with success styling. The background URLs are
 * companion fields shared by all instances: updateImgRes() changes them, and an instance reads
 * them when it is built or when updateImgResData() runs.
 */
package com.dortefen.jobb.audit.airoom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dortefen.jobb.audit.R
import com.dortefen.jobb.audit.airoom.task.ZpbAuditImgData
import com.dortefen.jobb.audit.view.widgets.base.fresco.JobDraweeView

import java.io.File

/**
 * AI 审图结果展示弹框
 */
class ZpbAiAuditResultView : ConstraintLayout {

    // 根容器
    private var viewRoot: ConstraintLayout
    
    // 旋转光效层 (Success)
    private var ivBackgroundGlow: JobDraweeView
    // 背景底图层 (Success)
    private var ivRotatingLayer: JobDraweeView
    // 红色背景 (Fail)
    private var viewRedGlow: View

    // 核心内容层：原图 (Success/Fail)
    private var ivMainImage: JobDraweeView

    // 多图展示层
    private var multiImageContainer: View
    /**
     * Three fixed thumbnail slots filled by setMultiImageResult(); any URLs after the third are
     * not shown.
     */
    private var ivMultiImage1: JobDraweeView
    private var ivMultiImage2: JobDraweeView
    private var ivMultiImage3: JobDraweeView

    // 底部描述文字 (Success)
    private var tvResultSuccess: TextView
    // 底部描述文字 (Fail)
    private var tvResultFail: TextView
    // 底部描述背景框
    private var descBg: ImageView
    
    // 识别中特效层 (Identifying)
    private var viewIdentifyingBg: View
    private var ivIdentifyingText: ImageView
    
    // 卡片容器
    private var layoutCardContainer: View

    /**
     * Set by showIdentifying() and cleared by hide(); while it is set, setResult() shows this file
     * instead of the given remote URL.
     */
    private var localFile: File? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr){
        // 消费触摸事件，阻止穿透
        setOnClickListener { }

        // Inflating with attachToRoot set to true puts the layout under this view, so every lookup
        // below searches this card's own children.
        val view = LayoutInflater.from(context).inflate(R.layout.zpb_audit_view_ai_audit_result, this, true)

        viewRoot = view.findViewById(R.id.zpb_audit_ai_audit_result_container)
        ivBackgroundGlow = view.findViewById(R.id.zpb_audit_ai_audit_result_rotating_glow)
        ivRotatingLayer = view.findViewById(R.id.zpb_audit_ai_audit_result_background_layer)
        viewRedGlow = view.findViewById(R.id.zpb_audit_ai_audit_result_red_glow)
        layoutCardContainer = view.findViewById(R.id.zpb_audit_ai_audit_result_card_container)
        ivMainImage = view.findViewById(R.id.zpb_audit_ai_audit_result_image)

        multiImageContainer = view.findViewById(R.id.zpb_audit_ai_audit_result_multi_image_container)
        ivMultiImage1 = view.findViewById(R.id.zpb_audit_ai_audit_result_image_1)
        ivMultiImage2 = view.findViewById(R.id.zpb_audit_ai_audit_result_image_2)
        ivMultiImage3 = view.findViewById(R.id.zpb_audit_ai_audit_result_image_3)

        tvResultSuccess = view.findViewById(R.id.zpb_audit_ai_audit_result_description_text)
        tvResultFail = view.findViewById(R.id.zpb_audit_ai_audit_result_description_text_failed)
        descBg = view.findViewById(R.id.zpb_audit_ai_audit_result_description_image)
        
        viewIdentifyingBg = view.findViewById(R.id.zpb_audit_ai_identifying_overlay_bg)
        ivIdentifyingText = view.findViewById(R.id.zpb_audit_ai_identifying_overlay_text)
        
        // 初始化资源
        updateImgResData()
    }

    /**
     * 更新资源数据
     */
    fun updateImgResData() {
        // The companion URLs are read at call time, so an instance built before updateImgRes()
        // keeps the old images until this runs again.
        ivBackgroundGlow.setupViewAutoSize(succGlowImg)
        ivRotatingLayer.setupViewAutoSize(succBgImg)
    }

    /**
     * 展示结果
     * @param reason 描述文字
     * @param isSuccess 是否成功（成功显示旋转光效，失败显示红色光效）
     * @param remoteUrl 远程图片地址 (可选)
     */
    fun setResult(reason: String? = null, isSuccess: Boolean, remoteUrl: String? = null) {
        val imgUrl = if (localFile != null) {
            "file://${localFile!!.absolutePath}"
        } else {
            remoteUrl ?: ""
        }

        // With neither a file nor a non-blank URL the call returns before changing any view, so
        // the card keeps its earlier state.
        if (imgUrl.isBlank()) return
        visibility = View.VISIBLE
        
        // 设置核心图片
        ivMainImage.setupViewAutoScale(imgUrl, false)
        ivMainImage.visibility = View.VISIBLE
        multiImageContainer.visibility = View.INVISIBLE

        // 处理文本显示
        if (isSuccess) {
            tvResultFail.visibility = View.INVISIBLE
            // A null reason keeps the old text but still hides the label below; a blank reason
            // replaces the text and also hides it.
            if (reason != null) {
                tvResultSuccess.text = reason
            }
            tvResultSuccess.visibility = if (reason.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
        } else {
            tvResultSuccess.visibility = View.INVISIBLE
            if (reason != null) {
                tvResultFail.text = reason
            }
            tvResultFail.visibility = if (reason.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
        }

        // 设置底部描述框可见性
        descBg.visibility = if (reason.isNullOrBlank()) View.INVISIBLE else View.VISIBLE

        // 根据结果切换背景
        if (isSuccess) {
            ivRotatingLayer.visibility = View.VISIBLE
            ivBackgroundGlow.visibility = View.VISIBLE
            viewRedGlow.visibility = View.INVISIBLE
        } else {
            ivRotatingLayer.visibility = View.INVISIBLE
            ivBackgroundGlow.visibility = View.INVISIBLE
            viewRedGlow.visibility = View.VISIBLE
        }
        
        // 隐藏识别中层
        viewIdentifyingBg.visibility = View.INVISIBLE
        ivIdentifyingText.visibility = View.INVISIBLE

        // 开启动画
        startAnimations(isSuccess)
    }

    /**
     * Shows the first three URLs in the thumbnail slots with success styling; an empty list
     * returns without touching any view, and unlike setResult() it neither reads nor clears
     * localFile.
     */
    fun setMultiImageResult(reason: String? = null, imageList: List<String>) {
        if(imageList.isEmpty()) {
            return
        }
        visibility = View.VISIBLE
        ivMainImage.visibility = View.INVISIBLE
        multiImageContainer.visibility = View.VISIBLE

        // 设置 3 张图片
        val imageViews = listOf(ivMultiImage1, ivMultiImage2, ivMultiImage3)
        // take(3) limits the loop to the three slots, matching the size of imageViews.
        imageList.take(3).forEachIndexed { i, url ->
            if (i < imageViews.size) {
                imageViews[i].setupViewAutoScale(url, false)
                imageViews[i].visibility = View.VISIBLE
            }
        }
        // Hides slots left over from an earlier, longer list: with two URLs, slot index 2 is
        // hidden; with three or more the range is empty.
        for (i in imageList.size until imageViews.size) {
            imageViews[i].visibility = View.INVISIBLE
        }

        // 缺省场景使用 Success 背景
        tvResultFail.visibility = View.INVISIBLE
        if (reason != null) {
            tvResultSuccess.text = reason
        }
        tvResultSuccess.visibility = if (reason.isNullOrBlank()) View.INVISIBLE else View.VISIBLE

        // 设置底部描述框可见性
        descBg.visibility = if (reason.isNullOrBlank()) View.INVISIBLE else View.VISIBLE

        ivRotatingLayer.visibility = View.VISIBLE
        ivBackgroundGlow.visibility = View.VISIBLE
        viewRedGlow.visibility = View.INVISIBLE

        viewIdentifyingBg.visibility = View.INVISIBLE
        ivIdentifyingText.visibility = View.INVISIBLE

        startAnimations(true)
    }

    /**
     * 展示识别中状态
     * @param file 本地图片文件
     */
    fun showIdentifying(file: File){
        // Stored so that the next setResult() can show this same image even when no remote URL is
        // passed.
        this.localFile = file
        visibility = View.VISIBLE
        ivMainImage.setupViewAutoScale("file://${file.absolutePath}", false)
        ivMainImage.visibility = View.VISIBLE
        multiImageContainer.visibility = View.INVISIBLE

        // 隐藏结果状态下的背景和文字
        ivRotatingLayer.visibility = View.INVISIBLE
        ivBackgroundGlow.visibility = View.INVISIBLE
        // Stops any glow rotation left from an earlier success result before the identifying state
        // appears.
        ivBackgroundGlow.clearAnimation()
        viewRedGlow.visibility = View.INVISIBLE

        tvResultSuccess.visibility = View.INVISIBLE
        tvResultFail.visibility = View.INVISIBLE
        descBg.visibility = View.INVISIBLE

        // 显示识别中特效层 (带有整体渐显动画)
        viewIdentifyingBg.visibility = View.VISIBLE
        ivIdentifyingText.visibility = View.VISIBLE
        
        val fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.zpb_audit_ai_identifying_fade_in)
        // The fade runs on the root container, so the whole card fades in, not only the overlay.
        viewRoot.startAnimation(fadeInAnim)
    }

    /**
     * 隐藏结果页
     */
    fun hide() {
        // Clearing the file makes the next setResult() fall back to its remoteUrl; text and
        // background layers are left as they are, and each show method sets them again.
        localFile = null
        visibility = View.INVISIBLE
        ivBackgroundGlow.clearAnimation()
        viewRoot.clearAnimation()
        ivMainImage.visibility = View.INVISIBLE
        multiImageContainer.visibility = View.INVISIBLE
        ivMultiImage1.visibility = View.INVISIBLE
        ivMultiImage2.visibility = View.INVISIBLE
        ivMultiImage3.visibility = View.INVISIBLE
    }

    /**
     * On success the rotate animation is loaded again on each call and started on the glow; on
     * failure the glow is hidden, so it is only cleared.
     */
    private fun startAnimations(isSuccess: Boolean) {
        if (isSuccess) {
            val rotateAnim = AnimationUtils.loadAnimation(context, R.anim.zpb_audit_ai_audit_rotate)
            ivBackgroundGlow.startAnimation(rotateAnim)
        } else {
            ivBackgroundGlow.clearAnimation()
        }
    }

    companion object{
        /**
         * Default success glow and background URLs; as companion vars they are shared by every
         * instance and replaced through updateImgRes().
         */
        var succGlowImg: String = "https://static.example/picasso/qgl4qrmq__w1180_h1684.png"
        var succBgImg: String = "https://static.example/picasso/v7kp10ej__w1180_h1684.png"

        /**
         * Null data does nothing, and each field is applied only when it is not blank, so a
         * missing value keeps the current URL; views read the new values only when built later or
         * when updateImgResData() runs.
         */
        fun updateImgRes(imgData: ZpbAuditImgData?) {
            imgData?: return
            // 更新成功背景图片
            imgData.imgAuditSuccBg?.takeIf { it.isNotBlank() }?.let {
                succBgImg = it
            }
            // 更新成功光效图片
            imgData.imgAuditSuccGlow?.takeIf { it.isNotBlank() }?.let {
                succGlowImg = it
            }
        }
    }
}
