/*
 * Half-screen panel that shows a title, a window title, content text, a flow of job-tag chips and
 * a selectable posting list, and reports close and submit taps to a GuideInfoListener.
 * setGuideInfoData fills every part from a GuideInfoVo and keeps that object for getSelectTagStr.
 * Selection lives in the adapter's items and is read back by getSelectInfoStr. Each row toggle
 * calls setBtnBg, which dims the submit button until at least one posting is checked, and submit
 * reaches the listener only while something is selected.
 */
package com.dortefen.zpb.settle.in.tagguide.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.zpb.settle.in.R;
import com.dortefen.zpb.settle.in.common.log.PageInfo;
import com.dortefen.zpb.settle.in.common.view.widgets.JobFlowLayout;
import com.dortefen.zpb.settle.in.tagguide.bean.GuideInfoItemVo;
import com.dortefen.zpb.settle.in.tagguide.bean.GuideInfoVo;
import com.dortefen.zpb.settle.in.tagguide.bean.GuideTagItemVo;
import com.dortefen.zpb.settle.in.util.ArrayUtils;
import com.dortefen.zpb.settle.in.util.DrawableGetUtil;
import com.dortefen.zpb.settle.in.util.ScreenUtils;

import java.util.List;

public class GuideInfoView extends RelativeLayout implements ITracePage {

    private Context mContext;
    private ImageView mCloseImg;
    private TextView mTitle;
    private TextView mWindowsTitleTv;
    private TextView mInfoTitleTv;
    private JobFlowLayout mJobFlowLayout;
    private RecyclerView mRecyclerView;
    private TextView mBtnTv;

    private GuideInfoListener mGuideInfoListener;
    private GuideInfoVo mGuideInfoVo;
    private GuideInfoAdapter mGuideInfoAdapter;

    public GuideInfoView(Context context) {
        this(context, null);
    }

    public GuideInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the panel layout into this view itself, so the children looked up later are
     * descendants of this view.
     */
    public GuideInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        inflate(context, R.layout.zpb_settle_in_guide_info_view, this);
    }

    /**
     * Child lookups and the vertical list with its adapter are set up here, not in the
     * constructor. setGuideInfoData and setBtnBg use these fields, so they depend on this method
     * having run.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mCloseImg = findViewById(R.id.zpb_settle_in_info_close_img);
        mTitle = findViewById(R.id.zpb_settle_in_info_title_tv);
        mWindowsTitleTv = findViewById(R.id.zpb_settle_in_info_windows_title_tv);
        mInfoTitleTv = findViewById(R.id.zpb_settle_in_info_subtitle_tv);
        mBtnTv = findViewById(R.id.zpb_settle_in_info_submit_btn);
        mJobFlowLayout = findViewById(R.id.zpb_settle_in_info_item_flow);
        mRecyclerView = findViewById(R.id.zpb_settle_in_info_recycler_view);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mGuideInfoAdapter = new GuideInfoAdapter(mContext);
        mRecyclerView.setAdapter(mGuideInfoAdapter);
        // Must come after the adapter is created, because it registers the row-toggle listener on
        // mGuideInfoAdapter.
        setListener();
    }

    private void setListener() {
        // The close tap is traced every time, before the listener is checked.
        mCloseImg.setOnClickListener(v -> {
            ZpTrace.build(GuideInfoView.this,"zp_b_tag_halfscreen_samejob_close_click","zp_b_tag_halfscreen").trace();
            if (mGuideInfoListener != null) {
                mGuideInfoListener.onCloseClick();
            }
        });
        mBtnTv.setOnClickListener(v -> {
            // An empty selection string means no posting is checked. The tap is then ignored and
            // not traced, which matches the 0.4 alpha that setBtnBg gives the button in that
            // state.
            if (mGuideInfoListener != null && !TextUtils.isEmpty(getSelectInfoStr())) {
                ZpTrace.build(GuideInfoView.this,"zp_b_tag_halfscreen_samejob_submit_click","zp_b_tag_halfscreen").trace();
                mGuideInfoListener.onSubmitClick();
            }
        });

        mGuideInfoAdapter.setGuideInfoClickListener(itemVo -> setBtnBg());
    }

    public void setGuideInfoData(GuideInfoVo infoVo) {
        // With null input, the shown content and the stored mGuideInfoVo stay as they were.
        if (infoVo == null) {
            return;
        }
        mGuideInfoVo = infoVo;
        if (TextUtils.isEmpty(infoVo.title)) {
            mTitle.setVisibility(GONE);
        } else {
            mTitle.setVisibility(VISIBLE);
            mTitle.setText(infoVo.title);
        }
        if (TextUtils.isEmpty(infoVo.windowTitle)) {
            mWindowsTitleTv.setVisibility(GONE);
        } else {
            mWindowsTitleTv.setVisibility(VISIBLE);
            mWindowsTitleTv.setText(infoVo.windowTitle);
        }
        if (TextUtils.isEmpty(infoVo.content)) {
            mInfoTitleTv.setVisibility(GONE);
        } else {
            mInfoTitleTv.setText(infoVo.content);
            mInfoTitleTv.setVisibility(VISIBLE);
        }
        if (ArrayUtils.isEmpty(infoVo.jobTags)) {
            mJobFlowLayout.setVisibility(GONE);
        } else {
            // Old chips are removed first, so calling this again replaces the tags instead of
            // adding to them.
            mJobFlowLayout.removeAllViews();
            mJobFlowLayout.setVisibility(VISIBLE);
            List<GuideTagItemVo> tagItemVoList = infoVo.jobTags;
            if (tagItemVoList.size() > 0) {
                mJobFlowLayout.setVisibility(VISIBLE);
                for (GuideTagItemVo itemVo : tagItemVoList) {
                    // Each chip has 13sp text on one line, ellipsized at the end, with 15dp
                    // horizontal and 6dp vertical padding. It has primary-coloured text and a
                    // 0.5dp primary border on a rounded background.
                    TextView tv = new TextView(getContext());
                    int mBoarWidth = ScreenUtils.dip2px(mContext, 0.5f);
                    int mRadius = ScreenUtils.dip2px(mContext, 6);
                    int mHoriInterval = ScreenUtils.dip2px(mContext, 15);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    tv.setText(itemVo.tagName);
                    tv.setLines(1);
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    tv.setPadding(mHoriInterval,mRadius,mHoriInterval,mRadius);
                    tv.setTextColor(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
                    tv.setBackground(DrawableGetUtil.getNeedDrawable(DrawableGetUtil.getCornersByType(0, mRadius),
                            mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_quaternary_color),
                            mBoarWidth,
                            mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color)));
                    mJobFlowLayout.addView(tv);
                }
            } else {
                mJobFlowLayout.setVisibility(GONE);
            }
        }


        // The isCheck flags of the supplied items set the initial selection, which setBtnBg reads
        // right after.
        mGuideInfoAdapter.setData(infoVo.infoDates);
        mGuideInfoAdapter.notifyDataSetChanged();

        if (TextUtils.isEmpty(infoVo.btnName)){
            mBtnTv.setVisibility(GONE);
        }else {
            mBtnTv.setText(infoVo.btnName);
            mBtnTv.setVisibility(VISIBLE);
        }

        setBtnBg();

    }

    /**
     * Rebuilds the left-to-right gradient background, with 8dp converted to pixels, on every call.
     * It then sets the alpha from the selection: 0.4 when nothing is checked, 1 otherwise. Runs
     * after new data arrives and after every row toggle.
     */
    public void setBtnBg(){
        mBtnTv.setBackground(DrawableGetUtil.getGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                ScreenUtils.dip2px(getContext(), 8),
                new int[]{mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_gradientbtn_color_start),
                        mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_gradientbtn_color_end)},
                0, 0));

        if (TextUtils.isEmpty(getSelectInfoStr())) {
            mBtnTv.setAlpha(0.4f);
        }else {
            mBtnTv.setAlpha(1f);
        }
    }


    public void setGuideInfoListener(GuideInfoListener guideInfoListener) {
        this.mGuideInfoListener = guideInfoListener;
    }

    /**
     * Comma-joins the infoId of each checked item in list order and skips null items. Every id is
     * appended with a trailing comma and the last comma is removed. For example, checked ids 11
     * and 13 give "11,13", and no checked item gives "".
     */
    public String getSelectInfoStr() {
        if (mGuideInfoAdapter == null || ArrayUtils.isEmpty(mGuideInfoAdapter.getData())) {
            return "";
        }
        StringBuilder infoids = new StringBuilder();
        for (GuideInfoItemVo item : mGuideInfoAdapter.getData()) {
            if (item != null && item.isCheck) {
                infoids.append(item.infoId + ",");
            }
        }
        if (infoids.length() > 0) {
            infoids.deleteCharAt(infoids.length() - 1);
        }
        return infoids.toString();
    }

    /**
     * Unlike the info list, every non-null tag of the last data set is included, whether selected
     * or not. For example, tags 4 and 7 give "4,7". Returns "" before any data is set or when
     * there are no tags.
     */
    public String getSelectTagStr() {
        if (mGuideInfoVo == null || ArrayUtils.isEmpty(mGuideInfoVo.jobTags)) {
            return "";
        }
        StringBuilder tagids = new StringBuilder();
        for (GuideTagItemVo item : mGuideInfoVo.jobTags) {
            if (item != null) {
                tagids.append(item.tagId + ",");
            }
        }
        if (tagids.length() > 0) {
            tagids.deleteCharAt(tagids.length() - 1);
        }
        return tagids.toString();
    }

    @Override
    public String getTracePageName() {
        return new PageInfo(mContext, PageInfo.getClassName(this)).toPageInfoName();
    }


    /**
     * Implemented by the host to handle close and submit. Submit fires only when the selection is
     * non-empty.
     */
    public interface GuideInfoListener {
        void onCloseClick();

        void onSubmitClick();
    }
}
