/*
 * Holds optional insurance texts, an action and an arrow flag, all null by default.
 */
package com.dortefen.zpb.imchatquick.greetings.tasks.bean

data class Insurance(var insuranceTip: String? = null,
                     var insuranceDes: String? = null,
                     var insuranceAction: String? = null,
                     var hasArrow: Int? = null)
