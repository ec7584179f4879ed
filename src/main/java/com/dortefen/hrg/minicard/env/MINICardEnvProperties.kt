/*
 * Supplies environment values by key from two concurrent maps: registered getters, which compute a
 * value on each read, and plain stored values. A read asks the getter first and stores its
 * non-null result, so the last computed value is still returned after the getter yields null or is
 * unregistered. Every method catches and logs any throwable instead of throwing.
 */
package com.dortefen.hrg.minicard.env

import com.dortefen.hrg.minicard.utils.XMINICardLog
import java.util.concurrent.ConcurrentHashMap

/**
 *  环境属性控制类，主要为引擎提供环境属性，不抛出异常
 */
class MINICardEnvProperties {

    // 单例
    companion object {
        private val global = MINICardEnvProperties()
        fun getGlobal() = global
    }

    
    private val envValuesGetter = ConcurrentHashMap<String, IEnvGetter<*>>()

    
    private val envValues: ConcurrentHashMap<String, Any?> = ConcurrentHashMap()

    /**
     * 获取环境值
     */
    fun <T> getEnvValue(key: String): T? {
        try {
            // A null from the getter, or no getter, falls through to the stored map instead of
            // returning null.
            envValuesGetter[key]?.getEnvValue()?.let {
                envValues[key] = it
                return it as T
            }
            if (envValues.containsKey(key)) {
                return envValues[key] as T?
            }
        } catch (t: Throwable) {
            XMINICardLog.exception(t)
        }
        return null
    }

    
    fun registerEnvGetter(key: String, getter: IEnvGetter<*>) {
        try {
            envValuesGetter[key] = getter
        } catch (t: Throwable) {
            XMINICardLog.exception(t)
        }
    }

    
    fun unRegisterEnvGetter(key: String) {
        try {
            envValuesGetter.remove(key)
        } catch (t: Throwable) {
            XMINICardLog.exception(t)
        }
    }

    
    fun removeEnvProperty(key: String) {
        try {
            envValues.remove(key)
        } catch (t: Throwable) {
            XMINICardLog.exception(t)
        }
    }

    
    fun <T> setEnvProperty(key: String, value: T) {
        try {
            // ConcurrentHashMap rejects null values, so passing null throws here, is logged, and
            // leaves any earlier value in place.
            envValues[key] = value
        } catch (t: Throwable) {
            XMINICardLog.exception(t)
        }
    }
}
