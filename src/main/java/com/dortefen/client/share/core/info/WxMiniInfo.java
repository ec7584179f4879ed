/*
 * Share payload with a user name, path, title, description, image URL, webpage URL, an int type
 * and an optional bitmap. The bitmap is transient, so custom writeObject/readObject carry it as
 * PNG bytes after the default fields. parse builds an instance from JSON and requires only
 * userName.
 */
package com.dortefen.client.share.core.info;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class WxMiniInfo extends ShareInfo {

    private static final long serialVersionUID = 5698223743073677042L;
    private String userName;
    private String path;
    private String title;
    private String description;
    private String imageUrl;
    private String webpageUrl;

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public int getMiniprogramType() {
        return miniprogramType;
    }

    public void setMiniprogramType(int miniprogramType) {
        this.miniprogramType = miniprogramType;
    }

    /**
     * Stays 0 unless it is set directly or supplied as miniprogramType in parse.
     */
    private int miniprogramType;
    /**
     * Bitmap is not Serializable, so default serialization skips it and writeObject/readObject
     * handle it instead.
     */
    private transient Bitmap imageBitmap;

    public WxMiniInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    /**
     * Writes the default fields, then exactly one extra object, either PNG bytes or null;
     * readObject must read them back in this same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        byte[] bytes = null;
        if (imageBitmap != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bytes = bos.toByteArray();
        }
        // Null is still written when there is no bitmap, so the reader always finds one object to
        // consume.
        out.writeObject(bytes);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        byte[] bytes = (byte[]) in.readObject();
        // decodeByteArray returns null for bytes it cannot decode, which leaves the bitmap null.
        imageBitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Returns null for a null object or one without userName. Every other key is copied only when
     * present, so absent keys leave fields null and miniprogramType 0.
     */
    public static WxMiniInfo parse(JSONObject json) {
        WxMiniInfo info = null;
        if (json != null && json.has("userName")) {
            info = new WxMiniInfo(json.optString("userName"));
            if (json.has("mWxAppId")) {
                // Stored in the base class field through its setter.
                info.setWxAppId(json.optString("mWxAppId"));
            }
            if (json.has("miniprogramType")) {
                info.setMiniprogramType(json.optInt("miniprogramType"));
            }
            if (json.has("path")) {
                info.setPath(json.optString("path"));
            }
            if (json.has("title")) {
                info.setTitle(json.optString("title"));
            }
            if (json.has("description")) {
                info.setDescription(json.optString("description"));
            }
            if (json.has("imageUrl")) {
                info.setImageUrl(json.optString("imageUrl"));
            }
            if (json.has("webpageUrl")) {
                info.setWebpageUrl(json.optString("webpageUrl"));
            }
        }
        return info;
    }

}
