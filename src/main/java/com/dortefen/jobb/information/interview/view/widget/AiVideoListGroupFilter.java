/*
 * Shows a panel of up to six filter groups for the AI video interview list, each as a title over a
 * three-column grid of selectable items. updateData first normalizes each group's exclusive items,
 * then keeps the caller's list as the original and builds a JSON copy for the adapters to edit.
 * setupFilters maps the copy onto six fixed title/grid slots and fades the panel in. On confirm,
 * the copy's selections are written back into the caller's list before the listener is told. On
 * cancel, the copy's edits are left behind, and the next updateData builds a fresh copy.
 */
package com.dortefen.jobb.information.interview.view.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.interview.bean.AiVideoListFilterBean;
import com.dortefen.jobb.information.interview.view.adapter.AiVideoGroupFilterAdapter;
import com.dortefen.jobb.information.interview.view.adapter.decoration.GridSpacingItemDecoration;
import com.dortefen.jobb.information.utils.ArrayUtils;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

/**
 * @Description ai视频面试列表筛选逻辑view
 */
public class AiVideoListGroupFilter extends RelativeLayout implements View.OnClickListener {

	private TextView tvMainTitle;
	private RecyclerView rvFirstFilter;

	private TextView tvSecondTitle;
	private RecyclerView rvSecondFilter;

	private TextView tvThirdTitle;
	private RecyclerView rvThirdFilter;

	private TextView tvFourTitle;
	private RecyclerView rvFourFilter;

	private TextView tvFiveTitle;
	private RecyclerView rvFiveFilter;

	private TextView tvSixTitle;
	private RecyclerView rvSixFilter;

	private RelativeLayout rvBottom;
	private TextView tvCancel;
	private ShapeTextView stvConfirm;

	private ConstraintLayout filterLayout;
	/**
	 * Groups 0 to 5 of the working copy, one per fixed slot; a slot holds null when the list has
	 * fewer groups.
	 */
	private AiVideoListFilterBean.ListFilterDataDTO mFirstFilter;
	private AiVideoListFilterBean.ListFilterDataDTO mSecondFilter;
	private AiVideoListFilterBean.ListFilterDataDTO mThirdFilter;
	private AiVideoListFilterBean.ListFilterDataDTO mFourFilter;
	private AiVideoListFilterBean.ListFilterDataDTO mFiveFilter;
	private AiVideoListFilterBean.ListFilterDataDTO mSixFilter;

	private AiVideoGroupFilterAdapter mFirstFilterAdapter;
	private AiVideoGroupFilterAdapter mSecondFilterAdapter;
	private AiVideoGroupFilterAdapter mThirdFilterAdapter;
	private AiVideoGroupFilterAdapter mFourFilterAdapter;
	private AiVideoGroupFilterAdapter mFiveFilterAdapter;
	private AiVideoGroupFilterAdapter mSixFilterAdapter;

	/**
	 * Working copy that the grid adapters mutate; it has the same group and item layout as
	 * mOriginalFilterData because it is a JSON round trip of that list.
	 */
	private List<AiVideoListFilterBean.ListFilterDataDTO> mFilterData;
	/**
	 * The list the caller passed to updateData, kept by reference, so writing selections into it
	 * changes the caller's own objects.
	 */
	private List<AiVideoListFilterBean.ListFilterDataDTO> mOriginalFilterData;

	private OnConfirmFilterListener mOnConfirmFilterListener;

	private Context mContext;

	/**
	 * Both callbacks receive null from this view; after a confirm, the caller reads the chosen
	 * items from the isSelected flags in the list it passed to updateData.
	 */
	@Override
	public void onClick(View v) {
		WmdaAgent.onViewClick(v);
		int id = v.getId();
		if (id == R.id.tv_cancel) {
			if (mOnConfirmFilterListener != null) {
				mOnConfirmFilterListener.onCancel(null);
			}
		} else if (id == R.id.stv_confirm) {
			ZpTrace.build(
							() -> PageInfo.get(mContext).getPageName(),
							"zp_b_aiinterview_list_screen_sure_click",
							"zp_b_aiinterview"
					)
			.trace();
			// Runs before onConfirm so the listener already sees the edited selections in its own
			// list.
			syncSelectedState(mFilterData, mOriginalFilterData);
			mOnConfirmFilterListener.onConfirm(null);
		}
	}

	/**
	 * Copies isSelected from source to target by group index and then item index; target must have
	 * at least as many groups and items at each position as source, or get throws
	 * IndexOutOfBoundsException.
	 */
	private void syncSelectedState(List<AiVideoListFilterBean.ListFilterDataDTO> source, List<AiVideoListFilterBean.ListFilterDataDTO> target) {
		for (int i = 0; i < source.size(); i++) {
			List<AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean> srcList = source.get(i).itemList;
			List<AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean> dstList = target.get(i).itemList;
			for (int j = 0; j < srcList.size(); j++) {
				dstList.get(j).isSelected = srcList.get(j).isSelected;
			}
		}
	}

	public AiVideoListGroupFilter(Context context) {
		super(context);
		init(context);
	}

	public AiVideoListGroupFilter(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public AiVideoListGroupFilter(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		mContext = context;

		// Attaching to this view makes the layout's children descendants of it, which initView's
		// findViewById calls depend on, so this must run first.
		LayoutInflater.from(context).inflate(R.layout.zpb_information_group_aivideo_list_filter, this, true);
		initView();
		initListener();
	}

	private void initListener() {
		// A clickable root consumes taps on the panel's empty area, so they do not fall through to
		// views behind it.
		filterLayout.setClickable(true);
		tvCancel.setOnClickListener(this);
		stvConfirm.setOnClickListener(this);
	}

	private void initView() {
		filterLayout = findViewById(R.id.root_layout);

		tvMainTitle = findViewById(R.id.tv_main_title);
		rvFirstFilter = findViewById(R.id.rv_first_filter);

		tvSecondTitle = findViewById(R.id.tv_second_title);
		rvSecondFilter = findViewById(R.id.rv_second_filter);

		tvThirdTitle = findViewById(R.id.tv_third_title);
		rvThirdFilter = findViewById(R.id.rv_third_filter);

		tvFourTitle = findViewById(R.id.tv_four_title);
		rvFourFilter = findViewById(R.id.rv_four_filter);

		tvFiveTitle = findViewById(R.id.tv_five_title);
		rvFiveFilter = findViewById(R.id.rv_five_filter);

		tvSixTitle = findViewById(R.id.tv_six_title);
		rvSixFilter = findViewById(R.id.rv_six_filter);

		rvBottom = findViewById(R.id.rv_bottom);
		tvCancel = findViewById(R.id.tv_cancel);
		stvConfirm = findViewById(R.id.stv_confirm);
	}

	/**
	 * The click trace is logged on every call, but an empty or null list changes nothing else: the
	 * listener, data and views keep their previous state.
	 */
	public void updateData(List<AiVideoListFilterBean.ListFilterDataDTO> mFilterData, OnConfirmFilterListener onConfirmFilterListener) {
		ZpTrace.build(
				() -> PageInfo.get(mContext).getPageName(),
				"zp_b_aiinterview_list_screen_click",
				"zp_b_aiinterview"
		).trace();
		if (ArrayUtils.notEmpty(mFilterData)) {
			for (AiVideoListFilterBean.ListFilterDataDTO filter : mFilterData) {
				boolean hasNonExclusiveSelected = false;

				// 第一遍遍历：检查是否有非互斥项被选中
				for (AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean item : filter.itemList) {
					// Example: a group with items A (exclusive 1), B and C where B is selected.
					// The first pass finds B and A is cleared. If only A were selected, or
					// nothing, the first item with exclusive 1 would be set selected instead.
					if (item.isSelected && item.exclusive != 1) {
						hasNonExclusiveSelected = true;
						break; // 发现一个即可
					}
				}

				// 第二遍遍历：根据第一遍的结果进行操作
				if (hasNonExclusiveSelected) {
					// 如果有非互斥项被选中，则取消选中所有互斥项
					for (AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean item : filter.itemList) {
						if (item.exclusive == 1) {
							item.isSelected = false;
						}
					}
				} else {
					// 如果没有非互斥项被选中，则选中第一个互斥项
					for (AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean item : filter.itemList) {
						if (item.exclusive == 1) {
							item.isSelected = true;
							break;
						}
					}
				}
			}
			// Normalization above edits the caller's items in place, so both the original and the
			// copy start from the same normalized state.
			this.mOriginalFilterData = mFilterData;
			// 深拷贝一份用于界面编辑，确认时再同步回原始数据
			this.mFilterData = JsonUtils.getListFromJson(JsonUtils.toJson(mFilterData), AiVideoListFilterBean.ListFilterDataDTO.class);
			this.mOnConfirmFilterListener = onConfirmFilterListener;
			setupFilters();
		}
	}

	private void setupFilters() {
		if (ArrayUtils.isEmpty(mFilterData)) {
			return;
		}
		// Only the first six groups get a slot; with four groups, slots five and six are hidden by
		// setupFilterView.
		mFirstFilter = mFilterData.size() > 0 ? mFilterData.get(0) : null;
		mSecondFilter = mFilterData.size() > 1 ? mFilterData.get(1) : null;
		mThirdFilter = mFilterData.size() > 2 ? mFilterData.get(2) : null;
		mFourFilter = mFilterData.size() > 3 ? mFilterData.get(3) : null;
		mFiveFilter = mFilterData.size() > 4 ? mFilterData.get(4) : null;
		mSixFilter = mFilterData.size() > 5 ? mFilterData.get(5) : null;
		setupFilterView(tvMainTitle, rvFirstFilter, mFirstFilter , mFirstFilterAdapter);
		setupFilterView(tvSecondTitle, rvSecondFilter, mSecondFilter, mSecondFilterAdapter);
		setupFilterView(tvThirdTitle, rvThirdFilter, mThirdFilter, mThirdFilterAdapter);
		setupFilterView(tvFourTitle, rvFourFilter, mFourFilter , mFourFilterAdapter);
		setupFilterView(tvFiveTitle, rvFiveFilter, mFiveFilter , mFiveFilterAdapter);
		setupFilterView(tvSixTitle, rvSixFilter, mSixFilter , mSixFilterAdapter);

		showWithAnimation(filterLayout);
	}

	private void setupFilterView(TextView titleView,
								 RecyclerView recyclerView,
								 AiVideoListFilterBean.ListFilterDataDTO filter,
								 AiVideoGroupFilterAdapter adapter) {
		// A group with no items hides its title too, so no empty heading is shown.
		if (filter == null || !ArrayUtils.notEmpty(filter.itemList)) {
			// 当 filter 不存在或 itemList 为空时，隐藏相关视图并直接返回。
			titleView.setVisibility(GONE);
			recyclerView.setVisibility(GONE);
			return;
		}

		// 显示标题和 RecyclerView
		titleView.setVisibility(VISIBLE);
		titleView.setText(filter.groupName);
		recyclerView.setVisibility(VISIBLE);

		// 清除现有的装饰项
		int itemDecorationCount = recyclerView.getItemDecorationCount();
		// Removes from the last index down so the remaining indices stay valid, and clears
		// decorations from earlier calls so the 6dp spacing is not stacked on every update.
		for (int i = itemDecorationCount - 1; i >= 0; --i) {
			recyclerView.removeItemDecorationAt(i);
		}

		// 添加新的间距装饰项
		recyclerView.addItemDecoration(new GridSpacingItemDecoration(ScreenUtils.dp2px(6), 3));

		// A null adapter takes the creation branch and sets a new grid manager and adapter;
		// otherwise the existing adapter is given the new item list and redrawn.
		if (adapter == null) {
			// 创建 AiVideoGroupFilterAdapter 的新实例
			adapter = new AiVideoGroupFilterAdapter(null, mContext, filter.itemList);

			// 初始化 GridLayoutManager 并应用于 RecyclerView
			GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
			// Three columns, matching the span count of 3 given to the spacing decoration.
			recyclerView.setLayoutManager(layoutManager);

			// 设置新的适配器
			recyclerView.setAdapter(adapter);
		} else {
			// 更新适配器
			adapter.setData(filter.itemList);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Fades alpha from 0 to 1 over 200 ms while translationY slides to 0 from minus the view's
	 * height; if the view has not been laid out yet its height is 0 and only the fade is visible.
	 */
	private void showWithAnimation(View view) {
		view.setVisibility(VISIBLE);
		view.setAlpha(0f);
		view.setTranslationY(view.getHeight());

		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
		ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationY", -view.getHeight(), 0);
		animatorSet.setInterpolator(new DecelerateInterpolator());
		animatorSet.setDuration(200);
		animatorSet.playTogether(alphaAnimator, translationAnimator);
		animatorSet.start();
	}

	/**
	 * Callbacks for the bottom buttons; this view passes null as the argument to both.
	 */
	public interface OnConfirmFilterListener {
		void onConfirm(List<String> selected);
		void onCancel(List<String> selected);
	}

}
