/*
 * Shows a category picker inside a frame and returns the chosen category's id and name as
 * RESULT_OK. An optional company id is read from the intent before the NRCateSelectView is built.
 * The view gets this activity as its IParent, through which getCompanyId supplies that id. Both
 * the head bar's back button and the system back go through onBackPressed, which only leaves when
 * the view allows it.
 */
package com.dortefen.client.module.number.NRPublish.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.client.module.number.NRPublish.manager.NRTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.StatusBarUtil;
import com.dortefen.client.module.number.publish.utils.HeadTitleUtils;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.newcategory.IPositionSelect;
import com.dortefen.client.module.number.publish.view.newcategory.bean.NewCateItem;
import com.dortefen.client.module.number.publish.view.widgets.PublishHeadBar;
import com.dortefen.hrg.utils.log.Logger;

import java.util.ArrayList;

public class NRSpecialCateActivity extends BaseActivity implements ITracePage, NRCateSelectView.IParent {
   public static final String TAG = NRSpecialCateActivity.class.getSimpleName();
   public static final String RESULT_CATE_ID = "result_cate_id";
   public static final String RESULT_CATE_NAME = "result_cate_name";
   public static final String PARAM_COMPANY_ID = "param_company_id";

   private PublishHeadBar mHeadBar;
   private FrameLayout mContentView;
   private NRCateSelectView mSelectJobView;

   /**
    * Stays empty unless the intent carries PARAM_COMPANY_ID; it is returned to the select view
    * through getCompanyId.
    */
   private String mCompanyId = "";
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setStatus(true);
      setContentView(R.layout.cm_number_activity_nr_cate);
      // Must run before initView so the company id is set when NRCateSelectView is created with
      // this activity as its parent.
      intentData();
      initView();
      NRTrace.build(this, "zp_publish_cate_select_page_show", "zp_publish_cate_select").trace();
   }

   private void intentData() {
      Intent intent = getIntent();
      if (intent.hasExtra(PARAM_COMPANY_ID))
         mCompanyId = intent.getStringExtra(PARAM_COMPANY_ID);

   }

   private void initView() {
      mHeadBar = findViewById(R.id.title_bar);
      setupStatusBar();
      mContentView = findViewById(R.id.cm_number_position_content);
      // The view starts with an empty list.
      ArrayList<NewCateItem> data = new ArrayList<>();

      mHeadBar.setTitle(HeadTitleUtils.getHeadTitle(""));
      mHeadBar.setOnBackClickListener(v -> {
         NRTrace.build(this, "zp_publish_cate_select_page_back_click", "zp_publish_cate_select").trace();
         onBackPressed();
      });

      mSelectJobView = new NRCateSelectView(this, this);
      mSelectJobView.setSelectList(data);
      mContentView.addView(mSelectJobView);
      mSelectJobView.setPositionSelect(new IPositionSelect() {
         @Override
         public void onFinishView() {
         }

         @Override
         public void onSelectItem(NewCateItem item) {
            // A pick missing either the id or the name is ignored and the screen stays open.
            if (item == null || TextUtils.isEmpty(item.getCateId()) || TextUtils.isEmpty(item.getCateName()))
               return;
            Intent intent = new Intent();
            intent.putExtra(RESULT_CATE_ID, item.getCateId());
            intent.putExtra(RESULT_CATE_NAME, item.getCateName());
            // Only a full selection sets a result; leaving by back sets none.
            setResult(Activity.RESULT_OK, intent);
            finish();
            Logger.d(TAG, TAG + "---" + item.getCateId());
         }
      });

   }

   private void setupStatusBar() {
      // Sizes the placeholder to the status bar height so the content starts below it. If the view
      // has no layout params, it is left unchanged.
      View view = findViewById(R.id.publish_status_bar_placeholder);
      ViewGroup.LayoutParams params = view.getLayoutParams();
      if (params != null) {
         int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
         params.height = statusBarHeight;
      }
   }

   @Override
   public void onBackPressed() {
      // If the view was never created, back behaves normally.
      if (mSelectJobView == null) {
         super.onBackPressed();
         return;
      }
      // Otherwise back leaves only when canFinish returns true; when it returns false, the press
      // is consumed without leaving.
      if (mSelectJobView.canFinish()) {
         super.onBackPressed();
      }
   }

   @Override
   public String getTracePageName() {
      return new PageInfo(this).toPageInfoName();
   }

   @Override
   public String getCompanyId() {
      return mCompanyId;
   }
}
