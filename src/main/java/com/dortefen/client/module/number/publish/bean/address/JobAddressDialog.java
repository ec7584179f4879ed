package com.dortefen.client.module.number.publish.bean.address;

import java.io.Serializable;

/**
 * 修改地址前的提示弹窗，content为空时不弹
 */
public class JobAddressDialog implements Serializable {
    public String content;
    public String cancel;
    public String confirm;
}
