/*
 * Maps card names and card types to files under filesDir/minicard, with separate subfolders for
 * templates, styles and their built-in counterparts. Each lookup first creates the root folder and
 * the subfolder if they are missing. It then names the file with md5() of the given string. Only
 * directories are created here; the returned file itself is not.
 */
package com.dortefen.hrg.minicard.utils

import android.content.Context

import java.io.File

object MINICardFileHelper {
    private const val MINI_CARD_ROOT = "minicard"

    private const val TEMPLATE_ROOT = "templates"

    private const val TEMPLATE_BUILTIN_ROOT = "template_builtin_root"

    private const val STYLE_ROOT = "styles"


    private const val STYLE_BUILTIN_ROOT = "styles_builtin_root"

    /**
     * The mkdirs result is not checked, so callers get the path whether or not creation succeeded.
     */
    private fun getExternalRootDir(context: Context): File {
        val root = File(context.filesDir, MINI_CARD_ROOT)
        if (!root.exists()) root.mkdirs()
        return root
    }

    private fun getMINICardSubDir(context: Context, dir: String): File {
        val externalDir = File(getExternalRootDir(context), dir)
        if (!externalDir.exists()) externalDir.mkdirs()
        return externalDir
    }

    /**
     * 获取模板文件
     */
    fun getTemplateFile(context: Context, cardName: String): File {
        // The same cardName gives the same file name here and in getBuiltinTemplateFile, kept
        // apart only by the subfolder.
        return File(getMINICardSubDir(context, TEMPLATE_ROOT), cardName.md5())
    }

    /**
     * 获取样式文件
     */
    fun getStyleFile(context: Context, cardType: String): File {
        return File(getMINICardSubDir(context, STYLE_ROOT), cardType.md5())
    }

    /**
     * 获取内置样式文件
     */
    fun getBuiltinStyleFile(context: Context, cardType: String): File {
        return File(getMINICardSubDir(context, STYLE_BUILTIN_ROOT), cardType.md5())
    }

    /**
     * 获取内置模板文件
     */
    fun getBuiltinTemplateFile(context: Context, cardName: String): File {
        return File(getMINICardSubDir(context, TEMPLATE_BUILTIN_ROOT), cardName.md5())
    }

}
