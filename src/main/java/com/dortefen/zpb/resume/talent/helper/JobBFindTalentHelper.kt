/*
 * Fetches the talent-page data off the main thread and calls the registered ITalentAuth when the
 * enterpriseCertification value changes between two fetches. The first result only records a
 * baseline, so the listener fires from the second fetch onward, and only when the value differs.
 */
package com.dortefen.zpb.resume.talent.helper

import androidx.fragment.app.FragmentActivity

import com.dortefen.zpb.resume.common.rx.lifeOnMain
import com.dortefen.zpb.resume.talent.bean.JobBTalentCommonBean
import com.dortefen.zpb.resume.talent.task.TalentCommonTask

import io.reactivex.schedulers.Schedulers

class JobBFindTalentHelper (val activity : FragmentActivity?) {
    private var isRequestInter = false
    private var lastAuthState:String? = null
    fun getData(){
        if (activity != null) {
            val observable = TalentCommonTask().exec1().subscribeOn(Schedulers.io())
            observable.lifeOnMain(activity).subscribe{
                if(it != null){
                    // For example, a first fetch returning "0" triggers nothing; a later "1" calls
                    // refresh; another "1" does not.
                    if(isRequestInter && lastAuthState != it.enterpriseCertification){
                        talentAuthImpl?.refresh()
                    }
                    isRequestInter = true
                    lastAuthState = it.enterpriseCertification
                }
            }
        }
    }
    /**
     * Can stay null: before setListener is called, a change in the value is recorded but nobody is
     * notified.
     */
    private var talentAuthImpl: ITalentAuth? = null
    fun setListener(i: ITalentAuth){
        this.talentAuthImpl = i
    }

}
