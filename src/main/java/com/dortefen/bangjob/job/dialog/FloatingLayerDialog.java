/*
 * A BaseDialog whose one-argument constructor applies the platform translucent, title-less theme.
 * The other constructors pass the theme or cancel settings straight through.
 */
package com.dortefen.bangjob.job.dialog;

import android.content.Context;
import android.content.DialogInterface;

public class FloatingLayerDialog extends BaseDialog {

	public FloatingLayerDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
	}

	public FloatingLayerDialog(Context context, int theme) {
		super(context, theme);
	}

	protected FloatingLayerDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

}
