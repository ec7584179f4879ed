/*
 * Base trigger that holds a context and a listener; its register() does nothing, so subclasses
 * override it.
 */
package com.dortefen.bangjob.common.logger.trigger;

import android.content.Context;

public class BaseContextTrigger implements ITrigger {

	protected ITriggerListener mListener;
	protected Context mContext;

	public BaseContextTrigger(Context context) {
		mContext = context;
	}

	@Override
	public String getName() {
		// The class name is the map key, so TriggerManager ignores a second instance of the same
		// class.
		return getClass().getSimpleName();
	}


	@Override
	public void register() {

	}

	@Override
	public void setTriggerListener(ITriggerListener listener) {
		mListener = listener;
	}

}
