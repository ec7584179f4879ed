/*
 * One wheel picker entry: an id marking its selection state, and its text.
 */
package com.dortefen.jobb.information.interview.bean;

public class CommonWheelBean {
    /**
     * 选中值状态
     */
    public int id;
    /**
     * 类目内容
     */
    public String itemContent;
}
