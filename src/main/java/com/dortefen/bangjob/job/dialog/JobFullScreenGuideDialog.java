/*
 * Shows a full-screen guide image chosen by a type code, either as a single image or as a two-step
 * sequence that advances on each tap. It records in shared preferences, per user, that each type
 * was seen. The static show() overloads all lead to one that skips inactive activities, queues the
 * list-type guide with RollManager under JobManagementFragment's tag and shows the other types at
 * once. The screen aspect ratio, computed before the image is chosen, decides between normal and
 * wide artwork. canDismiss and imageIndex carry the step state between taps, and the static
 * isShowing flag tracks whether any instance is between onStart and onStop.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.fragment.JobManagementFragment;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.roll.RollManager;
import com.dortefen.client.framework.roll.RollRxDialog;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 全屏引导图
 */

public class JobFullScreenGuideDialog extends RollRxDialog {

    //求职者详情引导
    public static final int JOB_RESUME_DETAIL_TYPE = 2;
    /**
     * Types 3 and 5 are two-step guides. Types 4 and 6 get a transparent background, and type 4
     * also has its own preference key.
     */
    public static final int JOB_JOB_LIST_TYPE = 3;
    public static final int JOB_CHAT_ACTIVITY_TYPE = 4;
    public static final int JOB_ADD_DISCOVER_TAB_TYPE = 5;
    public static final int JOB_SETTING_TAB_DISCOVER_TYPE = 6;
    private int type = -1;
    /**
     * Starts true, so single-image types close on the first tap; changeImageByType sets it false
     * for the multi-step types.
     */
    private boolean canDismiss = true;
    /**
     * Static, so all instances share it; onStart sets it and onStop clears it.
     */
    public static boolean isShowing = false;
    private View containerView;

    private View.OnClickListener clickListener = null;

    private double Ratio;
    /**
     * Screens whose width divided by height is above this value use the wide artwork.
     */
    private final float WideScreenMinRatio = 0.7f;
    private DialogStatusListener mStatusListener;

    public JobFullScreenGuideDialog(Context context, int theme, int type, View.OnClickListener listener, DialogStatusListener statusListener) {
        super(context, theme);
        this.type = type;
        this.clickListener = listener;
        // Sets the priority field inherited from RollRxDialog to 5.
        priority = 5;
        this.mStatusListener = statusListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_job_full_screen_guide);
        // Ratio must be computed before changeImageByType below, which reads it to pick images.
        updateRadio();
        containerView = findViewById(R.id.container);
        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // On the last step a tap notifies the click listener, then the status listener,
                // then dismisses the dialog; on earlier steps it only moves to the next image.
                if (canDismiss) {
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                    if (mStatusListener != null) {
                        mStatusListener.onDismiss();
                    }
                    dismiss();
                } else {
                    showNextImage();
                }
            }
        });
        changeImageByType();

        if (mStatusListener != null) {
            mStatusListener.onDialogCreate(this);
        }
    }

    /**
     * Sets the background for the current type and imageIndex, and marks the type as shown as soon
     * as it is displayed rather than when the guide ends. Example: width 1080 and height 1920 give
     * 0.5625, which is not above 0.7, so the list guide uses the normal images; width 1600 and
     * height 2000 give 0.8 and use the wide ones.
     */
    private void changeImageByType() {
        int drawableId;
        switch (type) {
            case JOB_JOB_LIST_TYPE:
                if (Ratio > WideScreenMinRatio) {
                    containerView.setBackgroundResource(JOB_LIST_GUIDE_WIDE_IMAGES[imageIndex]);
                } else {
                    containerView.setBackgroundResource(JOB_LIST_GUIDE_IMGS[imageIndex]);
                }
                setShowed(type);
                canDismiss = false;
                break;
            case JOB_RESUME_DETAIL_TYPE:
                ZCMTrace.trace(pageInfo(), "bjob_jianli_new");

                if (Ratio > WideScreenMinRatio) {
                    drawableId = R.drawable.job_resume_detail_guide_bg_wide;
                } else {
                    drawableId = R.drawable.job_resume_detail_guide_bg;
                }
                containerView.setBackgroundResource(drawableId);
                setShowed(this.type);
                break;
            case JOB_ADD_DISCOVER_TAB_TYPE:
                containerView.setBackgroundResource(JOB_DISCOVER_GUIDE_IMGS[imageIndex]);
                canDismiss = false;
                setShowed(type);
                break;
            default:
                containerView.setBackgroundColor(Color.TRANSPARENT);
                break;
        }
    }

    private void showNextImage() {
        switch (type) {
            case JOB_JOB_LIST_TYPE:
                if (Ratio > WideScreenMinRatio) {
                    showNextImage(JOB_LIST_GUIDE_WIDE_IMAGES);
                } else {
                    showNextImage(JOB_LIST_GUIDE_IMGS);
                }
                break;
            case JOB_ADD_DISCOVER_TAB_TYPE:
                showNextImage(JOB_DISCOVER_GUIDE_IMGS);
                break;
            default:
                break;
        }
    }

    /**
     * Moves to the next image and allows dismissal once the index reaches the last slot. With two
     * images and imageIndex 0, a tap makes the index 1, and 1 >= 1 sets canDismiss true while
     * showing images[1]; the next tap then closes the dialog.
     */
    private void showNextImage(int[] images) {
        canDismiss = ++imageIndex >= (images.length - 1);
        if (imageIndex < images.length) {
            containerView.setBackgroundResource(images[imageIndex]);
        }
    }

    /**
     * Back does not dismiss the dialog by itself. It only passes a null view to the click
     * listener, so closing on back depends on that listener.
     */
    @Override
    public void onBackPressed() {
        if (clickListener != null) {
            clickListener.onClick(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and sends it to onBackPressed, so the default back handling never
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        isShowing = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isShowing = false;
    }

    /**
     * Types 2 and 4 use fixed prefixes with the user id appended, and every other type builds its
     * key from the type and the uid. Example: type 3 with uid 42 gives
     * "job_full_guide_showed_type3_42".
     */
    private static String getSPKey(int type) {
        String spKey = "";
        switch (type) {
            case JOB_RESUME_DETAIL_TYPE:
                spKey = "job_resume_detail_guide_show" + UserHelper.getUid();
                break;
            case JOB_CHAT_ACTIVITY_TYPE:
                spKey = "job_chat_activity_guide_show" + UserHelper.getUid();
                break;
            default:
                spKey = String.format("%s%s_%s", "job_full_guide_showed_type", type, UserHelper.getUid());
                break;
        }
        return spKey;
    }

    /**
     * Returns false until setShowed has stored true under the same key for the current user.
     */
    public static boolean isShowed(int type) {
        String key = getSPKey(type);
        return SpManager.getSP().getBoolean(key, false);
    }

    public static void setShowed(int type) {
        String key = getSPKey(type);
        SpManager.getSP().setBoolean(key, true);
    }

    public static void show(Activity context, int type) {
        show(context, type, null);
    }

    public static void show(Activity context, int type, View.OnClickListener clickListener) {
        show(context, type, clickListener, null);
    }

    public static void show(Activity context, int type, View.OnClickListener clickListener, DialogStatusListener statusListener) {

        // Returns without creating a dialog when AndroidUtil.isActive reports the activity as not
        // active.
        if (!AndroidUtil.isActive(context)) {
            return;
        }

        JobFullScreenGuideDialog dialog = new JobFullScreenGuideDialog(context, R.style.Transparent, type, clickListener, statusListener);

        dialog.setCanceledOnTouchOutside(false);
        if (type == JOB_JOB_LIST_TYPE) {
            //加入管理页的弹窗队列
            RollManager.enqueueApply(context, dialog.getRollHolder(), JobManagementFragment.TAG);
        } else {
            dialog.show();
        }
    }


    /**
     * If getContext() is null, Ratio keeps its previous value, which is 0.0 on first use and
     * selects the normal artwork.
     */
    private void updateRadio() {
        if (getContext() != null) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            this.Ratio = (double) dm.widthPixels / dm.heightPixels;
        }
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        super.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    /**
     * Recomputes the ratio and redraws the current step, so the artwork switches between normal
     * and wide without resetting imageIndex; it also marks the type as shown again.
     */
    public void onScreenChange() {
        updateRadio();
        changeImageByType();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops both listeners on detach, so the dialog no longer holds references to the caller's
        // objects.
        if (clickListener != null) {
            clickListener = null;
        }
        if (mStatusListener != null) {
            mStatusListener = null;
        }
    }

    /**
     * Each guide sequence has two steps, and imageIndex indexes whichever array the type uses.
     */
    final int[] JOB_LIST_GUIDE_IMGS = new int[]{R.drawable.job_job_list1_guide_bg, R.drawable.job_job_list2_guide_bg};
    final int[] JOB_LIST_GUIDE_WIDE_IMAGES = new int[]{R.drawable.job_job_list1_guide_bg_width, R.drawable.job_job_list2_guide_bg_width};
    final int[] JOB_DISCOVER_GUIDE_IMGS = new int[]{R.drawable.job_guide_management_move, R.drawable.job_guide_discover_add};

    private int imageIndex = 0;


    /**
     * Gives a caller the dialog instance once onCreate finishes, and reports when a tap on the
     * last step closes it; closing through the back key does not call onDismiss.
     */
    public interface DialogStatusListener {
        void onDialogCreate(JobFullScreenGuideDialog dialog);

        void onDismiss();
    }
}
