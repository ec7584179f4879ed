package com.dortefen.hrg.xexpression

import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.utils.XMINICardLog

class ValueGetExpression : IExpression {
    override fun match(expression: String): Boolean {
        // This matches any "$"-prefixed string, since PREFIX2 also starts with PREFIX1.
        return expression.startsWith(PREFIX1) || expression.startsWith(PREFIX2)
    }

    override fun invoke(expression: String, dataWrapper : MINICardDataWrapper): Any? {
        if (expression == PREFIX2) {
            return dataWrapper
        }

        // "$@.a.b" becomes "$a.b", so both prefixes read the same path.
        val key = if (expression.startsWith(PREFIX2)) expression.replace(PREFIX2 + ".", PREFIX1) else expression

        // A missing value yields "", never null.
        val res = dataWrapper.getValueAt(key) ?: ""
        XMINICardLog.d(XMINICardExpressionMgr.TAG, "[EXPRESSION] 取值表达式计算：$expression, result = $res")

        return res
    }

    companion object {
        const val PREFIX1 = "\$"
        const val PREFIX2 = "\$@"
    }
}
