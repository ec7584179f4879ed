/*
 * Receives the salary advice data from SalaryAdviceHelper; the data may be null.
 */
package com.dortefen.client.module.number.publish.helper

import com.dortefen.client.module.number.publish.net.task.ZpSalaryAdviceTask

interface SalaryAdviceCallback {
    fun callback(salaryAdvice: ZpSalaryAdviceTask.SalaryAdviceData?)
}
