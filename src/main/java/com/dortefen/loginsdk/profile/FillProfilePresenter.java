/*
 * Holds the profile fields being edited, reports whether any of them is set, checks the nickname
 * through NameChecker and sends the fields through UploadControl. An unset sex is kept as -1. The
 * setters return this so that calls can be chained. upload registers the caller's callback on
 * UploadControl before starting the request, and unSubscribe cancels it.
 */
package com.dortefen.loginsdk.profile;

import android.net.Uri;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.dortefen.loginsdk.storage.LocalUserStore;
import com.dortefen.loginsdk.activity.account.UploadControl;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.LoginFlags;
import com.dortefen.loginsdk.model.NameAvatarResponse;
import com.dortefen.loginsdk.task.callback.ICallback;
import com.dortefen.loginsdk.utils.UriUtils;

import java.io.File;

@Keep
public class FillProfilePresenter {
    private Uri mAvatarUri;
    private String mNickName;
    /**
     * -1 marks an unset sex. canDataBeUpload, upload and updateLocalData all test against it.
     */
    private int mSex = -1;
    private String mBirthday;

    private NameChecker mChecker = new NameChecker();
    private UploadControl uploadControl;

    public FillProfilePresenter() {
        this.uploadControl = new UploadControl();
    }


    public FillProfilePresenter updateNickname(String name) {
        mNickName = name;
        return this;
    }

    public FillProfilePresenter updateAvatar(Uri avatarUri) {
        mAvatarUri = avatarUri;
        return this;
    }

    public FillProfilePresenter updateSex(int sex) {
        mSex = sex;
        return this;
    }

    public FillProfilePresenter updateBirthday(String birthday) {
        mBirthday = birthday;
        return this;
    }

    /**
     * True when at least one field is set. For example, sex 1 with an empty nickname, no avatar
     * and no birthday still returns true.
     */
    public boolean canDataBeUpload() {
        return !TextUtils.isEmpty(mNickName)
                || mAvatarUri != null
                || mSex != -1
                || !TextUtils.isEmpty(mBirthday);
    }

    public String getNickName() {
        return mNickName;
    }

    public Uri getAvatarUri() {
        return mAvatarUri;
    }

    public int getSex() {
        return mSex;
    }

    public String getBirthday() {
        return mBirthday;
    }

    public void checkName(ICallback<NameChecker.CheckResult> callback) {
        NameChecker.CheckResult checkResult = mChecker.checkName(mNickName);
        // The callback runs on the caller's thread before checkName returns.
        callback.call(checkResult);
    }

    /**
     * @param isUploadall 全部上传
     *                    def:只上传生日，性别
     */
    public void upload(boolean isUploadall, ICallback<NameAvatarResponse> callback) {
        File avatarFile = null;
        try {
            if (mAvatarUri != null) {
                try {
                    // If the URI cannot be turned into a path, the error is logged and avatarFile
                    // stays null, so the upload goes ahead without an avatar.
                    String path = UriUtils.toFilePath(LoginFlags.appContext, mAvatarUri);
                    avatarFile = new File(path);
                } catch (Exception e) {
                    LOGGER.log("Convert Uri to File failed:" + mAvatarUri.toString(), e);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        uploadControl.setCallback(callback);
        if (isUploadall) {// 全部保存
            // The sex is sent as its decimal string, so 1 becomes "1". On a full upload, an unset
            // sex is sent as "-1".
            uploadControl.upload(avatarFile, null, mNickName, mSex + "", mBirthday);
        } else {// 仅上传 性别，生日
            // A partial upload leaves out the sex when it is unset and always passes the birthday,
            // which may be null.
            if(mSex == -1) {
                uploadControl.upload(null, null, null, null, mBirthday);
            }else {
                uploadControl.upload(null, null, null, mSex+"" , mBirthday);
            }
        }
    }


    /**
     * Each value is written to LocalUserStore only when present, meaning a non-empty string or a
     * sex other than -1. Values that are absent leave the stored ones unchanged.
     */
    public void updateLocalData(String nickName, String avatarUrl, int sex, String birthday) {
        if (!TextUtils.isEmpty(nickName)) {
            LOGGER.log("update local nickname");
            LocalUserStore.getInstance().setNickName(nickName);
        }
        if (!TextUtils.isEmpty(avatarUrl)) {
            LOGGER.log("update local avatar url");
            LocalUserStore.getInstance().setAvatarUrl(avatarUrl);
        }
        if (sex != -1) {
            LOGGER.log("update local avatar sex");
            LocalUserStore.getInstance().setSex(sex);
        }
        if (!TextUtils.isEmpty(birthday)) {
            LOGGER.log("update local avatar birthday");
            LocalUserStore.getInstance().setBirthday(birthday);
        }
    }


    /**
     * 退去订阅
     */
    public void unSubscribe() {
        uploadControl.cancel();
    }
}
