/*
 * Holds the result of a phone lookup. code selects the case: SUCCESS comes with a phone, ADD_PHONE
 * comes with addPhoneUrl for entering a number, and FAILED comes with errorToast. A protection
 * hint text is also included.
 */
package com.dortefen.jobb.information.interview.bean;

public class AiResumePhoneBean {

    /***
     * 添加电话跳转url
     * */
    public String addPhoneUrl;
    /***
     * 保护号码提示
     * */
    public String protectTxt;
    /***
     * 失败toast
     * */
    public String errorToast;

    /**
     * 电话 隐私电话、未填写、输入错误
     */
    public String phone;

    /***
     * 被保护的输入错误的后台电话
     * */
    public String phoneNumber;
    /**
     * code对应状态
     * 1.成功也就是返回有手机号
     * 2.手机号不存在 需要跳转到录入手机号页面的url，且toast及toast后面的空阶段控件展示
     * 3.非法操作toast
     */
    public int code;

    /**
     * Values expected in code.
     */
    public interface PhoneState {
        /***
         *  电话有显示的情况
         * */
        int SUCCESS = 1;
        /***
         * 手机号不存在操作
         * */
        int ADD_PHONE = 2;
        /**
         * 其他情景失败了
         */
        int FAILED = 3;
    }
}
