/*
 * Evaluates a >>> comparison beginning with $. Both sides are resolved through the expression
 * manager, and the result is whether the left side is numerically greater than the right. The
 * class is open, so subclasses inherit this matching and evaluation.
 */
package com.dortefen.hrg.xexpression

import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.utils.XMINICardLog

/**
 *
 * 大于表达式
 */
open class GreaterThanExpression : IExpression {

    override fun match(expression: String): Boolean {
        return expression.startsWith("\$") && expression.contains(SIGN)
    }

    override fun invoke(expression: String, dataWrapper: MINICardDataWrapper): Any? {
        val values = expression.split(SIGN)
        val expression1 = XMINICardExpressionMgr.INSTANCE.getExpression(values[0]) {
            it is GreaterThanExpression
        }
        val expression2 = XMINICardExpressionMgr.INSTANCE.getExpression(values[1]) {
            it is GreaterThanExpression
        }

        // A side with no matching expression or a null result stays as its raw text; only the
        // first two pieces of the split are compared.
        var value1 = expression1?.invoke(values[0], dataWrapper) ?: values[0]
        var value2 = expression2?.invoke(values[1], dataWrapper) ?: values[1]

        XMINICardLog.d(
            "XMINICardExpressionMgr",
            "[EXPRESSION] 大于表达式计算：$expression, value1 = $value1, value2 = $value2"
        )
        // Both sides go through toNumber, so unparseable text counts as 0; "$n>>>abc" is true
        // whenever n resolves to a positive number.
        return value1.toNumber() > value2.toNumber()
    }

    companion object {
        const val SIGN = ">>>"
    }
}
