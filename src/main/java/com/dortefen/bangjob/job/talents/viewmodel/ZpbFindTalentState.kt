package com.dortefen.bangjob.job.talents.viewmodel

import com.dortefen.zpb.resume.talent.strongguide.TalentStrongGuideBean

/**
 * Lists the three page states TalentListViewModel publishes; only Certify carries data, the
 * strong-guide bean.
 */
sealed class ZpbFindTalentState {
    object Loading : ZpbFindTalentState()
    data class Certify(val bean: TalentStrongGuideBean) : ZpbFindTalentState()
    object FindTalentList : ZpbFindTalentState()
}
