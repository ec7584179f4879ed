/*
 * Wraps an inflated layout that holds an image and a text label, and spins the image without end
 * while the view is shown. show() makes the view visible and starts a new one-second turn. hide()
 * sets it to GONE and clears the animation. Leaving the window, or any change away from VISIBLE,
 * also clears the animation, so the image only spins while the view is on screen.
 */
package com.dortefen.jobb.audit.airoom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dortefen.jobb.audit.R

/**
 * Loading View
 * 显示动态旋转的加载组件，中间为文字
 */
class AiAuditLoadingView: ConstraintLayout {
    
    private var loadingImageView: ImageView
    private var loadingText: TextView
    
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Inflating with attachToRoot set to true adds the layout's children under this
        // ConstraintLayout and returns this view, so the lookups below search its own children.
        val view = LayoutInflater.from(context).inflate(R.layout.zpb_audit_view_loading, this, true)
        loadingImageView = view.findViewById(R.id.zpb_audit_loading_progress)
        loadingText = view.findViewById(R.id.zpb_audit_loading_text)
    }
    
    /**
     * 显示加载组件
     */
    fun show() {
        visibility = View.VISIBLE
        startRotation()
    }
    
    /**
     * 隐藏加载组件
     */
    fun hide() {
        visibility = View.GONE
        stopRotation()
    }
    
    /**
     * 设置中间文字
     */
    fun setLoadingText(text: String) {
        loadingText.text = text
    }
    
    /**
     * 检查是否正在显示
     */
    fun isShowing(): Boolean {
        return visibility == View.VISIBLE
    }

    /**
     * 开始旋转动画
     */
    private fun startRotation() {
        // A pivot at 0.5 of the image's own width and height turns it around its centre; 1000 ms,
        // a linear interpolator and endless repeats give an even one turn per second.
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000 // 1秒一圈
            repeatCount = RotateAnimation.INFINITE
            interpolator = LinearInterpolator()
        }
        // Clearing first means that calling show() twice replaces the running rotation instead of
        // starting a second one on top of it.
        loadingImageView.clearAnimation()
        loadingImageView.startAnimation(rotateAnimation)
    }
    
    /**
     * 停止旋转动画
     */
    private fun stopRotation() {
        loadingImageView.clearAnimation()
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopRotation()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This callback also fires when an ancestor's visibility changes, so the spin stops when a
        // parent hides this view, not only through hide().
        if (visibility != View.VISIBLE) {
            stopRotation()
        }
    }
}
