/*
 * Shows a bottom-sheet list of welfare actions whose tag items can be multi-selected, then writes
 * the selections back into the module. The constructor inflates the layout and finds the views
 * before attaching listeners. `setModuleInfo` must be called afterwards to supply the data, set
 * the title, fill the adapter and clamp the container height after layout. On confirm, each
 * action's `currValue` is rebuilt from its enabled items joined by "|", and the module is passed
 * to the callback before the dialog closes. Show, cancel and confirm are traced with the module's
 * `keyName` when present.
 */
package com.dortefen.client.module.number.publish.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.PublishActionListVo;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.welfare.PublishActionWelfareVo;
import com.dortefen.client.module.number.publish.bean.welfare.PublishModuleWelfareVo;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.view.adapter.PublishTagListAdapter;
import com.dortefen.client.module.number.publish.view.widgets.DialogTitleView;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * dialog for 标签多选
 */
public class PublishTagListDialog extends RxBottomSheetDialog implements ITracePage {

    public static final String TAG = "PublishTagListDialog";

    private Context mContext;
    private PublishModuleVo publishModuleVo;//存放moduleVo信息(用于判断  请注意这里是父类)
    private PublishModuleWelfareVo publishModuleWelfareVo;// 存放tagList信息(用于取结果)
    private DialogTitleView titleView;
    private RecyclerView recyclerView;
    private LinearLayout containerLayout;

    private PublishTagListAdapter publishTagListAdapter;
    private PublishTagListDialogCallback mPublishTagListDialogCallback;//回调

    public PublishTagListDialog(Context context, PublishTagListDialogCallback publishTagListDialogCallback) {
        super(context, R.style.cm_number_publish_dialog);//设置默认样式
        mContext = context;
        mPublishTagListDialogCallback = publishTagListDialogCallback;
        setContentView(R.layout.cm_number_publish_tags_dialog);//设置视图
        setRadiusBg();
        // `initView` must run first, because `initListener` attaches listeners to the `titleView`
        // that `initView` looks up.
        initView();
        initListener();
    }

    @Override
    public void show() {
        super.show();
        // The event is traced only after the sheet is shown. It includes `keyName` only if
        // `setModuleInfo` was called before `show`.
        setTrace("zp_publish_template_pop_show");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 设置dialog的圆角
     */
    public void setRadiusBg() {
        View bottomSheetInternal = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheetInternal != null) {
            bottomSheetInternal.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior.from(bottomSheetInternal).setHideable(false);
        }
    }
    /**
     * 传入数据
     */
    public void setModuleInfo(PublishModuleWelfareVo module) {
        if (module == null) {
            return;
        }
        // The same object is kept under both types, so the callback sees the tag values written
        // through the subtype field.
        publishModuleVo = module;
        publishModuleWelfareVo = module;
        String actionTitle = module.actionTitle;
        if (!TextUtils.isEmpty(actionTitle)) {
            titleView.setTitleTv(actionTitle);
        }
        // An empty action list leaves whatever data the adapter already held.
        if (null != publishTagListAdapter && !publishModuleWelfareVo.publishActionWelfareList.isEmpty()) {
            publishTagListAdapter.setData(publishModuleWelfareVo.publishActionWelfareList);
            publishTagListAdapter.notifyDataSetChanged();
        }

        /**
         * 动态设置高度（默认高度 30%，如果超过75%屏幕高度则显示75%的屏幕高度）
         */
        if (containerLayout != null) {
            // `post` defers the measurement until after a layout pass, so `getHeight` reflects the
            // laid-out container rather than an unmeasured 0.
            containerLayout.post(new Runnable() {
                @Override
                public void run() {
                    Logger.d(TAG, "run()  containerLayout.getHeight():" + containerLayout.getHeight() + ",当前的屏幕高度:" + getScreenHeight(mContext));
                    setContainerHeight(containerLayout.getHeight(), getScreenHeight(mContext));
                }
            });
        }
    }

    /**
     * For example, on a 2000 px screen a 400 px container grows to 600 and a 1700 px one shrinks
     * to 1500. A 1000 px one keeps its params as they are, though `setLayoutParams` is still
     * called. `containerHeight` is the measured value, not `layoutParams.height`.
     */
    private void setContainerHeight(int containerHeight, int screenHeight) {

        ViewGroup.LayoutParams layoutParams = containerLayout.getLayoutParams();
        if (layoutParams == null) {
            return;
        }

        /**
         * 默认显示 30%
         */
        if (containerHeight < screenHeight * 0.3f) {
            layoutParams.height = (int) (screenHeight * 0.3f);
        }
        /**
         * 如果超过75%，则恢复75%
         */
        if (containerHeight > screenHeight * 0.75f) {
            layoutParams.height = (int) (screenHeight * 0.75f);
        }

        containerLayout.setLayoutParams(layoutParams);
    }

    public void initView() {
        containerLayout = findViewById(R.id.cm_number_tags_container);
        titleView = findViewById(R.id.cm_number_title_container);

        recyclerView = findViewById(R.id.cm_number_tags_recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        publishTagListAdapter = new PublishTagListAdapter(mContext);
        recyclerView.setAdapter(publishTagListAdapter);
    }

    public void initListener() {
        titleView.setCancelListener(view -> {
            setTrace("zp_publish_template_pop_cancel_click");
            dismiss();
        });
        // `setTagListCurrentValue` runs before the callback so the receiver reads the updated
        // `currValue`s. If `setModuleInfo` was never called, the callback receives null.
        titleView.setConfirmListener(view -> {
            setTrace("zp_publish_template_pop_confirm_click");
            setTagListCurrentValue();
            if (mPublishTagListDialogCallback != null) {
                mPublishTagListDialogCallback.moduleCallback(publishModuleVo);
            }
            dismiss();
        });
    }

    public void setTrace(String action) {
        if (mContext == null || TextUtils.isEmpty(action)) {
            return;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (publishModuleVo != null && !TextUtils.isEmpty(publishModuleVo.keyName)) {
            params.put("key_module_id", publishModuleVo.keyName);
        }
        ZpTrace.build(this, action, "zp_b_publish").withEx1(JsonUtils.toJson(params)).trace();
    }

    public void setTagListCurrentValue() {
        // Without module data there is nothing to write back. Null actions and actions with empty
        // unit lists are skipped, and their `currValue` stays unchanged.
        if (publishModuleWelfareVo == null || publishModuleWelfareVo.publishActionWelfareList.isEmpty()) {
            return;
        }
        ArrayList<PublishActionWelfareVo> tagList = publishModuleWelfareVo.publishActionWelfareList;
        for (int i = 0; i < tagList.size(); i++) {
            PublishActionWelfareVo action = tagList.get(i);
            if (action == null || action.unitDataList.isEmpty()) {
                continue;
            }
            action.currValue = getTagListStr(action.unitDataList);
        }
    }

    /**
     * Joins the `dataValue` of each enabled item with "|" and drops the trailing separator. For
     * example, A enabled, B not, C enabled gives "A|C". An empty list, or one with no enabled
     * items, gives "".
     */
    public String getTagListStr(List<PublishActionListVo> list) {
        String result = "";
        if (!list.isEmpty()) {
            StringBuffer tagListStr = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                PublishActionListVo vo = list.get(i);
                if (vo != null && vo.isEnable()) {//如果被选中，则拼接数据
                    tagListStr.append(vo.dataValue + "|");
                }
            }
            // 删除最后一个|
            if(tagListStr.length() > 0){
                tagListStr.deleteCharAt(tagListStr.length() - 1);
            }
            result = tagListStr.toString();
        }
        return result;
    }

    /**
     * 获取屏幕的高度
     */
    public static int getScreenHeight(Context activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point outPoint = new Point();
        // `getRealSize` on API 19 and above includes system decoration areas such as a navigation
        // bar. `getSize` excludes them, so the percentages are based on the full physical height
        // where available.
        if (Build.VERSION.SDK_INT >= 19) {
            // 可能有虚拟按键的情况
            display.getRealSize(outPoint);
        } else {
            // 不可能有虚拟按键
            display.getSize(outPoint);
        }
        return outPoint.y;
    }

    @Override
    public String getTracePageName() {
        return new PageInfo(context, this).toPageInfoName();
    }

    /**
     * Receives the module after the tag values have been written on confirm.
     */
    public interface PublishTagListDialogCallback{
        void moduleCallback(PublishModuleVo publishModuleVo);
    }
}
