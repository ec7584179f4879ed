/*
 * Funnels screen-anomaly reports into the monitor SDK with normalized fields. markError is the
 * shared sink: it ignores a null monitor, copies the params and replaces blank info with a fixed
 * unknown text before marking. markDataParserError and markServerDataError only choose the anomaly
 * type. markUrlRequestError maps a request Throwable to an anomaly type, code and info, then hands
 * a fixed four-key param map to markError. onErrMark bypasses markError and marks through the
 * SDK's top monitor.
 */
package com.dortefen.bangjob.job.helper

import android.util.MalformedJsonException
import com.google.gson.JsonParseException
import com.dortefen.bangjob.AppLike
import com.dortefen.client.core.utils.NetworkDetection
import com.dortefen.hrg.sam.ScreenAnomalyMonitor
import com.dortefen.hrg.sam.ScreenAnomalyMonitorSDK
import com.dortefen.hrg.sam.ScreenAnomalyType
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction
import com.dortefen.hrg.zrequest.exception.ServerApiException
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 *  对ScreenAnomalyMonitorSDK进行简单的封装
 */
object SAMonitorHelper { //图谱异常详情key

    private const val KEY_TOP_REQUEST = "android_top_request"

    /**
     * 异常类型
     */
    private const val ERROR_CODE_HTTP_CODE = -500 //http请求异常code
    private const val ERROR_CODE_NO_NETWORK = -501 //无网络code
    private const val ERROR_CODE_JSON = -600 //json解析错误
    private const val ERROR_CODE_TIME_OUT = -504 //请求超时
    private const val ERROR_CODE_DEFAULT = -400 //默认异常
    const val ERROR_CODE_GPS = -401 //gps获取错误

    /**
     * 异常类型info
     */
    private const val INFO_JSON_FAIL = "JsonFail" //json解析错误
    private const val INFO_SERVER_FAIL = "ServerFail" //服务器异常
    private const val ERROR_INFO_UNKNOW = "Unknow" //未知异常
    const val ERROR_INFO_GPS = "位置获取失败"
    const val ERROR_INFO_EMPTY_TAG = "response.recSigns.signList标签空" //标签为空的异常

    /**
     * 异常类型信息中的参数key
     */
    private const val KEY_CODE = "code"
    private const val KEY_HTTP_CODE = "http_code"
    private const val KEY_THROWABLE_INFO = "throwable_info"
    private const val KEY_RESULT_JSON = "result_json"


    /**
     * 板块渲染失败打点
     *
     * @param url 接口名
     */
    @JvmStatic
    fun onErrMark(url: String?) {
        // Supplies a fixed render-failure text as errInfo and defers to the two-argument overload.
        onErrMark(url, "页面渲染异常")
    }

    /**
     * 板块渲染失败打点
     *
     * @param url 接口名
     */
    @JvmStatic
    fun onErrMark(url: String?, errInfo: String?) {
        try {
            // Uses the SDK's top monitor instead of a passed-in one; an exception thrown while
            // marking is caught and printed instead of reaching the caller.
            ScreenAnomalyMonitorSDK.getTopMonitor()?.monitorAction?.mark(ScreenAnomalyType.DataParser, url, errInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 通用的异常打点逻辑
     *
     * @param anomalyType          异常类型
     * @param screenAnomalyMonitor 监视实例
     * @param url     接口名称
     * @param errorInfo 异常中的简略信息
     * @param params    异常信息中的详细信息
     */
    @JvmStatic
    fun markError(anomalyType: ScreenAnomalyType, screenAnomalyMonitor: IScreenAnomalyAction?, url: String?,
                          errorInfo: String?, params: Map<String, Any?>?) {
        screenAnomalyMonitor ?: return
        // Caller params are copied into a new HashMap, so the monitor receives its own map; a null
        // params yields an empty one.
        val infoParams = HashMap<String, Any?>()
        if (params != null) {
            infoParams.putAll(params)
        }
        // Null, empty or whitespace-only info becomes ERROR_INFO_UNKNOW; for example, "  " is
        // reported as "Unknow".
        val info = if (errorInfo == null || errorInfo.isBlank()) {
            ERROR_INFO_UNKNOW
        } else {
            errorInfo
        }
        screenAnomalyMonitor.mark(anomalyType, url, info, infoParams)
    }

    /**
     * 数据解析异常
     *
     * @param screenAnomalyMonitor 监视
     * @param url    网络请求的接口
     */
    @JvmStatic
    @JvmOverloads
    fun markDataParserError(screenAnomalyMonitor: ScreenAnomalyMonitor?, url: String?, errorInfo: String? = null, params: Map<String, Any?>? = null) {
        // Through the generated overloads, Java callers can pass only the monitor and url;
        // errorInfo is then null and is reported as "Unknow".
        markError(ScreenAnomalyType.DataParser, screenAnomalyMonitor, url, errorInfo, params)
    }

    /**
     * 服务器返回错误的异常
     *
     * @param screenAnomalyMonitor 监视
     * @param url    网络请求的接口
     */
    @JvmStatic
    fun markServerDataError(screenAnomalyMonitor: ScreenAnomalyMonitor?, url: String?, errorInfo: String?,
                                    params: Map<String, Any?>?) {
        markError(ScreenAnomalyType.ServerError, screenAnomalyMonitor, url, errorInfo, params)
    }

    /**
     * 接口回调error的时候调用打点，会通过realThrowable 判断异常类型
     *
     * @param screenAnomalyMonitor 监视实例
     * @param realThrowable        异常信息
     * @param url 接口名称
     */
    @JvmStatic
    fun markUrlRequestError(screenAnomalyMonitor: IScreenAnomalyAction?, realThrowable: Throwable?, url: String?) {
        screenAnomalyMonitor ?: return
        realThrowable ?: return
        // These defaults describe a JSON failure, and the branches below override them in order,
        // so the first match wins. A SocketTimeoutException, which is also an IOException, is
        // handled by the timeout branch before the HTTP/IO branch.
        var anomalyType = ScreenAnomalyType.HttpError
        var errorCode = ERROR_CODE_JSON
        var infoStr = INFO_JSON_FAIL
        var errorMessage: String? = ""
        var httpCode: Int? = null
        if (realThrowable is SocketTimeoutException) {
            anomalyType = ScreenAnomalyType.HttpError
            errorCode = ERROR_CODE_TIME_OUT
            infoStr = "TimeOut"
        } else if (!NetworkDetection.isNetworkAvailable(AppLike.getInstance().application) &&
            realThrowable is UnknownHostException
        ) {
            // Only an UnknownHostException while the device reports no network counts as
            // NoNetWork; with the network up it falls through to the IO branch, since
            // UnknownHostException is an IOException.
            anomalyType = ScreenAnomalyType.NoNetWork
            errorCode = ERROR_CODE_NO_NETWORK
            infoStr = "NoNetWork"
        } else if (realThrowable is JSONException ||
            realThrowable is JsonParseException ||
            realThrowable is MalformedJsonException ||
            realThrowable is com.google.gson.stream.MalformedJsonException
        ) {
            anomalyType = ScreenAnomalyType.DataParser
            errorCode = ERROR_CODE_JSON
            infoStr = INFO_JSON_FAIL
        } else if (realThrowable is HttpException && realThrowable.response()?.isSuccessful?.not() ?: true ||
            realThrowable is IOException) {
            // Reached by any IOException, or by an HttpException whose response is null or
            // unsuccessful. && binds tighter than ||, and "?: true" makes a null response count as
            // unsuccessful.
            anomalyType = ScreenAnomalyType.HttpError
            errorCode = ERROR_CODE_HTTP_CODE
            httpCode = if (realThrowable is HttpException) realThrowable.code() else null
            infoStr = "HttpFail"
            // the error body can only be consumed once
            val errorBody = if (realThrowable is HttpException) realThrowable.response()?.errorBody()?.string() else null
            // The raw error body is preferred. When it is empty or absent, the Response's toString
            // is used, and a plain IOException leaves errorMessage null.
            errorMessage = if (realThrowable is HttpException &&
                !errorBody.isNullOrEmpty()
            ) {
                errorBody
            } else if (realThrowable is HttpException) {
                realThrowable.response()?.toString()
            } else null
        } else if (realThrowable is ServerApiException) {
            // An Int.MIN_VALUE code keeps the default JSON code and info and only switches the
            // type to DataParser. Any other code is reported as ServerError with that code and the
            // exception message, or "ServerFail" when the message is null.
            if (realThrowable.code == Int.MIN_VALUE) {
                //这种情况也是json解析错误
                anomalyType = ScreenAnomalyType.DataParser
            } else {
                anomalyType = ScreenAnomalyType.ServerError
                errorCode = realThrowable.code
                infoStr = realThrowable.message ?: INFO_SERVER_FAIL
            }
        } else if (realThrowable is NullPointerException) {
            //崩溃了
            anomalyType = ScreenAnomalyType.DataParser
        } else {
            // Anything unmatched, including Errors, is reported as Other with code -400.
            anomalyType = ScreenAnomalyType.Other
            infoStr = "Other"
            errorCode = ERROR_CODE_DEFAULT
        }
        // The code goes in as a string while http_code stays an Int, falling back to -400 when no
        // HTTP status was read, and double quotes are stripped from the throwable text. For
        // example, a 404 HttpException gives code "-500" and http_code 404.
        markError(anomalyType, screenAnomalyMonitor, url, infoStr, hashMapOf(
                KEY_CODE to errorCode.toString(),
                KEY_HTTP_CODE to if (httpCode != null) httpCode else ERROR_CODE_DEFAULT,
                KEY_THROWABLE_INFO to realThrowable.toString().replace("\"", ""),
                KEY_RESULT_JSON to errorMessage
        ))

    }


}
