/*
 * Pairs one user-typed answer with the id of its custom question.
 */
package com.dortefen.bangjob.common.smartservice.vo;

public class SmartQuestion {

    /**
     * 自定义问答的问题id
     */
    public String questionKey;
    /**
     * 用户输入
     */
    public String answer;
}
