/*
 * Deep-copies a value: a data wrapper by reparsing its JSON text, anything else by serializing it
 * to a byte array and reading it back.
 */
package com.dortefen.hrg.minicard.utils

import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object CloneUtils {

    fun <T> clone(t: T): T {
        if (t is MINICardDataWrapper) {
            return if (t.originData != null) {
                MINICardDataWrapper(t.originData?.let { JSONObject(it.toString()) })
            } else {
                MINICardDataWrapper(null)
            } as T
        } else {
            // Needs a Serializable value; serialization exceptions are not caught and reach the
            // caller.
            val byteArrayOutputStream = ByteArrayOutputStream()
            ObjectOutputStream(byteArrayOutputStream).writeObject(t)
            return ObjectInputStream(
                ByteArrayInputStream(byteArrayOutputStream.toByteArray())
            ).readObject() as T
        }
    }

}
