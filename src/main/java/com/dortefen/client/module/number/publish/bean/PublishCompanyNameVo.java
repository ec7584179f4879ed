package com.dortefen.client.module.number.publish.bean;

import java.io.Serializable;

/**
 * 可选的招聘公司
 */
public class PublishCompanyNameVo implements Serializable {
    public String hrEntId;
    public String entName;
    public String tip;
    public boolean isSelected;
}
