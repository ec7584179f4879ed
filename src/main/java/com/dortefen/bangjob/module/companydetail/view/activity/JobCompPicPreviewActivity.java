/*
 * Shows a single picture full screen, with an optional title. The static startActivity helpers put
 * the URL and title into the intent, initData reads them back, and then initView applies them. The
 * head bar shows the title only when it is non-empty, and the photo view loads the URL through
 * Fresco only when it is non-empty.
 */
package com.dortefen.bangjob.module.companydetail.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tencent.bugly.crashreport.CrashReport;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMPhotoView;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.client.framework.base.RxActivity;

public class JobCompPicPreviewActivity extends RxActivity {

    IMHeadBar ihbTitle;
    IMPhotoView ipvContent;

    /**
     * Extra keys shared by the launcher helpers and initData.
     */
    private static final String PIC_URL = "picUrl";
    private static final String TITLE = "title";
    String picUrl;
    String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dortefen.bangjob.module.companydetail.R.layout.cm_comp_pic_preview_act);
        initData();
        initView();
    }

    public void initData() {
        if (getIntent().hasExtra(PIC_URL)) {
            picUrl = getIntent().getStringExtra(PIC_URL);
        }
        if (getIntent().hasExtra(TITLE)) {
            mTitle = getIntent().getStringExtra(TITLE);
        }
    }

    public void initView() {
        ihbTitle = findViewById(com.dortefen.bangjob.module.companydetail.R.id.ihb_title);
        ihbTitle.setOnBackClickListener(new IMHeadBar.IOnBackClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }
        });
        // The head bar is used only for its back button and title.
        ihbTitle.setRightButtonVisibility(View.GONE);
        if (!TextUtils.isEmpty(mTitle)) {
            ihbTitle.setTitle(mTitle);
        }

        ipvContent = findViewById(com.dortefen.bangjob.module.companydetail.R.id.ipv_content);

        // Any exception while loading the image is reported to Bugly instead of crashing, and the
        // view then stays empty.
        try {
            if (!TextUtils.isEmpty(picUrl)) {
                FrescoUtils.displayImage(picUrl, ipvContent);
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Without a title the empty string is passed, and initView then keeps the head bar's default
     * title.
     */
    public static void startActivity(Context context, String picUrl) {
        startActivity(context, picUrl, "");
    }

    public static void startActivity(Context context, String picUrl, String title) {
        Intent intent = new Intent(context, JobCompPicPreviewActivity.class);
        intent.putExtra(PIC_URL, picUrl);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }
}
