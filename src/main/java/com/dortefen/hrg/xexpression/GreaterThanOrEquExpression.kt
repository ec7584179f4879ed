/*
 * Evaluates a "$left>=right" condition to a Boolean. invoke splits on ">=", resolves each side
 * through the expression manager, falls back to that side's raw text, and compares both sides
 * after toNumber.
 */
package com.dortefen.hrg.xexpression

import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.utils.XMINICardLog

class GreaterThanOrEquExpression : IExpression {
    override fun match(expression: String): Boolean {
        return expression.startsWith("\$") && expression.contains(">=")
    }

    override fun invoke(expression: String, dataWrapper: MINICardDataWrapper): Any {
        // For "$a>=5" this gives "$a" and "5"; any parts after a second ">=" are ignored.
        val split = expression.split(">=")
        val exp1 = XMINICardExpressionMgr.INSTANCE.getExpression(split[0]) { it is GreaterThanOrEquExpression }
        val exp2 = XMINICardExpressionMgr.INSTANCE.getExpression(split[1]) { it is GreaterThanOrEquExpression }
        val value1 = exp1?.invoke(split[0], dataWrapper) ?: split[0]
        val value2 = exp2?.invoke(split[1], dataWrapper) ?: split[1]

        XMINICardLog.d("XMINICardExpressionMgr", "[EXPRESSION] 大等于表达式计算：$expression, value1 = $value1, value2 = $value2")
        return value1.toNumber() >= value2.toNumber()
    }
}
