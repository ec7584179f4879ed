/*
 * A login screen whose account and password can be prefilled from an RSA-encrypted, Base64-encoded
 * extra. The extra is decoded before the views are built. A login tap validates the fields,
 * switches to the loading state, and calls ShangdunLoginProxy.login. While loading is true,
 * dispatchTouchEvent drops all touches. onResponse either goes to the main screen, shows an error,
 * or handles an account list. A single account is logged in directly with loginWithUserId. Several
 * accounts open ShangdunUserSelectorActivity for a result, and onActivityResult completes the
 * login with the chosen user id and token. The head-bar back, the back key and the "other" link
 * each open LoginActivity and finish this screen.
 */
package com.dortefen.bangjob.common.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.vo.ShnagdunUserVo;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.proguard.HeadBarBackListener;
import com.dortefen.bangjob.proguard.TipToast;
import com.dortefen.bangjob.proguard.TipType;
import com.dortefen.bangjob.proguard.KeyboardUtils;
import com.dortefen.bangjob.proguard.AccountWatcher;
import com.dortefen.bangjob.proguard.AccountFocusListener;
import com.dortefen.bangjob.proguard.LoginPasswordWatcher;
import com.dortefen.bangjob.proguard.LoginPasswordFocusListener;
import com.dortefen.bangjob.proguard.ShangdunLoginProxy;
import com.dortefen.bangjob.proguard.Base64Utils;
import com.dortefen.bangjob.proguard.RsaDecryptor;
import com.dortefen.bangjob.proguard.Logger;
import com.dortefen.bangjob.proguard.ProxyBaseActivity;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;
import java.util.HashMap;

public class ShangdunLoginActivity extends ProxyBaseActivity implements
        View.OnClickListener, HeadBarBackListener {
    private ShangdunLoginProxy loginProxy;
    private EditText accountEdit;
    private EditText passwordEdit;
    private Button loginButton;
    /**
     * stateIdle and stateLoading are final int fields with constant initialisers, which is what
     * allows setLoginState to use them as case labels.
     */
    private final int stateIdle = 1;
    private final int stateLoading = 2;
    /**
     * This stays "" when there is no GET_VALUE extra. Decoding then fails inside the try, and the
     * presets remain "".
     */
    private String encryptedPayload = "";
    private String decryptedPayload = "";
    private String presetAccount = "";
    private String presetPassword = "";
    /**
     * While this is true, dispatchTouchEvent swallows every touch. Key events still reach
     * onKeyDown.
     */
    private Boolean loading = false;

    public ShangdunLoginActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onResponse(ProxyEntity entity) {
        String action = entity.getAction();
        int errorCode = entity.getErrorCode();
        // The action is assumed to be non-null, since equals is called on it.
        if (action
                .equals("com.dortefen.bangjob.universal.proxy.LoginProxy.ACTION_USER_PPU_RESULT")) {
            switch (errorCode) {
                case 0:
                    // The map has the same contract as the other login screen: "coincode" must be
                    // an Integer, and intValue on a missing entry throws.
                    if (entity.getData() instanceof HashMap) {
                        HashMap map = (HashMap) entity.getData();
                        int coinCode = ((Integer) map.get("coincode")).intValue();
                        String missionMsg = (String) map.get("missionmsg");
                        String missionTitle = (String) map.get("missiontitle");
                        Intent intent = new Intent(this, JobMainInterfaceActivity.class);
                        intent.putExtra("coincode", coinCode);
                        intent.putExtra("missionmsg", missionMsg);
                        intent.putExtra("missiontitle", missionTitle);
                        startActivity(intent);
                        finish();
                    } else {
                        startActivity(new Intent(this, JobMainInterfaceActivity.class));
                        finish();
                    }
                    break;
                case 100003:
                    String errorMsg = "";
                    if (entity.getData() != null) {
                        errorMsg = entity.getData().toString();
                    }

                    if (errorMsg.equals("")) {
                        errorMsg = getResources().getString(R.string.login_ppu_error);
                    }
                    TipToast.makeText(this, errorMsg, TipType.ERROR).show();

                    // Returning to idle restores the button text and lets touches through again.
                    setLoginState(stateIdle);
                    break;
                // The data holds the user list under "mArrayList" and a token. An empty or null
                // list sets the login state back to idle and returns.
                case 100004:
                    HashMap s = (HashMap) entity.getData();
                    ArrayList userlist = (ArrayList) s.get("mArrayList");
                    String token = (String) s.get("token");

                    if (userlist == null || userlist.size() == 0) {
                        setLoginState(stateIdle);
                        return;
                    }

                    // With exactly one account, the user id is used directly and the screen stays
                    // in the loading state. A list of three opens the selector.
                    if (userlist.size() == 1) {
                        Long id = ((ShnagdunUserVo) userlist.get(0)).userid;
                        loginProxy.loginWithUserId("zhaocaimao-android", id.longValue(), token);
                    } else {
                        Intent Selectintent = new Intent(this, ShangdunUserSelectorActivity.class);
                        Selectintent.putExtra("userlistData", userlist);
                        Selectintent.putExtra("tokenData", token);
                        // Request code 1 is the code onActivityResult matches. The state goes back
                        // to idle here, so this screen accepts touches again when the selector
                        // returns.
                        startActivityForResult(Selectintent, 1);
                        overridePendingTransition(-1, -1);
                        setLoginState(stateIdle);
                    }
                    break;
                default:
                    TipToast.makeTextRes(this, R.string.login_ppu_error, TipType.ERROR).show();
                    setLoginState(stateIdle);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 0 and non-null data continues the login. Other
        // results leave the state idle.
        if (data != null && requestCode == 1 && resultCode == 0) {
            setLoginState(stateLoading);
            // A missing "userid" extra yields 0L, which is boxed into the Long.
            Long longExtra = data.getLongExtra("userid", 0L);
            String stringExtra = data.getStringExtra("token");
            loginProxy.loginWithUserId("zhaocaimao-android", longExtra.longValue(), stringExtra);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent;
        // The extras are decoded before super.onCreate and setContentView, so presetAccount and
        // presetPassword are ready when initViews fills the fields.
        if ((intent = getIntent()) != null) {
            Bundle bundle = intent.getExtras();
            if (intent.hasExtra("GET_VALUE")) {
                encryptedPayload = bundle.getString("GET_VALUE");
            }
            // the payload is Base64-encoded, RSA-encrypted "account&password"
            try {
                decryptedPayload = new String(
                        RsaDecryptor.decrypt(Base64Utils.decode(encryptedPayload),
                                "YOUR_RSA_PRIVATE_KEY"));

                // The decrypted text is split on '&', so "a&b" gives the account "a" and the
                // password "b". Text with no '&' sets presetAccount to the whole string and then
                // throws on index 1, leaving presetPassword as "".
                String[] decodeUserName = decryptedPayload.split("&");
                presetAccount = decodeUserName[0];
                presetPassword = decodeUserName[1];
            } catch (Exception e) {
                // Any failure in the Base64 decode, the decryption or the split is swallowed,
                // keeping whatever presets were already set.
                ;
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shangdun_login);
        initViews();
    }

    @Override
    public void onBackClick(View view) {
        Logger.trace("bjob_sdlogin_back_click", "");
        launchIntent(new Intent(this, LoginActivity.class));
        finish();
    }

    private void launchIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retValue;
        // Returning true consumes the back key, so the default back handling does not also run
        // after LoginActivity is started.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            launchIntent(new Intent(this, LoginActivity.class));
            finish();
            retValue = true;
        } else {
            retValue = super.onKeyDown(keyCode, event);
        }
        return retValue;
    }

    private void initViews() {
        // The proxy reports through the base class's callback handler to onResponse. onDestroy
        // destroys it and clears the field.
        loginProxy = new ShangdunLoginProxy(getProxyCallbackHandler(), this);

        IMHeadBar headBar = (IMHeadBar) findViewById(R.id.login_shangdun_headbar);
        headBar.setOnBackClickListener(this);

        findViewById(R.id.login_shangdun_other).setOnClickListener(this);

        accountEdit = (EditText) findViewById(R.id.login_shangdun_account_edit);
        accountEdit.setText(presetAccount);
        accountEdit.addTextChangedListener(new AccountWatcher(this));
        accountEdit.setOnFocusChangeListener(new AccountFocusListener(this));

        passwordEdit = (EditText) findViewById(R.id.login_shangdun_password_edit);
        passwordEdit.setText(presetPassword);
        passwordEdit.addTextChangedListener(new LoginPasswordWatcher(this));
        passwordEdit.setOnFocusChangeListener(new LoginPasswordFocusListener(this));
        loginButton = (Button) findViewById(R.id.login_shangdun_login_button);
        loginButton.setOnClickListener(this);

        accountEdit.getText();

        // When the screen is reached from a password reset, the mobile number replaces any
        // decrypted preset account.
        if (getIntent().getBooleanExtra("ResetPwdActivity.from_reset_pwd",
                false)) {
            String mobile = getIntent().getStringExtra("common_mobile_number");
            accountEdit.setText(mobile);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean retValue;
        if (loading) {
            retValue = false;
        } else {
            retValue = super.dispatchTouchEvent(event);
        }
        return retValue;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_shangdun_login_button:
                Logger.trace("bjob_sdlogin_login_click", "");
                // Focus is cleared and the keyboard hidden before attemptLogin, which hides the
                // keyboard again only if validation passes.
                accountEdit.clearFocus();
                passwordEdit.clearFocus();
                KeyboardUtils.hideSoftInput(loginButton);
                attemptLogin();
                break;
            case R.id.login_shangdun_other:
                Logger.trace("bjob_sdlogin_syqtzhdl_click", "");
                launchIntent(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setLoginState(int state) {
        // Values other than the two state constants change nothing.
        switch (state) {
            case stateIdle:
                loading = false;
                loginButton.setText(R.string.login_button_text1);
                break;
            case stateLoading:
                loading = true;
                loginButton.setText(R.string.login_button_text2);
                break;
        }
    }

    private void attemptLogin() {
        // A failed check leaves the state idle, so the screen stays interactive.
        if (!validateInput()) {
            return;
        }
        hideKeyboard();

        setLoginState(stateLoading);

        String username = accountEdit.getText().toString();
        String password = passwordEdit.getText().toString();

        loginProxy.login(username, password, 4);
    }

    private void hideKeyboard() {
        // peekDecorView returns null when no decor view exists yet, and in that case there is no
        // window token to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private Boolean validateInput() {
        // Any toast already showing is cancelled first, so repeated taps do not queue messages.
        TipToast.cancelCurrent();
        Boolean retValue;

        // The account is checked before the password, so only one error message is shown per tap.
        if (accountEdit.getText().length() == 0) {
            TipToast.makeText(this, "请输入帐号", TipType.ERROR).show();
            retValue = false;
        } else if (passwordEdit.getText().length() == 0) {
            TipToast.makeText(this, "请输入密码", TipType.ERROR).show();
            retValue = false;
        } else {
            retValue = true;
        }
        return retValue;
    }

    @Override
    protected void onDestroy() {
        loginProxy.destroy();
        loginProxy = null;
        super.onDestroy();
    }
}
