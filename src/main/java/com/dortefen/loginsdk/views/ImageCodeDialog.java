package com.dortefen.loginsdk.views;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.external.OnBackListener;

/**
 * 图片验证码对话框：显示验证码图片，输入后确认；点图片换一张
 */
public class ImageCodeDialog extends Dialog implements View.OnClickListener {

    public interface ActionListener {
        void onCancel(Object o);

        void onConfirm(Object o);

        void onRefresh(Object o);

        void onReload(Object o);
    }

    private ActionListener actionListener;
    private OnBackListener onBackListener;
    private TextView titleView;
    private ImageView imageView;
    private ImageView loadingView;
    private TextView reloadView;
    private EditText inputView;
    private TextView errorView;
    private int titleRes;

    public ImageCodeDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.loginsdk_image_code_dialog);
        titleView = findViewById(R.id.loginsdk_image_code_title);
        imageView = findViewById(R.id.loginsdk_image_code_image);
        loadingView = findViewById(R.id.loginsdk_image_code_loading);
        reloadView = findViewById(R.id.loginsdk_image_code_reload);
        inputView = findViewById(R.id.loginsdk_image_code_input);
        errorView = findViewById(R.id.loginsdk_image_code_error);
        imageView.setOnClickListener(this);
        reloadView.setOnClickListener(this);
        findViewById(R.id.loginsdk_image_code_cancel).setOnClickListener(this);
        findViewById(R.id.loginsdk_image_code_confirm).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (titleRes != 0) {
            titleView.setText(titleRes);
        }
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    public void setOnBackListener(OnBackListener listener) {
        onBackListener = listener;
    }

    public void setTitleRes(int res) {
        titleRes = res;
        titleView.setText(res);
    }

    public String getInputCode() {
        return inputView.getText().toString().trim();
    }

    public void resetInput() {
        inputView.setText("");
        showInputError(false, "");
    }

    public void setImageCode(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setLoadFailed(boolean failed) {
        reloadView.setVisibility(failed ? View.VISIBLE : View.GONE);
        imageView.setVisibility(failed ? View.GONE : View.VISIBLE);
    }

    public void showInputError(boolean show, String msg) {
        errorView.setVisibility(show ? View.VISIBLE : View.GONE);
        errorView.setText(TextUtils.isEmpty(msg) ? getContext().getString(R.string.loginsdk_image_code_error) : msg);
    }

    public void setLoading(Animation animation, boolean loading) {
        if (loading) {
            loadingView.setVisibility(View.VISIBLE);
            if (animation != null) {
                loadingView.startAnimation(animation);
            }
        } else {
            loadingView.clearAnimation();
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (onBackListener != null && onBackListener.onBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (actionListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.loginsdk_image_code_cancel) {
            actionListener.onCancel(this);
        } else if (id == R.id.loginsdk_image_code_confirm) {
            actionListener.onConfirm(this);
        } else if (id == R.id.loginsdk_image_code_image) {
            actionListener.onRefresh(this);
        } else if (id == R.id.loginsdk_image_code_reload) {
            actionListener.onReload(this);
        }
    }
}
