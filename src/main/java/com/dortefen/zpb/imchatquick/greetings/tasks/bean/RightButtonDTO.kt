package com.dortefen.zpb.imchatquick.greetings.tasks.bean

data class RightButtonDTO(var type: Int = 0,
                          var text: String? = null,
                          var picList: MutableList<String>? = null,
                          var url: String? = null) {
    /**
     * Only type 1 is a button and only type 3 is pictures, so the default 0 matches neither check.
     */
    fun isBtnType() = type == 1
    fun isPicsType() = type == 3
}
