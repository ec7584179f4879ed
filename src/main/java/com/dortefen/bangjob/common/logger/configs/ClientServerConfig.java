/*
 * Log config for the client-server log ids, with fixed default batch and single upload endpoints
 * that the setters can replace. When no id has been set, it reports CLIENT_SERVER_CONFIG_ID.
 * LogAssembleManager uses this class as its fallback config for ids registered without one.
 */
package com.dortefen.bangjob.common.logger.configs;

import com.dortefen.client.core.utils.StringUtils;

public class ClientServerConfig implements ILogConfig{

    public static final String CLIENT_SERVER_CONFIG_ID = "zcmLog";
    public static final String PART_CLIENT_SERVER_CONFIG_ID = "zcmPartLog";

    public static String clientType = "zcm";
    
    public static final String KEY_UPLOAD_LOG_2_MY_SERVER = "key_upload_log_2_my_server";
    public static final String KEY_PART_UPLOAD_LOG_2_MY_SERVER = "part_upload_log_2_my_server";
    
    private String logID = "";
    private String batUploadUrl = "https://log-upload.example/zcmlog/batreport";
    private String uploadUrl = "https://log-upload.example/zcmlog/batreport?s=1";

    @Override
	public String getLogID() {
		// A null or empty id is replaced with "zcmLog" when it is read, so setLogID("") reads back
		// as "zcmLog".
		if(StringUtils.isNullOrEmpty(logID)){
    		logID = ClientServerConfig.CLIENT_SERVER_CONFIG_ID;
    	}
		return logID;
	}

	@Override
	public void setLogID(String logID) {
		this.logID = logID;
	}

	@Override
	public String getBatUploadUrl() {
		return  batUploadUrl;
	}

	public void setBatUploadUrl(String batUploadUrl) {
		this.batUploadUrl = batUploadUrl;
	}

	@Override
	public String getUploadUrl() {
		return uploadUrl;
	}

	public void setUploadUrl(String uploadUrl) {
		this.uploadUrl = uploadUrl;
	}
	
}
