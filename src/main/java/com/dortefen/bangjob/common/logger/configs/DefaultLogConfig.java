/*
 * Default log config. Its id starts as "defaultLog", and reads fall back to that id if it is later
 * set empty. It has its own batch and single upload endpoints. LogAssembleManager registers it
 * together with DefaultFormater under DEFAULT_CONFIG_ID.
 */
package com.dortefen.bangjob.common.logger.configs;

import com.dortefen.client.core.utils.StringUtils;

public class DefaultLogConfig implements ILogConfig {

    public static final String DEFAULT_CONFIG_ID = "defaultLog";
    
    public static final String PUSH_CONFIG_ID = "push_Log";

    public static String clientType = "jobandroid";

    private String logID = "";
    private String batUploadUrl = "https://log-report.example/logreport/batup";
    private String uploadUrl = "https://log-report.example/logreport/up?s=1";
    
    /**
     * Set here, so getLogID returns "defaultLog" even before any setLogID call.
     */
    public DefaultLogConfig(){
    	logID = DefaultLogConfig.DEFAULT_CONFIG_ID;
    }

    @Override
    public String getLogID() {
    	// Covers setLogID(null) or setLogID(""), restoring the default id.
    	if(StringUtils.isNullOrEmpty(logID)){
    		logID = DefaultLogConfig.DEFAULT_CONFIG_ID;
    	}
        return logID;
    }

    @Override
    public void setLogID(String logID) {
        this.logID = logID;
    }

    @Override
    public String getBatUploadUrl() {
        return batUploadUrl;
    }
    
    public void setBatUploadUrl(String batUploadUrl){
    	this.batUploadUrl = batUploadUrl;
    }
    @Override
    public String getUploadUrl() {
        return uploadUrl;
    }
    
    public void setUploadUrl(String uploadUrl){
    	this.uploadUrl = uploadUrl;
    }
}
