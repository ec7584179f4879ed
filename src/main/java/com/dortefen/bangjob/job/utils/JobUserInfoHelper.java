/*
 * Holds the current JobUserInfo in a singleton and derives user status from its userType string.
 * It also stores that info's data string in shared preferences per uid, and it builds a small JSON
 * of the user's name and uid for JS. Status queries read only the in-memory object set through
 * setJobUserInfo, returning false or "-1" when none is set.
 */
package com.dortefen.bangjob.job.utils;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.model.bean.user.JobUserInfo;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.bangjob.common.utils.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class JobUserInfoHelper {

	private static JobUserInfoHelper instance;
	
	private JobUserInfo mJobUserInfo;
	
	/**
	 * Both references are taken once when the class loads and reused by all static methods, which
	 * read uid and name from them at call time.
	 */
	private static SharedPreferencesUtil spUtil = SharedPreferencesUtil.getInstance(App.getApp());
	private static User user = User.getInstance();
	
	public static JobUserInfoHelper getInstance(){
		if(instance == null){
			instance = new JobUserInfoHelper();
		}
		return instance;
	}
	
	public static void saveUserInfoBySp(JobUserInfo zpInfo){
		// The key is "save_user_data_v5" followed by the uid, so each user keeps a separate copy;
		// getUserInfoBySp reads it back for the current uid.
		spUtil.setString("save_user_data_v5" + user.getUid(), zpInfo.getUserinfoData());
	}
	
	public static String getUserInfoBySp(){
		return spUtil.getString("save_user_data_v5" + user.getUid());
	}
	
	public static boolean isVip() {
		boolean ret = false;
		JobUserInfo zpInfo = JobUserInfoHelper.getInstance().getJobUserInfo();
		if (zpInfo != null) {
			try {
				// A null or non-numeric userType throws NumberFormatException, which is caught, so
				// the method then returns false.
				int userType = Integer.parseInt(zpInfo.getUserType());
				if (userType > 0) {
					ret = true;
				}

			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

    /**
     * 是否有有效的快招订单，未取到用户信息时为 false
     */
    public static boolean IsValidKzOrder() {
        JobUserInfo zpInfo = JobUserInfoHelper.getInstance().getJobUserInfo();
        if (zpInfo == null) {
            return false;
        }

        return zpInfo.getIsValidKzOrder();
    }

	/**
	 * userType 不小于 0 时为招聘用户
	 */
	public static boolean isZpUser() {
		JobUserInfo zpInfo = JobUserInfoHelper.getInstance().getJobUserInfo();
		boolean ret = false;
		if (zpInfo != null) {
			try {
				int userType = Integer.parseInt(zpInfo.getUserType());
				// The threshold differs from isVip: userType "0" is a recruiting user but not VIP,
				// while "-1" is neither.
				if (userType >= 0) {
					ret = true;
				}

			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}
	
	// 未取到用户信息时返回 "-1"
	public static String getUserType(){
		JobUserInfo zpInfo = JobUserInfoHelper.getInstance().getJobUserInfo();
		return zpInfo == null ? "-1" : zpInfo.getUserType();
	}

    public JobUserInfo getJobUserInfo() {
        return mJobUserInfo;
    }

    public void setJobUserInfo(JobUserInfo mJobUserInfo) {
        this.mJobUserInfo = mJobUserInfo;
    }

    public static String getUserInfoAtJsonForJS(){
		String json;
		try {
			// Produces an object with keys "mUserName" and "mUid", the uid as a number; if a
			// JSONException occurs the method returns an empty string instead.
			long uid = user.getUid();
			String name = user.getUserName();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("mUserName",name);
			jsonObject.put("mUid",uid);
			
			json = jsonObject.toString();
			Logger.d("JobUserInfoHelper", "result : " + json);
		} catch (JSONException e) {
			json = "";
		}
		
		return json;
	}
	
}
