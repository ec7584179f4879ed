package com.dortefen.client.module.job.detail.view.widgets;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.client.module.job.detail.R;

/**
 * Job detail publisher block: head icon, name, identity and company.
 */
public class JobDetailPubliserView extends LinearLayout {

    private SimpleDraweeView mHeadIcon;
    private TextView mPublisherName;
    private TextView mPosition;
    private TextView mCompanyName;

    public JobDetailPubliserView(Context context) {
        this(context, null);
    }

    public JobDetailPubliserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobDetailPubliserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.cm_jobdetail_publisher_view, this);
        mHeadIcon = (SimpleDraweeView) findViewById(R.id.cm_jobdetail_publisher_head_icon);
        mPublisherName = (TextView) findViewById(R.id.cm_jobdetail_publisher_name);
        mPosition = (TextView) findViewById(R.id.cm_jobdetail_position);
        mCompanyName = (TextView) findViewById(R.id.cm_jobdetail_company_name);
    }

    /**
     * Empty values keep the previous text. A relative icon path is taken from the download host.
     */
    public void setPublisherData(String icon, String name, String position, String companyName) {
        if (!TextUtils.isEmpty(icon)) {
            mHeadIcon.setImageURI(Uri.parse(icon.startsWith("http") ? icon : Config.getTargetDownloadUrl() + icon));
        }
        if (!TextUtils.isEmpty(name)) {
            mPublisherName.setText(name);
        }
        if (!TextUtils.isEmpty(position)) {
            mPosition.setText(position);
        }
        if (!TextUtils.isEmpty(companyName)) {
            mCompanyName.setText(companyName);
        }
    }
}
