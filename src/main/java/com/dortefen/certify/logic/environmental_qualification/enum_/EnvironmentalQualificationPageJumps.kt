package com.dortefen.certify.logic.environmental_qualification.enum_

/**
 * Desc:  环境资质材料跳转页面的页面标识
 */
enum class EnvironmentalQualificationPageJumps(val pageJump:String) {
    //图片采集页面
    EQPhotoFragment("EQPhotoFragment"),

    //视频采集页面
    EQVideoFragment("EQVideoFragment")}
