/*
 * Serializable holder for the registration and contact phone numbers, guide text, invite link and
 * contact list; the strings start empty and the list starts null.
 */
package com.dortefen.client.module.number.publish.bean.address;

import java.io.Serializable;
import java.util.List;

public class PublishActionContactsVo implements Serializable {
    /** 注册手机号 */
    public String registerPhone = "";
    /** 联系电话手机号 */
    public String telePhone = "";
    /** 引导语 */
    public String tip = "";
    /** 邀请链接 */
    public String inviteUrl = "";
    /** 通讯录列表 */
    public List<PublishModuleContactsData> list;
}
