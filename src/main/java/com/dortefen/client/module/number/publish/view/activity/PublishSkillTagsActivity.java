/*
 * Shows a screen for picking job keyword tags: server-supplied tag groups in a RecyclerView, plus
 * a free-form custom tag area. request() stores a callback in a static field and starts the
 * activity with the module passed as a Serializable extra. onCreate builds the views and
 * listeners, then setModuleInfo fills both areas. The group list works on a JSON round-trip copy
 * of the module's action tags, and custom tags live in mCustomTags. Tapping submit validates the
 * picks and writes them back into the module through setTagListCurrentValue before handing the
 * module to the callback and finishing.
 */
package com.dortefen.client.module.number.publish.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.PublishActionTagListVo;
import com.dortefen.client.module.number.publish.bean.PublishActionTagTitleVo;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.tag.PublishActionTagVo;
import com.dortefen.client.module.number.publish.bean.tag.PublishModuleTagVo;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.util.StatusBarUtil;
import com.dortefen.client.module.number.publish.utils.HeadTitleUtils;
import com.dortefen.client.module.number.publish.utils.TextViewUtil;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder;
import com.dortefen.client.module.number.publish.view.dialog.PublishCustomTagDialog;
import com.dortefen.client.module.number.publish.view.dialog.PublishTagListDialog;
import com.dortefen.client.module.number.publish.view.toast.IMCustomToast;
import com.dortefen.client.module.number.publish.view.widgets.PublishHeadBar;
import com.dortefen.client.module.number.publish.view.widgets.PublishTagsListView;
import com.dortefen.client.module.number.publish.view.widgets.expandablecellview.view.AutoBreakUpdateViewGroup;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PublishSkillTagsActivity extends BaseActivity implements ITracePage {
    public static final String TAG = "PublishSkillTagsActivity";
    /**
     * Static because request() cannot put the callback object in the Intent. It is shared by every
     * instance, is set before the activity starts, and is nulled after each exit path so it is
     * delivered at most once.
     */
    private static PublishTagListDialog.PublishTagListDialogCallback mPublishTagListDialogCallback;
    /**
     * Custom tag texts in display order. Index 0 always holds the "add custom" entry, so the real
     * tags start at index 1 and a size above 1 means at least one real tag exists.
     */
    private final List<String> mCustomTags = new ArrayList<>();
    public ImageView mTopBgView;
    public View mTopStatusView;
    public PublishHeadBar headBar;
    public View mTopContainer;
    public TextView mTopTitleTv;
    public TextView mTopContentTv;
    private Context mContext;
    private BaseRecyclerAdapter<PublishActionTagTitleVo> publishTagListAdapter;
    private TextView tvCustomTitle;
    private AutoBreakUpdateViewGroup rvCustomTag;
    private PublishModuleTagVo mPublishModuleTagVo;
    /**
     * The module as it arrived, handed back unchanged when the head-bar back button is used. It
     * refers to the same object as mPublishModuleTagVo, but nothing writes selections into it
     * until submit runs setTagListCurrentValue.
     */
    private PublishModuleVo mBackPublishModuleVo;

    /**
     * Module delivered to the callback on submit. It is the same object that
     * setTagListCurrentValue fills in.
     */
    private PublishModuleVo publishModuleVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatus(true);
        setContentView(R.layout.cm_number_publish_tags_activity);
        mContext = this;
        initView();
        initListener();
        // Views and listeners are set up first because setModuleInfo writes into headBar, the
        // adapter and rvCustomTag. A missing extra closes the screen before any tracing happens.
        PublishModuleTagVo moduleInfo = (PublishModuleTagVo) (getIntent().getSerializableExtra("info"));
        this.mPublishModuleTagVo = moduleInfo;
        if (mPublishModuleTagVo == null) {
            Logger.e("[PublishSkillTagsActivity setModuleInfo] mPublishModuleTagVo == null ");
            finish();
            return;
        }
        mBackPublishModuleVo = moduleInfo;
        setModuleInfo(moduleInfo);
        ZpTrace.build(this, "b_position_release_jobtag_view", "zp_b_position_jobtag").trace();
    }


    public void initView() {
        mTopBgView = (ImageView) findViewById(R.id.publish_top_bg);
        mTopStatusView = findViewById(R.id.publish_status_bar_placeholder);
        headBar = (PublishHeadBar) findViewById(R.id.publish_skill_head_bar);
        headBar.setRightButtonText("提交");
        headBar.setRightButtonVisibility(View.VISIBLE);
        // Sizes the placeholder view to the system status bar height so the top background can sit
        // behind it.
        ViewGroup.LayoutParams params = mTopStatusView.getLayoutParams();
        if (params != null) {
            params.height = StatusBarUtil.getStatusBarHeight(this);
        }
        mTopContainer = findViewById(R.id.publish_parent_top_container);
        mTopTitleTv = (TextView) findViewById(R.id.publish_parent_top_module_title);
        mTopContentTv = (TextView) findViewById(R.id.publish_parent_top_action_title);
        RecyclerView mRvTagList = (RecyclerView) findViewById(R.id.cm_number_tags_recyclerview);
        tvCustomTitle = (TextView) findViewById(R.id.cm_number_tags_custom_title_tv);
        rvCustomTag = (AutoBreakUpdateViewGroup) findViewById(R.id.cm_number_tags_custom_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvTagList.setLayoutManager(linearLayoutManager);
        // Every row is a ViewHolder that renders one tag group. The adapter's data is the list set
        // in setModuleInfo.
        publishTagListAdapter = new BaseRecyclerAdapter<PublishActionTagTitleVo>(mContext) {
            @Override
            public BaseViewHolder<PublishActionTagTitleVo> onCreateViewHolder(ViewGroup parent, int viewType) {
                View inflate = mInflater.inflate(R.layout.cm_number_publish_tags_item, parent, false);
                return new ViewHolder(inflate);

            }
        };
        mRvTagList.setAdapter(publishTagListAdapter);
    }


    /**
     * Fills the head bar, the optional top texts, the group list and the custom tag area from the
     * module. A null module leaves the screen untouched.
     */
    public void setModuleInfo(PublishModuleTagVo moduleInfo) {
        if (moduleInfo == null) {
            return;
        }
        this.publishModuleVo = moduleInfo;
        mPublishModuleTagVo = moduleInfo;
        headBar.setTitle(HeadTitleUtils.getHeadTitle(moduleInfo));
        // The top container is hidden only when both actionTitle and headText are empty.
        // Otherwise, each text view gets its own value.
        if (TextUtils.isEmpty(moduleInfo.actionTitle) && TextUtils.isEmpty(moduleInfo.headText)) {
            mTopContainer.setVisibility(View.GONE);
        } else {
            mTopContainer.setVisibility(View.VISIBLE);
            TextViewUtil.setTextVisible(mTopTitleTv, moduleInfo.actionTitle);
            TextViewUtil.setTextVisible(mTopContentTv, moduleInfo.headText);
        }

        if (publishTagListAdapter != null && moduleInfo.publishActionTagVo != null && !ArrayUtils.isEmpty(moduleInfo.publishActionTagVo.unitDataList)) {
            // The list is fed from a JSON round trip of publishActionTagVo. Toggling tags
            // therefore changes these rebuilt objects, and the module's own unitDataList is only
            // updated on submit.
            PublishActionTagVo publishActionTagVo = JsonUtils.fromJson(JsonUtils.toJson(moduleInfo.publishActionTagVo), PublishActionTagVo.class);
            List<PublishActionTagTitleVo> unitDataList = publishActionTagVo.unitDataList;
            publishTagListAdapter.setData(unitDataList);
            publishTagListAdapter.notifyDataSetChanged();
        }

        // 第一项为"添加自定义"入口
        mCustomTags.add("自定义");
        // Saved custom values are appended after the entry item. For example, saved values
        // {"A","B"} give ["自定义","A","B"].
        if (moduleInfo.publishCustomTagVo != null) {
            String[] tags = moduleInfo.publishCustomTagVo.getCurrValues();
            if (tags != null && tags.length > 0) {
                mCustomTags.addAll(Arrays.asList(tags));
            }
        }
        addSysViewData();

        if (moduleInfo.publishCustomTagVo != null) {
            if (!TextUtils.isEmpty(moduleInfo.publishCustomTagVo.unitTitle)) {
                tvCustomTitle.setText(moduleInfo.publishCustomTagVo.unitTitle);
            }
        }
    }

    /**
     * Reports whether anything is selected at all. It returns true when there is at least one real
     * custom tag or at least one enabled tag in any group. Submit uses this to reject an empty
     * selection.
     */
    private boolean changeConfirmBtnState() {
        boolean customShow = false;
        if (!ArrayUtils.isEmpty(mCustomTags) && mCustomTags.size() > 1) {
            customShow = true;
        }
        List<PublishActionTagListVo> currentSelect = new ArrayList<>();
        if (publishTagListAdapter != null && !ArrayUtils.isEmpty(publishTagListAdapter.getData())) {
            for (PublishActionTagTitleVo publishActionTagTitleVo : publishTagListAdapter.getData()) {
                if (publishActionTagTitleVo != null) {
                    if (!ArrayUtils.isEmpty(publishActionTagTitleVo.list)) {
                        for (PublishActionTagListVo tagListVo : publishActionTagTitleVo.list) {
                            if (tagListVo != null) {
                                if (tagListVo.isEnable()) {
                                    currentSelect.add(tagListVo);
                                }
                            }
                        }
                    }
                }
            }
        }
        boolean actionShow = !ArrayUtils.isEmpty(currentSelect);
        return customShow || actionShow;
    }

    /**
     * Rebuilds the custom tag area from scratch and installs the click/delete handler. The views
     * are cleared first because refreshSysView only appends.
     */
    private void addSysViewData() {
        if (rvCustomTag == null) {
            return;
        }
        rvCustomTag.clearAllViews();
        rvCustomTag.setTagChangeListenter((layout, handleType) -> {
            // The view tag tells the entry item apart from real tags. refreshSysView tags the
            // entry item with 0 and every other item with its view's hashCode, so index 0 means
            // the entry item was tapped.
            int index = -1;
            if (layout != null && layout.getTag() instanceof Integer) {
                index = (int) layout.getTag();
            }
            // 2: 点击标签，1: 删除标签
            if (handleType == 2) {
                if (index == 0) {
                    ZpTrace.build(this, "b_position_release_jobtag_customtag_click", "zp_b_position_jobtag").trace();
                    if (mPublishModuleTagVo != null) {
                        if (mPublishModuleTagVo.publishCustomTagVo != null && mCustomTags != null) {
                            // The size includes the entry item, so this caps the real tags at the
                            // limit. With a limit of 3, a list of ["自定义",a,b] (size 3) still opens
                            // the dialog to add a third tag. A list of ["自定义",a,b,c] (size 4)
                            // shows the limit tip instead.
                            if (mPublishModuleTagVo.publishCustomTagVo.getMaxLimitTag() < mCustomTags.size()) {
                                ZPToast.showToast(mPublishModuleTagVo.publishCustomTagVo.getMaxLimitTagTip());
                                return;
                            }
                        }
                    }
                    // The dialog receives the current list, and a confirmed tag comes back through
                    // addTagView.
                    PublishCustomTagDialog customTagDialog = new PublishCustomTagDialog(mContext,
                            this::addTagView);
                    customTagDialog.setModuleTagInfo(mPublishModuleTagVo, mCustomTags);
                    customTagDialog.show();
                }
            } else if (handleType == 1) {
                try {
                    ZpTrace.build(this, "b_position_release_jobtag_customtag_delete_click", "zp_b_position_jobtag").trace();
                    if (mCustomTags != null) {
                        // The text is read from the tapped view, and the first list entry equal to
                        // it is removed. With duplicate texts, only the first match goes. All
                        // views are dropped and rebuilt from the list, so the view order keeps
                        // matching the list order.
                        String tagName = ((TextView) rvCustomTag.getUpdateView(index).findViewById(R.id.layout_tag_content)).getText().toString();
                        rvCustomTag.removeAllViews();
                        mCustomTags.remove(tagName);
                        refreshSysView();
                    }
                } catch (Exception e) {
                    Logger.d("Delete tag error:" + (e != null ? e.getMessage() : ""));
                }
            }
        });
        refreshSysView();

    }

    /**
     * Appends one view per entry in mCustomTags, without clearing first, so callers must empty
     * rvCustomTag before calling. If an inflated item lacks its text or delete view, the loop
     * stops and no further tags are added.
     */
    private void refreshSysView() {
        if (ArrayUtils.isEmpty(mCustomTags)) {
            return;
        }
        for (int i = 0; i < mCustomTags.size(); i++) {
            String tag = ArrayUtils.getItem(mCustomTags, i);
            View inflate = LayoutInflater.from(rvCustomTag.getContext()).inflate(R.layout.cm_number_publish_tag_custom_item, null);
            TextView textView = inflate.findViewById(R.id.layout_tag_content);
            ImageView delIv = inflate.findViewById(R.id.layout_tag_btn);
            ImageView checkIv = inflate.findViewById(R.id.layout_tag_select_btn);
            if (textView == null || delIv == null) {
                return;
            }
            // The entry item gets no delete or check icon, an add icon and the primary color. Real
            // tags get both icons and a bordered background.
            if (i == 0) {
                delIv.setVisibility(View.GONE);
                checkIv.setVisibility(View.GONE);
                textView.setTextColor(textView.getContext().getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zpb_publish_add_tag_icon, 0, 0, 0);
                textView.setBackground(textView.getContext().getResources().getDrawable(R.drawable.bg_ffffff_stroke_radius_4));
            } else {
                delIv.setVisibility(View.VISIBLE);
                checkIv.setVisibility(View.VISIBLE);
                textView.setTextColor(textView.getContext().getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textView.setBackground(textView.getContext().getResources().getDrawable(R.drawable.bg_ff552e_stroke_radius_4));
            }
            if (!TextUtils.isEmpty(tag)) {
                textView.setText(tag);
            }
            // Tag 0 is reserved for the entry item because the click handler treats index 0 as
            // "open the add dialog".
            if (i == 0) {
                rvCustomTag.addViewWithTag(inflate, 0);
            }else {
                rvCustomTag.addViewWithTag(inflate, inflate.hashCode());
            }
        }
    }


    /**
     * Runs when the custom tag dialog confirms a tag. It appends the text to mCustomTags and adds
     * one deletable view at the end instead of rebuilding the whole area. The list is only updated
     * if the inflated item has both a text and a delete view.
     */
    private void addTagView(String tag) {
        View inflate = LayoutInflater.from(rvCustomTag.getContext()).inflate(R.layout.cm_number_publish_tag_custom_item, null);
        TextView textView = inflate.findViewById(R.id.layout_tag_content);
        ImageView delIv = inflate.findViewById(R.id.layout_tag_btn);
        if (textView == null || delIv == null) {
            return;
        }
        mCustomTags.add(tag);
        delIv.setVisibility(View.VISIBLE);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        textView.setBackground(textView.getContext().getResources().getDrawable(R.drawable.bg_ff552e_stroke_radius_4));
        if (!TextUtils.isEmpty(tag)) {
            textView.setText(tag);
        }
        rvCustomTag.addViewWithTag(inflate, inflate.hashCode());
    }

    public void initListener() {
        // The head-bar back button hands the untouched module to the callback and then drops the
        // callback. System back (onBackPressed) drops the callback without calling it.
        headBar.setOnBackClickListener((v) -> {
            setTrace("zp_publish_template_pop_cancel_click");
            if (mPublishTagListDialogCallback != null) {
                mPublishTagListDialogCallback.moduleCallback(mBackPublishModuleVo);
            }
            mPublishTagListDialogCallback = null;
            finish();
        });
        // Submit first checks each group's own single/multi-select rule, then requires at least
        // one tag overall. The trace records whether the selection was complete. Only then are the
        // selections written into the module and delivered.
        headBar.setOnRightBtnClickListener((v) -> {
            if (!checkTagSelectValid()) {
                IMCustomToast.showFail(PublishSkillTagsActivity.this, "请根据单选/多选要求，更新职位关键词");
                return;
            }
            Map<String, String> exMap = new LinkedHashMap<>();
            if (!changeConfirmBtnState()) {
                exMap.put("complete", "false");
                ZpTrace.build(this, "b_position_release_jobtag_submit_click", "zp_b_position_jobtag").withEx1(JsonUtils.toJson(exMap)).trace();
                IMCustomToast.showFail(PublishSkillTagsActivity.this, "请选择职位关键词");
                return;
            }
            exMap.put("complete", "true");
            ZpTrace.build(this, "b_position_release_jobtag_submit_click", "zp_b_position_jobtag").withEx1(JsonUtils.toJson(exMap)).trace();
            setTagListCurrentValue();
            if (mPublishTagListDialogCallback != null) {
                mPublishTagListDialogCallback.moduleCallback(publishModuleVo);
            }
            mPublishTagListDialogCallback = null;
            finish();
        });


    }

    @Override
    public void onBackPressed() {
        mPublishTagListDialogCallback = null;
        super.onBackPressed();
    }

    /**
     * Sends a trace event under the job-tag page unless the context is unset or the key is empty.
     */
    public void setTrace(String actKey) {
        if (mContext == null || TextUtils.isEmpty(actKey)) {
            return;
        }
        ZpTrace.build(this, actKey, "zp_b_position_jobtag").trace();
    }

    /**
     * Returns false as soon as any group fails its own check. With no groups, it returns true.
     */
    private boolean checkTagSelectValid() {
        if (!ArrayUtils.isEmpty(publishTagListAdapter.getData())) {
            for (PublishActionTagTitleVo tagTitleVo : publishTagListAdapter.getData()) {
                if (!tagTitleVo.checkSelectValid()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Writes the screen's state into the module. Custom tags from index 1 on are joined with "|",
     * skipping empty ones, and stored in publishCustomTagVo.currValue. For example,
     * ["自定义","A","B"] becomes "A|B", and having no real tags stores "".
     */
    public void setTagListCurrentValue() {
        if (publishTagListAdapter == null) {
            return;
        }
        StringBuilder customTags = new StringBuilder();
        if (!ArrayUtils.isEmpty(mCustomTags) && mCustomTags.size() > 1) {
            for (int i = 1; i < mCustomTags.size(); i++) {
                String tag = ArrayUtils.getItem(mCustomTags, i);
                if (!TextUtils.isEmpty(tag)) {
                    customTags.append(tag).append("|");
                }
            }
        }
        if (customTags.length() > 0) {
            customTags.deleteCharAt(customTags.length() - 1);
        }
        if (mPublishModuleTagVo != null && mPublishModuleTagVo.publishCustomTagVo != null) {
            mPublishModuleTagVo.publishCustomTagVo.currValue = customTags.toString();
        }

        // Gathers every enabled tag across all groups of the copied list, in group order.
        List<PublishActionTagListVo> currentList = new ArrayList<>();
        if (!ArrayUtils.isEmpty(publishTagListAdapter.getData())) {
            for (PublishActionTagTitleVo publishActionTagTitleVo : publishTagListAdapter.getData()) {
                if (publishActionTagTitleVo != null && !ArrayUtils.isEmpty(publishActionTagTitleVo.list)) {
                    for (PublishActionTagListVo tagListVo : publishActionTagTitleVo.list) {
                        if (tagListVo != null && tagListVo.isEnable()) {
                            currentList.add(tagListVo);
                        }
                    }
                }
            }
        }

        // The dataValues of the selected tags are joined with "|", skipping empty values. For
        // example, selected tags with "x" and "y" give "x|y".
        StringBuilder tags = new StringBuilder();
        if (!ArrayUtils.isEmpty(currentList)) {
            for (PublishActionTagListVo listVo : currentList) {
                if (listVo == null || TextUtils.isEmpty(listVo.dataValue)) {
                    continue;
                }
                tags.append(listVo.dataValue).append("|");
            }
            if (tags.length() > 0) {
                tags.deleteCharAt(tags.length() - 1);
            }

            if (mPublishModuleTagVo != null && mPublishModuleTagVo.publishActionTagVo != null) {
                mPublishModuleTagVo.publishActionTagVo.currValue = tags.toString();
            }

            if (mPublishModuleTagVo != null && mPublishModuleTagVo.publishActionTagVo != null && !ArrayUtils.isEmpty(mPublishModuleTagVo.publishActionTagVo.unitDataList)) {
                // 把选中状态同步回原始数据
                List<PublishActionTagListVo> removes = new ArrayList<>();
                for (PublishActionTagListVo listVo : currentList) {
                    for (PublishActionTagTitleVo tagTitleVo : mPublishModuleTagVo.publishActionTagVo.unitDataList) {
                        if (tagTitleVo != null && !ArrayUtils.isEmpty(tagTitleVo.list)) {
                            for (PublishActionTagListVo tagListVo : tagTitleVo.list) {
                                if (TextUtils.equals(listVo.dataValue, tagListVo.dataValue)) {
                                    removes.add(tagListVo);
                                }
                                tagListVo.setEnable(false);
                            }
                        }
                    }
                }
                for (PublishActionTagListVo listVo : removes) {
                    if (listVo != null) {
                        listVo.setEnable(true);
                    }
                }
            }
        } else if (mPublishModuleTagVo != null && mPublishModuleTagVo.publishActionTagVo != null) {
            mPublishModuleTagVo.publishActionTagVo.currValue = null;
            if (!ArrayUtils.isEmpty(mPublishModuleTagVo.publishActionTagVo.unitDataList)) {
                for (PublishActionTagTitleVo tagTitleVo : mPublishModuleTagVo.publishActionTagVo.unitDataList) {
                    if (tagTitleVo != null && !ArrayUtils.isEmpty(tagTitleVo.list)) {
                        for (PublishActionTagListVo tagListVo : tagTitleVo.list) {
                            tagListVo.setEnable(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * The page name for tracing comes from a PageInfo built on this activity.
     */
    @Override
    public String getTracePageName() {
        PageInfo pageInfo = new PageInfo(this);
        return pageInfo.toPageInfoName();
    }

    /**
     * Entry point for opening the screen. A null module returns without starting anything or
     * storing the callback. The callback must be stored before startActivity so that onCreate's
     * listeners can find it.
     */
    public static void request(Context ctx,
                               PublishModuleTagVo info,
                               PublishTagListDialog.PublishTagListDialogCallback publishTagListDialogCallback) {
        if (info == null) {
            return;
        }
        mPublishTagListDialogCallback = publishTagListDialogCallback;
        Intent intent = new Intent(ctx, PublishSkillTagsActivity.class);
        intent.putExtra("info", info);
        ctx.startActivity(intent);
    }

    /**
     * Renders one tag group into a PublishTagsListView. The widget handles the selection state,
     * and the holder only forwards the group's data and limits.
     */
    private class ViewHolder extends BaseViewHolder<PublishActionTagTitleVo> {
        PublishTagsListView mDialogTagsView;

        public ViewHolder(View itemView) {
            super(itemView);
            mDialogTagsView = itemView.findViewById(R.id.cm_number_tags_list_view);
        }

        @Override
        public void onBind(PublishActionTagTitleVo data, int position) {
            super.onBind(data, position);
            if (data == null) {
                return;
            }
            // The title, required flag and limit text are set before the empty check, so a group
            // with no tags still shows its header.
            mDialogTagsView.setTitleTv(data.dynamicName);
            mDialogTagsView.setMust(data.isMust);
            mDialogTagsView.setLimit(data.getMaxLimitDesc());
            if (ArrayUtils.isEmpty(data.list)) {
                return;
            }
            mDialogTagsView.setPublishActionList(data.list);

            //设置最多选几个
            int maxSelectNum = data.maxLimit > 0 ? data.maxLimit : Integer.MAX_VALUE;

            mDialogTagsView.setMaxSelectNum(maxSelectNum);
            // A tag tap only sends a trace event here. Selection itself is handled by the widget
            // on the group's list items.
            mDialogTagsView.setTagClick((v) -> {
                ZpTrace.build(PublishSkillTagsActivity.this, "b_position_release_jobtag_tag_click", "zp_b_position_jobtag").trace();
            });
        }
    }
}
