/*
 * Resolves card values written as "${...}" by handing the inner text to an expression manager that
 * is loaded by reflection from a separate library. helloXExpression must run first: it looks up
 * the manager, initializes it once and registers an "env" getter that reads from the card's global
 * environment. invoke then strips the wrapper and evaluates the inner text. When the library is
 * absent the manager stays null, and invoke returns the inner text unevaluated.
 */
package com.dortefen.hrg.minicard.card.value.expression;

import com.dortefen.hrg.minicard.XMINICard;
import com.dortefen.hrg.minicard.expression.IConditionValueGetter;
import com.dortefen.hrg.minicard.expression.IXMINICardExpressionMgr;
import com.dortefen.hrg.minicard.utils.XMINICardLog;

import java.lang.reflect.Field;

/**
 * 表达式中间代理类
 */
public class XMINICardExpressionDelegate {
    /**
     * Null when the reflective lookup fails; each call to helloXExpression repeats the lookup and
     * overwrites this field.
     */
    private static IXMINICardExpressionMgr mExpressionMgr;
    /**
     * Keeps initialize and getter registration to one time, even when helloXExpression is called
     * again.
     */
    private static volatile boolean isInitialized = false;
    private static final String EXPRESSION_PREFIX = "${";
    private static final String EXPRESSION_SUFFIX = "}";

    /**
     * 初始化
     */
    public static void helloXExpression() {
        mExpressionMgr = getExpressionMgr();
        if (mExpressionMgr == null) {
            return;
        }
        if (isInitialized) {
            return;
        }

        mExpressionMgr.initialize();
        // The getter ignores the condition name and looks the key up in the global environment.
        mExpressionMgr.registerConditionGetter(IConditionValueGetter.CONDITION_ENV, ((condition, key) -> XMINICard.INSTANCE
                .getGlobalEnv().getEnvValue(key)));
        isInitialized = true;
    }

    /**
     * Returns the expression unchanged for a null expression, null data or text without the "${"
     * and "}" wrapper; for example "${a.b}" yields the manager's result for "a.b", or "a.b" itself
     * when no manager was found.
     */
    public static Object invoke(String expression, Object data) {
        if (expression == null || data == null) {
            return expression;
        }
        if (!isExpression(expression)) {
            return expression;
        }

        // Cuts two characters from the front and one from the back, so "${x}" gives "x" and "${}"
        // gives an empty string.
        String innerExpression = expression.substring(EXPRESSION_PREFIX.length(), expression.length() - EXPRESSION_SUFFIX.length());
        if (mExpressionMgr != null) {
            return mExpressionMgr.invoke(innerExpression, data);
        }
        return innerExpression;
    }

    /**
     * True only for a String that starts with "${" and ends with "}"; any other type is false.
     */
    public static boolean isExpression(Object expression) {
        if (!(expression instanceof String)) {
            return false;
        }
        String expressionStr = (String) expression;
        return expressionStr.startsWith(EXPRESSION_PREFIX)
                && expressionStr.endsWith(EXPRESSION_SUFFIX);
    }

    private static IXMINICardExpressionMgr getExpressionMgr() {
        try {
            // Loading the class by name lets this module build without the expression library;
            // INSTANCE is read as a static field through get(null).
            Class instanceClz = Class.forName("com.dortefen.hrg.xexpression.XMINICardExpressionMgr");
            Field ins = instanceClz.getDeclaredField("INSTANCE");
            ins.setAccessible(true);
            Object expressionMgr = ins.get(null);
            return (IXMINICardExpressionMgr) expressionMgr;
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
            XMINICardLog.exception(e);
            XMINICardLog.e("表达式依赖库未找到，请依赖：'com.dortefen.hrg.minicard:xexpression-java:{最新版本}'");
            return null;
        }
    }
}
