/*
 * String codes for the infoScene request parameter; GetFilterJobTask falls back to "0".
 */
package com.dortefen.zpb.resume.talent.task

object InfoSceneConstant {
    const val SCENE_FIND_TALENT = "0"//找人才入口
    const val SCENE_TALENT_SEARCH = "1"//人才搜索入口
}
