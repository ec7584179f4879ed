/*
 * Carries the outcome of a file upload step: decode pulls the upload token, image size and file id
 * from the server reply, while the upload URL and access URL are set from outside through their
 * setters. callbackH5Data then turns the code, message and file details into a JSON string for a
 * web page callback. The two halves share the fields, so callbackH5Data reports a fileId only
 * after decode or setFileId has run.
 */
package com.dortefen.loginsdk.model;

import com.dortefen.loginsdk.log.LOGGER;

import org.json.JSONException;
import org.json.JSONObject;

public class WosBean extends PassportCommonBean {
    private String wosToken;
    private int imageHeight;
    private int imageWidth;
    private String TAG = "WosBean";
    private String wosUrl;
    private String wosAccessUrl;
    private String fileId;

    /**
     * Builds {"code","msg"} and, only when the code is 0, adds data.wos_data with url, accessUrl
     * and fileId; any other code yields just code and msg. A null message becomes an empty string
     * so the msg key is always written.
     */
    public String callbackH5Data() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", this.getCode());
            json.put("msg", this.getMsg() == null ? "" : this.getMsg());
            if (this.getCode() == 0) {
                JSONObject wos_mate = new JSONObject();
                wos_mate.put("url", this.getWosUrl());
                wos_mate.put("accessUrl", this.getWosAccessUrl());
                wos_mate.put("fileId", this.getFileId());

                JSONObject data = new JSONObject();
                data.put("wos_data",wos_mate);
                json.put("data",data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strData = json.toString();
        LOGGER.d(TAG, "callbackH5Data:" + strData);
        return json.toString();
    }


    @Override
    public void decode(JSONObject jsonObject) {
        super.decode(jsonObject);
        // Guarded against a null reply and against a "data" value that is not an object, and any
        // parsing error is swallowed, leaving fields unset rather than throwing.
        if (jsonObject != null && jsonObject.has("data")) {
            try {
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    if (data.has("wostoken")) {
                        this.setWosToken(data.optString("wostoken"));
                    }
                    if (data.has("height")) {
                        this.setImageHeight(data.optInt("height"));
                    }
                    if (data.has("width")) {
                        this.setImageWidth(data.optInt("width"));
                    }
                    if (data.has("fileid")) {
                        this.setFileId(data.optString("fileid"));
                    }
                }
            } catch (Exception ignore) {
            }
        }
    }

    public String getWosToken() {
        return wosToken;
    }

    public void setWosToken(String wosToken) {
        this.wosToken = wosToken;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public String getWosUrl() {
        return wosUrl;
    }

    public void setWosUrl(String wosUrl) {
        this.wosUrl = wosUrl;
    }

    public String getWosAccessUrl() {
        return wosAccessUrl;
    }

    public void setWosAccessUrl(String wosAccessUrl) {
        this.wosAccessUrl = wosAccessUrl;
    }

    public String getFileId() {
        return fileId;
    }
    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
