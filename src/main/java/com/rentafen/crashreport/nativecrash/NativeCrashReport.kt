/*
 * Registers a native crash callback by reflection: it loads the native handler and callback
 * interface classes by name, gets the handler's singleton through getInstance, and passes the
 * context and a dynamic proxy to init. The proxy sends every call to CrashCallbackHandler. That
 * handler turns an onCrash call with three non-empty strings into a NativeCrashThrowable and
 * reports it through CrashReport as an unhandled native exception. If either class is absent or
 * any reflective call throws, registration is only logged and skipped.
 */
package com.rentafen.crashreport.nativecrash

import android.content.Context
import com.rentafen.crashreport.CrashReport
import com.rentafen.crashreport.Metadata
import com.dortefen.bangjob.permission.LogProxy
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

object NativeCrashReport {

  private const val CLASS_NATIVE_HANDLER = "com.rentafen.baize.ncrash.NativeHandler"
  private const val CLASS_NATIVE_CRASH_MSG_CALLBACK = "com.rentafen.baize.ncrash.ICrashMsgCallback"
  private const val NATIVE_METHOD_GET_INSTANCE = "getInstance"
  private const val NATIVE_METHOD_INIT = "init"
  fun register(context: Context) {
    try {
      val calledBackHandler = CrashCallbackHandler()
      val cls = Class.forName(CLASS_NATIVE_HANDLER)
      val callbackClz = Class.forName(CLASS_NATIVE_CRASH_MSG_CALLBACK)
      cls?.let {
        // getInstance is invoked with a null receiver, so it must be a static no-argument method.
        val nHandler = cls.getMethod(NATIVE_METHOD_GET_INSTANCE)?.invoke(null)
        val calledBack = Proxy.newProxyInstance(NativeCrashReport::class.java.classLoader, arrayOf<Class<*>>(callbackClz), calledBackHandler)
        cls.getMethod(NATIVE_METHOD_INIT, Context::class.java, callbackClz)?.invoke(nHandler, context, calledBack)
      }
    } catch (t: Throwable) {
      LogProxy.d("NativeCrashReport", "register.exception = ${t.message ?: ""}")
    }
  }

  class CrashCallbackHandler : InvocationHandler {

    @Throws(Throwable::class)
    override fun invoke(proxy: Any?, method: Method?, args: Array<Any?>?): Any? {
      try {
        // Only an onCrash call with exactly three String arguments is handled; they become the
        // native name, signal and trace in that order.
        if ("onCrash" == method?.name && args?.size == 3 && args[0] is String && args[1] is String && args[2] is String) {
          LogProxy.d("NativeCrashReport", "CrashCallbackHandler.onCrash = ${args[0]}, ${args[1]}, ${args[2]}")
          if (args[0].toString().isNotEmpty() && args[1].toString().isNotEmpty() && args[2].toString().isNotEmpty()) {
            val metaData = Metadata()
            CrashReport.notifyUnhandledNativeException(NativeCrashThrowable(args[0].toString(), args[1].toString(), args[2].toString()), metaData, "unhandledException")
          }
          return "onCrash"
        }
      } catch (t: Throwable) {
        LogProxy.d("NativeCrashReport", "CrashCallbackHandler.exception = ${t.message ?: ""}")
      }
      return ""
    }
  }
}
