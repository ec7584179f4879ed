/*
 * Holds a reward response: state 1 with an image URL means success, and any other state with a
 * message means a toast.
 */
package com.dortefen.bangjob.job.helper.tasksys.bean

import android.text.TextUtils

data class RewardBean(val state:Int?,
                      val message:String?,
                      val bgImgUrl:String?,
                      val routeAction:String?){

    fun isSuccess():Boolean{
        return state != null && 1 == state && !TextUtils.isEmpty(bgImgUrl)
    }

    fun isShowToast():Boolean{
        // With state 1 but an empty image URL, both checks return false.
        return (state == null || 1 != state) && !TextUtils.isEmpty(message)
    }
}
