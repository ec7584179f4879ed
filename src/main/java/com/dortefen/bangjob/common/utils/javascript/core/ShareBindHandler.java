/*
 * Handles share and WeChat binding commands from web pages by cutting fields out of a URL-encoded
 * parameter string and passing them to the share library. Each method URL-decodes the parameter as
 * UTF-8 and finds the '{:}' and '{;}' separators. Each value is taken from a fixed number of
 * characters past a separator up to the next separator. wxBind stores the success and failure URLs
 * on the engine and starts a WeChat OAuth request whose callbacks go to that engine. shareMiscRecu
 * opens the share panel, and shareSingle shares one web item directly.
 */
package com.dortefen.bangjob.common.utils.javascript.core;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareInfo;
import com.dortefen.client.share.core.ShareDevice;
import com.dortefen.client.share.core.info.WebInfo;

import java.net.URLDecoder;

enum  ShareBindHandler {
    INSTANCE;
    /**
     * Created on first use and reused by wxBind and shareSingle for every engine. The response
     * listener is reset on each call, so callbacks reach the engine that issued the latest
     * request.
     */
    private ShareDevice mShareDevice;
    /***
     * 微信公众号绑定
     * @param jsCommandParam
     * @param webJSEngine
     */
    public void wxBind(String jsCommandParam, WebJSEngine webJSEngine) {
        // Any failure, including a missing separator that makes substring throw, is logged, and no
        // OAuth request is sent.
        try {
            // Fields are cut from the decoded text, so separators that are encoded in the raw
            // parameter are found only after this step.
            String temp = URLDecoder.decode(jsCommandParam, "UTF-8");
            int index1 = temp.indexOf("{:}", 0);
            int index2 = temp.indexOf("{;}", index1);
            int index3 = temp.indexOf("{;}", index2);
            int index4 = 14;
            // The success URL starts 14 characters after the '{:}' marker position: if '{:}' sits
            // at index 10, it begins at index 24. It ends just before the first '{;}' after the
            // marker. The failure URL starts 13 characters past that same '{;}' and runs to the
            // end of the string.
            webJSEngine.mSuccessUrl = temp.substring(index1 + index4,  index2);
            webJSEngine.mFailedUrl = temp.substring(index3 + 13, temp.length());
            if (mShareDevice == null) {
                mShareDevice = new ShareDevice();
            }
            // Both URLs are stored on the engine before the request, because the engine hands them
            // to its OAuth listener when authorization completes.
            mShareDevice.setOnAuthResponse(webJSEngine);
            mShareDevice.sendOAuthReqForWXPubic(webJSEngine.getCurAct());
        } catch (Exception e) {
            Logger.td("zhaobo3", "exception", e);
        }
    }
    /**
     * 弹出分享面板
     * @param jsCommandParam
     * @param webJSEngine
     */
    void shareMiscRecu(String jsCommandParam, WebJSEngine webJSEngine) {
        try {
            // A decode failure is only logged; parsing then continues on the raw parameter.
            jsCommandParam = URLDecoder.decode(jsCommandParam, "UTF-8");
        } catch (Exception e) {
            Logger.td("hl", "exception", e);
        }
        String imageUrl;
        String title;
        String subTitle;
        String actionUrl;
        try {
            int startIndex1 = 17;
            int startIndex2 = 14;
            int startIndex3 = 12;

            // The image URL starts 17 characters after '{:}', so a marker at 0 gives a start of
            // 17. The title starts 14 past the separator ending the image URL and stops at the
            // next '{;}' searched from one character later, which skips that separator itself. The
            // subtitle starts 16 past the title's end. The action URL starts 12 past the next
            // separator and runs to the end of the string.
            int index1 = jsCommandParam.indexOf("{:}", 0);
            int index2 = jsCommandParam.indexOf("{;}", index1);
            imageUrl = jsCommandParam.substring(index1 + startIndex1, index2);
            int index3 = jsCommandParam.indexOf("{;}", index2);
            int index4 = jsCommandParam.indexOf("{;}", index3 + 1);
            title = jsCommandParam.substring(index3 + startIndex2, index4);
            int index5 = jsCommandParam.indexOf("{;}", index4);
            int index6 = jsCommandParam.indexOf("{;}", index5 + 1);
            subTitle = jsCommandParam.substring(index5 + 16, index6);
            int index7 = jsCommandParam.indexOf("{;}", index6);
            actionUrl = jsCommandParam.substring(index7 + startIndex3, jsCommandParam.length());
        } catch (Exception e) {
            e.printStackTrace();
            // On any parse failure the share panel is not shown.
            return;
        }

        ShareInfo info = new ShareInfo();
        info.setTitle(title);
        info.setText(subTitle);
        info.setImageUrl(imageUrl);
        info.setUrl(actionUrl);
        info.setNotNeedTittlePrex(true);
        // The panel is shown through the engine's JavaScriptUtils, with a null second argument.
        webJSEngine.getJsUtils().showShareView(info, null);
    }
    /**
     * 微信单条分享功能
     * @param jsCommandParam
     * @param webJSEngine
     */
    public void shareSingle(String jsCommandParam, WebJSEngine webJSEngine) {
        // All parsing and sharing sit in one try, so any malformed parameter is logged and nothing
        // is shared.
        try {
            int startIndex1 = 17;
            int startIndex2 = 14;
            int startIndex3 = 12;
            int startIndex4 = 13;
            int startIndex5 = 15;

            jsCommandParam = URLDecoder.decode(jsCommandParam, "UTF-8");

            // The image, title and description use the same layout as in shareMiscRecu. Here,
            // though, the action URL ends at the next separator and is followed by a type field 13
            // characters past it, then a final field 15 characters past the separator after that.
            int index1 = jsCommandParam.indexOf("{:}", 0);
            int index2 = jsCommandParam.indexOf("{;}", index1);
            String imageUrl = jsCommandParam.substring(index1 + startIndex1, index2);

            int index3 = jsCommandParam.indexOf("{;}", index2);
            int index4 = jsCommandParam.indexOf("{;}", index3 + 1);
            String title = jsCommandParam.substring(index3 + startIndex2, index4);

            int index5 = jsCommandParam.indexOf("{;}", index4);
            int index6 = jsCommandParam.indexOf("{;}", index5 + 1);
            String description = jsCommandParam.substring(index5 + 16, index6);

            int index7 = jsCommandParam.indexOf("{;}", index6);
            int index8 = jsCommandParam.indexOf("{;}", index7 + 1);
            String actionUrl = jsCommandParam.substring(index7 + startIndex3, index8);

            int index9 = jsCommandParam.indexOf("{;}", index8);
            int index10 = jsCommandParam.indexOf("{;}", index9 + 1);
            String type = jsCommandParam.substring(index9 + startIndex4, index10);

            String isJson= jsCommandParam.substring(jsCommandParam.indexOf("{;}", index10) + startIndex5, jsCommandParam.length());

            if (mShareDevice == null) {
                mShareDevice = new ShareDevice();
            }

            WebInfo info = new WebInfo();
            info.setTitle(title);
            info.setImageUrl(imageUrl);
            info.setActionUrl(actionUrl);
            info.setDescription(description);

            // Only type "0" or "1" triggers a share, passed on as platform 0 or 1; any other value
            // parses but shares nothing.
            if ("0".equals(type)) {
                mShareDevice.setOnHandleResponse(webJSEngine);
                mShareDevice.share(webJSEngine.getCurAct(), 0, info);
            } else if ("1".equals(type)) {
                mShareDevice.setOnHandleResponse(webJSEngine);
                mShareDevice.share(webJSEngine.getCurAct(), 1, info);
            }
        } catch (Exception e) {
            Logger.td("zhaobo3", "exception", e);
        }
    }
}
