/*
 * Callbacks that let a caller show or hide a loading indicator and start an activity for a result.
 */
package com.dortefen.bangjob.job.interfaces;

import android.content.Intent;

public interface OnViewListener {

	void showLoading(boolean b);
	
	void viewStartActivityForResult(Intent viewExraIntent,String inviteMsg);
	
}
