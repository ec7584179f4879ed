// Stand-in for the 58 pay SDK's order (com.telnetor.sdk.order.Order): the order's parameters by name.
package com.telnetor.sdk.order;

import java.io.Serializable;
import java.util.HashMap;

public class Order implements Serializable {
    private final HashMap<String, String> parameters = new HashMap<>();

    public void setParameter(String key, String value) {
        parameters.put(key, value);
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }
}
