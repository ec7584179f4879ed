/*
 * Shows a modal guide popup whose layout and text come from a GuideVo and whose buttons report
 * back through an OnButtonClickListener. The static show() builds the dialog with a layout type,
 * and onCreate() uses that type twice: first to pick the content layout, then to run the matching
 * fill method. Each fill method copies only non-empty GuideVo strings into views, so empty fields
 * keep whatever text the layout defines. Closing, pressing back or tapping the bottom button then
 * dismisses the dialog and calls the listener.
 */
package com.dortefen.client.module.job.detail.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class UpShelveGuideDialog extends RxDialog implements View.OnClickListener {

    /**
     * Layout type codes passed to show(); onCreate maps each code to one layout resource and one
     * fill method, so a new type needs a branch in both chains.
     */
    public static final int LAYOUT_TYPE_NORMAL = 0;
    public static final int LAYOUT_TYPE_ICON = 1;
    public static final int LAYOUT_TYPE_FAIL = 2;
    public static final int LAYOUT_TYPE_BUSINESS = 3;

    private int type;

    private OnButtonClickListener positiveClickListener;
    private GuideVo guideVo;

    /**
     * Private so callers go through show(), which also turns off cancel-on-touch-outside; the
     * listener may be null and every call site checks for it.
     */
    private UpShelveGuideDialog(Activity context, GuideVo dapterData, OnButtonClickListener listener, int layoutType) {
        super(context, R.style.cm_jobdetail_dialog_goku);
        this.guideVo = dapterData;
        this.positiveClickListener = listener;
        this.type = layoutType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays 0 if the type matches none of the four constants, in which case no fill method
        // runs either.
        int layoutId = 0;
        if (type == LAYOUT_TYPE_NORMAL) {
            layoutId = R.layout.dialog_job_shelf_narmal_guide;
        } else if (type == LAYOUT_TYPE_ICON) {
            layoutId = R.layout.dialog_job_aihr_icon_guide;
        } else if (type == LAYOUT_TYPE_FAIL) {
            layoutId = R.layout.cm_jobdetail_dialog_up_shelves_fail_guid;
        } else if (type == LAYOUT_TYPE_BUSINESS) {
            layoutId = R.layout.dialog_job_shelf_business_guide;
        }
        // The layout must be set before the fill methods run, because they look up views inside
        // it.
        setContentView(layoutId);
        if (type == LAYOUT_TYPE_NORMAL) {
            onInitLayoutNormal();
        } else if (type == LAYOUT_TYPE_ICON) {
            onInitLayoutIcon();
        } else if (type == LAYOUT_TYPE_FAIL) {
            onInitLayoutFail();
        } else if (type == LAYOUT_TYPE_BUSINESS) {
            onInitLayoutBusiness();
        }
        // Every layout is expected to contain the close button, since its lookup result is used
        // without a null check.
        findViewById(R.id.up_shelf_close_btn).setOnClickListener(UpShelveGuideDialog.this);
        // With no button text the whole button area is hidden, and the null check allows layouts
        // that lack it; with text, the button itself is looked up without a check, so any layout
        // used with a non-empty btnMsg must contain it.
        if (TextUtils.isEmpty(guideVo.btnMsg)) {
            View btnLayout = findViewById(R.id.up_shelf_bs_btn_layout);
            if (btnLayout != null) {
                btnLayout.setVisibility(View.GONE);
            }
        } else {
            TextView btn = findViewById(R.id.up_shelf_bs_btn);
            btn.setText(guideVo.btnMsg);
            btn.setOnClickListener(UpShelveGuideDialog.this);
        }
    }

    /**
     * The business layout reads headerContent, not headContent, and shows guideImg in a Fresco
     * view; the other layouts ignore both fields.
     */
    private void onInitLayoutBusiness() {
        if (!TextUtils.isEmpty(guideVo.headTitle)) {
            ((TextView) findViewById(R.id.up_shelf_headtitle_tv)).setText(guideVo.headTitle);
        }
        if (!TextUtils.isEmpty(guideVo.headerContent)) {
            ((TextView) findViewById(R.id.up_shelf_headcontent_tv)).setText(guideVo.headerContent);
        }
        if (!TextUtils.isEmpty(guideVo.guideImg)) {
            ((SimpleDraweeView) findViewById(R.id.shelf_business_bottom_icon)).setImageURI(guideVo.guideImg);
        }
        if (!TextUtils.isEmpty(guideVo.msgTitle)) {
            ((TextView) findViewById(R.id.shelf_business_bottom_title)).setText(guideVo.msgTitle);
        }
        if (!TextUtils.isEmpty(guideVo.msgContent)) {
            ((TextView) findViewById(R.id.shelf_business_bottom_msg)).setText(guideVo.msgContent);
        }
    }

    private void onInitLayoutFail() {
        if (!TextUtils.isEmpty(guideVo.msgTitle)) {
            ((TextView) findViewById(R.id.up_shelf_msg_title_tv)).setText(guideVo.msgTitle);
        }
        if (!TextUtils.isEmpty(guideVo.msgContent)) {
            ((TextView) findViewById(R.id.up_shelf_msg_content_tv)).setText(guideVo.msgContent);
        }
    }

    /**
     * Only the icon layout sets iconName and loads iconPath; the image request is made even when
     * iconPath is empty.
     */
    private void onInitLayoutIcon() {
        if (!TextUtils.isEmpty(guideVo.headTitle)) {
            ((TextView) findViewById(R.id.up_shelf_headtitle_tv)).setText(guideVo.headTitle);
        }
        if (!TextUtils.isEmpty(guideVo.headContent)) {
            ((TextView) findViewById(R.id.up_shelf_headcontent_tv)).setText(guideVo.headContent);
        }
        if (!TextUtils.isEmpty(guideVo.msgTitle)) {
            ((TextView) findViewById(R.id.up_shelf_msg_title_tv)).setText(guideVo.msgTitle);
        }
        if (!TextUtils.isEmpty(guideVo.msgContent)) {
            ((TextView) findViewById(R.id.up_shelf_msg_content_tv)).setText(guideVo.msgContent);
        }
        if (!TextUtils.isEmpty(guideVo.iconName)) {
            ((TextView) findViewById(R.id.up_shelf_msg_icon_name_tv)).setText(guideVo.iconName);
        }
        update((ImageView) findViewById(R.id.up_shelf_msg_icon_iv), guideVo.iconPath);
    }

    private void onInitLayoutNormal() {
        if (!TextUtils.isEmpty(guideVo.headTitle)) {
            ((TextView) findViewById(R.id.up_shelf_headtitle_tv)).setText(guideVo.headTitle);
        }
        if (!TextUtils.isEmpty(guideVo.headContent)) {
            ((TextView) findViewById(R.id.up_shelf_headcontent_tv)).setText(guideVo.headContent);
        }
        if (!TextUtils.isEmpty(guideVo.msgContent)) {
            ((TextView) findViewById(R.id.up_shelf_msg_content_tv)).setText(guideVo.msgContent);
        }
        if (!TextUtils.isEmpty(guideVo.msgTitle)) {
            ((TextView) findViewById(R.id.up_shelf_msg_title_tv)).setText(guideVo.msgTitle);
        }
    }

    /**
     * Silently does nothing if the layout has no icon view; the same drawable serves as
     * placeholder and failure image, so it stays visible until a load succeeds.
     */
    private void update(ImageView iv, String url) {
        if (iv == null) {
            return;
        }
        FrescoUtils.Config config = new FrescoUtils.Config(iv)
                .setUri(url).setPlaceholderImage(R.drawable.icon_dialog_guide_ai_refresh)
                .setFailureImage(R.drawable.icon_dialog_guide_ai_refresh);
        FrescoUtils.displayImage(config);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Closing dismisses first and then reports cancel, while the bottom button reports
        // positive first and dismisses afterwards.
        if (R.id.up_shelf_close_btn == v.getId()) {
            dismiss();
            if (null != positiveClickListener) {
                positiveClickListener.onClickCancel();
            }
        } else if (R.id.up_shelf_bs_btn == v.getId()) {
            if (null != positiveClickListener) {
                positiveClickListener.onClickPositive();
            }
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back press counts as cancel, the same callback the close button fires.
        super.onBackPressed();
        if (null != positiveClickListener) {
            positiveClickListener.onClickCancel();
        }
    }

    public static void show(Activity activity, GuideVo data, OnButtonClickListener onCancelClickListener, int layoutId) {
        UpShelveGuideDialog dialog = new UpShelveGuideDialog(activity, data, onCancelClickListener, layoutId);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static class GuideVo {
        /**
         * headTitle	String	头标题
         * headContent	String	头内容
         * msgTitle	String	消息标题
         * msgContent	String	消息内容
         * btnMsg	String	底部按钮内容
         * iconPath	String	趣味icon
         * iconName	String	趣味icon名字
         */
        public String headTitle;
        public String headContent;
        /**
         * Separate from headContent and read only by the business layout.
         */
        public String headerContent;
        public String msgTitle;
        public String msgContent;
        public String btnMsg;
        public String iconPath;
        public String iconName;
        public String isNewStyle;
        public String guideImg;

    }
}
