/*
 * Shows a horizontal row of preset video filters and applies the tapped one through the
 * EditorVideoPresenter. initSelectFilterView must run after construction: it builds the nine
 * presets, marks the first as the presenter's current filter and binds them to a FilterAdapter. On
 * a tap, the settings of the presenter's current json are copied into the chosen filter's effect
 * json, the presenter applies it, and only on success the highlight moves and the
 * IEditorSelectFilterView listener is told. The JSONArray helpers find, fetch or remove elements
 * of an action array by their "name" key.
 */
package com.dortefen.jobb.information.view.activity.video.editor.commonview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelor.core.util.JsonUtil;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.utils.EditorUtil;
import com.dortefen.jobb.information.view.activity.video.editor.EditorVideoPresenter;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;
import com.dortefen.jobb.information.view.widgets.base.HeaderAndFooterRecyclerAdapter;
import com.dortefen.jobb.information.view.widgets.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class EditorSelectFilterView extends LinearLayout {
    /**
     * Minimum gap in milliseconds between two accepted taps; a tap within this gap of the last
     * accepted one is dropped.
     */
    public static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Time of the last accepted tap; dropped taps do not update it, so the gap counts from the
     * last tap that got through.
     */
    private long lastClickTime = 0;
    private Context mContext;

    /**
     * Filled by initFilter; the adapter shows these in insertion order, so index 0 is the default
     * filter.
     */
    private ArrayList<Filter> mFilterList = new ArrayList<>();
    private Filter mDefaultFilter;
    private RecyclerView mRecyclerView;
    private EditorVideoPresenter mEditorVideoPresenter;

    private IEditorSelectFilterView mISelectFilterView;

    /**
     * Receives taps from the adapter's item views, which already skip the selected item, and
     * applies the tapped filter.
     */
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener<Filter>() {
        @Override
        public void onItemClick(View view, int position, Filter filter) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // Example: taps at 1000, 1300 and 1600 ms; 1300 is dropped (300 ≤ 500), 1600 is
            // accepted (600 > 500) and becomes the new lastClickTime.
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                if (filter != null) {

                    String filterName = filter.name;
                    try {

                        // The presenter's json is read before the new filter is applied, so its
                        // audio, music, image and layout settings can still be copied.
                        JSONObject preJson = mEditorVideoPresenter.getJsonObject();


                        // Runs before changeGlobalFilter so that any changes it makes to
                        // filter.effectJson are in place when that json is passed on.
                        reBuildJson(preJson, filter.effectJson);

                        boolean result = mEditorVideoPresenter.changeGlobalFilter(filter.effectJson, false);
                        // On failure the presenter's current filter, the highlight and the
                        // listener are all left as they were.
                        if (result) {
                            mEditorVideoPresenter.setCurrentFilter(filter);
                            if (mRecyclerView.getAdapter() instanceof FilterAdapter) {
                                ((FilterAdapter) mRecyclerView.getAdapter()).setSelection(position);
                            }
                            mISelectFilterView.onFilterClickView(filterName, filter.effectJson);
                        }
                    } catch (Exception e) {
                        // Any exception here skips the remaining steps but still falls through to
                        // the timestamp update below.
                        e.printStackTrace();
                    }

                }
                // Updated even for a null filter or a failed apply, so any accepted tap starts a
                // new delay window.
                lastClickTime = currentTime;
            }
        }
    };

    public EditorSelectFilterView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public EditorSelectFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public EditorSelectFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.zpb_information_video_editor_select_filter_view, this);
        mRecyclerView = findViewById(R.id.recycle_view_filter);
        // Items scroll sideways in a single row, in list order.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
    }

    public void setFilterViewListener(IEditorSelectFilterView iSelectFilterView) {
        mISelectFilterView = iSelectFilterView;
    }

    /**
     * Must be called before any tap is handled: the click listener uses mEditorVideoPresenter
     * without a null check.
     */
    public void initSelectFilterView(EditorVideoPresenter editorVideoPresenter) {
        this.mEditorVideoPresenter = editorVideoPresenter;
        initFilter();
        // The adapter's selection starts at 0, which is mDefaultFilter's index, so the presenter
        // and the highlight agree from the start.
        editorVideoPresenter.setCurrentFilter(mDefaultFilter);
        initFilterView();

    }

    /**
     * Builds nine presets in display order; each pairs an effect json and a bitmap json loaded by
     * asset name through EditorUtil with a thumbnail drawable.
     */
    private void initFilter() {
        mDefaultFilter = new Filter();
        mDefaultFilter.name = "无滤镜";
        mDefaultFilter.effectJson = EditorUtil.getEditorJson(getContext(), "zpb_information_wbvideoapp_editor_default.json");
        mDefaultFilter.bitmapJson = EditorUtil.getEditorJson(getContext(), "zpb_information_wbvideoapp_bitmap_default.json");
        mDefaultFilter.resourceId = R.drawable.zpb_information_video_icon_recorder_filter_example;
        // Added first so it sits at index 0, the position the adapter selects initially.
        mFilterList.add(mDefaultFilter);

        Filter gradient = new Filter();
        gradient.name = "自然清新";
        gradient.effectJson = EditorUtil.getEditorJson(getContext(), "zpb_information_wbvideoapp_editor_gradient.json");
        gradient.bitmapJson = EditorUtil.getEditorJson(getContext(), "zpb_information_wbvideoapp_bitmap_gradient.json");
        gradient.resourceId = R.drawable.zpb_information_video_icon_filter_gradient;
        mFilterList.add(gradient);

        Filter elegant = new Filter();
        elegant.name = "淡雅";
        elegant.effectJson = EditorUtil.getEditorJson(getContext(), "zpb_information_wbvideoapp_editor_elegant.json");
        elegant.bitmapJson = EditorUtil.getEditorJson(getContext(), "zpb_information_wbvideoapp_bitmap_elegant.json");
        elegant.resourceId = R.drawable.zpb_information_video_icon_filter_elegant;
        mFilterList.add(elegant);

        Filter clearance = new Filter();
        clearance.name = "清逸";
        clearance.effectJson = EditorUtil.getEditorJson(getContext(), "zpb_information_wbvideoapp_editor_clearance.json");
        clearance.bitmapJson = EditorUtil.getEditorJson(getContext(), "zpb_information_wbvideoapp_bitmap_clearance.json");
        clearance.resourceId = R.drawable.zpb_information_video_icon_filter_clearance;
        mFilterList.add(clearance);

        Filter fashion = new Filter();
        fashion.name = "时尚";
        fashion.effectJson = EditorUtil.getEditorJson(getContext(), "zpb_information_wbvideoapp_editor_fashion.json");
        fashion.bitmapJson = EditorUtil.getEditorJson(getContext(), "zpb_information_wbvideoapp_bitmap_fashion.json");
        fashion.resourceId = R.drawable.zpb_information_video_icon_filter_fashion;
        mFilterList.add(fashion);

        Filter warm = new Filter();
        warm.name = "暖暖";
        warm.effectJson = EditorUtil.getEditorJson(getContext(), "zpb_information_wbvideoapp_editor_warm.json");
        warm.bitmapJson = EditorUtil.getEditorJson(getContext(), "zpb_information_wbvideoapp_bitmap_warm.json");
        warm.resourceId = R.drawable.zpb_information_video_icon_filter_warm;
        mFilterList.add(warm);

        Filter sunshine = new Filter();
        sunshine.name = "阳光物语";
        sunshine.effectJson = EditorUtil.getEditorJson(getContext(), "zpb_information_wbvideoapp_editor_sunshine.json");
        sunshine.bitmapJson = EditorUtil.getEditorJson(getContext(), "zpb_information_wbvideoapp_bitmap_sunshine.json");
        sunshine.resourceId = R.drawable.zpb_information_video_icon_filter_sunshine;
        mFilterList.add(sunshine);

        Filter fantasy = new Filter();
        fantasy.name = "幻想";
        fantasy.effectJson = EditorUtil.getEditorJson(getContext(), "zpb_information_wbvideoapp_editor_fantasy.json");
        fantasy.bitmapJson = EditorUtil.getEditorJson(getContext(), "zpb_information_wbvideoapp_bitmap_fantasy.json");
        fantasy.resourceId = R.drawable.zpb_information_video_icon_filter_fantasy;
        mFilterList.add(fantasy);

        Filter classical = new Filter();
        classical.name = "古典";
        classical.effectJson = EditorUtil.getEditorJson(getContext(), "zpb_information_wbvideoapp_editor_classical.json");
        classical.bitmapJson = EditorUtil.getEditorJson(getContext(), "zpb_information_wbvideoapp_bitmap_classical.json");
        classical.resourceId = R.drawable.zpb_information_video_icon_filter_classical;
        mFilterList.add(classical);

    }

    private void initFilterView() {
        // The adapter gets the list itself after initFilter has filled it, so initFilter must run
        // first.
        FilterAdapter filterAdapter = new FilterAdapter(PageInfo.get(this), mContext);
        filterAdapter.setData(mFilterList);
        filterAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setAdapter(filterAdapter);
    }


    /**
     * Carries the previous audio, music, image and layout settings over into the new filter's json.
     */
    private void reBuildJson(JSONObject preJson, JSONObject newJson) {
        // With either json missing nothing is copied and the new filter's json is used as loaded.
        if (preJson == null || newJson == null) {
            return;
        }
        try {
            // Missing sections come back as fresh empty containers, so the lookups below never see
            // null.
            JSONObject preResource = JsonUtil.getParameterFromJson(preJson, "resource", new JSONObject());
            JSONObject preTimeLine = JsonUtil.getParameterFromJson(preJson, "timeline", new JSONObject());
            JSONObject preAction = JsonUtil.getParameterFromJson(preJson, "actions", new JSONObject());

            JSONArray preVideoAcion = JsonUtil.getParameterFromJson(preAction, "video_actions", new JSONArray());

            // Image and layout settings are captured before anything on the new json is changed.
            JSONArray preImageArray = null;
            if (JsonUtil.hasParameter(preResource, "image")) {
                preImageArray = preResource.getJSONArray("image");
            }

            JSONObject preLayoutAction = null;
            if (hasJsonArrayParameter(preVideoAcion, "LayoutAction")) {
                preLayoutAction = getJsonArrayParameter(preVideoAcion, "LayoutAction");
            }

            JSONObject newResource = JsonUtil.getParameterFromJson(newJson, "resource", new JSONObject());
            JSONObject newTimeLine = JsonUtil.getParameterFromJson(newJson, "timeline", new JSONObject());
            JSONObject newAction = JsonUtil.getParameterFromJson(newJson, "actions", new JSONObject());

            JSONArray newVideoAction = JsonUtil.getParameterFromJson(newAction, "video_actions", new JSONArray());


            // Audio, music and audio actions always follow the previous json: copied if present,
            // removed from the new json if absent, so a filter never brings its own.
            if (JsonUtil.hasParameter(preResource, "audio")) {
                newResource.put("audio", preResource.getJSONArray("audio"));
            } else {
                newResource.remove("audio");
            }

            if (JsonUtil.hasParameter(preTimeLine, "music")) {
                newTimeLine.put("music", preTimeLine.getJSONArray("music"));
            } else {
                newTimeLine.remove("music");
            }

            if (JsonUtil.hasParameter(preAction, "audio_actions")) {
                newAction.put("audio_actions", preAction.getJSONArray("audio_actions"));
            } else {
                newAction.remove("audio_actions");
            }

            // The new filter's own image and LayoutAction are dropped first so the previous ones
            // can replace them.
            if (JsonUtil.hasParameter(newResource, "image")) {
                newResource.remove("image");
            }

            if (hasJsonArrayParameter(newVideoAction, "LayoutAction")) {
                removeAction(newVideoAction, "LayoutAction");
            }


            if (preImageArray != null) {
                newResource.put("image", preImageArray);
            }

            // The copied LayoutAction is appended, so it ends up last in video_actions. Example:
            // previous actions [X, L], new actions [M, Y] with M named LayoutAction give [Y, L].
            if (preLayoutAction != null) {
                newVideoAction.put(preLayoutAction);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes elements of jsonArray whose "name" equals str by changing the passed array itself;
     * any JSON error is printed and ends the scan.
     */
    public void removeAction(JSONArray jsonArray, final String str) {
        try {

            JSONArray jsArr = new JSONArray();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject js = jsonArray.getJSONObject(i);
                // JSONArray.remove exists only from API 19, so removal in place is limited to
                // those versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (js.getString("name").equals(str)) {
                        jsonArray.remove(i);
                    }
                } else {
                    if (!js.getString("name").equals(str)) {
                        jsArr.put(js.getString("name"));
                    }
                    jsonArray = jsArr;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Linear scan for an element whose "name" equals str; false for a null array or null str.
     */
    public boolean hasJsonArrayParameter(final JSONArray jsonArray, final String str) {
        if (jsonArray != null && str != null) {
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // An element that is not an object, or lacks "name", throws; the catch ends
                    // the scan and the method returns false.
                    JSONObject json = jsonArray.getJSONObject(i);
                    if ((json.getString("name")).equals(str)) {
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Returns the first element whose "name" equals str; on no match, a null array or an error it
     * returns a new empty JSONObject, never null.
     */
    public JSONObject getJsonArrayParameter(final JSONArray jsonArray, final String str) {
        JSONObject newjs = new JSONObject();
        if (jsonArray == null) {
            return newjs;
        }
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                // Only the first match is returned; later elements with the same name are not
                // looked at.
                if ((json.getString("name")).equals(str)) {
                    return json;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return newjs;
    }


    /**
     * Binds each Filter to a thumbnail, a name and a frame that marks the selected item.
     */
    class FilterAdapter extends HeaderAndFooterRecyclerAdapter<Filter> {
        /**
         * Adapter position of the highlighted item; only setSelection changes it, after the
         * presenter accepts a filter.
         */
        private int selected = 0;
        private OnItemClickListener<Filter> mOnItemClickListener;

        FilterAdapter(PageInfo pageInfo, Context context) {
            super(pageInfo, context);
        }

        public void setOnItemClickListener(OnItemClickListener<Filter> listener) {
            mOnItemClickListener = listener;
        }

        /**
         * Rebinds every item so the old item hides its frame and the new one shows it.
         */
        private void setSelection(int position) {
            this.selected = position;
            notifyDataSetChanged();
        }

        @Override
        public FilterViewHolder doCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflated with the outer view's context and not attached, so the RecyclerView adds it
            // itself.
            View itemView = LayoutInflater.from(EditorSelectFilterView.this.mContext).inflate(R.layout.zpb_information_video_item_filter_view, viewGroup, false);
            return new FilterViewHolder(itemView);
        }

        class FilterViewHolder extends BaseViewHolder<Filter> {

            TextView mTvName;
            ImageView mIvFilter;
            ImageView mIvFrame;

            /**
             * Constructed to create ViewHolder
             *
             * @param view ViewHolder root View that implements the onClick event
             */
            FilterViewHolder(View view) {
                super(view);
                mIvFilter = view.findViewById(R.id.iv_view_filter);
                mTvName = view.findViewById(R.id.text_filter_name);
                mIvFrame = view.findViewById(R.id.iv_view_filter_frame);
            }

            @Override
            public void onBind(Filter filter, int position) {
                super.onBind(filter, position);
                // A null item keeps whatever text, image, frame and click listener its view had
                // from an earlier bind.
                if (filter == null) return;
                mTvName.setText(filter.name);
                mIvFilter.setImageResource(filter.resourceId);

                // Exactly one bound position, the one equal to selected, shows the frame.
                if (selected == position) {
                    mIvFrame.setVisibility(View.VISIBLE);
                } else {
                    mIvFrame.setVisibility(View.GONE);
                }
                // The listener is set again on each bind, so it holds the position and filter of
                // the current bind, not of an earlier one.
                itemView.setOnClickListener(view -> {
                    // Tapping the already selected item does nothing. The frame moves only when
                    // the listener applies the filter.
                    if (mOnItemClickListener != null && selected != position) {
                        mOnItemClickListener.onItemClick(itemView, position, filter);
                    }
                });
            }
        }

    }


}
