/*
 * Page states: Loading at start, Certify carrying the backend guide bean, and FindTalentList.
 */
package com.dortefen.zpb.resume.talent.fragment

import com.dortefen.zpb.resume.talent.strongguide.TalentStrongGuideBean

//找人才页面状态
sealed class ZpbFindTalentState {
    object Loading : ZpbFindTalentState()   //loading
    data class Certify(val bean: TalentStrongGuideBean) : ZpbFindTalentState()    //简历前置条件-严格强引导页面,需传递后端返回的引导数据
    object FindTalentList : ZpbFindTalentState()
}
