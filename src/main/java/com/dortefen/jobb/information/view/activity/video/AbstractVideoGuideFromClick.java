/*
 * Handles the two buttons of a video guide prompt by asking for runtime permissions: shooting asks
 * for the camera-and-audio scene, and picking a local file asks for the all-storage scene. Both
 * requests go through ZpPermission against the activity given at construction. Subclasses only
 * supply getFromSource, and cancelling does nothing.
 */
package com.dortefen.jobb.information.view.activity.video;

import com.dortefen.api.zp.permission.IPermissionCallback;
import com.dortefen.api.zp.permission.ZpPermission;
import com.dortefen.jobb.audit.base.RxActivity;
import com.dortefen.jobb.information.common.BInfoPermissionScene;
import com.dortefen.client.framework.protoconfig.module.video.callback.VideoGuideClickListener;

import java.util.List;

public abstract class AbstractVideoGuideFromClick implements VideoGuideClickListener{

    public static final String KEY="fromSource";
    private RxActivity rxActivity ;

    /**
     * The activity is kept for the object's whole life and hosts every permission request made
     * here.
     */
    public AbstractVideoGuideFromClick(RxActivity activity){
        this.rxActivity=activity;
    }

    @Override
    public void shootClick() {
        ZpPermission.requestPermission(rxActivity, BInfoPermissionScene.CAMERA_AUDIO, new IPermissionCallback() {
            @Override
            public void onGranted(boolean onceGranted) {

            }

            @Override
            public void onDenied(List<String> grantedList) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void localClick() {
        ZpPermission.requestPermission(rxActivity, BInfoPermissionScene.ALL_STORAGE, new IPermissionCallback() {
            @Override
            public void onGranted(boolean onceGranted) {

            }

            @Override
            public void onDenied(List<String> grantedList) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    public abstract String getFromSource();

    @Override
    public void cancelClick() {

    }
}
