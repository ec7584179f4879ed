package com.dortefen.certify.util

/**
 * 按类名取插件中的类；插件装入宿主的类加载器，未装入时抛出 ClassNotFoundException
 */
object ClassUtil {
    @JvmStatic
    fun getPluginClass(name: String): Class<*> = Class.forName(name, true, ClassUtil::class.java.classLoader)
}
