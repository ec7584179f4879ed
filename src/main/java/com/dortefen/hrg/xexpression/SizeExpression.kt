/*
 * Returns a character count for "$size('inner')": the inner text is extracted and resolved through
 * the expression manager, and the length of the result's string form is returned.
 */
package com.dortefen.hrg.xexpression

import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.utils.XMINICardLog

class SizeExpression : IExpression {
    override fun match(expression: String): Boolean {
        return expression.startsWith("\$size('") && expression.endsWith("')")
    }

    override fun invoke(expression: String, dataWrapper: MINICardDataWrapper): Any {
        // replace strips every "$size('", not only the prefix; "$size('$name')" yields "$name".
        val str = expression
            .replace("\$size('", "")
            .run { substring(0, lastIndexOf("')")) }

        val exp1 = XMINICardExpressionMgr.INSTANCE.getExpression(str)
        val value = exp1?.invoke(str, dataWrapper) ?: str

        XMINICardLog.d("XMINICardExpressionMgr", "[EXPRESSION] SIZE表达式计算：$expression, value = $value")
        if (exp1 != null && str == value) {
            // the expression resolved to its own text, so it has no value
            return 0
        }

        // If "$name" resolves to "Tom", this returns 3.
        return value.toString().length
    }
}
