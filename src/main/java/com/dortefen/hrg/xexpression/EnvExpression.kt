/*
 * Resolves $env('key') to a value. The inner key is first evaluated through the manager, and a
 * non-null result's string replaces the key, so a nested expression can compute the key name. The
 * value is looked up in the data wrapper's env. Only when that gives null is the manager's "env"
 * condition getter asked; if both miss, null is returned.
 */
package com.dortefen.hrg.xexpression

import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.utils.XMINICardLog

/**
 *
 * 环境变量表达式
 */
class EnvExpression : IExpression {

    override fun match(expression: String): Boolean {
        return expression.startsWith("\$env('") && expression.endsWith("')")
    }

    override fun invoke(expression: String, dataWrapper: MINICardDataWrapper): Any? {
        val expressionTemp = expression.replace("\$env('", "")
        // The last "')" is used so a nested "')" inside the key survives, as in
        // "$env('$env('a')')" giving key "$env('a')".
        val lastSuffix = expressionTemp.lastIndexOf("')")

        var key = expressionTemp.substring(0, lastSuffix)

        val expressionInstance = XMINICardExpressionMgr.INSTANCE.getExpression(key) {
            it is EnvExpression
        }
        expressionInstance?.invoke(key, dataWrapper)?.apply {
            key = this.toString()
        }
        var value: Any? = dataWrapper.env.getEnvValue(key)

        if (value == null) {
            value = XMINICardExpressionMgr.INSTANCE.getConditionGetter("env")
                ?.getConditionValue(
                    "env",
                    key
                )
        }
        XMINICardLog.d(
            "XMINICardExpressionMgr",
            "[EXPRESSION] 环境变量表达式计算：$expression, kv = $key, value = $value"
        )
        return value
    }
}
