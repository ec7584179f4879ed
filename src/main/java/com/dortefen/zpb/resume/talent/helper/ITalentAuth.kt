package com.dortefen.zpb.resume.talent.helper

/**
 * *  简历-人才-授权刷新
 */
interface ITalentAuth {
    /**
     * 刷新看牌人才
     */
    fun refresh()
}
