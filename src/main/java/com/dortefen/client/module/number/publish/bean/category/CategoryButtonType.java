/*
 * Fixed strings for the four category button actions, compared as plain text rather than as an
 * enum.
 */
package com.dortefen.client.module.number.publish.bean.category;

public interface CategoryButtonType {
    /**不修改*/
    String NO_CHANGE = "nochange";
    /**原文改写*/
    String CHANGE = "change";
    /**返回去修改*/
    String GO_TO_MODIFY = "gotomodify";
    /**解释重写-AI重写*/
    String AI_REWRITE = "aiRewrite";
}
