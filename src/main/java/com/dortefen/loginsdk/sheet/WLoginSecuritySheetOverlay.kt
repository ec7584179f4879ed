/*
 * Hosts a WLoginSecuritySheetView inside a FrameLayout laid over an activity, and places it by
 * presentation mode. In MIDDLE mode it is a width-capped, centered card over a translucent scrim;
 * otherwise it is a bottom-gravity sheet with 8dp side margins. Outside MIDDLE, a gesture is taken
 * only when it starts inside rectangles built from the card and close views that the sheet view
 * reports, so other touches reach the views behind. ABOVE_KEYBOARD mode tracks window insets while
 * attached and lifts the sheet by the taller of the navigation bar and the keyboard.
 */
package com.dortefen.loginsdk.sheet

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.dortefen.loginsdk.model.loginguide.LoginGuideItemBean

import kotlin.math.min

internal class WLoginSecuritySheetOverlay(
    activity: Activity,
    private val presentationMode: WLoginSecuritySheetPresentationMode,
) : FrameLayout(activity) {

    private val securitySheetView = WLoginSecuritySheetView(activity)
    /**
     * Kept as a field so the same instance is installed and later removed; it returns the insets
     * unchanged, so nothing is consumed here.
     */
    private val windowInsetsListener =
        androidx.core.view.OnApplyWindowInsetsListener { _, insets ->
            updateBottomInset(insets)
            insets
        }
    private val interactiveRect = Rect()
    private val closeFallbackRect = Rect()
    /**
     * Decided once on ACTION_DOWN for the whole gesture and cleared on UP or CANCEL, so every new
     * gesture is checked again.
     */
    private var allowGesture = false
    private var systemBottomInset = 0
    private var imeBottomInset = 0
    /**
     * Assigned exactly once in init in either branch; applyBottomInset later changes its
     * bottomMargin in place.
     */
    private val sheetLayoutParams: LayoutParams
    private var actionListener: ((LoginGuideItemBean?, WLoginSecurityFixedAction?) -> Unit)? = null
    private var detachedListener: (() -> Unit)? = null

    init {
        clipChildren = false
        clipToPadding = false
        isClickable = false
        isFocusable = false
        if (presentationMode == WLoginSecuritySheetPresentationMode.MIDDLE) {
            // Screen width minus 24dp, capped at 360dp; for example, a 1080px screen at density 3
            // gives min(1080 - 72, 1080) = 1008px.
            val width = min(resources.displayMetrics.widthPixels - dp(MIDDLE_HORIZONTAL_INSET), dp(MIDDLE_MAX_WIDTH))
            sheetLayoutParams = LayoutParams(width, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
            addView(securitySheetView, sheetLayoutParams)
            setBackgroundColor(MIDDLE_SCRIM_COLOR)
            // Only in MIDDLE mode is the overlay clickable and focusable, so taps on the scrim
            // around the card are taken by the overlay.
            isClickable = true
            isFocusable = true
        } else {
            sheetLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.BOTTOM
                leftMargin = dp(8)
                rightMargin = dp(8)
                bottomMargin = dp(0)
            }
            addView(securitySheetView, sheetLayoutParams)
        }
        // The sheet view reports its card and close views whenever their area changes, and they
        // are turned into hit rectangles in overlay coordinates.
        securitySheetView.setTouchableAreaChangedListener { cardView, closeView ->
            updateTouchableArea(cardView, closeView)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (presentationMode == WLoginSecuritySheetPresentationMode.MIDDLE) {
            // 中号弹窗拦截所有触摸事件，避免底层页面响应交互。
            super.dispatchTouchEvent(event)
            return true
        }
        // Until the first touchable-area callback both rects are empty, and Rect.contains is false
        // for an empty rect, so every touch passes through.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            allowGesture = interactiveRect.contains(event.x.toInt(), event.y.toInt()) ||
                closeFallbackRect.contains(event.x.toInt(), event.y.toInt())
        }
        if (!allowGesture) {
            // Returning false lets the event go on to views beneath the overlay.
            return false
        }
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            allowGesture = false
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Other modes keep the fixed bottom margin set in init.
        if (presentationMode == WLoginSecuritySheetPresentationMode.ABOVE_KEYBOARD) {
            startTrackingWindowInsets()
        }
    }

    override fun onDetachedFromWindow() {
        stopTrackingWindowInsets()
        super.onDetachedFromWindow()
        // Runs after inset tracking has stopped and the view has detached; it is not cleared here,
        // so it fires on every detach.
        detachedListener?.invoke()
    }

    /**
     * Does not remove the overlay from its parent; once the listeners are cleared, a later detach
     * notifies nobody.
     */
    fun release() {
        stopTrackingWindowInsets()
        securitySheetView.release()
        actionListener = null
        detachedListener = null
    }

    fun setActionListener(listener: (LoginGuideItemBean?, WLoginSecurityFixedAction?) -> Unit) {
        actionListener = listener
        // The sheet view is what calls the listener; the field here only holds it until release.
        securitySheetView.setActionListener(listener)
    }

    fun setOnDetachedListener(listener: () -> Unit) {
        detachedListener = listener
    }

    fun showLoading() {
        securitySheetView.showLoading()
        // post defers the entrance until the view is attached and laid out: it starts transparent
        // and 20dp lower, then fades in and slides up over 220ms.
        securitySheetView.post {
            securitySheetView.alpha = 0f
            securitySheetView.translationY = dp(20).toFloat()
            securitySheetView.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(220)
                .start()
        }
    }

    fun update(content: WLoginSecuritySheetContent) {
        securitySheetView.showContent(content)
    }

    private fun updateTouchableArea(cardView: View, closeView: View) {
        val cardRect = Rect()
        cardView.getDrawingRect(cardRect)
        // Converts the card bounds from the card's own coordinates into the overlay's, matching
        // the event coordinates seen in dispatchTouchEvent.
        offsetDescendantRectToMyCoords(cardView, cardRect)
        interactiveRect.set(cardRect)
        // Negative insets grow the rect, by 24dp on the left and right and by 60dp on the top and
        // bottom.
        interactiveRect.inset(-dp(24), -dp(60))
        val closeRect = Rect()
        closeView.getDrawingRect(closeRect)
        offsetDescendantRectToMyCoords(closeView, closeRect)
        closeFallbackRect.set(closeRect)
        closeFallbackRect.inset(-dp(16), -dp(16))
        // A close view of zero size gets an 88dp by 96dp region at the right edge, starting at the
        // expanded card top; at density 3 with width 1080 and top 180, that is 816..1080 by
        // 180..468.
        if (closeRect.isEmpty) {
            val cardOffsetY = interactiveRect.top.coerceAtLeast(0)
            closeFallbackRect.set(width - dp(88), cardOffsetY, width, cardOffsetY + dp(96))
        }
    }

    private fun startTrackingWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(this, windowInsetsListener)
        // Uses the current root insets when they are available; otherwise it requests a new
        // dispatch, which reaches the listener.
        ViewCompat.getRootWindowInsets(this)?.let { updateBottomInset(it) } ?: ViewCompat.requestApplyInsets(this)
    }

    private fun stopTrackingWindowInsets() {
        // This guard lets onDetachedFromWindow and release call it in any mode.
        if (presentationMode != WLoginSecuritySheetPresentationMode.ABOVE_KEYBOARD) {
            return
        }
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
        // Only the cached values are reset; the sheet's bottomMargin keeps its last value until
        // the next inset update.
        systemBottomInset = 0
        imeBottomInset = 0
    }

    private fun updateBottomInset(insets: WindowInsetsCompat) {
        if (presentationMode != WLoginSecuritySheetPresentationMode.ABOVE_KEYBOARD) {
            return
        }
        systemBottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        // The keyboard height counts only while the IME is visible, so hiding the keyboard drops
        // the margin back to the navigation bar height.
        imeBottomInset = if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
            insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        } else {
            0
        }
        applyBottomInset()
    }

    private fun applyBottomInset() {
        // For example, a 126px navigation bar and a 900px keyboard give 900px; an unchanged value
        // returns early to avoid a relayout on repeated inset dispatches.
        val targetBottomMargin = maxOf(systemBottomInset, imeBottomInset)
        if (sheetLayoutParams.bottomMargin == targetBottomMargin) {
            return
        }
        sheetLayoutParams.bottomMargin = targetBottomMargin
        // Reassigning layoutParams makes the child pick up the changed margin.
        securitySheetView.layoutParams = sheetLayoutParams
        requestLayout()
    }

    private fun dp(value: Int): Int {
        // Truncates toward zero; for example, 8dp at density 2.625 gives 21px.
        return (value * resources.displayMetrics.density).toInt()
    }

    private companion object {
        const val MIDDLE_HORIZONTAL_INSET = 24
        const val MIDDLE_MAX_WIDTH = 360
        /**
         * Black at alpha 31 of 255, about 12% opacity.
         */
        val MIDDLE_SCRIM_COLOR = Color.argb(31, 0, 0, 0)
    }
}
