package com.dortefen.bangjob.common.performance.bean

enum class PfType(val value: String) {
    blankError("blankError"),
}
