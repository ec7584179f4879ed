/*
 * Wraps a nullable JSONObject so callers can get, set and remove values by key through JSONUtils,
 * with an optional parent wrapper and its own env properties. Every accessor does nothing, or
 * returns null, while originData is null.
 */
package com.dortefen.hrg.minicard.bean

import com.dortefen.hrg.minicard.env.MINICardEnvProperties
import com.dortefen.hrg.minicard.utils.JSONUtils
import com.dortefen.hrg.minicard.utils.clone
import org.json.JSONObject

class MINICardDataWrapper(var originData: JSONObject?): Cloneable {

    var parent: MINICardDataWrapper? = null

    val env = MINICardEnvProperties()

    fun setValueAt(key: String, v: Any?) { originData?.let { JSONUtils.setValueAt(it, key, v) } }

    fun removeAt(key: String) { originData?.let { JSONUtils.removeAt(it, key) } }

    fun getValueAt(key: String): Any? = originData?.let { JSONUtils.getValueAt(it, key) }

    override fun toString() = originData.toString()

    /**
     * The copy gets its own JSON and a recursively cloned parent chain, but env still points to
     * the original's instance after super.clone.
     */
    public override fun clone(): MINICardDataWrapper {
        return (super.clone() as MINICardDataWrapper).also {
            it.originData = originData?.clone()
            it.parent = parent?.clone()
        }
    }
}
