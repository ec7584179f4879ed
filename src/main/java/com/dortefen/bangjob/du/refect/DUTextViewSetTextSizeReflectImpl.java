/*
 * Sets a TextView's text size from a string argument, registered under the method name
 * "setTextSize". Parsing the size string is left to DUViewReflectUtils.setTextSize.
 */
package com.dortefen.bangjob.du.refect;

import android.view.View;
import android.widget.TextView;

import com.dortefen.bangjob.du.DUViewReflectUtils;
import com.dortefen.job.dynamicupdate.protocol.ProtocolParser;
import com.dortefen.job.dynamicupdate.view.reflect.DUViewReflectInterface;

public class DUTextViewSetTextSizeReflectImpl extends DUViewReflectInterface {
    @Override
    public String getMethodName() {
        return "setTextSize";
    }

    @Override
    public Class<?>[] getArgsClass() {
        return new Class[] {
                CharSequence.class,
        };
    }
    @Override
    public Object viewInvoke(View view, ProtocolParser protocolParser, String s, Class<?>[] aClass, Object[] objects) {
        // The single argument is cast to String, so it must be a String instance. Views that are
        // not TextViews are ignored, and null is always returned.
        String textSize = (String) objects[0];
        if (view != null && view instanceof TextView) {
            DUViewReflectUtils.setTextSize((TextView)view, textSize);
        }
        return null;
    }
}
