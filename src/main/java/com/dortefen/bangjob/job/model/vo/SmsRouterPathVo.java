package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/**
 * 短信链接换取的跳转信息：k 为路由，url 为跳转地址，extend 为透传数据，opFrom 为来源
 */
public class SmsRouterPathVo implements Serializable {
    public String k;
    public String url;
    public String extend;
    public String opFrom;
}
