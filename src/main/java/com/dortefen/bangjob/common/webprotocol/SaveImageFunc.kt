/*
 * Saves images listed by a web page to local storage once the user confirms and storage permission
 * is granted. invoke caps the list, shows a confirm dialog and then requests STORAGE permission.
 * If permission is granted, saveImagesToLocal subscribes to ImageSaver and reports a state code to
 * the page. If it is denied, a permission dialog is shown instead. The subscription is tied to the
 * hosting activity's lifecycle and is disposed when that activity is destroyed.
 */
package com.dortefen.bangjob.common.webprotocol

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast
import com.dortefen.client.core.xmpermission.OnPermission
import com.dortefen.client.core.xmpermission.Permission
import com.dortefen.client.core.xmpermission.PermissionState
import com.dortefen.client.framework.base.CommonBottomDialog
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.client.framework.util.ImageSaver
import com.dortefen.client.framework.utils.CollectionUtils
import com.dortefen.client.framework.utils.PermissionAllowDialog
import com.dortefen.client.framework.utils.ZCMPermissionTextUtils
import com.dortefen.client.framework.utils.ZCMPermissions
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.utils.log.Logger

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SaveImageFunc(context: WebContext) : AbstractWebInvokeParser<SaveImageFunc.Params>(context) {

    companion object {
        val TAG: String = SaveImageFunc::class.java.simpleName
    }

    override fun parse(json: String): Params {
        return JsonUtils.fromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        // A null Params or an empty images list returns false without showing any dialog.
        if (CollectionUtils.isEmpty(data?.images)) return false
        // Only the first 24 URLs are kept, so 30 URLs become 24, and success is later judged
        // against this trimmed count.
        val images: List<String> = data?.images?.take(24) ?: listOf()
        showDownloadImageDialog(context) {
            requestStoragePermission(context) {
                if (it) {
                    saveImagesToLocal(context, images)
                } else {
                    showPermissionDeniedDialog(context)
                }
            }
        }
        // invoke returns false here as well, even though the save flow continues asynchronously
        // through the dialogs.
        return false
    }

    /**
     * onConfirm runs only from the confirm button. Cancel does nothing, so the page gets no
     * callback in that case.
     */
    private fun showDownloadImageDialog(context: WebContext, onConfirm: Runnable) {
        CommonBottomDialog.Builder(context.context)
                .setTitle("下载图片")
                .setContent("确定下载图片吗？")
                .setConfirmButton("确定") {
                    onConfirm.run()
                }
                .setCancelButton("取消") { }
                .build()
                .show()
    }

    /**
     * Both outcomes go through one Consumer: true when permission is held or granted, false
     * otherwise. Any exception the consumer throws is swallowed.
     */
    private fun requestStoragePermission(context: WebContext, onPermissionGranted: Consumer<Boolean>) {
        ZCMPermissions.with(context.activity)
                .permission(*Permission.Group.STORAGE)
                .request(object : OnPermission {
                    override fun hasPermission() {
                        try {
                            onPermissionGranted.accept(true)
                        } catch (ignored: Exception) {
                        }
                    }

                    override fun noPermission(granteds: MutableList<out PermissionState>) {
                        try {
                            onPermissionGranted.accept(false)
                        } catch (ignored: Exception) {
                        }
                    }

                })
    }

    private fun saveImagesToLocal(context: WebContext, images: List<String>) {
        val disposable = ImageSaver.saveBitmapToLocal(context.context, images)
                .subscribe({
                    Logger.d(TAG, it.toString())
                    // 返回数量和图片数量相等表示都下载成功了，不等的话，这里没有特殊处理
                    if (it.size == images.size) {
                        callbackWeb("{\"state\":0}")
                    }
                }, {
                    Logger.d(TAG, it.message)
                    callbackWeb("{\"state\":1}")
                })
        // The observer disposes the subscription on ON_DESTROY, so the save results no longer
        // reach callbackWeb after the activity is gone.
        registerOnActivityLifeListener(context, disposable)
    }

    private fun registerOnActivityLifeListener(context: WebContext, disposable: Disposable) {
        context.activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            private fun onDestroy() {
                disposable.dispose()
            }
        })
    }

    private fun showPermissionDeniedDialog(context: WebContext) {
        val permissions = listOf<PermissionState>()
        // A null View from the dialog listener opens the system permission settings. Any other
        // view shows a toast with the permission text.
        PermissionAllowDialog.show(context.context, { v: View? ->
            if (v == null) {
                ZCMPermissions.gotoPermissionSettings(context.context)
            } else {
                IMCustomToast.showAlert(context.context, ZCMPermissionTextUtils.getPermissionStr(permissions))
            }
        }, ZCMPermissionTextUtils.getPermissionStr(permissions))
    }

    inner class Params {
        var images: List<String>? = null
    }

}
