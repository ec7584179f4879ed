/*
 * Shows a server-configured popup whose content is a MINICard rendered into a container view from
 * the subclass layout. The constructor sets the window's mask and outside-touch behaviour from
 * popupConfig. onCreate inflates the layout, initView finds the container, and initData asks the
 * render helper for the card named in popupConfig. renderCardData puts the card into the container
 * and binds popupData to it. It also installs a gesture handler that logs a click, follows a route
 * and usually closes the dialog. show logs an exposure with the subclass's action type, and
 * dismiss only closes while the host activity's window is still usable.
 */
package com.dortefen.hrg.dialogctr.dynamic.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.hrg.dialogctr.NetResultData
import com.dortefen.hrg.dialogctr.R
import com.dortefen.hrg.dialogctr.dynamic.trace.page.IPageInfo
import com.dortefen.hrg.dialogctr.dynamic.trace.page.PageInfo
import com.dortefen.hrg.dialogctr.utils.ShowUtil
import com.dortefen.hrg.minicard.XMINICard
import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.beans.DynamicActionParams
import com.dortefen.hrg.minicard.beans.MINICardTemplate
import com.dortefen.hrg.minicard.card.MINICard
import com.dortefen.hrg.minicard.card.gesture.IGestureHandler
import com.dortefen.hrg.minicard.render.IMINICardRenderEngine
import com.dortefen.hrg.minicard.view.optimize.IMINICardRealtimeLoadCallback
import com.dortefen.hrg.minicard.view.optimize.MINICardRenderOptimizeHelper
import com.dortefen.hrg.utils.log.Logger
import org.json.JSONObject
import kotlin.LazyThreadSafetyMode

abstract class BaseDynamicDialog(
    private val activity: Activity,
    private val dataBean: NetResultData,
    @LayoutRes private val layoutResId: Int,
) : Dialog(activity, R.style.dialogctr_dialog_bar), IPageInfo, ITracePage {
    /**
     * Each dialog creates its own render engine for the dialog scene, and optimizeHelper is built
     * on this same engine.
     */
    private var engine: IMINICardRenderEngine = XMINICard.createMINICardRenderEngine(
        "scene_job_dialog"
    )

    // 页面 PageInfo
    protected val mPageInfo: PageInfo by lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE adds no locking, so the first read must come from the thread
        // that uses the dialog, normally the main thread.
        PageInfo.get(activity, this)
    }

    /**
     * Holds the runtime subclass's simple name, so logs from a top dialog carry
     * "DynamicTopDialog".
     */
    protected var TAG = this::class.simpleName

    /**
     * Assigned in initView, so renderCardData fails if it runs before onCreate.
     */
    private lateinit var dynamicRoot: ViewGroup
    private var optimizeHelper: MINICardRenderOptimizeHelper? = MINICardRenderOptimizeHelper(engine)

    init {
        //去掉dialog的半透明遮罩
        window?.let {
            with(it) {
                // When popupConfig or its mask flag is null or false, the dim is removed and
                // FLAG_NOT_TOUCH_MODAL passes touches outside the dialog to the activity behind.
                // Otherwise an outside tap closes the dialog only when isClickOutClose is true.
                if (dataBean.popupConfig?.isShowPopupMask != true) {
                    setDimAmount(0f)
                    addFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                } else {
                    setCanceledOnTouchOutside(dataBean.popupConfig?.isClickOutClose == true)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view must be set before initView looks up the container, and initData needs
        // that container.
        setContentView(layoutResId)
        initView()
        initData()
    }

    protected open fun initView() {
        // The !! throws if the layout has no fl_dy_container, so every subclass layout must
        // include that id.
        dynamicRoot = findViewById<ViewGroup>(R.id.fl_dy_container)!!
    }

    protected open fun initData() {
        if (dataBean == null) {
            this@BaseDynamicDialog.dismiss()
            return
        }
        // With no cardName, nothing is rendered and the dialog is left as it is.
        dataBean.popupConfig?.cardName?.let { dataCardName ->
            val card = optimizeHelper?.renderWithDefault(dataCardName,
                    getPlaceholderCardName(),
                    dynamicRoot,
                    object : IMINICardRealtimeLoadCallback {
                        // Runs when the card finishes loading. It renders again, and because
                        // renderCardData clears the container first, this card replaces whatever
                        // the immediate result had shown.
                        override fun onCardLoaded(
                            cardName: String,
                            card: MINICard<out MINICardTemplate, out View>?,
                            resultCode: Int
                        ) {
                            Logger.d(TAG, "onCardLoaded card cardName is $cardName")
                            card?.apply {
                                renderCardData(
                                    dataBean,
                                    dataCardName,
                                    card
                                )
                            }
                        }
                    })
            // Renders the helper's immediate result. A null result, including when optimizeHelper
            // is null, makes renderCardData dismiss the dialog.
            renderCardData(dataBean, dataCardName, card)
        }
    }

    protected open fun renderCardData(
        dynamicDialogBean: NetResultData,
        cardName: String,
        card: MINICard<*, *>?,
    ) {
        card?.let { card ->
            try {
                dynamicRoot.visibility = View.VISIBLE
                // Clearing first keeps a single card root in the container when the immediate
                // render and the callback render both run.
                dynamicRoot.removeAllViews()
                dynamicRoot.addView(card.rootView)

                // A null popupData gives the card a null JSON object. A malformed string throws
                // JSONException, which the catch below turns into a dismiss.
                val data = dynamicDialogBean.popupData?.let {
                    JSONObject(it)
                }
                card.setData(MINICardDataWrapper(data))

                // 本地处理路由跳转和弹窗关闭
                card.setGestureDelegate(object : IGestureHandler {
                    override fun onHandleGesture(
                        context: Context?,
                        gestureType: String?,
                        card: MINICard<*, *>?,
                        params: DynamicActionParams?,
                    ): Boolean {
                        // The click trace carries the popup's trace JSON and the action's bizId.
                        ZpTrace.build(this@BaseDynamicDialog, getClickActionType(),
                            "zp_popup_window_control")
                            .withEx1(dataBean?.traceExtJson)
                            .withEx2(params?.bizId)
                            .trace()

                        // Without routeParams there is no jump and no close. With them, any
                        // "route" value is opened and the dialog closes unless "noDismiss" equals
                        // "1".
                        params?.routeParams?.let {
                            it["route"]?.apply {
                                ZPRouterProvider.jump(activity, this)
                            }
                            if (it.get("noDismiss") != "1") {
                                dismiss()
                            }
                        }
                        // 设置不消费事件，真实链路调用继续处理
                        return false
                    }
                })
            } catch (e: java.lang.Exception) {
                // Any failure while attaching or binding the card closes the dialog instead of
                // leaving it blank.
                Logger.d(TAG, e.toString())
                this@BaseDynamicDialog.dismiss()
            }
        } ?: run {
            this@BaseDynamicDialog.dismiss()
        }
    }

    /**
     * Passed to renderWithDefault as the fallback card name.
     */
    protected abstract fun getPlaceholderCardName(): String

    override fun getTracePageName(): String = mPageInfo.pageName ?: ""

    protected abstract fun getShowActionType(): String?

    protected abstract fun getClickActionType(): String?

    override fun show() {
        // The exposure is logged only after the dialog has been shown.
        super.show()
        val data = dataBean
        ZpTrace.build(this@BaseDynamicDialog, getShowActionType(),
            "zp_popup_window_control")
            .withEx1(data.traceExtJson)
            .trace()
    }

    override fun pageInfo() = mPageInfo

    /**
     * Closes only while the activity is not finishing and ShowUtil reports its decor view's token
     * as valid. This keeps the error and null-card dismiss paths from touching a window that is
     * going away.
     */
    override fun dismiss() {

        activity?.let {
            if (it.isFinishing) {
                return
            }
            val window = it.window
            if (window != null && ShowUtil.isTokenValid(window.decorView)) {
                super.dismiss()
            }
        }
    }
}
