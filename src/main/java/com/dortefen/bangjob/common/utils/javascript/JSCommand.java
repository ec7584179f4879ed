/*
 * Carries one command sent from a web page: its session id, command name, argument list and the
 * activity it runs in. initWidthJSONString fills the first three from a JSON object that may
 * arrive either plain or Base64-encoded. The public constants are the recognised command names.
 */
package com.dortefen.bangjob.common.utils.javascript;

import android.util.Base64;

import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSCommand {

    /**
     * 安卓交互路由
     */
    public static final String FINISH_VIEW = "bb_finishView";

    /**
     * 分享
     */
    public static final String SHARE = "bb_share";

    /**
     * 支付
     */
    public static final String PAY = "bb_pay";

    /**
     * 拍照(含相册)上传图片
     */
    public static final String SELECT_AND_UPLOAD_PICTURE = "bb_selectAndUploadPicture";

    /**
     * 网页上传埋点日志
     */
    public static final String REPORT_LOG = "bb_reportLog";

    /**
     * 每一个命令的会话ID
     */
    private String sessionId;

    /**
     * 网页上传需要操作的命令
     */
    private String cmd;

    /**
     * 命令参数
     */
    private ArrayList<Object> args;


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

    /**
     * The input must be non-null. Parse failures are logged and swallowed, so fields set before
     * the failure keep their new values and later ones keep their old values; for example, a
     * missing cmd leaves sessionId updated but args unchanged.
     */
    public void initWidthJSONString(String base64jsonStr ) {
        String jsonStr = base64jsonStr ;
        try {
            // Text that does not start with a brace is treated as Base64 and decoded with the
            // platform default charset.
            if(!jsonStr.trim().startsWith("{")){

                byte[] baseByte = Base64.decode(base64jsonStr, Base64.DEFAULT);
                jsonStr = new String(baseByte);

            }
            JSONObject obj = new JSONObject(jsonStr);

            setSessionId(obj.getString("sessionId"));
            setCmd(obj.getString("cmd"));
            JSONArray arr = obj.getJSONArray("args");
            args = new ArrayList<Object>();
            for (int i = 0; i < arr.length(); i++) {
                // Elements are kept exactly as org.json returns them: JSONObject, JSONArray,
                // String, Number, Boolean or JSONObject.NULL.
                args.add(arr.get(i));
            }
        } catch (JSONException | IllegalArgumentException e) {
            Logger.e("JSCommand","convert json to JSCommond Error!",jsonStr);
            e.printStackTrace();
        }
    }

    //创建命令的上下文
    private BaseActivity activity;

    public BaseActivity getActivity() {
        return activity;
    }

    /**
     * Parsing never sets the activity; callers attach it separately.
     */
    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public String toString() {
        return "JSCommand{" +
                "sessionId='" + sessionId + '\'' +
                ", cmd='" + cmd + '\'' +
                ", args=" + args +
                ", activity=" + activity +
                '}';
    }
}
