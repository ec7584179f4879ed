/*
 * Evaluates a condition string by splitting it on && and reducing the parts to one Boolean. Each
 * part is passed to the expression manager's getExpression. If an expression comes back, its
 * non-null result is used; otherwise the raw part text is used. That value is then converted with
 * toBoolean, so a part reading "true" in any letter case counts as true.
 */
package com.dortefen.hrg.xexpression

import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.utils.XMINICardLog

/**
 *
 * 且表达式
 */
class AndExpression : IExpression {

    override fun match(expression: String): Boolean {
        return expression.contains("&&")
    }

    override fun invoke(expression: String, dataWrapper: MINICardDataWrapper): Any? {

        val values = expression.split("&&")
        if (values.isEmpty()) {
            return false
        }

        var and = true
        values.forEach {
            var value: Any? = it
            val expressionInstance = XMINICardExpressionMgr.INSTANCE.getExpression(it) { exp ->
                exp is AndExpression
            }
            expressionInstance?.let { exp ->
                exp.invoke(it, dataWrapper)?.let {
                    value = it
                }
            }
            val isCondition = value.toBoolean()
            // Once any part is false the result stays false, yet the loop still evaluates every
            // remaining part; for "a&&b" with a false, b is still invoked.
            if (!(and && isCondition)) {
                and = false
            }
        }

        XMINICardLog.d(
            "XMINICardExpressionMgr",
            "[EXPRESSION] AND表达式计算：$expression， values = {${values.toList()}}"
        )

        return and
    }
}
