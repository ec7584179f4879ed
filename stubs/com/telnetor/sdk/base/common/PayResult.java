// Stand-in for the 58 pay SDK's payment result (com.telnetor.sdk.base.common).
package com.telnetor.sdk.base.common;

import java.io.Serializable;

public class PayResult implements Serializable {
    public int result = -1;
    public String message;
}
