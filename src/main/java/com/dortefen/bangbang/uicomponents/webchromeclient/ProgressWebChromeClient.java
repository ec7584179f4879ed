/*
 * Mirrors WebView load progress onto an optional IMProgressBar, showing the bar during a load and
 * hiding and resetting it when loading completes.
 */
package com.dortefen.bangbang.uicomponents.webchromeclient;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dortefen.bangbang.uicomponents.IMProgressBar;

/**
 * 进度条操作
 * 
 */
public class ProgressWebChromeClient extends WebChromeClient {

	/**
	 * Stays null when the no-argument constructor is used, and progress updates are then ignored.
	 */
	protected IMProgressBar mProgressBar;

	public ProgressWebChromeClient(IMProgressBar progressBar) {
		super();
		this.mProgressBar = progressBar;
	}

	public ProgressWebChromeClient() {
		super();
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		if (this.mProgressBar != null) {
			this.mProgressBar.setProgress(newProgress);
			// At 45 the bar shows 45 and is visible. At 100 it is hidden and reset to 0, so the
			// next load starts from an empty bar.
			if (newProgress >= 100) {
				this.mProgressBar.setVisibility(View.GONE);
				this.mProgressBar.setProgress(0);
			} else {
				this.mProgressBar.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}

}
