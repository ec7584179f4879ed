/*
 * Renders the tag-selection page of the guide: a close icon, a title, a line joining salary,
 * category and city, a vertical list of tag groups, and a submit button. The host registers a
 * GuideTagListener and then calls setGuideTagData. Submit clicks are forwarded only when at least
 * one tag is checked, and setBtnBg dims the button while none is. getCheckTagStr produces the
 * comma-separated id list that the dialog submits.
 */
package com.dortefen.zpb.settle.in.tagguide.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.zpb.settle.in.R;
import com.dortefen.zpb.settle.in.common.log.PageInfo;
import com.dortefen.zpb.settle.in.tagguide.bean.GuideTagFItemVo;
import com.dortefen.zpb.settle.in.tagguide.bean.GuideTagInfoVo;
import com.dortefen.zpb.settle.in.tagguide.bean.GuideTagItemVo;
import com.dortefen.zpb.settle.in.util.ArrayUtils;
import com.dortefen.zpb.settle.in.util.DrawableGetUtil;
import com.dortefen.zpb.settle.in.util.JobTextUtils;
import com.dortefen.zpb.settle.in.util.ScreenUtils;

public class GuideTagView extends RelativeLayout implements ITracePage {
    private Context mContext;
    private ImageView mCloseImg;
    private TextView mTitleTv;
    private TextView mContentTv;
    private RecyclerView mRecyclerView;
    private GuideTagAdapter mGuideTagAdapter;
    private TextView mBtnTv;
    private GuideTagListener mGuideTagListener;

    public GuideTagView(Context context) {
        this(context, null);
    }

    public GuideTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        // The layout is inflated into this view and onFinishInflate is called by hand, so the
        // children are wired even when the view is built in code.
        inflate(context, R.layout.zpb_settle_in_guide_tag_view, this);
        onFinishInflate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The adapter doubles as an "already set up" flag. A second onFinishInflate call, such as
        // the framework's own call after XML inflation, therefore does not rebind the views or
        // replace the adapter.
        if (mGuideTagAdapter != null) {
            return;
        }

        mCloseImg = findViewById(R.id.zpb_settle_in_tag_info_close_img);
        mTitleTv = findViewById(R.id.zpb_settle_in_tag_info_name_tv);
        mContentTv = findViewById(R.id.zpb_settle_in_tag_info_content_tv);
        mBtnTv = findViewById(R.id.zpb_settle_in_tag_submit_btn);
        mRecyclerView = findViewById(R.id.zpb_settle_in_tag_info_recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mGuideTagAdapter = new GuideTagAdapter(mContext);
        mRecyclerView.setAdapter(mGuideTagAdapter);

        setListener();
    }

    private void setListener(){
        // Closing always records a trace, even when no listener is set.
        mCloseImg.setOnClickListener(view -> {
            ZpTrace.build(this,"zp_b_tag_halfscreen_close_click","zp_b_tag_halfscreen")
                    .trace();

            if(mGuideTagListener != null){
                mGuideTagListener.onCloseClick();
            }
        });

        // With no listener, or with nothing checked, the click is dropped without a trace. The
        // button's dimmed look does not block clicks by itself.
        mBtnTv.setOnClickListener(view -> {

            if(mGuideTagListener != null){

                if(TextUtils.isEmpty(getCheckTagStr())){
                    return;
                }

                ZpTrace.build(this,"zp_b_tag_halfscreen_submit_click","zp_b_tag_halfscreen")
                        .trace();

                mGuideTagListener.onSubmitClick();
            }
        });

        // Every tag toggle recomputes the button's opacity from the current selection.
        mGuideTagAdapter.setOnItemClickListener(itemVo -> {
            // 设置按钮样式
            setBtnBg();
        });
    }

    public void setGuideTagData(GuideTagInfoVo guideTagInfoVo) {
        // Null data leaves the view as it was, and every field below is optional.
        if (guideTagInfoVo == null) {
            return;
        }

        if (TextUtils.isEmpty(guideTagInfoVo.title)) {
            mTitleTv.setVisibility(View.GONE);
        } else {
            mTitleTv.setText(guideTagInfoVo.title);
            mTitleTv.setVisibility(View.VISIBLE);
        }

        // Joins the non-empty parts with " · ". For example, salary "A", an empty category and
        // city "C" give "A · C", and all three empty hide the line.
        final StringBuilder contentStr = new StringBuilder();
        if (!TextUtils.isEmpty(guideTagInfoVo.salary)) {
            contentStr.append(guideTagInfoVo.salary);
        }
        if (!TextUtils.isEmpty(guideTagInfoVo.cateName)) {
            if (!TextUtils.isEmpty(contentStr)) {
                contentStr.append(" · ");
            }
            contentStr.append(guideTagInfoVo.cateName);
        }
        if (!TextUtils.isEmpty(guideTagInfoVo.cityName)) {
            if (!TextUtils.isEmpty(contentStr)) {
                contentStr.append(" · ");
            }
            contentStr.append(guideTagInfoVo.cityName);
        }

        mContentTv.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(contentStr.toString())) {
            mContentTv.setVisibility(View.GONE);
        } else {
            // When a salary is present, the line is passed through JobTextUtils.highlight with the
            // salary text and the primary color. Otherwise it is set as plain text.
            if (TextUtils.isEmpty(guideTagInfoVo.salary)) {
                mContentTv.setText(contentStr.toString());
            } else if (!TextUtils.isEmpty(guideTagInfoVo.salary) && !TextUtils.isEmpty(contentStr.toString())) {
                mContentTv.setText(JobTextUtils.highlight(contentStr.toString(),guideTagInfoVo.salary, mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color)));
            }
        }

        // Replaces the tag groups, and any checked flags already in the data show up as selected.
        mGuideTagAdapter.setData(guideTagInfoVo.jobTagGroups);
        mGuideTagAdapter.notifyDataSetChanged();

        if(TextUtils.isEmpty(guideTagInfoVo.btnName)){
            mBtnTv.setVisibility(View.GONE);
        }else {
            mBtnTv.setText(guideTagInfoVo.btnName);
            mBtnTv.setVisibility(View.VISIBLE);
        }

        // 设置按钮样式
        setBtnBg();
    }

    /**
     * Rebuilds the left-to-right gradient background on every call, then sets alpha to 0.4 when no
     * tag is checked and to 1 otherwise.
     */
    public void setBtnBg(){
        mBtnTv.setBackground(DrawableGetUtil.getGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, ScreenUtils.dip2px(getContext(),8)
                , new int[]{mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_gradientbtn_color_start),
                        mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_gradientbtn_color_end)},0,0));

        if(TextUtils.isEmpty(getCheckTagStr())){
            mBtnTv.setAlpha(0.4f);
        }else {
            mBtnTv.setAlpha(1f);
        }
    }

    public void setGuideTagListener(GuideTagListener guideTagListener){
        this.mGuideTagListener = guideTagListener;
    }

    public interface GuideTagListener{
        void onCloseClick(); // 点击关闭按钮
        void onSubmitClick(); // 点击保存按钮
    }

    /**
     * Walks the groups and their tags in list order, skipping null or empty entries and unchecked
     * tags. It appends each tagId followed by a comma and then drops the trailing comma. For
     * example, tags 3 (checked), 5 (unchecked) and 7 (checked) give "3,7". No data or no checked
     * tags give an empty string.
     */
    public String getCheckTagStr(){
        if(mGuideTagAdapter == null || ArrayUtils.isEmpty(mGuideTagAdapter.getData())){
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        for(GuideTagFItemVo guideTagFItemVo:mGuideTagAdapter.getData()){
            if(guideTagFItemVo == null || ArrayUtils.isEmpty(guideTagFItemVo.tagList)){
                continue;
            }

            for(GuideTagItemVo guideTagItemVo:guideTagFItemVo.tagList){
                if(guideTagItemVo == null || !guideTagItemVo.checked){
                    continue;
                }

                stringBuilder.append(guideTagItemVo.tagId + ",");
            }
        }

        if(stringBuilder.length() > 0){
            stringBuilder.deleteCharAt(stringBuilder.length()-1);
        }

        return stringBuilder.toString();
    }

    @Override
    public String getTracePageName() {
        // The page name is built from this view's class name rather than from the instance.
        return new PageInfo(mContext,PageInfo.getClassName(this)).toPageInfoName();
    }
}
