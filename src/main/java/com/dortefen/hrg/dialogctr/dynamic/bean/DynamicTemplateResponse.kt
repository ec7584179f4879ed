package com.dortefen.hrg.dialogctr.dynamic.bean

/**
 * 新的接口返回结构
 */
data class DynamicTemplateResponse(
    val templates:List<DynamicTemplate> = emptyList(),
    val version:String = ""
) {
    /**
     * 模板数据
     */
    data class DynamicTemplate(
            val cardName:String = "",
            val data:List<DynamicCardData> = emptyList()
    ) {

        /**
         * 数据结构和原来的保持一致
         */
        data class DynamicCardData(
                val cardName:String = "",
                val data:String = ""
        )
    }
}
