/*
 * Holds the state of a multi-step audit form: a list of form groups, one per step, and a LiveData
 * step index that picks the current group. Step moves are clamped to 0..maxStepIndex. An address
 * result is written into the first item of the first group, but only when that item is an
 * EnterpriseAddress.
 */
package com.dortefen.jobb.audit.view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dortefen.jobb.audit.publishmap.bean.JobAreaVo
import com.dortefen.jobb.audit.vo.formbean.AuditFormGroupMergeBean
import com.dortefen.jobb.audit.vo.formbean.EnterpriseAddress

class ZPBAuditEditViewModel : ZPBAuditBaseViewModel() {

    var showAddressErrTip = false

    private var _allFormData = mutableListOf<AuditFormGroupMergeBean>()
    val allFormData: MutableList<AuditFormGroupMergeBean>
        get() = _allFormData

    var curStepFormOldDataString :String? = null

    var curStepOldAddressString :String? = null

    private val _curStep = MutableLiveData<Int>()
    val curStep: LiveData<Int> = _curStep
    /**
     * Null until a step has been set, or when the index is past the end of the list.
     */
    val curStepFormData get() = curStep.value?.let { allFormData.getOrNull(it) }

    val totalSteps get() = allFormData.size

    /**
     * With an empty list this is still 0, so step 0 counts as the last step: totalSteps 0 gives
     * -1, which is raised to 0.
     */
    val maxStepIndex get() = (totalSteps - 1).coerceAtLeast(0)

    fun stepPlus() {
        // Does nothing until updateStep has set a first value. On the last step the value stays
        // where it is.
        _curStep.value?.run {
            updateStep((this + 1).coerceAtMost(maxStepIndex))
        }
    }

    fun stepMinus() {
        _curStep.value?.run { updateStep((this - 1).coerceAtLeast(0)) }
    }

    fun updateStep(newStep: Int) {
        // Out-of-range values go to step 0, not to the nearest end. For example, 5 with 3 steps
        // gives 0.
        _curStep.value = if (newStep in 0..maxStepIndex) newStep else 0
    }

    fun curIsLastStep(): Boolean {
        val current = _curStep.value?: return false
        return current == maxStepIndex
    }

    fun isCanClose():Boolean{
        // True on step 0 or before any step is set.
        return _curStep.value?.let { it < 1 }?:true
    }

    //设置新的表单数据
    fun updateAllFormData(list: MutableList<AuditFormGroupMergeBean>) {
        // Swaps the list reference without touching curStep, so with a shorter list
        // curStepFormData can return null.
        _allFormData = list
    }

    //收到新地址后需要把数据存入表单对象的EnterpriseAddress内
    fun updateAddressInfo(address: JobAreaVo?) {
        if (address == null) return
        // Update the AddressVO in ViewModel => the bean at first position in first group
        allFormData.firstOrNull()?.contentList?.firstOrNull()
            ?.let { it as? EnterpriseAddress }?.let {
            it.addressVO = address
            // Copies the flag's value at this moment; later changes to showAddressErrTip do not
            // reach the bean.
            it.showNoPermissionTips = showAddressErrTip
        }
    }
}
