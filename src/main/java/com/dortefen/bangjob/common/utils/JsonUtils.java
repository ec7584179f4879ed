/*
 * Converts between JSON and objects through one shared static Gson instance, plus a hand-written
 * mapping from an untyped map into ThirdLoginUserInfo. The two getDataFromJson forms differ on bad
 * input. The Class form lets Gson's exception propagate. The Type form catches
 * JsonSyntaxException, prints it and returns null.
 */
package com.dortefen.bangjob.common.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dortefen.bangjob.common.model.orm.ThirdLoginUserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JsonUtils {

	private static Gson gson = new Gson();

	/**
	 * 从Json数据中提取类
	 * 
	 * @param jsonContent
	 * @param clazz
	 * @return
	 */
	public static <T> T getDataFromJson(String jsonContent, Class<T> clazz) {
		return gson.fromJson(jsonContent, clazz);
	}
	
	/**
	 *  从Json数据中集合
	 *  
	 *  注意：包含泛型时请使用TypeToken，反射工具(android不支持)
	 *  
	 *    Type type= new TypeToken<PageInfoGather<BaseBO>>(){}.getType();
	 *    PageInfoGather<BaseBO>  user = gson.fromJson(json, type);
	 * 
	 * @param jsonContent
	 * @param type
	 * @return
	 */
	
	public static Object getDataFromJson(String jsonContent, Type type) {
		Object dataFromJson = null;
		try {
			// Only JsonSyntaxException is caught here; callers must treat a null return as either
			// a parse failure or JSON that was itself null.
			dataFromJson = gson.fromJson(jsonContent, type);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return dataFromJson;
	}

	public static  List<ThirdLoginUserInfo> getListFromJson(String jsonContent, Class<ThirdLoginUserInfo> clazz){
		List<ThirdLoginUserInfo>  lists = new ArrayList<ThirdLoginUserInfo>();
		// The anonymous TypeToken subclass keeps the full generic type
		// ArrayList<ThirdLoginUserInfo>, so Gson builds real ThirdLoginUserInfo elements instead
		// of maps.
		Type listType = new TypeToken<ArrayList<ThirdLoginUserInfo>>() {}.getType();
		List<ThirdLoginUserInfo>  dddd = gson.fromJson(jsonContent, listType);
		// A null parse result leaves the returned list empty, so callers always get a list rather
		// than null.
		if(dddd != null){
			for (int i = 0; i < dddd.size(); i++) {
				ThirdLoginUserInfo info =  dddd.get(i);
				lists.add(info);
			}
		}
		if(lists != null && lists.size() > 0){
			Log.e("Jsonutils", "-------->"+(lists.get(0)).getClass().getName());
		}
		return lists;
	}


	/**
	 * Expects a map shaped like Gson's untyped output, where every JSON number arrives as a
	 * Double. type, industryValue and isAutoLogin are required, and a missing key throws
	 * NullPointerException when unboxed. Numbers are truncated, so a type of 2.0 becomes 2.
	 */
	public static ThirdLoginUserInfo getThirdLoginUserInfoFromJson(Map<Object, Object> map){
		ThirdLoginUserInfo info = new ThirdLoginUserInfo();
		info.setUsername((String)map.get("username"));
		info.setMd5((String)map.get("md5"));
		info.setOpenid((String)map.get("openid"));
		info.setPassword((String) map.get("password"));
		double type = ((Double)map.get("type"));
		info.setType((int)type);
		double industryValue = ((Double)map.get("industryValue"));
		info.setIndustryValue((int)industryValue);
		info.setAutoLogin(((Boolean) map.get("isAutoLogin")));
		// timestamp and expirein are optional and are converted with longValue, which drops any
		// fraction.
		if(map.containsKey("timestamp")){
			Double temp1 = (Double) map.get("timestamp");
			long timeStamp = temp1.longValue();
			info.setTimestamp(timeStamp);
		}

		if(map.containsKey("expirein")){
			Double temp2 = (Double) map.get("expirein");
			long expirein = temp2.longValue();
			info.setExpirein(expirein);
		}

		return info;
	}
	
	public static <T> String makeListToJson(List<T> list) {
		return gson.toJson(list);
	}
	
	public static <T> String makeDataToJson(T t) {
		return gson.toJson(t);
	}

}
