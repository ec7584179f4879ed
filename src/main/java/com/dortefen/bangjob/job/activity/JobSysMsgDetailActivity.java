/*
 * Shows one system message in detail, read from the intent extra PARAM_MODEL. onCreate sets the
 * layout and looks up the views before initData, which fills them. Message types 22 and 32 show
 * the text block and the first image, types 23 and 33 show only the second image, and any other
 * type changes nothing. Both handled branches log the same show trace.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobMsgflowVo;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;

public class JobSysMsgDetailActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {
    /**
     * Extra key under which callers put the serialized JobMsgflowVo.
     */
    public static final String PARAM_MODEL = "param_model";

    private IMHeadBar imHeadBar;
    private SimpleDraweeView imageView01;
    private SimpleDraweeView imageView02;
    private LinearLayout linearLayout;
    private IMTextView imTextView;
    
    private JobMsgflowVo jobMsgflowVo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_sysmsg_detail);

        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        jobMsgflowVo = (JobMsgflowVo) intent.getSerializableExtra(PARAM_MODEL);

        // types 22/32 show text with an image, types 23/33 show an image only
        if (22 == jobMsgflowVo.getMsgType()
                || 32 == jobMsgflowVo.getMsgType()) {
            // Makes the text container visible; for types 23 and 33 the code never shows it.
            linearLayout.setVisibility(View.VISIBLE);
            imTextView.setText(jobMsgflowVo.getMsgTextContent());
            FrescoUtils.displayImageStretchHeight(jobMsgflowVo.getMsgUrl(), imageView01);
            ZCMTrace.trace(pageInfo(),"bjob_xtxxxqy_xitxxxqy_show","0");
        } else if (23 == jobMsgflowVo.getMsgType()
                || 33 == jobMsgflowVo.getMsgType()) {
            imageView02.setVisibility(View.VISIBLE);
            FrescoUtils.displayImageStretchHeight(jobMsgflowVo.getMsgUrl(), imageView02);
            ZCMTrace.trace(pageInfo(),"bjob_xtxxxqy_xitxxxqy_show","0");
        }
    }

    private void initView() {
        imHeadBar = (IMHeadBar) findViewById(R.id.sysmsg_headbar);
        imHeadBar.setOnBackClickListener(this);

        imageView01 = (SimpleDraweeView) findViewById(R.id.imageView01);
        imageView02 = (SimpleDraweeView) findViewById(R.id.imageView02);
        imTextView = (IMTextView) findViewById(R.id.textview);
        // Lets long message text scroll inside the text view.
        imTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
    }

    @Override
    public void onBackClick(View backButton) {
        // The head bar's back button behaves exactly like the system back key.
        onBackPressed();
    }

}
