/*
 * Turns server JSON objects into auth guide beans. parse reads the flat guide dialog fields,
 * builds the authJson entry list and then calls companyMailParse on the same object, so the mail
 * auth fields are read from the same level. Both methods return null for a null object, and opt*
 * lookups turn missing keys into "" or 0 instead of exceptions.
 */
package com.dortefen.client.framework.protoconfig.module.jobauth.helper;

import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobCompanyMailAuthVo;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobAuthParseHelper {

    /**
     * String status codes stored in JobCompanyMailAuthVo.status, taken either from the server
     * "status" key or mapped from "nextpro".
     */
    public final static String STATUS_PASSED = "2";
    public final static String STATUS_CHECKING = "1";
    public final static String STATUS_NOT_RELATED_COMPANY_UNPASSED = "3";
    public final static String STATUS_RELATED_COMPANY_UNPASSED = "4";
    public final static String STATUS_CANNOT_AUTH = "5";
    public final static String STATUS_NEW_MAIL_AUTH = "6";
    public final static String STATUS_CREATE_BRAND = "7";

    public static JobGuideAuthVo parse(JSONObject object){

        if(object == null)
            return null;
        JobGuideAuthVo jobGuideAuthVo = new JobGuideAuthVo();
        jobGuideAuthVo.setCancelbutton(object.optString("cancelbutton"));
        jobGuideAuthVo.setConfirmauth(object.optInt("confirmauth"));
        jobGuideAuthVo.setConfirmbutton(object.optString("confirmbutton"));
        jobGuideAuthVo.setContent(object.optString("content"));
        jobGuideAuthVo.setGuideauth(object.optInt("guideauth"));
        jobGuideAuthVo.setTitle(object.optString("title"));
        jobGuideAuthVo.setType(object.optString("type"));
        jobGuideAuthVo.setCompanyauth(object.optInt("companyauth"));
        jobGuideAuthVo.companyInfoFinished = object.optInt("companyInfoFinished");

        JSONArray authJsonArr = object.optJSONArray("authJson");
        // authJson is set only for a present, non-empty array, so a missing or empty array leaves
        // it null rather than an empty list.
        if(authJsonArr != null && authJsonArr.length() > 0){
            ArrayList<JobGuideAuthVo.JobGuideAuthJson> list = new ArrayList<>();
            JobGuideAuthVo.JobGuideAuthJson json = null;
            for(int i = 0,len = authJsonArr.length();i<len;i++){
                JSONObject object1 = authJsonArr.optJSONObject(i);
                // Elements that are not JSON objects are skipped, so the list can be shorter than
                // the array.
                if(object1 == null)
                    continue;
                json = new JobGuideAuthVo.JobGuideAuthJson();
                json.authState = object1.optInt("authState");
                json.authText = object1.optString("authText");
                json.authType = object1.optInt("authType");
                json.authDetail = object1.optString("authDetail");
                list.add(json);
            }
            jobGuideAuthVo.setAuthJson(list);
        }

        // Passing the whole object means the mail fields must sit beside the guide fields, not
        // under a nested key.
        jobGuideAuthVo.setMailAuthCheckVo(companyMailParse(object));
        return jobGuideAuthVo;
    }

    public static JobCompanyMailAuthVo companyMailParse(JSONObject object){

        if(object == null)
            return null;
        JobCompanyMailAuthVo jobCompanyMailAuthVo = new JobCompanyMailAuthVo();
        jobCompanyMailAuthVo.status = object.optString("status");
        jobCompanyMailAuthVo.name = object.optString("name");
        jobCompanyMailAuthVo.authedmail = object.optString("authedmail");
        jobCompanyMailAuthVo.brand = object.optString("brand");
        jobCompanyMailAuthVo.msg = object.optString("msg");


        JSONArray suffix = object.optJSONArray("suffixlist");
        if(suffix != null && suffix.length() > 0){
            ArrayList<String> suffixList = new ArrayList<>();
            for(int i = 0,len = suffix.length();i<len;i++){
                JSONObject object1 = suffix.optJSONObject(i);
                if(object1 == null)
                    continue;
                // Each element is expected to be an object with a "suffix" key; an object without
                // it contributes "".
                suffixList.add(object1.optString("suffix"));
            }
            jobCompanyMailAuthVo.suffixlist = suffixList;
        }
        // A present "nextpro" key overrides any "status" read above, for example nextpro 4 gives
        // "6". A non-numeric nextpro reads as 0 and maps to "0".
        if(object.has("nextpro")){
            jobCompanyMailAuthVo.status = nextPro2Status(object.optInt("nextpro"));
        }

        JSONArray brandList = object.optJSONArray("brandlist");
        if(brandList != null && brandList.length() > 0){
            ArrayList<String> bList = new ArrayList<>();
            for(int i = 0,len = brandList.length();i<len;i++){
                // Elements are read by position as strings, unlike suffixlist, whose entries are
                // objects.
                bList.add(brandList.optString(i));
            }
            jobCompanyMailAuthVo.brandList = bList;
        }

        return jobCompanyMailAuthVo;
    }


    /**
     *  1表示已认证
     */
    public static boolean isAuthBoolean(int auth){
        // Only exactly 1 counts as authenticated; 0, 2 or any other value gives false.
        return (1 == auth);
    }

    // 将nextpro映射为对应的认证状态
    private static String nextPro2Status(int nextPro){
        // Maps 1..7 onto the STATUS_* codes, for example 5 gives "2" (passed) and 6 gives "1"
        // (checking); any other value gives "0", which matches none of those constants.
        switch (nextPro){
            case 1:
                return STATUS_RELATED_COMPANY_UNPASSED;
            case 2:
                return STATUS_NOT_RELATED_COMPANY_UNPASSED;
            case 3:
                return STATUS_CANNOT_AUTH;
            case 4:
                return STATUS_NEW_MAIL_AUTH;
            case 5:
                return STATUS_PASSED;
            case 6:
                return STATUS_CHECKING;
            case 7:
                return STATUS_CREATE_BRAND;
            default:
                return "0";
        }
    }
}
