/*
 * Loads share content for the current user's company and maps the Wrapper02 reply to a ShareInfo
 * holding an image URL, title, text and link. A nonzero resultcode throws ErrorResult with the
 * server's code and message.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.bangjob.common.share.model.ShareInfo;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetCompnayShareInfo extends RetrofitTask<ShareInfo> {

    @Override
    public Observable<ShareInfo> exeForObservable() {
        return mZpbbApi.getCompanyShareInfo(mUser.getUid())
                .subscribeOn(Schedulers.io())
                .map(new ShareInfoMap())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public class ShareInfoMap implements Func1<Wrapper02, ShareInfo> {

        @Override
        public ShareInfo call(Wrapper02 wrapper02) {
            ShareInfo shareInfo = new ShareInfo();
            if (wrapper02.resultcode != 0) {
                throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
            } else {
                // This cast has no try around it: a null result throws NullPointerException at the
                // first optString, and a non-object throws ClassCastException, both reaching
                // onError. optString returns an empty string for any absent key.
                JSONObject object = (JSONObject) wrapper02.result;
                shareInfo.setImageUrl(object.optString("picUrl"));
                shareInfo.setTitle(object.optString("title"));
                shareInfo.setText(object.optString("desc"));
                shareInfo.setUrl(object.optString("shareUrl"));
                return shareInfo;

            }
        }
    }
}
