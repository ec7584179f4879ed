/*
 * Shows a banner at the top of the screen for a coupon campaign: either one tappable picture from
 * the first coupon entry, or a list of up to three coupon rows. The background is a configured
 * image or a two-color gradient. Callers go through showCouponPopBar, which rejects incomplete
 * data and queues the dialog with RollManager instead of showing it directly. Once created, the
 * banner dismisses itself after holdDuration milliseconds, or 3000 when that is 0. It also
 * dismisses when the hosting JobMainInterfaceActivity reports a tab other than "tanlent".
 */
package com.dortefen.bangjob.job.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangbang.uicomponents.v2.divider.SpacesItemDecoration;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.model.vo.NewOperationVo;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.roll.RollManager;
import com.dortefen.client.framework.roll.RollRxDialog;
import com.dortefen.client.framework.utils.CollectionUtils;
import com.dortefen.client.framework.utils.DynamicBackgroundHelper;
import com.dortefen.client.framework.utils.JobBColorUtils;

import java.util.Collections;
import java.util.List;

/**
 * 优惠券顶部消息弹窗
 */
public class CouponTopBarDialog extends RollRxDialog {
    /**
     * Fallback display time in milliseconds, used when the config's holdDuration is 0.
     */
    private static final int AUTO_DISMISS_DELAY = 3000;

    private RecyclerView recyclerView;
    private RelativeLayout mRlBg;
    private SimpleDraweeView simPic;
    /**
     * initData reads couponConfig, templateType and couponDetailList without null checks, so it
     * depends on showCouponPopBar having checked them first.
     */
    private NewOperationVo.Result.CouponBean mCouponBean;
    /**
     * Set only when the dialog's context is a JobMainInterfaceActivity, which is the only case
     * where the tab listener is registered.
     */
    private JobMainInterfaceActivity activity;

    public CouponTopBarDialog(@NonNull Context context, NewOperationVo.Result.CouponBean couponBean) {
        super(context, R.style.dialog_pan);
        // Android requires window features to be requested before content is set, and this
        // constructor runs before onCreate calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window window = getWindow();

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //弹窗外的触摸事件传给下层窗口
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            );
            // The translucent status flag lets the top-aligned window reach up under the status
            // bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            WindowManager.LayoutParams attr = window.getAttributes();
            // 展示在顶部
            attr.gravity = Gravity.TOP;
            // Full width with wrapped height turns the dialog into a strip across the top, as tall
            // as its content.
            attr.width = WindowManager.LayoutParams.MATCH_PARENT;
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setWindowAnimations(R.style.DialogTopInAnimation);
        }
        mCouponBean = couponBean;
        // Priority value inherited from RollRxDialog, set before the dialog's roll holder is
        // handed to RollManager.
        priority = 5;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.client_framework_layout_snack_bar_top_operation);
        initView();
        initData();
    }

    private void initView() {
        recyclerView = findViewById(R.id.rv_content);
        mRlBg = findViewById(R.id.rl_bg);
        simPic = findViewById(R.id.sim_pic);
    }

    private void initData() {
        // Only "picture" and "coupon" are handled. Any other templateType keeps the layout's
        // default visibility for both views, and the background and auto-dismiss steps below still
        // run.
        if(mCouponBean.couponConfig.templateType.equals("picture")) {
            simPic.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // Loads the first entry's picture and uses the load callback to size the view once the
            // image's real dimensions are known.
            FrescoUtils.displayImage(mCouponBean.couponDetailList.get(0).pic, simPic, new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                    super.onFinalImageSet(id, imageInfo, anim);
                    // 设置图片view的宽
                    int mWidth = simPic.getWidth();
                    // 获得图片的宽
                    int imgWidth = imageInfo.getWidth();
                    // 获得图片的高
                    int imgHeight = imageInfo.getHeight();
                    // 获得图片view的layout参数
                    ViewGroup.LayoutParams lp = simPic.getLayoutParams();
                    // 高等于宽的比例
                    lp.height = (int) (mWidth * ((float)imgHeight / imgWidth));
                    // Example: a view 1080 px wide and a 750x300 image give 1080 * (300 / 750) =
                    // 432 px tall. The float cast keeps 300 / 750 from becoming 0 in integer
                    // division.
                    simPic.setLayoutParams(lp);
                }

                @Override
                public void onFailure(String id, @Nullable Throwable throwable) {
                    super.onFailure(id, throwable);
                }
            });
            // In picture mode the whole image is the tap target; it routes to the first entry's
            // url and records a click with that entry's actiontrack.
            simPic.setOnClickListener(v -> {
                ZPRouter.jump(context, mCouponBean.couponDetailList.get(0).url);
                ZCMTrace.trace(pageInfo(), "zcm_skylight_click", mCouponBean.couponDetailList.get(0).actiontrack);
            });
            // Recorded once per creation of the picture banner. In list mode, each row records its
            // own show event instead.
            ZCMTrace.trace(pageInfo(), "zcm_skylight_show", mCouponBean.couponDetailList.get(0).actiontrack);
        } else  if(mCouponBean.couponConfig.templateType.equals("coupon")) {
            simPic.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            // The anonymous adapter only supplies row creation; binding is done by
            // CouponPopBarViewHolder.onBind.
            BaseRecyclerAdapter<NewOperationVo.Result.CouponBean.CouponDetailBean> mAdapter = new BaseRecyclerAdapter<NewOperationVo.Result.CouponBean.CouponDetailBean>(
                    pageInfo(), getContext()) {
                @NonNull
                @Override
                public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View itemView = mInflater.inflate(R.layout.client_framework_item_snack_bar_operation_top_pop, parent, false);
                    return new CouponPopBarViewHolder(itemView);
                }
            };
            // A null bean or list gives an empty list, and more than three entries are cut to the
            // first three. For example, five entries show entries 0, 1 and 2, while two entries
            // are shown as is.
            List<NewOperationVo.Result.CouponBean.CouponDetailBean> data =
                    mCouponBean == null || mCouponBean.couponDetailList == null ? Collections.emptyList() :
                            (mCouponBean.couponDetailList.size() > 3 ? mCouponBean.couponDetailList.subList(0, 3) : mCouponBean.couponDetailList);
            mAdapter.setData(data);
            // Adds a 6 dp space between coupon rows.
            recyclerView.addItemDecoration(new SpacesItemDecoration(ScreenUtils.dp2px(6)));
            recyclerView.setAdapter(mAdapter);
        }
        //显示背景样式
        if (!TextUtils.isEmpty(mCouponBean.couponConfig.backgroundImage)) {
            // mRlBg is a plain RelativeLayout, so a DraweeHolder is built by hand to let Fresco
            // load the URL into a drawable that can serve as a view background.
            DraweeHolder<GenericDraweeHierarchy> bgHolder = DraweeHolder.create(
                    new GenericDraweeHierarchyBuilder(getContext().getResources()).build(), getContext());
            bgHolder.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(mCouponBean.couponConfig.backgroundImage)).build());
            // onAttach starts the holder's controller so the image loads and appears in the
            // top-level drawable set just below.
            bgHolder.onAttach();
            mRlBg.setBackground(bgHolder.getTopLevelDrawable());
        } else if (!TextUtils.isEmpty(mCouponBean.couponConfig.backgroundColorStart) && !TextUtils.isEmpty(mCouponBean.couponConfig.backgroundColorEnd)) {
            // Both color strings are parsed to ints and drawn as a gradient with a 6 corner
            // radius.
            GradientDrawable gradientDrawable = DynamicBackgroundHelper.createGradientDrawable(new int[]{JobBColorUtils.string2Int(mCouponBean.couponConfig.backgroundColorStart), JobBColorUtils.string2Int(mCouponBean.couponConfig.backgroundColorEnd)}, 6f);
            DynamicBackgroundHelper.setBackground(mRlBg, gradientDrawable);
        }
        //自动消失
        Handler handler = new Handler();
        // For example, holdDuration 5000 keeps the banner for 5 seconds, and 0 falls back to
        // AUTO_DISMISS_DELAY, 3 seconds. The Handler posts to the looper of the thread running
        // onCreate.
        handler.postDelayed(() -> dismiss(), mCouponBean.couponConfig.holdDuration == 0 ? AUTO_DISMISS_DELAY : mCouponBean.couponConfig.holdDuration);
        // Outside the main activity, no tab listener is registered and only the timer or a direct
        // dismiss closes the banner.
        if(context instanceof JobMainInterfaceActivity) {
            activity = (JobMainInterfaceActivity) context;
            activity.addTabVisiableListener(tabVisiableListener);
        }
    }

    /**
     * Switching to any tab whose name is not "tanlent" closes the banner. Window animations are
     * set to 0 first, so it disappears without the top-slide exit animation.
     */
    JobMainInterfaceActivity.OnTabVisiableListener tabVisiableListener = tabName -> {
        if(!TextUtils.equals(tabName, "tanlent")) {
            final Window window = getWindow();
            if (window != null) {
                window.setWindowAnimations(0);
            }
            dismiss();
        }
    };

    @Override
    public void show() {
        super.show();

    }

    public static void showCouponPopBar(Context context, NewOperationVo.Result.CouponBean couponBean) {
        // Drops the request when the bean or its config is null, the detail list is empty,
        // templateType is empty, or a "picture" template has no pic on its first entry. Only data
        // that passes these checks reaches initData, which reads those fields directly.
        if (couponBean == null || couponBean.couponConfig == null || CollectionUtils.isEmpty(couponBean.couponDetailList) || TextUtils.isEmpty(couponBean.couponConfig.templateType) || (couponBean.couponConfig.templateType.equals("picture") && (CollectionUtils.isEmpty(couponBean.couponDetailList) || TextUtils.isEmpty(couponBean.couponDetailList.get(0).pic))) || (couponBean.couponConfig.templateType.equals("coupon") && CollectionUtils.isEmpty(couponBean.couponDetailList))) {
            return;
        }
        // The dialog is not shown here; its roll holder is queued, and RollManager decides when it
        // appears.
        RollManager.enqueueApply(context, new CouponTopBarDialog(context, couponBean).getRollHolder());
    }

    /**
     * Binds one coupon row: amount and unit on the left, then the condition label, title, expiry
     * text and action button. Each color is applied only when its string is non-empty.
     */
    static class CouponPopBarViewHolder extends BaseViewHolder<NewOperationVo.Result.CouponBean.CouponDetailBean> {
        private TextView tvLeftName;
        private TextView tvLeftAmount;
        private TextView tvLeftPriceUnit;
        private TextView tvRightName;
        private TextView tvRightDesc;
        private TextView tvRightBtn;

        public CouponPopBarViewHolder(View itemView) {
            super(itemView);
            tvLeftName = ((TextView) findViewById(R.id.tv_left_name));
            tvLeftAmount = ((TextView) findViewById(R.id.tv_left_amount));
            tvLeftPriceUnit = ((TextView) findViewById(R.id.tv_left_price_unit));
            tvRightName = ((TextView) findViewById(R.id.tv_right_name));
            tvRightDesc = ((TextView) findViewById(R.id.tv_right_desc));
            tvRightBtn = ((TextView) findViewById(R.id.tv_right_btn));
        }

        @Override
        public void onBind(NewOperationVo.Result.CouponBean.CouponDetailBean data, int position) {
            super.onBind(data, position);
            tvLeftAmount.setText(data.couponAmount);
            if (!TextUtils.isEmpty(data.couponAmountColor)) {
                tvLeftAmount.setTextColor(JobBColorUtils.string2Int(data.couponAmountColor));
            }
            tvLeftPriceUnit.setText(data.couponUnit);
            if (!TextUtils.isEmpty(data.couponUnitColor)) {
                tvLeftPriceUnit.setTextColor(JobBColorUtils.string2Int(data.couponUnitColor));
            }
            tvLeftName.setText(data.couponCond);
            if (!TextUtils.isEmpty(data.couponCondColor)) {
                tvLeftName.setTextColor(JobBColorUtils.string2Int(data.couponCondColor));
            }
            if (!TextUtils.isEmpty(data.couponCondBgColor)) {
                // A non-empty background color turns the condition label into a rounded badge with
                // a 9 corner radius.
                GradientDrawable gradientDrawable = DynamicBackgroundHelper.createRoundedDrawable(JobBColorUtils.string2Int(data.couponCondBgColor), 9f);
                DynamicBackgroundHelper.setBackground(tvLeftName, gradientDrawable);
            }
            tvRightName.setText(data.couponTitle);
            if (!TextUtils.isEmpty(data.couponTitleColor)) {
                tvRightName.setTextColor(JobBColorUtils.string2Int(data.couponTitleColor));
            }
            tvRightDesc.setText(data.couponExpire);
            if (!TextUtils.isEmpty(data.couponExpireColor)) {
                tvRightDesc.setTextColor(JobBColorUtils.string2Int(data.couponExpireColor));
            }
            tvRightBtn.setText(data.couponButton);
            if (!TextUtils.isEmpty(data.couponButtonColor)) {
                tvRightBtn.setTextColor(JobBColorUtils.string2Int(data.couponButtonColor));
            }
            // The button gets a gradient only when both end colors are present; if one is missing,
            // its background stays as it is.
            if (!TextUtils.isEmpty(data.couponButtonColorStart) && !TextUtils.isEmpty(data.couponButtonColorEnd)) {
                GradientDrawable gradientDrawable = DynamicBackgroundHelper.createGradientDrawable(new int[]{JobBColorUtils.string2Int(data.couponButtonColorStart), JobBColorUtils.string2Int(data.couponButtonColorEnd)}, 6f);
                DynamicBackgroundHelper.setBackground(tvRightBtn, gradientDrawable);
            }
            // This trace is inside onBind, so it fires every time a row is bound, including when a
            // row is bound again.
            ZCMTrace.trace(pageInfo(), "zcm_skylight_show", data.actiontrack);
            // A click on anywhere in the row routes to that entry's couponUrl and records a click
            // with the same actiontrack as the show event.
            itemView.setOnClickListener(v -> {
                ZPRouter.jump(itemView.getContext(), data.couponUrl);
                ZCMTrace.trace(pageInfo(), "zcm_skylight_click", data.actiontrack);
            });
        }
    }

}
