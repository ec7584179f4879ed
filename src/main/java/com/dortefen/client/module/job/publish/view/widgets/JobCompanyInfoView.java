/*
 * Combines an editable company-name row (JobItemInfoEditView) and a company-address row
 * (JobItemInfoView) into one block of the job-publish form. The constructor inflates both rows as
 * children. onFinishInflate then looks them up by id and wires the name row's tap handling.
 * Callers fill and read the rows through pass-through setters and getters. input() exposes the
 * name text as a stream. Both row fields stay null until onFinishInflate has run, so the setters
 * only work after that point.
 */
package com.dortefen.client.module.job.publish.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.service.resource.CFCmnResService;
import com.dortefen.client.module.job.publish.R;
import com.dortefen.wmda.autobury.WmdaAgent;

import rx.Observable;

/**
 * @Description 发布职位公司信息model，包含公司名称和地址
 */
public class JobCompanyInfoView extends LinearLayout {

    /**
     * Assigned only in onFinishInflate, like the name row below. The getters and
     * setCompAddressClickListener check for null, but the other setters call into the rows
     * directly.
     */
    private JobItemInfoView mCompAddressInfoView;

    private JobItemInfoEditView mCompNameInfoView;

    public JobCompanyInfoView(Context context) {
        this(context, null);
    }

    public JobCompanyInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public JobCompanyInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with this view as the parent, so both rows become children and can be found by
        // id in onFinishInflate.
        this.inflate(context, R.layout.cm_jobpublish_comp_info_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mCompNameInfoView = findViewById(R.id.item_info_comp_name);
        mCompAddressInfoView = findViewById(R.id.item_info_comp_address);
        CFCmnResService service = Docker.getService(CFCmnResService.class);
        // The address row always gets this fixed icon, whatever the layout sets.
        mCompAddressInfoView.setValueIcon(R.drawable.icon_job_com_select_pos);
        // Tapping the name row reports the click, then calls setValueSelect, which keeps the
        // current text and moves the cursor to its end.
        mCompNameInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mCompNameInfoView.setValueSelect();
            }
        });
    }

    public void setCompName(String compName) {
        mCompNameInfoView.setValue(compName);
    }

    public void setAddressTitle(String title) {
        mCompAddressInfoView.setItemTitle(title);
    }

    /**
     * The listener is attached to the name row's icon ImageView, not to the row itself, so taps
     * elsewhere on the row still go to the handler set above.
     */
    public void setCompIconClickListener(View.OnClickListener onClickListener) {
        mCompNameInfoView.getValueIcon().setOnClickListener(onClickListener);
    }

    public void setCompAddress(String address) {
        mCompAddressInfoView.setValue(address);
    }

    public JobItemInfoView getCompAddressInfoView() {
        return mCompAddressInfoView;
    }

    public String getCompNameValue() {
        if (mCompNameInfoView != null) {
            return mCompNameInfoView.getValueStr();
        } else {
            return "";
        }
    }

    /**
     * Zero or negative ids are skipped, so passing 0 keeps whatever hint the layout already has.
     */
    public void setCompNameValueHint(int hint) {
        if (hint > 0) {
            mCompNameInfoView.setValueHint(hint);
        }

    }

    public void setCompNameValueIconVisibility(int visibility) {
        mCompNameInfoView.setValueIconVisibility(visibility);
    }

    public void setCompNameValueIcon(int iconResId) {
        if (iconResId > 0) {
            mCompNameInfoView.setValueIcon(iconResId);
        }
    }

    public String getCompAddress() {
        if (mCompAddressInfoView != null) {
            return mCompAddressInfoView.getValueStr();
        } else {
            return "";
        }
    }

    public void setCompAddressClickListener(View.OnClickListener listener) {
        if (mCompAddressInfoView != null) {
            mCompAddressInfoView.setValueClickListener(listener);
        }
    }

    public Observable<String> input() {
        // When the name row is not bound, the stream emits a single empty string, so subscribers
        // still receive one value.
        return mCompNameInfoView != null ? mCompNameInfoView.input() : Observable.just("");
    }

    public JobItemInfoEditView getmCompNameInfoView() {
        return mCompNameInfoView;
    }
}
