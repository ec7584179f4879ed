/*
 * Maps industry ids to Industry objects, giving a two-level lookup from industry id to
 * advertisement type to Advertisement.
 */
package com.dortefen.bangjob.common.utils.operations;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class OperationsInfo implements Serializable {
    
    private Map<String, Industry> industries;
    
    public OperationsInfo() {
        this.industries = new HashMap<String, Industry> ();
    }
    
    public void addIndustry(String industryId,Industry industry){
        // Adding an existing id replaces its Industry, and getIndustry returns null for ids never
        // added.
        this.industries.put(industryId, industry);
    }
    
    public Industry getIndustry(String industryId){
        return this.industries.get(industryId);
    }
    
}
