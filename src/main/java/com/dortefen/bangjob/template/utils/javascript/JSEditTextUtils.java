/*
 * Attaches a TextWatcher to an EditText, found by the id in the command's first argument, so the
 * field's text is sent to the command's script session after every edit.
 */
package com.dortefen.bangjob.template.utils.javascript;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.dortefen.bangjob.common.utils.javascript.JSCommand;
import com.dortefen.bangjob.common.utils.log.Logger;

public class JSEditTextUtils extends JSTextViewUtil{

	public JSEditTextUtils(JSUtils j) {
		super(j);
	}

	public void addTextChangedListener(final JSCommand jsCommand){
		try {
			Logger.d(getTag(),"addTextChangedListener",jsCommand.getArgs().get(0).toString());
			EditText v = (EditText) jsUtils.findViewById(jsCommand.getArgs().get(0).toString());
			final String sessionId = jsCommand.getSessionId();
			if(v!=null){
				v.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start, int before,
							int count) {
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count,
							int after) {
					}

					// Sends the whole current text, not only the changed span; clearing the field
					// sends an empty string. The other two watcher callbacks do nothing.
					@Override
					public void afterTextChanged(Editable s) {
						jsUtils.sendCmdToJs(sessionId, s.toString());
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.e(getTag(), Log.getStackTraceString(e));
		}

	}
}
