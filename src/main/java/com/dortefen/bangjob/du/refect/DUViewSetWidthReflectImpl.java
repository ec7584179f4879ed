/*
 * Sets a view's layout width from a string argument, registered under the method name "setWidth".
 * DUViewReflectUtils.px converts the string to pixels, and the result is cut to an int.
 */
package com.dortefen.bangjob.du.refect;

import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangjob.du.DUViewReflectUtils;
import com.dortefen.job.dynamicupdate.protocol.ProtocolParser;
import com.dortefen.job.dynamicupdate.view.reflect.DUViewReflectInterface;

public class DUViewSetWidthReflectImpl extends DUViewReflectInterface{
    @Override
    public String getMethodName() {
        return "setWidth";
    }

    @Override
    public Class<?>[] getArgsClass() {
        return new Class[]{CharSequence.class};
    }

    @Override
    public Object viewInvoke(View view, ProtocolParser protocolParser, String methodName, Class<?>[] classes, Object[] objects) {
        String width = (String)objects[0];
        // The view must already have layout params. Writing them back through setLayoutParams
        // makes the new width take effect on the next layout.
        ViewGroup.LayoutParams layoutManager = view.getLayoutParams();
        layoutManager.width = (int)DUViewReflectUtils.px(width);
        view.setLayoutParams(layoutManager);
        return null;
    }
}
