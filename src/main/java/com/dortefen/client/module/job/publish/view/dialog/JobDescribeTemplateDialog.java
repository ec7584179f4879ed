/*
 * Shows a dialog where the user browses job-description templates and confirms one text. The
 * constructor stores the template list and callback. initView preselects the first template, shows
 * its first text, and wires a horizontal RecyclerView whose item clicks replace currentContent and
 * reset currentIndex. The change label steps currentIndex through the current template's texts via
 * undateTextAndContent, and the confirm button hands the text at currentIndex to CallBack.save
 * before dismissing.
 */
package com.dortefen.client.module.job.publish.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.module.job.publish.R;
import com.dortefen.client.module.job.publish.view.adapter.JobPublishTemplateAdapter;
import com.dortefen.client.module.number.publish.bean.jobDetail.JobPublishTemplateVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class JobDescribeTemplateDialog extends RxDialog implements View.OnClickListener {

    private IMTextView mTvContent,mTvChange;
    private List<JobPublishTemplateVo> mData;
    private RecyclerView mRvTemplate;
    private Button mBtnConfirm;
    private CallBack callBack;
    /**
     * Texts of the selected template; null when a template has none, which hides the change label.
     */
    private List<String> currentContent;
    /**
     * Position within currentContent; a change click may push it past the end until
     * undateTextAndContent wraps it back.
     */
    private int currentIndex;
    private JobPublishTemplateAdapter mTemplateAdapter;
    private boolean isNewUserGuide;
    private View dismiss_view;

    public JobDescribeTemplateDialog(Context context, List<JobPublishTemplateVo> data, boolean isNewUserGuide,
                                     CallBack callBack) {
        super(context, R.style.client_framework_dialog_goku);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.callBack = callBack;
        mData = data;
        this.isNewUserGuide = isNewUserGuide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_jobpublish_dialog_template);
        initView();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ZCMTrace.trace(pageInfo(),"zcm_publish_summary_template_page_create");

    }

    private void initView() {
        dismiss_view = findViewById(R.id.dismiss_view);
        dismiss_view.setOnClickListener(this);
        mTvContent = findViewById(R.id.tv_describe_content_dialog);
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTvChange = findViewById(R.id.tv_describe_change_dialog);
        mTvChange.setOnClickListener(this);
        // Requires mData to hold at least one template, since an empty list throws here. The first
        // template is preselected so its text shows when the dialog opens.
        JobPublishTemplateVo firstContent = mData.get(0);
        firstContent.isSelected = true;
        currentContent = firstContent.modelContents;
        undateTextAndContent(currentContent);
        mBtnConfirm = findViewById(R.id.btn_describe_confirm_dialog);
        mBtnConfirm.setOnClickListener(this);
        mRvTemplate = findViewById(R.id.rv_describe_template_dialog);
        mRvTemplate.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,false));
        mTemplateAdapter = new JobPublishTemplateAdapter(pageInfo(), getContext(), mData);
        mTemplateAdapter.setOnBtnClickListener(new JobPublishTemplateAdapter.OnBtnClickListener() {
            @Override
            public void onClick(View item,List<String> contents) {
                currentContent = contents;
                // A newly picked template starts at its first text, because the old index could
                // point past a shorter list.
                currentIndex = 0;
                undateTextAndContent(contents);
            }
        });
        mRvTemplate.setAdapter(mTemplateAdapter);

    }

    /**
     * Shows the text at currentIndex and the change label as "n/size". An index past the end wraps
     * to 0: with 3 texts and currentIndex bumped to 3, the check 3+1>3 resets it, so text 1 and
     * "1/3" show. Scrolling to the top keeps the previous text's offset from hiding the new start.
     * With one text the label is hidden; with an empty list the old text stays and the label is
     * hidden.
     */
    public void undateTextAndContent(List<String> contents){
        if (contents==null){
            mTvChange.setVisibility(View.GONE);
            return;
        }
        if (currentIndex+1>contents.size()){
            currentIndex = 0;
        }
        if (contents.size()>currentIndex){
            mTvContent.scrollTo(0,0);
            mTvContent.setText(contents.get(currentIndex));
        }
        if (contents.size()>1)  {
            mTvChange.setVisibility(View.VISIBLE);
            mTvChange.setText("换一个"+ (currentIndex+1)+"/"+contents.size());
        }
        else
            mTvChange.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId()==R.id.btn_describe_confirm_dialog) {
            if (callBack!=null) {
                // A null or out-of-range index means nothing is saved, but the dialog still
                // dismisses; a null callback leaves the dialog open.
                if (currentContent != null && currentIndex < currentContent.size()) {
                    callBack.save(currentContent.get(currentIndex));
                }
                ZCMTrace.trace(pageInfo(),"zcm_publish_summary_template_page_confirm_click",isNewUserGuide?"0":"1");
                dismiss();
            }
        }
        else if (v.getId()==R.id.tv_describe_change_dialog){
            //点击换一个，到下个，再重写
            currentIndex++;
            undateTextAndContent(currentContent);
            ZCMTrace.trace(pageInfo(),"zcm_publish_summary_template_page_change_click");
        }
        else if (v.getId()==R.id.dismiss_view){
            dismiss();
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface CallBack {
        void save(CharSequence content);
    }
}
