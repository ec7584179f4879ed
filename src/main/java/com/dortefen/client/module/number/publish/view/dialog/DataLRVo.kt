/*
 * Dialog data that adds left and right button labels to the BaseVo fields. The four-argument
 * constructor passes true for isCanceledOnTouchOutside.
 */
package com.dortefen.client.module.number.publish.view.dialog

class DataLRVo(
    title: String?,
    content: String?,
    leftBtn: String?,
    rightBtn: String?,
    isCanceledOnTouchOutside: Boolean?
) :
    BaseVo() {

    constructor(title: String?, content: String?, leftBtn: String?, rightBtn: String?) : this(
        title,
        content,
        leftBtn,
        rightBtn,
        true
    )

    /**
     * These null defaults are set first and then overwritten by init, which copies every argument,
     * including nulls.
     */
    var leftBtn: String? = null
    var rightBtn: String? = null

    init {
        this.title = title
        this.content = content
        this.leftBtn = leftBtn
        this.rightBtn = rightBtn
        this.isCanceledOnTouchOutside = isCanceledOnTouchOutside
    }
}
