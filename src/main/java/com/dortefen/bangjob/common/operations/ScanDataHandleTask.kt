/*
 * Handles a string from a code scan and returns an Observable of the outcome. Login-protocol codes
 * go to the QR login flow. Text that is neither a web nor a router URL is shown in a dialog.
 * Everything else is routed, and when it resolves to a web URL, the rules saved by setCfg (a block
 * flag and a domain whitelist) decide whether the user must first confirm in a dialog. Router
 * errors are mapped to true, so the stream fails only on a null activity or empty data.
 */
package com.dortefen.bangjob.common.operations

import android.app.Activity
import android.net.Uri

import com.dortefen.bangbang.uicomponents.IMAlert
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.jump.router.core.RouterSourceHelper
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.core.checkAndGetWebUrl
import com.dortefen.client.framework.jump.router.core.isRouterUrl
import com.dortefen.client.framework.jump.router.core.isWebUrl
import com.dortefen.client.framework.miit.MiitManager
import com.dortefen.client.framework.user.login.wuba.LoginHelper
import com.dortefen.client.framework.utils.sp.SpManager
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.loginsdk.external.LoginClient
import com.dortefen.loginsdk.qr.IQRCallback
import com.dortefen.loginsdk.qr.QRAuthBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import org.json.JSONObject

class ScanDataHandleTask {

    companion object {
        const val TAG = "ScanDataHandleTask"

        /**
         * 默认使用的一些白名单域名
         */
        private val defWhiteDomainList =
            listOf("sample-jobs.example", "sample-classifieds.example", "sample-hr.example", "sample-staffing.example")

        /**
         * @Description 保存配置数据
         */
        @JvmStatic
        fun setCfg(json: JSONObject?) {
            // Only the "data" object is kept; a null json or a missing object leaves the stored
            // config unchanged.
            val obj = json?.optJSONObject("data") ?: return
            SpManager.getSP().setString("SCAN_CFG", obj.toString())
        }

        /**
         * @Description 获取配置数据
         */
        fun fetchCfg(): Pair<Boolean, List<String>> {
            val cfgStr = SpManager.getSP().getString("SCAN_CFG")
            if (cfgStr.isNullOrEmpty()) {
                // With nothing stored, blocking is on and the four built-in domains are the
                // whitelist.
                return Pair(true, defWhiteDomainList)
            }
            try {
                val cfgJson = JSONObject(cfgStr)
                // Blocking stays on unless the config sets needBlock to false.
                val needBlock = cfgJson.optBoolean("needBlock", true)
                val jsonArray = cfgJson.optJSONArray("whiteDomainList")
                if (null == jsonArray || jsonArray.length() <= 0) {
                    // A missing or empty list gives no whitelisted domains, so with blocking on
                    // every web URL needs confirmation.
                    return Pair(needBlock, emptyList())
                }

                val whiteList = mutableListOf<String>()
                for (index in 0 until jsonArray.length()) {
                    val whiteStr = jsonArray.getString(index)
                    if (!whiteStr.isNullOrEmpty()) {
                        whiteList.add(whiteStr)
                    }
                }

                return Pair(needBlock, whiteList)
            } catch (e: Exception) {
                // Stored text that is not valid JSON falls back to the same defaults as an empty
                // store.
                return Pair(true, defWhiteDomainList)
            }
        }
    }

    /**
     * @Description 处理扫码结果
     */
    fun handle(data: String?, act: Activity?): Observable<Boolean> {
        // This is the only path that emits an error; every other path emits true.
        if (null == act || data.isNullOrEmpty()) {
            return Observable.error(RuntimeException("data is null!!!"));
        }

        if (LoginHelper.isSupportProtocol(data)) {
            // The OAID is set as an extra request parameter before handleProtocol runs, so the
            // login request can carry it.
            LoginClient.setReqExtendParams(HashMap<String, String>().apply {
                put("oaid", MiitManager.getInstance().getOAID())
            })
            LoginHelper.handleProtocol(data, object : IQRCallback {
                override fun onQRProcessUpdate(status: Int, info: QRAuthBean?) {}
                override fun onQRProcessFinished(code: Int, msg: String?) {
                    // The login result is only traced, because the Observable below has already
                    // emitted.
                    ZCMTrace.traceDev("dev_zcm_scan_code_login_finished", code.toString(), msg)
                }
            })

            // Emits true at once and does not wait for the login to finish.
            return Observable.just(true)
        }

        return handlePacket(act, data)
    }

    /**
     * @Description 处理链接中携带的path信息
     */
    private fun handlePacket(act: Activity,data: String):Observable<Boolean>{
        //#区别文本和链接  没有http，或者不是一个路由跳转链接
        if (!data.isWebUrl() && !data.isRouterUrl()) {
            // Plain text is shown in a one-button dialog and is never routed.
            return showUserTextDialog(act, data)
        }

        val packet = ZPRouterPacket.build(data)

        // A non-empty result means the packet leads to a web page, which has to pass the block
        // check before routing.
        val finalUrl = packet.checkAndGetWebUrl()
        if (!finalUrl.isNullOrEmpty()) {
            if (checkIsBlockUrl(finalUrl)) {
                // The dialog's single emission decides whether routing runs; both branches end
                // with true.
                return showUserDialog(act, finalUrl).flatMap {
                    if (it) {
                        //# 用户允许继续执行跳转
                        ZPRouter.router(packet, RouterSourceHelper.of(act))
                            .map { true }
                            .onErrorReturn { true }
                    } else {
                        //# 用户取消，不执行跳转
                        Observable.just(true)
                    }
                }
            } else {
                //# 不需要拦截需要继续执行
                return ZPRouter.router(packet, RouterSourceHelper.of(act))
                    .map { true }
                    .onErrorReturn { true }
            }
        } else {
            // Packets with no web URL are routed with no check.
            return ZPRouter.router(packet, RouterSourceHelper.of(act))
                .map { true }
                .onErrorReturn { true }
        }
    }

    /**
     * @Description 需要询问是否打开外链弹窗
     */
    private fun showUserDialog(act: Activity, webUrl:String): Observable<Boolean> {
        // The dialog is built only when a subscriber arrives. Each button emits one value and
        // completes, and because the dialog cannot be cancelled, one of the two buttons must end
        // the stream.
        return Observable.create<Boolean> { emitter ->
            IMAlert.Builder(act)
                .setTitle("即将前往外部页面，页面地址是：\n${webUrl}\n外部页面可能有安全隐患，您是否要继续访问？")
                .setPositiveButton("打开") { _, _ ->
                    emitter.onNext(true)
                    emitter.onComplete()
                }
                .setNegativeButton("取消") { _, _ ->
                    emitter.onNext(false)
                    emitter.onComplete()
                }
                .create().apply {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    show()
                }
        }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * @Description 显示一个纯文本提示告知用户
     */
    private fun showUserTextDialog(act: Activity, text: String): Observable<Boolean> {
        // Same pattern as showUserDialog, but with only one button, so it always emits true.
        return Observable.create<Boolean> { emitter ->
            IMAlert.Builder(act)
                .setTitle(text)
                .setPositiveButton("关闭页面") { _, _ ->
                    emitter.onNext(true)
                    emitter.onComplete()
                }
                .create().apply {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    show()
                }
        }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * @Description 该域名是否需要拦截
     */
    private fun checkIsBlockUrl(webUrl: String): Boolean {
        // The config is read again from storage on every check, so a new setCfg takes effect on
        // the next scan.
        val pair = fetchCfg()
        val isBlockNeed = pair.first
        if(!isBlockNeed){
            //#不阻塞外链跳转
            return false
        }

        val whiteList = pair.second

        // A URL that fails isWebUrl skips the whitelist and is blocked while blocking is on.
        if (webUrl.isWebUrl()) {
            try {
                val uri = Uri.parse(webUrl)
                whiteList.forEach {
                    val host = uri.host
                    if (host != null && isHostInDomain(host, it)) {
                        Logger.d(TAG, "isWhite-->$webUrl")
                        // forEach is inline, so this return exits checkIsBlockUrl with "not
                        // blocked" at the first matching domain.
                        return false
                    }
                }
            } catch (e: Exception) {
                // A parse failure falls through and counts as blocked.
                e.printStackTrace()
            }
        }

        return true
    }

    private fun isHostInDomain(host: String, domain: String): Boolean {
        // A domain with a leading dot matches subdomains only: ".a.example" matches "m.a.example"
        // but not "a.example".
        if (domain.startsWith(".")) {
            return host.endsWith(domain, ignoreCase = true)
        }
        // Otherwise the match is exact or on a dot boundary: "a.example" matches "a.example" and
        // "m.a.example", but not "evila.example".
        return host.equals(domain, ignoreCase = true) || host.endsWith(".$domain", ignoreCase = true)
    }

}
