package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.zpb.resume.search.view.ZpbTalentImageRotate3d;

/**
 * The filter arrow that turns in 3D when its filter opens or closes, as
 * {@link ZpbTalentImageRotate3d}.
 */
public class IMImageRotate3d extends ZpbTalentImageRotate3d {

    public IMImageRotate3d(Context context) {
        super(context);
    }

    public IMImageRotate3d(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
