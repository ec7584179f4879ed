package com.dortefen.jobb.audit.airoom.view.multipic

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.io.File

/**
 * 多图拍摄时盖在相机画面上的图片条：已拍图片和空白占位，占满后可进入下一步
 */
class ZpbAuditAiRemoteCamOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val recyclerView = RecyclerView(context)
    private val nextStepView = TextView(context)
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private var onDeletePic: ((Int) -> Unit)? = null
    private val adapter = ZpbAuditAiRemotePicAdapter(ArrayList()) { position -> onDeletePic?.invoke(position) }
    private var maxSize = 0

    init {
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        content.addView(recyclerView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        nextStepView.text = "下一步"
        nextStepView.gravity = Gravity.CENTER
        nextStepView.isEnabled = false
        content.addView(nextStepView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    fun setOnNextStepClickListener(listener: () -> Unit) {
        nextStepView.setOnClickListener { listener() }
    }

    fun setOnDeletePicListener(listener: (Int) -> Unit) {
        onDeletePic = listener
    }

    /**
     * 本步需要拍size张：先全部显示为空白占位
     */
    fun initPlaceholders(size: Int) {
        maxSize = size
        setPicList(mutableListOf())
    }

    /**
     * 已拍图片排在前面，不足maxSize的部分补空白占位；都识别完且有图时才能进入下一步
     */
    fun setPicList(list: MutableList<ZpbAuditAiRemotePicData>) {
        val shown = list.toMutableList()
        while (shown.size < maxSize) {
            shown.add(ZpbAuditAiRemotePicData(status = ZpbAuditAiRemotePicData.STATUS_PLACEHOLDER))
        }
        adapter.setData(shown)
        nextStepView.isEnabled = list.isNotEmpty() && list.none { it.isIdentifying() }
    }

    fun getFirstPlaceholderPosition(): Int {
        return adapter.dataList.indexOfFirst { it.isPlaceholder() }
    }

    /**
     * 位置不在可见范围时先滚过去，滚动后再回调
     */
    fun scrollToPositionIfNeeded(position: Int, onReady: () -> Unit) {
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        if (position in first..last) {
            onReady()
            return
        }
        recyclerView.scrollToPosition(position)
        recyclerView.post { onReady() }
    }

    /**
     * 在占位处播放新图片落位的缩放动画，结束后回调；占位不在屏幕上时直接回调
     */
    fun showInPlaceAnimation(position: Int, file: File, onEnd: () -> Unit) {
        val itemView = layoutManager.findViewByPosition(position)
        if (itemView == null || !file.exists()) {
            onEnd()
            return
        }
        itemView.scaleX = 1.6f
        itemView.scaleY = 1.6f
        itemView.animate().scaleX(1f).scaleY(1f).setDuration(300).withEndAction { onEnd() }.start()
    }
}
