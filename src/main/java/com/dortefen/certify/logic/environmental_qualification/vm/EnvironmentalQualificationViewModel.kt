/*
 * Holds state shared by the environmental-qualification screens: a page identifier and a
 * ReturnParameter, both exposed read-only as LiveData, plus plain string fields for the capture
 * mode and preview inputs.
 */
package com.dortefen.certify.logic.environmental_qualification.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Desc:  环资数据传递
 */
class EnvironmentalQualificationViewModel : ViewModel() {

    //环资各个功能的跳转
    private val _pageJumps = MutableLiveData<String>()
    val pageJumps:LiveData<String>
    get() = _pageJumps

    /**
     * postValue hands the value to the main thread later, so this may be called from any thread,
     * and several calls before dispatch leave observers with only the last value.
     */
    fun setPageJumps(page:String){
        _pageJumps.postValue(page)
    }

    var photoClick:String ="" //作为区分是录制视频或拍摄图片的标志

    var previewType:String ="" //预览传入参数，预览页面需要显示的类型

    var previewUrl:String ="" //预览传入参数，预览页面需要显示的内容URL

    var previewUrlName:String ="" //预览传入参数，预览页面需要显示的内容名称

    // 环资返回参数
    private val _returnParameter = MutableLiveData<ReturnParameter>()
    val returnParameter:LiveData<ReturnParameter>
        get() = _returnParameter

    fun setReturnParameter(returnParameter:ReturnParameter){
        _returnParameter.postValue(returnParameter)
    }

    data class ReturnParameter(val dataType:String,val previewUrl:String,val submitData:String)

}
