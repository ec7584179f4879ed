/*
 * Holds a single mutable Boolean, isWideOpen, which defaults to false.
 */
package com.dortefen.hrg.surveycamera.vo

data class WideCfgVo(
    var isWideOpen: Boolean = false
)
