/*
 * Holds a title, content and two button labels, plus a nullable outside-touch flag; both
 * constructors set the four texts, and only the five-argument one replaces the flag.
 */
package com.dortefen.client.module.number.publish.view.dialog

class DataVo {

    var title: String? = null

    var content: String? = null

    var leftBtn:String? = null

    var rightBtn:String? = null

    /**
     * Stays true when the four-argument constructor is used, and can end up false or null through
     * the five-argument one.
     */
    var isCanceledOnTouchOutside: Boolean? = true

    constructor(
        title: String?,
        content: String?,
        leftBtn: String?,
        rightBtn: String?
    ) {
        this.title = title
        this.content = content
        this.leftBtn = leftBtn
        this.rightBtn = rightBtn
    }

    constructor(
        title: String?,
        content: String?,
        leftBtn: String?,
        rightBtn: String?,
        isCanceledOnTouchOutside:Boolean?
    ) {
        this.title = title
        this.content = content
        this.leftBtn = leftBtn
        this.rightBtn = rightBtn
        this.isCanceledOnTouchOutside = isCanceledOnTouchOutside
    }

}
