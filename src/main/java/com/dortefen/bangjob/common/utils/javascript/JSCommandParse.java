/*
 * Parses a command message sent from web-page JavaScript into a session id, a command name and
 * arguments. The input may be JSON object text or Base64 of it, and its first non-space character
 * decides which. A JSON array under "args" is copied into a list, and any other value is stored in
 * object instead. Parse failures are logged and swallowed, so fields set before the failure keep
 * their values.
 */
package com.dortefen.bangjob.common.utils.javascript;

import android.app.Activity;
import android.util.Base64;

import com.dortefen.bangjob.common.utils.log.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSCommandParse {
	private String sessionId;
	private String cmd;
	private ArrayList<Object> args;
	private Activity activity;
	private Object object;
	private String jsString;
	
	// 输入可以是原始JSON，也可以是Base64编码的JSON
	public void initWidthJSONString(String json64){
		jsString = json64;
		try {
			// Empty or all-whitespace input makes substring throw, and the
			// IndexOutOfBoundsException handler below catches it.
			String oneChar = jsString.trim().substring(0, 1);
			if(!oneChar.equals("{")){
				// Invalid Base64 raises IllegalArgumentException, which is caught below; the
				// decoded bytes become a String in the platform default charset.
				byte[] tmp = Base64.decode(json64, Base64.DEFAULT);
				jsString = new String(tmp);
			}
			JSONObject jsonObj = new JSONObject(jsString);
			// getString throws JSONException when a key is missing, so sessionId and cmd are both
			// required, while args is read with opt and is optional.
			setSessionId(jsonObj.getString("sessionId"));
			setCmd(jsonObj.getString("cmd"));
			Object args = jsonObj.opt("args");
			if(args instanceof JSONArray){
				JSONArray args_ = (JSONArray) args;
				this.args = new ArrayList<Object>();
				int length = args_.length();
				for(int i=0;i<length;i++){
					Object o = args_.get(i);
					this.args.add(o);
				}
			}else{
				// When "args" is absent, opt returns null, so object becomes null and the args
				// list keeps its earlier value.
				this.object = args;
			}
		} catch (JSONException e) {
			Logger.e("JSCommandParse", "convert json to JSCommond Error!", jsString);
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			Logger.e("JSCommandParse", "convert json to JSCommond Error!", jsString);
			e.printStackTrace();
		} catch (IndexOutOfBoundsException e) {
			Logger.e("JSCommandParse", "convert json to JSCommond Error!", jsString);
			e.printStackTrace();
		}
	}
	
	public JSCommandParse() {
	}
	
	/**
	 * Builds a command locally without parsing, so jsString stays null and toString returns null.
	 */
	public JSCommandParse(String cmd,Activity activity){
		this.cmd = cmd;
		this.activity = activity;
	}
	
	public String getSessionId() {
		return sessionId;
	}
	
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public ArrayList<Object> getArgs() {
		return args;
	}

	public void setArgs(ArrayList<Object> args) {
		this.args = args;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}
	
	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	/**
	 * After initWidthJSONString this is the decoded JSON text, not the Base64 input.
	 */
	public String toString() {
		return jsString;
	}
}
