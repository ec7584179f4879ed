package com.dortefen.client.framework.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.framework.R;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * Guide dialog with a title image, title, content, confirm button, close icon and optional left
 * button. All clicks go through onClick.
 */
public class GanjiCommDialog extends RxDialog implements View.OnClickListener {

    private Activity context;
    private IMImageView closeTV;

    private IMTextView jobAuthTitleTv, jobAuthContentTv, jobGoTv, jobLeftTv;

    private View.OnClickListener leftClickListener;

    private String jobAuthTitle;
    private String jobAuthContent;
    private String jobAuthConfirmButton;
    private IMImageView titleImg;
    private int titleImgContent;
    private int titleImgMargin;
    private String leftClickText;

    private OnButtonClickListener positiveClickListener;

    public GanjiCommDialog(Activity context, int themeResId, ViewDataVo viewDataVo, OnButtonClickListener positiveClickListener) {
        super(context, themeResId);
        this.context = context;
        // Values are copied here because the views only exist after onCreate. viewDataVo must not
        // be null, since it is dereferenced at once.
        initData(viewDataVo, positiveClickListener);
    }

    private void initData(ViewDataVo viewDataVo, OnButtonClickListener positiveClickListener) {
        jobAuthTitle = viewDataVo.title;
        jobAuthContent = viewDataVo.content;
        jobAuthConfirmButton = viewDataVo.confirmbutton;
        titleImgContent = viewDataVo.titleImgContent;
        titleImgMargin = viewDataVo.titleImgMargin;
        this.leftClickListener = viewDataVo.onLeftClick;
        this.leftClickText = viewDataVo.leftbutton;
        this.positiveClickListener = positiveClickListener;
    }

    /**
     * 显示对话框
     *
     * @param context          上下文
     * @param viewDataVo       视图数据
     * @param positiveListener 按钮点击监听
     */
    public static void show(Activity context, ViewDataVo viewDataVo, OnButtonClickListener positiveListener) {
        GanjiCommDialog dialog = new GanjiCommDialog(context, R.style.client_framework_dialog_goku, viewDataVo, positiveListener);
        // A touch outside does not close the dialog. A back-key dismiss calls none of the listener
        // callbacks.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // The click is reported to WmdaAgent before any handling.
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            // The positive callback runs while the dialog is still showing, and only then is it
            // dismissed.
            case R.id.job_right_tv:
                if (null != positiveClickListener) {
                    positiveClickListener.onClickPositive();
                }
                dismiss();
                break;
            // This runs in the opposite order: the dialog is dismissed first, then onClickCancel
            // is called.
            case R.id.job_auth_close:
                dismiss();
                if (null != positiveClickListener) {
                    positiveClickListener.onClickCancel();
                }
                break;
            case R.id.job_left_tv:
                if (null != leftClickListener) {
                    // The left listener receives the left TextView as its argument.
                    leftClickListener.onClick(v);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.client_framework_dialog_comm_gudie);
        jobAuthTitleTv = (IMTextView) findViewById(R.id.job_auth_title);
        jobAuthContentTv = (IMTextView) findViewById(R.id.job_auth_content);
        jobGoTv = (IMTextView) findViewById(R.id.job_right_tv);
        jobLeftTv = (IMTextView) findViewById(R.id.job_left_tv);
        closeTV = (IMImageView) findViewById(R.id.job_auth_close);
        titleImg = (IMImageView) findViewById(R.id.title_img);
        jobGoTv.setOnClickListener(this);
        closeTV.setOnClickListener(this);
        // Never 0 here, because ViewDataVo substitutes a default drawable.
        titleImg.setImageResource(titleImgContent);

        // Empty or null strings keep the layout's default text.
        if (!TextUtils.isEmpty(jobAuthTitle)) {
            jobAuthTitleTv.setText(jobAuthTitle);
        }
        if (!TextUtils.isEmpty(jobAuthContent)) {
            jobAuthContentTv.setText(jobAuthContent);
        }
        if (!TextUtils.isEmpty(jobAuthConfirmButton)) {
            jobGoTv.setText(jobAuthConfirmButton);
        }

        // ViewDataVo always yields -50 or -37. That dp value is converted to pixels and set as a
        // negative bottom margin, pulling the next view up under the image.
        if (titleImgMargin != 0 && titleImg.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) titleImg.getLayoutParams()).setMargins(0, 0, 0, DensityUtil.dip2px(context, titleImgMargin));
            titleImg.requestLayout();
        }

        // With no left text, the button stays hidden and onLeftClick is never wired.
        if (TextUtils.isEmpty(leftClickText)) {
            jobLeftTv.setVisibility(View.GONE);
        } else {
            jobLeftTv.setVisibility(View.VISIBLE);
            jobLeftTv.setText(leftClickText);
            jobLeftTv.setOnClickListener(this);
        }
    }


    /**
     * Resolves the Builder's unset values into concrete display values.
     */
    public static class ViewDataVo {
        public String title;
        public String leftbutton;
        public String content;
        public int titleImgContent;
        public String confirmbutton;
        public int titleImgMargin;
        public View.OnClickListener onLeftClick;

        public ViewDataVo(Builder builder) {
            this.title = builder.title;
            this.content = builder.content;
            // 0 means no image was set, so the default guide icon is used.
            if (builder.titleImgContent == 0) {
                this.titleImgContent = R.drawable.client_framework_guide_icon;
            } else {
                this.titleImgContent = builder.titleImgContent;
            }
            // An unset (null) style gets -50, the same as AUTH_MARGIN, so only CPC_PAY_MARGIN
            // changes the result.
            if (Builder.ImgMarginStyle.AUTH_MARGIN == builder.titleImgMargin) {
                this.titleImgMargin = -50;
            } else if (Builder.ImgMarginStyle.CPC_PAY_MARGIN == builder.titleImgMargin) {
                this.titleImgMargin = -37;
            } else {
                this.titleImgMargin = -50;
            }
            this.confirmbutton = builder.confirmbutton;
            this.leftbutton = builder.leftbutton;
            this.onLeftClick = builder.onLeftClick;
        }
    }

    /**
     * Every field is optional. Unset strings leave the layout text and unset image values get
     * defaults.
     */
    public static class Builder {
        public String title;
        public String leftbutton;
        public String content;
        public int titleImgContent;
        public String confirmbutton;
        public ImgMarginStyle titleImgMargin;

        public enum ImgMarginStyle {
            AUTH_MARGIN,
            CPC_PAY_MARGIN
        }

        public View.OnClickListener onLeftClick;

        public Builder() {
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Text and listener are set together. Empty text hides the left button, whatever listener
         * is given.
         */
        public Builder setLeftbutton(String leftbutton, View.OnClickListener onClickListener) {
            this.leftbutton = leftbutton;
            this.onLeftClick = onClickListener;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setTitleImgContent(int titleImgContent) {
            this.titleImgContent = titleImgContent;
            return this;
        }

        public Builder setConfirmButton(String confirmbutton) {
            this.confirmbutton = confirmbutton;
            return this;
        }

        public Builder setTitleImgMargin(ImgMarginStyle titleImgMargin) {
            this.titleImgMargin = titleImgMargin;
            return this;
        }

        public ViewDataVo build() {
            return new ViewDataVo(this);
        }
    }

    /**
     * onClickPositive comes only from the right button and onClickCancel only from the close icon.
     */
    public interface OnButtonClickListener {
        void onClickPositive();

        void onClickCancel();
    }


}
