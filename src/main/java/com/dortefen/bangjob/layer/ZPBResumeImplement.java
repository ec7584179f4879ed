/*
 * Implements ZpBResumeProxy with two stateless toast methods that pass the context and text
 * straight to IMCustomToast: show for common tips and showFail for failures.
 */
package com.dortefen.bangjob.layer;

import android.content.Context;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.zpb.resume.common.ZpBResumeProxy;

public class ZPBResumeImplement implements ZpBResumeProxy{

    @Override
    public void showCommonToast(Context context, String tip) {
        IMCustomToast.show(context, tip);
    }

    @Override
    public void showFailedToast(Context mContext, String tip) {
        IMCustomToast.showFail(mContext,tip);
    }

}
