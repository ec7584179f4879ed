package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dortefen.bangjob.module.companydetail.view.activity.JobCompPicPreviewActivity;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 可点开看大图的图片：点击后以预览页打开当前图片
 */
public class JobCanBigImageView extends SimpleDraweeView {

    private String mUrl;

    public JobCanBigImageView(Context context) {
        super(context);
        init();
    }

    public JobCanBigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JobCanBigImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mUrl)) {
                JobCompPicPreviewActivity.startActivity(getContext(), mUrl);
            }
        });
    }

    @Override
    public void setImageURI(String uriString) {
        mUrl = uriString;
        super.setImageURI(uriString);
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        mUrl = uri == null ? null : uri.toString();
        super.setImageURI(uri, callerContext);
    }
}
