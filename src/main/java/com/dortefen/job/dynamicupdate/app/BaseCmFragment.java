package com.dortefen.job.dynamicupdate.app;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * js页面的宿主Fragment，参数由ProtocolManager.replaceFragment放入
 */
public class BaseCmFragment extends Fragment {

    private String argument(String key) {
        Bundle bundle = getArguments();
        return bundle == null ? null : bundle.getString(key);
    }

    public String getJsClassName() {
        return argument("KEY_JS_CLASS_NAME");
    }

    public String getJsPath() {
        return argument("KEY_JS_PATH");
    }

    public String getViewUrl() {
        return argument("KEY_VIEW_URL");
    }

    public String getFragmentName() {
        return argument("KEY_FRAGMENT_NAME");
    }

    /**
     * js布局里的控件以字符串id为tag
     */
    public View findDUViewById(String viewId) {
        View root = getView();
        return root == null || viewId == null ? null : root.findViewWithTag(viewId);
    }
}
