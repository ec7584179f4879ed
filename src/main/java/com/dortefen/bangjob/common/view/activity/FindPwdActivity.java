/*
 * Shows a password recovery screen whose body is a fragment chosen by the find_pwd_method intent
 * extra: 1 for phone recovery, 2 for email. onCreate binds the head bar before initFragment
 * because initFragment sets the bar's title.
 */
package com.dortefen.bangjob.common.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.proguard.ProxyBaseActivity;
import com.dortefen.bangjob.proguard.TabFragment;
import com.dortefen.bangjob.proguard.EmailFindPwdFragment;
import com.dortefen.bangjob.proguard.PhoneFindPwdFragment;
import com.dortefen.client.hotfix.Hack;

public class FindPwdActivity extends ProxyBaseActivity {
    private IMHeadBar headBar;

    private TabFragment fragment;
    private int findMethod = 1;
    private FragmentManager fragmentManager;

    public FindPwdActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpwd);
        initHeadBar();
        initFragment();
        setupListeners();
    }

    private void setupListeners() {

    }

    private void initFragment() {
        // A missing extra reads as 1, so phone recovery is the default.
        int method = getIntent().getIntExtra("find_pwd_method", 1);
        if (method == 1) {
            fragment = PhoneFindPwdFragment.newInstance();
            headBar.setTitle("手机找回密码");

        } else if (method == 2) {
            fragment = EmailFindPwdFragment.newInstance();
            headBar.setTitle("邮箱找回密码");
        }
        fragmentManager = getSupportFragmentManager();
        // If the container already holds a TabFragment, as after the activity is recreated, that
        // instance is reused instead of stacking a second one; the newly created fragment is then
        // discarded.
        if (fragmentManager.findFragmentById(R.id.ll_frg_container) instanceof TabFragment) {
            fragment = (TabFragment) fragmentManager.findFragmentById(R.id.ll_frg_container);
        } else {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.ll_frg_container, fragment);
            // commitAllowingStateLoss lets the add go through even after state was saved, at the
            // cost that the transaction may not survive a restore.
            ft.commitAllowingStateLoss();
        }
    }

    private void initHeadBar() {
        headBar = (IMHeadBar) findViewById(R.id.headbar_findPwd);
        headBar.bindActivity(this);
    }
}
