/*
 * Cache value for ImMsgFilterHelper: the show decision plus the refer it came from, so a changed
 * refer misses.
 */
package com.dortefen.bangjob.common.im.refer;

import java.io.Serializable;

public class LruReferBean implements Serializable {
    private static final long serialVersionUID = 2019064413386322561L;
    public boolean isShow;
    public String refer;

    /**
     * Leaves refer null, which never matches a cache lookup.
     */
    public LruReferBean(boolean isShow) {
        this.isShow = isShow;
    }

    public LruReferBean(boolean isShow, String refer) {
        this.isShow = isShow;
        this.refer = refer;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
