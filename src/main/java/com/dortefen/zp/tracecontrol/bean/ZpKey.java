/*
 * Immutable key for a tracking point, built either from a single logKey or from a pageType plus
 * actionType with an explicit type. Each constructor leaves the other form's fields null. equals
 * and hashCode use all four fields, so keys can serve in hash maps and sets.
 */
package com.dortefen.zp.tracecontrol.bean;

import java.util.Objects;

public class ZpKey {

    /**
     * 为pageType+actionType兼容方式存储
     * 与pageType+actionType方式只能存在一个
     */
    private final String logKey;

    /**
     * pageType+actionType方式下，pageType不能为null
     */
    private final String pageType;

    /**
     * pageType+actionType方式下，actionType不能为null
     */
    private final String actionType;
    /**
     * 埋点方式类型：1为zcm方式
     */
    private final int type;

    public ZpKey(String logKey) {
        this.logKey = logKey;
        this.pageType = null;
        this.actionType = null;
        // The single-string form is always type 1, so isZCMType returns true for it.
        this.type = 1;
    }

    public ZpKey(String pageType, String actionType, int type) {
        this.type = type;
        this.pageType = pageType;
        this.actionType = actionType;
        // A pageType key built with type 1 also reports isZCMType true.
        this.logKey = null;
    }


    public boolean isZCMType() {
        return this.type == 1;
    }

    public String getLogKey() {
        return logKey;
    }

    public String getPageType() {
        return pageType;
    }

    public String getActionType() {
        return actionType;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ZpKey zpKey = (ZpKey) o;
        // Two keys match only when type and all three strings match, and null equals null, so a
        // logKey key and a pageType key with different fields never compare equal.
        if (this.type != zpKey.type)
            return false;
        if (!Objects.equals(logKey, zpKey.logKey))
            return false;
        if (!Objects.equals(pageType, zpKey.pageType))
            return false;
        return Objects.equals(actionType, zpKey.actionType);
    }

    @Override
    public int hashCode() {
        int result = logKey != null ? logKey.hashCode() : 0;
        result = 31 * result + (pageType != null ? pageType.hashCode() : 0);
        result = 31 * result + (actionType != null ? actionType.hashCode() : 0);
        // This hash uses the same fields as equals, so equal keys hash alike.
        result = 31 * result + type;
        return result;
    }
}
