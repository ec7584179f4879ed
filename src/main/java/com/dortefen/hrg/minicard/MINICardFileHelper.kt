/*
 * Maps a card name or card type to a file under context.filesDir/minicard, with separate
 * sub-directories for templates, styles and their builtin copies. Each getter names the file by
 * the key's md5() value and creates any missing directories on every call. It never creates the
 * file itself.
 */
package com.dortefen.hrg.minicard

import android.content.Context
import com.dortefen.hrg.minicard.utils.md5
import java.io.File

internal object MINICardFileHelper {

    private const val MINI_CARD_ROOT = "minicard"
    private const val TEMPLATE_ROOT = "templates"
    private const val STYLE_ROOT = "styles"
    private const val STYLE_BUILTIN_ROOT = "styles_builtin_root"
    private const val TEMPLATE_BUILTIN_ROOT = "template_builtin_root"


    /**
     * The root sits in app-internal storage (context.filesDir), so no storage permission is
     * needed.
     */
    private fun getExternalRootDir(context: Context): File {
        val externalFilesDir: File = context.filesDir
        val miniCardRootDir = File(externalFilesDir, MINI_CARD_ROOT)
        if (!miniCardRootDir.exists()) {
            miniCardRootDir.mkdirs()
        }
        return miniCardRootDir
    }

    private fun getMINICardSubDir(context: Context, dir: String): File {
        val externalRootDir = getExternalRootDir(context)
        val styleRootDir = File(externalRootDir, dir)
        if (!styleRootDir.exists()) {
            styleRootDir.mkdirs()
        }
        return styleRootDir
    }

    /**
     * Templates are keyed by card name and styles by card type, so the same key always gives the
     * same path.
     */
    fun getTemplateFile(context: Context, cardName: String): File {

        return File(getMINICardSubDir(context, TEMPLATE_ROOT), cardName.md5())
    }

    fun getStyleFile(context: Context, cardType: String): File {

        return File(getMINICardSubDir(context, STYLE_ROOT), cardType.md5())
    }

    fun getBuiltinStyleFile(context: Context, cardType: String): File {
        return File(getMINICardSubDir(context, STYLE_BUILTIN_ROOT), cardType.md5())
    }

    fun getBuiltinTemplateFile(context: Context, cardName: String): File {

        return File(getMINICardSubDir(context, TEMPLATE_BUILTIN_ROOT), cardName.md5())
    }
}
