/*
 * Wires a CheckBox, found by the id in the command's first argument, so that every change of
 * checked state is sent to the command's script session as "true" or "false".
 */
package com.dortefen.bangjob.template.utils.javascript;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dortefen.bangjob.common.utils.javascript.JSCommand;
import com.dortefen.bangjob.common.utils.log.Logger;

public class JSCheckBoxUtils extends JSTextViewUtil {

	public JSCheckBoxUtils(JSUtils j) {
		super(j);
	}

	public void setOnCheckedChangeListener(final JSCommand jsCommand){
		final CheckBox v = (CheckBox) jsUtils.findViewById(jsCommand.getArgs().get(0).toString());
		final String sessionId = jsCommand.getSessionId();
		// If no view has that id, no listener is attached and nothing is ever sent. A view of
		// another type fails the cast before this check.
		if(v!=null){
			v.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					Logger.d(getTag(),v,"onCheckedChanged");
					jsUtils.sendCmdToJs(sessionId, String.valueOf(isChecked));
				}
			});
		}
	}
}
