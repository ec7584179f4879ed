/*
 * Runs face verification by loading a face-verification class by name through reflection, creating
 * it with its no-argument constructor, and invoking its init, meta-info and verify methods. Verify
 * results come back through a java.lang.reflect.Proxy that implements the loaded callback
 * interface. AliFaceHandle forwards each proxied call to the AliFaceCallback kept in a shared
 * field, so a later verify call replaces the earlier receiver. aliDynamic reports code 0 at once
 * and registers a DynamicEvenbus bridge so DynamicMiddleActivity's outcome reaches the same
 * caller.
 */
package com.dortefen.certify.logic.dynamic

import android.content.Context
import com.dortefen.certify.CertifyApp
import com.dortefen.certify.pluginloader.bean.ApkPlugin
import com.dortefen.certify.util.ClassUtil
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

object DynamicAliFaceDispose {

    /**
     * Set by each getAliFaceVerify call and read by AliFaceHandle, so only the most recent verify
     * caller receives results.
     */
    private var allDynamicDataCallback: AliFaceCallback? = null

    /**
     * 动态化处理事件
     */
    fun aliDynamic(context: Context, dynamicDataCallback: DynamicDataCallback?) {
        // Success code 0 goes out immediately, before any activity outcome, so the bridge below
        // can deliver a second result to the same callback.
        dynamicDataCallback?.dynamic(0, "非动态化")
        // Replaces any earlier bridge; the type argument from the activity is dropped and only
        // code and message are forwarded.
        DynamicEvenbus.DynamicDataCallback =
            object : ActivityDynamicDataCallback {
                override fun dynamicData(
                    type: String?, code: Int,
                    message: String?
                ) {
                    dynamicDataCallback?.dynamic(code, message)
                }
            }
    }

    fun aliFaceInitDynamic(context: Context) {
        getAliFaceInit(context)
    }

    /**
     * Yields an empty string when the class or method can't be loaded or invoked, because the
     * helper swallows the exception.
     */
    fun aliFaceMetaInfos(context: Context): String {
        return getAliFaceMetaInfos(context)
    }

    fun aliFaceVerify(
        context: Context,
        certifyId: String,
        dynamicDataCallback: AliFaceCallback
    ) {
        getAliFaceVerify(context, certifyId, dynamicDataCallback)
    }

    private fun getAliFaceInit(context: Context) {
        try {
            // Any ClassNotFoundException or other reflection failure is only printed, so a failed
            // init gives the caller no signal.
            val faceClass = Class.forName("com.dortefen.certify.aliface.AliFaceArouse")
            val faceClassIns = faceClass.getConstructor().newInstance()
            // The lookup needs a method taking exactly one Context parameter.
            val aliFaceInit = faceClass.getMethod("aliFaceInit", Context::class.java)
            aliFaceInit.invoke(faceClassIns, context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same steps as getAliFaceInit, but the class is resolved through ClassUtil.getPluginClass
     * instead of Class.forName.
     */
    private fun getAliFaceInitDynamic(context: Context) {
        try {
            val faceClass: Class<*> =
                ClassUtil.getPluginClass("com.dortefen.certify.aliface.AliFaceArouse")
            val faceClassIns = faceClass.getConstructor().newInstance()
            val aliFaceInit = faceClass.getMethod("aliFaceInit", Context::class.java)
            aliFaceInit.invoke(faceClassIns, context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getAliFaceMetaInfos(context: Context): String {
        var aliFaceMetaInfos = ""
        try {
            val faceClass = Class.forName("com.dortefen.certify.aliface.AliFaceArouse")
            val faceClassIns = faceClass.getConstructor().newInstance()
            val aliFaceInit = faceClass.getMethod("aliFaceMetaInfos", Context::class.java)
            // The cast throws if the method returns null or a non-String, and the catch then keeps
            // the empty default.
            aliFaceMetaInfos = aliFaceInit.invoke(faceClassIns, context) as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return aliFaceMetaInfos
    }

    /**
     * Same steps as getAliFaceMetaInfos, with the class resolved through ClassUtil.getPluginClass.
     */
    private fun getAliFaceMetaInfosDynamic(context: Context): String {
        var aliFaceMetaInfos = ""
        try {
            val faceClass: Class<*> =
                ClassUtil.getPluginClass("com.dortefen.certify.aliface.AliFaceArouse")
            val faceClassIns = faceClass.getConstructor().newInstance()
            val aliFaceInit = faceClass.getMethod("aliFaceMetaInfos", Context::class.java)
            aliFaceMetaInfos = aliFaceInit.invoke(faceClassIns, context) as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return aliFaceMetaInfos
    }

    private fun getAliFaceVerify(
        context: Context,
        certifyId: String,
        dynamicDataCallback: AliFaceCallback
    ) {
        // The receiver is stored before any reflection, so a result fired synchronously from
        // inside aliFaceVerify already has somewhere to go.
        allDynamicDataCallback = dynamicDataCallback
        val aliFaceHandle = AliFaceHandle()
        try {
            val faceClass = Class.forName("com.dortefen.certify.aliface.AliFaceArouse")
            val faceClassIns = faceClass.getConstructor().newInstance()
            val classPlugin = Class.forName("com.dortefen.certify.aliface.AliFaceCallBack")
            // Every method invoked on this proxy, whatever its name, is routed to
            // AliFaceHandle.invoke.
            val `object` = Proxy.newProxyInstance(
                DynamicAliFaceDispose::class.java.classLoader,
                arrayOf(classPlugin),
                aliFaceHandle
            )
            // The parameter types must match exactly (Context, String, callback interface), or
            // NoSuchMethodException is thrown and reported as -126.
            val aliFaceVerify = faceClass.getMethod(
                "aliFaceVerify",
                Context::class.java,
                String::class.java,
                classPlugin
            )
            aliFaceVerify.invoke(faceClassIns, context, certifyId, `object`)
        } catch (e: Exception) {
            e.printStackTrace()
            // The exception message may be null, for example when the failure is wrapped in an
            // InvocationTargetException.
            dynamicDataCallback.aliFaceData(-126, e.message)
        }
    }

    private fun getAliFaceVerifyDynamic(
        context: Context,
        certifyId: String,
        dynamicDataCallback: AliFaceCallback
    ) {
        // This path stores the receiver the same way but only prints failures, with no error code
        // sent back.
        allDynamicDataCallback = dynamicDataCallback
        val aliFaceHandle = AliFaceHandle()
        try {
            val faceClass: Class<*> =
                ClassUtil.getPluginClass("com.dortefen.certify.aliface.AliFaceArouse")
            val faceClassIns = faceClass.getConstructor()
                .newInstance()
            val classPlugin: Class<*> =
                ClassUtil.getPluginClass("com.dortefen.certify.aliface.AliFaceCallBack")
            // The plugin class's own loader is used so the proxy can see the plugin's interface
            // type.
            val `object` = Proxy.newProxyInstance(
                classPlugin.classLoader,
                arrayOf(classPlugin),
                aliFaceHandle
            )
            val aliFaceVerify = faceClass.getMethod(
                "aliFaceVerify",
                Context::class.java,
                String::class.java,
                classPlugin
            )
            aliFaceVerify.invoke(faceClassIns, context, certifyId, `object`)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null for any ABI other than the two listed; DynamicMiddleActivity only calls this
     * for those two.
     */
    fun getApkPlugin(): ApkPlugin? {
        var apkPlugin: ApkPlugin? = null
        val CUR_ABI = CertifyApp.getInstance().mABIS
        if (CUR_ABI == "armeabi-v7a") {
            apkPlugin = ApkPlugin(
                "AliFace",
                "1.24",
                CUR_ABI,
                "https://cdn.example/plugins/aliface-armeabi-v7a-release-unsigned-1761894422345.apk",
                "680096fb2554ac89072b4c5424d7f6a7"
            )
        } else if (CUR_ABI == "arm64-v8a") {
            apkPlugin = ApkPlugin(
                "AliFace",
                "1.24",
                CUR_ABI,
                "https://cdn.example/plugins/aliface-arm64-v8a-release-unsigned-1761894423374.apk",
                "05cc2ab0817ee7c3b939f79aa47ab5e3"
            )
        }
        return apkPlugin
    }

    /**
     * Turns every proxied call into aliFaceData: two arguments are read as an Int code and a
     * String? message, any other count reports -126, and Proxy's null args for a no-argument
     * method reports -125. A first argument that isn't an Int makes the cast throw back into the
     * proxy caller. Calls are dropped when no receiver is stored, and null is returned to the
     * proxy.
     */
    class AliFaceHandle : InvocationHandler {
        override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
            if (allDynamicDataCallback != null) {
                if (args != null) {
                    // For example, a call with (0, "ok") forwards code 0, while a single-argument
                    // call reports -126.
                    if (args.size == 2) {
                        allDynamicDataCallback!!.aliFaceData(
                            args[0] as Int,
                            args[1] as String?
                        )
                    } else {
                        allDynamicDataCallback!!.aliFaceData(-126, "参数出错")
                    }
                } else {
                    allDynamicDataCallback!!.aliFaceData(-125, "参数出错")
                }
            }
            return null
        }
    }
}
