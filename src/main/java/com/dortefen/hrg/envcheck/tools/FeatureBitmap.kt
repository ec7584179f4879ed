/*
 * A one-byte set of up to eight feature flags, where bit n stands for feature n. set and clear
 * change this instance and return it for chaining, while plus and minus build new instances. Every
 * method that takes an index rejects ids outside 0–7 with IllegalArgumentException.
 */
package com.dortefen.hrg.envcheck.tools

/**
 * 特征bitmap类， 最多8个特征，重载了加减符号以做集成运算
 */
class FeatureBitmap(private var bitmap: Byte = 0) {

    // 设置第featureID个特征
    fun set(featureID: Int): FeatureBitmap {
        if (featureID < 0 || featureID >= 8) {
            throw IllegalArgumentException("Feature ID out of range (0-7)")
        }
        // For example, bitmap 1 with set(2) gives 1 or 4 = 5. set(7) stores 128 as the byte -128.
        bitmap = (bitmap.toInt() or (1 shl featureID)).toByte()
        return this
    }

    // 实现加法操作
    operator fun plus(featureBitmap: FeatureBitmap): FeatureBitmap {
        // Union: a bit is set if it is set in either operand.
        return FeatureBitmap((bitmap.toInt() or featureBitmap.bitmap.toInt()).toByte())
    }

    // 实现减法操作
    operator fun minus(other: FeatureBitmap): FeatureBitmap {
        // Keeps this bitmap's bits that are absent from other, so 5 minus 4 gives 1.
        return FeatureBitmap((bitmap.toInt() and other.bitmap.toInt().inv()).toByte())
    }

    // 清除第featureID个特征
    fun clear(featureID: Int): FeatureBitmap {
        if (featureID < 0 || featureID >= 8) {
            throw IllegalArgumentException("Feature ID out of range (0-7)")
        }
        bitmap = (bitmap.toInt() and (1 shl featureID).inv()).toByte()
        return this
    }

    // 检查第featureID个特征是否已命中
    fun isSet(featureID: Int): Boolean {
        if (featureID < 0 || featureID >= 8) {
            throw IllegalArgumentException("Feature ID out of range (0-7)")
        }
        return (bitmap.toInt() and (1 shl featureID)) != 0
    }

    // 是否存在任何特征命中
    fun has(): Boolean {
        // Also true when only bit 7 is set, even though the byte is then negative.
        return bitmap != 0.toByte()
    }

    // 转换为unsigned
    private fun Byte.toUnsignedInt() = toInt() and 0xFF

    /**
     * Masks with 0xFF so a stored byte of -128 reads as 128 rather than a negative Int.
     */
    val bitmapInt:Int
    get() = bitmap.toUnsignedInt()
    // 打印位图
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("${bitmapInt}: ")
        // Bit 0 is printed first, so bitmap 5 prints as "5: 10100000".
        for (index in 0 until 8) {
            sb.append(if (isSet(index)) "1" else "0")
        }
        return sb.toString()

    }
}
