/*
 * Completes a third-party sign-in by showing the account name and letting the user either finish
 * with a new account or bind an existing one. On start it reads the platform credentials from the
 * launching Intent and matches them against the stored third-party user records. When the account
 * is not yet bound, it registers it through the login proxy. Replies to both the register and the
 * login requests arrive asynchronously in onResponse and are told apart by their action string. A
 * successful login routes the user either to the main job screen or back to the login screen,
 * depending on the industry id held by UserManager.
 */
package com.dortefen.bangjob.common.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.common.IndustryEntity;
import com.dortefen.bangjob.common.model.orm.ThirdLoginUserInfo;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.view.component.LineTextView;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.proguard.CommonDialog;
import com.dortefen.bangjob.proguard.TipToast;
import com.dortefen.bangjob.proguard.TipType;
import com.dortefen.bangjob.proguard.FragmentHelper;
import com.dortefen.bangjob.proguard.FragmentStateListener;
import com.dortefen.bangjob.proguard.SupplementaryBackListener;
import com.dortefen.bangjob.proguard.SupplementaryLoginCallback;
import com.dortefen.bangjob.proguard.SupplementaryBindCallback;
import com.dortefen.bangjob.proguard.ThirdLoginProxy;
import com.dortefen.bangjob.proguard.UserManager;
import com.dortefen.bangjob.proguard.IndustryHelper;
import com.dortefen.bangjob.proguard.ThirdLoginHelper;
import com.dortefen.bangjob.proguard.ProxyBaseActivity;
import com.dortefen.client.hotfix.Hack;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SupplementaryProfileActivity extends ProxyBaseActivity implements
        FragmentStateListener {

    private IMHeadBar headBar;
    private LineTextView usernameView;
    private IMTextView bindAccountView;
    private IMButton loginButton;
    private long lastClickTime;
    private String userName;
    private Long uid;
    private String openId;
    private String accessToken;
    private Long expireIn;
    private String flatType;
    /**
     * Login type sent to UserManager before a login started from the complete button.
     */
    private int loginType = 4;
    private ThirdLoginProxy loginProxy;
    /**
     * Read from the launching Intent; when false, initData starts a registration for these
     * credentials.
     */
    private boolean binded;
    private String[] channels;
    private CommonDialog dialog;
    private FragmentHelper fragmentHelper;

    public SupplementaryProfileActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplementary_profile);
        initViews();
        initData();
        bindListeners();
    }

    /**
     * When a fragment helper has been set, any change in a fragment's visibility refreshes it.
     */
    @Override
    public void onFragmentVisible(Fragment fragment, boolean isVisible) {
        if (fragmentHelper != null) {
            fragmentHelper.update();
        }
    }

    @Override
    public void onFragmentResult(Fragment fragment, int requestCode) {

    }

    private void initViews() {
        usernameView = (LineTextView) findViewById(R.id.username);
        loginButton = (IMButton) findViewById(R.id.login_complete_button);
        bindAccountView = (IMTextView) findViewById(R.id.bind_existed_account);
        headBar = (IMHeadBar) findViewById(R.id.headbar);
    }

    private void bindListeners() {
        loginButton.setOnClickListener(this);
        bindAccountView.setOnClickListener(this);
        headBar.setOnBackClickListener(new SupplementaryBackListener(this));
    }

    /**
     * Reads the Intent first, because the credential fields it fills are the arguments of the
     * register call at the end. The proxy is built only after that, and the register request is
     * skipped for an account that is already bound.
     */
    private void initData() {
        channels = IndustryHelper.getIndustryNames(this);
        Intent intent = getIntent();
        if (intent != null) {
            userName = intent.getStringExtra("user_name");
            openId = intent.getStringExtra("open_id");
            accessToken = intent.getStringExtra("access_token");
            flatType = intent.getStringExtra("flat_type");
            binded = intent.getBooleanExtra("binded", false);
            // When the Intent has no expiry, the platform's default expiry is used, derived from
            // the platform type that matches flatType.
            expireIn = intent.getLongExtra("expirein",
                    ThirdLoginHelper.getDefaultExpireIn(ThirdLoginProxy.getPlatformType(flatType)));
            List<ThirdLoginUserInfo> userInfos = ThirdLoginHelper
                    .getUserInfoList(SupplementaryProfileActivity.this);
            // Walks the stored third-party records and stops at the first one whose open id
            // matches; records for other open ids are passed over.
            Iterator<ThirdLoginUserInfo> iterator = userInfos.iterator();
            while (iterator.hasNext()) {
                ThirdLoginUserInfo userInfo = iterator.next();
                if (userInfo.getOpenid().equals(openId)) {
                    String industryName = userInfo.getIndustryValue();
                    // Resolves the industry stored with this record against the full industry
                    // list; a missing entry or one valued -1 counts as having no industry.
                    IndustryEntity industryEntity = IndustryHelper.findIndustry(industryName,
                            IndustryHelper.getIndustryList(this));
                    if (industryEntity == null || industryEntity.getValue() == -1) {
                        if (binded) {
                            break;
                        }
                    }
                    if (expireIn
                            .longValue() == ThirdLoginHelper
                            .getDefaultExpireIn(ThirdLoginProxy.getPlatformType(flatType))
                            && 2 != ThirdLoginProxy.getPlatformType(flatType)) {
                    }
                    break;
                }
            }

            // Leaves the username view untouched when the Intent gave no name or an empty one.
            if (!TextUtils.isEmpty(userName)) {
                usernameView.setText(userName);
            }
        }
        // Proxy replies are delivered through this activity's callback handler, so they end up in
        // onResponse.
        loginProxy = new ThirdLoginProxy(this.getProxyCallbackHandler(), SupplementaryProfileActivity.this);
        if (!binded) {
            loginProxy.register(userName, openId, accessToken, flatType);
        }
    }

    /**
     * Clears the busy indicator first, so every reply, including ignored ones, unblocks the
     * screen.
     */
    @Override
    protected void onResponse(ProxyEntity response) {
        setOnBusy(false);
        int errorCode = response.getErrorCode();
        String action = response.getAction();
        if (TextUtils.equals(action, "third_login_register")) {
            // A failed registration, or a reply whose data is not a Map, is dropped without
            // feedback.
            if (errorCode != 0 || !(response.getData() instanceof Map)) {
                return;
            }
            Map<String, Object> map = (Map<String, Object>) response.getData();
            // The server-side username and uid replace the ones from the Intent, are shown, and
            // are stored in UserManager for later requests.
            userName = (String) map.get("username");
            usernameView.setText(userName);
            uid = (Long) map.get("uid");
            UserManager.getInstance().setUserName(userName);
            UserManager.getInstance().setUid(uid);
        } else if (TextUtils.equals(action, "com.dortefen.bangjob.universal.proxy.LoginProxy.ACTION_USER_PPU_RESULT")) {
            // The logging-in flag is cleared for every outcome before the error code is examined.
            UserManager.getInstance().setLoggingIn(false);
            switch (errorCode) {
                case 0:
                    setOnBusy(false);
                    // A non-negative industry id opens the main job screen; anything else shows
                    // the industry_is_hr tip and sends the user back to LoginActivity.
                    if (UserManager.getInstance().getIndustryId() >= 0) {
                        Intent intent;
                        // When the reply carries a HashMap, its coin and mission fields are
                        // forwarded to the main screen as extras of the same names.
                        if (response.getData() instanceof HashMap) {
                            HashMap<String, Object> responseMap = (HashMap<String, Object>) response
                                    .getData();
                            int isShow = (Integer) responseMap
                                    .get("coincode");
                            String message = (String) responseMap
                                    .get("missionmsg");
                            String title = (String) responseMap
                                    .get("missiontitle");
                            intent = new Intent(
                                    SupplementaryProfileActivity.this,
                                    JobMainInterfaceActivity.class);
                            intent.putExtra("coincode", isShow);
                            intent.putExtra("missionmsg", message);
                            intent.putExtra("missiontitle", title);
                            startActivity(intent);
                            finish();
                        } else {
                            startActivity(new Intent(SupplementaryProfileActivity.this,
                                    JobMainInterfaceActivity.class));
                            finish();
                        }
                    } else {
                        TipToast.makeTextRes(SupplementaryProfileActivity.this,
                                R.string.industry_is_hr, TipType.FAIL).show();
                        startActivity(new Intent(SupplementaryProfileActivity.this, LoginActivity.class));
                        finish();
                    }
                    break;
                // For this error code, the reply data's text is shown, or the login_ppu_error
                // string when there is no data or its text is empty.
                case 100003:
                    setOnBusy(false);
                    String failMsg = "";
                    if (response.getData() != null)
                        failMsg = response.getData().toString();
                    TipToast.makeText(
                            SupplementaryProfileActivity.this,
                            failMsg.equals("") ? getResources().getString(
                                    R.string.login_ppu_error) : failMsg, TipType.FAIL)
                            .show();
                    setOnBusy(false);
                    break;
                default:
                    setOnBusy(false);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Ignore clicks that follow the previous one within 1.5 seconds
        if (System.currentTimeMillis() - lastClickTime > 1500) {
            lastClickTime = System.currentTimeMillis();
        } else {
            return;
        }
        switch (view.getId()) {
            case R.id.bind_existed_account:
                // Binding an existing account logs in with the same credentials but uses the bind
                // callback and does not set the busy state.
                loginProxy.login(flatType, openId, accessToken, new SupplementaryBindCallback(this));
                break;
            case R.id.login_complete_button:
                setOnBusy(true);
                // The login type is recorded before the request so that it is already set when the
                // reply is handled.
                UserManager.getInstance().setLoginType(loginType);
                loginProxy.login(flatType, openId, accessToken, new SupplementaryLoginCallback(this));
                break;
            default:
                break;
        }
    }

}
