/*
 * Binds a list of dynamic publish form rows, picking for each row either a title-and-content row
 * or a row that nests a list of tag groups. getItemViewType sends rows with module type code 30 to
 * TagsViewHolder and every other row to NormalDoubleViewHolder. For salary rows
 * (DnySalaryDoubleVo) the double holder also manages a negotiable checkbox and an upper-limit tip.
 * While negotiable is selected, both manual row clicks and the automatic first click are
 * suppressed. The adapter stores the item-click, tag-click and negotiable-change listeners, and
 * holders read them; the tag click listener is read only when a tags holder is constructed.
 */
package com.dortefen.client.module.number.NRPublish.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.client.module.number.NRPublish.bean.dynamics.DynamicsVo;
import com.dortefen.client.module.number.NRPublish.bean.dynamics.checkbox.DnyCheckBoxVo;
import com.dortefen.client.module.number.NRPublish.bean.dynamics.wheelpick.DnySalaryDoubleVo;
import com.dortefen.client.module.number.NRPublish.manager.NRTrace;
import com.dortefen.client.module.number.NRPublish.view.widgets.NRTagsView;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.helper.SalaryNegotiableHelper;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.utils.TextViewUtil;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder;
import com.dortefen.client.module.number.publish.view.adapter.base.OnItemClickListener;
import com.dortefen.hrg.api.router.ZPRouterProvider;

import java.util.List;

public class DynamicsListAdapter extends BaseRecyclerAdapter<DynamicsVo.DynamicsItemVo> {

    /**
     * 两端列表类型
     */
    public static final int ITEM_MODULE_TYPE_DOUBLE = 1;
    /**
     * 标签类别
     */
    public static final int ITEM_MODULE_TYPE_TAGS = 2;
    /**
     * Read at click time inside each bound row, so it can be set or replaced after rows are bound.
     */
    OnItemClickListener<DynamicsVo.DynamicsItemVo> onItemClickListener;
    private Context mContext;
    /**
     * Passed to a nested NRTagAdapter only in the TagsViewHolder constructor, so holders created
     * before it is set never receive it.
     */
    private NRTagsView.TagClick mTagClick;
    /**
     * Called after the negotiable checkbox has already rewritten the salary values and refreshed
     * the row, with the position the row was bound at.
     */
    private OnSalaryNegotiableChangeListener salaryNegotiableChangeListener;

    public DynamicsListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public DynamicsListAdapter(Context context, List<DynamicsVo.DynamicsItemVo> list) {
        super(context, list);
        mContext = context;
    }

    public void setOnSalaryNegotiableChangeListener(OnSalaryNegotiableChangeListener listener) {
        this.salaryNegotiableChangeListener = listener;
    }

    public interface OnSalaryNegotiableChangeListener {
        void onChanged(int position);
    }

    /**
     * True only for a salary row whose negotiable unit SalaryNegotiableHelper reports as selected;
     * null items and non-salary rows give false.
     */
    public static boolean isSalaryNegotiableSelected(DynamicsVo.DynamicsItemVo itemVo) {
        if (itemVo != null && itemVo.getBaseVo() instanceof DnySalaryDoubleVo) {
            DnySalaryDoubleVo salaryVo = (DnySalaryDoubleVo) itemVo.getBaseVo();
            return SalaryNegotiableHelper.isSelected(salaryVo.getNegotiableUnit());
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        List<DynamicsVo.DynamicsItemVo> dataList = getData();
        if (!ArrayUtils.isEmpty(dataList)) {
            DynamicsVo.DynamicsItemVo itemVo = ArrayUtils.getItem(dataList, position);
            // A row with module type code 30 gets the tags layout. A null item, a null code, an
            // empty list or a position not found in the list all fall back to the double layout.
            if (itemVo != null && itemVo.getModuleTypeCode() != null && itemVo.getModuleTypeCode() == 30) {
                return ITEM_MODULE_TYPE_TAGS;
            }
        }
        return ITEM_MODULE_TYPE_DOUBLE;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_MODULE_TYPE_DOUBLE) {
            View view = mInflater.inflate(R.layout.cm_number_publish_nr_double_list_item, parent, false);
            return new NormalDoubleViewHolder(view);
        } else if (viewType == ITEM_MODULE_TYPE_TAGS) {
            View view = mInflater.inflate(R.layout.cm_number_publish_nr_tags_list_item, parent, false);
            return new TagsViewHolder(view);
        }
        // Any other view type falls back to the double layout rather than failing.
        return new NormalDoubleViewHolder(mInflater.inflate(R.layout.cm_number_publish_nr_double_list_item, parent, false));
    }

    public void setOnItemClickListener(OnItemClickListener<DynamicsVo.DynamicsItemVo> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setTagClick(NRTagsView.TagClick tagClick) {
        this.mTagClick = tagClick;
    }


    /**
     * Row with a title, a required marker, a content or hint text and, for salary rows only, a
     * negotiable checkbox and a clickable upper-limit tip.
     */
    private class NormalDoubleViewHolder extends BaseViewHolder<DynamicsVo.DynamicsItemVo> {
        TextView doubleTitle;
        TextView titleMust;
        TextView doubleContent;
        TextView mTvTitleTips;
        CheckBox salaryNegotiable;
        View itemView;

        public NormalDoubleViewHolder(View view) {
            super(view);
            itemView = view;
            doubleTitle = view.findViewById(R.id.module_double_title);
            titleMust = view.findViewById(R.id.module_double_title_must);
            doubleContent = view.findViewById(R.id.module_double_content);
            mTvTitleTips = view.findViewById(R.id.tv_double_title_tips);
            salaryNegotiable = view.findViewById(R.id.module_salary_negotiable);
        }

        @Override
        public void onBind(DynamicsVo.DynamicsItemVo dataBean, int position) {
            super.onBind(dataBean, position);

            if (dataBean == null) {
                return;
            }
            TextViewUtil.setText(doubleTitle, dataBean.getTitle());
            if (dataBean.isMust() != null && Boolean.TRUE.equals(dataBean.isMust())) {
                titleMust.setVisibility(View.GONE);
            } else {
                titleMust.setVisibility(View.VISIBLE);
            }
            setTitleColor(dataBean, doubleTitle, titleMust);

            // Both salary steps run on every bind, even for non-salary rows, because they reset
            // views that a recycled holder may still show from an earlier salary row.
            bindSalaryNegotiable(dataBean, position);
            bindSalaryUpperLimitTips(dataBean);

            setContent(dataBean, doubleContent);
            // The listener captures the item and the position at bind time. When negotiable is
            // selected the click is swallowed, so the item click callback is not reached. After a
            // handled click the item is flagged, so the automatic first click never fires for it
            // afterwards.
            itemView.setOnClickListener(v -> {
                if (isSalaryNegotiableSelected(dataBean)) {
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(itemView, position, dataBean);
                }
                setAutoClick(dataBean);
            });
            // Runs after the listener is attached, because the automatic click goes through
            // performClick and needs the listener just set.
            isAutoClick(dataBean, itemView);
        }

        private void bindSalaryUpperLimitTips(DynamicsVo.DynamicsItemVo dataBean) {
            // Reset first, because a recycled holder may still show the tip and its click action
            // from another row.
            mTvTitleTips.setVisibility(View.GONE);
            mTvTitleTips.setOnClickListener(null);
            if (!(dataBean.getBaseVo() instanceof DnySalaryDoubleVo)) {
                return;
            }
            DnySalaryDoubleVo salaryVo = (DnySalaryDoubleVo) dataBean.getBaseVo();
            if (SalaryNegotiableHelper.isSelected(salaryVo.getNegotiableUnit())) {
                return;
            }
            // Example: a salary row with tip text and isRightUpperLimit true, with negotiable
            // unselected, shows the tip; selecting negotiable later re-runs this method and hides
            // it. An exposure trace is sent on each bind that shows the tip, so rebinding the same
            // row traces again.
            if (!TextUtils.isEmpty(dataBean.getModuleTitleTips()) && salaryVo.isRightUpperLimit()) {
                Context context;
                if (itemView == null) {
                    context = null;
                } else {
                    context = itemView.getContext();
                }
                // Without a context neither the trace page name nor the router jump can be built,
                // so the tip stays hidden.
                if (context == null) {
                    return;
                }
                NRTrace.build(() -> new PageInfo(context).toPageInfoName(), "zp_b_publish_dynamics_salary_up_show", "zp_b_step_publish").trace();
                TextViewUtil.setTextVisible(mTvTitleTips, dataBean.getModuleTitleTips());
                mTvTitleTips.setOnClickListener(v -> {
                    NRTrace.build(() -> new PageInfo(context).toPageInfoName(), "zp_b_publish_dynamics_salary_up_click", "zp_b_step_publish").trace();
                    ZPRouterProvider.INSTANCE.jump(context, dataBean.getModuleTitleTipsAction());
                });
            }
        }

        private void bindSalaryNegotiable(DynamicsVo.DynamicsItemVo data, int position) {
            // Layouts without the checkbox skip this step entirely.
            if (salaryNegotiable == null) {
                return;
            }
            DnySalaryDoubleVo salaryVo = data.getBaseVo() instanceof DnySalaryDoubleVo
                    ? (DnySalaryDoubleVo) data.getBaseVo() : null;
            // Non-salary rows, and salary rows whose negotiable unit is not enabled, hide the
            // checkbox and drop its listener so that a recycled view cannot write into an old
            // item.
            if (salaryVo == null || !SalaryNegotiableHelper.isEnabled(salaryVo.getNegotiableUnit())) {
                salaryNegotiable.setVisibility(View.GONE);
                salaryNegotiable.setOnCheckedChangeListener(null);
                return;
            }
            salaryNegotiable.setVisibility(View.VISIBLE);
            salaryNegotiable.setText(SalaryNegotiableHelper.displayLabel(salaryVo.getNegotiableUnit()));
            // The listener is cleared before setChecked so that restoring the saved state does not
            // fire the change handler and rewrite the salary values during bind.
            salaryNegotiable.setOnCheckedChangeListener(null);
            salaryNegotiable.setChecked(SalaryNegotiableHelper.isSelected(salaryVo.getNegotiableUnit()));
            salaryNegotiable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking passes the negotiable, left and right units to applySelected.
                    // Unchecking also passes the unit suffix, which defaults to an empty string
                    // when there are no combined params. In both cases the resulting value is
                    // written to combinedparams.currValue only when those params exist.
                    if (isChecked) {
                        SalaryNegotiableHelper.applySelected(salaryVo.getNegotiableUnit(), salaryVo.getLeftUnit(),
                                salaryVo.getRightUnit(), currValue -> {
                                    if (salaryVo.getCombinedparams() != null) {
                                        salaryVo.getCombinedparams().currValue = currValue;
                                    }
                                });
                    } else {
                        String unitSuffix = salaryVo.getCombinedparams() != null
                                ? salaryVo.getCombinedparams().unitSuffix : "";
                        SalaryNegotiableHelper.applyUnselected(salaryVo.getNegotiableUnit(), salaryVo.getLeftUnit(),
                                salaryVo.getRightUnit(), unitSuffix, currValue -> {
                                    if (salaryVo.getCombinedparams() != null) {
                                        salaryVo.getCombinedparams().currValue = currValue;
                                    }
                                });
                    }
                    // Refreshes the tip and content in place instead of rebinding, then notifies
                    // the owner with the position captured at bind time.
                    bindSalaryUpperLimitTips(data);
                    setContent(data, doubleContent);
                    if (salaryNegotiableChangeListener != null) {
                        salaryNegotiableChangeListener.onChanged(position);
                    }
                }
            });
        }
    }

    /**
     * Simulates one click on a row whose isMust is true or null and whose content is still empty.
     * Rows with content, rows already flagged, rows with isMust false and negotiable-selected
     * salary rows are skipped. The flag is set before performClick, so a rebind during or after
     * the click does not repeat it.
     */
    private void isAutoClick(DynamicsVo.DynamicsItemVo baseVo, View itemView) {
        if (baseVo != null && !Boolean.FALSE.equals(baseVo.isMust()) && baseVo.getBaseVo() != null) {
            if (!baseVo.getBaseVo().isFirstAutoClick()) {
                if (isSalaryNegotiableSelected(baseVo)) {
                    return;
                }
                if (TextUtils.isEmpty(baseVo.getBaseVo().getContentValue())) {
                    baseVo.getBaseVo().setFirstAutoClick(true);
                    itemView.performClick();
                }
            }
        }
    }


    /**
     * Marks the item as clicked so isAutoClick will not fire for it later.
     */
    private void setAutoClick(DynamicsVo.DynamicsItemVo itemVo) {
        if (itemVo != null && itemVo.getBaseVo() != null) {
            itemVo.getBaseVo().setFirstAutoClick(true);
        }
    }

    /**
     * 根据状态设置字体颜色
     */
    private void setTitleColor(DynamicsVo.DynamicsItemVo baseVo, TextView titleTx, TextView titleMust) {

        if (baseVo == null || titleTx == null) return;

        // Rows with isMust true use the d1 colour; every other row, including one with a null
        // isMust, uses d2.
        if (Boolean.TRUE.equals(baseVo.isMust())) {
            titleTx.setTextColor(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
            titleMust.setTextColor(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
        } else {
            titleTx.setTextColor(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d2_color));
            titleMust.setTextColor(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d2_color));
        }
    }


    /**
     * Shows the entered value when there is one, otherwise the placeholder as a bold hint; with
     * neither, the view is hidden.
     */
    private void setContent(DynamicsVo.DynamicsItemVo dataBean, TextView doubleContent) {
        if (dataBean == null || doubleContent == null || dataBean.getBaseVo() == null) {
            return;
        }

        String content = dataBean.getBaseVo().getContentValue();
        String hint = dataBean.getModulePlaceholder();
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(hint)) {
            doubleContent.setVisibility(View.GONE);
        } else {
            doubleContent.setVisibility(View.VISIBLE);
            int leftContentColor = mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color);
            int rightContentColor = mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color);
            /**
             * content为空时，即显示hint内容
             */
            if (!TextUtils.isEmpty(content)) {
                doubleContent.setText(content);
                doubleContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // A value of exactly "-" is drawn in the d3 colour; any other value uses d1.
                if (TextUtils.equals(content, "-")) {
                    doubleContent.setTextColor(rightContentColor);
                } else {
                    doubleContent.setTextColor(leftContentColor);
                }
            } else {
                // Text is cleared so the hint appears. The bold typeface set here is reset to
                // normal in the content branch above, which matters because holders are recycled.
                doubleContent.setText("");
                doubleContent.setTextColor(leftContentColor);
                if (!TextUtils.isEmpty(hint)) {
                    doubleContent.setHint(hint);
                    doubleContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    doubleContent.setHint("");
                }
            }

        }
    }

    /**
     * Row whose body is a vertical nested list of welfare tag groups.
     */
    private class TagsViewHolder extends BaseViewHolder<DynamicsVo.DynamicsItemVo> {

        private RecyclerView tagsRecycler;

        private NRTagAdapter mTagListAdapter;
        View itemView;

        public TagsViewHolder(View view) {
            super(view);
            itemView = view;
            tagsRecycler = itemView.findViewById(R.id.module_tags_recycler);
            // The nested layout manager and adapter are built once per holder and reused on every
            // bind.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            tagsRecycler.setLayoutManager(linearLayoutManager);
            mTagListAdapter = new NRTagAdapter(mContext);
            if (mTagClick != null) {
                mTagListAdapter.setTagClick(mTagClick);
            }
            tagsRecycler.setAdapter(mTagListAdapter);

        }

        @Override
        public void onBind(DynamicsVo.DynamicsItemVo dataBean, int position) {
            super.onBind(dataBean, position);

            if (dataBean == null) return;


            // Only checkbox-type items fill the nested list; an empty welfare list hides it.
            if (dataBean.getBaseVo() instanceof DnyCheckBoxVo) {
                DnyCheckBoxVo tagsData = (DnyCheckBoxVo) dataBean.getBaseVo();
                if (mTagListAdapter != null && !ArrayUtils.isEmpty(tagsData.getPublishActionWelfareList())) {
                    tagsRecycler.setVisibility(View.VISIBLE);
                    mTagListAdapter.setData(tagsData.getPublishActionWelfareList());
                    // notifyDataSetChanged follows setData so that the nested list redraws every
                    // group.
                    mTagListAdapter.notifyDataSetChanged();
                } else {
                    tagsRecycler.setVisibility(View.GONE);
                }

            }
        }
    }
}
