/*
 * Adds a city text and a browse count to the invite order model, both read from the same JSON
 * object that the base class consumes. parse() just calls the constructor.
 */
package com.dortefen.bangjob.job.model.vo;

import org.json.JSONObject;

public class JobInviteOrderCardVo extends JobInviteOrderVo {


    private static final long serialVersionUID = -692838765426811033L;
    
    /**
     * The "" initializer is replaced in the constructor; optString also gives "" when "explocal"
     * is missing.
     */
    private String idcity = "";
    String seetimes = "0";

    /**
     * optString falls back to "0" for a missing "browsecount", so the "0" default of seetimes
     * survives when "browsecount" is absent.
     */
    public JobInviteOrderCardVo(JSONObject object) {
        // The base class reads its own fields from this object first; the two reads below take
        // only the card-specific keys.
        super(object);
        this.idcity = object.optString("explocal");
        this.seetimes = object.optString("browsecount", "0");
    }

    public String getIdcity() {
        return idcity;
    }

    public void setIdcity(String idcity) {
        this.idcity = idcity;
    }
    
    public static JobInviteOrderCardVo parse(JSONObject object){
        return new JobInviteOrderCardVo(object);
    }

    public String getSeetimes() {
        return seetimes;
    }

    public void setSeetimes(String seetimes) {
        this.seetimes = seetimes;
    }
}
