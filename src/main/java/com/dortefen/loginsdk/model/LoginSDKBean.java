package com.dortefen.loginsdk.model;

/**
 * 回调给业务方的登录结果，name 为用户名
 */
public class LoginSDKBean extends PassportCommonBean {

    public static LoginSDKBean from(PassportCommonBean bean, int requestType) {
        LoginSDKBean sdkBean = new LoginSDKBean();
        if (bean != null) {
            sdkBean.setCode(bean.getCode());
            sdkBean.setMsg(bean.getMsg());
            sdkBean.setPpu(bean.getPpu());
            sdkBean.setUserId(bean.getUserId());
            sdkBean.setUserName(bean.getUserName());
            sdkBean.setNickName(bean.getNickName());
            sdkBean.setHeadImg(bean.getHeadImg());
            sdkBean.setPhone(bean.getPhone());
            sdkBean.setVcodekey(bean.getVcodekey());
            sdkBean.setRegToken(bean.getRegToken());
        }
        sdkBean.setRequestType(requestType);
        return sdkBean;
    }

    private com.dortefen.loginsdk.external.Request request;

    /**
     * 结果总带着发起它的请求；直接调用的登录（短信、密码、一键）按 requestType 给出
     */
    public com.dortefen.loginsdk.external.Request getRequest() {
        return request != null ? request
                : new com.dortefen.loginsdk.external.Request.Builder().setOperate(getRequestType()).create();
    }

    public void setRequest(com.dortefen.loginsdk.external.Request request) {
        this.request = request;
    }

    public String getName() {
        return getUserName();
    }
}
