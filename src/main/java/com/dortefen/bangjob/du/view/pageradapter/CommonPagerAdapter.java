/*
 * Builds ViewPager pages at runtime from parsed layout templates and fills them by calling view
 * methods through reflection. Each entry of the data array has a "type" that picks a
 * TemplateViewVo from viewMap, and a "data" array of per-view operations. instantiateItem indexes
 * the template's views by viewIdString, generates the layout inside a new FrameLayout, applies the
 * operations in initItemValue, and adds the page to the container. setItemData and the
 * three-argument notifyDataSetChanged change the shared data and viewMap fields that getCount and
 * instantiateItem read, then ask the pager to refresh.
 */
package com.dortefen.bangjob.du.view.pageradapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.dortefen.job.dynamicupdate.converter.Converter;
import com.dortefen.job.dynamicupdate.converter.ConverterFactory;
import com.dortefen.job.dynamicupdate.jsengine.utils.ClassUtils;
import com.dortefen.job.dynamicupdate.model.TemplateViewVo;
import com.dortefen.job.dynamicupdate.resources.layout.LayoutGenerator;
import com.dortefen.job.dynamicupdate.resources.layout.LayoutUtils;
import com.dortefen.job.dynamicupdate.utils.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonPagerAdapter extends PagerAdapter {

    public static final String TAG = "CommonPagerAdapter";
    private Context context ;
    /**
     * One JSON object per page; its length is the page count. It is replaced or appended to by
     * notifyDataSetChanged and edited in place by setItemData.
     */
    private JSONArray data;
    /**
     * Templates keyed by the page "type" string; a type with no entry gives a null template to
     * LayoutUtils.
     */
    private HashMap<String, TemplateViewVo> viewMap;


    public CommonPagerAdapter(Context context, HashMap<String, TemplateViewVo> viewMap, JSONArray data) {
        this.context = context;
        this.viewMap = viewMap;
        this.data = data;
    }

    @Override
    public int getCount() {
        // The page count is read straight from data, so data must be non-null whenever the pager
        // asks.
        return data.length();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page View itself as the key object, so a page matches its
        // key only when they are the same view.
        return view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View item = null ;
        try {
                // getJSONObject throws when the entry is missing or not an object; the catch below
                // then returns null for this page.
                JSONObject curItemData = data.getJSONObject(position) ;
                String type = curItemData.optString("type") ;
                TemplateViewVo vo = viewMap.get(type) ;
                // The template tree is flattened so that each operation's "id" can find its view;
                // when two views share a viewIdString, the later one in the list wins in idVoMap.
                ArrayList<TemplateViewVo> idVoLists = LayoutUtils.getAllViewList(vo,null);
                HashMap<String, TemplateViewVo> idVoMap = new HashMap<>(idVoLists.size());
                for (TemplateViewVo templateViewVo : idVoLists) {
                    if (templateViewVo != null) {
                        idVoMap.put(templateViewVo.viewIdString, templateViewVo);
                    }
                }

                // The layout is generated before initItemValue, because the operations reach their
                // views through the same TemplateViewVo objects held in idVoMap.
                item = LayoutGenerator.generateLayoutByVo (context,generateContainer(),vo,idVoLists);
                initItemValue(item,idVoMap,curItemData);

                container.addView(item) ;
                // The tag records which data index the page was built from.
                item.setTag(position);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, "exception:" + e.toString());
            item = null;
        }

        return item ;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the View returned by instantiateItem, so it can be removed directly.
        container.removeView((View)object);
    }

    /**
     * Only replaces an existing entry and never grows the array: with three pages, index 3 is
     * ignored. A negative index passes the length check, but put then throws a JSONException,
     * which is printed and ignored.
     */
    public void setItemData(int index ,JSONObject jsonObject) {
        if (data != null && jsonObject != null && data.length() > index) {
            try {
                data.put(index, jsonObject);
            }catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With append, each element of the new array is pushed onto the end of the current one, so 2
     * shown pages plus 3 new entries give 5; a null or empty array leaves data as it is. Without
     * append, data is replaced outright, even by null.
     */
    public void notifyDataSetChanged(HashMap<String, TemplateViewVo> viewMap,JSONArray data, boolean append) {
        if (append) {
            if (data != null && data.length() > 0) {
                for (int i = 0; i < data.length(); i ++) {
                    try {
                        this.data.put(data.get(i)) ;
                    } catch (Exception e) {

                    }
                }
            }
        } else {
            this.data = data ;
        }
        // The refresh map only holds the types listed in this refresh, so it is merged in and
        // templates for types already shown are kept.
        if (viewMap != null) {
            if (this.viewMap == null) {
                this.viewMap = viewMap;
            } else {
                this.viewMap.putAll(viewMap);
            }
        }
        // The base notification makes the pager query getCount again and rebuild its pages.
        this.notifyDataSetChanged();
    }


    /**
     * 生成View所在的容器。
     */
    private ViewGroup generateContainer() {
        // A fresh container is made for every page, so generated pages never share a parent.
        FrameLayout layout = new FrameLayout(context);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        return layout;
    }

    /**
     * Expects {"data":[{"id":...,"ops":[{"op":methodName,"listener":bool,"args":[...]}]}]}.
     * Elements whose id is not in idVoMap are skipped, and an element without "ops" does nothing.
     */
    private void initItemValue(View itemView,HashMap<String, TemplateViewVo> idVoMap,JSONObject jsonObject) throws Exception{
        if (viewMap == null) {
            return ;
        }
        JSONArray curElementValues = jsonObject.optJSONArray("data") ;
        int elementCount = curElementValues == null ? 0 : curElementValues.length() ;
        for (int index = 0; index < elementCount; index++) {
            // A non-object entry gives null here, and the exception that follows leaves this
            // method and fails the whole page in instantiateItem.
            JSONObject element = (JSONObject) curElementValues.optJSONObject(index);
            String viewId = element.optString("id");
            TemplateViewVo templateViewVo = idVoMap.get(viewId);
            if (templateViewVo == null) {
                continue;
            }
            View view = templateViewVo.viewProxy.getView() ;
            // The method is looked up on the runtime class of the view, so subclass methods and
            // inherited public methods are both found.
            Class<?> viewClass = view.getClass();
            JSONArray ops = element.optJSONArray("ops");
            if (ops != null) {
                int opCount = ops.length();
                for (int opIndex = 0; opIndex < opCount; opIndex++) {
                    // Each operation has its own catch, so a failing operation is printed and the
                    // next one still runs.
                    try {
                        JSONObject jsonOp = (JSONObject) ops.optJSONObject(opIndex);
                        String op = jsonOp.optString("op");

                        // The listener flag decides whether each argument is built as a listener
                        // instance or converted from a value.
                        boolean relectedListener = jsonOp.optBoolean("listener", false);

                        JSONArray argsArray = jsonOp.optJSONArray("args");

                        if (!TextUtils.isEmpty(op)) {
                            Class<?>[] paramTypes;
                            Object[] paramValues;
                            if (argsArray == null) {
                                // With no "args", a public no-argument method named by op is
                                // looked up.
                                paramTypes = new Class<?>[0];
                                paramValues = new Object[0];
                            } else {
                                int paramCount = argsArray.length();
                                paramTypes = new Class<?>[paramCount];
                                paramValues = new Object[paramCount];
                                for (int paramIndex = 0; paramIndex < paramCount; paramIndex++) {
                                    JSONObject param = (JSONObject) argsArray.optJSONObject(paramIndex);
                                    if (relectedListener) {
                                        // In listener mode the parameter class comes from "type",
                                        // and the value is a new "implClass" instance built with
                                        // its four-String constructor from revokeType,
                                        // activityName, fragmentName and sessionId; if implClass
                                        // cannot be resolved the value stays null.
                                        paramTypes[paramIndex] = ClassUtils.getClass(param.optString("type"));
                                        Class<?> listenerClass = ClassUtils.getClass(param.optString("implClass"));
                                        if (listenerClass != null) {
                                            //兼容多个variable 动态属性
                                            Constructor<?> constructor = listenerClass
                                                    .getDeclaredConstructor(new Class[]{String.class, String.class, String.class, String.class});
                                            paramValues[paramIndex] = constructor.newInstance(new Object[]{param.optString("revokeType"), param.optString("activityName"), param.optString("fragmentName"), param.optString("sessionId")});
                                        }
                                    } else {
                                        String type = param.optString("type");
                                        // Otherwise the converter chosen by "type" supplies both
                                        // the parameter class and the value converted from
                                        // "value"; with no converter both stay null.
                                        Converter converter = ConverterFactory.getConverter(type);
                                        paramTypes[paramIndex] = converter == null ? null : converter.getType(type);
                                        paramValues[paramIndex] = converter == null ? null : converter.convert(param.optString("value"));
                                    }
                                }
                            }
                            // getMethod needs the exact parameter classes: an op "setAlpha" whose
                            // single argument resolves to float.class calls view.setAlpha with the
                            // converted value.
                            Method method = viewClass.getMethod(op, paramTypes);
                            method.invoke(view, paramValues);
                        } else {
                            // 遇到空的 op 时停止处理该元素剩余的操作
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
