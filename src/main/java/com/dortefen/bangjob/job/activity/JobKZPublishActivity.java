/*
 * Drives the screen that publishes a new quick-hire job or edits an existing one, depending on the
 * int passed under STATE. onCreate reads the extras and creates two proxies. It then runs
 * initView, initViewData, initListener and initData in that order, and initData sends the first
 * server requests, whose replies come back through onResponse. Every form row either starts a
 * picker activity whose reply is applied in onActivityResult, or opens an in-place picker. All of
 * them write into one lazily created JobKZInfoVo. Publishing runs the job-info length check and
 * then checkInfoIsComplete, which stops at the first failing field, before uploadPublishInfo sends
 * that object with the state and job id.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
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
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.component.AgeSectionSelectPicker;
import com.dortefen.bangjob.job.model.vo.JobAreaVo;
import com.dortefen.bangjob.job.model.vo.JobCompanyItemDataVo;
import com.dortefen.bangjob.job.model.vo.JobInterviewCandiJobVo;
import com.dortefen.bangjob.job.model.vo.JobPublishVO;
import com.dortefen.bangjob.job.model.vo.JobSalaryVo;
import com.dortefen.bangjob.job.model.vo.JobSecondCategoryVO;
import com.dortefen.bangjob.job.proxy.JobJiJianPublishProxy;
import com.dortefen.bangjob.job.proxy.JobKZPublishProxy;
import com.dortefen.bangjob.job.utils.JobPublishParamsCheckUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobKZPublishActivity extends BaseActivity implements View.OnClickListener, IMHeadBar.IOnRightBtnClickListener {

    /**
     * The int stored under this key picks STATE_PUBLISH for a new job or STATE_MODIFY for an edit;
     * any other value skips the mode branches in onCreate, initView and initData.
     */
    public static final String STATE = "state";
    public static final int STATE_PUBLISH = 0;
    public static final int STATE_MODIFY = 1;
    /**
     * 任务结果：工作内容
     */
    private static final int RESULT_JOB_INFO = 1;
    /**
     * 任务结果：工资水平
     */
    private static final int RESULT_SALARY = 2;
    /**
     * 任务结果：工作福利
     */
    private static final int RESULT_WELFARE = 4;
    /**
     * Request code for the interview-count selector started in orderGroupClick; onActivityResult
     * reads the chosen count from the "resultVo" extra.
     */
    private static final int RESULT_ORDER = 5;
    /**
     * Request codes for the map area picker, the job position sheet and the category sheet;
     * onActivityResult switches on these values, so each must differ from the others and from the
     * codes above.
     */
    public static final int RESULT_AREA = 6;
    public static final int RESULT_POSITION = 7;
    public static final int RESULT_CATEGORY = 8;
    /**
     * Values stored in the info object's sex field and given to upDateCheckBoxState; a value
     * outside these three leaves both the field and the check boxes unchanged.
     */
    public static final int SEX_NO_LIMIT = 3;
    public static final int SEX_FEMALE = 0;
    public static final int SEX_MALE = 1;
    /**
     * Id and display text of the last welfare selection; welfareGroupClick passes them back to the
     * picker as its starting value, and the RESULT_WELFARE reply overwrites both.
     */
    private String welfarestring = "";
    private String welfareid = "";

    private IMHeadBar mHeader;
    private IMTextView mWelfareTxt;
    private IMTextView job_kz_cate_item_title;
    private IMTextView job_kz_publish_item_jobtitle;
    private IMRelativeLayout orderGroup;
    private IMTextView orderText;

    private IMRelativeLayout jobInfoGroup;
    private IMRelativeLayout jobWelfareGroup;
    private IMRelativeLayout jobMoneyGroup;
    private IMRelativeLayout questionGroup;

    private IMTextView jobInfoView;
    private IMTextView moneyView;
    private IMTextView fabuButton;

    private IMRelativeLayout age_info;
    private IMTextView age_text;

    private IMEditText contact_name_text;
    private IMEditText contact_num_text;
    private IMEditText company_name_text;
    private IMTextView company_address_text;
    private IMRelativeLayout company_name_layout;
    private IMRelativeLayout company_address_layout;

    private CheckBox check_box_sex_no_limit;
    private CheckBox check_box_sex_male;
    private CheckBox check_box_sex_female;

    /**
     * Area chosen on the map screen; it stays null until the first RESULT_AREA reply and is handed
     * back to the map picker as its starting value.
     */
    private JobAreaVo areaVO;

    /**
     * Upper bound of the interview-count list in publish mode, read from the "orders" extra and
     * capped at 20 in onCreate; 0 when the extra is absent.
     */
    private int totalOrderNumber = 0;

    /**
     * jiJianProxy here only loads the salary list, while mProxy fetches categories, publish info
     * and job info and uploads the job; both post replies to onResponse.
     */
    private JobJiJianPublishProxy jiJianProxy;
    private JobKZPublishProxy mProxy;
    /**
     * Shared form state sent on publish; always reach it through getPublishVO, except in updateAge
     * and the check methods, which rely on onCreate having created it.
     */
    private JobKZInfoVo publishVO;
    /**
     * Currently selected category; while null, the job title row refuses to open and shows a
     * prompt to pick a category first.
     */
    private JobSecondCategoryVO jobSecondCategoryVO;
    /**
     * Options for the category sheet, built from the "catelist" reply in publish mode or from the
     * "jobdatas" array in modify mode.
     */
    private ArrayList<JobSecondCategoryVO> categoryList;
    private JobInterviewCandiJobVo modifyVO;

    private int state; //当前的状态值

    /**
     * Id of the job being edited; stays 0 in publish mode and is passed to both getJobInfo and
     * uploadPublishInfo.
     */
    private long kzjobid;
    private boolean areaChange;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.job_kzpublish_layout);
        Intent intent = getIntent();

        // The extras are read only when there is an intent; the state found here drives every
        // later mode check in this class.
        if (intent != null) {
            Bundle args = intent.getExtras();
            state = args.getInt(STATE);
            if (state == STATE_PUBLISH) {
                // Example: an "orders" value of 35 becomes 20 after the Math.min cap, and a value
                // of 8 stays 8.
                totalOrderNumber = args.getInt("orders", 0);
                totalOrderNumber = Math.min(totalOrderNumber, 20);
            } else if (state == STATE_MODIFY) {
                modifyVO = (JobInterviewCandiJobVo) args.getSerializable("itemVO");
                // Modify mode keeps only the job id from the serialized item; the full job data
                // comes later from the getJobInfo reply.
                kzjobid = modifyVO.jobid;
            }
        }
        Logger.trace("bjob_kzpay_publishview_show");

        // This getPublishVO call creates the info object before initView, so updateAge, which
        // writes publishVO directly, finds it non-null.
        Logger.trace("bjob_kzfb_zwlb_click", "", "value", getPublishVO().jobId);

        // Both proxies share one callback handler, so every reply, salary list included, is
        // dispatched by action name in onResponse.
        jiJianProxy = new JobJiJianPublishProxy(getProxyCallbackHandler(), this);
        mProxy = new JobKZPublishProxy(getProxyCallbackHandler(), this);

        // Views must be bound before initViewData writes text, listeners attached after binding,
        // and initData runs last because it updates check boxes and starts requests.
        initView();
        initViewData();
        initListener();
        initData();
    }


    /**
     * 初始化界面整体布局
     */
    private void initView() {
        mHeader = findViewById(R.id.job_kz_publish_headbar);
        // The right button is labeled as cancel and routes to onBack through onRightBtnClick, the
        // same exit confirmation the back key shows.
        mHeader.setRightButtonText("取消");
        mHeader.showBackButton(false);
        job_kz_publish_item_jobtitle = findViewById(R.id.job_kz_publish_item_jobtitle);
        job_kz_cate_item_title = findViewById(R.id.job_kz_cate_item_title);
        orderGroup = findViewById(R.id.job_kz_order_group);
        orderText = findViewById(R.id.job_kz_publish_item_order);
        moneyView = findViewById(R.id.job_kz_publish_item_jobmoney);
        mWelfareTxt = findViewById(R.id.job_kz_publish_item_jobwelfare);
        ((IMTextView) findViewById(R.id.job_kz_publish_title_welfare)).setText(getString(R.string.job_welfare_title));

        jobInfoView = findViewById(R.id.job_kz_publish_item_jobinfo);
        jobInfoGroup = findViewById(R.id.job_kz_publish_item_jobinfo_group);
        jobWelfareGroup = findViewById(R.id.job_kz_publish_item_jobwelfare_group);
        jobMoneyGroup = findViewById(R.id.job_kz_publish_item_jobmoney_group);
        questionGroup = findViewById(R.id.job_kz_publish_item_question_group);

        company_address_text = findViewById(R.id.company_address_text);
        age_info = findViewById(R.id.age_info);
        age_text = findViewById(R.id.age_text);
        fabuButton = findViewById(R.id.job_kz_publish_item_fabu);
        check_box_sex_no_limit = findViewById(R.id.check_box_sex_no_limit);
        check_box_sex_male = findViewById(R.id.check_box_sex_male);
        check_box_sex_female = findViewById(R.id.check_box_sex_female);

        company_name_layout = findViewById(R.id.company_name_layout);
        company_address_layout = findViewById(R.id.company_address_layout);
        contact_name_text = findViewById(R.id.contact_name_text);
        contact_num_text = findViewById(R.id.contact_num_text);
        company_name_text = findViewById(R.id.company_name_text);
        company_address_text = findViewById(R.id.company_address_text);

        // Modify mode changes the title and button text; publish mode calls updateAge with two
        // empty strings, which sets the default of 18 years with no upper limit.
        if (state == STATE_MODIFY) {
            //进入修改页面
            mHeader.setTitle("修改快招职位");
            fabuButton.setText("保存修改");
        } else if (state == STATE_PUBLISH) {
            updateAge("", "");
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Sex starts as no-limit in both modes; in modify mode the job info reply later overwrites
        // it with the stored value.
        upDateCheckBoxState(SEX_NO_LIMIT);
        //去获取职位类别的数据
        if (state == STATE_PUBLISH) {
            //二级类别列表数据
            mProxy.kzGetSecondCategoryList();
            //获取发布信息
            mProxy.getPublishInfo();
        } else if (state == STATE_MODIFY) {
            mProxy.getJobInfo(kzjobid);
        }
    }

    /**
     * 初始化界面点击事件监听器
     */
    private void initListener() {
        mHeader.setOnRightBtnClickListener(this);
        orderGroup.setOnClickListener(this);
        jobInfoGroup.setOnClickListener(this);
        jobWelfareGroup.setOnClickListener(this);
        jobMoneyGroup.setOnClickListener(this);
        fabuButton.setOnClickListener(this);
        questionGroup.setOnClickListener(this);
        company_address_text.setOnClickListener(this);
        job_kz_publish_item_jobtitle.setOnClickListener(this);
        job_kz_cate_item_title.setOnClickListener(this);
        age_info.setOnClickListener(this);

        check_box_sex_no_limit.setOnClickListener(this);
        check_box_sex_male.setOnClickListener(this);
        check_box_sex_female.setOnClickListener(this);
    }

    /**
     * 初始化界面数据
     */
    private void initViewData() {
        // Copies the title, salary and job content from the info object into their rows; it is
        // called again after job info, position, area and category replies.
        job_kz_publish_item_jobtitle.setText(getPublishVO().jobTitle);
        // Salary display rules: null or empty shows nothing, the negotiable value 面议 shows as is,
        // and anything else gets a monthly suffix, so "3000-5000" shows as "3000-5000/月".
        if (getPublishVO().salary == null || getPublishVO().salary.length() == 0) {
            moneyView.setText("");
        } else if ("面议".equals(getPublishVO().salary)) {
            moneyView.setText(getPublishVO().salary);
        } else {
            moneyView.setText(getPublishVO().salary + "/月");
        }
        jobInfoView.setText(getPublishVO().jobInfo);
    }

    /**
     * Creates the info object on first use so every handler reads and writes the same instance.
     */
    private JobKZInfoVo getPublishVO() {
        if (publishVO == null) {
            publishVO = new JobKZInfoVo();
        }
        return publishVO;
    }

    /**
     * 新增快招时的发布信息：招聘者电话，姓名，是否需要公司名称，是否需要公司地址
     */
    private void handlePublishInfo(final JSONObject args) {
        // Fills location and contact fields from the publish info reply; missing keys become
        // optString's empty string, optInt's 0 and optBoolean's false.
        JobKZInfoVo infoVO = getPublishVO();
        boolean needCompanyName = args.optBoolean("needcompanyname");
        boolean needCompanyAddress = args.optBoolean("needaddress");
        infoVO.companyName = args.optString("companyname");
        infoVO.address = args.optString("address");
        infoVO.longitude = args.optString("longitude");
        infoVO.latitude = args.optString("latitude");
        infoVO.cityId = args.optInt("cityid");
        infoVO.sqId = args.optInt("sqid");
        infoVO.localId = args.optInt("localid");
        infoVO.cityName = args.optString("cityname");
        infoVO.sqName = args.optString("sqname");
        infoVO.localName = args.optString("localname");
        infoVO.contactName = args.optString("contact");
        infoVO.contactNum = args.optString("phone");

        // The address and company name rows are made visible only when the reply flags them as
        // needed; checkCompanyName and checkCompanyAddress skip any row that is GONE.
        if (needCompanyAddress) {
            company_address_layout.setVisibility(View.VISIBLE);
            company_address_text.setText(infoVO.address);
            Logger.trace("kzpublish_company_address_show");
        }
        if (needCompanyName) {
            company_name_layout.setVisibility(View.VISIBLE);
            company_name_text.setText(infoVO.companyName);
            Logger.trace("kzpublish_company_name_show");
        }
        contact_name_text.setText(infoVO.contactName);
        contact_num_text.setText(infoVO.contactNum);
    }

    /**
     * 逻辑：修改快招时，得到快招的发布信息
     */
    private void handleJobInfo(final JSONObject args) {
        // Loads every field of the job being edited into the info object, then refreshes the
        // title, salary, content, sex, count, welfare and age views from it.
        JobKZInfoVo infoVO = getPublishVO();
        infoVO.companyName = args.optString("companyname");
        infoVO.address = args.optString("address");
        infoVO.longitude = args.optString("longitude");
        infoVO.latitude = args.optString("latitude");
        infoVO.cityId = args.optInt("cityid");
        infoVO.sqId = args.optInt("sqid");
        infoVO.localId = args.optInt("localid");
        infoVO.cityName = args.optString("cityname");
        infoVO.sqName = args.optString("sqname");
        infoVO.localName = args.optString("localname");
        infoVO.contactName = args.optString("contact");
        infoVO.contactNum = args.optString("phone");
        infoVO.jobTitle = args.optString("jobtitle");
        infoVO.jobInfo = args.optString("jobinfo");
        infoVO.jobId = args.optString("jobid");
        infoVO.welfareid = args.optString("welfareid");
        infoVO.sex = args.optInt("sex");
        infoVO.minAge = args.optString("minage");
        infoVO.maxAge = args.optString("maxage");
        infoVO.salayrId = args.optString("salid");
        infoVO.salary = args.optString("salstring");
        infoVO.orderNumber = args.optInt("ordernumber");
        // Rebuilds the current category from the reply so the job title row can open at once
        // without a category pick.
        jobSecondCategoryVO = new JobSecondCategoryVO();
        jobSecondCategoryVO.setCateTitle(args.optString("catetitle"));
        jobSecondCategoryVO.setCateID(args.optString("cateid"));
        job_kz_cate_item_title.setText(jobSecondCategoryVO.getCateTitle());
        initViewData();
        upDateCheckBoxState(infoVO.sex);
        setOrderText(infoVO.orderNumber);
        mWelfareTxt.setText(args.optString("welfarestring"));
        updateAge(infoVO.minAge, infoVO.maxAge);

        // In modify mode the address row is always shown and the company name row always hidden,
        // so checkCompanyName returns an empty message without validating.
        company_address_layout.setVisibility(View.VISIBLE);
        company_address_text.setText(infoVO.address);
        company_name_layout.setVisibility(View.GONE);
        company_name_text.setText(infoVO.companyName);
        company_name_text.setVisibility(View.GONE);
        contact_name_text.setText(infoVO.contactName);
        contact_num_text.setText(infoVO.contactNum);
        infoVO.orderNumber = args.optInt("ordernumber");
        // These bounds are what orderGroupClick passes to the count selector in modify mode;
        // missing keys leave both at 0.
        maxOrderNumber = args.optInt("maxordernum");
        minOrderNumber = args.optInt("minordernum");

        // categoryList is replaced only when "jobdatas" exists; a null or empty array leaves an
        // empty list, and with fewer than two entries the category row does nothing in modify
        // mode.
        if (args.has("jobdatas")) {
            JSONArray categoryArray = args.optJSONArray("jobdatas");
            categoryList = new ArrayList<>();
            if (categoryArray != null && categoryArray.length() > 0) {
                for (int i = 0; i < categoryArray.length(); i++) {
                    JobSecondCategoryVO vo = new JobSecondCategoryVO();
                    vo.setCateID(categoryArray.optJSONObject(i).optString("cateid"));
                    vo.setCateTitle(categoryArray.optJSONObject(i).optString("catetitle"));
                    categoryList.add(vo);
                }
            }
        }
    }

    @Override
    protected void onResponse(ProxyEntity result) {
        // Clears the busy indicator for every reply, including the salary list load and the upload
        // that set it.
        setOnBusy(false);
        String action = result.getAction();
        // Any non-zero error code shows the reply data as an alert; the screen closes only when
        // the failed request was the initial publish info or job info fetch.
        if (result.getErrorCode() != 0) {
            Crouton.makeText(this, result.getData().toString(), Style.ALERT).show();

            if ("action_kz_get_publishinfo".equals(action) || "action_kz_get_jobinfo".equals(action)) {
                finish();
            }

        } else if ("ji_jian_publish_money_list_action".equals(action)) {
            // The salary list reply opens the salary picker with the list and the current salary
            // id as its initial value; the choice comes back under RESULT_SALARY.
            Intent intent = new Intent(this, JobJiJianPublishMoneyListActivity.class);
            Bundle args = new Bundle();
            args.putSerializable("moneyListData", (ArrayList) result.getData());
            args.putString("initial_Value", getPublishVO().salayrId);
            intent.putExtras(args);
            startActivityForResult(intent, RESULT_SALARY, false);

        } else if ("action_kz_publish_click".equals(action)) {
            // Upload success: publish mode moves to the success screen, while modify mode posts
            // "kz_modify_success" on the bus, shows the text and closes.
            String successText = (String) result.getData();
            if (state == STATE_PUBLISH) {
                startPublishSuccessActivity(successText);
            } else if (state == STATE_MODIFY) {
                EmptyEvent event = new EmptyEvent("kz_modify_success");
                RxBus.getInstance().postEvent(event);
                Crouton.makeText(this, successText, Style.CONFIRM).show();
                finish();
            }
        } else if ("action_kz_get_publishinfo".equals(action)) {
            //获取发布信息
            final JSONObject args = (JSONObject) result.getData();
            handlePublishInfo(args);
        } else if ("action_kz_get_jobinfo".equals(action)) {
            //针对修改快招获取发布信息
            final JSONObject args = (JSONObject) result.getData();
            handleJobInfo(args);
        } else if ("action_kz_get_category_list".equals(action)) {
            // Rebuilds categoryList from "catelist"; when that array is missing the list stays
            // empty.
            final JSONObject data = (JSONObject) result.getData();
            final JSONArray categoryArray = data.optJSONArray("catelist");
            categoryList = new ArrayList<>();
            if (categoryArray != null) {
                for (int i = 0; i < categoryArray.length(); i++) {
                    JSONObject item = categoryArray.optJSONObject(i);
                    JobSecondCategoryVO vo = new JobSecondCategoryVO();
                    vo.setCateID(item.optString("cateid"));
                    vo.setCateTitle(item.optString("catetitle"));
                    categoryList.add(vo);
                }
            }
        }
    }

    /**
     * Both modes open the same count selector with the current count preselected; publish mode
     * bounds it with totalOrderNumber, modify mode with the server's max and min counts.
     */
    private void orderGroupClick() {
        Logger.trace("bjob_kzfb_rs_click");
        if (state == STATE_PUBLISH) {
            Intent orderSelectorIntent = new Intent(JobKZPublishActivity.this, JobKZOrderSelectorActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("selected_id", getPublishVO().orderNumber);
            bundle.putInt("listData", totalOrderNumber);
            orderSelectorIntent.putExtras(bundle);
            startActivityForResult(orderSelectorIntent, RESULT_ORDER, false);
        } else if (state == STATE_MODIFY) {
            Intent orderSelectorIntent = new Intent(JobKZPublishActivity.this, JobKZOrderSelectorActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("selected_id", getPublishVO().orderNumber);
            bundle.putInt("listData", maxOrderNumber);
            bundle.putInt("min_order_number", minOrderNumber);
            orderSelectorIntent.putExtras(bundle);
            startActivityForResult(orderSelectorIntent, RESULT_ORDER, false);
        }
    }

    /**
     * Opens the interview question screen for the current job id; no result is expected back.
     */
    private void questionGroupClick() {
        Logger.trace("bjob_kzfb_question_click");
        Intent questionIntent = new Intent(JobKZPublishActivity.this, JobInterviewQuestionActivity.class);
        questionIntent.putExtra("job_id", getPublishVO().jobId);
        startActivity(questionIntent);
    }

    private void setOrderText(int data) {
        // MessageFormat puts the count into the resource pattern as argument 0, and Html.fromHtml
        // then renders any markup in that resource.
        orderText.setText(Html.fromHtml(MessageFormat.format(getString(R.string.job_order_text), data)));
    }

    private void publishJob() {
        if (state == STATE_PUBLISH) {
            Logger.trace("kzpublish_publish");
        }
        Logger.trace("bjob_kzfb_fb_btn_click");
        // Resets the job info and count rows to the normal style before checking, so a warning
        // style from an earlier attempt does not linger.
        jobInfoView.setTextAppearance(JobKZPublishActivity.this, R.style.job_publish_item_style1);
        orderText.setTextAppearance(JobKZPublishActivity.this, R.style.job_publish_item_style1);
        // Short-circuit order: checkInfoIsComplete runs only when job info is within 2000
        // characters, and its passing checks also copy the contact and company text into the info
        // object used by the upload.
        if (checkJobInfo() && checkInfoIsComplete()) {
            mProxy.uploadPublishInfo(getPublishVO(), state, kzjobid);
            setOnBusyWithString(true, "发布中……");
        }
    }

    private void startPublishSuccessActivity(String successText) {
        // Posts a refresh event, opens the success screen with the count and text, and closes this
        // screen without animation.
        RxBus.getInstance().postEvent(new EmptyEvent("notify_job_datedata_success"));
        this.setOnBusy(false);
        Intent intent = new Intent(this, JobKZPublishSuccessActivity.class);
        intent.putExtra("order_number", getPublishVO().orderNumber);
        intent.putExtra("success_text", successText);
        startActivity(intent);
        finishWithoutAnim();
    }

    /**
     * Opens the welfare picker seeded with the last chosen id and text; the reply comes back under
     * RESULT_WELFARE.
     */
    private void welfareGroupClick() {
        Logger.trace("bjob_kzfb_fl_click");
        Intent intent = new Intent(JobKZPublishActivity.this, JobCompanyFlActivity.class);
        JobCompanyItemDataVo vo = new JobCompanyItemDataVo();
        vo.setId(welfareid);
        vo.setData(welfarestring);
        intent.putExtra("vo", vo);
        startActivityForResult(intent, RESULT_WELFARE, false);
    }

    /**
     * Single click handler for every row and check box; it switches on the clicked view's id.
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        User.getInstance();
        switch (v.getId()) {
            case R.id.job_kz_order_group:
                orderGroupClick();
                break;
            case R.id.job_kz_publish_item_jobinfo_group:
                Logger.trace("bjob_kzfb_info_click");
                Intent descriptionIntent = new Intent(JobKZPublishActivity.this, JobJiJianPublishJobInfoActivity.class);
                descriptionIntent.putExtra("info", jobInfoView.getText().toString());
                // Passes the current row text to the job content editor; its reply under
                // RESULT_JOB_INFO replaces both the row and the info object's jobInfo.
                startActivityForResult(descriptionIntent, RESULT_JOB_INFO);
                break;
            case R.id.job_kz_publish_item_jobwelfare_group:
                welfareGroupClick();
                break;
            case R.id.job_kz_publish_item_jobmoney_group:
                // Shows the busy indicator and loads the salary list; the salary picker opens only
                // when that reply reaches onResponse.
                setOnBusy(true);
                jiJianProxy.loadMoneyListData();
                Logger.trace("bjob_kzfb_yx_click");
                break;
            case R.id.job_kz_publish_item_question_group:
                questionGroupClick();
                break;
            case R.id.job_kz_publish_item_fabu:
                publishJob();
                break;
            case R.id.job_kz_publish_item_jobtitle:
                //选择职位的界面
                Intent selectJobIntent = new Intent(JobKZPublishActivity.this, JobPositionSelectActionSheet.class);
                // The position sheet needs a category id, so without a selected category it shows
                // a prompt and returns before starting.
                if (jobSecondCategoryVO == null) {
                    Crouton.makeText(JobKZPublishActivity.this, "请先选择职位类别", Style.ALERT).show();
                    return;
                }
                selectJobIntent.putExtra("cateID", jobSecondCategoryVO.getCateID());
                overridePendingTransition(-1, -1);
                startActivityForResult(selectJobIntent, RESULT_POSITION, false);
                break;
            case R.id.job_kz_cate_item_title:
                // In modify mode the category row opens only when at least two categories exist;
                // publish mode always opens the sheet with whatever categoryList holds.
                if (state == STATE_MODIFY) {
                    //修改页 单条类别，不带响应链接
                    if (categoryList == null || categoryList.size() <= 1) {
                        return;
                    }
                }
                Intent selectCateIntent = new Intent(JobKZPublishActivity.this, JobCategorySelectActionSheet.class);
                selectCateIntent.putExtra("listData", categoryList);
                startActivityForResult(selectCateIntent, RESULT_CATEGORY, false);
                break;
            case R.id.check_box_sex_no_limit:
                //更新复选框状态
                upDateCheckBoxState(SEX_NO_LIMIT);
                break;
            case R.id.check_box_sex_male:
                upDateCheckBoxState(SEX_MALE);
                break;
            case R.id.check_box_sex_female:
                upDateCheckBoxState(SEX_FEMALE);
                break;
            case R.id.age_info:
                // The age picker returns minimum and maximum strings on confirm, and updateAge
                // stores and shows them.
                final AgeSectionSelectPicker picker = new AgeSectionSelectPicker(this);
                picker.setOnConfirmListener(new AgeSectionSelectPicker.OnConfirmListener() {
                    @Override
                    public void onClick(AgeSectionSelectPicker picker, String strMin, String strMax) {
                        updateAge(strMin,strMax);
                    }

                });
                picker.show();
                break;
            case R.id.company_address_text:
                // Opens the map picker with the current area, null on first use; the reply arrives
                // under RESULT_AREA.
                Intent mapIntent = new Intent(JobKZPublishActivity.this, JobAreaSelectorWithMapActivity.class);
                mapIntent.putExtra("vo", areaVO);
                startActivityForResult(mapIntent, RESULT_AREA);
            default:
                break;
        }
    }

    /**
     * Both arguments must be non-null. Example: ("","") stores min 18 and no max and shows
     * "18岁以上"; ("20","不限") stores min 20 and shows "20岁以上"; ("20","35") stores both and shows
     * "20岁至35岁".
     */
    private void updateAge(String strMin,String strMax) {

        if (strMin.equals("") && strMax.equals("")) {
            publishVO.minAge =  "18";
            publishVO.maxAge = "";
            age_text.setText("18岁以上");
        } else if (strMax.equals("不限") || strMax.equals("")) {
            publishVO.minAge =  strMin;
            publishVO.maxAge = "";
            age_text.setText(strMin + "岁以上" );

        } else {
            publishVO.minAge =  strMin;
            publishVO.maxAge = strMax;
            age_text.setText(strMin + "岁至" + strMax + "岁");
        }
    }
    private void onBack() {
        // Shows a one-item action sheet; choosing its exit item closes the screen without saving
        // the form.
        NormalActionSheet sheet = new NormalActionSheet(this);
        List<String> items = new ArrayList<String>();
        items.add("退出");
        sheet.builder().setItems(items).
                setTitle(getString(R.string.job_simple_publish_exit_title)).setListener(new OnNormalASItemClickListener() {
            @Override
            public void onClick(String item) {
                Logger.trace("bjob_kzfb_fb_qx_click");
                JobKZPublishActivity.this.finish();
            }
        }).show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with an empty fragment back stack shows the exit confirmation and consumes the key;
        // otherwise the key goes to the superclass handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                onBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRightBtnClick(View btn) {
        onBack();
    }

    /**
     * An empty or null message means the field passed. On failure the view gets a red border,
     * focus and, for editable text, a caret at the end; it is remembered so the next run can clear
     * the border, and the message is shown.
     */
    private boolean isPassed(String checkStartus, View view) {
        if (!StringUtils.isNullOrEmpty(checkStartus)) {
            view.setBackgroundResource(R.drawable.red_edittext_border_background);
            view.requestFocus();
            // Errors while moving the caret are ignored so the failure still gets its border and
            // message.
            try {
                if (view instanceof EditText) {
                    CharSequence text = ((EditText) view).getText();
                    if (text instanceof Spannable) {
                        Selection.setSelection((Spannable) text, text.length());
                    }
                }
            } catch (Exception e) {
            }
            currentErrorView = view;
            Crouton.makeText(this, checkStartus, Style.ALERT).show();
            return false;
        }
        return true;
    }


    private View[] needWarningView;


    /**
     * Resets each TextView in needWarningView to the normal item style; the array has to be
     * assigned before this runs, because the loop reads it directly.
     */
    private void clearWarningView() {

        for (View view : needWarningView) {

            if (view instanceof TextView && view != null) {
                ((TextView) view).setTextAppearance(this, R.style.job_publish_item_style1);
            }
        }


    }
    private View currentErrorView;
    /**
     * Clears the red border left by the previous failed check, then runs the checks in order.
     * Example: with no position chosen only "请选择职位" shows, and the later checks, including the
     * ones that copy contact text, do not run.
     */
    private boolean checkInfoIsComplete() {
        try {
            if (currentErrorView != null) {
                currentErrorView.setBackgroundResource(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 依次检查，遇到第一个未通过的项即停止
        return isPassed(checkCategoryType(), job_kz_publish_item_jobtitle)
                && isPassed(checkOrderNumber(), orderText)
                && isPassed(checkAgeState(), age_text)
                && isPassed(checkSalary(), moneyView)
                && isPassed(checkContactName(contact_name_text), contact_name_text)
                && isPassed(checkContactNumber(contact_num_text), contact_num_text)
                && isPassed(checkCompanyName(company_name_text), company_name_text)
                && isPassed(checkCompanyAddress(), company_address_text);
    }

    private String checkAgeState() {
        // Checks only the displayed age text, not the info object's fields; it passes whenever
        // updateAge has already run.
        String ageText = age_text.getText().toString();
        if (StringUtils.isNullOrEmpty(ageText)) {
            return "请选择年龄范围";
        }
        return "";
    }

    private String checkCategoryType() {
        // Checks the job id set by the position picker or the job info reply; a category change
        // resets it to empty, so this fails again until a new position is picked.
        if (StringUtils.isNullOrEmpty(getPublishVO().jobId)) {
            return "请选择职位";
        }
        return "";
    }

    private boolean checkJobInfo() {
        boolean result = true;
        String info = getPublishVO().jobInfo;
        // Null or empty content passes; more than 2000 characters gives the row the warning style
        // and shows the length message.
        if (!StringUtils.isNullOrEmpty(info) && info.length() > 2000) {
            jobInfoView.setTextAppearance(this, R.style.publish_item_test_warning_style);
            result = false;
            Crouton.makeText(this, getResources().getString(R.string.job_jijian_publish_jobinfo),
                    Style.ALERT).show();
        }
        return result;
    }

    private String checkSalary() {
        // Passes only when a salary id is set, from the salary picker or from the job info reply.
        if (StringUtils.isNullOrEmpty(getPublishVO().salayrId)) {
            return "请选择薪资水平";
        }
        return "";
    }

    private String checkContactName(EditText view) {
        String resutl = view.getText().toString();
        // The utility returns an error message or empty; only on empty is the typed name copied
        // into the info object, so a failed check leaves the old value there.
        String contactName = JobPublishParamsCheckUtils.checkContact(resutl);
        //检查完毕赋值给publish实体
        if (StringUtils.isNullOrEmpty(contactName)) {
            publishVO.contactName = resutl;
        }
        return contactName;
    }

    private String checkContactNumber(EditText view) {
        String resutl = view.getText().toString();
        // Same pattern as the contact name: the typed number reaches the info object only when the
        // phone check returns no message.
        String contactPhone = JobPublishParamsCheckUtils.checkPhone(resutl);
        //检查完毕赋值给publish实体
        if (StringUtils.isNullOrEmpty(contactPhone)) {
            publishVO.contactNum = resutl;
        }
        return contactPhone;
    }

    private String checkCompanyName(EditText view) {
        // A hidden row skips validation and leaves companyName as it came from the server reply.
        if (company_name_layout.getVisibility() == View.GONE) {
            return "";
        }
        String resutl = view.getText().toString();
        String s = JobPublishParamsCheckUtils.checkCompanyName(resutl);
        //检查完毕赋值给publish实体
        if (StringUtils.isNullOrEmpty(s)) {
            publishVO.companyName = resutl;
        }
        return s;
    }

    private String checkCompanyAddress() {
        // A hidden row passes; otherwise only the shown address text is checked, while coordinates
        // and ids come from updateArea or the server replies.
        if (company_address_layout.getVisibility() == View.GONE) {
            return "";
        }
        if (StringUtils.isNullOrEmpty(company_address_text.getText().toString())) {
            return "请选择公司地址";
        }
        return "";
    }

    /**
     * Count bounds from the job info reply, used only by the modify branch of orderGroupClick.
     */
    private int maxOrderNumber;
    private int minOrderNumber;

    private String checkOrderNumber() {
        // A count of 0 or less fails, so the default of 0 in publish mode forces a choice in the
        // count selector.
        if (getPublishVO().orderNumber <= 0) {
            return "请选择职位面试人数";
        }
        return "";
    }


    private void setPublishInfo(JobPublishVO vo) {
        // A null value changes nothing. jobId is built by appending an empty string, so any
        // jobTypeId value gives a non-empty id; the category branch resets it to empty right after
        // calling this.
        if (vo != null) {
            getPublishVO().jobTitle = vo.jobName;
            getPublishVO().jobId = vo.jobTypeId + "";
            getPublishVO().salary = vo.salaryStr;
            getPublishVO().salayrId = vo.salaryId;
            getPublishVO().welfareid = vo.welfareId;
            getPublishVO().jobInfo = vo.jobContent;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Replies without an intent are ignored; resultCode is not examined, so any reply that
        // carries an intent is applied.
        if (intent == null) {
            return;
        }

        switch (requestCode) {
            case RESULT_POSITION:
                // The position reply fills title, job id, salary, welfare id and content, and
                // initViewData shows them.
                setPublishInfo((JobPublishVO) intent.getSerializableExtra("publishvo"));
                initViewData();
                break;
            case RESULT_JOB_INFO:
                IMTextView jobinfo = findViewById(R.id.job_kz_publish_item_jobinfo);
                String info = intent.getStringExtra("resultInfo");
                jobinfo.setText(info);
                getPublishVO().jobInfo = info;
                break;
            case RESULT_SALARY:
                // 薪资选择返回
                Bundle args = intent.getExtras();
                JobSalaryVo result = (JobSalaryVo) args.getSerializable("resultInfo");
                getPublishVO().salary = result.getSalaryStr();
                getPublishVO().salayrId = result.getSalaryId();
                // A salary string containing 面议 shows as just 面议; any other string gets the
                // monthly suffix.
                if (getPublishVO().salary.contains("面议")) {
                    moneyView.setText("面议");
                } else {
                    moneyView.setText(result.getSalaryStr() + "/月");
                }
                break;
            case RESULT_WELFARE:
                // Keeps the welfare id and text both in the fields, to seed the next welfare pick,
                // and in the info object used by the upload.
                JobCompanyItemDataVo welfareItem = (JobCompanyItemDataVo) intent.getSerializableExtra("resultVo");
                welfareid = welfareItem.getId();
                welfarestring = welfareItem.getData();
                getPublishVO().welfareid = welfareid;
                mWelfareTxt.setText(welfarestring);
                break;
            case RESULT_ORDER:
                // A missing extra gives 0, which checkOrderNumber rejects on publish.
                getPublishVO().orderNumber = intent.getIntExtra("resultVo", 0);
                setOrderText(getPublishVO().orderNumber);
                break;
            case RESULT_AREA:
                // Stores the area, copies its coordinates and ids into the info object and shows
                // its address; a reply without "publishvo" makes setPublishInfo do nothing.
                areaVO = (JobAreaVo) intent.getSerializableExtra("resultVo");
                areaChange = true;
                updateArea(areaVO);
                company_address_text.setText(areaVO.address);
                setPublishInfo((JobPublishVO) intent.getSerializableExtra("publishvo"));
                initViewData();
                break;
            case RESULT_CATEGORY:
                // When an earlier category exists and the new id differs, the position, salary,
                // welfare and content are cleared and sex resets to no-limit; the same id or a
                // first pick keeps them.
                if (jobSecondCategoryVO != null) {
                    Serializable category = intent.getSerializableExtra("category");
                    if (!((JobSecondCategoryVO) category).getCateID().equals(jobSecondCategoryVO.getCateID())) {
                        setPublishInfo(new JobPublishVO());
                        getPublishVO().jobId = "";
                        initViewData();
                        upDateCheckBoxState(SEX_NO_LIMIT);
                    }
                }
                // The new category is stored in every case, so the job title row opens with its id
                // from now on.
                jobSecondCategoryVO = (JobSecondCategoryVO) intent.getSerializableExtra("category");
                job_kz_cate_item_title.setText(jobSecondCategoryVO.getCateTitle());
                break;
        }
    }

    private void updateArea(JobAreaVo areaVO) {
        // Copies the map result into the info object; latitude and longitude are kept as strings
        // via String.valueOf.
        getPublishVO().longitude = String.valueOf(areaVO.getLongitude());
        getPublishVO().latitude = String.valueOf(areaVO.getLatitude());
        getPublishVO().cityId = areaVO.getCityId();
        getPublishVO().localId = areaVO.getDispLocalId();
        getPublishVO().sqId = areaVO.getBussId();
        getPublishVO().cityName = areaVO.getCityName();
        getPublishVO().localName = areaVO.getDispLocalName();
        getPublishVO().sqName = areaVO.getBussName();
        getPublishVO().address = areaVO.getAddress();
    }

    /**
     * The three check boxes act as one radio group: the chosen value becomes sex and its box is
     * checked and highlighted while the others are cleared. A CheckBox toggles itself before the
     * click listener runs, so tapping the selected box re-checks it here and it stays selected.
     */
    private void upDateCheckBoxState(int i) {
        if (i == SEX_NO_LIMIT) {
            getPublishVO().sex = SEX_NO_LIMIT;
            check_box_sex_no_limit.setChecked(true);
            check_box_sex_no_limit.setTextColor(getResources().getColor(R.color.kz_publish_text_selected));
            check_box_sex_male.setChecked(false);
            check_box_sex_male.setTextColor(getResources().getColor(R.color.kz_publish_text_unselected));
            check_box_sex_female.setChecked(false);
            check_box_sex_female.setTextColor(getResources().getColor(R.color.kz_publish_text_unselected));
        } else if (i == SEX_MALE) {
            getPublishVO().sex = SEX_MALE;
            check_box_sex_no_limit.setChecked(false);
            check_box_sex_no_limit.setTextColor(getResources().getColor(R.color.kz_publish_text_unselected));
            check_box_sex_male.setChecked(true);
            check_box_sex_male.setTextColor(getResources().getColor(R.color.kz_publish_text_selected));
            check_box_sex_female.setChecked(false);
            check_box_sex_female.setTextColor(getResources().getColor(R.color.kz_publish_text_unselected));
        } else if (i == SEX_FEMALE) {
            getPublishVO().sex = SEX_FEMALE;
            check_box_sex_no_limit.setChecked(false);
            check_box_sex_no_limit.setTextColor(getResources().getColor(R.color.kz_publish_text_unselected));
            check_box_sex_male.setChecked(false);
            check_box_sex_male.setTextColor(getResources().getColor(R.color.kz_publish_text_unselected));
            check_box_sex_female.setChecked(true);
            check_box_sex_female.setTextColor(getResources().getColor(R.color.kz_publish_text_selected));
        }
    }
}
