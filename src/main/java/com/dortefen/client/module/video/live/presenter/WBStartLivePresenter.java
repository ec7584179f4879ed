/*
 * Handles the steps before going live: it checks the title, uploads the cover image and reports
 * results to IWBStartLiveView. The upload service comes from ServiceProvider, and its result
 * becomes an absolute URL that is stored for getPicUrl. After release() the view and context are
 * null, and the null checks then skip every view callback.
 */
package com.dortefen.client.module.video.live.presenter;

import android.content.Context;

import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.client.framework.service.imageupload.CFUploadConfig;
import com.dortefen.client.framework.upload.CFUploadInterface;
import com.dortefen.client.module.video.live.listener.IWBStartLiveView;
import com.dortefen.wand.spi.android.ServiceProvider;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WBStartLivePresenter {

    protected String mLiveTitle;

    private String mPicUrl;
    private IWBStartLiveView mStartLiveView;
    private boolean isAllCreate = false;
    private Context mContext;

    public WBStartLivePresenter(Context mContext, IWBStartLiveView mStartLiveView) {
        this.mContext = mContext;
        this.mStartLiveView = mStartLiveView;
    }

    //开始直播
    public void postStartLive(String livetitle) {
        // Reports success straight away; the title argument is not used.
        mStartLiveView.onGetMessageSuccess();
    }

    /**
     * An empty title reports failure and skips the upload; otherwise the title is stored and the
     * cover upload starts.
     */
    public void postAllStartLive(String liveTitle, String coverFile) {
        isAllCreate = true;
        if (!StringUtils.isEmpty(liveTitle)) {
            mLiveTitle = liveTitle;
            //上传图片
            postStartUploadPicture(coverFile);
        } else {
            if (mStartLiveView != null) {
                mStartLiveView.onGetMessageFail("创建直播间失败");
            }
        }
        isAllCreate = true;
    }

    public String getPicUrl() {
        return mPicUrl;
    }

    private void createLiveRoom(String coverUrl, String liveTitle) {
    }

    public void release() {
        mContext = null;
        mStartLiveView = null;
    }


    //上传图片
    public void postStartUploadPicture(String coverFile) {
        isAllCreate = false;
        // Cleared first so getPicUrl returns null until this upload succeeds.
        mPicUrl = null;
        if (!StringUtils.isEmpty(coverFile)) {
            uploadCover(coverFile);
        } else {
            if (mStartLiveView != null) {
                mStartLiveView.onUploadFailed("上传失败");
            }
        }
    }

    private void uploadCover(String coverFile) {
        // The later observeOn decides the thread downstream, so both callbacks run on the Android
        // main thread.
        ServiceProvider.getService(CFUploadInterface.class).execute(CFUploadConfig.UploadClientType.WUBA, coverFile).observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<String>() {
            @Override
            public void call(String s) {
                // A relative result such as "a/b.jpg" becomes Config.getTargetDownloadUrl() +
                // "a/b.jpg".
                if (!StringUtils.isHttpOrHttpsUrl(s)) {
                    s = Config.getTargetDownloadUrl() + s;
                }
                mPicUrl = s;
                if (mStartLiveView != null) {
                    mStartLiveView.onUploadSuccess(s);
                }
            }
        }).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (mStartLiveView != null) {
                    mStartLiveView.onUploadFailed("上传失败");
                    mPicUrl = null;
                }
            }
        }).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }
}
