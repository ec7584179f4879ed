/*
 * Binds a BaseTask, whose result type is EnvCheckResult, to one fixed collection endpoint URL.
 */
package com.dortefen.hrg.clickcheck.task

import com.dortefen.hrg.lbscheck.task.BaseTask

class ClickCheckTask : BaseTask<EnvCheckResult>(
    "https://collect.example/touch/needCollectPage"
)
