/*
 * Kotlin extension shortcuts to Md5; String.md5 appends the suffix before hashing, so "a".md5("b")
 * equals "ab".md5().
 */
@file:JvmName("Md5Kt")

package com.dortefen.hrg.minicard.utils

import java.io.File

/**
 * 进行md5编码
 *
 */
fun String.md5(suffix: String = ""): String {
    return Md5.encode(this + suffix)
}

/**
 * 文件的md5
 */
fun File.md5(): String {
    return Md5.encode(this)
}

/**
 * 进行md5编码
 */
fun ByteArray.md5(): String {
    return Md5.encode(this)
}
