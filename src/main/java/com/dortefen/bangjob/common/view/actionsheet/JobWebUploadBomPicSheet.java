package com.dortefen.bangjob.common.view.actionsheet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.view.bean.SelectImgBean;
import com.dortefen.client.framework.base.RxBottomSheetDialog;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 网页上传图片的底部选图弹层：拍照、相册、取消；有示例时在顶部显示提示文字与示例图
 * 点任一项先通知监听，再关闭弹层
 */
public class JobWebUploadBomPicSheet extends RxBottomSheetDialog implements View.OnClickListener {

    private final SelectImgBean mSample;
    private PicASItemOnClick mListener;

    public JobWebUploadBomPicSheet(Context context, SelectImgBean sample) {
        super(context);
        mSample = sample;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_web_upload_bom_pic_sheet);
        TextView tip = (TextView) findViewById(R.id.web_upload_pic_sheet_tip);
        SimpleDraweeView sample = (SimpleDraweeView) findViewById(R.id.web_upload_pic_sheet_sample);
        if (mSample != null && !TextUtils.isEmpty(mSample.tip)) {
            tip.setText(mSample.tip);
            tip.setVisibility(View.VISIBLE);
        }
        if (mSample != null && !TextUtils.isEmpty(mSample.imgUrl)) {
            sample.setImageURI(mSample.imgUrl);
            sample.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.pic_actionsheet_camera).setOnClickListener(this);
        findViewById(R.id.pic_actionsheet_album).setOnClickListener(this);
        findViewById(R.id.pic_actionsheet_cancel).setOnClickListener(this);
    }

    public JobWebUploadBomPicSheet setListener(PicASItemOnClick listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            if (v.getId() == R.id.pic_actionsheet_camera) {
                mListener.cameraClick();
            } else if (v.getId() == R.id.pic_actionsheet_album) {
                mListener.albumClick();
            } else {
                mListener.cancelClick();
            }
        }
        dismiss();
    }

    public interface PicASItemOnClick {
        void cancelClick();

        void cameraClick();

        void albumClick();
    }
}
