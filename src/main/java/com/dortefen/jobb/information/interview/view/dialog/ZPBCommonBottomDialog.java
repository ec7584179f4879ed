/*
 * Shows a bottom sheet with a title, body text, optional cancel and confirm buttons and an
 * optional close icon, and reports which control closed it. A caller sets it up through the nested
 * Builder and then calls show(). The Builder creates the dialog in its constructor, so each setter
 * writes straight into views that are already inflated. Each of the three controls first runs the
 * listener stored for it, then pushes one Boolean into a PublishSubject, completes it and
 * dismisses the sheet. asDismissObservable exposes that subject, so a caller must subscribe before
 * the user taps to receive the value.
 */
package com.dortefen.jobb.information.interview.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.jobb.information.R;
import com.dortefen.client.module.number.publish.utils.DialogUtils;
import com.dortefen.jobb.information.view.widgets.base.RxBottomSheetDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class ZPBCommonBottomDialog extends RxBottomSheetDialog implements View.OnClickListener {
    /**
     * These stay null until the Builder sets them, and a click on a button whose listener is null
     * still emits and dismisses.
     */
    View.OnClickListener mCancelClickListener;
    View.OnClickListener mConfirmClickListener;
    View.OnClickListener mCloseClickListener;
    private TextView tvTitle, tvContent;
    private ShapeTextView btnCancel, btnConfirm;

    private Space btnSpace;
    private ImageView ivClose;
    /**
     * Carries at most one value per dialog: false for cancel, true for confirm or close.
     * Completion follows that value, and a PublishSubject ignores any later onNext.
     */
    private PublishSubject<Boolean> mDismissSubject = PublishSubject.create();

    /**
     * Written only by Builder.setSource; nothing in this class reads it.
     */
    private String mSource;

    public ZPBCommonBottomDialog(Context context) {
        super(context, R.style.zpb_information_comp_dtl_dialog_editText_bar);
        // Views are looked up here, in the constructor, so the Builder's setters can touch them
        // right after construction.
        initView();
    }

    public ZPBCommonBottomDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRadiusBg() {
        // Looks up the container that the material bottom sheet wraps around the content; if the
        // lookup finds nothing, the sheet is left as it is.
        View parent = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (parent != null) {
            // A transparent container lets the inflated layout's own background, including any
            // rounded shape, show at the edges.
            parent.setBackgroundColor(Color.TRANSPARENT);

            BottomSheetBehavior mBehavior = BottomSheetBehavior.from(parent);
            // With hideable off, the user cannot drag the sheet down to the hidden state; it
            // closes only through dismiss().
            mBehavior.setHideable(false);
        }
    }

    private void initView() {
        setContentView(R.layout.zpb_information_common_bsheet_dialog);
        // Runs after setContentView, because the container lookup needs the content in place.
        setRadiusBg();
        setCurrentBottomState(this);

        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        btnCancel = findViewById(R.id.btn_cancle);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnSpace = findViewById(R.id.btn_space);
        ivClose = findViewById(R.id.iv_close);

        // All three controls share this class's onClick, which tells them apart by view id.
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    private void setConfirmClickListener(View.OnClickListener onClickListener) {
        this.mConfirmClickListener = onClickListener;
    }

    private void setCancelClickListener(View.OnClickListener onClickListener) {
        this.mCancelClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        // Each click goes to WmdaAgent before the dialog's own handling.
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.btn_cancle) {
            if (null != mCancelClickListener) {
                mCancelClickListener.onClick(v);
            }
            // Order matters: the caller's listener runs first, then subscribers get the value and
            // completion, and only then does dismiss() run. For example, cancel delivers false,
            // then completion, then closes the sheet.
            mDismissSubject.onNext(false);
            mDismissSubject.onComplete();
            dismiss();
        } else if (id == R.id.btn_confirm) {
            if (null != mConfirmClickListener) {
                mConfirmClickListener.onClick(v);
            }
            mDismissSubject.onNext(true);
            mDismissSubject.onComplete();
            dismiss();
        } else if (id == R.id.iv_close) {
            if (null != mCloseClickListener) {
                mCloseClickListener.onClick(v);
            }
            // Close reports true, the same as confirm, and dismisses like the two buttons.
            mDismissSubject.onNext(true);
            mDismissSubject.onComplete();
            dismiss();
        }
    }

    @Override
    public void show() {
        // If DialogUtils.checkDialogCanShow rejects the context, nothing is shown and the dismiss
        // subject never emits.
        if (DialogUtils.checkDialogCanShow(getContext())) {
            super.show();

            // The window attributes are changed after super.show(), on the window that is now
            // shown.
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();

                if (params != null) {
                    params.gravity = (Gravity.BOTTOM);
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    // Clearing the decor view padding, together with MATCH_PARENT width, lets the
                    // sheet reach both screen edges.
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    window.setAttributes(params);
                    // Touching outside does not close the sheet.
                    setCanceledOnTouchOutside(false);
                }
            }
        }
    }

    public Observable<Boolean> asDismissObservable() {
        // hide() hands out a plain Observable, so callers cannot cast it back and push values.
        return mDismissSubject.hide();
    }

    public static class Builder {
        private final ZPBCommonBottomDialog dialog;

        public Builder(final Context ctx) {
            // Each Builder owns exactly one dialog, and build() returns that same instance however
            // often it is called.
            dialog = new ZPBCommonBottomDialog(ctx);
        }

        public Builder(final Context ctx, int theme) {
            dialog = new ZPBCommonBottomDialog(ctx, theme);
        }

        public Builder setTitle(String title) {
            dialog.tvTitle.setText(title);
            return this;
        }

        public Builder setSource(String source) {
            dialog.mSource = source;
            return this;
        }

        public Builder setContent(String content) {
            dialog.tvContent.setText(content);
            return this;
        }

        public Builder setCancelButton(final String cancel, final View.OnClickListener listener) {
            // Empty or null text hides the cancel button and the spacer. Non-empty text shows the
            // button, but nothing here makes the spacer visible again.
            if (TextUtils.isEmpty(cancel)) {
                dialog.btnCancel.setVisibility(View.GONE);
                dialog.btnSpace.setVisibility(View.GONE);
            } else {
                dialog.btnCancel.setVisibility(View.VISIBLE);
                dialog.btnCancel.setText(cancel);
                // A null listener keeps whatever cancel listener was set earlier, and the click
                // still emits false and dismisses.
                if (null != listener) {
                    dialog.setCancelClickListener(listener);
                }
            }
            return this;
        }

        public Builder setConfirmButton(final String btnText, final View.OnClickListener listener) {
            // Mirrors setCancelButton: empty text hides the confirm button and the spacer, and a
            // null listener keeps the earlier one.
            if (TextUtils.isEmpty(btnText)) {
                dialog.btnConfirm.setVisibility(View.GONE);
                dialog.btnSpace.setVisibility(View.GONE);
            } else {
                dialog.btnConfirm.setVisibility(View.VISIBLE);
                dialog.btnConfirm.setText(btnText);
                if (null != listener) {
                    dialog.setConfirmClickListener(listener);
                }

            }
            return this;
        }

        public Builder setCloseButtonShow(final View.OnClickListener listener) {
            // The close icon is shown only through this call. Unlike the button setters, a null
            // listener here replaces any earlier one, and a tap still emits true.
            dialog.ivClose.setVisibility(View.VISIBLE);
            dialog.mCloseClickListener = listener;
            return this;
        }

        public ZPBCommonBottomDialog build() {
            return dialog;
        }
    }
}
