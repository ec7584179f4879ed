/*
 * Shows a screen of four fixed privacy entries in a vertical RecyclerView. Each row's view holder
 * is given this activity, which implements the item-click callback. That callback traces the row
 * position and then picks an action by the entry's label text. Withdrawing consent first asks for
 * confirmation in a dialog. It then clears the stored consent flags, tells the Baidu map and
 * location SDKs, logs the user out and restarts at the launch screen in a fresh task.
 */
package com.dortefen.bangjob.common.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.adapter.PrivacyManagerViewHolder;
import com.dortefen.bangjob.common.view.bean.PrivacyManageBean;
import com.dortefen.bangjob.job.simple.LaunchSimpleActivity;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.OnItemClickListener;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.client.framework.utils.OpenSystemBrowserUtils;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.ArrayList;
import java.util.List;

public class PrivacyManagementActivity extends BaseActivity implements OnItemClickListener<PrivacyManageBean> {

    private IMHeadBar imHeader;
    private RecyclerView rvContent;

    /**
     * Entries shown by the adapter; each label must match a case in onItemClick's switch exactly,
     * or tapping that row does nothing.
     */
    private List<PrivacyManageBean> mPrivacyManageBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_manage);

        initView();
    }

    private void initView() {
        imHeader = (IMHeadBar) findViewById(R.id.im_header);
        rvContent = (RecyclerView) findViewById(R.id.rv_content);

        imHeader.setOnBackClickListener(view -> finish());

        initData();
    }

    private void initData() {
        mPrivacyManageBeans = new ArrayList<>();
        // Only the download entry carries a jump URL; the other three pass an empty string because
        // onItemClick chooses their targets itself.
        mPrivacyManageBeans.add(new PrivacyManageBean("个人信息保护政策摘要", ""));
        mPrivacyManageBeans.add(new PrivacyManageBean("撤回个人信息保护协议", ""));
        mPrivacyManageBeans.add(new PrivacyManageBean("权限管理", ""));
        mPrivacyManageBeans.add(new PrivacyManageBean("个人信息下载", "https://cdn.example/my/app-export-personal-info/index.html"));
        // The anonymous adapter only supplies row creation; binding is left to the base class, and
        // each holder gets this activity as its click target.
        BaseRecyclerAdapter<PrivacyManageBean> adapter = new BaseRecyclerAdapter<PrivacyManageBean>(this) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
            }

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = mInflater.inflate(R.layout.privacy_manager_item, parent, false);
                return new PrivacyManagerViewHolder(view, PrivacyManagementActivity.this);
            }
        };

        adapter.addData(mPrivacyManageBeans);

        rvContent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvContent.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position, PrivacyManageBean item) {
        // A null item returns before tracing, so no click event is recorded for it.
        if (item == null) {
            return;
        }
        ZCMTrace.trace(pageInfo(), "zcm_sprivacy_agreement_management_item_click", String.valueOf(position));
        // A String switch compares with equals, so the labels set in initData act as the action
        // keys.
        switch (item.content) {
            case "个人信息保护政策摘要":
                //跳转到隐私协议
                OpenSystemBrowserUtils.openSystemBrowser(mContext, "https://link.example/privacy-summary");
                break;
            case "撤回个人信息保护协议":
                // 撤回隐私协议
                showRetainPopup();
                break;
            case "权限管理":
                startActivity(new Intent(this, PermissionSettingActivity.class));
                break;
            case "个人信息下载":
                // This is the only action routed through the bean's own jumpURL rather than a
                // target written here.
                RouterPacketHelper.jump(item.jumpURL, mContext);
                break;
            default:
                break;
        }
    }

    private void showRetainPopup() {
        // The positive button only carries the cancel label and has no listener; the withdrawal
        // runs from the negative button.
        new IMAlert.Builder(this)
                .setEditable(false)
                .setMessage("如您撤回隐私保护协议，将无法继续体验" + ServiceProvider.getService(IProductFlavorConfig.class).getAppName() +
                        "的全部功能服务")
                .setPositiveButton("取消", null)
                .setNegativeButton("确认撤回", (dialog, which) -> {
                    // The app's consent flag and both push-consent flags are cleared before logout
                    // and the restart begin.
                    AgreePrivacyHelper.setAgreePrivacy(false);
                    ZCMTrace.trace(pageInfo(), "zcm_withdraw_privacy_btn_click");
                    AgreePrivacyHelper.setPushAgree(false);
                    AgreePrivacyHelper.setShowPushAgreeDialog(false);
                    //通知百度地图未同意协议
                    SDKInitializer.setAgreePrivacy(getApplicationContext(), false);
                    LocationClient.setAgreePrivacy(false);
                    UserComponent.INSTANCE.logout();
                    Intent intent = new Intent(this, LaunchSimpleActivity.class);
                    // CLEAR_TASK together with NEW_TASK removes every activity in the current
                    // task, so Back cannot return to screens opened before the withdrawal.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                })
                .create()
                .show();
    }
}
