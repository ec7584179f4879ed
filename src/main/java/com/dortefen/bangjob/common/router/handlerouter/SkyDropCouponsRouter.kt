/*
 * Turns the router packet's data into NetResultData and, when it names a popup location, queues a
 * local overflow entry with OverflowCtr under the page parsed from data.page. The entry builds its
 * dialog only when show() runs, picking a top, middle or bottom dynamic dialog by location code,
 * and reports visibility from that dialog. Dismissal is forwarded to the listener most recently
 * given to addCloseListener.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.dortefen.bangjob.job.publish.DeResponseDeserialization
import com.dortefen.client.framework.dialogctr.IOverflow
import com.dortefen.client.framework.dialogctr.IOverflowCreate
import com.dortefen.client.framework.dialogctr.OverflowCtr
import com.dortefen.client.framework.dialogctr.PageNameDefine
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.hrg.dialogctr.NetResultData
import com.dortefen.hrg.dialogctr.dynamic.dialog.DynamicBottomDialog
import com.dortefen.hrg.dialogctr.dynamic.dialog.DynamicMiddleDialog
import com.dortefen.hrg.dialogctr.dynamic.dialog.DynamicTopDialog
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.zpb.settle.`in`.util.ShowUtil

class SkyDropCouponsRouter : AbsUIRouterPathHandler() {
    override fun hand(context: Context, packet: ZPRouterPacket) {
        val data = DeResponseDeserialization.fromJson(packet.dataJSONNoNull.toString(), NetResultData::class.java)
        // Data that cannot be parsed ends handling with nothing queued.
        data ?: return

        // Without popupConfig or popupLocation, nothing is offered to OverflowCtr.
        val location = data.popupConfig?.popupLocation ?: return
        OverflowCtr.offerLocal(
                IOverflowCreate { activity ->
                    object : IOverflow {
                        // This stays null until show() runs, and also after an unknown location,
                        // so isOverflowShow() then reports false.
                        private var dynamicDialog: Dialog? = null
                        private val mDismissListeners = ArrayList<DialogInterface.OnDismissListener>()

                        override fun show() {
                            // For example, "20" gives a middle dialog, while a value such as "40"
                            // only logs an error and shows nothing.
                            dynamicDialog = when (location) {
                                "10" -> DynamicTopDialog.newInstance(activity, data)
                                "20" -> DynamicMiddleDialog.newInstance(activity, data)
                                "30" -> DynamicBottomDialog.newInstance(activity, data)
                                else -> {
                                    Logger.e("SkyDropCouponsRouter", "handleDynamicDialog Unknown popupLocation: $location")
                                    null
                                }
                            }
                            dynamicDialog?.apply {
                                // The dismiss callback passes this dialog to each registered
                                // listener and then clears the stored reference.
                                setOnDismissListener {
                                    for (listener in mDismissListeners) {
                                        try {
                                            listener.onDismiss(dynamicDialog)
                                            dynamicDialog = null
                                        } catch (e: Exception) {
                                        }
                                    }
                                }
                                ShowUtil.showDialog(this, activity)
                            }
                        }

                        override fun isOverflowShow(): Boolean {
                            return dynamicDialog?.isShowing ?: false
                        }

                        override fun addCloseListener(listener: DialogInterface.OnDismissListener) {
                            // Clearing first keeps only the latest listener, so a second call
                            // replaces the first rather than adding to it.
                            mDismissListeners.clear()
                            mDismissListeners.add(listener)
                        }
                    }
                },
                PageNameDefine.parser(data.page))
    }
}
