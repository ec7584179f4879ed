/*
 * Keeps one shared map from each class to a map of string keys to reflected fields, emptied by
 * release.
 */
package com.dortefen.hrg.minicard.card.value

import com.dortefen.hrg.minicard.utils.SafeConcurrentHashMap
import java.lang.reflect.Field

object DataBindingCache {
    val reflectFields: SafeConcurrentHashMap<Class<*>, SafeConcurrentHashMap<String, Field>> =
        SafeConcurrentHashMap()

    fun release() {
        reflectFields.clear()
    }
}
