package com.dortefen.client.module.video.live.task

class Result {
    var status:Int? = null//获取流状态，0 关闭推流 1 打开推 流
    var showBtn:Int? = null//展示切换按钮 0 不展示切换按钮 1展示切换按钮
    /**
     * The button is shown only when showBtn is exactly 1; null hides it.
     */
    val isShowBtn:Boolean
        get() =  showBtn?.let { it == 1 }?:false
    /**
     * A missing status counts as open; only a value other than 1 closes it.
     */
    val isOpen:Boolean
        get() =  status?.let { it == 1 }?:true
}
