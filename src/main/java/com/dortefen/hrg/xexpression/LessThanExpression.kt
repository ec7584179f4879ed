/*
 * Evaluates a "$left<<<right" condition, a strict numeric less-than, to a Boolean. Each side is
 * resolved through the expression manager or kept as raw text, then compared after toNumber.
 */
package com.dortefen.hrg.xexpression

import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.utils.XMINICardLog

open class LessThanExpression : IExpression {

    companion object {

        /**
         * The sign is three characters, so a plain "<" or "<=" in the text does not make match
         * accept it.
         */
        const val SIGN = "<<<"
    }

    override fun match(expression: String): Boolean {
        return expression.startsWith("\$") && expression.contains(SIGN)
    }

    override fun invoke(expression: String, dataWrapper: MINICardDataWrapper): Any {
        val split = expression.split(SIGN)
        val exp1 = XMINICardExpressionMgr.INSTANCE.getExpression(split[0]) { it is LessThanExpression }
        val exp2 = XMINICardExpressionMgr.INSTANCE.getExpression(split[1]) { it is LessThanExpression }
        val value1 = exp1?.invoke(split[0], dataWrapper) ?: split[0]
        val value2 = exp2?.invoke(split[1], dataWrapper) ?: split[1]

        XMINICardLog.d("XMINICardExpressionMgr", "[EXPRESSION] 小于表达式计算：$expression, value1 = $value1, value2 = $value2")
        return value1.toNumber() < value2.toNumber()
    }
}
