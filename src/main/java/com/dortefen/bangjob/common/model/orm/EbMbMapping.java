package com.dortefen.bangjob.common.model.orm;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One mb uid and the eb uid it maps to; mb is the key, so a pair per mb.
 */
@Entity
public class EbMbMapping {

    @Id
    private String mb;
    private String eb;

    public EbMbMapping() {
    }

    public EbMbMapping(String mb, String eb) {
        this.mb = mb;
        this.eb = eb;
    }

    public String getMb() {
        return mb;
    }

    public void setMb(String mb) {
        this.mb = mb;
    }

    public String getEb() {
        return eb;
    }

    public void setEb(String eb) {
        this.eb = eb;
    }
}
