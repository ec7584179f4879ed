/*
 * Callback through which the expression manager asks the host for the value of a named condition,
 * together with the condition names and operator tokens that expressions use.
 */
package com.dortefen.hrg.minicard.expression;

public interface IConditionValueGetter {
    /**
     * 获取env环境值
     */
    String CONDITION_ENV = "env";

    /**
     * 获取数组长度
     */
    String CONDITION_SIZE = "size";

    String CONDITION_OR = "||";
    String CONDITION_AND = "&&";
    /**
     * 三元表达式关键词
     */
    String CONDITION_TERNARY = "?:";
    /**
     * 等于
     */

    String CONDITION_EQUALS = "==";
    /**
     * 不等于
     */
    String CONDITION_NOT_EQUALS = "!=";

    /**
     * conditionName is one of the names above, such as CONDITION_ENV; key is the name looked up
     * within that condition.
     */
    Object getConditionValue(String conditionName, String key);
}
