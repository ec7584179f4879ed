/*
 * Builds a TabHost's tabs from a dynamic template. For each tab name it parses a layout file into
 * a view for the tab indicator. It then looks up, by name, an already generated view in the same
 * module and template, and uses that view's id as the tab content.
 */
package com.dortefen.job.dynamicupdate.view.tabhost;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.job.dynamicupdate.config.GlobalConfig;
import com.dortefen.job.dynamicupdate.jsengine.config.Config;
import com.dortefen.job.dynamicupdate.model.TemplateViewVo;
import com.dortefen.job.dynamicupdate.protocol.ProtocolManager;
import com.dortefen.job.dynamicupdate.resources.layout.LayoutGenerator;
import com.dortefen.job.dynamicupdate.resources.layout.LayoutUtils;

import java.util.ArrayList;

public class DUTabHost extends TabHost {
    public static final String TAG = "DUTabHost";

    public DUTabHost(Context context) {
        super(context);
    }

    public DUTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The three arrays are read in parallel, so tabLayoutId and tabLayoutViewContent must be at
     * least as long as tabName. A null tabName adds nothing. TabHost needs setup() to have been
     * called on this host before addTab.
     */
    public void addTabInner(String[] tabName, String[] tabLayoutId, String[] tabLayoutViewContent, String moduleName, String templateName) {
        if (tabName != null) {
            for (int index = 0; index < tabName.length; index++) {
                TabSpec tabSpec = newTabSpec(tabName[index])
                        .setIndicator(parseView(tabLayoutId[index]))
                        .setContent(getViewId(tabLayoutViewContent[index], moduleName, templateName));
                addTab(tabSpec);
            }
        }
    }

    /**
     * ProtocolManager resolves the view by module, template and view name. When nothing is found,
     * View.NO_ID is returned and logged, and TabHost then has no view with that id to show as
     * content.
     */
    int getViewId(String viewId, String moduleName, String templateName) {
        View view = ProtocolManager.findView(moduleName, templateName, viewId);
        if (view != null) {
            return view.getId();
        }
        LogProxy.d(TAG, "getViewId: findView:" + viewId + " is null");
        return View.NO_ID;
    }

    View parseView(String viewFile) {
        LogProxy.d(TAG, "parseView() viewFile = [" + viewFile + "]");
        TemplateViewVo vo = null;
        try {
            // The view URL is built from the file name, the asset-path flag and the local version.
            // It is built a second time only for the log line below.
            vo = LayoutUtils.parseLayoutXml(getContext(), Config.getViewUrl(getContext(), viewFile, GlobalConfig.isUseAssetPath(), GlobalConfig.getJsLocalVersion()));
            LogProxy.d(TAG, "parseView() " + Config.getViewUrl(getContext(), viewFile, GlobalConfig.isUseAssetPath(), GlobalConfig.getJsLocalVersion()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayList<TemplateViewVo> viewVos = LayoutUtils.getAllViewList(vo, null);
        return LayoutGenerator.generateLayoutByVo(getContext(), null, vo, viewVos);
    }
}
