/*
 * Shows at most one popup at a time on a single activity. isReady requires a live activity with an
 * active window and no earlier popup still showing. show builds the popup either synchronously
 * through IOverflowCreate or through an Rx stream from IOverflowCreateByRx. On a null view, any
 * exception, a stream error, an unknown creator type or a close, it clears the last reference and
 * calls overflowStatusListener.onReady. When show returns early because the shower is not ready,
 * onReady is not called. The last popup is held by a soft reference, so one that has been
 * collected no longer blocks readiness.
 */
package com.dortefen.client.framework.dialogctr

import android.app.Activity

import java.lang.ref.SoftReference

/**
 * 单个乡亲业务弹窗显示场景
 */
class SingleDialogShower(private val activity: Activity?) : IOverflowShower {

    private var mLastOverflowRef: SoftReference<IOverflow>? = null
    override var overflowStatusListener: IOverflowStatusCallback? = null

    override fun isReady(): Boolean {
        activity ?: return false
        if (activity.isFinishing
            || activity.isDestroyed
            || activity.window == null
            || !activity.window.isActive
        ) return false
        val lastOverflow = mLastOverflowRef
        // readiness is set when the last popup still reports itself showing, and the method
        // returns its negation.
        var readiness = false
        if (lastOverflow != null) {
            val overflow = lastOverflow.get()
            if (overflow != null && overflow.isOverflowShow()) {
                readiness = true
            }
        }

        return !readiness
    }

    override fun show(event: OverflowEvent) {
        if (!isReady()) {
            return
        }
        val create = event.create
        if (create is IOverflowCreate) {
            try {
                // isReady has just returned true, so activity is not null here.
                val overflow = create.createView(activity!!)
                if (overflow == null) {
                    mLastOverflowRef = null
                    overflowStatusListener?.onReady()
                    return
                }
                // The close listener is attached before show so that closing the popup clears the
                // reference and signals the listener.
                overflow.addCloseListener IOverflowStatusListener@{ _ ->
                    mLastOverflowRef = null
                    overflowStatusListener?.onReady()
                }
                try {
                    // The reference is stored before show, so isReady reports false while this
                    // popup is up.
                    mLastOverflowRef = SoftReference(overflow)
                    overflow.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                    mLastOverflowRef = null
                    overflowStatusListener?.onReady()
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mLastOverflowRef = null
                overflowStatusListener?.onReady()
            }
        } else if (create is IOverflowCreateByRx) {

            // The view is created asynchronously. Its error callback takes the same
            // reset-and-notify path as the synchronous failures.
            create.createView(activity!!)
                .subscribe(
                    { overflow ->
                        overflow.addCloseListener IOverflowStatusListener@{ _ ->
                            mLastOverflowRef = null
                            overflowStatusListener?.onReady()
                        }
                        try {
                            mLastOverflowRef = SoftReference(overflow)
                            overflow.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            mLastOverflowRef = null
                            overflowStatusListener?.onReady()
                            return@subscribe
                        }
                    },
                    { t: Throwable? ->
                        mLastOverflowRef = null
                        overflowStatusListener?.onReady()
                    })
        } else {
            // A creator of neither supported type yields no popup, but onReady still fires.
            mLastOverflowRef = null
            overflowStatusListener?.onReady()
        }
    }

}
