/*
 * Keeps a named page with a description and a list of core identifiers. Constructing a Page also
 * registers that list, as a set, in PageRealExpCalculator's shared pageDataCoreCfg map under the
 * page name. Session creation for a Fragment, Activity or AndroidX Fragment is handed to
 * PageRealExpCalculator along with the page itself.
 */
package com.dortefen.hrg.realexp

import android.app.Activity
import android.app.Fragment
import java.util.Arrays
import androidx.fragment.app.Fragment as AndroidXFragment

/**
 * The secondary constructors fill any missing values with false, 0 and an empty map, so every path
 * ends in this primary constructor and runs its init block.
 */
data class Page(
    val name: String, val desc: String,
    val coreList: Array<String>,
    val isCachePage: Boolean = false,
    val changeVersion: Int = 0,
    val businessExtParams: Map<String, Any>
) {
    constructor(
        name: String,
        desc: String,
        coreList: Array<String>,
        isCachePage: Boolean = false,
        changeVersion: Int = 0
    ) : this(name, desc, coreList, isCachePage, changeVersion, emptyMap())

    constructor(
        name: String,
        desc: String,
        coreList: Array<String>,
        isCachePage: Boolean = false
    ) : this(name, desc, coreList, isCachePage, 0, emptyMap())

    constructor(
        name: String,
        desc: String,
        coreList: Array<String>
    ) : this(name, desc, coreList, false, 0, emptyMap())

    init {
        // The shared map is created on first use. A later Page with the same name replaces the
        // earlier entry, and duplicate entries in coreList collapse into one in the set.
        if (PageRealExpCalculator.pageDataCoreCfg == null) {
            PageRealExpCalculator.pageDataCoreCfg = HashMap()
        }
        (PageRealExpCalculator.pageDataCoreCfg as HashMap<String, Set<String>>)[name] = coreList.toSet()
    }

    fun createSession(pageObj: Fragment): String? {
        return PageRealExpCalculator.createSession(pageObj, this)
    }

    fun createSession(pageObj: Activity): String? {
        return PageRealExpCalculator.createSession(pageObj, this)
    }

    fun createSession(pageObj: AndroidXFragment): String? {
        return PageRealExpCalculator.createSession(pageObj, this)
    }

    /**
     * Equality and hashCode use only name, desc and the element-by-element contents of coreList.
     * isCachePage, changeVersion and businessExtParams are ignored, so two pages that differ only
     * in those are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Page

        if (name != other.name) return false
        if (desc != other.desc) return false
        if (!Arrays.equals(coreList, other.coreList)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + Arrays.hashCode(coreList)
        return result
    }
}
