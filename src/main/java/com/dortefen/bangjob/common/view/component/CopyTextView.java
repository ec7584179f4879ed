/*
 * Lets the user copy a text view's text from a small popup shown on long press. Every constructor
 * calls init to install the long-click listener. Each long press builds a new popup with one
 * label, centred above the view, and tapping it copies the current text to the system clipboard as
 * plain text and dismisses the popup.
 */
package com.dortefen.bangjob.common.view.component;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

public class CopyTextView extends IMTextView{
	
	public CopyTextView(Context context) {
		super(context);
		init();
	}

	public CopyTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public CopyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private void init(){
		this.setOnLongClickListener(new OnLongClickListener(){

			@Override
			public boolean onLongClick(View v) {
				showPopUp();
				// Returning false leaves the long click unhandled by this listener, so the view's
				// default long-click handling still runs.
				return false;
			}
		});
	}
	
	private void showPopUp(){
		LinearLayout container = new LinearLayout(getContext());
		TextView tv = new TextView(getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		tv.setLayoutParams(params);
		tv.setText("复制");
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.5f);
		tv.setTextColor(0xffffffff);
		tv.setGravity(Gravity.CENTER);
		container.setGravity(Gravity.CENTER_HORIZONTAL);
		container.setPadding(0, DensityUtil.dip2px(getContext(), 8), 0, 0);
		container.addView(tv);
		container.setBackgroundResource(R.drawable.chat_bubble_copy);
		
		int width = DensityUtil.dip2px(getContext(), 57);
		int height = DensityUtil.dip2px(getContext(), 41);
		
		final PopupWindow popupWindow = new PopupWindow(container, width, height);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// A background drawable is what makes outside touches dismiss the popup on older Android
		// versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		
		int[] location = new int[2];
		getLocationOnScreen(location);
		int anthorWidth = getWidth();
		// Centres the popup over the view with its bottom at the view's top: a view at x 100 that
		// is 200 px wide, with a 150 px wide popup, puts the popup at x 100 + 100 - 75 = 125.
		popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, location[0]+anthorWidth/2-width/2, location[1]-height);
		container.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				WmdaAgent.onViewClick(v);
				doCopyAction();
				popupWindow.dismiss();
			}
		});
	}
	
	private void doCopyAction(){
		String text = this.getText().toString();
		// Empty text leaves the clipboard as it was.
		if(!TextUtils.isEmpty(text)){
			ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("text", text);
			clipboard.setPrimaryClip(clip);
		}
	}
}
