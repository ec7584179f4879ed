package com.dortefen.loginsdk.sheet

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dortefen.loginsdk.log.LOGGER
import com.dortefen.loginsdk.model.loginguide.LoginTypeEnum

/**
 * Keeps at most one sheet on screen: a new showLoading replaces the old sheet, and the sheet goes
 * with its activity.
 */
internal class WLoginSecuritySheetController : WLoginSecuritySheetContract {

    private var session: WLoginSecuritySheetSession? = null
    private var actionHandler: WLoginSecuritySheetActionHandler? = null

    override fun isShowing(): Boolean = session?.overlayRef?.get()?.parent != null

    override fun showLoading(activity: Activity?, actionHandler: WLoginSecuritySheetActionHandler?) {
        showLoading(activity, WLoginSecuritySheetPresentationMode.BOTTOM, actionHandler)
    }

    override fun showLoading(
        activity: Activity?,
        presentationMode: WLoginSecuritySheetPresentationMode,
        actionHandler: WLoginSecuritySheetActionHandler?
    ) {
        val host = WLoginSecuritySheetActivityResolver.resolve(activity)
        val container = host?.findViewById<ViewGroup>(android.R.id.content)
        if (host == null || container == null) {
            LOGGER.d(TAG, "showLoading: no usable activity")
            return
        }
        dismiss()
        val overlay = WLoginSecuritySheetOverlay(host, presentationMode)
        val current = WLoginSecuritySheetSession(overlay)
        session = current
        this.actionHandler = actionHandler
        overlay.setActionListener { item, action ->
            val handler = this.actionHandler
            if (item != null) {
                handler?.onGuideAction(item)
            } else if (action != null) {
                handler?.onFixedAction(action)
                if (action == WLoginSecurityFixedAction.CLOSE) {
                    dismiss()
                }
            }
        }
        overlay.setOnDetachedListener {
            if (session === current) {
                dismiss()
            }
        }
        if (host is LifecycleOwner) {
            current.bindLifecycle(host, LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && session === current) {
                    dismiss()
                }
            })
        }
        container.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        overlay.showLoading()
    }

    override fun render(state: WLoginSecuritySheetState) {
        val overlay = session?.overlayRef?.get() ?: return
        // Guide items whose login type has no label get no button.
        val buttons = state.guideItems.mapNotNull { item ->
            val titleRes = LoginTypeEnum.getDescResId(item.loginType)
            if (titleRes == 0) null else WLoginSecuritySheetButton(overlay.context.getString(titleRes), item)
        }
        overlay.update(WLoginSecuritySheetContent(state.message.orEmpty(), buttons, state.showsContactService))
    }

    override fun dismiss() {
        val current = session ?: return
        session = null
        actionHandler = null
        current.unbindLifecycle()
        current.overlayRef.get()?.let { overlay ->
            overlay.release()
            (overlay.parent as? ViewGroup)?.removeView(overlay)
        }
    }

    private companion object {
        const val TAG = "WLoginSecuritySheet"
    }
}
