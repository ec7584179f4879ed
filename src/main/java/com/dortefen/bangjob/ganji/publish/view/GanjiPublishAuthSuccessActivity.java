/*
 * Shows a prompt after a successful publish that offers to start authentication. The title text
 * comes from the GanjiGuideAuthVo passed in the intent. The back button and the right-hand skip
 * button just close the page. The confirm button starts the authentication flow with the same VO
 * and closes the page. Each branch logs a trace event tagged with type "3".
 */
package com.dortefen.bangjob.ganji.publish.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.ganji.authentication.dialog.GanjiGuideAuthDialog;
import com.dortefen.bangjob.ganji.authentication.vo.GanjiGuideAuthVo;
import com.dortefen.cf.view.annotation.ContentView;
import com.dortefen.cf.view.annotation.ViewInject;
import com.dortefen.wmda.autobury.WmdaAgent;

@ContentView(R.layout.ganji_publish_auth_success_activity)
public class GanjiPublishAuthSuccessActivity extends RxActivity {

    /**
     * Intent extra key under which the guide VO travels from the static starter to initData.
     */
    public static final String GANJIGUIDEAUTHVO = "ganjiGuideAuthVo";

    @ViewInject(R.id.ganji_public_auth_success_headbar)
    public IMHeadBar imHeadBar;

    @ViewInject(R.id.ganji_publish_title_tv)
    public IMTextView imAuthTitleTv;

    @ViewInject(R.id.ganji_publish_to_auth_tv)
    public IMTextView imAuthBtn;

    private GanjiGuideAuthVo mGanjiGuideAuthVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged on every creation, before the data is read.
        Logger.trace("gj_auth_guide_pub_succ_tip_show", "", "type", "3");
        initData();
        setListener();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        imHeadBar.setRightButtonText("跳过");
        mGanjiGuideAuthVo = (GanjiGuideAuthVo) getIntent().getSerializableExtra(GANJIGUIDEAUTHVO);
        // Reads content directly, so the VO extra must be present; the static starter provides it.
        imAuthTitleTv.setText(mGanjiGuideAuthVo.content);
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        imHeadBar.setOnBackClickListener(new IMHeadBar.IOnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }
        });

        imHeadBar.setOnRightBtnClickListener(new IMHeadBar.IOnRightBtnClickListener() {
            @Override
            public void onRightBtnClick(View v) {
                // Only the skip button logs a cancel event; the back button closes the page
                // without logging.
                Logger.trace("gj_auth_guide_pub_succ_tip_cancel", "", "type", "3");
                finish();
            }
        });

        imAuthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                Logger.trace("gj_auth_guide_pub_succ_tip_confirm", "", "type", "3");
                // The authentication flow is started before this page finishes, so the prompt does
                // not remain on the back stack.
                GanjiGuideAuthDialog.startAuthenticate(GanjiPublishAuthSuccessActivity.this, mGanjiGuideAuthVo);
                finish();
            }
        });
    }

    /**
     * 启动发布成功的引导认证页面
     *
     * @param context
     * @param ganjiGuideAuthVo
     */
    public static void startGanjiPublishAuthSuccessActivity(Context context, GanjiGuideAuthVo ganjiGuideAuthVo) {
        // A null VO starts nothing, which keeps initData from running without its extra.
        if (ganjiGuideAuthVo != null) {
            Intent intent = new Intent(context, GanjiPublishAuthSuccessActivity.class);
            intent.putExtra(GANJIGUIDEAUTHVO, ganjiGuideAuthVo);
            context.startActivity(intent);
        }
    }


}
