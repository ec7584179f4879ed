/*
 * Plain holder of five public string fields, with no logic of its own.
 */
package com.dortefen.bangjob.common.im.msg.invitation;

public class SimpleJobCardVo {

    public String title;

    public String content;

    public String infoId;

    public String tjfrom;

    public String logParams;

}
