/*
 * Modal auth prompt whose title, content and button text come from a JobGuideAuthVo. It has a
 * button that opens the auth list and a close icon. The operate code is stored as the string type
 * and sent with the caller's source on the show and go-auth trace events. onCreate sets the
 * layout, then finds views, fills in text and wires clicks, in that order, because each step needs
 * the views found before it.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobGuideAuthNewVersionDialog extends RxDialog {
    private Activity mContext;
    private TextView titleTV;
    private TextView contentTV;
    private TextView goAuthTv;
    private ImageView closeBtn;

    private JobGuideAuthVo mJobGuideAuthVo;
    private String type;
    private String pageSource;

    public JobGuideAuthNewVersionDialog(Activity context, int themeResId, JobGuideAuthVo jobGuideAuthVo, int jobGuideAuthOperate, String source) {
        super(context, themeResId);
        this.mJobGuideAuthVo = jobGuideAuthVo;
        this.mContext = context;
        this.type = jobGuideAuthOperate + "";
        this.pageSource = source;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide_auth_new_version);
        initView();
        initData();
        initEvent();
        // The show trace is sent from onCreate, when the dialog is first created for display, not
        // from the constructor.
        ZCMTrace.trace(pageInfo(), "zcm_guide_auth_new_dialog_show", type, pageSource);

    }

    private void initView() {
        titleTV = findViewById(R.id.guide_auth_title);
        contentTV = findViewById(R.id.guide_auth_content);
        goAuthTv = findViewById(R.id.guide_auth_go_auth_btn);
        closeBtn = findViewById(R.id.guide_auth_close_btn);
    }

    private void initData() {
        // A null vo is allowed, and the texts then keep whatever the layout defines.
        if (null == mJobGuideAuthVo) {
            return;
        }
        titleTV.setText(mJobGuideAuthVo.title);
        contentTV.setText(mJobGuideAuthVo.content);
        goAuthTv.setText(mJobGuideAuthVo.confirmbutton);
    }

    private void initEvent() {
        goAuthTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ZCMTrace.trace(pageInfo(), "zcm_guide_auth_new_dialog_go_auth_click", type, pageSource);
                // Go-auth always opens the auth list with argument 0, whatever confirmauth holds,
                // and then closes the dialog.
                RouterPacketHelper.openAuthList(0).jump(mContext);
                dismiss();
            }
        });

        // Closing sends no trace event, while showing and go-auth both do.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                dismiss();
            }
        });
    }

    /**
     * @param context
     * @param jobGuideAuthVo        弹框内容
     * @param jobGuideAuthOperate   跳转到认证页面的来源
     * @param source                弹窗来源
     */
    public static void show(Activity context, JobGuideAuthVo jobGuideAuthVo, int jobGuideAuthOperate, String source) {
        JobGuideAuthNewVersionDialog mDialog = new JobGuideAuthNewVersionDialog(context, R.style.dialog_goku, jobGuideAuthVo, jobGuideAuthOperate, source);
        mDialog.setCanceledOnTouchOutside(false);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * String codes for the source argument of show, sent as pageSource on both trace events.
     */
    public interface GoAuthDialogSource {
        String INTENT_RECOMMEND = "1";    // 意向人才匹配
        String NEARBY_PAGE = "2";        // 附近操作
        String JOB_RESUME_FILTER = "3";
        String JOB_RESUME_DETAIL = "4";        // 简历详情
    }
}
