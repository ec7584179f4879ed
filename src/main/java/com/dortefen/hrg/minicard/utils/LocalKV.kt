/*
 * Wraps the SharedPreferences supplied by XMINICard.config.localKV in typed put and get helpers,
 * and stores version strings for built-in styles and for per-scene style and template packages.
 * Writes go through apply, which updates memory at once and saves to disk in the background. When
 * no preferences object is present, writes are dropped and reads return the caller's default.
 */
package com.dortefen.hrg.minicard.utils

import android.content.SharedPreferences

import com.dortefen.hrg.minicard.XMINICard

object LocalKV {

    fun put(key: String, v: String) {
        getSp()?.edit()?.putString(key, v)?.apply()
    }

    fun put(key: String, v: Boolean) {
        getSp()?.edit()?.putBoolean(key, v)?.apply()
    }

    fun put(key: String, v: Int) {
        getSp()?.edit()?.putInt(key, v)?.apply()
    }

    fun getInt(key: String, defV: Int): Int {
        return getSp()?.getInt(key, defV) ?: defV
    }

    fun getString(key: String, defV: String): String {
        return getSp()?.getString(key, defV) ?: defV
    }

    fun getBoolean(key: String, defV: Boolean): Boolean {
        return getSp()?.getBoolean(key, defV) ?: defV
    }

    /**
     * Reads the config on every call instead of caching it.
     */
    private fun getSp(): SharedPreferences? {
        return XMINICard.config.localKV
    }

    private const val KEY_TEMPLATE_VERSION = "key_template_version"

    private const val KEY_STYLES_VERSION = "key_styles_version"

    private const val KEY_BUILTIN_STYLES_VERSION = "key_builtin_styles_versionId"


    /**
     * 内置样式版本
     */
    fun getBuiltinStyleVersion(): String {
        return getString(KEY_BUILTIN_STYLES_VERSION, "")
    }

    fun setBuiltinStyleVersion(version: String) {
        put(KEY_BUILTIN_STYLES_VERSION, version)
    }

    /**
     * 样式包版本
     */
    fun getStyleVersion(sceneId: String): String {
        // Each scene gets its own key, made of the base key, an underscore and the sceneId. For
        // example, sceneId "a" gives "key_styles_version_a".
        return getString(KEY_STYLES_VERSION + "_" + sceneId, "")
    }

    fun setStyleVersion(sceneId: String, version: String) {
        put(KEY_STYLES_VERSION + "_" + sceneId, version)
    }


    /**
     * 模板包版本
     */
    fun getTemplateVersion(sceneId: String): String {
        return getString(KEY_TEMPLATE_VERSION + "_" + sceneId, "")
    }

    fun setTemplateVersion(sceneId: String, version: String) {
        put(KEY_TEMPLATE_VERSION + "_" + sceneId, version)
    }
}
