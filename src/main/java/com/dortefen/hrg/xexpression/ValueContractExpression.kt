/*
 * Builds a string by splitting the text inside `$contract('...')` on commas, evaluating each piece
 * that another handler matches, and concatenating the results in order.
 */
package com.dortefen.hrg.xexpression

import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import org.json.JSONArray

class ValueContractExpression : IExpression {
    override fun match(expression: String): Boolean {
        return expression.startsWith(PREFIX) && expression.endsWith(SUFFIX)
    }

    override fun invoke(expression: String, dataWrapper: MINICardDataWrapper): Any? {
        // This removes every occurrence of the prefix, not only the leading one.
        val replaceK = expression.replace(PREFIX, "")
        // For example, `$contract('$a,-,$b')` becomes `$a,-,$b`.
        val subK = replaceK.substring(0, replaceK.lastIndexOf(SUFFIX))
        val list = subK.split(",")
        val sb = StringBuilder()
        list.forEach {
            var result: Any = it
            // Nested contract handlers are excluded. A null result keeps the piece's raw text,
            // while a `JSONArray` result skips the piece entirely, because `return@forEach`
            // bypasses the append. Text that no handler matches is appended literally.
            XMINICardExpressionMgr.INSTANCE.getExpression(it) { exp ->
                exp is ValueContractExpression
            }?.let { vgExp ->
                vgExp.invoke(it, dataWrapper)?.let { res ->
                    if (res !is JSONArray) {
                        result = res
                    } else {
                        return@forEach
                    }
                }
            }
            sb.append(result)
        }
        return sb.toString()
    }

    companion object {
        const val PREFIX = "\$contract('"
        const val SUFFIX = "')"
    }
}
