package com.dortefen.hrg.xexpression

import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.expression.IConditionValueGetter
import com.dortefen.hrg.minicard.expression.IXMINICardExpressionMgr
import com.dortefen.hrg.minicard.utils.XMINICardLog
import com.dortefen.hrg.minicard.utils.toMINICardDataWrapper
import org.json.JSONObject

/**
 * Sub-expressions are looked up through INSTANCE, so nested parts resolve only after
 * INSTANCE.initialize().
 */
class XMINICardExpressionMgr: IXMINICardExpressionMgr {
    /**
     * Null arguments are ignored. Registering a condition again replaces its getter.
     */
    override fun registerConditionGetter(condition: String?, getter: IConditionValueGetter?) {
        if (condition != null && getter != null) {
            conditionGetters.put(condition, getter)
        }
    }

    private val expressions = arrayListOf<IExpression>()

    private val conditionGetters = hashMapOf<String, IConditionValueGetter>()

    fun getConditionGetter(condition: String): IConditionValueGetter? {
        return conditionGetters[condition]
    }

    /**
     * Order matters because the first matching type wins. Ternary comes first because its syntax
     * also starts with "$". ValueGet comes last because it matches any "$"-prefixed string.
     */
    override fun initialize() {

        expressions.add(TernaryExpression())
        expressions.add(AndExpression())
        expressions.add(OrExpression())
        expressions.add(EqualsExpression())
        expressions.add(NotEqualsExpression())
        expressions.add(GreaterThanExpression())
        expressions.add(LessThanExpression())
        expressions.add(GreaterThanOrEquExpression())
        expressions.add(LessThanOrEquExpression())
        expressions.add(SizeExpression())
        expressions.add(EnvExpression())
        expressions.add(AttrCountExpression())
        expressions.add(ValueContractExpression())
        expressions.add(ValueExistExpression())
        expressions.add(ValueGetExpression())

        XMINICardLog.d(TAG, "[EXPRESSION]--- initialize java impl ---")
        expressions.forEach {
            XMINICardLog.d(TAG, "[EXPRESSION]--- support expression = $it")
        }
        XMINICardLog.d(TAG, "[EXPRESSION]------------------------------")
    }

    /**
     * excludeFilter returning true skips that type. The result is null before initialize() or when
     * nothing matches.
     */
    fun getExpression(expression: String, excludeFilter: ((exp: IExpression) -> Boolean)? = null): IExpression? {
        synchronized(expressions) {
            expressions.forEach {
                if (excludeFilter == null || !excludeFilter(it) ) {
                    if (it.match(expression)) {
                        return it
                    }
                }
            }
            return null
        }
    }

    override fun invoke(exp: String?, d: Any?): Any? {
        // Null or empty input, or data that is neither a JSONObject nor a wrapper, is returned
        // unevaluated.
        if (exp.isNullOrEmpty()) {
            return exp
        }

        XMINICardLog.d(TAG, "[EXPRESSION]>>>>>>>>>>>>> exp start <<<<<<<<<<<< 需要解析的表达式为：$exp")
        XMINICardLog.d(TAG, "[EXPRESSION]当前表达式对应的数据为：$d")

        val data = when (d) {
            is JSONObject -> {
                d.toMINICardDataWrapper()
            }
            is MINICardDataWrapper -> {
                d
            }
            else -> {
                return exp
            }
        }

        var exper: IExpression? = null

        for (expression in expressions) {
            if (expression.match(exp)) {
                exper = expression
                break
            }
        }

        XMINICardLog.d(TAG, "[EXPRESSION]外层解析到的表达式为：$exper")

        // With no matching type or a null result, the input string itself is returned.
        val result = exper?.invoke(exp, data) ?: exp
        // The error-level log is used when nothing changed or the result is "", e.g. ValueGet on a
        // missing key.
        if (result != exp && (result !is String || result.isNotEmpty())) {
            XMINICardLog.d(TAG, "[EXPRESSION]--------- exp end ----------- 需要解析的表达式为：$exp, result = $result")
        } else {
            XMINICardLog.e(TAG, "[EXPRESSION]--------- exp end ----------- 需要解析的表达式为：$exp, result = $result")
        }

        return result

    }

    companion object {
        const val TAG = "XMINICardExpressionMgr"
        val INSTANCE = XMINICardExpressionMgr()
    }
}
