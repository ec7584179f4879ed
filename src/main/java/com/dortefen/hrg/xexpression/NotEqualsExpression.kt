/*
 * Evaluates a "$left!=right" condition to a Boolean by splitting on "!=" and resolving each side
 * through the expression manager, with the raw side text as fallback.
 */
package com.dortefen.hrg.xexpression

import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.utils.XMINICardLog

class NotEqualsExpression : IExpression {
    override fun match(expression: String): Boolean {
        return expression.contains("!=") && expression.startsWith("\$")
    }

    override fun invoke(expression: String, dataWrapper: MINICardDataWrapper): Any {
        val split = expression.split("!=")
        val exp1 = XMINICardExpressionMgr.INSTANCE.getExpression(split[0]) { it is EqualsExpression }
        val exp2 = XMINICardExpressionMgr.INSTANCE.getExpression(split[1]) { it is EqualsExpression }
        val value1 = exp1?.invoke(split[0], dataWrapper) ?: split[0]
        val value2 = exp2?.invoke(split[1], dataWrapper) ?: split[1]

        XMINICardLog.d("XMINICardExpressionMgr", "[EXPRESSION] 不等表达式计算：$expression, value1 = $value1, value2 = $value2")
        // The comparison is textual, unlike the ordering handlers that use toNumber, so "1" and
        // "1.0" count as different.
        return value1.toString() != value2.toString()
    }
}
