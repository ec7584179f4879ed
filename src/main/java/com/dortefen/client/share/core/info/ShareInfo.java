/*
 * Serializable base share payload: a type tag (WEB unless a subclass changes it) with one
 * predicate per kind, plus an optional mWxAppId string.
 */
package com.dortefen.client.share.core.info;

import java.io.Serializable;

public class ShareInfo implements Serializable {
	private static final long serialVersionUID = 3121873120074054225L;
	
	public enum Type{
		WEB,
		PIC,
		LOCAL_IMG
	}
	/**
	 * Protected so subclasses can pick another kind.
	 */
	protected Type type;
	public ShareInfo(){ this.type = Type.WEB;}
	
	public boolean isWebType() {
		return type == Type.WEB ;
	}
	public boolean isPicType() {
		return type == Type.PIC ;
	}
	public boolean isLocalImg() {
		return type == Type.LOCAL_IMG ;
	}

	private String mWxAppId;

	public String getWxAppId() {
		return mWxAppId;
	}

	public void setWxAppId(String mWxAppId) {
		this.mWxAppId = mWxAppId;
	}
}
