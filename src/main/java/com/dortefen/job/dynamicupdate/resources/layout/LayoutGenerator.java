/*
 * Builds a live Android view tree from a parsed TemplateViewVo tree. generateLayoutByVo walks the
 * tree depth first. For each node it creates the view class registered for the node's name, gives
 * it the node's integer id, pairs it with a proxy that is stored back on the node, and sets layout
 * params chosen by the parent's container type. It then lets the proxy apply the remaining
 * properties and attaches the view to its parent. Child nodes are built recursively with the new
 * view as their parent, and allViewList is passed unchanged to every level.
 */
package com.dortefen.job.dynamicupdate.resources.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortefen.job.dynamicupdate.model.TemplateViewVo;
import com.dortefen.job.dynamicupdate.utils.Logger;
import com.dortefen.job.dynamicupdate.view.DUViewFactory;
import com.dortefen.job.dynamicupdate.view.DUViewInterface;
import com.dortefen.job.dynamicupdate.view.proxy.BaseProperty;
import com.dortefen.job.dynamicupdate.view.proxy.BaseProxy;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LayoutGenerator {
    private static final String TAG = "LayoutGenerator";

    /**
     * 创建View的Layout params
     * @param context context
     * @param currentViewGroup 父容器类型
     * @param vo 本View节点的数据实体
     * @param allViewList 需要批量创建layout params时，存储所有的树节点View对象
     * @return view
     */
    public static View generateLayoutByVo(Context context, ViewGroup currentViewGroup, TemplateViewVo vo, ArrayList<TemplateViewVo> allViewList) {
        // Passes an empty layout type; when a parent is given, the next overload replaces it with
        // one derived from the parent's class.
        return generateLayoutByVo(context, currentViewGroup, "", vo, allViewList);
    }

    /**
     * 创建View的Layout params
     * @param context context
     * @param agroup 父容器
     * @param layoutType 父容器的布局参数类型，父容器不为空时由父容器决定
     * @param vo 本View节点的数据实体
     * @param allViewList 需要批量创建layout params时，存储所有的树节点View对象
     * @return view
     */
    public static View generateLayoutByVo(Context context, ViewGroup agroup, String layoutType, TemplateViewVo vo, ArrayList<TemplateViewVo> allViewList) {
        if (context == null || vo == null) {
            return agroup;
        }
        View currentView = null;
        ViewGroup currentViewGroup = agroup;
        try {
            // The parent container, not the caller's string, decides which layout-params family is
            // built; the string only matters for a root with no parent.
            if (currentViewGroup != null) {
                layoutType = getLayoutParameterTypeByClass(currentViewGroup);
            }

            currentView = generateExactlyViewByType(context, vo.name, vo.properityMap);
            if (currentView == null) {
                Logger.e(TAG, vo.name + "------------------> create view error. id: " + vo.viewIdString);
            }
            currentView.setId(vo.viewIdInt);
            BaseProxy proxy = generateViewProxy(vo.name);
            proxy.setView(currentView);
            vo.viewProxy = proxy;
            // Layout params are set before initProperty runs. They are built from the same
            // property map, using the parent's layout type and the full node list.
            currentView.setLayoutParams(BaseProperty.initLayoutParametersProperty(vo.properityMap, layoutType, allViewList, context));
            try {
                if (proxy instanceof DUViewInterface) {
                    proxy.initProperty(context, currentView, vo.properityMap);
                    // With a parent, the view is attached to it. A root that is itself a container
                    // becomes the group returned to the caller. A root that is a plain view is
                    // returned directly and skips the child loop.
                    if (currentViewGroup != null) {
                        currentViewGroup.addView(currentView);
                    } else if (currentView instanceof ViewGroup) {
                        currentViewGroup = (ViewGroup) currentView;
                    } else {
                        return currentView;
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, vo.name + " init property error. id: " + vo.viewIdString);
                e.printStackTrace();
                // If applying properties fails, the view is still attached to the parent unless
                // the try block already attached it, so one bad attribute does not drop the view
                // from the tree.
                if (currentViewGroup != null && currentView.getParent() == null) {
                    currentViewGroup.addView(currentView);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, vo.name + "------------------> view init error. id: " + vo.viewIdString);
            e.printStackTrace();
        }

        // Children are built only under container views, with the new view passed as their parent,
        // so nested views are added in childViews order.
        if (vo.childViews.size() > 0 && currentView != null && currentView instanceof ViewGroup) {
            for (int i = 0; i < vo.childViews.size(); i++) {
                generateLayoutByVo(context, (ViewGroup) currentView, vo.childViews.get(i), allViewList);
            }
        }
        // For nested nodes this returns the caller's parent; when the root had no parent, it
        // returns the newly created container.
        return currentViewGroup;
    }

    /**
     * Looks up the proxy class registered for the node name and creates it with its no-argument
     * constructor. Returns null when no class is registered or instantiation throws.
     */
    public static BaseProxy generateViewProxy(String name) {
        BaseProxy proxy = null;
        Class currentViewClass = DUViewFactory.getProxyClass(name);
        if (currentViewClass == null) {
            return proxy;
        }
        try {
            proxy = (BaseProxy) currentViewClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return proxy;
    }

    public static View generateExactlyViewByType(Context context, String type, LinkedHashMap<String, String> properies) {

        // An include node is not created by reflection; it is inflated from the layout resource
        // named by its "layout" property.
        if ("include".equals(type)) {
            return generateIncludeView(context, properies.get("layout"));
        }

        Class currentViewClass = DUViewFactory.getName(type);
        if (currentViewClass == null) {
            return null;
        }
        // The view is built through its public single-argument Context constructor. Returns null
        // when the name has no registered class or construction fails.
        Class<?>[] str = new Class<?>[1];
        str[0] = Context.class;
        View currentView = null;
        try {
            // TODO: 添加构造的检查，不存在的情况下切换路径
            Constructor constructor = currentViewClass.getConstructor(str);
            currentView = (View) constructor.newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return currentView;
    }

    /**
     * 由于LayoutInflater的inflate()方法，只能加载xml布局，所以当include标签时，这里的前提是必须传入正确的xml文件路径
     * @param context
     * @param properityValue xml文件路径
     * @return
     */
    private static View generateIncludeView(Context context, String properityValue) {
        int resId = BaseProperty.getResIdByString(properityValue);
        // Inflating with a null root returns the inflated view detached, so the caller can set its
        // own layout params and add it to a parent.
        View view = LayoutInflater.from(context).inflate(resId, null);
        return view;
    }

    /**
     * 父容器类型，布局参数构建过程中需要用到
     *
     * @param viewGroup
     * @return
     */
    private static String getLayoutParameterType(ViewGroup viewGroup) {
        String layoutParmas = "";
        if (viewGroup == null) {
            return layoutParmas;
        }
        String viewName = viewGroup.toString();
        if (viewName.contains("LinearLayout")) {
            layoutParmas = "LinearLayout";
        } else if (viewName.contains("RelativeLayout")) {
            layoutParmas = "RelativeLayout";
        } else if (viewName.contains("FrameLayout")) {
            layoutParmas = "FrameLayout";
        } else if (viewName.contains("ConstraintLayout")) {
            layoutParmas = "ConstraintLayout";
        }
        Logger.d("js", "getLayoutParameterType:" + layoutParmas);
        return layoutParmas;
    }

    /**
     * 通过容器的类型获取布局参数类型
     *
     * @param viewGroup
     * @return
     */
    private static String getLayoutParameterTypeByClass(ViewGroup viewGroup) {
        String layoutParmas = "";
        if (viewGroup == null) {
            return layoutParmas;
        }
        // The checks run in this order and the first instanceof match wins, so subclasses map to
        // their base family: a ScrollView, which extends FrameLayout, yields "FrameLayout". Any
        // other container yields "".
        if (viewGroup instanceof LinearLayout) {
            layoutParmas = "LinearLayout";
        } else if (viewGroup instanceof RelativeLayout) {
            layoutParmas = "RelativeLayout";
        } else if (viewGroup instanceof FrameLayout) {
            layoutParmas = "FrameLayout";
        } else if (viewGroup instanceof ConstraintLayout) {
            layoutParmas = "ConstraintLayout";
        }
        Logger.d("js", "getLayoutParameterTypeByClass:" + layoutParmas);
        return layoutParmas;
    }
}
