/*
 * Computes lowercase hex MD5 digests of strings, byte arrays and files, and returns an empty
 * string whenever hashing or reading fails.
 */
package com.dortefen.hrg.minicard.utils

import java.io.File
import java.security.MessageDigest

object Md5 {
    private val HEXES = charArrayOf(
        '0', '1', '2', '3', '4', '5',
        '6', '7', '8', '9', 'a', 'b',
        'c', 'd', 'e', 'f'
    )

    fun encode(str: String): String {
        // Hashes the string's UTF-8 bytes.
        return encode(str.toByteArray())
    }

    fun encode(data: ByteArray): String {
        var ret = ""
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(data)
            ret = encodeHex(digest.digest())
        } catch (e: Exception) {
        }
        return ret
    }

    private fun encodeHex(data: ByteArray): String {
        val l = data.size
        // Each byte yields two characters, so a 16-byte digest gives 32.
        val out = StringBuilder(l shl 1)
        // two characters form the hex value.
        for (i in 0 until l) {
            // The mask is applied before the shift, so byte 0x3A masks to 0x30, shifts to 3 and
            // writes '3', then 'a'.
            out.append(HEXES[0xf0 and data[i].toInt() ushr 4])
            out.append(HEXES[0x0f and data[i].toInt()])
        }
        return out.toString()
    }

    fun encode(file: File): String {
        return runCatching {
            file.inputStream().use {
                val md5 = MessageDigest.getInstance("MD5")
                val buffer = ByteArray(8192)
                var read: Int;
                // Hashes only the bytes read in each 8192-byte chunk, so a short final read adds
                // no stale data.
                while (it.read(buffer).also { read = it } != -1) {
                    md5.update(buffer, 0, read);
                }
                return encodeHex(md5.digest())
            }
        }.getOrDefault("")
    }
}
