/*
 * Routes a navigation request, given as a packet or a URL/path plus optional JSON data, through a
 * chain of registered interceptors and reports the outcome as a ZPRouterResult. The router method
 * tags the packet with its source, notifies global listeners that routing has begun, then builds a
 * RouterCall chain over the interceptors sorted by priority; each interceptor either produces a
 * result or calls onNext on the chain to pass control to the next one. Global listeners see every
 * success and failure through doOnNext/doOnError, and the navigation overloads subscribe and turn
 * errors into FAILURE results. Interceptors, path handlers and listeners live in shared registries
 * on this singleton.
 */
package com.dortefen.client.framework.jump.router.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.dortefen.client.framework.jump.router.exceptions.ZPNotFoundRouterHandlerEx
import com.dortefen.client.framework.jump.router.exceptions.ZPRouterException
import com.dortefen.client.framework.jump.router.exceptions.ZPRouterInnerEx
import com.dortefen.client.framework.jump.router.exceptions.ZPUnSupportRouterPacketEx
import com.dortefen.client.framework.jump.router.interceptors.ZPDefPathInterceptor
import com.dortefen.client.framework.jump.router.interceptors.ZPPacketCheckInterceptor
import com.dortefen.client.framework.jump.router.navcallback.CommonParamsHandlerNCB
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType
import com.dortefen.hrg.utils.log.Logger
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import java.lang.ref.SoftReference

/**
 * 路由工具类
 *
 */
object ZPRouter {
    const val TAG = "ZPRouter"
    var isDebug = false
    /**
     * Kept in registration order; router sorts a copy by priority on each call, so registering
     * later still takes effect for later routes.
     */
    private val interceptors = arrayListOf<IRouterInterceptor>()
    /**
     * Each value is either an IPathRouterHandler instance or a Class of one;
     * getPathHandlerInstance handles both shapes.
     */
    private val pathHandlerMap = hashMapOf<String, Any>()
    @JvmStatic
    var application: Application? = null
    /**
     * Order of this list is the notification order for begin and result callbacks.
     */
    private val globalNavigationListeners = arrayListOf<INavigationResultCallBack>()

    /**
     * A SoftReference lets the Activity be reclaimed under memory pressure, so topActivity can
     * turn null without anyone setting it.
     */
    private var _topContext: SoftReference<Activity>? = null
    /**
     * The setter ignores null, so assigning null keeps the previously stored Activity.
     */
    @JvmStatic
    var topActivity: Activity?
        get() = _topContext?.get()
        set(value) {
            if (value != null) {
                _topContext = SoftReference(value)
            }
        }

    /**
     * Prefers the tracked Activity only while it is neither finishing nor destroyed; otherwise
     * falls back to the application context, and is null if application was never set.
     */
    @JvmStatic
    val pageContext: Context?
        get() {
            val activity = topActivity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                return activity
            }
            return application?.applicationContext
        }

    /**
     * Runs on first access to ZPRouter, so these defaults are registered before any
     * caller-registered interceptor or listener.
     */
    init {
        //注册包检查拦截器
        registerInterceptor(ZPPacketCheckInterceptor())
        //注册无域名path拦截器
        registerInterceptor(ZPDefPathInterceptor())
        //注册全局 路由返回回调
        addGlobalNavigationListener(CommonParamsHandlerNCB())
    }

    @JvmStatic
    fun addGlobalNavigationListener(listener: INavigationResultCallBack?) {
        if (listener == null) {
            return
        }
        // Removing first keeps each listener at most once and moves a re-added listener to the end
        // of the notification order.
        removeGlobalNavigationListener(listener)
        globalNavigationListeners.add(listener)
    }

    @JvmStatic
    fun removeGlobalNavigationListener(listener: INavigationResultCallBack?) {
        if (listener == null) {
            return
        }
        // An explicit iterator is used so matching entries can be removed during the walk; every
        // entry equal to listener is removed, not just the first.
        globalNavigationListeners.iterator().apply {
            while (this.hasNext()) {
                val item = this.next()
                if (item == listener) {
                    this.remove()
                }
            }
        }
    }

    /**
     * 注册业务拦截器
     */
    @JvmStatic
    fun registerInterceptor(interceptor: IRouterInterceptor?) {
        if (interceptor == null) {
            return
        }
        // Uniqueness is by name only: a second interceptor with the same name is rejected and the
        // first one stays.
        val preExist = interceptors.find {
            it.name == interceptor.name
        }
        if (preExist != null) {
            Logger.e(TAG, "registerInterceptor already exists!!! ->${interceptor.name}")
            return
        }
        Logger.dn(TAG, "registerInterceptor ->${interceptor.name}")
        interceptors.add(interceptor)
    }

    /**
     * 注册Path自定义处理类 如果已经IPathRouterHandler注册则忽略
     * @param path path
     * @param handlerClazz 路由处理类
     */
    @JvmStatic
    fun registerPathHandler(path: String?, handlerClazz: Class<out IPathRouterHandler>?) {
        if (TextUtils.isEmpty(path) || handlerClazz == null) {
            return
        }
        // First registration for a path wins; this check is shared with the instance overload, so
        // a class and an instance cannot both be registered for one path.
        if (pathHandlerMap.containsKey(path)) {
            Logger.e(TAG, "already exists pathHandler-->$path")
            return
        }
        Logger.dn(TAG, "registerPathHandlerClazz $path->${handlerClazz.name}")
        // The class is stored rather than instantiated, so construction is deferred until
        // getPathHandlerInstance is called.
        pathHandlerMap[path!!] = handlerClazz
    }


    /**
     * 注册Path自定义处理类 如果已经IPathRouterHandler注册则忽略
     * @param path path
     * @param pathHandler 路由处理类
     */
    @JvmStatic
    fun registerPathHandler(path: String?, pathHandler: IPathRouterHandler?) {
        if (TextUtils.isEmpty(path) || pathHandler == null) {
            return
        }
        if (pathHandlerMap.containsKey(path)) {
            Logger.e(TAG, "already exists pathHandler-->$path")
            return
        }
        Logger.dn(TAG, "registerPathHandler $path --> ${pathHandler.javaClass.name}")
        pathHandlerMap[path!!] = pathHandler
    }

    /**
     * 根据路径获取处理类
     * @param path 路径
     */
    @JvmStatic
    fun getPathHandlerInstance(path: String?): IPathRouterHandler? {
        if (TextUtils.isEmpty(path)) {
            return null
        }
        // An unknown path yields null rather than an error.
        val handler = pathHandlerMap[path] ?: return null
        if (handler is IPathRouterHandler) {
            return handler
        }
        // A stored Class is instantiated on every lookup, so each call returns a fresh handler; it
        // needs a usable no-arg constructor, and if construction fails the error is printed and
        // null is returned.
        if (handler is Class<*>) {
            if (IPathRouterHandler::class.java.isAssignableFrom(handler)) {
                // 如果是 IPathRouterHandler 的实现类，使用反射加载类
                return try {
                    val instance = handler.newInstance()
                    instance as IPathRouterHandler
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
        return null
    }


    /**区分来源,主动到页面获取[ZPRouterResult]
     * navigation = router + subscribe,在原有基础链路中添加
     *
     */
    @JvmStatic
    @JvmOverloads
    fun navigation(
        routerSource: IRouterSource?,
        packet: ZPRouterPacket?,
        resultCallback: ((zpRouterResult: ZPRouterResult) -> Unit)? = null,
    ): Disposable {
        // The callback runs for each result emitted; errors never reach the caller as exceptions
        // but become FAILURE results with error set.
        return router(packet, routerSource).subscribe(
            { zpRouterResult ->
                resultCallback?.invoke(zpRouterResult)
            },
            { throwable: Throwable ->
                val errorPacket: ZPRouterPacket = if (throwable is ZPRouterException) {
                    throwable.packet
                } else {
                    // For errors outside the ZPRouterException family the original packet is
                    // reported, and an empty packet if the caller passed none.
                    packet ?: ZPRouterPacket.empty()
                }
                resultCallback?.invoke(ZPRouterResult(Result.FAILURE, errorPacket).apply {
                    error = throwable
                })
            }
        )
    }

    /**
     * Each listener is isolated by its own try/catch, so one throwing listener neither stops later
     * listeners nor breaks the Observable.
     */
    internal fun callRouterResult(result: ZPRouterResult, packet: ZPRouterPacket) {
        globalNavigationListeners.forEach { back ->
            try {
                back.onRouterResult(result, packet)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only listeners that also implement INavigationCallBack receive the begin event; the rest get
     * only results.
     */
    private fun callRouterBegin(packet: ZPRouterPacket) {
        globalNavigationListeners.forEach { back ->
            if (back is INavigationCallBack) {
                try {
                    back.onRouterBegin(packet)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    /**路由获取[ZPRouterResult]
     *
     */
    @JvmStatic
    fun router(
        packet: ZPRouterPacket?,
        routerSource: IRouterSource?,
    ): Observable<ZPRouterResult> {
        // A null packet skips the begin notification and the interceptors entirely and produces an
        // error carrying an empty packet.
        if (packet == null) {
            return Observable.error(
                ZPUnSupportRouterPacketEx(
                    "packet is null!!!",
                    ZPRouterPacket.empty()
                )
            )
        } else {
            // Mutates the caller's packet, so the source is visible to every interceptor and
            // listener down the chain.
            packet.routerSource = routerSource

            // Runs as soon as router is called, before anyone subscribes, and so does the first
            // interceptor's intercept call made by onNext below.
            callRouterBegin(packet)
            // The chain starts at index -1 so the first onNext lands on index 0, the
            // highest-priority interceptor; sortedByDescending is stable, so equal priorities keep
            // registration order.
            return RouterCall(
                packet,
                interceptors.sortedByDescending { it.priority },
                -1
            ).onNext().doOnNext { zpRouterResult ->
                callRouterResult(zpRouterResult, zpRouterResult.packet)
            }.doOnError {
                val errorPacket: ZPRouterPacket = if (it is ZPRouterException) {
                    it.packet
                } else {
                    packet
                }
                callRouterResult(ZPRouterResult(Result.FAILURE, errorPacket).apply {
                    error = it
                }, errorPacket)
            }
        }
    }

    /**
     * Each instance is one position in the chain; advancing creates a new RouterCall instead of
     * changing index, so a chain object can be re-entered from its own position.
     */
    private class RouterCall(
        override var packet: ZPRouterPacket,
        private val interceptors: List<IRouterInterceptor>,
        private val index: Int,
    ) : IRouterInterceptorChain {

        /**
         * Carries the current packet forward, so if an interceptor replaces packet on its chain,
         * the next interceptor sees the replacement.
         */
        private fun copy(index: Int = this.index): RouterCall {
            return RouterCall(
                packet,
                interceptors,
                index
            )
        }

        /**
         * Example with three interceptors: index -1 runs interceptor 0, index 2 gives nextIndex 3,
         * which is past the end and yields ZPNotFoundRouterHandlerEx, meaning no interceptor
         * produced a result.
         */
        override fun onNext(): Observable<ZPRouterResult> {
            val nextIndex = index + 1
            if (nextIndex < 0) {
                Logger.e(TAG, "onNext nextIndex < 0 !!!")
                return Observable.error(ZPRouterInnerEx("nextIndex < 0", packet))
            } else if (nextIndex >= interceptors.size) {
                Logger.d(TAG, "onNext not found nextIndex=${nextIndex};;interceptors.size=${interceptors.size}")
                return Observable.error(ZPNotFoundRouterHandlerEx(packet))
            } else {
                try {
                    val foundInterceptor = interceptors[nextIndex]
                    val call = copy(nextIndex)
                    Logger.d(
                        TAG,
                        "onNext foundRun interceptor ${foundInterceptor.name}=>${call.packet}"
                    )
                    // The interceptor receives the advanced chain, so its own call to onNext moves
                    // on to nextIndex + 1.
                    return foundInterceptor.intercept(call)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Only exceptions thrown synchronously while building the interceptor's
                    // Observable are caught here; errors emitted later travel through the stream
                    // itself.
                    return Observable.error(ZPRouterInnerEx(e, packet))
                }
            }
        }
    }


    /**
     * 普通直接跳转
     * @param context 跳转的上下文
     * @param urlOrPath URL or Path
     * @param source 来源类型 默认scheme来源，非scheme跳转时需要手动标注
     */
    @Deprecated("This method has been replaced by `navigation`", ReplaceWith("ZPRouter.navigation(...)"))
    @JvmStatic
    @JvmOverloads
    fun jump(
        context: Context?,
        urlOrPath: String?,
        source: RouterSourceType = RouterSourceType.SCHEME,
    ): Disposable {
        // Delegates to the navigation overload, wrapping the context as a router source.
        return navigation(RouterSourceHelper.of(context), urlOrPath, source)
    }

    @JvmStatic
    @JvmOverloads
    fun navigation(
        routerSource: IRouterSource?,
        urlOrPath: String?,
        source: RouterSourceType = RouterSourceType.SCHEME,
    ): Disposable {
        // The source type is set after build, so it overrides whatever build put in the packet.
        val packet = ZPRouterPacket.build(urlOrPath).apply {
            sourceType = source
        }
        return navigation(routerSource, packet)
    }

    /**
     * 携带参数的直接跳转
     * @param context 跳转的上下文
     * @param urlOrPath URL or Path
     * @param jsonDataStr 参数数据
     * @param source 来源类型 默认scheme来源，非scheme跳转时需要手动标注
     */
    @Deprecated("This method has been replaced by `navigation`", ReplaceWith("ZPRouter.navigation(...)"))
    @JvmStatic
    @JvmOverloads
    fun jump(
        context: Context?,
        urlOrPath: String?,
        jsonDataStr: String?,
        source: RouterSourceType = RouterSourceType.SCHEME,
    ): Disposable {
        return navigation(RouterSourceHelper.of(context), urlOrPath, jsonDataStr, source)
    }

    @JvmStatic
    @JvmOverloads
    fun navigation(
        routerSource: IRouterSource?,
        urlOrPath: String?,
        jsonDataStr: String?,
        source: RouterSourceType = RouterSourceType.SCHEME,
    ): Disposable {
        // An empty or null string means no data; a malformed non-empty string makes JSONObject
        // throw here, before any routing or callback happens.
        val paramsJson = if (TextUtils.isEmpty(jsonDataStr)) {
            null
        } else {
            JSONObject(jsonDataStr!!)
        }
        val packet = ZPRouterPacket.build(urlOrPath).apply {
            dataJSON = paramsJson
            sourceType = source
        }
        return navigation(routerSource, packet)
    }

    /**
     * 携带参数的直接跳转
     * @param context 跳转的上下文
     * @param urlOrPath URL or Path
     * @param jsonDataMap 参数数据
     * @param source 来源类型 默认scheme来源，非scheme跳转时需要手动标注
     */
    @Deprecated("This method has been replaced by `navigation`", ReplaceWith("ZPRouter.navigation(...)"))
    @JvmStatic
    @JvmOverloads
    fun jump(
        context: Context?,
        urlOrPath: String?,
        jsonDataMap: Map<String, Any?>?,
        source: RouterSourceType = RouterSourceType.SCHEME,
    ): Disposable {
        return navigation(RouterSourceHelper.of(context), urlOrPath, jsonDataMap, source)
    }

    @JvmStatic
    @JvmOverloads
    fun navigation(
        routerSource: IRouterSource?,
        urlOrPath: String?,
        jsonDataMap: Map<String, Any?>?,
        source: RouterSourceType = RouterSourceType.SCHEME,
    ): Disposable {
        // A null or empty map gives a null dataJSON rather than an empty object, matching the
        // string overload.
        val paramsJson = if (jsonDataMap == null || jsonDataMap.isEmpty()) {
            null
        } else {
            val jsonObject = JSONObject()
            for ((k, v) in jsonDataMap.entries) {
                jsonObject.put(k, v)
            }
            jsonObject
        }
        val packet = ZPRouterPacket.build(urlOrPath).apply {
            dataJSON = paramsJson
            sourceType = source
        }
        return navigation(routerSource, packet)
    }

    /**
     * 携带参数的直接跳转
     * @param context 跳转的上下文
     * @param urlOrPath URL or Path
     * @param jsonData 参数数据
     * @param source 来源类型 默认scheme来源，非scheme跳转时需要手动标注
     */
    @Deprecated("This method has been replaced by `navigation`", ReplaceWith("ZPRouter.navigation(...)"))
    @JvmStatic
    @JvmOverloads
    fun jump(
        context: Context?,
        urlOrPath: String?,
        jsonData: JSONObject?,
        source: RouterSourceType = RouterSourceType.SCHEME,
    ): Disposable {
        return navigation(RouterSourceHelper.of(context), urlOrPath, jsonData, source)
    }

    @JvmStatic
    @JvmOverloads
    fun navigation(
        routerSource: IRouterSource?,
        urlOrPath: String?,
        jsonData: JSONObject?,
        source: RouterSourceType = RouterSourceType.SCHEME,
    ): Disposable {
        // The given JSONObject is assigned as it is, so later changes by the caller are seen by
        // the packet.
        val packet = ZPRouterPacket.build(urlOrPath).apply {
            dataJSON = jsonData
            sourceType = source
        }
        return navigation(routerSource, packet)
    }
}
