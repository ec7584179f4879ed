package com.dortefen.zpb.settle.`in`.util.extension

import com.dortefen.zpb.settle.`in`.util.SafeOperateUtil

fun parseLong(str: String?): Long {
    return SafeOperateUtil.parseLongSafely(str)
}
