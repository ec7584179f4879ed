/*
 * Builds a four-tab main screen for a user who is not logged in, where only the talent tab opens
 * content. initTabs creates the tabs from four parallel arrays, registers this activity as the
 * change listener and selects the talent tab, which makes onTabChanged add the talent fragment the
 * first time under the tag "tanlent". Selecting any other tab logs the click, shows a login dialog
 * and switches straight back to the talent tab. Results for the talent request code are forwarded
 * to that fragment.
 */
package com.dortefen.bangjob.common.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.proguard.CommonDialog;
import com.dortefen.bangjob.proguard.AlertDialogBuilder;
import com.dortefen.bangjob.proguard.LoginClickListener;
import com.dortefen.bangjob.proguard.CancelClickListener;
import com.dortefen.bangjob.proguard.DialogKeyListener;
import com.dortefen.bangjob.proguard.TalentTabFragment;
import com.dortefen.bangjob.proguard.PrefKeys;
import com.dortefen.bangjob.proguard.Logger;
import com.dortefen.bangjob.proguard.BaseActivity;
import com.dortefen.bangjob.proguard.TabFragment;
import com.dortefen.bangjob.proguard.TabHostCallback;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VisitorMainInterfaceActivity extends BaseActivity implements
        TabHost.OnTabChangeListener, TabHostCallback {


    private FragmentManager fragmentManager;
    private TabHost tabHost;
    private LayoutInflater inflater;

    /**
     * Tab tags in display order; each name's index selects its icon, container id and title from
     * the arrays below, so all four must keep the same order and length. The spelling "tanlent" is
     * also the fragment tag, and every lookup in this class uses it.
     */
    private List<String> tabNames = new ArrayList<String>(Arrays.asList(new String[]{
            "message", "tanlent", "management", "setting"}));

    private int[] tabIcons = {R.drawable.tab_message_icon,
            R.drawable.tab_talent_icon, R.drawable.tab_management_icon,
            R.drawable.tab_setting_icon};

    private int[] tabContentIds = {R.id.zp_main_interface_tab1,
            R.id.zp_main_interface_tab2, R.id.zp_main_interface_tab3,
            R.id.zp_main_interface_tab4};

    private String[] tabTitles;

    public VisitorMainInterfaceActivity() {
        // Boolean.FALSE unboxes to false, so this print never runs; the block only gives the
        // constructor a reference to the Hack class.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_activity_main_interface);

        initTabs();
    }

    private void initTabs() {
        inflater = LayoutInflater.from(this);
        fragmentManager = getSupportFragmentManager();

        tabHost = (TabHost) this.findViewById(R.id.zp_main_interface_tab);
        // setup() must be called before addTab when the TabHost comes from findViewById rather
        // than from a TabActivity.
        tabHost.setup();

        // The string array must hold at least four titles, because createTabView indexes it with
        // the same index as tabNames.
        tabTitles = getResources().getStringArray(R.array.zp_main_tab);
        for (int i = 0; i < tabNames.size(); i++) {
            TabHost.TabSpec spec = tabHost.newTabSpec(tabNames.get(i));
            spec.setIndicator(createTabView(i));
            spec.setContent(tabContentIds[i]);
            tabHost.addTab(spec);
        }
        // The listener is attached only after all tabs are added, so adding the first tab, which
        // becomes current, fires nothing; the next switch from index 0 to index 1 does fire
        // onTabChanged("tanlent") and loads the talent fragment.
        tabHost.setOnTabChangedListener(this);
        tabHost.setCurrentTab(tabNames.indexOf("tanlent"));
    }

    public void showLoginDialog() {
        Logger.log("bjob_fjqzz_yddl_show");
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setMessage("您需要登录，才能使用该功能哦！");
        builder.setCancelable(false);
        builder.setPositiveButton("立即登录", new LoginClickListener(this));
        builder.setNegativeButton("取消", new CancelClickListener(this));
        CommonDialog dialog = builder.create();
        dialog.setOnKeyListener(new DialogKeyListener(this));
        dialog.show();
    }

    @Override
    public void onTabChanged(String tabId) {
        if ("tanlent".equals(tabId)) {
            Logger.log("bjob_fjqzz_click");
            Fragment tallentFrg = fragmentManager.findFragmentByTag("tanlent");
            // 如果开始还没有加载talentTab的fragment，要初始化
            if (tallentFrg == null) {
				TabFragment tabFrg  = new TalentTabFragment(this);
				// onAttach is called by hand on the new fragment before the transaction; replace
				// then swaps out whatever sits in the talent tab's container and commits under the
				// same tag, so later lookups find it.
				tabFrg.onAttach(this);
                int containerId = tabContentIds[tabNames.indexOf("tanlent")];
                fragmentManager.beginTransaction().replace(containerId, tabFrg, "tanlent")
                        .commit();
            }
        } else if ("management".equals(tabId)) {
            Logger.log(PrefKeys.MANAGEMENT_TAB_CLICK);
            showLoginDialog();
            // Switching back re-enters onTabChanged with "tanlent"; because the fragment already
            // exists by then, that call only logs the talent click.
            tabHost.setCurrentTab(tabNames.indexOf("tanlent"));
        } else if ("message".equals(tabId)) {
            Logger.log("bjob_xxl_xxtab_click");
            showLoginDialog();
            tabHost.setCurrentTab(tabNames.indexOf("tanlent"));
        } else if ("setting".equals(tabId)) {
            Logger.log("bjob_w_wtab_click");
            showLoginDialog();
            tabHost.setCurrentTab(tabNames.indexOf("tanlent"));
        }
    }

    private View createTabView(int index) {
        // Inflated without a parent; the TabHost attaches the view once it is set as the tab
        // indicator.
        View tabView = inflater.inflate(R.layout.tab_item, null);
        ImageView imageView = (ImageView) tabView.findViewById(R.id.tab_item_icon);
        imageView.setImageResource(tabIcons[index]);

        IMTextView textView = (IMTextView) tabView.findViewById(R.id.tab_item_text);
        textView.setText(tabTitles[index]);
        return tabView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the talent request code are passed on, and only once the talent
        // fragment has been added; otherwise they stop after the base handling.
        if (requestCode == JobMainInterfaceActivity.TALENT_REQUEST_CODE) {
            Fragment talentFrag = fragmentManager.findFragmentByTag("tanlent");
            if (talentFrag != null) {
                talentFrag.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

}
