/*
 * Serializable result of a data check, holding a tip and an integer state.
 */
package com.dortefen.client.module.number.publish.bean.check;

import java.io.Serializable;

public class DataVerifyVo implements Serializable {
    public String tipDesc;
    public int state;
    /**
     * Holds the callback title, text, key, value, button label and URL for the follow-up action.
     */
    public ExtraMap extMap;

    public static class ExtraMap implements Serializable {
        public String callbackTitle;
        public String callbackContent;
        public String callbackKey;
        public String callbackValue;
        public String callbackButText;
        public String callbackUrl;
    }
}
