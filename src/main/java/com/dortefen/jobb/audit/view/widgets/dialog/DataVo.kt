/*
 * Holds a dialog's title, body text and two button labels, plus whether a touch outside closes it.
 * The four-argument constructor leaves that flag true.
 */
package com.dortefen.jobb.audit.view.widgets.dialog

class DataVo(title: String?, content: String?, leftBtn: String?, rightBtn: String?) {
    var title: String? = null
    var content: String? = null
    var leftBtn: String? = null
    var rightBtn: String? = null
    var isCanceledOnTouchOutside: Boolean? = true

    init {
        this.title = title
        this.content = content
        this.leftBtn = leftBtn
        this.rightBtn = rightBtn
    }

    /**
     * The primary constructor and its init block run first, so the texts are set before the flag
     * is overwritten. Passing null here stores null.
     */
    constructor(title: String?, content: String?, leftBtn: String?, rightBtn: String?, isCanceledOnTouchOutside: Boolean?) : this(title, content, leftBtn, rightBtn) {
        this.isCanceledOnTouchOutside = isCanceledOnTouchOutside
    }
}
