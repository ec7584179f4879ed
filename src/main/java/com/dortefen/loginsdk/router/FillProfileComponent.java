/*
 * Drives a fill-in-profile screen: the update* setters store nickname, avatar, sex and birthday in
 * a FillProfilePresenter, pickers and dialogs gather those values, and results reach the
 * FillProfileListener held in listener. fillUserProfile(true) has the presenter check the name and
 * the data's completeness before uploading, while fillUserProfile(false) uploads at once; a
 * successful upload copies the server's values back into the presenter. One loading dialog built
 * in the constructor shows the Weixin sync prompt at most once, and its onLeft callback starts the
 * sync at most once. Picked photos arrive through onActivityResult, and detach tears down
 * presenter and picker state.
 */
package com.dortefen.loginsdk.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.external.OnBackListener;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.LoginFlags;
import com.dortefen.loginsdk.model.NameAvatarResponse;
import com.dortefen.loginsdk.profile.FillProfilePresenter;
import com.dortefen.loginsdk.profile.NameChecker;
import com.dortefen.loginsdk.profile.PhotoPickerHelper;
import com.dortefen.loginsdk.task.callback.ICallback;
import com.dortefen.loginsdk.thirdapi.ThirdPartyCallback;
import com.dortefen.loginsdk.thirdapi.ThirdPartyManager;
import com.dortefen.loginsdk.utils.ErrorCode;
import com.dortefen.loginsdk.views.base.BirthdayPickerDialog;
import com.dortefen.loginsdk.views.base.RequestLoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 填写用户资料的 Router 类
 */

public class FillProfileComponent extends BaseComponment<FillProfileListener> implements ICommonActivityResult {

    /**
     * Class.toString() yields the class name prefixed with "class ", so log lines carry that
     * prefix.
     */
    private static final String TAG = FillProfileComponent.class.toString();

    /**
     * Translated to the presenter's integer codes by updateSex and back again by getSex.
     */
    public enum SEX {
        SEX_RESET, SEX_MAN, SEX_WOMEN
    }

    /**
     * 选择照片组件类
     */
    private PhotoPickerHelper photoPicker = new PhotoPickerHelper();

    /**
     * 是否需要进行填写信息的状态检查
     */
    private boolean needsStatusCheck = true;

    /**
     * 是否需要进行微信资料同步
     */
    private boolean wxSyncPending = true;

    /**
     * 生日格式化模板
     */
    private SimpleDateFormat birthdayFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * 系统回退键监听
     */
    private OnBackListener backListener = new OnBackListener() {
        @Override
        public boolean onBack() {
            return false;
        }
    };

    /**
     * Holds the profile being edited; every update* setter and getter below delegates to it, and
     * it also runs the name check and the upload.
     */
    FillProfilePresenter presenter;

    /**
     * Built once and reused: showWeixinSyncTip puts it into its result state, and both button
     * callbacks return it to normal.
     */
    private RequestLoadingDialog loadingDialog;

    /**
     * 日期选择监听
     */
    private BirthdayPickerDialog.BirthdaySelectListener birthdaySelectListener =
            new BirthdayPickerDialog.BirthdaySelectListener() {
                @Override
                public void onUserBirthdaySelect(Date birth) {
                    // The click is logged even when no date came back, but only a non-null date
                    // reaches the listener.
                    LoginActionLog.writeClientLog(getActivity(), "personalprofile", "birthdaysure");

                    if (birth != null) {
                        if (listener != null) {
                            listener.onBirthdaySelected(birth);
                        }
                    }
                }
            };

    /**
     * 加载提示框监听
     */
    private RequestLoadingDialog.OnButClickListener loadingDialogListener =
            new RequestLoadingDialog.OnButClickListener() {

                @Override
                public void onRight(RequestLoadingDialog.State state, Object extra) {
                    // Only resets the dialog; no sync is started from this button.
                    loadingDialog.stateToNormal();
                }

                @Override
                public void onLeft(RequestLoadingDialog.State state, Object extra) {
                    LoginActionLog.writeClientLog(getActivity(), "personalprofile", "towechatclick");
                    loadingDialog.stateToNormal();
                    // The flag is cleared before syncing, so a second onLeft never starts another
                    // sync, even when the first one failed.
                    if (wxSyncPending) {
                        wxSyncPending = false;
                        syncWXUserProfile();
                    }
                }
            };

    public FillProfileComponent(@NonNull Activity activity, FillProfileListener callback) {
        // The loading dialog gets its button and back listeners here, once, for the component's
        // whole life.
        super(callback);
        this.onCreate(activity);
        presenter = new FillProfilePresenter();
        loadingDialog = new RequestLoadingDialog(getActivity());
        loadingDialog.setOnButClickListener(loadingDialogListener);
        loadingDialog.setBackListener(backListener);
    }

    @Override
    public void attach(Object object) {
    }

    @Override
    public void detach() {
        // Runs the base teardown first, then ends the presenter's subscriptions and clears the
        // picker's cache.
        super.detach();
        presenter.unSubscribe();
        photoPicker.clearCache();
    }

    @Override
    public void onExit() {
        // Exiting uses exactly the same teardown as detach.
        detach();
    }

    /**
     * 同步微信用户资料
     */
    public void syncWXUserProfile() {
        // When the activity is gone the call only writes a debug log and returns; the same guard
        // opens every method here that needs the activity.
        if(!activityValid()) {
            LOGGER.d(TAG, "getActivity is null");
            return;
        }

        Request req = new Request.Builder().setOperate(7) .create();

        // Only a failed sync is reported, as error 200117 with a fixed message; success makes no
        // listener call. listener is read when the callback fires, so a listener cleared meanwhile
        // hears nothing.
        ThirdPartyManager
                .getInstance()
                .syncProfile(req, new ThirdPartyCallback() {
                    @Override
                    public void onFinish(boolean result, String msg) {
                        if (!result && listener != null) {
                            ErrorCode errCode = new ErrorCode();
                            errCode.errCode = 200117;
                            errCode.description = "对不起，绑定微信失败\\n可前往个人中心绑定";
                            listener.onSyncWeixinResult(errCode);
                        }
                    }
                });
    }

    /**
     * 开关打开且首次检查时，展示微信同步提示框
     *
     * @return 是否展示了提示框
     */
    public boolean checkViewDataStatus() {
        // needsStatusCheck is cleared before the tip is shown, so true is returned at most once
        // per component, even if showWeixinSyncTip returns early for an invalid activity. With the
        // sync flag off nothing is consumed, and a later call can still show the tip once the flag
        // is on.
        boolean isNeedCheck = LoginFlags.weixinSyncEnabled && needsStatusCheck;
        if (isNeedCheck) {
            needsStatusCheck = false;
            // 展示微信同步提示
            showWeixinSyncTip();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 显示 PhotoPicker
     */
    public void showPhotoPicker() {
        if(!activityValid()) {
            LOGGER.d(TAG, "getActivity is null");
            return;
        }
        // Cropping is requested on every pick. The callback is driven by
        // photoPicker.onActivityResult, which is reached only through onActivityResult below, and
        // a null uri is dropped.
        photoPicker.withCrop(true).pick(getActivity(), new PhotoPickerHelper.PhotoReturnCallback() {
            @Override
            public void onPhotoReturn(@Nullable Uri uri) {
                if (uri != null && listener != null) {
                    listener.onCheckPhotoResult(uri);
                }
            }
        });
    }

    /**
     * 显示日历选择
     */
    public void showDatePickerDialog() {
        if(!activityValid()) {
            LOGGER.d(TAG, "getActivity is null");
            return;
        }
        LoginActionLog.writeClientLog(getActivity(), "personalprofile", "birthday");
        // A fresh dialog is built on every call; all of them share the one birthdaySelectListener.
        BirthdayPickerDialog birthDialog = new BirthdayPickerDialog(getActivity(),
                R.style.LoginSDK_user_info_dialog);
        String title = getActivity().getResources().getString(R.string.lgoinsdk_profile_birthday);
        birthDialog.setTitleText(title);
        birthDialog.setOnBirthdaySelectListener(birthdaySelectListener);
        birthDialog.show();
    }

    /**
     * 显示微信同步界面
     */
    private void showWeixinSyncTip() {
        if(!activityValid()) {
            LOGGER.d(TAG, "getActivity is null");
            return;
        }
        LoginActionLog.writeClientLog(getActivity(), "personalprofile", "wechattipsshow");

        // The title is hidden and the message comes from resources; in this result state the
        // dialog's onLeft callback is what starts the sync.
        loadingDialog.setTitleTextVisiblity(View.GONE);
        loadingDialog.stateToResult("",
                getActivity().getString(R.string.loginsdk_fill_profile_sync_weixin_dialog), "确定", "取消");
    }

    /**
     * 是否要全量更新用户资料
     */
    public void fillUserProfile(boolean updateAll) {

        if (updateAll) {
            // A full update first checks the name asynchronously; the upload decision is made
            // inside the callback.
            presenter.checkName(new ICallback<NameChecker.CheckResult>() {
				
				@Override
				public void call(NameChecker.CheckResult checkResult) {
					// A null checkResult counts as legal and falls through to the completeness
					// check. An illegal name yields error 200117 carrying the checker's message
					// when it is non-empty, otherwise the default text.
					if (checkResult != null && !checkResult.legal) {
						if (listener != null) {
							ErrorCode code = new ErrorCode();
							LOGGER.d(TAG, "callUploadAPI NameChecker is not Valid");
							code.errCode = 200117;
							code.description = "保存失败";
							if (!TextUtils.isEmpty(checkResult.message)) {
								code.description = checkResult.message;
							}
							listener.onFillProfileResult(null, code);
						}
					} else if (presenter.canDataBeUpload()) {
						uploadProfile(true);
					} else {
						if (listener != null) {
							ErrorCode code = new ErrorCode();
							LOGGER.d(TAG, "callUploadAPI NameChecker is not Valid");
							code.errCode = 200117;
							code.description = "参数不合法";
							listener.onFillProfileResult(null, code);
						}
					}

				}
			});
        } else {
            // A partial update skips both the name check and canDataBeUpload.
            uploadProfile(false);
        }
    }
    
    private void uploadProfile(boolean updateAll) {
    	presenter.upload(updateAll, new ICallback<NameAvatarResponse>() {
    		@Override
    		public void call(NameAvatarResponse data) {
    			// Success means a non-null response with code 0. The presenter is refreshed from
    			// the server's values before the listener hears of it, and that refresh happens
    			// even when no listener is set.
    			if (data != null && data.getCode() == 0) {
    				LoginActionLog.writeClientLog(getActivity(), "personalprofile", "entersuc");
    				presenter.updateLocalData(data.nickName, data.getImageUrl(),
    						data.sex, data.birthday);
    				if (listener != null) {
    					listener.onFillProfileResult(data, null);
    				}
    			} else {
    				if(listener == null){
    					return;
    				}
    				ErrorCode errCode = new ErrorCode();
    				// A non-zero server code and its message pass through unchanged; only a null
    				// response falls back to 200117.
    				if (data != null) {
    					errCode.errCode = data.getCode();
                        errCode.description = data.getMsg();
                    } else {
                        LOGGER.d(TAG, "callUploadAPI response is null");
                        errCode.errCode = 200117;
                        errCode.description = "保存失败";
                    }
                    listener.onFillProfileResult(null, errCode);
                }
    		}
    		
    		@Override
    		public void error(Throwable exception) {
    			// A thrown error is reported with the same 200117 code as a null response; nothing
    			// is reported without a listener.
    			if (listener != null) {
                    LOGGER.d(TAG, "callUploadAPI : " + exception.getMessage());
                    ErrorCode errCode = new ErrorCode();
                    errCode.errCode = 200117;
                    errCode.description = "保存失败";
                    listener.onFillProfileResult(null, errCode);
                }
    		}
    	});
    	
    }

    /**
     * 摄像调用回调相应
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(!activityValid()) {
            LOGGER.d(TAG, "getActivity is null");
            return;
        }

        // Request codes 102, 103 and 104 go to the picker; all others are ignored, as are all
        // results once the activity is gone.
        switch (requestCode) {
            case 102:
            case 103:
            case 104:
                photoPicker.onActivityResult(requestCode, resultCode, data);
                break;
            default:
            	break;
        }
    }

    public void updateNickname(String nickname){
        presenter.updateNickname(nickname);
    }

    public void updateAvatar(Uri uri){
        presenter.updateAvatar(uri);
    }

    public void updateSex(FillProfileComponent.SEX value){
        // SEX_MAN writes 1, SEX_WOMEN 2 and SEX_RESET -1; a null value matches no branch and
        // leaves the presenter unchanged.
        if(value == SEX.SEX_MAN){
            presenter.updateSex(1);
        }else if(value == SEX.SEX_WOMEN){
            presenter.updateSex(2);
        }else if(value == SEX.SEX_RESET){
            presenter.updateSex(-1);
        }
    }

    public void updateBirthday(Date date){
        // The yyyyMMdd pattern gives eight zero-padded digits, so month 3 and day 5 become "03"
        // and "05" after the four-digit year. A null date is not checked here and goes straight to
        // the formatter.
        String value = birthdayFormat.format(date);
        presenter.updateBirthday(value);
    }

    public boolean canDataBeUpload(){
        return presenter.canDataBeUpload();
    }

    public String getNickName(){
        return presenter.getNickName();
    }

    public Uri getAvatarUri(){
        return presenter.getAvatarUri();
    }

    public SEX getSex(){
        // Any stored value other than 1 or 2, including -1 written for SEX_RESET, reads back as
        // SEX_RESET.
        if(presenter.getSex() == 2){
            return SEX.SEX_WOMEN;
        }else if(presenter.getSex() == 1){
            return SEX.SEX_MAN;
        }else{
            return SEX.SEX_RESET;
        }
    }

    public String getBirthday(){
        return presenter.getBirthday();
    }

}
