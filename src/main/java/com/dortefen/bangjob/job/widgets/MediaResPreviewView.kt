/*
 * Shows one remote resource URL in either a Lottie view or a Fresco image view, chosen by the
 * URL's extension, plus a close button that can be shown or hidden. loadResUrl hides the unused
 * view, loads the URL and records it in lastUrl. Clicks on any of the three children report
 * lastUrl to onItemClickListener, with the flag true only for the close button.
 */
package com.dortefen.bangjob.job.widgets

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.bangbang.uicomponents.lottie.ZLottieLoader
import com.dortefen.bangbang.uicomponents.lottie.ZLottieView
import com.dortefen.bangjob.R

class MediaResPreviewView: RelativeLayout {

    private var mLottieView : ZLottieView? = null
    private var mSdvView : SimpleDraweeView? = null
    private var mCloseView : View? = null
    /**
     * When no listener is set, clicks do nothing.
     */
    var onItemClickListener: ((url : String, isCloseBtnClicked : Boolean) -> Unit)? = null
    var lastUrl : String = ""

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * All four constructors run this block after their super call, so the child views and click
     * handlers are always wired.
     */
    init {
        inflate(context, R.layout.layout_media_res_preview_view, this)
        mLottieView = findViewById(R.id.media_res_lottie)
        mSdvView = findViewById(R.id.media_res_sdv)
        mCloseView = findViewById(R.id.media_res_close)
        mCloseView?.setOnClickListener {
            onItemClickListener?.invoke(lastUrl, true)
        }
        mLottieView?.setOnClickListener {
            onItemClickListener?.invoke(lastUrl, false)
        }
        mSdvView?.setOnClickListener {
            onItemClickListener?.invoke(lastUrl, false)
        }
        lastUrl = ""
    }

    fun loadResUrl(resUrl : String?) {
        // Null or empty input is ignored, keeping the current content and lastUrl.
        if(resUrl == null || TextUtils.isEmpty(resUrl)){
            return
        }
        // Suffix checks are case-sensitive, so an uppercase extension falls through to the plain
        // image branch.
        if(resUrl.endsWith(".json")){
            mSdvView?.visibility = View.GONE
            mLottieView?.visibility = View.VISIBLE
            ZLottieLoader.loadFromUrl(mLottieView, resUrl, null)
        } else {
            mLottieView?.visibility = View.GONE
            mSdvView?.visibility = View.VISIBLE
            if(resUrl.endsWith(".gif")){
                // GIFs need a controller with auto-play so the animation starts without a tap.
                mSdvView?.controller = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(resUrl))
                    .setAutoPlayAnimations(true)
                    .build()
            } else {
                mSdvView?.setImageURI(Uri.parse(resUrl))
            }
        }
        // Updated only after a load was started, so clicks report the most recent shown URL.
        lastUrl = resUrl
    }

    fun getCloseBtnShow() : Boolean {
        // False when the close view is missing from the layout or is hidden or gone.
        return mCloseView != null && mCloseView!!.visibility == View.VISIBLE
    }

    fun setCloseBtnShow(show : Boolean){
        mCloseView?.visibility = if(show) View.VISIBLE else View.GONE
    }
}
