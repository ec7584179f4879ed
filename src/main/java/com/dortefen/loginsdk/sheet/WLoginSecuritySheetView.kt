/*
 * Shows a card that switches between a spinning loading state and a content state holding a
 * message, up to three action buttons and an optional contact-service row. showLoading and
 * showContent stop the spinner and reset any running transforms, then hand control to a lazily
 * built WLoginSecuritySheetAnimator. That animator gets callbacks that set the loading text and
 * message, prepare the content views, and reveal each button or the contact row with a fade, scale
 * and slide. Taps on close, contact service or a button all go through one action listener, and
 * after every layout the card and close views go to a touchable-area listener.
 */
package com.dortefen.loginsdk.sheet

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.dortefen.loginsdk.R
import com.dortefen.loginsdk.model.loginguide.LoginGuideItemBean

class WLoginSecuritySheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private companion object {
        const val ANIMATION_DURATION_MILLIS = 220L
        const val BUTTON_INITIAL_SCALE = 0.94f
        /**
         * Both spacing values are in dp and pass through dp() before use; MAX_BUTTON_COUNT matches
         * the three button slots bound in init.
         */
        const val BUTTON_ROW_HORIZONTAL_MARGIN = 22
        const val BUTTON_SPACING = 10
        const val MAX_BUTTON_COUNT = 3
    }

    private val cardView: View
    private val closeView: AppCompatImageView
    private val loadingContainer: LinearLayout
    private val loadingIcon: ImageView
    private val loadingText: TextView
    private val messageText: TextView
    private val buttonRow: LinearLayout
    private val contactContainer: LinearLayout
    private val contactServiceText: TextView
    /**
     * Fixed slot order; slot i is styled with WLoginSecuritySheetButtonStyle.DEFAULTS[i], so
     * DEFAULTS needs at least three entries or init throws.
     */
    private val buttonViews: List<AppCompatTextView>

    /**
     * Built on first use with no locking, so every access must come from the same thread; note
     * that release() also creates it if nothing else has.
     */
    private val animator by lazy(LazyThreadSafetyMode.NONE) {
        createAnimator()
    }
    /**
     * Content buttons report (guideItem, null), while close and contact service report (null,
     * fixed action), so exactly one argument is expected to be set per tap.
     */
    private var actionListener: ((LoginGuideItemBean?, WLoginSecurityFixedAction?) -> Unit)? = null
    private var touchableAreaListener: ((View, View) -> Unit)? = null
    private var layoutChangeListener: View.OnLayoutChangeListener? = null
    /**
     * Holds at most one infinite rotation; stopLoadingAnimation runs before each start so spinners
     * never stack.
     */
    private var loadingAnimator: ObjectAnimator? = null

    init {
        orientation = VERTICAL
        clipChildren = false
        clipToPadding = false
        LayoutInflater.from(context).inflate(R.layout.loginsdk_security_sheet_view, this, true)
        cardView = findViewById(R.id.security_sheet_card)
        cardView.clipToOutline = true
        closeView = findViewById(R.id.security_sheet_close)
        loadingContainer = findViewById(R.id.security_sheet_loading_container)
        loadingIcon = findViewById(R.id.security_sheet_loading_icon)
        loadingText = findViewById(R.id.security_sheet_loading_text)
        messageText = findViewById(R.id.security_sheet_message)
        buttonRow = findViewById(R.id.security_sheet_button_row)
        contactContainer = findViewById(R.id.security_sheet_contact_container)
        contactServiceText = findViewById(R.id.security_sheet_contact_service)
        buttonViews = listOf(
            findViewById(R.id.security_sheet_button_1),
            findViewById(R.id.security_sheet_button_2),
            findViewById(R.id.security_sheet_button_3)
        )
        initializeView()
    }

    /**
     * Order matters: the old spinner is stopped and transforms reset before only the loading
     * container is shown, then the animator is told to start before the icon spins again.
     */
    fun showLoading() {
        stopLoadingAnimation()
        clearContentState()
        loadingContainer.visibility = View.VISIBLE
        messageText.visibility = View.GONE
        buttonRow.visibility = View.GONE
        contactContainer.visibility = View.GONE
        animator.startLoading()
        startLoadingAnimation()
    }

    /**
     * beginContentState is not called here; the view state changes only when the animator invokes
     * the content callback it was given.
     */
    fun showContent(content: WLoginSecuritySheetContent) {
        stopLoadingAnimation()
        clearContentState()
        animator.showContent(content)
    }

    fun setActionListener(listener: (LoginGuideItemBean?, WLoginSecurityFixedAction?) -> Unit) {
        actionListener = listener
    }

    fun setTouchableAreaChangedListener(listener: (View, View) -> Unit) {
        touchableAreaListener = listener
        // Removes the previous layout listener first, so repeated calls keep a single registration
        // instead of adding one per call.
        layoutChangeListener?.let(::removeOnLayoutChangeListener)
        layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            touchableAreaListener?.invoke(cardView, closeView)
        }
        addOnLayoutChangeListener(layoutChangeListener)
        // Layout listeners fire only on later layout passes, so the post delivers an initial
        // report once the current pass has run.
        post {
            touchableAreaListener?.invoke(cardView, closeView)
        }
    }

    fun release() {
        animator.release()
        stopLoadingAnimation()
        buttonViews.forEach { it.animate().cancel() }
        contactContainer.animate().cancel()
        layoutChangeListener?.let(::removeOnLayoutChangeListener)
        layoutChangeListener = null
    }

    /**
     * Each lambda is a callback into this view: context supply, loading text, content preparation,
     * message text, per-index button reveal and contact reveal.
     */
    private fun createAnimator(): WLoginSecuritySheetAnimator {
        return WLoginSecuritySheetAnimator(
            { context },
            { message ->
                loadingText.text = message
            },
            { content ->
                beginContentState(content)
            },
            { message ->
                messageText.text = message
            },
            { index ->
                revealActionAt(index)
            },
            {
                revealContact()
            }
        )
    }

    private fun initializeView() {
        // Consume clicks on the card itself
        cardView.setOnClickListener { Unit }
        // The close icon and the contact text bypass the button tags and send fixed actions
        // instead.
        closeView.setOnClickListener {
            actionListener?.invoke(null, WLoginSecurityFixedAction.CLOSE)
        }
        contactServiceText.setOnClickListener {
            actionListener?.invoke(null, WLoginSecurityFixedAction.CONTACT_SERVICE)
        }
        buttonViews.forEachIndexed { index, buttonView ->
            WLoginSecuritySheetButtonStyle.DEFAULTS[index].apply(
                button = buttonView,
                cornerRadius = dp(15).toFloat(),
                strokeWidth = dp(1)
            )
        }
    }

    /**
     * actionCount is capped at three, so extra buttons in content are dropped; with 1 or 2 actions
     * the row is centered, with 0 or 3 it is only vertically centered.
     */
    private fun beginContentState(content: WLoginSecuritySheetContent) {
        val actionCount = content.buttons.size.coerceAtMost(buttonViews.size)
        loadingContainer.visibility = View.GONE
        messageText.visibility = View.VISIBLE
        // Row visibility follows the uncapped list, which matches actionCount being zero only when
        // the list is empty.
        buttonRow.visibility = if (content.buttons.isEmpty()) View.GONE else View.VISIBLE
        buttonRow.gravity = if (actionCount in 1 until MAX_BUTTON_COUNT) {
            Gravity.CENTER
        } else {
            Gravity.CENTER_VERTICAL
        }
        contactContainer.visibility = View.GONE
        messageText.text = ""
        buttonViews.forEachIndexed { index, buttonView ->
            val button = content.buttons.getOrNull(index)
            // Unused slots are cleared fully, and the null tag also makes revealActionAt ignore
            // that index.
            if (button == null) {
                buttonView.visibility = View.GONE
                buttonView.tag = null
                buttonView.setOnClickListener(null)
                return@forEachIndexed
            }
            buttonView.text = button.title
            buttonView.tag = button.guideItem
            // INVISIBLE rather than GONE keeps the slot's space in the row, so later reveals do
            // not shift the layout; the start pose is transparent, 94% scale and 14dp lower.
            buttonView.visibility = View.INVISIBLE
            buttonView.alpha = 0f
            buttonView.scaleX = BUTTON_INITIAL_SCALE
            buttonView.scaleY = BUTTON_INITIAL_SCALE
            buttonView.translationY = dp(14).toFloat()
            buttonView.setOnClickListener {
                actionListener?.invoke(button.guideItem, null)
            }
            updateButtonLayout(buttonView, index, actionCount)
        }
        // The contact row gets the same hidden start pose and only becomes visible through
        // revealContact.
        if (content.showsContactService) {
            contactContainer.visibility = View.INVISIBLE
            contactContainer.alpha = 0f
            contactContainer.scaleX = BUTTON_INITIAL_SCALE
            contactContainer.scaleY = BUTTON_INITIAL_SCALE
            contactContainer.translationY = dp(14).toFloat()
        } else {
            contactContainer.visibility = View.GONE
        }
    }

    /**
     * Cancels in-flight property animations before writing the rest values, otherwise a running
     * animation could overwrite them.
     */
    private fun clearContentState() {
        buttonViews.forEach {
            it.animate().cancel()
            it.alpha = 1f
            it.scaleX = 1f
            it.scaleY = 1f
            it.translationY = 0f
        }
        contactContainer.animate().cancel()
        contactContainer.alpha = 1f
        contactContainer.scaleX = 1f
        contactContainer.scaleY = 1f
        contactContainer.translationY = 0f
    }

    private fun revealActionAt(index: Int) {
        // Indexes outside the three slots and slots with no LoginGuideItemBean tag are ignored, so
        // the animator may call this for any index.
        val buttonView = buttonViews.getOrNull(index) ?: return
        if (buttonView.tag !is LoginGuideItemBean) {
            return
        }
        animateAppear(buttonView)
    }

    private fun revealContact() {
        contactContainer.visibility = View.VISIBLE
        animateAppear(contactContainer)
    }

    private fun animateAppear(target: View) {
        target.visibility = View.VISIBLE
        // Cancelling first lets a repeated reveal restart cleanly from the current values rather
        // than queue behind the old animation.
        target.animate().cancel()
        target.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .translationY(0f)
            .setDuration(ANIMATION_DURATION_MILLIS)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    private fun startLoadingAnimation() {
        loadingAnimator = ObjectAnimator.ofFloat(loadingIcon, View.ROTATION, 0f, 360f).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    private fun stopLoadingAnimation() {
        loadingAnimator?.cancel()
        loadingAnimator = null
    }

    /**
     * With one or two actions each button gets a fixed third-width and the row centers them; with
     * three, each takes weight 1 of a zero-width share, and only non-last buttons get the trailing
     * gap.
     */
    private fun updateButtonLayout(buttonView: AppCompatTextView, index: Int, actionCount: Int) {
        val layoutParams = buttonView.layoutParams as LinearLayout.LayoutParams
        val hasSingleAction = actionCount in 1 until MAX_BUTTON_COUNT
        if (hasSingleAction) {
            layoutParams.width = resolveSingleButtonWidth()
            layoutParams.weight = 0f
            layoutParams.marginEnd = if (index < actionCount - 1) dp(BUTTON_SPACING) else 0
        } else {
            layoutParams.width = 0
            layoutParams.weight = 1f
            layoutParams.marginEnd = if (index < actionCount - 1) dp(BUTTON_SPACING) else 0
        }
        buttonView.layoutParams = layoutParams
    }

    /**
     * Falls back to screen width before the row is measured. Example at density 2 on a 1080px
     * screen: 1080 - dp(44)=88 gives 992, minus dp(20)=40 gives 952, divided by 3 gives 317px per
     * button.
     */
    private fun resolveSingleButtonWidth(): Int {
        val containerWidth = buttonRow.width.takeIf { it > 0 }
            ?: (resources.displayMetrics.widthPixels - dp(BUTTON_ROW_HORIZONTAL_MARGIN * 2))
        val availableWidth = containerWidth - dp(BUTTON_SPACING * (MAX_BUTTON_COUNT - 1))
        return (availableWidth / MAX_BUTTON_COUNT).coerceAtLeast(0)
    }

    /**
     * Truncates toward zero, e.g. 15dp at density 2.625 is 39.375 and becomes 39px.
     */
    private fun dp(value: Int): Int {
        val density = resources.displayMetrics.density
        return (value * density).toInt()
    }
}
