/*
 * Bottom-sheet dialog that routes clicks on up to five known menu buttons to one replaceable
 * listener, and opens fully expanded at its content height. Builder inflates the given layout into
 * a new sheet; onCreate, which runs on the first show, finds the menu buttons in that content and
 * attaches the shared relay listener. The relay forwards to whatever setMenuClickListener last
 * stored. The translation helpers slide a view between its parent's bottom edge and its resting
 * place over TRANSLATE_DURATION ms.
 */
package com.dortefen.client.framework.rx.view.component;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dortefen.bangbang.uicomponents.utils.DialogUtils;
import com.dortefen.bangbang.uicomponents.v2.utils.Logger;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class BottomMenuActionSheet extends BottomSheetDialog {

    private View rootView;

    private View.OnClickListener mMenuClickListener;

    private static final int TRANSLATE_DURATION = 300;


    /**
     * The listener reads mMenuClickListener at click time, so it can be set or cleared after the
     * dialog exists; while it is null a click only reaches WmdaAgent.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            if (mMenuClickListener != null) {
                mMenuClickListener.onClick(v);
            }
        }
    };


    public BottomMenuActionSheet(Context context) {
        super(context);
    }

    public BottomMenuActionSheet(Context context, int theme) {
        super(context, theme);
    }

    private void checkMenuClick() {
        int idArray[] = {
                R.id.layout_action_sheet_pos_top_btn,
                R.id.layout_action_sheet_pos_middle_btn,
                R.id.layout_action_sheet_pos_bottom_btn,
                R.id.layout_action_sheet_nav_top_btn,
                R.id.layout_action_sheet_nav_bottom_btn
        };

        View temp;
        // Ids not present in the content layout are skipped, so a layout may carry any subset of
        // the five buttons.
        for (int i = 0; i < idArray.length; i++) {
            temp = findViewById(idArray[i]);
            if (temp != null) {
                temp.setOnClickListener(listener);
            }
        }

    }

    private Animation createTranslationInAnimation() {
        // The y offset goes from 1.0 to 0.0 of the view's own height: the view starts one full
        // height below its place and slides up.
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        ta.setDuration(TRANSLATE_DURATION);
        return ta;

    }

    private Animation createTranslationOutAnimation() {

        // The reverse slide, from its place to one height below; fill-after keeps it there when
        // done instead of snapping back.
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.0f);

        ta.setDuration(TRANSLATE_DURATION);
        ta.setFillAfter(true);
        return ta;
    }

    private void startMenuInAnimation(final View target) {
        ViewGroup bg = (ViewGroup) target.getParent();

        // The target is parked at the parent's bottom edge and animated up to parent height minus
        // its own height, e.g. 800 and 200 go from 800 to 600; the anticipate interpolator first
        // pulls it slightly lower before rising.
        target.setY(bg.getHeight());
        ValueAnimator animator = ObjectAnimator.ofFloat(target.getY(), bg.getHeight() - target.getHeight());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                target.setY(value);
            }
        });

        animator.setInterpolator(new AnticipateInterpolator());
        animator.setDuration(TRANSLATE_DURATION);
        animator.start();
    }

    private void startMenuOutAnimation(final View target) {
        ViewGroup bg = (ViewGroup) target.getParent();

        target.setY(bg.getHeight());
        // Animates y from parent height minus target height down to the parent height, e.g. 600 to
        // 800, with the default interpolator.
        ValueAnimator animator = ObjectAnimator.ofFloat(bg.getHeight() - target.getHeight(), bg.getHeight());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                target.setY(value);
            }
        });

        animator.setDuration(TRANSLATE_DURATION);
        animator.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs after Builder's setContentView, so these lookups see the content layout; a
        // layout without layout_action_sheet_root leaves rootView null.
        checkMenuClick();
        rootView = findViewById(R.id.layout_action_sheet_root);
        LogProxy.e("lzq", AndroidUtil.getDeviceBrand());
    }

    public void setMenuClickListener(View.OnClickListener menuClickListener) {
        mMenuClickListener = menuClickListener;
    }


    @Override
    public void show() {

        // Does nothing when DialogUtils rejects the context.
        if (!DialogUtils.checkDialogCanShow(getContext())) {
            return;
        }
        // Wrap-content height plus STATE_EXPANDED make the sheet open at its full content height
        // instead of the collapsed peek height.
        FrameLayout bottomSheet = (FrameLayout) findViewById(com.google.android.material.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        bottomSheet.setLayoutParams(layoutParams);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        super.show();
    }

    public static class Builder {
        private Activity mContext;
        private int alertTheme = 0;
        private int layoutID;
        private boolean cancelOutside = true;
        private View layout;

        public Builder() {
        }

        public Builder(Activity context) {
            mContext = context;
        }

        public BottomMenuActionSheet build() {
            // A layout id of 0 or less returns null instead of a dialog, so callers must check the
            // result.
            if (layoutID <= 0) {
                Logger.e("BottomMenuActionSheet", "must set layout id first");
                return null;
            }
            // mContext comes only from the Activity constructor; with the no-argument Builder it
            // is null here.
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (alertTheme <= 0) {
                alertTheme = R.style.custom_alert_style;
            }
            final BottomMenuActionSheet dialog = new BottomMenuActionSheet(mContext);
            // The view kept from an earlier build is reused only if it has no parent, since a view
            // can sit in one parent at a time; otherwise a fresh copy is inflated from layoutID.
            if (layout == null || layout.getParent() != null) {
                layout = inflater.inflate(layoutID, null);
            }

            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }


        public Builder setLayoutID(int layoutID) {
            this.layoutID = layoutID;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }
    }
}
