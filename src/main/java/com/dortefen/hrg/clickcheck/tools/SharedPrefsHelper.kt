/*
 * Wraps one private SharedPreferences file for string reads and writes, opened lazily from the
 * application on first use.
 */
package com.dortefen.hrg.clickcheck.tools

import android.content.Context
import android.content.SharedPreferences

import com.dortefen.wand.spi.android.ServiceProvider

internal object SharedPrefsHelper {

    private const val SP_NAME = "ClickEventPrefs"

    private val mPreferences: SharedPreferences by lazy {
        ServiceProvider.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    }

    fun putString(key: String, value: String) {
        // apply() writes to disk in the background, while putStringSync uses commit() and blocks
        // until written.
        mPreferences.edit()?.putString(key, value)?.apply()
    }

    fun putStringSync(key: String, value: String) {
        mPreferences.edit()?.putString(key, value)?.commit()
    }

    fun getString(key: String, defaultValue: String = ""): String {
        // The elvis keeps the return non-null even if the platform call yields null.
        return mPreferences.getString(key, defaultValue) ?: defaultValue
    }

}
