/*
 * Drives the survey camera screen on top of RecorderPresenter: it captures photos as bitmaps,
 * toggles the flash, turns touch input into tap-to-focus and drag-to-adjust, and opens example
 * dialogs. onCreate must run before any tap is handled, because it fills screenWidth, which the
 * focus offset math uses. Touch handling keeps the down and last positions in fields across
 * ACTION_DOWN, MOVE and UP, and shares focus UI state through the FocusAnimation it is given.
 * ZoomController appends listeners to the public callbacks list.
 */
package com.dortefen.hrg.surveycamera

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.zenvelor.core.preview.SquareLayout
import com.zenvelor.core.util.OpenGlUtils
import com.zenvelor.recorder.wrapper.RecorderPresenter
import com.dortefen.hrg.surveycamera.track.SurveyTrack
import com.dortefen.hrg.surveycamera.track.SurveyTrackBuilder
import com.dortefen.hrg.surveycamera.view.VerticalSeekBar
import com.dortefen.hrg.surveycamera.vo.SurveyCamParamsVo
import com.dortefen.surveycamera.R
import java.lang.ref.WeakReference

class SurveyCamPresenter(context: Context?, ak: String?) :
    RecorderPresenter<SurveyCamActivity>(
        3000, 20000, ak, false, false
    ) {
    companion object

    /**
     * This is a weak reference, so the presenter does not keep the context alive. onCreate
     * dereferences it with !!, so the context must still exist at that point.
     */
    private var contextRef: WeakReference<Context>? = null
    var enabled = true

    /**
     * Preview size in pixels, with a 3:4 width-to-height ratio. handleTouchEvent scales it to the
     * screen width to get the displayed preview height.
     */
    private val previewWidth = 1728
    private val previewHeight = 2304
    private val bitrate = 4000000
    val callbacks = ArrayList<(Boolean) -> Unit>()
    var mirrorEnabled = false
    var flashOn = false

    /**
     * Set in onCreate and stays 0 until then.
     */
    private var screenWidth = 0

    /**
     * Positions of the current single-finger gesture. downX and downY mark where it began, and
     * lastY is the previous MOVE position, used for incremental seek-bar deltas.
     */
    private var downX = 0f
    private var downY = 0f
    private var lastY = 0f

    interface PhotoCallback {
        fun onPhotoReady(bitmap: Bitmap)
    }

    init {
        contextRef = WeakReference<Context>(context)
    }

    /**
     * When mirroring is on, the unmirrored save mode is requested before capture. The capture
     * result arrives later as a texture id and size, which are read back into a Bitmap and passed
     * to the callback. A null callback still triggers the capture.
     */
    fun takePhoto(photoCallback: PhotoCallback?) {
        if (mirrorEnabled) {
            savePhotoWithoutMirror(true)
            LogUtil2.log("SurveyCam", "savePhotoWithoutMirror")
        }
        LogUtil2.log("SurveyCam", "takenPhoto call")
        takenPhoto { textureId, w, h ->
            LogUtil2.log("SurveyCam", "takenPhoto call resp")
            val bitmap: Bitmap = OpenGlUtils.fboToBitmap(textureId, w, h)
            photoCallback?.onPhotoReady(bitmap)
        }
    }

    /**
     * Reads the display width in pixels only once, so a later rotation or resize is not reflected.
     * It then loads filter settings from ConfigHelper with a fixed filter name.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = contextRef!!.get()!!
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels

        loadJsonClick(ConfigHelper.readConfig(), "无滤镜")
    }

    /**
     * Chooses the action from flashOn but does not write flashOn, so the caller has to keep that
     * flag in step.
     */
    fun toggleFlash() {
        if (flashOn) {
            flashOff()
            LogUtil2.log("SurveyCam", "flashOff")
        } else {
            flashSingle()
            LogUtil2.log("SurveyCam", "flashSingle")
        }
    }

    fun handleTouchEvent(
        event: MotionEvent,
        mBorderSl: SquareLayout,
        focusAnimation: FocusAnimation,
        listener: SeekBar.OnSeekBarChangeListener?
    ): Boolean {
        // Only single-finger events are interpreted; any multi-touch event resets the focus UI.
        if (event.pointerCount == 1) {
            val action = event.action
            val maskAction = action and MotionEvent.ACTION_MASK
            when (maskAction) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    lastY = downY
                }
                MotionEvent.ACTION_MOVE -> {
                    val currentY = event.y
                    val deltaY = currentY - lastY
                    // Dragging adjusts the seek bar only while a focus indicator is showing (state
                    // not 0). Example: with a parent height of 400 px and max 1000, moving 40 px
                    // down gives 0.1, a change of 100, and progress drops from 500 to 400.
                    // Dragging up raises it.
                    if (focusAnimation.state != 0) {
                        val seekbar = focusAnimation.seekBar
                        if (seekbar != null && seekbar.parent != null) {
                            val changePercentage = deltaY / (seekbar.parent as ViewGroup).height
                            val changeValue = seekbar.max * changePercentage
                            val newProgress = seekbar.progress - Math.round(changeValue)
                            seekbar.progress = newProgress
                            // onSizeChanged is called with the bar's current size after the
                            // progress is set, which re-runs its size-dependent layout.
                            seekbar.onSizeChanged(seekbar.width, seekbar.height, 0, 0)
                        }
                    }
                    focusAnimation.pending = true
                    lastY = currentY
                }
                MotionEvent.ACTION_UP -> {
                    val dX = event.x - downX
                    val dY = event.y - downY
                    val distance = Math.sqrt((dX * dX + dY * dY).toDouble())
                    // A release within 20 px of the down point counts as a tap. Longer moves are
                    // drags and do not refocus.
                    if (distance < 20.0) {
                        var focusX = downX.toInt()
                        var focusY = downY.toInt()
                        // The focus rectangle is a 200 px square around the raw touch point. The
                        // adjusted focusX and focusY below only position the indicator views.
                        val rect = Rect(
                            focusX - 100,
                            focusY - 100,
                            focusX + 100,
                            focusY + 100
                        )
                        // This is the preview height at full screen width, e.g. 2304/1728*1080 =
                        // 1440 px. When the bordered layout is narrower or shorter, half the
                        // difference is subtracted to move the touch point into the layout's
                        // coordinates. For example, a 1080 px screen and a 1000 px layout take 40
                        // off focusX.
                        val realPreviewHeight =
                            (1.0 * previewHeight / previewWidth * screenWidth).toInt()
                        var flag = true
                        if (screenWidth - mBorderSl.width == 0) {
                            flag = false
                        }
                        if (flag) {
                            focusX -= (screenWidth - mBorderSl.width) / 2
                        }
                        flag = true
                        if (realPreviewHeight - mBorderSl.height == 0) {
                            flag = false
                        }
                        if (flag) {
                            focusY -= (realPreviewHeight - mBorderSl.height) / 2
                        }
                        val context = contextRef!!.get()
                        if (!ScreenUtil.isSupported()) {
                            focusAnimation.reset(mBorderSl)
                            focusAnimation.state = 1
                            focus(rect)
                            val imageView = ImageView(context)
                            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                            focusAnimation.focusView = imageView
                            imageView.setImageResource(R.drawable.focus_circle_view)
                            val imageSize = ScreenUtil.dp(60f)
                            val halfImageSize = imageSize / 2
                            val imgLayoutParams = RelativeLayout.LayoutParams(imageSize, imageSize)
                            val imageX: Int
                            // Clamps the circle's center so the circle stays fully inside the
                            // layout horizontally. For example, with a 180 px image, a focusX of
                            // 50 becomes 90. focusY is not clamped.
                            imageX = if (focusX < halfImageSize) {
                                halfImageSize
                            } else if (focusX >= mBorderSl.width - halfImageSize) {
                                mBorderSl.width - halfImageSize
                            } else {
                                focusX
                            }

                            imageView.translationX = (imageX - halfImageSize).toFloat()
                            imageView.translationY = (focusY - halfImageSize).toFloat()
                            imageView.layoutParams = imgLayoutParams
                            mBorderSl.addView(imageView)
                            val builder = LayoutInflater.from(context)
                            val seekbar = builder.inflate(
                                R.layout.survey_vertical_seek_bar_layout,
                                null
                            ) as VerticalSeekBar
                            focusAnimation.seekBar = seekbar
                            seekbar.setOnSeekBarChangeListener(listener)
                            // The new bar starts at 500 before it is added to the layout.
                            seekbar.progress = 500
                            val seekbarLayoutParams = RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ScreenUtil.dp(128f)
                            )
                            // When the circle is in the left half, the bar goes to its right with
                            // a 12 dp gap; otherwise it goes to its left. In both cases the bar
                            // sits 34 dp above the circle's top edge.
                            if (imageX < mBorderSl.width / 2) {
                                seekbar.translationX = (imageX + halfImageSize + ScreenUtil.dp(12f)).toFloat()
                                seekbar.translationY = (focusY - halfImageSize - ScreenUtil.dp(34f)).toFloat()
                            } else {
                                seekbar.translationX = (imageX - imageSize).toFloat()
                                seekbar.translationY = (focusY - halfImageSize - ScreenUtil.dp(34f)).toFloat()
                            }
                            seekbar.layoutParams = seekbarLayoutParams
                            mBorderSl.addView(seekbar)
                            // target imageView
                            val scaleX = ObjectAnimator.ofFloat(
                                imageView, "scaleX", 1.0f, 1.2f, 1.0f
                            )
                            val scaleY = ObjectAnimator.ofFloat(
                                imageView, "scaleY", 1.0f, 1.2f, 1.0f
                            )
                            // Pulses the circle to 1.2 times its size and back over 300 ms, then
                            // schedules hideRunnable after 3 s.
                            val scaleAnim = AnimatorSet()
                            scaleAnim.playTogether(scaleX, scaleY)
                            focusAnimation.animatorSet = scaleAnim
                            focusAnimation.animatorSet.duration = 300
                            focusAnimation.animatorSet.start()
                            focusAnimation.parentView.postDelayed(
                                focusAnimation.hideRunnable,
                                3000L
                            )
                        }
                    }
                    if (focusAnimation.state != 0) {
                        // 手指滑动时置为 true，抬起时复位
                        focusAnimation.pending = false
                    }
                }
            }
        } else {
            focusAnimation.reset(mBorderSl)
        }
        // Returns true in every case, including multi-touch.
        return true
    }

    /**
     * Sends a pop-show tracking event for any non-null info. It then opens ExampleDialog for
     * templateType 1 or TemplateDialog for 2; any other type produces only the tracking event.
     */
    fun showExample(info: SurveyCamParamsVo.ExampleInfo?) {
        if (null != info) {
            SurveyTrackBuilder().setTrack(SurveyTrack.sdkCameraPageStandardPopShow).start()
            if (info.templateType == 1) {
                val context = contextRef!!.get()
                ExampleDialog(context, info).show()
            } else if (info.templateType == 2) {
                val context = contextRef!!.get()
                TemplateDialog(context, info).show()
            }
        }
    }
}
