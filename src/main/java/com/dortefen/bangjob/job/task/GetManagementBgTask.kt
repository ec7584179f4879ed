/*
 * Fetches the management home background image address and turns it into a Uri when asked.
 */
package com.dortefen.bangjob.job.task

import android.net.Uri
import android.text.TextUtils
import com.dortefen.client.framework.rx.task.AbsEncryptTask

/**
 * 获取管理首页背景图
 */
class GetManagementBgTask : AbsEncryptTask<GetManagementBgTask.Result>("https://kh.m.jobs.example","/workbench/positionBgImg"){
    inner class Result(var positionBgImg:String? = null) {
        /**
         * 解析uri
         */
        fun getPositionBgImgUri():Uri?{
            // Null or empty gives null before parsing.
            if(TextUtils.isEmpty(positionBgImg)){
                return null
            }
            return try{
                // Surrounding whitespace is trimmed; a parse exception is printed and yields null.
                Uri.parse(positionBgImg.toString().trim())
            }catch (e:Exception){
                e.printStackTrace()
                null
            }
        }
    }
}
