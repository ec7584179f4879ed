/*
 * Holds a phone-contact record built from a JSONObject: whether a number is available, the number
 * with its expiry and invalid-info text, a type, and a stop-call flag with its message; type has
 * no setter, so it is fixed at construction.
 */
package com.dortefen.bangjob.job.model.vo;

import org.json.JSONObject;

public class SecretPhoneVo {
	
	/**
	 * Values expected in type.
	 */
	public static final int NORMAL_PHONE = 0;
	
	public static final int PROTECT_PHONE = 1;
	
	public static final int CONNECT_PHONE = 2;
	
	private int havephone;
	
	private String secretphone;
	
	private String invalidtime;
	
	private String invalidInfo;
	
	private int type;
	
	private boolean stopCall;
	
	private String stopCallMsg;
	
	public boolean isStopCall() {
		return stopCall;
	}

	public void setStopCall(boolean stopCall) {
		this.stopCall = stopCall;
	}

	public String getStopCallMsg() {
		return stopCallMsg;
	}

	public void setStopCallMsg(String stopCallMsg) {
		this.stopCallMsg = stopCallMsg;
	}

	/**
	 * Missing keys never throw: optInt and optBoolean give 0 and false, and optString gives an
	 * empty string instead of null.
	 */
	public SecretPhoneVo(JSONObject json) {
		super();
		this.havephone = json.optInt("havephone");
		this.secretphone = json.optString("secretphone");
		this.invalidtime = json.optString("invalidtime");
		// The JSON key is all lowercase, unlike the field name and the mixed-case stopCall keys.
		this.invalidInfo = json.optString("invalidinfo");
		// Absent type falls back to NORMAL_PHONE.
		this.type = json.optInt("type", NORMAL_PHONE);
		this.stopCall = json.optBoolean("stopCall");
		this.stopCallMsg = json.optString("stopCallMsg");
	}
	
	public String getSecretphone() {
		return secretphone;
	}

	public void setSecretphone(String secretphone) {
		this.secretphone = secretphone;
	}

	public String getInvalidtime() {
		return invalidtime;
	}

	public void setInvalidtime(String invalidtime) {
		this.invalidtime = invalidtime;
	}

	public int getHavephone() {
		return havephone;
	}

	public void setHavephone(int havephone) {
		this.havephone = havephone;
	}

    public void setInvalidInfo(String invalidInfo) {
        this.invalidInfo = invalidInfo;
    }

    public String getInvalidInfo() {
        return invalidInfo;
    }

	public int getType() {
		return type;
	}
	
	

}
