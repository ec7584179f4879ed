/*
 * Shows an operations pop-up built from a BeehiveBean: a Lottie animation, an animated GIF or a
 * still image chosen by the pic URL's suffix. onCreate inflates the layout, binds the close button
 * and both picture views to one click handler, and then loads the picture. Tapping either picture
 * opens the bean's url, as a web page for http(s) links or through the router otherwise, and then
 * closes the dialog. A show event carrying the action id is traced once a Fresco image is set, and
 * a click event is traced when a jump happens.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.gson.annotations.SerializedName;
import com.dortefen.bangbang.uicomponents.lottie.ZLottieLoader;
import com.dortefen.bangbang.uicomponents.lottie.ZLottieView;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.roll.RollRxDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.Serializable;
import java.util.List;

public class NewOperationPopDialog extends RollRxDialog implements View.OnClickListener {

    private SimpleDraweeView mImage;
    private ZLottieView mZLottieView;
    private ImageView mClose;
    private String mPopPosition;
    private BeehiveBean mPopData;//运营弹框新版字段

    public NewOperationPopDialog(Activity context, final String position, BeehiveBean data) {
        super(context, R.style.dialog_goku);
        this.mPopPosition = position;
        // Sets the inherited priority field to 1, where the move-subject notice uses 0.
        this.priority = 1;
        this.mPopData = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window background is set before setContentView, so the inflated layout sits on the
        // dialog_background colour.
        getWindow().setBackgroundDrawableResource(R.color.dialog_background);
        setContentView(R.layout.operation_popwin_dialog);
        initView();
        initData();
    }

    private void initData() {
        // A missing position or null bean dismisses at once; a bean with an empty pic leaves both
        // picture views without content and the dialog open.
        if (!TextUtils.isEmpty(mPopPosition) && mPopData != null) {
            if (!TextUtils.isEmpty(mPopData.pic)) {
                showImage(mPopData.pic);
            }
        } else {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
    }



    private void showImage(String url) {
        // The suffix test is case-sensitive, so only an exact ".json" ending takes the Lottie
        // branch, and ".gif" is matched the same way below.
        if (url.endsWith(".json")) {
            ZLottieView lottieView = mZLottieView;
            if (lottieView == null) {
                return;
            }
            mImage.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
            // Both sides use the same value, so the animation box is square. For example, a 1080
            // px screen at density 3 gives 43 dp = 129 px, so the side is 1080 - 258 = 822 px with
            // 129 px margins.
            params.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(43) * 2;
            params.height = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(43) * 2;
            params.leftMargin = ScreenUtils.dp2px(43);
            params.rightMargin = ScreenUtils.dp2px(43);
            lottieView.setLayoutParams(params);
            ZLottieLoader.loadFromUrl(lottieView, url, null);
        } else {
            mZLottieView.setVisibility(View.GONE);
            mImage.setVisibility(View.VISIBLE);
            // GIFs need their own controller with auto-play on so the animation starts; other
            // formats go through FrescoUtils.
            if (url.endsWith(".gif")) {
                AbstractDraweeController animatedDraweeController = Fresco.newDraweeControllerBuilder()
                        .setUri(Uri.parse(url))
                        .setAutoPlayAnimations(true)
                        .setControllerListener(new BaseControllerListener<ImageInfo>() {
                            @Override
                            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                                super.onFinalImageSet(id, imageInfo, animatable);
                                int originWidth = mImage.getWidth();
                                int realWidth = imageInfo.getWidth();
                                int realHeight = imageInfo.getHeight();
                                ViewGroup.LayoutParams params = mImage.getLayoutParams();
                                // The height keeps the image's aspect ratio at the view's current
                                // width. For example, a 600 px wide view showing a 300 x 450 image
                                // gets 600 * (450 / 300) = 900 px.
                                params.height = (int) (originWidth * (((float) realHeight) / realWidth));
                                mImage.setLayoutParams(params);

                                ZCMTrace.trace(pageInfo(), "bjob_yytc_yunytc_show", mPopData.actionId);
                            }
                        }).build();

                mImage.setController(animatedDraweeController);
            } else {
                // Same resize and show trace as the GIF branch; the failure override only calls
                // the parent, so a failed load leaves the image view empty.
                FrescoUtils.displayImage(url, mImage, new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        int originWidth = mImage.getWidth();
                        int realWidth = imageInfo.getWidth();
                        int realHeight = imageInfo.getHeight();
                        ViewGroup.LayoutParams params = mImage.getLayoutParams();
                        params.height = (int) (originWidth * (((float) realHeight) / realWidth));
                        mImage.setLayoutParams(params);

                        ZCMTrace.trace(pageInfo(), "bjob_yytc_yunytc_show", mPopData.actionId);
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        super.onFailure(id, throwable);
                    }
                });
            }
        }
    }

    private void initView() {
        mClose = findViewById(R.id.popwin_close);
        mImage = findViewById(R.id.popwin_sim_pic);
        mZLottieView = findViewById(R.id.popwin_zlttie_pic);

        mClose.setOnClickListener(this);
        mImage.setOnClickListener(this);
        mZLottieView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.popwin_close:
                dismiss();
                break;
            case R.id.popwin_sim_pic:
            case R.id.popwin_zlttie_pic:
                // Both picture ids share this path. The dialog is dismissed whether or not a url
                // is present, so a tap on a picture without a url just closes it.
                if (!TextUtils.isEmpty(mPopData.url)) {
                    jump(mPopData.url);// 跳转
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    private void jump(String url) {
        // Any http or https URL opens in the common web view activity; any other string is handed
        // to the router as an operation-sourced jump.
        if (StringUtils.isHttpOrHttpsUrl(url)) {
            CommonWebViewActivity.startActivity(getContext(), url);
        } else {
            ZPRouter.jump(getContext(), url, RouterSourceType.OPERATION);
        }

        ZCMTrace.trace(pageInfo(), "bjob_yytc_yunytc_click", mPopData.actionId);
    }

    /**
     * Gson wrapper for the "activities" JSON array, with each entry mapped to a BeehiveBean.
     */
    public static class OperationData implements Serializable {
        @SerializedName("activities")
        public List<BeehiveBean> activities;
    }

    /**
     * 新蜂巢活动
     */
    public static class BeehiveBean implements Serializable {
        @SerializedName("actionid")
        public String actionId;//活动id

        @SerializedName("pic")
        public String pic; //运营图片地址

        @SerializedName("url")
        public String url; //活动点击跳转地址
    }
}
