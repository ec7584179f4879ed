/*
 * Contract of the expression engine: initialize it, register condition getters, then invoke it on
 * the inner expression text.
 */
package com.dortefen.hrg.minicard.expression;

public interface IXMINICardExpressionMgr {

    void initialize();

    void registerConditionGetter(String conditionName, IConditionValueGetter getter);

    Object invoke(String expression, Object data);
}
