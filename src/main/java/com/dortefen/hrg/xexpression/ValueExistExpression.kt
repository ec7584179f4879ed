/*
 * Returns a Boolean that is true when the data has a non-null value at a path built from the two
 * comma-separated arguments of `$exist('base,key')`. Any other argument count returns the
 * expression unchanged.
 */
package com.dortefen.hrg.xexpression

import com.dortefen.hrg.minicard.bean.MINICardDataWrapper

class ValueExistExpression : IExpression {
    override fun match(expression: String): Boolean {
        return expression.startsWith(PREFIX) && expression.endsWith(SUFFIX)
    }

    override fun invoke(expression: String, dataWrapper: MINICardDataWrapper): Any? {
        val replaceK = expression.replace(PREFIX, "")
        val subK = replaceK.substring(0, replaceK.lastIndexOf(SUFFIX))
        val list = subK.split(",")
        if (list.size != 2) {
            return expression
        }
        var curK = list[0]
        val v = list[1]
        var result: Any? = v
        // The key part is evaluated when another, non-exist handler matches it. Otherwise it is
        // used as literal text.
        XMINICardExpressionMgr.INSTANCE.getExpression(v) { exp ->
            exp is ValueExistExpression
        }?.let { vgExp ->
            vgExp.invoke(v, dataWrapper)?.let { res ->
                result = res
            }
        }
        // Stripping `$@.` or `$@` turns the base into a relative path.
        if (curK.startsWith("\$@")) {
            curK = curK.replace("\$@.", "").replace("\$@", "")
        }
        // For example, `$exist('$@.user,name')` gives `user.name`. An empty base uses the key
        // alone.
        val key = if (curK.isNotEmpty()) "$curK.$result" else result

        val value = dataWrapper.getValueAt(key.toString())
        return value != null
    }

    companion object {
        const val PREFIX = "\$exist('"
        const val SUFFIX = "')"
    }
}
