/*
 * Holds an address check result: a numeric code and a message text.
 */
package com.dortefen.client.module.number.publish.bean.address;

import java.io.Serializable;

public class JobCheckAddressVo implements Serializable{

    public int code;
    public String bizMsg;
}
