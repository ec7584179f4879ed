/*
 * Shows the child modules of one parent publish module in a vertical RecyclerView, with a header
 * area for the parent's action title, head text and error reason. The parent comes from the
 * currentChildPublishModule of the PublishModuleSingle singleton, not from the Intent. onCreate
 * fixes the order: views, listeners, reading the parent and building mChildModuleList, running
 * each child's onActivityCreate hook, then binding the adapter. Tapping a row opens that module's
 * own view; its callback either expands the parent's full child list or replaces the edited row,
 * and it can recompute JobCateManager.currentSubmitMap. Leaving through onBack hands the parent to
 * the static callback stored by request and clears the singleton's child module.
 */
package com.dortefen.client.module.number.publish.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.PublishModuleSingle;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.cate.PublishModuleCateVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.bean.parent.PublishModuleParentVo;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleTitleVo;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.util.StatusBarUtil;
import com.dortefen.client.module.number.publish.utils.HeadTitleUtils;
import com.dortefen.client.module.number.publish.utils.TextViewUtil;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.adapter.JobPublishListAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.OnItemClickListener;
import com.dortefen.client.module.number.publish.view.widgets.PublishHeadBar;
import com.dortefen.client.module.number.publish.view.widgets.PublishTipsView;
import com.dortefen.hrg.utils.json.JsonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class NumberPublishParentActivity extends BaseActivity implements ITracePage {

    public static final String TAG = "NumberPublishParentActivity";
    public PublishHeadBar headBar;
    public JobPublishListAdapter jobPublishListAdapter;
    public RecyclerView recyclerView;
    public List<PublishModuleVo> mChildModuleList = new ArrayList<>();
    public PublishModuleParentVo mPublishModuleParentVo;
    public TextView mTopTitleTv;
    public TextView mTopContentTv;
    public View mTopContainer;
    public PublishTipsView mPublishTipsView;
    public ImageView mTopBgView;
    public View mTopStatusView;
    /**
     * Static so that request can store it before any instance exists; onBack calls it once and
     * then sets it to null, so a second onBack only traces and finishes.
     */
    private static PublishModuleCallback moduleCallback;
    /**
     * Set to the wall-clock milliseconds at the end of onCreate; nothing in this class reads it.
     */
    public long currentCreateTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatus(true);
        setContentView(R.layout.cm_number_publish_parent_activity);
        initView();
        initListener();
        // intentData must run after initView and before performDataOnCreate and initData, because
        // it fills mPublishModuleParentVo and mChildModuleList, which both later steps read; when
        // the singleton holds no parent module it calls finish, but the remaining steps still run
        // on the empty list.
        intentData();
        performDataOnCreate();
        initData();
        currentCreateTime = System.currentTimeMillis();
        // The page-show trace sends the parent's type and keyName as JSON in ex1; the map stays
        // empty when no parent was found.
        LinkedHashMap map = new LinkedHashMap();
        if (mPublishModuleParentVo != null) {
            map.put("type", mPublishModuleParentVo.getType());
            map.put("parent_name", mPublishModuleParentVo.keyName);
        }
        ZpTrace.build(this, "zp_publish_child_page_show", "zp_b_publish")
                .withEx1(JsonUtils.toJson(map))
                .trace();
    }

    /**
     * Reads the shared singleton rather than the Intent, so currentChildPublishModule must already
     * hold a PublishModuleParentVo when request starts this page.
     */
    private void intentData() {
        PublishModuleVo currentChildPublishModule = PublishModuleSingle.getInstance().currentChildPublishModule;
        if (currentChildPublishModule instanceof PublishModuleParentVo) {
            this.mPublishModuleParentVo = ((PublishModuleParentVo) currentChildPublishModule);
            refreshCurrentList();
            return;
        }
        finish();
    }

    public void initView() {
        mTopBgView = findViewById(R.id.publish_top_bg);
        mTopStatusView = findViewById(R.id.publish_status_bar_placeholder);
        headBar = (PublishHeadBar) findViewById(R.id.publish_parent_head_bar);
        headBar.setRightButtonText("提交");
        headBar.setRightButtonVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = mTopStatusView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        }
        mTopContainer = findViewById(R.id.publish_parent_top_container);
        mTopTitleTv = findViewById(R.id.publish_parent_top_module_title);
        mTopContentTv = findViewById(R.id.publish_parent_top_action_title);
        mPublishTipsView = findViewById(R.id.publish_parent_top_error_view);
        recyclerView = (RecyclerView) findViewById(R.id.publish_parent_recycler_view);
    }

    /**
     * The header container is shown when any of actionTitle, headText or the error's
     * subPublishReason is non-empty; inside it the tips view is shown only for a non-empty error
     * reason.
     */
    public void initData() {
        if (mPublishModuleParentVo != null) {
            headBar.setTitle(HeadTitleUtils.getHeadTitle(mPublishModuleParentVo));
            String errorReason = "";
            if (mPublishModuleParentVo.getModuleErrorVo() != null && !TextUtils.isEmpty(mPublishModuleParentVo.getModuleErrorVo().subPublishReason)) {
                errorReason = mPublishModuleParentVo.getModuleErrorVo().subPublishReason;
            }
            if (!TextUtils.isEmpty(mPublishModuleParentVo.actionTitle) ||
                    !TextUtils.isEmpty(mPublishModuleParentVo.headText) ||
                    !TextUtils.isEmpty(errorReason)) {
                mTopContainer.setVisibility(View.VISIBLE);
                TextViewUtil.setTextVisible(mTopTitleTv, mPublishModuleParentVo.actionTitle);
                TextViewUtil.setTextVisible(mTopContentTv, mPublishModuleParentVo.headText);
                if (TextUtils.isEmpty(errorReason)) {
                    mPublishTipsView.setVisibility(View.GONE);
                } else {
                    mPublishTipsView.setVisibility(View.VISIBLE);
                    mPublishTipsView.setErrorTv(errorReason);
                }
            } else {
                mTopContainer.setVisibility(View.GONE);
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        jobPublishListAdapter = new JobPublishListAdapter(this);
        recyclerView.setAdapter(jobPublishListAdapter);
        jobPublishListAdapter.setData(mChildModuleList);
        jobPublishListAdapter.notifyDataSetChanged();
        jobPublishListAdapter.setOnItemClickListener(new OnItemClickListener<PublishModuleVo>() {
            @Override
            public void onItemClick(View view, int position, PublishModuleVo data) {
                // The submit map is refreshed before the module opens and again in its callback,
                // so it reflects the values both before and after the edit.
                setRefreshCurrentMap(data);
                LinkedHashMap map = new LinkedHashMap();
                if (mPublishModuleParentVo != null) {
                    map.put("type", mPublishModuleParentVo.getType());
                }
                if (data != null) {
                    map.put("item", data.keyName);
                }
                ZpTrace.build(NumberPublishParentActivity.this, "zp_publish_child_template_item_click", "zp_b_publish")
                        .withEx1(JsonUtils.toJson(map))
                        .trace();
                // The module shows its own editing view and reports back through this callback
                // with its updated value in vo.
                data.showView(NumberPublishParentActivity.this, new PublishModuleCallback() {
                    @Override
                    public void moduleCallback(PublishModuleVo vo) {

                        // First callback on a parent that starts with only its viewChildModule row
                        // visible: isChildListShow is set and the list is rebuilt as the full
                        // childModuleList, so every later callback takes the else branch. Example:
                        // viewChildModule "x" with children a, x, b shows only x at first, then a,
                        // x, b after x reports back.
                        if (mPublishModuleParentVo != null && vo != null && !TextUtils.isEmpty(mPublishModuleParentVo.viewChildModule) && !mPublishModuleParentVo.isChildListShow) {
                            mPublishModuleParentVo.isChildListShow = true;
                            refreshCurrentList();
                            jobPublishListAdapter.setData(mChildModuleList);
                            jobPublishListAdapter.notifyDataSetChanged();
                        } else {
                            if (vo != null) {
                                // Replaces the row at the clicked position, so position must still
                                // index the list the adapter showed at click time.
                                mChildModuleList.set(position, vo);
                                setModuleAutoClick(vo);
                                jobPublishListAdapter.notifyDataSetChanged();
                            }
                        }
                        if (data != null) {
                            setRefreshCurrentMap(data);
                        }
                    }
                });
            }
        
        
        });
    }

    /**
     * Only a PublishModuleCateVo, or a PublishModuleTitleVo whose isRefreshCurrentMap is set,
     * triggers rebuilding JobCateManager.currentSubmitMap from the request maps of all modules;
     * any other type leaves the map as it is.
     */
    public void setRefreshCurrentMap(PublishModuleVo vo) {
        boolean isRefresh = false;
        if (vo instanceof PublishModuleCateVo) {
            isRefresh = true;
        } else if (vo instanceof PublishModuleTitleVo && ((PublishModuleTitleVo) vo).isRefreshCurrentMap) {
            isRefresh = true;
        }
        if (isRefresh) {
            JobCateManager.currentSubmitMap = PublishModuleSingle.getInstance().getAllRequestMap();
        }
    }

    /**
     * Picks the visible children: the whole childModuleList when viewChildModule is empty or
     * isChildListShow is true; otherwise only the children whose keyName equals viewChildModule,
     * falling back to the whole list when none match. In the whole-list cases mChildModuleList is
     * the parent's own list object, so a later set on it also changes the parent.
     */
    public void refreshCurrentList() {
        if (mPublishModuleParentVo == null) {
            onBack();
            return;
        }
        // A fresh list is needed for the filtered case; every other branch replaces it with the
        // parent's list.
        mChildModuleList = new ArrayList();
        if (TextUtils.isEmpty(mPublishModuleParentVo.viewChildModule)) {
            mChildModuleList = mPublishModuleParentVo.childModuleList;
            return;
        }
        if (!TextUtils.isEmpty(mPublishModuleParentVo.viewChildModule) && mPublishModuleParentVo.isChildListShow) {
            mChildModuleList = mPublishModuleParentVo.childModuleList;
            return;
        } else {
            for (PublishModuleVo vo : mPublishModuleParentVo.childModuleList) {
                if (vo != null && vo.keyName.equals(mPublishModuleParentVo.viewChildModule)) {
                    mChildModuleList.add(vo);
                }
            }
            if (ArrayUtils.isEmpty(mChildModuleList)) {
                mChildModuleList = mPublishModuleParentVo.childModuleList;
                return;
            }
        }
    }

    /**
     * Sets isAutoClick to true on each adapter row whose keyName equals vo.ejectKeyName and to
     * false on every other row that has a keyName; rows with an empty keyName keep their flag. An
     * empty adapter or an empty ejectKeyName changes nothing.
     */
    public void setModuleAutoClick(PublishModuleVo vo) {
        if (jobPublishListAdapter == null || jobPublishListAdapter.getData().isEmpty()) {
            return;
        }
        if (vo == null || TextUtils.isEmpty(vo.ejectKeyName)) {
            return;
        }

        for (PublishModuleVo moduleVo :
                jobPublishListAdapter.getData()) {
            if (moduleVo != null && !TextUtils.isEmpty(moduleVo.keyName)) {
                if (moduleVo.keyName.equals(vo.ejectKeyName)) {
                    moduleVo.isAutoClick = true;
                } else {
                    moduleVo.isAutoClick = false;
                }
            }
        }
    }

    /**
     * Gives each non-null child a hook at creation time; any later callback from it only redraws
     * the list, and the null check covers callbacks that arrive before initData creates the
     * adapter.
     */
    private void performDataOnCreate() {
        if (ArrayUtils.notEmpty(mChildModuleList)) {
            for (PublishModuleVo vo : mChildModuleList) {
                if (vo != null) {
                    vo.onActivityCreate(this, new PublishModuleCallback() {
                        @Override
                        public void moduleCallback(PublishModuleVo vo) {
                            if (jobPublishListAdapter != null) {
                                jobPublishListAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideKeyboard();
    }

    /**
     * Both the back arrow and the right "提交" button run onBack, so submitting only returns the
     * parent through the callback and closes the page.
     */
    public void initListener() {
        headBar.setOnBackClickListener(v -> onBack());
        headBar.setOnRightBtnClickListener(view -> onBack());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onBack();
    }


    /**
     * The callback receives the parent before the singleton's child module is cleared; the
     * back-click trace and finish run whether or not a callback was stored.
     */
    public void onBack() {
        if (moduleCallback != null) {
            moduleCallback.moduleCallback(mPublishModuleParentVo);
            moduleCallback = null;
            PublishModuleSingle.getInstance().clearChildPublishModule();
        }
        LinkedHashMap map = new LinkedHashMap();
        if (mPublishModuleParentVo != null) {
            map.put("type", mPublishModuleParentVo.getType());
            map.put("parent_name", mPublishModuleParentVo.keyName);
        }
        ZpTrace.build(this, "zp_publish_child_page_back_click", "zp_b_publish")
                .withEx1(JsonUtils.toJson(map))
                .trace();
        finish();
    }


    /**
     * Each call replaces the stored callback, then starts the activity; a null context returns
     * early and leaves any earlier callback in place.
     */
    public static void request(Context context, PublishModuleCallback publishModuleCallback) {
        if (context == null) {
            return;
        }
        moduleCallback = publishModuleCallback;
        Intent intent = new Intent(context, NumberPublishParentActivity.class);
        context.startActivity(intent);
    }


    @Override
    public String getTracePageName() {
        return new PageInfo(this).toPageInfoName();
    }

}
