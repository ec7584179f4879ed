/*
 * Key names for the extension fields in card data.
 */
package com.dortefen.hrg.minicard

object CommonDataFiled {

    /**
     *  动态卡片的数据域 key
     */
    const val DYNAMIC_EXTEND_FIELD = "dynamicExtend"

    const val EXTEND_FIELD = "extend"
}
