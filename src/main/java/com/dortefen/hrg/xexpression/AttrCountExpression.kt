/*
 * Evaluates $attrCount('...') by stripping the prefix and the last suffix and resolving the inner
 * text through the expression manager. It then counts the result's entries: a JSONObject gives its
 * length, and a data wrapper gives the length of its originData.
 */
package com.dortefen.hrg.xexpression

import com.dortefen.hrg.minicard.bean.MINICardDataWrapper

import org.json.JSONObject

/**
 *
 * attrCount表达式
 */
class AttrCountExpression : IExpression {

    override fun match(expression: String): Boolean {
        return expression.startsWith(PREFIX) && expression.endsWith(SUFFIX)
    }

    override fun invoke(expression: String, dataWrapper: MINICardDataWrapper): Any? {
        // replace removes every occurrence of the prefix, and lastIndexOf keeps an inner suffix,
        // so "$attrCount('$env('k')')" becomes "$env('k')')", the last "')" sits at index 9, and
        // the key is "$env('k')".
        var expressionTemp = expression.replace(PREFIX, "")
        val lastSuffix = expressionTemp.lastIndexOf(SUFFIX)
        val key = expressionTemp.substring(0, lastSuffix)

        // The count stays 0 when no expression matches the key, when the result is null, or when
        // it is neither a JSONObject nor a data wrapper.
        var count = 0
        val expressionInstance = XMINICardExpressionMgr.INSTANCE.getExpression(key) {
            it is AttrCountExpression
        }
        expressionInstance?.invoke(key, dataWrapper)?.apply {
            when (this) {
                is JSONObject -> {
                    count = this.length()
                }
                is MINICardDataWrapper -> {
                    // A null originData also counts as 0.
                    count = this.originData?.length() ?: 0
                }
            }
        }
        return count
    }

    companion object {
        const val PREFIX = "\$attrCount('"
        const val SUFFIX = "')"
    }
}
