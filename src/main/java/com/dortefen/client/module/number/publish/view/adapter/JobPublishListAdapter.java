/*
 * Renders the job-publish form as a RecyclerView list of PublishModuleVo modules. Each module gets
 * a row layout chosen from its hide flag, its module-and-UI type and its moduleLayout, and one of
 * the inner view holders binds it. Row taps go to a single OnItemClickListener along with the
 * bound position and module, and a module whose isAutoClick flag is set is clicked once during
 * binding, with the flag cleared first. The host passes shared state in through setters:
 * mCurrentStep for the step header, a typewriter listener and a text watcher for the AI
 * description row, and a listener told when the salary-negotiable box changes. Holders report
 * show, click and edit events through the trace helpers under the zp_b_publish type, naming the
 * page through getTracePageName.
 */
package com.dortefen.client.module.number.publish.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.NRPublish.view.widgets.MultiTypeWorkTimeView;
import com.dortefen.client.module.number.common.bean.PublishJobRequireVo;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.ZpNumberPublish;
import com.dortefen.client.module.number.publish.ai.vo.JdDescPollVo;
import com.dortefen.client.module.number.publish.bean.PublishModuleSingle;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.address.PublishModuleAddressVo;
import com.dortefen.client.module.number.publish.bean.addressType.PublishAddressTypeItemVo;
import com.dortefen.client.module.number.publish.bean.addressType.PublishAddressTypeVo;
import com.dortefen.client.module.number.publish.bean.jobDetail.PublishInfoDetailVo;
import com.dortefen.client.module.number.publish.bean.salary.CombinedSalaryVo;
import com.dortefen.client.module.number.publish.bean.salary.PublishBasicSalaryVo;
import com.dortefen.client.module.number.publish.bean.store.PublishModuleStoreVo;
import com.dortefen.client.module.number.publish.bean.welfare.PublishModuleWelfareVo;
import com.dortefen.client.module.number.publish.bean.wheelpick.DoubleWheelLimitPickVo;
import com.dortefen.client.module.number.publish.bean.worktimenew.PublishModuleWorkTimeVo;
import com.dortefen.client.module.number.publish.helper.SalaryNegotiableHelper;
import com.dortefen.client.module.number.publish.net.task.ZpSalaryAdviceTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.FormatTextUtils;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.utils.DrawableGetUtil;
import com.dortefen.client.module.number.publish.utils.TextViewUtil;
import com.dortefen.client.module.number.publish.utils.ViewUtil;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder;
import com.dortefen.client.module.number.publish.view.adapter.base.OnItemClickListener;
import com.dortefen.client.module.number.publish.view.adapter.holder.AIProcessViewHolder;
import com.dortefen.client.module.number.publish.view.widgets.AddressTipsView;
import com.dortefen.client.module.number.publish.view.widgets.JumpEditText;
import com.dortefen.client.module.number.publish.view.widgets.PublishTipsItemView;
import com.dortefen.client.module.number.publish.view.widgets.PublishTipsView;
import com.dortefen.hrg.api.router.ZPRouterProvider;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Besides adapting the list, the adapter is the ITracePage that the instance trace helpers pass to
 * ZpTrace, so every event they send is tagged with the name from getTracePageName.
 */
public class JobPublishListAdapter extends BaseRecyclerAdapter<PublishModuleVo> implements ITracePage {

    /**
     * Never tested in onCreateViewHolder. Like any value without a branch there, it falls into the
     * final else and gets a NormalViewHolder. getItemViewType returns it when moduleLayout is the
     * empty string.
     */
    public static final int ITEM_MODULE_TYPE_NORMAL = 0;
    public static final int ITEM_MODULE_TYPE_TEXT = 1;
    /**
     * 用于隐藏和显示item
     */
    public static final int ITEM_MODULE_TYPE_HIDE = 2;
    /**
     * Also the fallback that getItemViewType returns for a null module, an out-of-range position
     * or a moduleLayout matching none of the known values.
     */
    public static final int ITEM_MODULE_TYPE_DOUBLE = 3;
    public static final int ITEM_MODULE_TYPE_TAGS = 4;
    public static final int ITEM_MODULE_TYPE_DESCRIPT_VERTICAL = 5;
    /**
     * 用于发布流程步骤条
     */
    public static final int ITEM_MODULE_TYPE_ROUND_PROCESS = 6;
    /**
     * 职位描述输入框样式+AI
     */
    public static final int ITEM_MODULE_TYPE_DESCRIPT_EDIT = 10;
    /**
     * 流程步骤条+AI生成
     */
    public static final int ITEM_MODULE_TYPE_ROUND_PROCESS_AI = 9;

    /**
     * Returned for moduleLayout "tagTile" and bound by NormalSingleViewHolder.
     */
    public static final int ITEM_MODULE_TYPE_SINGLE_ROW = 7;


    /**
     * Returned for moduleLayout "viewStore" and bound by NormalStoreViewHolder, which shortens the
     * value to the module's max length.
     */
    public static final int ITEM_MODULE_TYPE_STORE = 8;
    /**
     * 多班次工作时间
     * */
    public static final int ITEM_MODULE_TYPE_MULTI_TYPE_WORK_TIME = 11;

    /**
     * Shared by every non-static holder and read at tap time, not at bind time. While it is null,
     * taps on rows, the AI button and the change button do nothing beyond their tracing.
     */
    OnItemClickListener<PublishModuleVo> onItemClickListener;

    /**
     * Step number that starts at 1. RoundProcessViewHolder reads it on every bind to pick its
     * labels, and AIProcessViewHolder receives the value current when that holder is created.
     */
    public int mCurrentStep = 1;
    /**
     * Kept for resource colors and drawables, the input-method service, the nested tag list,
     * router jumps and the trace page name.
     */
    private Context mContext;
    /**
     * Handed to each DescriptAIJDViewHolder in its constructor only, so it must be set before that
     * row's holder is created.
     */
    private JumpEditText.OnTypewriterListener mOnTypewriterListener;
    /**
     * Read each time the description text changes, so it can be set or replaced at any point.
     */
    private TextWatcher mDetailContentTextWatcher;
    /**
     * Told the adapter position after the salary-negotiable checkbox changes and the row has
     * refreshed its own views.
     */
    private OnSalaryNegotiableChangeListener salaryNegotiableChangeListener;

    /**
     * The value is copied into DescriptAIJDViewHolder when that holder is built. Holders that
     * already exist keep the listener they were given.
     */
    public void setOnTypewriterListener(JumpEditText.OnTypewriterListener onTypewriterListener) {
        mOnTypewriterListener = onTypewriterListener;
    }

    /**
     * The description row forwards beforeTextChanged, onTextChanged and afterTextChanged to this
     * watcher while its own watcher is attached.
     */
    public void setDetailContentTextWatcher(TextWatcher detailContentTextWatcher) {
        mDetailContentTextWatcher = detailContentTextWatcher;
    }

    public void setOnSalaryNegotiableChangeListener(OnSalaryNegotiableChangeListener listener) {
        this.salaryNegotiableChangeListener = listener;
    }

    /**
     * Only DoubleWheelLimitPickVo modules can report a selected negotiable state. Every other
     * module, including null, returns false. NormalDoubleViewHolder uses this to block both taps
     * and auto-clicks while the box is ticked.
     */
    public static boolean isSalaryNegotiableSelected(PublishModuleVo vo) {
        if (!(vo instanceof DoubleWheelLimitPickVo)) {
            return false;
        }
        DoubleWheelLimitPickVo salaryVo = (DoubleWheelLimitPickVo) vo;
        return SalaryNegotiableHelper.isSelected(salaryVo.negotiableUnit);
    }

    /**
     * Starts with whatever data BaseRecyclerAdapter holds by default, and keeps the context for
     * the holders.
     */
    public JobPublishListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Same as the one-argument constructor, but the module list is handed to BaseRecyclerAdapter
     * at creation.
     */
    public JobPublishListAdapter(Context context, List<PublishModuleVo> data) {
        super(context, data);
        mContext = context;
    }

    /**
     * Only stores the value. No rows are rebound here, so the step header shows the new step only
     * after its next bind.
     */
    public void setCurrentStep(int currentStep) {
        this.mCurrentStep = currentStep;
    }

    /**
     * The checks run in a fixed order and the first match wins. For example, a module with isHide
     * set is always hidden whatever its types. A "worktimenew" module whose moduleLayout is
     * "vertical" gets ITEM_MODULE_TYPE_DOUBLE, because the vertical check comes first.
     */
    @Override
    public int getItemViewType(int position) {
        List<PublishModuleVo> modules = getData();
        // A null list or a position at or beyond its size skips every check and falls through to
        // ITEM_MODULE_TYPE_DOUBLE.
        if (modules != null && position < modules.size()) {
            PublishModuleVo moduleVo = modules.get(position);
            // Hidden modules keep their place in the list but get the hide layout, so positions of
            // the other modules do not shift when one is hidden or shown.
            if (null != moduleVo && moduleVo.isHide)
                return ITEM_MODULE_TYPE_HIDE;
            if (null != moduleVo && TextUtils.equals(moduleVo.getModuleAndUiType(), "text_desc"))
                return ITEM_MODULE_TYPE_TEXT;
            if (null != moduleVo && TextUtils.equals(moduleVo.getModuleAndUiType(), "separate"))
                return ITEM_MODULE_TYPE_ROUND_PROCESS;
            if (null != moduleVo && TextUtils.equals(moduleVo.getModuleAndUiType(), "separate_AIJD")) {
                return ITEM_MODULE_TYPE_ROUND_PROCESS_AI;
            }
            if (null != moduleVo && TextUtils.equals(moduleVo.getModuleAndUiType(), "job_description_AIJD"))
                return ITEM_MODULE_TYPE_DESCRIPT_EDIT;
            // From here on, matching uses moduleLayout instead of the module-and-UI type, except
            // for the work-time check.
            if (null != moduleVo && "vertical".equals(moduleVo.moduleLayout))
                return ITEM_MODULE_TYPE_DOUBLE;
            if (null != moduleVo && TextUtils.equals(moduleVo.getModuleAndUiType(), "worktimenew")) {
                return ITEM_MODULE_TYPE_MULTI_TYPE_WORK_TIME;
            }
            if (null != moduleVo && "checkBoxTile".equals(moduleVo.moduleLayout))
                return ITEM_MODULE_TYPE_TAGS;
            if (null != moduleVo && "viewMoreDesc".equals(moduleVo.moduleLayout))
                return ITEM_MODULE_TYPE_DESCRIPT_VERTICAL;
            if (null != moduleVo && "".equals(moduleVo.moduleLayout))
                return ITEM_MODULE_TYPE_NORMAL;
            if (null != moduleVo && "tagTile".equals(moduleVo.moduleLayout))
                return ITEM_MODULE_TYPE_SINGLE_ROW;
            if (null != moduleVo && "viewStore".equals(moduleVo.moduleLayout))
                return ITEM_MODULE_TYPE_STORE;
        }

        // A module matching no rule, or one whose moduleLayout is null, is drawn as a double row.
        return ITEM_MODULE_TYPE_DOUBLE;
    }

    /**
     * Maps each view type from getItemViewType to a layout and holder. All rows are inflated with
     * attachToRoot false so the RecyclerView can add them itself.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_MODULE_TYPE_HIDE) {
            View view = mInflater.inflate(R.layout.cm_number_publish_list_item_hide, parent, false);
            return new HideViewHolder(view);
        } else if (viewType == ITEM_MODULE_TYPE_TEXT) {
            View view = mInflater.inflate(R.layout.cm_number_publish_list_item_text, parent, false);
            return new TextViewHolder(view);
        } else if (viewType == ITEM_MODULE_TYPE_DOUBLE) {
            View view = mInflater.inflate(R.layout.cm_number_publish_style_double_list_item, parent, false);
            return new NormalDoubleViewHolder(view);
        } else if (viewType == ITEM_MODULE_TYPE_TAGS) {
            View view = mInflater.inflate(R.layout.cm_number_publish_style_tags_list_item, parent, false);
            return new TagsViewHolder(view);
        } else if (viewType == ITEM_MODULE_TYPE_DESCRIPT_VERTICAL) {
            View view = mInflater.inflate(R.layout.cm_number_publish_descript_vertical_item, parent, false);
            return new DescriptVerticalViewHolder(view);
        }
        else if (viewType == ITEM_MODULE_TYPE_DESCRIPT_EDIT) {
            View view = mInflater.inflate(R.layout.cm_number_publish_descript_ai_jd, parent, false);
            return new DescriptAIJDViewHolder(view);
        }
        else if (viewType == ITEM_MODULE_TYPE_ROUND_PROCESS) {
            View view = mInflater.inflate(R.layout.cm_number_publish_list_round_process_item, parent, false);
            return new RoundProcessViewHolder(view);
        }
        else if (viewType == ITEM_MODULE_TYPE_ROUND_PROCESS_AI) {
            View view = mInflater.inflate(R.layout.cm_number_publish_list_round_process_ai_item, parent, false);
            // The step is passed by value here, so this holder sees the step that was current at
            // the moment it was created.
            return new AIProcessViewHolder(view, mContext, mCurrentStep);
        } else if (viewType == ITEM_MODULE_TYPE_SINGLE_ROW) {
            View view = mInflater.inflate(R.layout.cm_number_publish_style_single_list_item, parent, false);
            return new NormalSingleViewHolder(view);
        } else if (viewType == ITEM_MODULE_TYPE_STORE) {
            View view = mInflater.inflate(R.layout.cm_number_publish_style_store_list_item, parent, false);
            return new NormalStoreViewHolder(view);
        } else if (viewType == ITEM_MODULE_TYPE_MULTI_TYPE_WORK_TIME) {
            View view = mInflater.inflate(R.layout.cm_number_publish_multi_type_worktime_view, parent, false);
            return new MultiTypeWorkTimeViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.cm_number_publish_list_item, parent, false);
            return new NormalViewHolder(view);
        }

    }

    /**
     * One listener serves every row type. It receives the row view, the adapter position captured
     * at bind time and the bound module.
     */
    public void setOnItemClickListener(OnItemClickListener<PublishModuleVo> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Sends an event for this adapter's page with the map serialized by JsonUtils as the ex1
     * payload. LinkedHashMap keeps the keys in insertion order.
     */
    private void trace(String actionName, LinkedHashMap<String, String> map) {
        ZpTrace.build(this, actionName, "zp_b_publish")
                .withEx1(JsonUtils.toJson(map))
                .trace();
    }

    /**
     * Static form for the static MultiTypeWorkTimeViewHolder, which has no adapter instance to act
     * as the page and passes its own ITracePage instead.
     */
    private static void trace(ITracePage iTracePage, String actionName) {
        ZpTrace.build(iTracePage, actionName, "zp_b_publish")
                .trace();
    }

    /**
     * Static form with a JSON ex1 payload, used by the work-time row for its option clicks.
     */
    private static void trace(ITracePage iTracePage, String actionName, LinkedHashMap<String, String> map) {
        ZpTrace.build(iTracePage, actionName, "zp_b_publish")
                .withEx1(JsonUtils.toJson(map))
                .trace();
    }

    /**
     * Sends an event for this adapter's page with no extra payload.
     */
    private void trace(String actionName) {
        ZpTrace.build(this, actionName, "zp_b_publish")
                .trace();
    }

    /**
     * Colors only the content view: jobb_font_d1_color when the module is editable, the disabled
     * color otherwise. It returns without change if data or contentView is null. Callers that then
     * set their own content color, such as bindSalaryContent, must run after it.
     */
    private void bindEditableState(PublishModuleVo data, TextView titleView, TextView contentView) {
        if (data == null || contentView == null) {
            return;
        }
        int primaryTextColor = mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color);
        int disabledTextColor = mContext.getResources().getColor(R.color.cm_number_edit_disabled_text_color);
        int contentTextColor = data.isEditable ? primaryTextColor : disabledTextColor;
        contentView.setTextColor(contentTextColor);
    }

    /**
     * Declared static, so it cannot reach onItemClickListener or the adapter's fields. Its
     * listener only sends trace events, and the work-time view itself handles the edits.
     */
    private static class MultiTypeWorkTimeViewHolder extends BaseViewHolder<PublishModuleWorkTimeVo> {
        private final MultiTypeWorkTimeView workTimeView;

        public MultiTypeWorkTimeViewHolder(View itemView) {
            super(itemView);
            workTimeView = itemView.findViewById(R.id.multi_type_work_time);
            // Set once in the constructor, so the same listener serves every module this holder
            // later binds.
            workTimeView.setListener(new MultiTypeWorkTimeView.IMultiTypeWorkTimeListener() {
                @Override
                public void delTimeClick() {

                }

                @Override
                public void workTypeClick(PublishJobRequireVo.OptionItem optionItem) {
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    map.put("type", optionItem.getDataName());
                    // The selected flag is sent as "1" or "0" from the option's current UI state.
                    map.put("selected", String.valueOf(optionItem.getUiSelected() ? 1 : 0));
                    // The lambda acts as the ITracePage, building the page name from the row's own
                    // context each time an event is sent.
                    trace(() -> new PageInfo(itemView.getContext()).toPageInfoName(), "zp_b_publish_edit_worktime_click", map);
                }

                @Override
                public void addTimeClick() {
                    trace(() -> new PageInfo(itemView.getContext()).toPageInfoName(), "zp_b_publish_edit_worktime_addtime_click");
                }

                @Override
                public void confirmAddTimeClick() {
                    trace(() -> new PageInfo(itemView.getContext()).toPageInfoName(), "zp_b_publish_edit_worktime_choose_confirm_click");
                }

                @Override
                public void banciChooseClick(PublishJobRequireVo.OptionItem optionItem) {
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    map.put("type", optionItem.getDataName());
                    map.put("selected", String.valueOf(optionItem.getUiSelected() ? 1 : 0));
                    trace(() -> new PageInfo(itemView.getContext()).toPageInfoName(), "zp_b_publish_edit_worktime_shift_click", map);
                }
            });
        }

        /**
         * Passes only the module's new work-time data to the view. A null module leaves the view
         * showing whatever it last bound.
         */
        @Override
        public void onBind(PublishModuleWorkTimeVo data, int position) {
            super.onBind(data, position);
            if (data == null) {
                return;
            }
            workTimeView.setData(data.getNewWorkTime());
        }
    }

    /**
     * Row for store modules. It binds like NormalSingleViewHolder, but first shortens the value
     * through FormatTextUtils to the module's max limit.
     */
    private class NormalStoreViewHolder extends BaseViewHolder<PublishModuleStoreVo> {
        View itemView;
        TextView doubleTitle;
        TextView doubleContent;
        View rightArrow;

        public NormalStoreViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            doubleTitle = (TextView) itemView.findViewById(R.id.module_double_title);
            doubleContent = (TextView) itemView.findViewById(R.id.module_double_content);
            rightArrow = itemView.findViewById(R.id.module_double_right_arrow);
        }

        @Override
        public void onBind(PublishModuleStoreVo data, int position) {
            super.onBind(data, position);
            if (data == null) {
                return;
            }

            doubleTitle.setText(data.getModuleTitle());
            // The hint is set only when a default value exists. Otherwise the view keeps the hint
            // it already has.
            if (!TextUtils.isEmpty(data.getModuleDefaultValue())) {
                doubleContent.setHint(data.getModuleDefaultValue());
            }
            if (!TextUtils.isEmpty(data.getModuleValue())) {
                // The value is cut with subStrByLen using getMaxLimit, so a long store value is
                // shortened instead of shown in full.
                doubleContent.setText(FormatTextUtils.subStrByLen(data.getModuleValue(), data.getMaxLimit()));
            } else {
                // Cleared explicitly so a recycled row does not show the previous module's value.
                doubleContent.setText("");
            }
            // The arrow appears only on editable rows, and bindEditableState then greys the value
            // of non-editable ones.
            ViewUtil.setVisibility(rightArrow, data.isEditable ? View.VISIBLE : View.GONE);
            bindEditableState(data, doubleTitle, doubleContent);

            // Set again on every bind so the click carries the position and module of this bind,
            // not of an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(itemView, position, data);
                    }
                }
            });

            // The flag is cleared before performClick, so a rebind triggered by handling the click
            // does not click the row again.
            if (itemView != null && data.isAutoClick) {
                data.isAutoClick = false;
                itemView.performClick();
            }
        }
    }

    /**
     * Header row showing the previous and the current step labels, a progress image whose selected
     * state marks the last step, an optional AI entry button and an optional error tip.
     */
    private class RoundProcessViewHolder extends BaseViewHolder<PublishModuleVo> {

        View itemView;
        TextView titleView;
        TextView aiTitleView;
        ImageView processImg;
        LinearLayout leftRoundContainer, rightRoundContainer;
        TextView leftRoundTv, rightRoundTv;
        ImageView leftRoundProgress, rightRoundProgress;
        TextView leftRoundErrorTv;

        public RoundProcessViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.cm_number_process_top_title_tv);
            aiTitleView = (TextView) itemView.findViewById(R.id.cm_number_process_top_ai_job_tv);
            processImg = (ImageView) itemView.findViewById(R.id.cm_number_process_img);
            leftRoundContainer = (LinearLayout) itemView.findViewById(R.id.cm_number_process_left_round_container);
            rightRoundContainer = (LinearLayout) itemView.findViewById(R.id.cm_number_process_right_round_container);
            leftRoundTv = (TextView) itemView.findViewById(R.id.cm_number_process_left_round_tv);
            rightRoundTv = (TextView) itemView.findViewById(R.id.cm_number_process_right_round_tv);
            leftRoundProgress = (ImageView) itemView.findViewById(R.id.cm_number_process_left_round);
            rightRoundProgress = (ImageView) itemView.findViewById(R.id.cm_number_process_right_round);
            leftRoundErrorTv = (TextView) itemView.findViewById(R.id.cm_number_process_error_tips_tv);
        }

        @Override
        public void onBind(PublishModuleVo data, int position) {
            super.onBind(data, position);
            if (data == null) return;

            // stepFillValueList must not be null, since isEmpty is called on it directly. With an
            // empty list, nothing in the header is rebound.
            if (!data.stepFillValueList.isEmpty()) {
                // A step below 1 or above the list size shows the two fixed labels instead of
                // indexing the list.
                if (mCurrentStep - 1 < 0 || mCurrentStep > data.stepFillValueList.size()) {
                    leftRoundTv.setText("填写基本信息");
                    rightRoundTv.setText("选择职位要求");
                } else {
                    try {
                        // On the last step the labels come from indices step-2 and step-1;
                        // otherwise from step-1 and step. With three labels, step 2 not last uses
                        // indices 1 and 2, while step 3 last uses 1 and 2 and turns the right
                        // label d1.
                        if (PublishModuleSingle.getInstance().isLastStep(mCurrentStep)) {
                            leftRoundTv.setText(data.stepFillValueList.get(mCurrentStep - 2));
                            rightRoundTv.setText(data.stepFillValueList.get(mCurrentStep - 1));
                            rightRoundTv.setTextColor(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
                        } else {
                            leftRoundTv.setText(data.stepFillValueList.get(mCurrentStep - 1));
                            rightRoundTv.setText(data.stepFillValueList.get(mCurrentStep));
                            rightRoundTv.setTextColor(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d4_color));
                        }
                    } catch (Exception e) {
                        leftRoundTv.setText("填写基本信息");
                        rightRoundTv.setText("选择职位要求");
                    }
                }
                // Publish sources "2" and "3" share one background drawable, and every other
                // source, including null, gets the default one.
                if ("2".equals(ZpNumberPublish.getmProxy().getPublishSource())) {
                    processImg.setBackground(mContext.getResources().getDrawable(R.drawable.cm_number_gj_round_process_bg));
                } else if ("3".equals(ZpNumberPublish.getmProxy().getPublishSource())) {
                    processImg.setBackground(mContext.getResources().getDrawable(R.drawable.cm_number_gj_round_process_bg));
                } else {
                    processImg.setBackground(mContext.getResources().getDrawable(R.drawable.cm_number_round_process_bg));
                }
                titleView.setText("职位发布");
                // The last step marks the progress image as selected and shows the finished right
                // icon; earlier steps show the loading icon.
                if (PublishModuleSingle.getInstance().isLastStep(mCurrentStep)) {
                    processImg.setSelected(true);
                    rightRoundProgress.setImageDrawable(mContext.getResources().getDrawable(R.drawable.zpb_publish_right_round_icon));
                } else {
                    processImg.setSelected(false);
                    rightRoundProgress.setImageDrawable(mContext.getResources().getDrawable(R.drawable.zpb_publish_right_round_loading_icon));
                }
                // The AI button background is rebuilt on every bind from a white two-color
                // gradient, the two dp sizes and the primary color.
                Drawable drawable = DrawableGetUtil.getGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        ScreenUtils.dp2px(6), new int[]{Color.WHITE, Color.WHITE}, ScreenUtils.dp2px(1),
                        mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
                aiTitleView.setBackground(drawable);

                // setTextVisible decides the button's visibility from buttonName. The show event
                // is then traced only when the button ended up visible, and again on each rebind.
                TextViewUtil.setTextVisible(aiTitleView, data.buttonName);

                if (aiTitleView.getVisibility() == View.VISIBLE) {
                    trace("zp_publish_ai_enter_bt_show");
                }
                // The error line appears only when the module's error object carries a non-empty
                // tipMsg.
                if (data.getModuleErrorVo() != null && !TextUtils.isEmpty(data.getModuleErrorVo().tipMsg)) {
                    leftRoundErrorTv.setVisibility(View.VISIBLE);
                    leftRoundErrorTv.setText(data.getModuleErrorVo().tipMsg);
                } else {
                    leftRoundErrorTv.setVisibility(View.GONE);
                }
                // Tapping the AI button reports the header's own position and module to the shared
                // item listener, then traces the click even when no listener is set.
                aiTitleView.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(itemView, position, data);
                    }
                    trace("zp_publish_ai_enter_bt_click");

                });

            }

        }
    }

    /**
     * Bound for modules whose isHide flag is set. It draws the hide layout and binds no data into
     * it.
     */
    private class HideViewHolder extends BaseViewHolder<PublishModuleVo> {
        public HideViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(PublishModuleVo data, int position) {
            super.onBind(data, position);
        }
    }

    /**
     * Row type "text_desc". It shows the module's value, not its title, in the module_title view.
     */
    private class TextViewHolder extends BaseViewHolder<PublishModuleVo> {
        View itemView;
        TextView text;

        public TextViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            text = (TextView) itemView.findViewById(R.id.module_title);
        }

        @Override
        public void onBind(PublishModuleVo data, int position) {
            super.onBind(data, position);
            if (data == null) {
                return;
            }
            // A null value is handed to setText as is, which leaves the view empty.
            text.setText(data.getModuleValue());
        }
    }

    /**
     * Public, with public content and typewriter methods, so outside code holding this holder can
     * stream generated description text into the edit field.
     */
    public class DescriptAIJDViewHolder extends BaseViewHolder<PublishInfoDetailVo> {

        View itemView;
        TextView title;
        public JumpEditText<JdDescPollVo> content;
        TextView doEditView;
        TextView changeView;
        View intervalView;
        PublishTipsView mPublishTipsView;
        TextWatcher mContentWatcher;

        public DescriptAIJDViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            title = (TextView) itemView.findViewById(R.id.module_title);
            content = (JumpEditText) itemView.findViewById(R.id.module_content);
            // The JumpEditText is set up once per holder with jump range 1, timing enabled and a
            // point duration of 20.
            content.init(JumpEditText.JumpTextViewParams.build().setJumpRange(1).setNeedDuration(true).setPointDuration(20));
            // Uses the listener set on the adapter before this holder was created. A later change
            // to it does not reach this holder.
            content.setOnTypewriterListener(mOnTypewriterListener);
            doEditView = (TextView) itemView.findViewById(R.id.jd_edit_txt);
            changeView = (TextView) itemView.findViewById(R.id.jd_change_txt);
            intervalView = itemView.findViewById(R.id.interval_view);
            // Looked up through BaseViewHolder's own findViewById instead of on itemView directly.
            mPublishTipsView = (PublishTipsView) findViewById(R.id.job_publish_error_view);
        }
        /**
         * Starts typing the given text into the field with the poll parameters. Nothing happens if
         * the field was not found.
         */
        public void startJDTypeWriter(String text, JdDescPollVo params) {
            if (content != null) {
                content.startTypewriter(text, params);
            }
        }
        /**
         * Adds more text to the typing already in progress, using the same null guard as
         * startJDTypeWriter.
         */
        public void appendJDTypeWriter(String text, JdDescPollVo params) {
            if (content != null) {
                content.appendTypewriter(text, params);
            }
        }

        /**
         * Order matters: the old watcher is removed, the text is set, and only then is the new
         * watcher attached. Setting the text during a bind therefore never reaches the host's
         * watcher or writes into actionInfoVo.
         */
        @Override
        public void onBind(PublishInfoDetailVo data, int position) {
            super.onBind(data, position);
            if (data == null) {
                return;
            }
            // Without this, each bind would stack one more watcher on the same field, and the old
            // ones would keep writing edits into modules bound earlier.
            if (mContentWatcher != null) {
                content.removeTextChangedListener(mContentWatcher);
            }
            title.setText(data.getModuleTitle());
            if (!TextUtils.isEmpty(data.getModuleDefaultValue())) {
                content.setHint(data.getModuleDefaultValue());
            }
            if (!TextUtils.isEmpty(data.getModuleValue())) {
                content.setText(data.getModuleValue());
            } else {
                content.setText("");
            }
            // Unlike the other rows, the error text here comes from errorTv on the module, not
            // from the module's error object.
            if (!TextUtils.isEmpty(data.errorTv)) {
                mPublishTipsView.setErrorTv(data.errorTv);
                mPublishTipsView.setVisibility(View.VISIBLE);
            } else {
                mPublishTipsView.setVisibility(View.GONE);
            }

            // Makes the field focusable, focuses it and asks for the soft keyboard, so editing
            // starts from the edit button and not only from a tap on the field.
            doEditView.setOnClickListener(v -> {
                content.setFocusable(true);
                content.setFocusableInTouchMode(true);
                content.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) (mContext).getSystemService(Context.INPUT_METHOD_SERVICE);
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                inputManager.showSoftInput(content, 1);
                trace("zp_publish_template_aijd_edit_click");
            });
            // Each key press sends one trace event on ACTION_DOWN, so key-up does not double the
            // count.
            content.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        trace("zp_publish_template_aijd_edit_view_click");
                    }
                    // Returning false leaves the key to the field's normal handling, so typing
                    // still works.
                    return false;
                }
            });
            // A new watcher is built on each bind so it closes over the module being bound now.
            mContentWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (mDetailContentTextWatcher != null) {
                        mDetailContentTextWatcher.beforeTextChanged(s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (mDetailContentTextWatcher != null) {
                        mDetailContentTextWatcher.onTextChanged(s, start, before, count);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The stored value is trimmed: typing "  abc " stores "abc", while the host
                    // watcher still gets the raw Editable.
                    String str = s.toString().trim();
                    if (data != null && data.actionInfoVo != null) {
                        data.actionInfoVo.currValue = str;
                    }
                    // Fires whenever the trimmed text becomes empty, including text made only of
                    // spaces.
                    if (TextUtils.isEmpty(str)) {
                        trace("zp_publish_template_aijd_clean");
                    }
                    if (mDetailContentTextWatcher != null) {
                        mDetailContentTextWatcher.afterTextChanged(s);
                    }
                }
            };
            // Attached only after the bound text is in place, so that text raises no clean event
            // and no host callback.
            content.addTextChangedListener(mContentWatcher);
            // The change button always traces its click with the current GRAY_TYPE. The module is
            // changed and reported only when an item listener is set.
            changeView.setOnClickListener(v -> {
                LinkedHashMap<String, String> pageMap = new LinkedHashMap<>();
                pageMap.put("grayType", String.valueOf(JobCateManager.GRAY_TYPE));
                trace("zp_publish_aijd_change_btn_click", pageMap);
                if (onItemClickListener != null) {
                    //点击"换一换"按钮的时候把点击看示例标志位置为false
                    if (data.actionInfoVo != null) {
                        data.actionInfoVo.isClickLook = false;
                    }
                    onItemClickListener.onItemClick(itemView, position, data);
                }
            });
        }
    }

    /**
     * Description row that reveals up to four lines at first and then, after layout, collapses to
     * two when the text runs longer.
     */
    private class DescriptVerticalViewHolder extends BaseViewHolder<PublishInfoDetailVo> {

        View itemView;
        TextView title;
        PublishTipsItemView tipsView;
        TextView content;
        View rightArrow;


        public DescriptVerticalViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            title = (TextView) itemView.findViewById(R.id.module_title);
            tipsView = (PublishTipsItemView) itemView.findViewById(R.id.module_error_tips);
            content = (TextView) itemView.findViewById(R.id.module_content);
            rightArrow = itemView.findViewById(R.id.module_right_arrow);
        }

        @Override
        public void onBind(PublishInfoDetailVo data, int position) {
            super.onBind(data, position);
            if (data == null) {
                return;
            }
            title.setText(data.getModuleTitle());

            // The error tip shows only when the module's error object has a non-empty tipMsg;
            // otherwise it is hidden.
            if (data.getModuleErrorVo() != null && !TextUtils.isEmpty(data.getModuleErrorVo().tipMsg)) {
                tipsView.setErrorTv(data.getModuleErrorVo().tipMsg);
                tipsView.setVisibility(View.VISIBLE);
            } else {
                tipsView.setVisibility(View.GONE);
            }

            // Reset to four lines on every bind so a recycled row that was clamped to two earlier
            // can measure new text again.
            content.setMaxLines(4);
            if (!TextUtils.isEmpty(data.getModuleDefaultValue())) {
                content.setHint(data.getModuleDefaultValue());
            }
            if (!TextUtils.isEmpty(data.getModuleValue())) {
                content.setText(data.getModuleValue());
            } else {
                content.setText("");
            }
            ViewUtil.setVisibility(rightArrow, data.isEditable ? View.VISIBLE : View.GONE);
            bindEditableState(data, title, content);
            // Posted so the check runs after the text has been laid out and getLineCount is real.
            // Text wrapping to three lines is cut to two, and text of two lines or fewer stays as
            // is.
            content.post(new Runnable() {
                @Override
                public void run() {
                    if (content.getLineCount() > 2) {
                        content.setMaxLines(2);
                    }
                }
            });
            // Clears isClickLook before reporting the tap, but only when an item listener is set
            // and the module has an actionInfoVo.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    //点击条目时把点击看示例标志位置为false
                    if (data.actionInfoVo != null) {
                        data.actionInfoVo.isClickLook = false;
                    }
                    onItemClickListener.onItemClick(itemView, position, data);
                }
            });
            // The flag is cleared before performClick, so a rebind caused by the click cannot
            // repeat it.
            if (itemView != null && data.isAutoClick) {
                data.isAutoClick = false;
                itemView.performClick();
            }
        }
    }

    /**
     * Welfare row whose tags are shown by a nested vertical RecyclerView. This holder sets no row
     * click listener of its own.
     */
    private class TagsViewHolder extends BaseViewHolder<PublishModuleWelfareVo> {
        View itemView;
        TextView tagsTitle;
        private RecyclerView tagsRecycler;
        private PublishListTagAdapter mTagListAdapter;


        public TagsViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tagsTitle = (TextView) itemView.findViewById(R.id.module_tags_title);
            tagsRecycler = (RecyclerView) itemView.findViewById(R.id.module_tags_recycler);
            // The nested list and its adapter are created once per holder and reused for every
            // module the holder binds.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            tagsRecycler.setLayoutManager(linearLayoutManager);
            mTagListAdapter = new PublishListTagAdapter(mContext);
            tagsRecycler.setAdapter(mTagListAdapter);

        }

        @Override
        public void onBind(PublishModuleWelfareVo data, int position) {
            super.onBind(data, position);
            if (data == null) {
                return;
            }
            // publishActionWelfareList must not be null, since the check below calls isEmpty on
            // it. An empty list hides the nested list.
            tagsTitle.setText(data.getModuleTitle());

            //对福利模式点的fit适配
            if (mTagListAdapter != null && !data.publishActionWelfareList.isEmpty()) {
                tagsRecycler.setVisibility(View.VISIBLE);
                mTagListAdapter.setData(data.publishActionWelfareList);
                mTagListAdapter.notifyDataSetChanged();
            } else {
                tagsRecycler.setVisibility(View.GONE);
            }
            // Since this holder sets no click listener, performClick here reaches only a listener
            // set on itemView elsewhere.
            if (itemView != null && data.isAutoClick) {
                data.isAutoClick = false;
                itemView.performClick();
            }
        }
    }

    /**
     * Single-line row for moduleLayout "tagTile". It binds title, hint, value, arrow and editable
     * color, and shares the tap and auto-click handling of the other plain rows.
     */
    private class NormalSingleViewHolder extends BaseViewHolder<PublishModuleVo> {
        View itemView;
        TextView doubleTitle;
        TextView doubleContent;
        View rightArrow;

        public NormalSingleViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            doubleTitle = (TextView) itemView.findViewById(R.id.module_double_title);
            doubleContent = (TextView) itemView.findViewById(R.id.module_double_content);
            rightArrow = itemView.findViewById(R.id.module_double_right_arrow);
        }

        @Override
        public void onBind(PublishModuleVo data, int position) {
            super.onBind(data, position);
            if (data == null) {
                return;
            }
            doubleTitle.setText(data.getModuleTitle());
            if (!TextUtils.isEmpty(data.getModuleDefaultValue())) {
                doubleContent.setHint(data.getModuleDefaultValue());
            }
            if (!TextUtils.isEmpty(data.getModuleValue())) {
                doubleContent.setText(data.getModuleValue());
            } else {
                doubleContent.setText("");
            }
            ViewUtil.setVisibility(rightArrow, data.isEditable ? View.VISIBLE : View.GONE);
            bindEditableState(data, doubleTitle, doubleContent);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(itemView, position, data);
                    }
                }
            });

            if (itemView != null && data.isAutoClick) {
                data.isAutoClick = false;
                itemView.performClick();
            }
        }
    }

    /**
     * 双标题模式
     */
    private class NormalDoubleViewHolder extends BaseViewHolder<PublishModuleVo> {
        /**
         * Views of the double row. The negotiable checkbox, salary tip, title tip, address tips
         * and error tip are each shown or hidden on every bind, so a recycled row keeps nothing
         * from its last module.
         */
        View itemView;
        TextView doubleTitle;
        TextView doubleContent;
        TextView doubleTipTv;
        TextView tvTitleTips;
        CheckBox salaryNegotiable;
        AddressTipsView tipsView;
        PublishTipsItemView tipsItemView;
        View rightArrow;

        public NormalDoubleViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            doubleTitle = (TextView) itemView.findViewById(R.id.module_double_title);
            doubleContent = (TextView) itemView.findViewById(R.id.module_double_content);
            doubleTipTv = (TextView) itemView.findViewById(R.id.module_double_tip_tv);
            tvTitleTips = (TextView) itemView.findViewById(R.id.tv_double_title_tips);
            salaryNegotiable = (CheckBox) itemView.findViewById(R.id.module_salary_negotiable);
            tipsView = (AddressTipsView) itemView.findViewById(R.id.module_tips_view);
            tipsItemView = (PublishTipsItemView) itemView.findViewById(R.id.module_error_tips);
            rightArrow = itemView.findViewById(R.id.module_double_right_arrow);
        }

        /**
         * Binds, in order: title and hint, the negotiable checkbox, the salary advice tip, the
         * upper-limit tip, address tracing and tips, the error tip, the arrow, the colors, then
         * the value through bindSalaryContent.
         */
        @Override
        public void onBind(PublishModuleVo data, int position) {
            super.onBind(data, position);
            if (data == null) {
                return;
            }
            doubleTitle.setText(data.getModuleTitle());
            if (!TextUtils.isEmpty(data.getModuleDefaultValue())) {
                doubleContent.setHint(data.getModuleDefaultValue());
            }
            // Runs before the tips so the upper-limit tip can read the box's current selected
            // state.
            bindSalaryNegotiable(data, position);
            // Only the two salary module types can show an advice tip, and any other module hides
            // the tip line.
            if(data instanceof PublishBasicSalaryVo){
                setTipText(((PublishBasicSalaryVo)data).salaryAdviceData);
            }else if(data instanceof CombinedSalaryVo){
                setTipText(((CombinedSalaryVo) data).salaryAdviceData);
            }else {
                doubleTipTv.setVisibility(View.GONE);
            }
            bindSalaryUpperLimitTips(data, tvTitleTips);

            // Address rows trace a show event on every bind: an address row only when the address
            // type is not fixed, and an address-type row every time.
            if (data instanceof PublishModuleAddressVo) {
                if(!(PublishAddressTypeItemVo.isFixedAddress(PublishModuleSingle.getInstance().getAddressTypeId()))){
                    trace("zp_b_publish_unfixed_address_city_item_show");
                }
            } else if (data instanceof PublishAddressTypeVo) {
                trace("zp_b_publish_address_type_show");
            }

            // The warning tip needs both non-empty tip content and a fixed address type; with
            // either missing it is hidden.
            if (!TextUtils.isEmpty(data.getTipsContent()) && PublishAddressTypeItemVo.isFixedAddress(PublishModuleSingle.getInstance().getAddressTypeId())) {
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("item", data.keyName);
                map.put("type", data.getType());
                trace("zp_publish_template_item_warning_show", map);
                tipsView.setTipsTv(data.getTipsContent());
                tipsView.setVisibility(View.VISIBLE);
            } else {
                tipsView.setVisibility(View.GONE);
            }
            if (data.getModuleErrorVo() != null && !TextUtils.isEmpty(data.getModuleErrorVo().tipMsg)) {
                tipsItemView.setErrorTv(data.getModuleErrorVo().tipMsg);
                tipsItemView.setVisibility(View.VISIBLE);
            } else {
                tipsItemView.setVisibility(View.GONE);
            }
            // bindSalaryContent must follow bindEditableState, because its color choice for the
            // value, such as the "-" color, replaces the editable color set just before.
            ViewUtil.setVisibility(rightArrow, data.isEditable ? View.VISIBLE : View.GONE);
            bindEditableState(data, doubleTitle, doubleContent);
            bindSalaryContent(data);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // While the negotiable box is ticked, the tap is swallowed: no item callback
                    // and no address-type click trace.
                    if (isSalaryNegotiableSelected(data)) {
                        return;
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(itemView, position, data);
                    }
                    if (data instanceof PublishAddressTypeVo) {
                        trace("zp_b_publish_address_type_click");
                    }
                }
            });
            // If the box is ticked, isAutoClick is left set rather than cleared, so the automatic
            // click happens on a later bind once the box is no longer ticked.
            if (itemView != null && data.isAutoClick && !isSalaryNegotiableSelected(data)) {
                data.isAutoClick = false;
                itemView.performClick();
            }
        }

        /**
         * A null advice object hides the tip line. Otherwise setTextVisible decides from the
         * recommended tip text.
         */
        private void setTipText(ZpSalaryAdviceTask.SalaryAdviceData data) {
            if (data != null) {
                TextViewUtil.setTextVisible(doubleTipTv, data.getRecommendedSalaryTip());
            } else {
                doubleTipTv.setVisibility(View.GONE);
            }
        }

        /**
         * Sets the value text and its color, so it is called both on bind and after each checkbox
         * change. It returns at once if the content view is missing.
         */
        private void bindSalaryContent(PublishModuleVo data) {
            if (doubleContent == null) {
                return;
            }
            String moduleValue = data.getModuleValue();
            int primaryTextColor = mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color);
            int negotiableTextColor = mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color);
            if (!TextUtils.isEmpty(moduleValue)) {
                doubleContent.setText(moduleValue);
                // A value of exactly "-" takes the d3 color whether or not the module is editable.
                if (TextUtils.equals(moduleValue, "-")) {
                    doubleContent.setTextColor(negotiableTextColor);
                } else {
                    doubleContent.setTextColor(data.isEditable
                            ? primaryTextColor
                            : mContext.getResources().getColor(R.color.cm_number_edit_disabled_text_color));
                }
            } else {
                // With no value, the text is cleared and bindEditableState gives the editable or
                // disabled color.
                doubleContent.setText("");
                bindEditableState(data, doubleTitle, doubleContent);
            }
        }
        /**
         * The checkbox appears only for DoubleWheelLimitPickVo modules whose negotiable unit
         * SalaryNegotiableHelper reports as enabled. In every other case it is hidden and its
         * listener removed.
         */
        private void bindSalaryNegotiable(PublishModuleVo data, int position) {
            if (salaryNegotiable != null && data instanceof DoubleWheelLimitPickVo) {
                DoubleWheelLimitPickVo salaryVo = (DoubleWheelLimitPickVo) data;
                // When the negotiable unit is not enabled, the box is hidden and loses its
                // listener, so a reused row cannot fire a change for this module.
                if (!SalaryNegotiableHelper.isEnabled(salaryVo.negotiableUnit)) {
                    salaryNegotiable.setVisibility(View.GONE);
                    salaryNegotiable.setOnCheckedChangeListener(null);
                } else {
                    salaryNegotiable.setVisibility(View.VISIBLE);
                    salaryNegotiable.setText(SalaryNegotiableHelper.displayLabel(salaryVo.negotiableUnit));
                    // The old listener is removed before setChecked, so restoring the saved state
                    // during a bind does not run the change logic or notify the host.
                    salaryNegotiable.setOnCheckedChangeListener(null);
                    salaryNegotiable.setChecked(SalaryNegotiableHelper.isSelected(salaryVo.negotiableUnit));
                    salaryNegotiable.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        // Ticking applies the negotiable state to the units, and the helper's
                        // callback writes the resulting value into combinedparams when that object
                        // exists.
                        if (isChecked) {
                            SalaryNegotiableHelper.applySelected(salaryVo.negotiableUnit, salaryVo.leftUnit, salaryVo.rightUnit, currValue -> {
                                if (salaryVo.combinedparams != null) {
                                    salaryVo.combinedparams.currValue = currValue;
                                }
                            });
                        } else {
                            // Unticking passes combinedparams' unit suffix to the helper, or an
                            // empty suffix when there is no combinedparams.
                            String unitSuffix = salaryVo.combinedparams != null ? salaryVo.combinedparams.unitSuffix : "";
                            SalaryNegotiableHelper.applyUnselected(salaryVo.negotiableUnit, salaryVo.leftUnit, salaryVo.rightUnit, unitSuffix, currValue -> {
                                if (salaryVo.combinedparams != null) {
                                    salaryVo.combinedparams.currValue = currValue;
                                }
                            });
                        }
                        // The row refreshes itself first: the upper-limit tip, which hides while
                        // the box is ticked, and the value text and color.
                        bindSalaryUpperLimitTips(data, tvTitleTips);
                        bindSalaryContent(data);
                        // The position is the one captured when this row was bound.
                        if (salaryNegotiableChangeListener != null) {
                            salaryNegotiableChangeListener.onChanged(position);
                        }
                    });
                }
            } else if (salaryNegotiable != null) {
                // Rows that are not DoubleWheelLimitPickVo hide the box and drop its listener, so
                // a recycled salary row does not keep acting on a new module.
                salaryNegotiable.setVisibility(View.GONE);
                salaryNegotiable.setOnCheckedChangeListener(null);
            }
        }

    }

    /**
     * Fallback row for ITEM_MODULE_TYPE_NORMAL and unhandled types. It shows a title, hint and
     * value, and an extra info line for one title.
     */
    private class NormalViewHolder extends BaseViewHolder<PublishModuleVo> {

        View itemView;
        TextView jobInfoTips;
        TextView title;
        TextView content;

        public NormalViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            jobInfoTips = (TextView) itemView.findViewById(R.id.module_job_info_tv);
            title = (TextView) itemView.findViewById(R.id.module_title);
            content = (TextView) itemView.findViewById(R.id.module_content);
        }

        @Override
        public void onBind(PublishModuleVo data, int position) {
            super.onBind(data, position);
            if (data == null) {
                return;
            }
            // getModuleTitle must not be null here, since equals is called on it. The info line
            // shows only when the title equals the literal above, and is hidden for every other
            // title.
            if (data.getModuleTitle().equals("职位描述")) {
                jobInfoTips.setVisibility(View.VISIBLE);
            } else {
                jobInfoTips.setVisibility(View.GONE);
            }
            title.setText(data.getModuleTitle());
            if (!TextUtils.isEmpty(data.getModuleDefaultValue())) {
                content.setHint(data.getModuleDefaultValue());
            }
            if (!TextUtils.isEmpty(data.getModuleValue())) {
                content.setText(data.getModuleValue());
            } else {
                content.setText("");
            }
            // This row has no arrow, so only the content color shows whether the module is
            // editable.
            bindEditableState(data, title, content);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(itemView, position, data);
                    }
                }
            });

            // Same one-shot auto-click as the other plain rows: the flag is cleared before the
            // click so it cannot repeat.
            if (itemView != null && data.isAutoClick) {
                data.isAutoClick = false;
                itemView.performClick();
            }
        }
    }

    /**
     * 绑定工资上限的提示文案与点击事件
     */
    private void bindSalaryUpperLimitTips(PublishModuleVo data, TextView tvTips) {
        // Used by NormalDoubleViewHolder on every bind and after every checkbox change. Any early
        // return leaves the tip hidden with no click handler.
        if (tvTips == null) {
            return;
        }
        // Reset first, so a recycled row never keeps an earlier module's tip or its click target.
        tvTips.setVisibility(View.GONE);
        tvTips.setOnClickListener(null);
        //1.不是组合工资模块的item
        if (!(data instanceof DoubleWheelLimitPickVo)) {
            return;
        }
        DoubleWheelLimitPickVo moduleCombinedSalaryVo = (DoubleWheelLimitPickVo)data;
        // No upper-limit tip while the salary is marked negotiable.
        if (SalaryNegotiableHelper.isSelected(moduleCombinedSalaryVo.negotiableUnit)) {
            return;
        }
        //2.无tips文案或右侧不是上限
        if (TextUtils.isEmpty(moduleCombinedSalaryVo.moduleTitleTips) || moduleCombinedSalaryVo.isRightUpperLimit() == false) {
            return;
        }
        //3.展示tips
        TextViewUtil.setTextVisible(tvTips, moduleCombinedSalaryVo.moduleTitleTips);
        // The show event is sent each time the tip is bound visible, including rebinds and
        // checkbox changes.
        trace("zp_b_publish_dynamics_salary_up_show");
        tvTips.setOnClickListener(v -> {
            trace("zp_b_publish_dynamics_salary_up_click");
            // A tap always traces. It jumps through the router only when the tip carries a
            // non-empty action.
            if (!TextUtils.isEmpty(moduleCombinedSalaryVo.moduleTitleTipsAction)) {
                ZPRouterProvider.INSTANCE.jump(mContext, moduleCombinedSalaryVo.moduleTitleTipsAction);
            }
        });
    }


    /**
     * Uses the PageInfo name for the adapter's context. Only when the context is null does it fall
     * back to the class's simple name, "JobPublishListAdapter".
     */
    @Override
    public String getTracePageName() {
        if (mContext != null) {
            PageInfo pageInfo = new PageInfo(mContext);
            return pageInfo.toPageInfoName();
        }
        return getClass().getSimpleName();
    }

    /**
     * Receives the adapter position of the salary row whose negotiable checkbox changed, after
     * that row has updated its own views.
     */
    public interface OnSalaryNegotiableChangeListener {
        void onChanged(int position);
    }
}
