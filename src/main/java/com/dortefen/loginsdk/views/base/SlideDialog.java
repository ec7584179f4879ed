package com.dortefen.loginsdk.views.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.dortefen.loginsdk.R;

/**
 * 进出带动画的全屏对话框：内容区（R.id.content_layout，没有时为整个内容）显示时播放进入动画，
 * dismissWithAnimation 播完退出动画再关闭
 */
public class SlideDialog extends Dialog {

    public interface DialogCallback {
        /** 返回 true 表示已处理返回键 */
        boolean onBackPressed();

        void onDismissed();
    }

    private Animation inAnimation;
    private Animation outAnimation;
    private DialogCallback callback;
    private boolean dismissing;

    public SlideDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setAnimations(Animation in, Animation out) {
        inAnimation = in;
        outAnimation = out;
    }

    public void setDialogCallback(DialogCallback callback) {
        this.callback = callback;
    }

    private View animatedView() {
        View content = findViewById(R.id.content_layout);
        return content != null ? content : getWindow().getDecorView();
    }

    @Override
    public void show() {
        dismissing = false;
        super.show();
        if (inAnimation != null) {
            animatedView().startAnimation(inAnimation);
        }
    }

    public void dismissWithAnimation() {
        if (dismissing || !isShowing()) {
            return;
        }
        dismissing = true;
        if (outAnimation == null) {
            dismiss();
            return;
        }
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                outAnimation.setAnimationListener(null);
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animatedView().startAnimation(outAnimation);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        dismissing = false;
        if (callback != null) {
            callback.onDismissed();
        }
    }

    @Override
    public void onBackPressed() {
        if (callback != null && callback.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
