/*
 * Evaluates a `$condition??trueValue::falseValue` expression by handing the condition, and then
 * the branch it picks, to other handlers found through `XMINICardExpressionMgr.INSTANCE`, with
 * ternary handlers excluded from both lookups. If no handler matches the condition, the whole
 * expression comes back unchanged. If no handler matches the chosen branch, its raw text is
 * returned.
 */
package com.dortefen.hrg.xexpression

import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.utils.XMINICardLog

// Syntax: condition??trueValue::falseValue
class TernaryExpression : IExpression {
    /**
     * Only the presence of both separators is checked, not their order.
     */
    override fun match(expression: String): Boolean {
        return expression.startsWith("\$") &&
                expression.contains("??") &&
                expression.contains("::")
    }

    override fun invoke(expression: String, dataWrapper : MINICardDataWrapper): Any? {
        // For example, `$a.b??$x::$y` gives `["$a.b", "$x::$y"]`, and only the first two parts are
        // used.
        var params = expression.split("??")
        val condition = params[0]

        val conditionExpression = XMINICardExpressionMgr.INSTANCE.getExpression(condition) {
            it is TernaryExpression
        }

        conditionExpression?.let {
            var conditionResult = it.invoke(condition, dataWrapper)
            // For example, `$x::$y` gives `["$x", "$y"]`, so index 0 is the true branch and index
            // 1 is the false branch.
            var valueExpression = params[1].split("::")
            // The condition handler's result is converted by `toBoolean()`, and a true result
            // selects the first branch.
            val expv = if (conditionResult.toBoolean()) valueExpression[0] else valueExpression[1]
            val expExpression =
                XMINICardExpressionMgr.INSTANCE.getExpression(expv) { it is TernaryExpression }

            expExpression?.let { valueExpression ->
                var valueExpressionResult = valueExpression.invoke(expv, dataWrapper)

                XMINICardLog.d(
                    XMINICardExpressionMgr.TAG,
                    "[EXPRESSION] 三元表达式计算：" + expression
                )
                XMINICardLog.d(
                    XMINICardExpressionMgr.TAG,
                    "[EXPRESSION] 三元表达式-解析后的条件表达式为：" + conditionExpression + "，条件结果为：" + conditionResult
                )
                XMINICardLog.d(
                    XMINICardExpressionMgr.TAG,
                    "[EXPRESSION] 三元表达式-选择的值表达式为：" + valueExpression + "，值结果为：" + valueExpressionResult
                )

                return valueExpressionResult

            } ?: return expv
        } ?: return expression
    }
}
