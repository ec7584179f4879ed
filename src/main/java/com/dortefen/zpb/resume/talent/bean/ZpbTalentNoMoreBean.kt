package com.dortefen.zpb.resume.talent.bean

import com.dortefen.zpb.resume.talent.interfaces.IFindDataBean

/**
 * @description  人才列表到底UI
 */
data class ZpbTalentNoMoreBean(
    val emptyMsg: ZpbFindTalentBean.EmptyMsg
) : IFindDataBean
