/*
 * Request whose result parses into InsuranceKnowledgePopupBean, sending the constructor's type as
 * a parameter.
 */
package com.dortefen.zpb.settle.`in`.business.task

import com.dortefen.zpb.settle.`in`.business.bean.InsuranceKnowledgePopupBean
import com.dortefen.zpb.settle.`in`.common.net.SettleInBaseTask

class InsuranceKnowledgePopupTask(var type: String) : SettleInBaseTask<InsuranceKnowledgePopupBean>() {
    init {
        url = "https://insurance.example/insurance/workbench/insuranceKnowledgePopup"
    }

    override fun processParams() {
        // Base parameters go in first, then type is added to them.
        super.processParams()
        addParam("type", type)
    }
}
