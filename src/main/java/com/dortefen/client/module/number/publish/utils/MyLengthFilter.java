/*
 * Caps the text length at mMax chars: inserted text is trimmed to fit, and a toast is shown when
 * no room is left.
 */
package com.dortefen.client.module.number.publish.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.dortefen.zpb.platform.api.toast.ZPToast;

public class MyLengthFilter implements InputFilter {
    private final int mMax;
    private Context context;

    public MyLengthFilter(Context context, int max) {
        mMax = max;
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // keep is the room left once the replaced span is removed. Example: max 10, dest length 8,
        // inserting "abcd" with nothing selected: keep is 2, so "ab" is returned.
        int keep = mMax - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            ZPToast.showToast("字数不能超过" + mMax + "字");
            return "";
        } else if (keep >= end - start) {
            return null; // keep original
        } else {
            keep += start;
            // 避免截断代理对
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                // If stepping back past a high surrogate leaves nothing, the whole insert is
                // rejected.
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }
}
