/*
 * Wraps one self-operated status item of the circle list by copying five optional string fields
 * out of a JSON object; a null object or a missing key leaves the field null.
 */
package com.dortefen.bangjob.job.model.vo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帮聘圈自运营状态item消息包装对象
 */
public class JobCircleOperateStateVo implements IJobCircleListVo {
    //消息内容
    public String content;
    //头像地址
    public String headimg;
    //html链接地址
    public String html;
    //图片地址
    public String pic;
    //用户姓名
    public String name;

    public JobCircleOperateStateVo(JSONObject opdata) {
        if (opdata != null) {
            // Keys are read in order, so if one read throws JSONException the fields after it stay
            // null while those already read keep their values.
            try {
                if (opdata.has("content")) {
                    this.content = opdata.getString("content");
                }
                if (opdata.has("html")) {
                    this.html = opdata.getString("html");
                }
                if (opdata.has("pic")) {
                    this.pic = opdata.getString("pic");
                }
                if (opdata.has("headimg")) {
                    this.headimg = opdata.getString("headimg");
                }
                if (opdata.has("name")) {
                    this.name = opdata.getString("name");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

}
