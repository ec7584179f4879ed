package com.dortefen.jobb.information.interview.bean;

/**
 * content and btnText apply only when isSuccess is false.
 */
public class OpenStateTipsVo {

    /**
     * 开启关闭是否成功 false 失败了
     */
    public boolean isSuccess;

    /**
     * false 失败了 提示信息
     */
    public String content;


    /**
     * false 失败了 有按钮，有的话返回按钮文案
     */
    public String btnText;
}
