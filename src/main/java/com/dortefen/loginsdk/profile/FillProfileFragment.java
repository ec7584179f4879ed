/*
 * Shows a profile form where the user sets an avatar, nickname, sex and birthday, forwarding each
 * edit to a FillProfileComponent and receiving its results through the FillProfileListener
 * callbacks. The component is created in onCreate, attached in onCreateView and detached in
 * onDestroy, while the views are wired in onViewCreated. Sex and birthday changes start a partial
 * upload at once. The save button sends the full profile and, on success, finishes the host
 * activity with RESULT_OK. After each edit the save button's enabled state is recomputed from
 * component.canDataBeUpload.
 */
package com.dortefen.loginsdk.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.LoginFlags;
import com.dortefen.loginsdk.model.NameAvatarResponse;
import com.dortefen.loginsdk.router.FillProfileComponent;
import com.dortefen.loginsdk.router.FillProfileListener;
import com.dortefen.loginsdk.utils.DeviceUtils;
import com.dortefen.loginsdk.utils.ErrorCode;
import com.dortefen.loginsdk.utils.SimpleTextWatcher;
import com.dortefen.loginsdk.views.base.RequestLoadingView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FillProfileFragment extends Fragment implements FillProfileListener {

    private ImageView avatarPreview;
    private TextView birthdayView;
    private Button saveButton;
    private RequestLoadingView loadingView;
    private Button syncWeixinButton;

    private FillProfileComponent component;
    /**
     * Formats the chosen birthday for display as a zero-padded year, month and day, with the
     * pattern's literal characters placed between them.
     */
    private SimpleDateFormat dateFormat;
    /**
     * True only from a save-button click until a result that ends it. This keeps partial uploads
     * from sex and birthday changes from showing a toast or finishing the activity when they
     * succeed.
     */
    private boolean saveRequested;

    public FillProfileFragment() {
        dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        saveRequested = false;
    }

    /**
     * 创建一个完善资料页的Fragment
     */
    public static Fragment newInstance() {
        FillProfileFragment fragment = new FillProfileFragment();
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is available here because a fragment is attached before onCreate runs. The
        // component is kept until onDestroy detaches it.
        component = new FillProfileComponent(getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.loginsdk_fill_profile_fragment, container, false);

        // Runs each time the view is created. The matching detach is in onDestroy.
        component.attach(this);
        return contentView;
    }


    @Override
    public void onViewCreated(View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);

        bindCloseButtons(contentView);
        bindViews(contentView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        component.detach();
    }

    /**
     * The close button and the skip menu both end the flow with RESULT_CANCELED and differ only in
     * the logged action. Each is optional in the layout and is wired only if found.
     */
    private void bindCloseButtons(final View contentView) {
        View leftCloseButton = contentView.findViewById(R.id.login_left_close);
        if (leftCloseButton != null) {
            leftCloseButton.setVisibility(View.VISIBLE);
            leftCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    LOGGER.log("Close fill profile");
                    LoginActionLog.writeClientLog(v.getContext(), "personalprofile", "close");
                    getActivity().setResult(Activity.RESULT_CANCELED);
                    getActivity().finish();
                }
            });
        }

        View animeRightMenu = contentView.findViewById(R.id.login_skip_menu);
        if (animeRightMenu != null) {
            animeRightMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    LOGGER.log("Skip fill profile");
                    LoginActionLog.writeClientLog(v.getContext(), "personalprofile", "ignore");
                    getActivity().setResult(Activity.RESULT_CANCELED);
                    getActivity().finish();
                }
            });
        }

    }


    private void bindViews(View contentView) {
        View avatarCameraIcon = contentView.findViewById(R.id.login_fill_avatar_camera);
        if (avatarCameraIcon != null) {
            avatarCameraIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    LoginActionLog.writeClientLog(v.getContext(), "personalprofile", "photo");
                    // The photo picker opens only when checkViewDataStatus returns false. The
                    // nickname focus handler calls the same check but ignores its result.
                    if (!component.checkViewDataStatus()) {
                        component.showPhotoPicker();
                    }
                }
            });
        }

        final EditText nicknameEditor = (EditText) contentView.findViewById(R.id.login_input_nickname);
        if (nicknameEditor != null) {
            nicknameEditor.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Every text change pushes the full current text to the component before the
                    // save button is re-evaluated, so the enabled state reflects the latest
                    // nickname.
                    component.updateNickname(s.toString());
                    updateSaveButton();
                }
            });

            nicknameEditor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        LoginActionLog.writeClientLog(v.getContext(), "personalprofile", "nickname");
                        component.checkViewDataStatus();
                    }
                }
            });
        }

        final LinearLayout nicknameEditorLayout = (LinearLayout) contentView.findViewById(R.id.login_input_nickname_content);
        if (nicknameEditorLayout != null) {
            nicknameEditorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                    // Tapping anywhere in the surrounding row focuses the nickname field and opens
                    // the soft keyboard, which makes the whole row a touch target for the field.
                    nicknameEditor.requestFocus();
                    DeviceUtils.showSoftInput(getActivity(), nicknameEditor);
                }
            });
        }

        final ImageView maleView = (ImageView) contentView.findViewById(R.id.loginsdk_profile_male);
        final ImageView femaleView = (ImageView) contentView.findViewById(R.id.loginsdk_profile_female);
        if (maleView != null && femaleView != null) {
            maleView.setOnClickListener(new View.OnClickListener() {
                // Each sex view keeps its own selected flag, which is passed to toggleSex and
                // replaced by its return value. Selecting one view hides the other, so the other
                // cannot be tapped while the first is selected.
                boolean selected = false;

                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    selected = toggleSex(selected, femaleView, FillProfileComponent.SEX.SEX_MAN);
                }
            });
            femaleView.setOnClickListener(new View.OnClickListener() {
                boolean selected = false;

                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    selected = toggleSex(selected, maleView, FillProfileComponent.SEX.SEX_WOMEN);
                }
            });
        }
        birthdayView = (TextView) contentView.findViewById(R.id.loginsdk_profile_birthday);
        if (birthdayView != null) {
            birthdayView.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Any change to the birthday text, including the one made by
                    // onBirthdaySelected, starts a partial upload and shows the loading view until
                    // onFillProfileResult returns it to normal.
                    loadingView.stateToLoading();
                    component.fillUserProfile(false);
                    updateSaveButton();
                }
            });

            birthdayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    component.showDatePickerDialog();
                }
            });
        }

        // saveButton is used without a null check, so the layout must contain login_save.
        // updateSaveButton also dereferences it.
        saveButton = (Button) contentView.findViewById(R.id.login_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LoginActionLog.writeClientLog(v.getContext(), "personalprofile", "enter");
                loadingView.stateToLoading();
                // Set before the request so that onFillProfileResult treats the response as a
                // save. It is reset when a result reports a failure.
                saveRequested = true;
                component.fillUserProfile(true);
            }
        });

        syncWeixinButton = (Button) contentView.findViewById(R.id.login_sync_weixin);
        // The sync button is shown and wired only when LoginFlags.isWeixinEnabled is true and the
        // view exists. With no network available, it shows a toast and starts no sync.
        if (LoginFlags.isWeixinEnabled && syncWeixinButton != null) {
            syncWeixinButton.setVisibility(View.VISIBLE);
            syncWeixinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    LoginActionLog.writeClientLog(v.getContext(), "personalprofile", "wechatclick");
                    if (DeviceUtils.isNetworkAvailable(getActivity())) {
                        component.syncWXUserProfile();
                    } else {
                        showToast(getActivity(), getResources().getString(R.string.net_unavailable_exception_msg));
                    }
                }
            });
        }
        // loadingView is looked up after the listeners above that use it. This works because those
        // listeners run only on later input, after bindViews has returned.
        loadingView = (RequestLoadingView) contentView.findViewById(R.id.request_loading);
        loadingView.stateToNormal();
        avatarPreview = (ImageView) contentView.findViewById(R.id.login_avatar_preview);
        // 表单完整性检查，决定保存按钮能否点击
        updateSaveButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is forwarded to the component without filtering.
        component.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Selecting (z false) hides the other sex view, records the sex and starts a partial upload.
     * Deselecting (z true) shows the other view again and records SEX_RESET without uploading. For
     * example, a first tap on male with selected false hides female, sends SEX_MAN and returns
     * true; a second tap shows female, records SEX_RESET and returns false. Both paths refresh the
     * save button, log the action and hide the keyboard.
     */
    private boolean toggleSex(boolean z, ImageView img, FillProfileComponent.SEX sex) {
        if (!z) {
            img.setVisibility(View.GONE);
            component.updateSex(sex);
            loadingView.stateToLoading();
            component.fillUserProfile(false);
            z = true;
        } else {
            img.setVisibility(View.VISIBLE);
            component.updateSex(FillProfileComponent.SEX.SEX_RESET);
            z = false;
        }
        updateSaveButton();
        LoginActionLog.writeClientLog(getContext(), "personalprofile", "sex");
        DeviceUtils.hideSoftInputFromWindow(getActivity());
        return z;
    }

    void showToast(Context context, String content) {
        Toast toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        // Places the toast 180 dp below the top edge. applyDimension multiplies by the display
        // density, so at density 2.0 this gives 360 px.
        int topOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180,
                getResources().getDisplayMetrics());
        LOGGER.log("topOffset:" + topOffset);
        toast.setGravity(Gravity.TOP, 0, topOffset);
        toast.show();
    }

    private void updateSaveButton() {
        // The button is enabled whenever the component reports data to upload. This is recomputed
        // after each edit and once when the views are bound.
        saveButton.setEnabled(component.canDataBeUpload());
    }

    @Override
    public void onBirthdaySelected(Date date) {
        component.updateBirthday(date);
        // Updates the component first, then the text. The text change fires the birthday watcher,
        // which starts the partial upload with the new date.
        String dateText = dateFormat.format(date);
        birthdayView.setText(dateText);

    }

    @Override
    public void onFillProfileResult(NameAvatarResponse response, ErrorCode errorCode) {
        loadingView.stateToNormal();
        if (errorCode != null) {
            LOGGER.d("LOGIN_SDK", "onFillProfileResult : " + errorCode.description);
            showToast(getActivity(), errorCode.description);
            saveRequested = false;
        } else if (response == null || response.getCode() != 0) {
            if (saveRequested) {
                showToast(getActivity(), response != null ? response.getMsg() : "保存失败");
                saveRequested = false;
            }
        } else if (saveRequested) {
            showToast(getActivity(), "保存成功");
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onSyncWeixinResult(ErrorCode errorCode) {
        // An errCode of 0 sets RESULT_OK. Any other ErrorCode shows a toast and sets
        // RESULT_CANCELED. A null ErrorCode sets no result. In all three cases the activity
        // finishes.
        if (errorCode != null && errorCode.errCode == 0) {
            getActivity().setResult(Activity.RESULT_OK);
        } else if (errorCode != null) {
            showToast(getActivity(), errorCode.description);
            getActivity().setResult(Activity.RESULT_CANCELED);
        }
        getActivity().finish();
    }

    @Override
    public void onCheckPhotoResult(Uri avatarUri) {
        // A null URI is ignored, so the previous preview and avatar stay in place.
        if (avatarUri != null) {
            avatarPreview.setImageURI(avatarUri);
            component.updateAvatar(avatarUri);
            updateSaveButton();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // These lifecycle overrides only report visibility, pause and resume to WmdaAgent before
        // the default behavior runs.
        WmdaAgent.onSupportFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        WmdaAgent.onSupportFragmentPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        WmdaAgent.onSupportFragmentResumed(this);
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        WmdaAgent.setSupportFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

}
