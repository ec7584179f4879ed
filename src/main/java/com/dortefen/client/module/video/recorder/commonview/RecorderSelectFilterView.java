package com.dortefen.client.module.video.recorder.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dortefen.client.module.video.R;
import com.dortefen.client.module.video.WBRecorderPresenter;
import com.dortefen.jobb.information.utils.EditorUtil;
import com.dortefen.jobb.information.view.activity.video.recoder.commonview.FilterView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 录制页的滤镜选择栏：第一项"无"为默认选中，点击一项即选中并回调
 */
public class RecorderSelectFilterView extends FrameLayout {
    private static final int VISIBLE_ITEM_COUNT = 5;
    /** 名称与特效文件名中的关键字，"无"没有特效 */
    private static final String[][] FILTERS = {
            {"无", null},
            {"自然清新", "gradient"},
            {"淡雅", "elegant"},
            {"清逸", "clearance"},
            {"时尚", "fashion"},
            {"暖暖", "warm"},
            {"阳光物语", "sunshine"},
            {"幻想", "fantasy"},
            {"古典", "classical"},
    };
    private static final int[] FILTER_ICONS = {
            com.dortefen.jobb.information.R.drawable.zpb_information_video_icon_recorder_filter_example,
            com.dortefen.jobb.information.R.drawable.zpb_information_video_icon_filter_gradient,
            com.dortefen.jobb.information.R.drawable.zpb_information_video_icon_filter_elegant,
            com.dortefen.jobb.information.R.drawable.zpb_information_video_icon_filter_clearance,
            com.dortefen.jobb.information.R.drawable.zpb_information_video_icon_filter_fashion,
            com.dortefen.jobb.information.R.drawable.zpb_information_video_icon_filter_warm,
            com.dortefen.jobb.information.R.drawable.zpb_information_video_icon_filter_sunshine,
            com.dortefen.jobb.information.R.drawable.zpb_information_video_icon_filter_fantasy,
            com.dortefen.jobb.information.R.drawable.zpb_information_video_icon_filter_classical,
    };

    HorizontalScrollView mSelectFilterHsv;
    private LinearLayout mFilterLayout;
    private final List<Filter> mFilters = new ArrayList<>();
    private final List<FilterView> mItems = new ArrayList<>();
    private ISelectFilterView mListener;

    public RecorderSelectFilterView(Context context) {
        super(context);
        initView(context);
    }

    public RecorderSelectFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.wbvideoapp_recorder_select_filter_view, this);
        mSelectFilterHsv = findViewById(R.id.wbvideoapp_recorder_select_filter_hsv);
        mFilterLayout = findViewById(R.id.wbvideoapp_recorder_select_filter_ll);
    }

    public void setFilterViewLstener(ISelectFilterView listener) {
        mListener = listener;
    }

    public List<Filter> getFilters() {
        return mFilters;
    }

    /**
     * 建立滤镜列表，每项宽度为屏宽的五分之一；再次调用时重建
     */
    public void initSelectFilterView(WBRecorderPresenter presenter, DisplayMetrics displayMetrics) {
        mFilters.clear();
        mItems.clear();
        mFilterLayout.removeAllViews();
        JSONObject beautyJson = WBRecorderPresenter.getBeautyJsonString(getContext());
        int itemWidth = displayMetrics.widthPixels / VISIBLE_ITEM_COUNT;
        for (int i = 0; i < FILTERS.length; i++) {
            Filter filter = new Filter();
            filter.name = FILTERS[i][0];
            if (FILTERS[i][1] != null) {
                filter.effectJson = EditorUtil.getEditorJson(getContext(),
                        "zpb_information_wbvideoapp_editor_" + FILTERS[i][1] + ".json");
                filter.beauty_effectJson = withBeauty(filter.effectJson, beautyJson);
            }
            mFilters.add(filter);
            FilterView item = new FilterView(getContext());
            item.setID(i);
            item.setName(filter.name);
            item.setImage(FILTER_ICONS[i]);
            final int index = i;
            item.setOnClickListener(v -> select(index));
            mFilterLayout.addView(item, new LinearLayout.LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT));
            mItems.add(item);
        }
        markSelected(0);
    }

    /**
     * 选中第index项并回调；越界时不变
     */
    public void select(int index) {
        if (index < 0 || index >= mFilters.size()) {
            return;
        }
        markSelected(index);
        if (mListener != null) {
            mListener.onFilterClickView(mFilters.get(index));
        }
    }

    private void markSelected(int index) {
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).setSelected(i == index);
            mItems.get(i).setCoverImage(i == index);
        }
    }

    /**
     * 滤镜特效加上美颜参数（滤镜自身的同名参数优先）；滤镜为空时为空
     */
    private static JSONObject withBeauty(JSONObject effect, JSONObject beauty) {
        if (effect == null) {
            return null;
        }
        try {
            JSONObject merged = new JSONObject(effect.toString());
            if (beauty != null) {
                Iterator<String> keys = beauty.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (!merged.has(key)) {
                        merged.put(key, beauty.get(key));
                    }
                }
            }
            return merged;
        } catch (JSONException e) {
            return effect;
        }
    }
}
