/*
 * Abstract FrameLayout base for an MVP view that creates its presenter when it is inflated from
 * XML. onFinishInflate asks the subclass for the presenter and binds this view to it; the view
 * never reports itself destroyed and drops toast messages.
 */
package com.dortefen.bangjob.mvp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

abstract public class BasePresenterFrameLayout<T extends BasePresenter> extends FrameLayout implements IMvpView {

	protected T mPresenter = null;

	public BasePresenterFrameLayout(Context context) {
		super(context);
	}

	public BasePresenterFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BasePresenterFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// This runs only after XML inflation, so a layout built with a constructor in code keeps
		// mPresenter null.
		mPresenter = initPresenter();
		mPresenter.init(this);
	}

	abstract protected T initPresenter();

	@Override
	public boolean isDestroyed(){
		return false;
	}

	@Override
	public void toastMsg(String msg) {
		//Ignore;
	}

	@Override
	public void toastError(int errCode, String msg) {
		//Ignore;
	}



}
