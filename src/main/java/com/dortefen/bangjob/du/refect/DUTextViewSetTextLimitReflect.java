/*
 * Fits a piece of text into a share of the parent view's width by cutting it and adding an
 * optional suffix. It is registered under the name "setLimitText" and takes its arguments as text,
 * a count and a suffix. The share is the parent's measured width divided by the count.
 */
package com.dortefen.bangjob.du.refect;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dortefen.job.dynamicupdate.protocol.ProtocolParser;
import com.dortefen.job.dynamicupdate.view.reflect.DUViewReflectInterface;

public class DUTextViewSetTextLimitReflect extends DUViewReflectInterface{

    @Override
    public String getMethodName() {
        return "setLimitText";
    }

    @Override
    public Class<?>[] getArgsClass() {
        return new Class<?>[]{CharSequence.class, int.class, CharSequence.class};
    }

    @Override
    public Object viewInvoke(View view, ProtocolParser protocolParser, String s, Class<?>[] aClass, Object[] objects) {
        if (!(view instanceof TextView)) {
            return null;
        }
        TextView textView = (TextView) view;
        String text = (String)objects[0];
        int fontCount = (int)objects[1];
        String endText = (String)objects[2];
        // A zero or negative count would make the division below meaningless, so the text is left
        // unchanged in that case, as it is for empty text.
        if (fontCount <=0 || TextUtils.isEmpty(text)) {
            return null;
        }
        // 父控件的宽度
        int parentWidth = ((View) textView.getParent()).getMeasuredWidth();
        // 每个汉字所占的宽度
        float singleWidth = parentWidth/fontCount;
        //获取当前文本所占用的宽度
        float textWidth = textView.getPaint().measureText(text);
        if (textWidth < singleWidth) {
            textView.setText(text);
        } else {
            if (!TextUtils.isEmpty(endText)) {
                singleWidth -= textView.getPaint().measureText(endText);
            }
            //截取文字字符串
            int progress = Math.max(0, (int) Math.floor(singleWidth/textWidth*text.length()));
            text = text.substring(0, progress);
            if (!TextUtils.isEmpty(endText)) {
                text += endText;
            }
            textView.setText(text);
        }
        return null;
    }
}
