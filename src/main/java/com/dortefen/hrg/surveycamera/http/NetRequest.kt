package com.dortefen.hrg.surveycamera.http

import com.dortefen.hrg.surveycamera.SurveyCamSDK
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * SDK 的网络入口：接口请求交给宿主设置的 INetworkDelegate，文件上传等直连请求用共享的 OkHttpClient
 */
object NetRequest {

    private var networkDelegate: INetworkDelegate? = null

    private val httpClient: OkHttpClient by lazy { OkHttpClient() }

    @JvmStatic
    fun setNetworkDelegate(delegate: INetworkDelegate?) {
        networkDelegate = delegate
    }

    @JvmStatic
    fun getClient(): OkHttpClient = httpClient

    /**
     * 加上宿主提供的公共请求头
     */
    @JvmStatic
    fun addHeaders(builder: Request.Builder) {
        val headers = SurveyCamSDK.getAppHeadersLoader()?.onLoadHeaders() ?: return
        for ((key, value) in headers) {
            if (value != null) {
                builder.header(key, value)
            }
        }
    }

    @JvmStatic
    fun <T> exec(url: String, params: Map<String, String>?, cmd: String, dataClazz: Class<T>): Observable<T> {
        val delegate = networkDelegate ?: return Observable.error(NetErr("network delegate not set"))
        return delegate.post(url, params?.toMutableMap() ?: mutableMapOf(), cmd, dataClazz)
    }
}
