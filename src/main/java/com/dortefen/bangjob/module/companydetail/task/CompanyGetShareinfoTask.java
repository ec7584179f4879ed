/*
 * Fetches company share content from a fixed host and path and maps the JSON result onto a
 * ShareInfo. It takes title as the title, desc as the text, picUrl as the image URL and shareUrl
 * as the URL.
 */
package com.dortefen.bangjob.module.companydetail.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareInfo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import org.json.JSONObject;

public class CompanyGetShareinfoTask extends AbsEncryptTask<ShareInfo> {
    public CompanyGetShareinfoTask(){
        super("https://share-api.example", "/zcm/api/v2/share/companyshareinfo");
    }

    @Override
    public ShareInfo deserializeByGenericType(Wrapper02 middleWrapper, String result) {
        // A non-zero code throws before the cast, so only successful wrappers are read as a
        // JSONObject. Missing keys give empty strings through optString.
        if (middleWrapper.resultcode != 0) {
            throw new ErrorResult(middleWrapper.resultcode, middleWrapper.resultmsg);
        }
        final JSONObject jsonObject = (JSONObject) middleWrapper.result;
        ShareInfo info = new ShareInfo();
        info.setTitle(jsonObject.optString("title"));
        info.setText(jsonObject.optString("desc"));
        info.setImageUrl(jsonObject.optString("picUrl"));
        info.setUrl(jsonObject.optString("shareUrl"));
        return info;
    }

    @Override
    protected void processParams() {
    }

    @Override
    public boolean isZpbb() {
        return true;
    }
}
