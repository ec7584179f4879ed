/*
 * Keeps named environment values in two concurrent maps, one of registered getters and one of
 * stored values. A read asks the key's getter first and stores any non-null answer, so that value
 * outlives a later null from the getter. Every method logs and swallows exceptions.
 */
package com.dortefen.hrg.minicard.card.value.env

import com.dortefen.hrg.minicard.utils.XMINICardLog
import java.util.concurrent.ConcurrentHashMap

class MINICardEnvProperties {
    private val envValuesGetter = ConcurrentHashMap<String, IEnvGetter<*>>()
    private val envValues: ConcurrentHashMap<String, Any?> = ConcurrentHashMap()
    /**
     * Returns null if the key has no getter and no stored value, or on an exception; the cast to T
     * is unchecked.
     */
    fun <T> getEnvValue(key: String): T? {
        try {
            val result = envValuesGetter[key]?.getEnvValue()
            result?.let {
                envValues[key] = it
                return it as T
            }
            if(envValues.containsKey(key)){
                return envValues[key] as T
            }
        }catch (throwable: Throwable){
            XMINICardLog.exception(throwable)
        }
        return null
    }

    fun registerEnvGetter(key: String, getter: IEnvGetter<*>){
        try {
            envValuesGetter[key] = getter
        }catch (throwable: Throwable){
            XMINICardLog.exception(throwable)
        }
    }

    fun unRegisterEnvGetter(key: String){
        try {
            envValuesGetter.remove(key)
        }catch (throwable: Throwable){
            XMINICardLog.exception(throwable)
        }
    }

    fun removeEnvProperty(key: String){
        try {
            envValues.remove(key)
        }catch (throwable: Throwable){
            XMINICardLog.exception(throwable)
        }
    }

    /**
     * A value set here is replaced by the next non-null result of the key's getter.
     */
    fun <T> setEnvProperty(key: String, value: T){
        try {
            envValues[key] = value
        }catch (throwable: Throwable){
            XMINICardLog.exception(throwable)
        }
    }

    companion object {
        val global = MINICardEnvProperties()
    }
}
