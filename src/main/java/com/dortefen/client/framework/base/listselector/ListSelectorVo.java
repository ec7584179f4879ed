package com.dortefen.client.framework.base.listselector;

import java.io.Serializable;

/**
 * One choice of the list selector page (education, experience...): what kind of list it is,
 * where the list comes from, and the chosen label and value.
 */
public class ListSelectorVo implements Serializable {

    private String type;
    private String url;
    private String label;
    private int value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
