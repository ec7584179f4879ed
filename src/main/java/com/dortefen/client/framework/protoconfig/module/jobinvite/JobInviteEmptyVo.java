/*
 * Plain data holder of five public text fields with no behaviour of its own.
 */
package com.dortefen.client.framework.protoconfig.module.jobinvite;

public class JobInviteEmptyVo {
    public String buttonAction;
    public String buttonTitle;
    public String logParam;
    public String subTitle;
    public String title;
}
