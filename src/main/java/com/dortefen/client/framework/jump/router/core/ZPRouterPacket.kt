package com.dortefen.client.framework.jump.router.core

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.dortefen.client.framework.docker.Docker
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType
import io.reactivex.disposables.Disposable
import java.lang.ref.SoftReference
import java.net.URLDecoder
import java.util.Locale
import org.json.JSONObject

/**
 * desc   : ZPRouterPacket包装类,统一ZPRouter跳转协议
 */
class ZPRouterPacket private  constructor(val uri: Uri,val isEmpty:Boolean = false) :IRouterPacket {

    /**
     * Each factory turns its input into a Uri and hands it to the private constructor; null or
     * empty input gives the packet flagged isEmpty, whose uri is defSchemeAndHost.
     */
    companion object {
        /**
         * Query key that carries the JSON payload: init keeps its value apart from the common
         * parameters, and toUri writes it as the first query parameter.
         */
        const val schemeDataKey = "data"
        const val schemeHttp = "http"
        const val schemeHttps = "https"
        const val commonScheme = "zpb"           //跳转协议
        const val commonHost = "client"
        const val defScheme = "bangjob"           //跳转协议
        const val defHost = "zcmclient"
        /**
         * Read and written only through commonTrace, so the trace travels as a common query
         * parameter.
         */
        private const val cParamKeyTrace = "trace"  //通用参数-跳转携带TRACE
        //通用参数-是否使用路由优先模式
        const val cParamKeyHighPriority = "highPriority"

        const val cParamKeyIsFinish = "isFinish"

        @JvmStatic
        fun empty():ZPRouterPacket{
            val defUri: Uri = Uri.parse(defSchemeAndHost)
            return ZPRouterPacket(defUri,true)
        }

        @JvmStatic
        fun build(pathOrUri: String?): ZPRouterPacket {
            // Only null or "" reach empty(); a string of spaces passes this check, trims to "",
            // and becomes a default packet whose isEmpty is false.
            if (TextUtils.isEmpty(pathOrUri)) {
                return empty();
            }
            val trimmed = pathOrUri!!.trim()
            if (trimmed.contains("://")){
                return  build(Uri.parse(trimmed))
            }
            return build(Uri.parse("$defSchemeAndHost${trimmed}"))
        }

        @JvmStatic
        fun build(uri: Uri?): ZPRouterPacket {
            if (uri == null) {
                return empty();
            }
            return ZPRouterPacket(uri)
        }

        @JvmStatic
        fun buildByPath(path: String?, kvs: Collection<Pair<String, Any?>>?, isComm: Boolean = false): ZPRouterPacket {
            // Both prefixes end in "/", so path is appended without a leading slash; a null path
            // leaves only scheme and host.
            val uri = Uri.parse((if (isComm) commonSchemeAndHost else defSchemeAndHost) + (path ?: ""))
            // The uri is non-null here, so the packet is never the empty one.
            val packet = build(uri)
            if (kvs != null && kvs.isNotEmpty()) {
                // Null pairs are skipped. Pairs go into the data JSON, not the query, and a later
                // pair with the same key overwrites an earlier one.
                kvs.filterNotNull()
                    .forEach { pair -> packet.addDataParam(pair.first, pair.second) }
            }
            return packet
        }

        /**
         * The overloads below exist for callers that cannot use default arguments; all use the
         * default scheme and host.
         */
        @JvmStatic
        fun buildByPath(): ZPRouterPacket {
            return buildByPath(null, null, false)
        }

        @JvmStatic
        fun buildByPath(path: String?): ZPRouterPacket {
            return buildByPath(path, null, false)
        }

        @JvmStatic
        fun buildByPath(path: String?, kvs: Collection<Pair<String, Any?>>?): ZPRouterPacket {
            return buildByPath(path, kvs, false)
        }

        /**
         * desc   : 获取协议头 zpb://client/和bangjob://zcmclient/
         */
        val commonSchemeAndHost
        get()= "$commonScheme://$commonHost/"

        val defSchemeAndHost
        get() ="$defScheme://$defHost/"

    }

    /**
     * Parsed payload, null until setDataJSON or dataJSONNoNull fills it.
     */
    private var _dataJSON: JSONObject? = null

    //sourceContext
    private var _routerSource: SoftReference<IRouterSource>? = null
    //路由类型
    private var _sourceType: RouterSourceType? = null

    /**
     * desc   : 获取sourceContext
     */
    var routerSource: IRouterSource?
        get() = _routerSource?.get()
        set(value) { _routerSource = SoftReference(value)}

    /**
     * desc   : 获取SourceType
     */
    var sourceType: RouterSourceType
        get() = _sourceType ?: RouterSourceType.SCHEME
        set(value) { _sourceType = value}

    /**
     * desc   : 获取原始JUMP uri（只读）
     */
    val sourceUri: Uri = uri.buildUpon().build()

    /**
     * toUri rebuilds from these three fields rather than from uri, so changing them changes the
     * target of the built link.
     */
    var scheme: String? = null

    var host: String? = null

    var path: String? = null

    /**
     * desc   : 获取携带的公共数据
     */
    private val commonParams = HashMap<String, Any?>()

    /**
     * Raw "data" query value, parsed only when dataJSONNoNull is first read.
     */
    private var dataString: String? = null
    /**
     * desc   : 初始化数据
     */
    init {

        // If parsing throws, the trace is printed and the fields keep whatever was set before the
        // failure.
        try {
            //跳转的scheme
            scheme = uri.scheme
            host = uri.host
            // Only the first slash is removed: "/a/b" becomes "a/b".
            path = uri.path?.substringAfter("/")

            //解析common参数
            val paramKeys = uri.queryParameterNames
            // Every other key is stored as a String; getQueryParameter returns the first decoded
            // value of a repeated key.
            if (paramKeys != null && paramKeys.isNotEmpty()) {
                for (key in paramKeys) {
                    if (schemeDataKey == key) {
                        //data串最特殊
                        dataString = uri.getQueryParameter(key)
                    } else {
                        commonParams[key] = uri.getQueryParameter(key)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * desc   : 获取host+path
     */
    fun hostAndPath(): String {
        // For a packet built from "bjob:openWebPage" this gives "zcmclient/bjob:openWebPage".
        return "$host/$path"
    }

    /**
     * Falls back in order: the source's context, then ZPRouter.pageContext, then the application.
     */
    val context: Context get() =
        routerSource?.sourceContext()
            ?: ZPRouter.pageContext
            ?: Docker.getApplication()


    /**
     * desc   : 尝试返回Activity上下文
     */
    fun tryGetActContext():Context{
        // Returns an Activity only if the source or the page context is one; otherwise it falls
        // back to context, which may not be an Activity.
        val context = routerSource?.sourceContext()
        if (context is Activity){
            return context
        }

        val topContext = ZPRouter.pageContext
        if (topContext is Activity){
            return topContext
        }

        return this.context
    }


    /**
     * desc   : 通用参数
     */
    fun commonParamOptBool(key: String?, def: Boolean? = null): Boolean? {
        // A missing key or null value gives def. A String is true only for "true" in any case or
        // exactly "1", and every other string gives false, not def; an Int is true only when it is
        // 1; other types give def.
        val originVal = commonParams[key] ?: return def
        if (originVal is Boolean) {
            return originVal
        }
        if (originVal is String) {
            val valLower = originVal.lowercase(Locale.ROOT)
            return "true" == valLower || "1" == originVal
        }
        if (originVal is Int) {
            return 1 == originVal
        }
        return def
    }

    fun commonParamOptString(key: String?, def: String? = null): String? {
        // Any non-null value is turned into text, so a stored Int 5 gives "5".
        val originVal = commonParams[key] ?: return def
        return originVal.toString()
    }

    /**
     * A stored JSONObject is returned as it is; anything else is parsed from its string form.
     */
    fun commonParamOptJson(key: String?, def: JSONObject? = null): JSONObject? {
        val originVal = commonParams[key] ?: return def
        if (originVal is JSONObject) {
            return originVal
        }
        var jsonObj: JSONObject? = null
        return try {
            jsonObj = JSONObject(originVal.toString())
            jsonObj
        } catch (e: Exception) {
            jsonObj
        }
    }

    /**
     * Strings are parsed as whole numbers: "12" gives 12, while "12.5" throws and gives def.
     */
    fun commonParamOptInt(key: String?, def: Int? = null): Int? {
        val originVal = commonParams[key] ?: return def
        if (originVal is Int) {
            return originVal
        }
        return try {
            originVal.toString().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            def
        }
    }

    /**
     * An empty or null key leaves the map as it is; otherwise the removed value, or null, is
     * returned.
     */
    fun commonParamRemoveIfExists(key: String?): Any? {
        if (TextUtils.isEmpty(key)) {
            return null
        }
        return commonParams.remove(key)
    }

    /**
     * An empty key is ignored; a repeated key replaces the earlier value.
     */
    fun addCommonParam(key: String?, value: Any?): ZPRouterPacket {
        if (TextUtils.isEmpty(key)) {
            return this
        }
        commonParams[key!!] = value
        return this
    }

    var commonTrace: String?
        get() = commonParamOptString(cParamKeyTrace)
        set(trace) {
            addCommonParam(cParamKeyTrace, trace)
        }

    /**
     * Like commonTrace, this and ocpc read and write one fixed common query key, "rf" and
     * "ocpcParam".
     */
    var reportFrom: String?
        get() = commonParamOptString("rf")
        set(rfVal) {
            addCommonParam("rf", rfVal)
        }

    var ocpc: String?
        get() = commonParamOptString("ocpcParam")
        set(ocpcVal) {
            addCommonParam("ocpcParam", ocpcVal)
        }

    /**
     * desc   : data参数（如不存在不会new，需要显式new）
     */
    fun trySetDataJSON(dataJsonStr: String?): ZPRouterPacket {
        if (TextUtils.isEmpty(dataJsonStr)) {
            return this
        }
        // Text that is not a JSON object is wrapped, so "abc" becomes {"data":"abc"}.
        val jsonObj: JSONObject? = try {
            JSONObject(dataJsonStr!!)
        } catch (e: Exception) {
            e.printStackTrace()
            val newData = JSONObject()
            newData.put(schemeDataKey, dataJsonStr)
            newData
        }
        return setDataJSON(jsonObj)
    }

    var dataJSON: JSONObject?
        get() = _dataJSON
        /**
         * Renamed on the JVM because setDataJSON below has the same parameter list, and the two
         * would otherwise clash.
         */
        @JvmName("assignDataJSON")
        set(value) {
            setDataJSON(value)
        }

    fun setDataJSON(data: JSONObject?): ZPRouterPacket {
        // Both are kept in step; passing null clears both, so the next dataJSONNoNull read returns
        // a fresh empty object.
        _dataJSON = data
        dataString = data?.toString()
        return this
    }

    val dataJSONNoNull: JSONObject
        get() {
            // Parsed once and cached. An unparseable data string becomes an empty object, so toUri
            // then writes "{}" in place of the original text.
            if (_dataJSON == null) {
                _dataJSON = if (TextUtils.isEmpty(dataString)) {
                    JSONObject()
                } else {
                    try {
                        JSONObject(dataString!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        JSONObject()
                    }
                }
            }
            return _dataJSON!!
        }

    fun dataOptString(key: String?, fallback: String = ""): String {
        // Missing keys give fallback, so with the default a missing "url" gives "".
        return dataJSONNoNull.optString(key, fallback)
    }

    fun dataOptInt(key: String?, fallback: Int = 0): Int {
        // Numbers are truncated: 3.9 gives 3, and so does the string "3.9"; empty or non-numeric
        // strings and other types give fallback.
        val originVal = dataJSONNoNull.opt(key) ?: return fallback
        if (originVal is Int){
           return originVal
        }
        if (originVal is Number){
            return originVal.toInt()
        }
        if (originVal is String){
            if (TextUtils.isEmpty(originVal)) {
                return fallback
            }
            return try {
                originVal.toDouble().toInt()
            }catch (e:NumberFormatException){
                fallback
            }
        }
        return fallback
    }

    fun dataOptJsonObj(key: String?, fallback: JSONObject? = null): JSONObject? {
        // A string value such as "{\"a\":1}" is parsed into an object; if parsing fails, fallback
        // is returned.
        val originVal = dataJSONNoNull.opt(key) ?: return fallback

        if (originVal is JSONObject){
            return originVal
        }
        try {
            return JSONObject(originVal.toString())
        }catch (e:Exception){
            e.printStackTrace()
        }
        return fallback
    }

    fun addDataParam(key: String?, value: Any?): ZPRouterPacket {
        if (TextUtils.isEmpty(key)) {
            return this
        }
        // Goes through dataJSONNoNull, so any data string from the uri is parsed before the new
        // key is added.
        dataJSONNoNull.put(key!!, value)
        return this
    }

    fun mergeDataParams(dataJson: JSONObject?): ZPRouterPacket {
        if (dataJson == null) {
            return this
        }
        try {
            // Keys already present are overwritten; if an exception stops the loop, the keys
            // merged before it stay.
            val keys = dataJson.keys()
            for (key in keys) {
                addDataParam(key, dataJson[key])
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * 追加data参数
     */
    fun addParams(key: String?, value: Any?): ZPRouterPacket {
        // Same as addDataParam.
        return addDataParam(key,value)
    }

    /**
     * desc   : 从当前router对象创建Uri对象，如果是http（https）协议直接返回
     */
    override fun toUri(): Uri {
        // A web uri is returned as it was parsed, so data and common-parameter changes are not
        // written into it.
        if (isWebScheme()) {
            return uri
        }
        val uriBld = uri.buildUpon()
        uriBld.scheme(scheme ?: defScheme)
        uriBld.authority(host ?: defHost).path("/$path")
        uriBld.clearQuery()
        uriBld.appendQueryParameter(schemeDataKey, dataJSONNoNull.toString())
        for ((key, value) in commonParams) {
            uriBld.appendQueryParameter(key, value?.toString())
        }
        return uriBld.build()
    }

    /**
     * desc   : 获取路由完整路径
     */
    override fun toFullPath(): String {
        return toUri().toString()
    }

    override fun toString(): String {
        // The URL is decoded for reading, so the result may not parse back into the same Uri.
        return URLDecoder.decode(toFullPath(), "UTF-8")
    }


    /**
     * desc   : 获取没有参数从 host，获取URL
     */
    fun pathUntilEnd(needDecode: Boolean = true): String {
        val fullPath = if (needDecode) {
            toString()
        } else {
            toFullPath()
        }
        return fullPath.substringAfter("${scheme ?: defScheme}://${host ?: defHost}/")
    }

    /**
     * 拷贝一个新的Packet
     */
    fun copy(): ZPRouterPacket{
        // The copy goes through toUri, so common values come back as strings; sourceType is not
        // copied, and isEmpty is false.
        val newPacket = ZPRouterPacket(toUri())
        newPacket.routerSource = routerSource
        return newPacket
    }


    fun navigation(routerSource: IRouterSource?, source: RouterSourceType?): Disposable {
        // Set before ZPRouter.navigation gets the packet; a null source type falls back to SCHEME.
        _sourceType = source ?: RouterSourceType.SCHEME
        return ZPRouter.navigation(routerSource, this)
    }

    fun navigation(): Disposable{
        return navigation(null)
    }

    fun navigation(source: IRouterSource?): Disposable{
        return navigation(source, null)
    }

    @Deprecated(message = "This method has been replaced by `navigation`",
        replaceWith = ReplaceWith(expression = "this.navigation(...)")
    )
    fun jump(context: Context?): Disposable {
        return navigation(RouterSourceHelper.of(context))
    }

    @Deprecated(message = "This method has been replaced by `navigation`",
        replaceWith = ReplaceWith(expression = "this.navigation(...)")
    )
    fun jump(context: Context?, source: RouterSourceType?): Disposable {
        return navigation(RouterSourceHelper.of(context),source)
    }

}

/**
 * Exact lowercase string comparison on the packet's current scheme.
 */
fun ZPRouterPacket.isWebScheme(): Boolean = scheme == "https" || scheme == "http"

/**
 * Matches packets made with commonScheme and commonHost, such as those from buildByPath with
 * isComm true.
 */
fun ZPRouterPacket.isCommon(): Boolean = scheme == "zpb" && host == "client"

fun String?.isWebUrl(): Boolean {
    // Only the prefix is checked; the rest of the string is not validated.
    return !isNullOrEmpty() && (startsWith("https://") || startsWith("http://"))
}

fun String?.isRouterUrl(): Boolean {
    return !isNullOrEmpty()
            && (startsWith(ZPRouterPacket.defSchemeAndHost)
            || startsWith(ZPRouterPacket.commonSchemeAndHost))
}

fun Uri.isWebScheme(): Boolean = scheme == "https" || scheme == "http"

fun ZPRouterPacket.checkAndGetWebUrl(): String? {
    // Web packets return their full URL; these router paths return the "url" data value, or "" if
    // it is absent; every other packet returns null.
    if (isWebScheme()) return this.toFullPath()
    if(path=="bjob:openWebPage" ||
        path =="bjob:newStaticWebPage"||
        path =="bjob:webview_dialog"||
        path =="openWebPage"){
        return this.dataOptString("url")
    }
    return null
}

fun String.router(data: JSONObject? = null): ZPRouterPacket {
    // When data is given, it replaces any payload parsed from the string's query.
    return ZPRouterPacket.build(this).apply {
        if (data != null) {
            this.dataJSON = data
        }
    }
}


/**
 * toSet keeps insertion order and drops identical pairs; for two pairs with the same key, the
 * later one wins in the data JSON.
 */
fun String.routerCommonByPath(vararg kvs: Pair<String, Any>): ZPRouterPacket {
    return ZPRouterPacket.buildByPath(this, kvs.toSet(), true)
}

fun String.routerByPath(vararg kvs: Pair<String, Any>): ZPRouterPacket {
    return ZPRouterPacket.buildByPath(this, kvs.toSet(), false)
}
