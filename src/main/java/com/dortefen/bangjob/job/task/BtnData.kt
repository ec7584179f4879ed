package com.dortefen.bangjob.job.task

/**
 * 气泡控制数据
 */
data class BtnData(val buttonText:String? = null, val buttonAction:String? = null, val actionType: Int? = null)
