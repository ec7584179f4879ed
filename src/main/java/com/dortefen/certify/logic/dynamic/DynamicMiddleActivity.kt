/*
 * Shows a progress screen while the face plugin for the device ABI is installed through
 * WBPluginLoader, then reports the outcome to the DynamicEvenbus callback and finishes. The
 * activity is its own InstallCallback, so download progress, install results and load results all
 * land in its overrides. Each terminal result sends one code and closes the screen: 0 for load
 * success, -120 for an unsupported ABI, -121 for back, -122 for download or install failure, and
 * -123 for load failure.
 */
package com.dortefen.certify.logic.dynamic

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.didiglobal.booster.instrument.ShadowToast
import com.dortefen.certify.CertifyApp
import com.dortefen.certify.R
import com.dortefen.certify.pluginloader.WBPluginLoader
import com.dortefen.certify.pluginloader.install.InstallCallback
import com.dortefen.certify.pluginloader.install.InstallError
import com.dortefen.certify.pluginloader.loader.LoadError
import com.dortefen.certify.widget.PluginCustomProgressBar
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class DynamicMiddleActivity : AppCompatActivity(), InstallCallback {

    private var progressBar: PluginCustomProgressBar? = null

    private var CUR_ABI: String? = null

    /**
     * Echoed as the type argument of every DynamicEvenbus result; it is null if the caller omits
     * the extra.
     */
    private var methodName: String? = ""

    /**
     * While true, back press aborts with -121; onInstallOK clears it so back is ignored during
     * loading.
     */
    private var backSign = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dynamic_middle)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {//Android 8.0 不设置方向
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT //强制为竖屏
        }
        progressBar = findViewById(R.id.pb_dynamic_middle)
        val intent = intent
        intent.getStringExtra("FaceType")
        methodName = intent.getStringExtra("MethodName")
        CUR_ABI = CertifyApp.getInstance().mABIS
        // Only these two ABIs have descriptors in getApkPlugin; every other ABI fails at once with
        // -120.
        if ("armeabi-v7a" == CUR_ABI || "arm64-v8a" == CUR_ABI) {
            val apkPlugin = DynamicAliFaceDispose.getApkPlugin()
            backSign = true
            // Passing this activity routes all progress and result callbacks to the overrides
            // below.
            WBPluginLoader.install(applicationContext, apkPlugin, this)
        } else {
            DynamicEvenbus.DynamicDataCallback?.dynamicData(
                methodName,
                -120,
                "动态化初始参数失败"
            )
            finish()
        }
    }

    /**
     * super is never called, so back closes nothing by default; while backSign is true it sets
     * WBPluginLoader.sInterruptSign, reports -121 and finishes.
     */
    override fun onBackPressed() {
        if (backSign) {
            WBPluginLoader.sInterruptSign = true
            DynamicEvenbus.DynamicDataCallback?.dynamicData(
                methodName,
                -121,
                "动态化中间界面按钮返回"
            )
            finish()
        }
    }

    /**
     * Download completion needs no action here, since the install and load callbacks report the
     * outcome.
     */
    override fun downloadSuccess(file: File?) {
    }

    /**
     * Download and install failures share code -122, and the same text is also shown as a long
     * toast.
     */
    override fun downloadError(error: String?) {
        DynamicEvenbus.DynamicDataCallback?.dynamicData(
            methodName,
            -122,
            "下载异常：$error"
        )
        ShadowToast.show(
            Toast.makeText(
                applicationContext,
                "下载异常：$error",
                Toast.LENGTH_LONG
            )
        )
        finish()
    }

    /**
     * Download fills only the first 90 percent of the bar, and onLoadOK sets 100; a zero or
     * negative total shows 0.
     */
    override fun onDownloading(current: Long, total: Long) {
        if (progressBar != null) {
            if (progressBar!!.visibility != View.VISIBLE) {
                progressBar!!.visibility = View.VISIBLE
            }
            val num = "0.00"
            // US symbols force a dot as the decimal separator, because with a comma-separator
            // locale the formatted text would make toFloat throw.
            val df = DecimalFormat(num, DecimalFormatSymbols(Locale.US))
            // For example, current 512 and total 1024 give 0.5 × 90 = 45.00, which is parsed back
            // and truncated to 45.
            val pore = if (total > 0) df.format(current.toFloat() / total * 90)
                .toFloat().toInt() else 0
            progressBar!!.progress = pore
        }
    }

    override fun onInstallOK() {
        // From this point back press no longer aborts, leaving the load result as the only way out
        // of the screen.
        backSign = false
    }

    override fun onInstallFailed(installError: InstallError) {
        DynamicEvenbus.DynamicDataCallback?.dynamicData(
            methodName,
            -122,
            "安装失败 errorCode= " + installError.errorCode + " ,msg= " + installError.errorMsg
        )
        ShadowToast.show(
            Toast.makeText(
                applicationContext,
                "安装失败 errorCode= " + installError.errorCode + " ,msg= "
                        + installError.errorMsg, Toast.LENGTH_LONG
            )
        )
        finish()
    }

    override fun onLoadOK() {
        // The work is posted to the UI thread before it touches the progress bar or calls finish.
        runOnUiThread {
            if (progressBar != null) {
                progressBar!!.progress = 100
            }
            DynamicEvenbus.DynamicDataCallback?.dynamicData(
                methodName,
                0,
                "动态化成功"
            )
            finish()
        }
    }

    override fun onLoadFailed(loadError: LoadError) {
        // The work is posted to the UI thread before the toast and finish, like onLoadOK.
        runOnUiThread {
            DynamicEvenbus.DynamicDataCallback?.dynamicData(
                methodName,
                -123,
                "加载失败 errorCode= " + loadError.errorCode + " ,msg= " + loadError.errorMsg
            )
            ShadowToast.show(
                Toast.makeText(
                    applicationContext,
                    "加载失败 errorCode= " + loadError.errorCode + " ,msg= " + loadError.errorMsg,
                    Toast.LENGTH_LONG
                )
            )
            finish()
        }
    }

}
