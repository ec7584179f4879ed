/*
 * Evaluates a "$left<=right" condition to a Boolean: invoke splits on "<=", resolves each side
 * through the expression manager with raw text as fallback, and compares the toNumber values.
 */
package com.dortefen.hrg.xexpression

import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.utils.XMINICardLog

class LessThanOrEquExpression : IExpression {
    override fun invoke(expression: String, dataWrapper: MINICardDataWrapper): Any {
        val split = expression.split("<=")
        val exp1 = XMINICardExpressionMgr.INSTANCE.getExpression(split[0]) { it is LessThanOrEquExpression }
        val exp2 = XMINICardExpressionMgr.INSTANCE.getExpression(split[1]) { it is LessThanOrEquExpression }
        val value1 = exp1?.invoke(split[0], dataWrapper) ?: split[0]
        val value2 = exp2?.invoke(split[1], dataWrapper) ?: split[1]

        XMINICardLog.d("XMINICardExpressionMgr", "[EXPRESSION] 小等于表达式计算：$expression, value1 = $value1, value2 = $value2")
        return value1.toNumber() <= value2.toNumber()
    }

    /**
     * Both tests are required, so text containing "<=" that does not start with "$" is left to
     * other handlers.
     */
    override fun match(expression: String): Boolean {
        return expression.startsWith("\$") && expression.contains("<=")
    }
}
