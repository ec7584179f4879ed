/*
 * Binds a CompanyImageItem into an entry card that shows either the company image or a no-data
 * placeholder, plus tip, title, subtitle and button text. Both the button and the card body log a
 * click trace and route to the item's btnAction. The constructor inflates the layout, and initView
 * then caches the child views and sets up rounded corners, so setCompanyPic works any time after
 * construction. mCompanyPic is the shared state that the click listeners read at click time, so
 * they act on the most recent valid item. getCurrentView and getCurrentViewHeight let a host
 * locate the card by the "companyImage" module key.
 */
package com.dortefen.jobb.information.view.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.api.router.ZPRouterProvider;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.interview.utils.TextViewUtil;
import com.dortefen.jobb.information.interview.utils.TraceMapJsonUtil;
import com.dortefen.jobb.information.view.widgets.view.JobCompanyOtherView;
import com.dortefen.jobb.information.vo.protoconfig.CompanyImageItem;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * description： 公司环境
 */

public class JobCompanyPicView extends LinearLayout {
    private RelativeLayout rlPicItem;
    private ImageView ivSmallBg;
    private SimpleDraweeView simPicItemPic;
    private TextView tvPicItemTitle;
    private TextView tvPicItemSubtitle;
    private ShapeTextView tvPicItemBtn;
    private JobCompanyOtherView layoutCompOther;
    private ImageView ivNoData;
    private LinearLayout llIpcContainer;
    private TextView tvTips;

    private CompanyImageItem mCompanyPic;

    public JobCompanyPicView(Context context) {
        this(context, null);
    }

    public JobCompanyPicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobCompanyPicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // inflate attaches the layout as children of this view; initView must run after it, or
        // every findViewById lookup would return null.
        inflate(context, R.layout.zpb_information_comp_dtl_pic_view, this);

        initView();
    }

    private void initView() {
        rlPicItem = (RelativeLayout) findViewById(R.id.rl_pic_item);
        ivSmallBg = findViewById(R.id.iv_small_bg);
        simPicItemPic = (SimpleDraweeView) findViewById(R.id.sim_pic_item_pic);
        tvPicItemTitle = (TextView) findViewById(R.id.tv_pic_item_title);
        tvPicItemSubtitle = (TextView) findViewById(R.id.tv_pic_item_subtitle);
        tvPicItemBtn = (ShapeTextView) findViewById(R.id.tv_pic_item_btn);
        layoutCompOther = (JobCompanyOtherView) findViewById(R.id.layout_comp_other);
        ivNoData = (ImageView) findViewById(R.id.iv_no_data);
        llIpcContainer = (LinearLayout) findViewById(R.id.ll_ipc_container);
        tvTips = findViewById(R.id.tv_tips);

        //设置圆角带边框
        RoundingParams roundingParams = new RoundingParams();
        // Scales the picture down inside the white border so the 2dp border does not cover its
        // edges; dp2px keeps the border and the 8dp corners the same physical size on every screen
        // density.
        roundingParams.setScaleDownInsideBorders(true);
        roundingParams.setBorder(Color.WHITE, ScreenUtils.dp2px(2));
        roundingParams.setCornersRadius(ScreenUtils.dp2px(8));
        simPicItemPic.getHierarchy().setRoundingParams(roundingParams);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        PageInfo.get(this);
    }

    /**
     * A null item or an empty btnAction hides the whole section and keeps the previously bound
     * item. A later valid bind sets llIpcContainer back to VISIBLE.
     */
    public void setCompanyPic(CompanyImageItem companyPic) {
        if (companyPic == null || TextUtils.isEmpty(companyPic.btnAction)) {
            setPicRegionalGone();
            return;
        }

        mCompanyPic = companyPic;
        llIpcContainer.setVisibility(VISIBLE);

        // A missing URL swaps in the placeholder and hides both the picture and its small
        // background; a present URL shows both and loads the URL into the drawee.
        if (TextUtils.isEmpty(mCompanyPic.companyImageUrl)) {
            ivNoData.setVisibility(VISIBLE);
            simPicItemPic.setVisibility(GONE);
            ivSmallBg.setVisibility(GONE);
        } else {
            ivNoData.setVisibility(GONE);

            simPicItemPic.setVisibility(VISIBLE);
            ivSmallBg.setVisibility(VISIBLE);
            simPicItemPic.setImageURI(mCompanyPic.companyImageUrl);
        }

        // Exposure trace: hasPic is 1 when the item has an image URL and 0 otherwise. The page
        // name is passed as a lambda, so it is looked up from the context only when the trace
        // evaluates it.
        ZpTrace.build(() -> PageInfo.get(getContext()).getPageName(), "companyPages_ImageEntrance_show", "zp_b_corporate_information").
                withEx1(TraceMapJsonUtil.createJsonString("hasPic", !TextUtils.isEmpty(mCompanyPic.companyImageUrl) ? 1 : 0)).trace();
        TextViewUtil.setTextVisible(tvTips, mCompanyPic.tip);
        tvPicItemTitle.setText(mCompanyPic.title);
        tvPicItemSubtitle.setText(mCompanyPic.subTitle);
        tvPicItemBtn.setText(mCompanyPic.btnTitle);
        // Each bind replaces the previous listeners. The listeners read mCompanyPic when clicked
        // rather than capturing it, so they always use the item from the latest valid bind.
        tvPicItemBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                if (mCompanyPic != null) {
                    ZpTrace.build(() -> PageInfo.get(getContext()).getPageName(), "companyPages_ImageEntrance_click", "zp_b_corporate_information").
                            withEx1(TraceMapJsonUtil.createJsonString("hasPic", !TextUtils.isEmpty(mCompanyPic.companyImageUrl) ? 1 : 0)).trace();
                    ZPRouterProvider.INSTANCE.jump(getContext(), mCompanyPic.btnAction);
                }
            }
        });
        // Tapping anywhere on the card does the same as the button: it sends the same click trace
        // and makes the same router jump.
        rlPicItem.setOnClickListener(v -> {
            if (mCompanyPic != null) {
                ZpTrace.build(() -> PageInfo.get(getContext()).getPageName(), "companyPages_ImageEntrance_click", "zp_b_corporate_information").
                        withEx1(TraceMapJsonUtil.createJsonString("hasPic", !TextUtils.isEmpty(mCompanyPic.companyImageUrl) ? 1 : 0)).trace();
                ZPRouterProvider.INSTANCE.jump(getContext(), mCompanyPic.btnAction);
            }
        });
    }

    /**
     * Hides only the outer container; the child views keep whatever text and image they were last
     * given.
     */
    public void setPicRegionalGone() {
        llIpcContainer.setVisibility(GONE);
    }

    /**
     * Only "companyImage" maps to a view. Any other key, including null, yields null, because
     * equals is called on the literal.
     */
    public View getCurrentView(String module) {
        if ("companyImage".equals(module)) {
            return rlPicItem;
        }

        return null;
    }

    /**
     * Returns the card's top offset inside its parent in pixels, not its height. That value is 0
     * before layout, and 0 is also returned for any other module.
     */
    public int getCurrentViewHeight(String module) {
        if (rlPicItem == null || rlPicItem == null) {
            return 0;
        }

        if ("companyImage".equals(module)) {
            return rlPicItem.getTop();
        }

        return 0;
    }
}
