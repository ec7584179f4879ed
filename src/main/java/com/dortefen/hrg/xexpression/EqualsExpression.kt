/*
 * Compares the two sides of an == condition that begins with $. Each side is resolved through the
 * expression manager, and the sides are compared by their string forms.
 */
package com.dortefen.hrg.xexpression

import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.utils.XMINICardLog

/**
 *
 * 等于表达式
 */
class EqualsExpression : IExpression {

    override fun match(expression: String): Boolean {
        return expression.contains("==") && expression.startsWith("\$")
    }

    override fun invoke(expression: String, dataWrapper: MINICardDataWrapper): Any? {
        // Only the first two pieces are used, so "$a==b==c" ignores c. A side with no matching
        // expression, or a null result, is compared as its raw text, so "$x==1" compares the text
        // of x's value with "1".
        val values = expression.split("==")
        val expression1 = XMINICardExpressionMgr.INSTANCE.getExpression(values[0]) {
            it is EqualsExpression
        }
        val expression2 = XMINICardExpressionMgr.INSTANCE.getExpression(values[1]) {
            it is EqualsExpression
        }

        var value1 = expression1?.invoke(values[0], dataWrapper) ?: values[0]
        var value2 = expression2?.invoke(values[1], dataWrapper) ?: values[1]

        XMINICardLog.d(
            "XMINICardExpressionMgr",
            "[EXPRESSION] 等于表达式计算：$expression, value1 = $value1, value2 = $value2"
        )
        // Because strings are compared, a Float 1.0 and the text "1" are unequal.
        return value1.toString() == value2.toString()
    }
}
