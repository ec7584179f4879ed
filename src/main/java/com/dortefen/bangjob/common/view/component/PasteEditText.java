/*
 * An edit text whose long press shows a small popup offering only paste, in place of the usual
 * text selection. init installs the long-press listener. showPopUp places the popup just above the
 * field, and tapping the popup runs doPasteAction, which inserts the clipboard's first text item
 * at the cursor and then dismisses the popup.
 */
package com.dortefen.bangjob.common.view.component;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 长按时只提供粘贴的EditText
 *
 */
public class PasteEditText extends IMEditText {

	public PasteEditText(Context context){

		super(context);
		init();
	}

	public PasteEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PasteEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * The long-press listener returns true to consume the event, and text selection is turned off,
	 * so the system selection menu does not appear.
	 */
	private void init(){
		setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				showPopUp();
				return true;
			}
		});
		setTextIsSelectable(false);
	}

	private void showPopUp(){
		LinearLayout linearLayout = new LinearLayout(getContext());
		TextView tv = new TextView(getContext());
		tv.setLayoutParams(
				new LinearLayout.LayoutParams(
						 LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tv.setText("粘贴");
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.5f);
		tv.setTextColor(Color.WHITE);
		tv.setGravity(Gravity.CENTER);
		linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		linearLayout.setPadding(0, DensityUtil.dip2px(getContext(), 8), 0, 0);
		linearLayout.addView(tv);
		linearLayout.setBackgroundResource(R.drawable.chat_bubble_copy);
		// The popup is 57 by 41 dp. The height also serves as the upward offset, so the popup's
		// bottom edge meets the field's top edge.
		int paddingX = DensityUtil.dip2px(getContext(), 57);
		int paddingY = DensityUtil.dip2px(getContext(), 41);
		final PopupWindow popupWindow = new PopupWindow(linearLayout, paddingX, paddingY);
		popupWindow.setFocusable(true);
		// A background drawable is set together with outside-touchable, so a tap outside the popup
		// dismisses it.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		int[] position = new int[2];
		getLocationOnScreen(position);
		popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, position[0], position[1] - paddingY);
		linearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WmdaAgent.onViewClick(v);
				doPasteAction();
				popupWindow.dismiss();
			}
		});
	}


	/**
	 * Uses only the first clip item. A missing text value makes toString throw, which is caught
	 * and ends the paste. Empty text is ignored. The text goes in at the selection start and does
	 * not replace any selected range.
	 */
	private void doPasteAction(){
		ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData primaryClip = clipboard.getPrimaryClip();
		if(primaryClip != null && primaryClip.getItemCount() > 0){
			String content;
			try {
				content = primaryClip.getItemAt(0).getText().toString();
			} catch (NullPointerException e) {
				return;
			}
			if(TextUtils.isEmpty(content))return;
			int startIndex = getSelectionStart();
			Editable editable = getText();
			editable.insert(startIndex, content);
		}
	}

}
