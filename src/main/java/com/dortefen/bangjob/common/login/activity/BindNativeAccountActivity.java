/*
 * Lets a user sign in with a username, password and role, using the third-party credentials that
 * arrive in the launching intent. onCreate finds the views, builds two proxies that report to the
 * base class's callback handler, attaches the listeners, and then reads the intent extras. A login
 * tap is debounced, both fields are checked, and the request goes out through RegisterRequest with
 * a LoginCallback. Results come back in onResponse, which handles only the PPU result action and
 * picks the next screen from the error code and the HR id. Static getters return the private
 * fields of a given instance to code that holds one.
 */
package com.dortefen.bangjob.common.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.proguard.TipToast;
import com.dortefen.bangjob.proguard.TipType;
import com.dortefen.bangjob.proguard.RoleSheet;
import com.dortefen.bangjob.proguard.RoleSheetListener;
import com.dortefen.bangjob.proguard.BackClickListener;
import com.dortefen.bangjob.proguard.CleanUsernameClickListener;
import com.dortefen.bangjob.proguard.UsernameWatcher;
import com.dortefen.bangjob.proguard.PasswordWatcher;
import com.dortefen.bangjob.proguard.CleanPasswordClickListener;
import com.dortefen.bangjob.proguard.LoginCallback;
import com.dortefen.bangjob.proguard.RegisterRequest;
import com.dortefen.bangjob.proguard.PpuProxy;
import com.dortefen.bangjob.proguard.UserManager;
import com.dortefen.bangjob.proguard.RoleUtils;
import com.dortefen.bangjob.proguard.ProxyBaseActivity;
import com.dortefen.client.hotfix.Hack;

import java.util.HashMap;

public class BindNativeAccountActivity extends ProxyBaseActivity implements
        RoleSheetListener {

    /**
     * onCreate overwrites this "" with the "open_id" extra, which is null when that extra is
     * missing.
     */
    private String openId = "";
    private String accessToken;
    /**
     * Set from the "expirein" extra; it is 0 when the extra is absent.
     */
    private long expireIn;
    private int flatType;
    private RegisterRequest loginProxy;

    private IMEditText usernameEdit;
    private IMEditText passwordEdit;
    private IMTextView roleText;
    private IMButton loginButton;
    private RoleSheet roleSheet;
    private IMHeadBar headBar;
    private String[] roles;
    /**
     * Set only in onRoleSelected, so it stays 0 until a role is picked.
     */
    private int roleIndex;
    private PpuProxy ppuProxy;
    /**
     * Time in milliseconds of the last accepted login tap. It starts at 0, so the first tap always
     * passes the 1500 ms check.
     */
    private long lastClickTime;
    private IMImageView cleanUsernameImage;
    private IMImageView cleanPasswordImage;

    public BindNativeAccountActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bind_native_account);
        // Views have to be looked up before bindListeners attaches listeners to them, otherwise
        // those calls dereference null fields.
        initViews();
        initData();
        bindListeners();

        // The extras are read after the listeners are attached. Any getter called before this
        // point sees openId as "" and accessToken as null.
        openId = getIntent().getStringExtra("open_id");
        accessToken = getIntent().getStringExtra("access_token");
        expireIn = getIntent().getLongExtra("expirein", 0);
        flatType = PpuProxy.parseFlatType(getIntent().getStringExtra("flat_type"));
    }

    private void initViews() {
        usernameEdit = (IMEditText) findViewById(R.id.username);
        passwordEdit = (IMEditText) findViewById(R.id.password);
        roleText = (IMTextView) findViewById(R.id.select_role);
        loginButton = (IMButton) findViewById(R.id.login_complete_button);
        headBar = (IMHeadBar) findViewById(R.id.headbar);
        cleanUsernameImage = (IMImageView) findViewById(R.id.clean_username);
        cleanPasswordImage = (IMImageView) findViewById(R.id.clean_password);
    }

    private void initData() {
        roles = RoleUtils.getRoleNames(BindNativeAccountActivity.this);
        // Both proxies use the same callback handler from the base activity, so their results are
        // delivered to onResponse.
        ppuProxy = new PpuProxy(getProxyCallbackHandler(), this);
        loginProxy = new RegisterRequest(getProxyCallbackHandler(),
                BindNativeAccountActivity.this);
    }

    private void bindListeners() {
        // The role text and the login button both send clicks to this activity's onClick, which
        // branches on the view id.
        roleText.setOnClickListener(this);

        loginButton.setOnClickListener(this);

        headBar.setOnBackClickListener(new BackClickListener(this));

        usernameEdit.addTextChangedListener(new UsernameWatcher(this));

        cleanUsernameImage.setOnClickListener(new CleanUsernameClickListener(this));

        passwordEdit.addTextChangedListener(new PasswordWatcher(this));

        cleanPasswordImage.setOnClickListener(new CleanPasswordClickListener(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.select_role:
                // Passing this activity as the listener routes the user's choice to onRoleSelected
                // and a dismissal to onSheetDismissed.
                roleSheet = RoleSheet
                        .builder(BindNativeAccountActivity.this,
                                getSupportFragmentManager())
                        .setCancelText("取消").setItems(roles).setCancelable(true)
                        .setListener(BindNativeAccountActivity.this).show();
                break;
            case R.id.login_complete_button:
                // ignore repeated taps within 1.5 seconds
                if (System.currentTimeMillis() - lastClickTime > 1500) {
                    // The timestamp is updated before the fields are checked, so even a tap that
                    // fails validation starts a new 1.5 s window. For example, taps at 10,000 ms
                    // and 11,000 ms differ by 1000, so the second is ignored; a tap at 11,600 ms
                    // is accepted.
                    lastClickTime = System.currentTimeMillis();
                    String username = usernameEdit.getText().toString();
                    String password = passwordEdit.getText().toString();

                    // The username is checked first, so when both fields are empty only the
                    // username message appears.
                    if (TextUtils.isEmpty(username)) {
                        TipToast.makeText(BindNativeAccountActivity.this,
                                getString(R.string.bind_third_login_username_not_null),
                                TipType.ERROR).show();
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        TipToast.makeText(BindNativeAccountActivity.this,
                                getString(R.string.bind_third_login_password_not_null),
                            TipType.ERROR).show();
                        return;
                    }
                    loginProxy.submit(username, password, false, new LoginCallback(BindNativeAccountActivity.this, username));
                }
                break;
        }
    }

    @Override
    protected void onResponse(ProxyEntity entity) {
        int errorCode = entity.getErrorCode();
        // Responses for any other action are ignored, and the logging-in flag is left unchanged
        // for them.
        if (TextUtils.equals(entity.getAction(),
                "com.dortefen.bangjob.universal.proxy.LoginProxy.ACTION_USER_PPU_RESULT")) {
            // The logging-in flag is cleared for every error code of this action, before the
            // switch.
            UserManager.getInstance().setLoggingIn(false);
            switch (errorCode) {
                case 0:
                    setOnBusy(false);
                    long hrid = UserManager.getInstance().getHrId();
                    // An HR id of 0 or more counts as success, and the user goes to the main
                    // screen. A negative id shows the industry_is_hr error and returns the user to
                    // LoginActivity.
                    if (hrid >= 0) {
                        if (entity.getData() instanceof HashMap) {
                            HashMap map = (HashMap) entity.getData();
                            // The map must hold an Integer under "coincode". The cast unboxes it,
                            // so a missing entry throws.
                            int coinCode = (Integer) map.get("coincode");
                            String missionMsg = (String) map.get("missionmsg");
                            String missionTitle = (String) map.get("missiontitle");
                            Intent intent = new Intent(this,
                                    JobMainInterfaceActivity.class);
                            intent.putExtra("coincode", coinCode);
                            intent.putExtra("missionmsg", missionMsg);
                            intent.putExtra("missiontitle", missionTitle);
                            startActivity(intent);
                            finish();
                        } else {
                            startActivity(new Intent(this,
                                    JobMainInterfaceActivity.class));
                            finish();
                        }
                    } else {
                        TipToast.makeTextRes(
                                BindNativeAccountActivity.this,
                                R.string.industry_is_hr,
                            TipType.ERROR).show();
                        Intent intent = new Intent(BindNativeAccountActivity.this,
                                LoginActivity.class);
                        startActivity(intent);
                        BindNativeAccountActivity.this.finish();
                    }
                    break;
                case 100003:
                    setOnBusy(false);
                    // The message is the data's toString. It falls back to login_ppu_error when
                    // the data is null or its text is "".
                    String errorMsg = "";
                    if (entity.getData() != null) {
                        errorMsg = entity.getData().toString();
                    }

                    if (errorMsg.equals("")) {
                        errorMsg = getResources().getString(R.string.login_ppu_error);
                    }
                    TipToast.makeText(BindNativeAccountActivity.this, errorMsg, TipType.ERROR).show();

                    setOnBusy(false);
                    break;
                default:
                    // Any other error code only clears the busy state and shows no message.
                    setOnBusy(false);
                    break;
            }
        }
    }

    @Override
    public void onSheetDismissed(Fragment sheet, boolean cancelled) {
        // This relies on roleSheet being set, which happens only when select_role has been tapped.
        roleSheet.dismiss();
    }


    @Override
    public void onRoleSelected(Fragment sheet, int which) {
        // which indexes the roles array shown in the sheet. roleIndex is then looked up by name in
        // RoleUtils.getRoleList, so the two role sources must use the same names.
        String roleString = roles[which];
        roleText.setText(roleString);
        roleIndex = RoleUtils.getRoleIndex(roleString, RoleUtils.getRoleList(this));
    }

    /**
     * These getters return the current field values of the given activity, without copying.
     */
    public static IMEditText getPasswordEdit(BindNativeAccountActivity activity) {
        return activity.passwordEdit;
    }

    public static IMImageView getCleanUsernameImage(BindNativeAccountActivity activity) {
        return activity.cleanUsernameImage;
    }

    public static IMEditText getUsernameEdit(BindNativeAccountActivity activity) {
        return activity.usernameEdit;
    }

    public static IMImageView getCleanPasswordImage(BindNativeAccountActivity activity) {
        return activity.cleanPasswordImage;
    }

    public static String getOpenId(BindNativeAccountActivity activity) {
        return activity.openId;
    }

    public static int getFlatType(BindNativeAccountActivity activity) {
        return activity.flatType;
    }

    public static String getAccessToken(BindNativeAccountActivity activity) {
        return activity.accessToken;
    }

    public static long getExpireIn(BindNativeAccountActivity activity) {
        return activity.expireIn;
    }

    public static PpuProxy getPpuProxy(BindNativeAccountActivity activity) {
        return activity.ppuProxy;
    }
}
