/*
 * Swaps a content view against a tips view: showing tips hides the content view, and hiding tips
 * restores it, while the tips type shows or hides the tips themselves. One lazily created instance
 * keeps the content view, root view and current tips type across calls. A root view or tips type
 * must be set before showTips or setText, and a content view before showTips.
 */
package com.dortefen.bangjob.common.imtips;

import android.content.Context;
import android.view.View;

public class IMTipsTools implements IIMTipsTools{
	
	private static IMTipsTools instance;
	
	private IIMTipsType curTipsType;
	
	private View mAnotherView;
	
	private View rootView;
	
	public static IMTipsTools getInstance() {
		if (instance == null) {
			instance = new IMTipsTools();
		}
		
		return instance;
	}

	@Override
	public void setAnotherLayout(View view) {
		mAnotherView = view; 
	}

	@Override
	public void showTips(boolean b) {
		if (b) {
			mAnotherView.setVisibility(View.GONE);
		} else {
			mAnotherView.setVisibility(View.VISIBLE);
		}
		curTipsType.show(b);
	}

	@Override
	public void showTips(boolean b, IIMTipsType type) {
		curTipsType = type;
		showTips(b);
	}

	@Override
	public void setTipsType(IIMTipsType type) {
		curTipsType = type;
	}

	@Override
	public void setRootView(View rootView) {
		this.rootView = rootView;
		// Setting a root always installs a new CommonTipsType, replacing any type set earlier with
		// setTipsType.
		curTipsType = new CommonTipsType(rootView);
	}

	@Override
	public void setAnotherLayout(View view, View rootView) {
		setRootView(rootView);
		mAnotherView = view;
	}

	@Override
	public void setText(String tipsString) {
		curTipsType.setText(tipsString);
	}

	@Override
	public void setText(int resId) {
		curTipsType.setText(resId);
	}

	@Override
	public void setContext(Context context) {
	}

	@Override
	public void setAnotherLayout(int res, View rootView) {
		setRootView(rootView);
		mAnotherView = rootView.findViewById(res);
	}

}
