/*
 * Shows a bottom-sheet dialog with one wheel for picking a value from a salary module's
 * selectUnit.unitDataList. Everything is set up in the constructor: the show trace is sent there
 * rather than in show, and initView fills the title, label and wheel, then wires the buttons. The
 * wheel's change listener keeps the chosen position in mSelectedFirstPosition and highlights that
 * row. Confirm writes the matching dataValue into selectUnit.currValue and passes the pick object
 * to PublishModuleCallback.
 */
package com.dortefen.client.module.number.publish.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.PublishActionListVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.bean.wheelpick.SalarySingleWheelPickVo;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.view.adapter.PublishWheelViewAdapter;
import com.dortefen.client.module.number.publish.view.widgets.DialogTitleView;
import com.dortefen.client.module.number.publish.view.widgets.wheelview.PublishWheelView;
import com.dortefen.hrg.utils.json.JsonUtils;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PublishSalarySingleWheelDialog extends RxBottomSheetDialog implements Serializable, ITracePage {

	private Context mContext;
	private PublishWheelView leftWheel;
	private SalarySingleWheelPickVo mPickVo;
	private PublishModuleCallback mModuleCallback;

	private DialogTitleView titleView;
	private TextView leftTitle;
	/**
	 * This index into unitDataList starts at 0 and changes only through the wheel's change
	 * listener.
	 */
	private int mSelectedFirstPosition;

	public PublishSalarySingleWheelDialog(Context context, SalarySingleWheelPickVo mPickVo, PublishModuleCallback publishModuleCallback) {
		super(context, R.style.cm_number_publish_dialog);
		this.mContext = context;
		this.mPickVo = mPickVo;
		this.mModuleCallback = publishModuleCallback;
		setContentView(R.layout.cm_number_dialog_salary_singlewheel_selection);
		setRadiusBg();
		initView();
		setTrace("zp_publish_template_pop_show");
	}

	public void initView() {
		titleView = (DialogTitleView) findViewById(R.id.cm_number_title_container);
		leftTitle = (TextView) findViewById(R.id.left_title_tv);
		leftWheel = (PublishWheelView) findViewById(R.id.left_wheel);
		// Labels, listeners and the wheel adapter are all set up only when both mPickVo and
		// selectUnit exist. Otherwise the buttons get no listeners and the wheel stays empty.
		if (mPickVo != null && mPickVo.selectUnit != null) {
			if (leftTitle != null && mPickVo.salaryText != null) {
				String placeholder = mPickVo.salaryText.placeholder;
				if (!TextUtils.isEmpty(placeholder)) {
					leftTitle.setText(placeholder);
				}
			}

			if (titleView != null && mPickVo != null) {
				if (!TextUtils.isEmpty(mPickVo.actionTitle)) {
					titleView.setTitleTv(mPickVo.actionTitle);
				}
			}
			titleView.setCancelListener(v -> {
				setTrace("zp_publish_template_pop_cancel_click");
				dismiss();
			});
			titleView.setConfirmListener(v -> {
				setTrace("zp_publish_template_pop_confirm_click");
				List<PublishActionListVo> unitDataList = mPickVo.selectUnit.unitDataList;
				String value = "";
				// A position outside the list, or a null list, stores an empty currValue, which is
				// still written and passed to the callback.
				if (unitDataList != null && mSelectedFirstPosition < unitDataList.size()) {
					value = unitDataList.get(mSelectedFirstPosition).dataValue;
				}
				mPickVo.selectUnit.currValue = value;
				if (mModuleCallback != null) {
					mModuleCallback.moduleCallback(mPickVo);
				}

				dismiss();
			});


			leftWheel.setViewAdapter(new PublishWheelViewAdapter(mContext, mPickVo.selectUnit.unitDataList, leftWheel));
			leftWheel.setVisibleItems(5);
			// The listener is added before the initial item is set, so if setCurrentItem reports a
			// change, the stored position and the highlight follow it.
			leftWheel.addChangingListener((wheel, oldValue, newValue) -> {
				this.mSelectedFirstPosition = newValue;
				refreshSelectItemColor(wheel, newValue);
			});
			leftWheel.setCurrentItem(getDefIndex());
		}
	}

	public void setRadiusBg() {
		View bottomSheet = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
		if (bottomSheet != null) {
			bottomSheet.setBackgroundColor(Color.TRANSPARENT);

			BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
			behavior.setHideable(false);
		}
	}

	/**
	 * Clears the highlight from every row, then marks only the row at index, so exactly one row
	 * shows as selected.
	 */
	private void refreshSelectItemColor(PublishWheelView wheelView, int index) {
		PublishWheelViewAdapter adapter = (PublishWheelViewAdapter) wheelView.getViewAdapter();
		adapter.initAllToUnSelect();
		adapter.selectText(index, true);
	}

	@Override
	public String getTracePageName() {
		return new PageInfo(context, this).toPageInfoName();
	}

	public void setTrace(String type) {
		if (mContext == null) {
			return;
		}
		if (TextUtils.isEmpty(type)) {
			return;
		}
		// The ex1 payload carries key_module_id only when the pick object has a non-empty keyName.
		Map<String, String> map = new LinkedHashMap<>();
		if (mPickVo != null) {
			if (!TextUtils.isEmpty(mPickVo.keyName)) {
				map.put("key_module_id", mPickVo.keyName);
			}
		}
		ZpTrace.build(this, type, "zp_b_publish")
				.withEx1(JsonUtils.toJson(map))
				.trace();
	}

	/**
	 * Finds the row whose dataValue equals currValue, or defaultValue when currValue is empty. For
	 * example, with values a, b, c, an empty currValue and defaultValue b, it returns 1. With no
	 * match, or an empty or null list, it returns 2.
	 */
	public int getDefIndex() {
		int index = 2;
		String defaultValue = TextUtils.isEmpty(mPickVo.selectUnit.currValue) ? mPickVo.selectUnit.defaultValue : mPickVo.selectUnit.currValue;
		List<PublishActionListVo> publishActionListVos = mPickVo.selectUnit.unitDataList;
		if (publishActionListVos != null && publishActionListVos.size() > 0) {
			for (int i = 0; i < publishActionListVos.size(); i++) {
				PublishActionListVo publishActionListVo = publishActionListVos.get(i);
				if (TextUtils.equals(publishActionListVo.dataValue, defaultValue)) {
					index = i;
					break;
				}
			}
		}
		return index;

	}
}
