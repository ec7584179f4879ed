/*
 * Turns one JS-to-native command, either plain JSON or Base64-encoded JSON, into fields that
 * callers read through getters after initWithJSONString. Each entry of "args" goes through the
 * ConverterFactory converter named by its "type". This yields a parallel array of classes and an
 * array of values, which are stored together in a two-slot array. A nested "sub_revoke" object is
 * parsed recursively into a linked chain of SubRevoke nodes.
 */
package com.dortefen.job.dynamicupdate.protocol;

import android.util.Base64;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.job.dynamicupdate.converter.Converter;
import com.dortefen.job.dynamicupdate.converter.ConverterFactory;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用于JS层调用Native时，解析native层收到的JS信息。例如：在JS层调用Native相关的代码如下：
 * 1、JS 给native 层的协议格式：
 * sendMsg({
 *     "type":"", // ProtocolParser.TYPE_ACTIVITY\ProtocolParser.TYPE_FRAGMENT\ProtocolParser.TYPE_STATIC\ProtocolParser.TYPE_CONTAINER
 *     "classname":"class",// 对应type（TYPE_ACTIVITY 填activity全名\TYPE_FRAGMENT 填fragment的FragmentTag\TYPE_STATIC 填静态方法的类名\TYPE_CONTAINER 填容器名）
 *       "activityname" : "",//type 为TYPE_FRAGMENT时 填寄宿的activity的全名
 *     "method":"method",// 调用的方法名称
 *     "args":[{
 *          "type" : "string",//被调方法参数类型
 *          "value" : ""
 *     },{
 *          "type" : "string",//被调方法参数类型
 *          "value" : ""
 *     }],
 *     "sessionid":"",//如果需要回调，需要传递一个id，用于后续回调
 *     "needreturn":true,//是否需要回调，true：需要
 *     "viewid":"",//当type为TYPE_VIEW时，需要填写控件的id
 *      "sub_revoke":{//用于解析java类获取对象并调用方法的前置类，可递归嵌套
 *         "method":"",
 *          "args":[{
 *              "type" : "int",//被调方法参数类型
 *              "value" : ""
 *          },{
 *              "type" : "string",//被调方法参数类型
 *              "value" : ""
 *          }],
 *      }
 * })
 *
 * 协议转发类，把json协议数据转换成java中的协议对象，用于调用本地的java及android代码
 */

public class ProtocolParser {
    private final static String TAG = "ProtocolParser";


    /**
     * JS调用的目标类型
     */
    public final static String TYPE_ACTIVITY = "activity";
    public final static String TYPE_FRAGMENT = "fragment";
    public final static String TYPE_STATIC = "static";
    public final static String TYPE_DIALOG = "dialog";
    public final static String TYPE_VIEW = "view";
    public final static String TYPE_CONTAINER = "container";


    private final static String JS_CMD_TYPE = "type";
    private final static String JS_CMD_CLASS_NAME = "classname";
    private final static String JS_CMD_ACTIVITY_NAME = "activityname";
    private final static String JS_CMD_FRAGMENT_NAME = "fragmentname";
    private final static String JS_CMD_METHOD = "method";
    private final static String JS_CMD_ARGS = "args";
    private final static String JS_CMD_SUB_REVOKE = "sub_revoke";
    private final static String JS_CMD_SESSION_ID = "sessionid";
    private final static String JS_CMD_VIEW_ID = "viewid";
    private final static String JS_CMD_NEED_RETURN = "needreturn";
    private final static String JS_CMD_FIELD = "field";

    private String className;
    private String activityName;
    private String fragmentName;
    private String type;
    private String method;
    /**
     * Slot 0 holds a Class[] of parameter types and slot 1 an Object[] of values with matching
     * indexes. Both slots stay null when the command has no args.
     */
    private Object[] revokeArgs = new Object[2];
    private SubRevoke subRevoke;
    private String sessionId;
    private String viewId;

    /**
     * Stored as text. optString renders a JSON boolean true as "true", so needReturn() is true
     * only for that exact string.
     */
    private String needReturn;


    /**
     * One link in the sub_revoke chain: a method name, a field name, arguments in the same
     * two-slot form as revokeArgs, and the next nested link in child, which is null at the end.
     */
    public static class SubRevoke {
        public String method;
        public String field;
        public Object[] revokeArgs = new Object[2];
        public SubRevoke child;
    }

    public String getClassName() {
        return className;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getFragmentName() {
        return fragmentName;
    }

    public String getType() {
        return type;
    }

    public String getMethod() {
        return method;
    }

    public Object[] getRevokeArgs() {
        return revokeArgs;
    }


    public String getSessionId() {
        return sessionId;
    }

    public String getViewId() {
        return viewId;
    }

    /**
     * A null or empty array returns null, and the caller then leaves its slots untouched. For
     * example, [{"type":"int","value":"3"}] asks the "int" converter for a type and for the value
     * converted from the text "3", and returns {Class[]{type}, Object[]{value}}.
     */
    private Object[] parserArgs(JSONArray argArray){
        if(argArray == null || argArray.length() == 0){
            return null;
        }

        Class[] jclasses = new Class[argArray.length()];
        Object[] jvalues = new Object[argArray.length()];

        for(int i=0;i<argArray.length();i++){
            JSONObject argObj = argArray.optJSONObject(i);
            String type = argObj.optString(JS_CMD_TYPE);
            Converter converter = ConverterFactory.getConverter(type);
            jclasses[i] = converter.getType(type);
            // The value is always read as a string, whatever its JSON type, so converting to the
            // target type is left entirely to the converter.
            jvalues[i] = converter.convert(argObj.optString("value"));
        }
        return new Object[]{jclasses,jvalues};
    }

    public void initWithJSONString(String data){
        try {


            // A first non-blank character other than '{' means the payload is decoded as Base64
            // and then read as UTF-8. A null or empty string throws at this point, which the catch
            // below only logs.
            if(!data.trim().substring(0,1).equals("{")){
                //如果json不是以{开头，需要尝试base64解密
                byte[] decodeData = Base64.decode(data, Base64.DEFAULT);
                data = new String(decodeData,"UTF-8");
            }
            LogProxy.d(TAG,"native receive data:"+data);
            JSONObject object = new JSONObject(data);
            // optString returns an empty string for absent keys, so after a successful parse these
            // fields are never null.
            type = object.optString(JS_CMD_TYPE);
            method = object.optString(JS_CMD_METHOD);
            className = object.optString(JS_CMD_CLASS_NAME);

            activityName = object.optString(JS_CMD_ACTIVITY_NAME);
            fragmentName = object.optString(JS_CMD_FRAGMENT_NAME);

            viewId = object.optString(JS_CMD_VIEW_ID);
            sessionId = object.optString(JS_CMD_SESSION_ID);

            needReturn = object.optString(JS_CMD_NEED_RETURN);

            //构造方法参数
            Object[] paramInfo = parserArgs(object.optJSONArray(JS_CMD_ARGS));
            if (paramInfo != null) {
                revokeArgs[0] = paramInfo[0];
                revokeArgs[1] = paramInfo[1];
            }

            //构造原始方法
            JSONObject subRemoke = object.optJSONObject(JS_CMD_SUB_REVOKE);
            // subRevoke stays null when the command has no "sub_revoke".
            if (subRemoke != null) {
                this.subRevoke = new SubRevoke();
                parserSubRevoke(subRemoke, this.subRevoke);
            }

        } catch (Exception e) {
            // Any failure is logged together with the payload. Fields assigned before the failure
            // keep their new values, and the rest keep their old ones.
            LogProxy.e(TAG, "convert json to ProtocolParser Error! :" + data,e);
        }
    }

    public boolean needReturn() {
        return "true".equals(needReturn);
    }

    public SubRevoke getSubRevoke(){
        return subRevoke;
    }

    /**
     * Fills subobj from one JSON level, then recurses into its own "sub_revoke". For example,
     * {"method":"a","sub_revoke":{"field":"b"}} gives method "a", child.field "b" and child.child
     * null. Missing names become empty strings.
     */
    private void parserSubRevoke(JSONObject subRevoke, SubRevoke subobj) {
        if (null == subRevoke || null == subobj) {
            return;
        }
        JSONObject subRevokeSubObj = subRevoke.optJSONObject(JS_CMD_SUB_REVOKE);
        Object[] revokeInfo = parserArgs(subRevoke.optJSONArray(JS_CMD_ARGS));
        if (revokeInfo != null) {
            subobj.revokeArgs[0] = revokeInfo[0];
            subobj.revokeArgs[1] = revokeInfo[1];
        }
        subobj.method = subRevoke.optString(JS_CMD_METHOD);
        subobj.field = subRevoke.optString(JS_CMD_FIELD);
        if (subRevokeSubObj != null) {
            subobj.child = new SubRevoke();
            parserSubRevoke(subRevokeSubObj, subobj.child);
        }
    }

}
