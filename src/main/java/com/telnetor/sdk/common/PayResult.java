package com.telnetor.sdk.common;

import java.io.Serializable;

public class PayResult implements Serializable {
    public int result = -1;
    public String message;
    public String cashMoney;
}
