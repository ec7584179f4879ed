/*
 * Evaluates text joined by "||" to a Boolean, resolving each segment through the expression
 * manager and falling back to the segment text before toBoolean.
 */
package com.dortefen.hrg.xexpression

import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.utils.XMINICardLog

class OrExpression : IExpression {
    override fun match(expression: String): Boolean {
        // Unlike the comparison handlers, no leading "$" is required.
        return expression.contains("||")
    }

    override fun invoke(expression: String, dataWrapper: MINICardDataWrapper): Any {
        val split = expression.split("||")
        if (split.isEmpty()) return false
        var ret = false
        // 每一段都会求值，结果按“或”合并
        split.forEach { origin ->
            val value: Any = origin
            val expression = XMINICardExpressionMgr.INSTANCE.getExpression(origin) { it is AndExpression }
            val result = (expression?.invoke(origin, dataWrapper) ?: value).toBoolean()
            ret = ret || result
        }
        // Here expression is the method parameter; the inner val is scoped to the loop.
        XMINICardLog.d("XMINICardExpressionMgr", "[EXPRESSION] OR表达式计算：$expression， values = {${split.toList()}}")
        return ret
    }
}
