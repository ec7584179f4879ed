/*
 * Lets a user republish a job, received as the "itemVO" intent extra, after editing its
 * description, salary, welfare and work area. onCreate asks JobSimplePublishProxy for the last
 * publish info, and onResponse turns that reply into mCompanyInfoVo, which publishJob later
 * uploads together with itemVO. The description, welfare and area screens return through
 * onActivityResult and update itemVO, mCompanyInfoVo or areaVO. Before uploading, publishJob
 * checks the description length, the salary, any edited address and whether the company city
 * differs from the located city. The upload reply leads to the company detail screen, the
 * area-fill screen or the success screen, and an "update_company_home" bus event with value 3 runs
 * publishJob again.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLoadingDialog;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.actionsheets.NormalActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.OnNormalASItemClickListener;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.authentication.JobAuthGuide;
import com.dortefen.bangjob.job.company.CompanyRelate;
import com.dortefen.bangjob.job.component.PublishSalaryLayout;
import com.dortefen.bangjob.job.model.vo.JobAreaVo;
import com.dortefen.bangjob.job.model.vo.JobCache;
import com.dortefen.bangjob.job.model.vo.JobComNameContactVo;
import com.dortefen.bangjob.job.model.vo.JobCompanyInfoCheckResultVo;
import com.dortefen.bangjob.job.model.vo.JobCompanyInfoTempVo;
import com.dortefen.bangjob.job.model.vo.JobCompanyItemDataVo;
import com.dortefen.bangjob.job.model.vo.JobDateTalentVO;
import com.dortefen.bangjob.job.model.vo.JobGuideAuthVo;
import com.dortefen.bangjob.job.model.vo.JobLastPublishInfoVo;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobMiniRelJobListVo;
import com.dortefen.bangjob.job.proxy.JobJiJianPublishProxy;
import com.dortefen.bangjob.job.proxy.JobSimplePublishProxy;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 极简发布界面
 *
 */
public class JobJiJianPublishActivity extends RxActivity
    implements View.OnClickListener, IMHeadBar.IOnRightBtnClickListener {
  /**
   * Request codes that onActivityResult switches on; the description editor uses the literal 1
   * instead.
   */
  private static final int RESULT_WELFARE = 4;
  private static final int RESULT_AREA = 5;
  private JobMiniRelJobListVo itemVO;
  private IMHeadBar mHeader;
  private IMTextView mWelfareTxt;
  private IMTextView mAreaTxt;
  private IMTextView jobInfoView;
  private IMRelativeLayout jobAreaGroup;
  /**
   * Set when the user picks an area or agrees to change the city; publishJob then validates
   * areaVO, copies it into mCompanyInfoVo and no longer shows the city-mismatch dialog.
   */
  private boolean areaChange = false;

  /**
   * Welfare text and id, first taken from the last publish info and then replaced by the welfare
   * picker's result; the id is also copied into itemVO and mCompanyInfoVo.
   */
  private String welfarestring = "";
  private String welfareid = "";
  /**
   * Description and salary of the incoming itemVO, kept so publishJob can log which of the two
   * fields the user changed.
   */
  private String initJobinfo = "";
  private String initSalary = "";

  private JobSimplePublishProxy mSimplePublishProxy;
  private JobJiJianPublishProxy jiJianProxy;

  /**
   * mLastedInfoVo is the last publish info from the server; mCompanyInfoVo is built from it by
   * assignaValueHandler and stays null until a successful reply with data arrives.
   */
  private JobLastPublishInfoVo mLastedInfoVo;
  private JobCompanyInfoTempVo mCompanyInfoVo;

  private IMLoadingDialog loadDialog;

  private ArrayList<JobDateTalentVO> mTalentList;

  private String mJobCompanyInfoIntegrity;

  /**
   * Job id read from the "Jobid" key of a successful publish reply; it is passed on to the success
   * screen only when non-empty.
   */
  private String mJobId = "";

  private PublishSalaryLayout publishSalaryLayout;

  /**
   * Area returned by the map selector, or filled from mCompanyInfoVo when the user chooses to
   * change the city in the mismatch dialog.
   */
  private JobAreaVo areaVO;

  /**
   * Builds a fresh mCompanyInfoVo from the address, city, local and business-area fields of
   * mLastedInfoVo. Latitude and longitude are parsed only when non-empty, so an empty string
   * leaves them unset instead of reaching Double.valueOf. The welfare id comes from the field that
   * onResponse sets just before this call.
   */
  private void assignaValueHandler() {
    mCompanyInfoVo = new JobCompanyInfoTempVo();
    mCompanyInfoVo.setAddress(mLastedInfoVo.address);
    mCompanyInfoVo.setAddressId(mLastedInfoVo.addressid);
    mCompanyInfoVo.setCityid(mLastedInfoVo.cityid);
    if (!StringUtils.isNullOrEmpty(mLastedInfoVo.latitude)) {
      mCompanyInfoVo.setLatitude(Double.valueOf(mLastedInfoVo.latitude));
    }
    if (!StringUtils.isNullOrEmpty(mLastedInfoVo.longitude)) {
      mCompanyInfoVo.setLongitude(Double.valueOf(mLastedInfoVo.longitude));
    }
    mCompanyInfoVo.setSqid(mLastedInfoVo.sqid);
    mCompanyInfoVo.setPlocalid(mLastedInfoVo.localid);
    mCompanyInfoVo.setWelfareid(welfareid);
    mCompanyInfoVo.setCityname(mLastedInfoVo.cityName);
    mCompanyInfoVo.setLocalname(mLastedInfoVo.localName);
    mCompanyInfoVo.setSqname(mLastedInfoVo.sqName);
    Logger.d(mTag, " " + mCompanyInfoVo.getCityname());
  }

  private void initView() {
    loadDialog =
        new IMLoadingDialog.Builder(this).setCancelable(true).setText("").create();
    mHeader = (IMHeadBar) findViewById(R.id.job_ji_jian_publish_headbar);
    // The right button acts as cancel and goes through onBack, and the back button is hidden, so
    // the user leaves this screen through the exit sheet.
    mHeader.setRightButtonText("取消");
    mHeader.setOnRightBtnClickListener(this);
    mHeader.showBackButton(false);
    ((IMTextView) findViewById(R.id.job_ji_jian_publish_item_jobtitle)).setText(itemVO
        .getJobTitle());
    publishSalaryLayout =
        (PublishSalaryLayout) findViewById(R.id.job_ji_jian_publish_item_jobmoney);
    // The layout starts from the item's salary id; publishJob reads it back through checkSalary
    // and getSalary.
    publishSalaryLayout.setSalary(itemVO.getSalayrId());
    mWelfareTxt =
        (IMTextView) findViewById(R.id.job_ji_jian_publish_item_jobwelfare);
    ((IMTextView) findViewById(R.id.job_ji_jian_publish_title_welfare))
        .setText(getString(R.string.job_welfare_title));
    jobInfoView = (IMTextView) findViewById(R.id.job_ji_jian_publish_item_jobinfo);
    jobInfoView.setText(itemVO.getJobInfo());
    ((IMRelativeLayout) findViewById(R.id.job_ji_jian_publish_item_jobinfo_group))
        .setOnClickListener(this);
    ((IMRelativeLayout) findViewById(R.id.job_ji_jian_publish_item_jobwelfare_group))
        .setOnClickListener(this);
    ((IMRelativeLayout) findViewById(R.id.job_ji_jian_publish_item_jobmoney_group))
        .setOnClickListener(this);
    ((IMButton) findViewById(R.id.job_ji_jian_publish_item_fabu))
        .setOnClickListener(this);
    mAreaTxt =
        (IMTextView) findViewById(R.id.job_ji_jian_publish_item_jobarea);
    jobAreaGroup = (IMRelativeLayout) findViewById(R.id.job_ji_jian_publish_item_jobarea_group);
    jobAreaGroup.setOnClickListener(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.job_ji_jian_publish_activity);
    Logger.trace("bjob_jjfb_zhiw_show", "");
    // The extra must be present, because the initial snapshots and initView both read itemVO.
    itemVO =
        (JobMiniRelJobListVo) getIntent().getExtras().getSerializable("itemVO");
    initJobinfo = itemVO.getJobInfo();
    initSalary = itemVO.getSalary();
    jiJianProxy =
        new JobJiJianPublishProxy(getProxyCallbackHandler(), this);
    mSimplePublishProxy =
        new JobSimplePublishProxy(getProxyCallbackHandler(), this);
    // Stays busy until onResponse receives the last publish info.
    setOnBusy(true);
    mSimplePublishProxy.getLastPublishInfo();
    initView();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mSimplePublishProxy.destroy();
  }

  @Override
  protected void onInitAllRxBusEvent() {
    super.onInitAllRxBusEvent();
    // Value 3 reruns publishJob; the same 3 is passed to JobFillAreaForPublish and CompanyRelate
    // when a publish reply needs more company data.
    addSubscription(RxBus.getInstance()
        .toObservableOnMain("update_company_home")
        .subscribe(new SimpleSubscriber<Event>() {
          @Override
          public void onNext(Event event) {
            super.onNext(event);
            if (event instanceof SimpleEvent) {
              SimpleEvent<Integer> updateCompanyInfoEvent =
                  (SimpleEvent<Integer>) event;
              switch (updateCompanyInfoEvent.getAttachObj()) {
                case 3:
                  publishJob();
                  break;
              }
            }
          }
        }));
  }

  /**
   * First logs which fields changed, then validates and uploads. The change tag is "1" for salary,
   * "2" for description, "1|2" for both and empty for neither; for example, editing only the
   * description logs "2".
   */
  private void publishJob() {
    User.getInstance();
    if (!initSalary.equals(itemVO.getSalary())) {
      if (!initJobinfo.equals(itemVO.getJobInfo())) {
        Logger.trace("bjob_jjfb_fab_click", "", "change", "1|2");
      } else {
        Logger.trace("bjob_jjfb_fab_click", "", "change", "1");
      }
    } else {
      if (!initJobinfo.equals(itemVO.getJobInfo())) {
        Logger.trace("bjob_jjfb_fab_click", "", "change", "2");
      } else {
        Logger.trace("bjob_jjfb_fab_click", "", "change", "");
      }
    }
    // checkJobInfo shows its own alert when it fails; a non-empty checkSalary string is shown as
    // the error and also stops the publish.
    if (checkJobInfo()) {
      if (!publishSalaryLayout.checkSalary().equals("")) {
        Crouton.makeText(this, publishSalaryLayout.checkSalary(), Style.ALERT)
            .show();
      } else {
        // Writes the layout's salary id back into itemVO before the upload.
        itemVO.setSalayrId(publishSalaryLayout.getSalary());
        String locateCityId =
            SharedPreferencesUtil.getInstance(this)
                .getString("locate_city_id");
        // After an area edit, the address must pass checkStationAdd, and areaVO's fields then
        // overwrite the company info sent with the upload.
        if (areaChange) {
          if (!checkStationAdd()) {
            return;
          }
          if (areaVO != null) {
            mCompanyInfoVo.setAddress(areaVO.getAddress());
            mCompanyInfoVo.setCityid(areaVO.getCityId());
            mCompanyInfoVo.setCityname(areaVO.getCityName());
            mCompanyInfoVo.setPlocalid(areaVO.getDispLocalId());
            mCompanyInfoVo.setLocalname(areaVO.getDispLocalName());
            mCompanyInfoVo.setSqid(areaVO.getBussId());
            mCompanyInfoVo.setSqname(areaVO.getBussName());
          }
        }
        // This check runs only when a located city id is stored and the company city id is
        // positive. For example, located "1" and company city 2 without an area edit shows the
        // dialog and returns; after an area edit it only logs and goes on.
        if (!StringUtils.isNullOrEmpty(locateCityId)
            && mCompanyInfoVo != null
            && mCompanyInfoVo.getCityid() > 0
            && !locateCityId.equals("" + mCompanyInfoVo.getCityid())) {
          if (!areaChange) {
            showCityDiffBox();
            return;
          } else {
            Logger.d(mTag, "进入判断，定位地址：" + locateCityId + "返回地址："
                + mCompanyInfoVo.getCityid());
          }
        }
        Logger.d(mTag, "极简开始发布");
        // The reply is handled in onResponse, and the busy text stays until then.
        mSimplePublishProxy.uploadPublishInfo(itemVO,
            "fom_jijian_publish_view", mCompanyInfoVo, "102");
        setOnBusyWithString(true, "发布中……");
      }
    }
  }

  /**
   * The negative button keeps the company city and uploads as is. The positive button fills areaVO
   * from mCompanyInfoVo, marks the area as changed, shows the area row and opens the map selector
   * with fromtype "2", so the next publishJob validates the chosen area.
   */
  private void showCityDiffBox() {
    IMAlert.Builder builder = new IMAlert.Builder(JobJiJianPublishActivity.this);
    builder.setMessage(getString(R.string.job_city_diff_msg));
    builder.setTitle(getString(R.string.job_city_diff_title));
    builder.setEditable(false);
    builder.setNegativeButton("不修改", new IMAlert.IOnClickListener() {
      @Override
      public void onClick(View view, int position) {
        mSimplePublishProxy.uploadPublishInfo(itemVO,
            "fom_jijian_publish_view", mCompanyInfoVo, "102");
        setOnBusy(true);
      }
    });
    builder.setPositiveButton("修改", new IMAlert.IOnClickListener() {
      @Override
      public void onClick(View view, int position) {
        if (null == areaVO) {
          areaVO = new JobAreaVo();
        }
        if (null != mCompanyInfoVo) {
          areaVO.cityId = mCompanyInfoVo.getCityid();
          areaVO.cityName = mCompanyInfoVo.getCityname();
          areaVO.dispLocalId = mCompanyInfoVo.getPlocalid();
          areaVO.dispLocalName = mCompanyInfoVo.getLocalname();
          areaVO.address = mCompanyInfoVo.getAddress();
          areaVO.bussId = mCompanyInfoVo.getSqid();
          areaVO.bussName = mCompanyInfoVo.getSqname();
          mAreaTxt.setText(areaVO.address);
        }
        areaChange = true;
        jobAreaGroup.setVisibility(View.VISIBLE);
        Intent intent =
            new Intent(JobJiJianPublishActivity.this,
                JobAreaSelectorWithMapActivity.class);
        intent.putExtra("vo", areaVO);
        intent.putExtra("fromtype", "2");
        startActivityForResult(intent, RESULT_AREA);
      }
    });
    builder.create().show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results without a data intent are ignored, so leaving a child screen without a result keeps
    // the current values.
    if (null != data) {
      switch (requestCode) {
        case 1:
          IMTextView jobinfo =
              (IMTextView) findViewById(R.id.job_ji_jian_publish_item_jobinfo);
          String info = data.getStringExtra("resultInfo");
          jobinfo.setText(info);
          itemVO.setJobInfo(info);
          break;
        // The welfare id goes into itemVO and into mCompanyInfoVo; either one is skipped while it
        // is null.
        case RESULT_WELFARE:
          JobCompanyItemDataVo vo =
              (JobCompanyItemDataVo) data.getSerializableExtra("resultVo");
          welfareid = vo.getId();
          welfarestring = vo.getData();
          if (itemVO != null) {
            itemVO.setWelfareid(welfareid);
          }
          if (mCompanyInfoVo != null) {
            mCompanyInfoVo.setWelfareid(welfareid);
          }
          mWelfareTxt.setText(welfarestring);
          break;
        case RESULT_AREA:
          areaVO =
              (JobAreaVo) data.getSerializableExtra("resultVo");
          // Setting the flag makes publishJob validate this area and copy it into the upload.
          areaChange = true;
          mAreaTxt.setText(areaVO.address);
          break;
      }
    }
  }

  /**
   * Rejects descriptions longer than 2000 characters, while empty or null descriptions pass; for
   * example, 2001 characters shows the alert and returns false.
   */
  private boolean checkJobInfo() {
    if (!StringUtils.isNullOrEmpty(itemVO.getJobInfo())
        && itemVO.getJobInfo().length() > 2000) {
      Crouton
          .makeText(this,
              getResources().getString(R.string.job_jijian_publish_jobinfo),
              Style.ALERT).show();
      return false;
    } else {
      return true;
    }
  }

  /**
   * A null areaVO passes. An empty address, fewer than 4 characters of any kind, or a length
   * outside 4 to 50 characters without line breaks each produce an address message; for example, a
   * 51-character address passes the first pattern but fails the second.
   */
  private boolean checkStationAdd() {
    String msg = "";
    if (areaVO != null) {
      if (areaVO.address.equals("")) {
        msg = getResources().getString(
            R.string.job_company_setting_save_address_pattern1);
      } else if (!Pattern.matches("^[\\s\\S]{4,}$", areaVO
          .address)) {
        msg = getResources().getString(
            R.string.job_company_setting_save_address_pattern2);
      } else if (!Pattern.matches("^(.){4,50}$", areaVO
          .address)) {
        msg = getResources().getString(
            R.string.job_company_setting_save_address_pattern2);
      }
      if (Integer.toString(areaVO.getUploadSqID()).equals("")) {
        msg = getResources().getString(
            R.string.job_company_setting_save_sqid_pattern);
      }
    }
    // Only a non-empty message shows the alert and blocks publishing.
    if (!StringUtils.isNullOrEmpty(msg)) {
      Crouton.makeText(this, msg, Style.ALERT).show();
      return false;
    }
    return true;
  }

  @Override
  public void onClick(View v) {
    // Every click is reported to WmdaAgent before it is dispatched.
    WmdaAgent.onViewClick(v);
    User.getInstance();
    switch (v.getId()) {
      case R.id.job_ji_jian_publish_item_fabu:
        Logger.trace("bjob_publish_btn_click", "", "from", "102");
        publishJob();
        break;
      case R.id.job_ji_jian_publish_item_jobinfo_group:
        Intent intent =
            new Intent(this, JobJiJianPublishJobInfoActivity.class);
        // The editor receives the current text and from "102", and its result comes back under
        // request code 1.
        intent.putExtra("info", jobInfoView.getText().toString());
        intent
            .putExtra("from", "102");
        startActivityForResult(intent, 1);
        break;
      case R.id.job_ji_jian_publish_item_jobwelfare_group:
        Intent welfareintent =
            new Intent(this, JobCompanyFlActivity.class);
        JobCompanyItemDataVo welfareVo = new JobCompanyItemDataVo();
        welfareVo.setId(welfareid);
        welfareVo.setData(welfarestring);
        welfareintent.putExtra("vo", welfareVo);
        // The picker starts from the current welfare id and text.
        startActivityForResult(welfareintent, RESULT_WELFARE, false);
        break;
      case R.id.job_ji_jian_publish_item_jobarea_group:
        Intent areaintent =
            new Intent(this, JobAreaSelectorWithMapActivity.class);
        // areaVO may still be null when the area has not been chosen yet.
        areaintent.putExtra("vo", areaVO);
        startActivityForResult(areaintent, RESULT_AREA);
        break;
    }
  }

  /**
   * Tells two proxy actions apart by their action strings: loading the last publish info and
   * publishing.
   */
  @Override
  protected void onResponse(ProxyEntity response) {
    String action = response.getAction();
    if (action.equals("JobSimplePublishProxy.action_get_publish_info")) {
      setOnBusy(false);
      // On an error, the reply data's text is shown as the message.
      if (response.getErrorCode() != 0) {
        Crouton.makeText(this, response.getData().toString(), Style.ALERT)
            .show();
      } else {
        mLastedInfoVo = (JobLastPublishInfoVo) response.getData();
        // A null reply leaves mCompanyInfoVo unset.
        if (mLastedInfoVo != null) {
          welfareid = mLastedInfoVo.welfareid;
          welfarestring = mLastedInfoVo.welfarestring;
          itemVO.setWelfareid(welfareid);
          mWelfareTxt.setText(welfarestring);
          assignaValueHandler();
        }
      }
    }
    if (action.equals("JobSimplePublishProxy.action_batch_publish_click")) {
      setOnBusy(false);
      // -51 opens the company detail screen when the data is a check result, -109 opens the
      // area-fill screen with 3, and any other non-zero code shows the data as an alert.
      if (response.getErrorCode() == -51) {
        if (response.getData() != null
            && response.getData() instanceof JobCompanyInfoCheckResultVo) {
          JobCompanyDetailActivity
              .startActivity(
                  this,
                  (JobCompanyInfoCheckResultVo) response
                      .getData(), true);

        }
      } else if (response.getErrorCode() == -109) {
        JobFillAreaForPublish.startFillAreaActivity(this,
            3);
      } else if (response.getErrorCode() != 0) {
        Crouton.makeText(this, response.getData().toString(), Style.ALERT)
            .show();
      } else {

        JSONObject data = null;
        JobComNameContactVo vo = null;
        String tips = "";
        // Job id, tips and contact data are read only from a JSONObject reply; otherwise vo stays
        // null and tips stays empty when passed to CompanyRelate.
        if (response.getData() instanceof JSONObject) {
          data = (JSONObject) response.getData();
          mJobId = data.optString("Jobid");
          tips = data.optString("tips");
          vo = JobComNameContactVo.parse(data);
        }
        // The auth guide and the success screen follow only when CompanyRelate's handler returns
        // true.
        if (CompanyRelate.handleCompanyRelateResult(this, vo,
            3)) {
          Logger.trace("bjob_jjfb_success", "");
          getIsGuideAuth(tips);
        }
      }
    }
  }

  /**
   * Asks JobAuthGuide with type 4. When it reports no publish-time auth check, the success screen
   * opens with the tips as msg, and either dialog button finishes this screen.
   */
  private void getIsGuideAuth(final String msg) {
    JobAuthGuide.getIsAuthGuideDialog(this,
        4,
        new JobAuthGuide.JobAuthGuideShowListener() {
          @Override
          public void showJobAuthGuide(JobGuideAuthVo vo, boolean isPublishCheckAuth) {
            if (!isPublishCheckAuth) {
              startPublishSuccessActivity(msg);
            }
          }

          @Override
          public void showError() {}
        }, new JobAuthGuide.PositiveClickListener() {
          @Override
          public void onClickPositive() {
            finish();
          }

          @Override
          public void onClickCancel() {
            finish();
          }
        });
  }

  /**
   * Stores the path in JobCache for the main screen, clears the activities above it and finishes
   * this one.
   */
  private void goToTabPage(String path) {
    Intent intent =
        new Intent(JobJiJianPublishActivity.this, JobMainInterfaceActivity.class);
    JobCache.getInstance().mainAcitivtySkipPath = path;
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  /**
   * The jobid and tip extras are added only when non-empty, while from is always 2.
   */
  private void startPublishSuccessActivity(String msg) {
    setOnBusy(false);
    Intent successIntent =
        new Intent(JobJiJianPublishActivity.this,
            JobPublishSuccessActivity.class);
    if (!StringUtils.isNullOrEmpty(mJobId)) {
      successIntent.putExtra("jobid", mJobId);
    }
    if (!StringUtils.isNullOrEmpty(msg)) {
      successIntent.putExtra("tip", msg);
    }
    successIntent.putExtra("from", 2);
    startActivity(successIntent);
    finishWithoutAnim();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The exit sheet shows only when no fragment is on the back stack. Otherwise the key is passed
    // to super.
    if ((keyCode == KeyEvent.KEYCODE_BACK)
        && getSupportFragmentManager().getBackStackEntryCount() == 0) {
      onBack();
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onRightBtnClick(View v) {
    // The right button goes through the same exit sheet as the back key.
    onBack();
  }

  /**
   * Shows an action sheet with the single item "退出"; choosing it finishes the screen without
   * publishing.
   */
  private void onBack() {
    Logger.trace("bjob_jjfb_qux_click", "");
    List<String> datas = new ArrayList<String>();
    NormalActionSheet sheet = new NormalActionSheet(this);
    datas.add("退出");
    sheet.builder().setItems(datas)
        .setTitle(getString(R.string.job_simple_publish_exit_title))
        .setListener(new OnNormalASItemClickListener() {
          @Override
          public void onClick(String content) {
            Logger.trace("bjob_jjfb_tuic_click", "");
            finish();
          }
        }).show();
  }

}
