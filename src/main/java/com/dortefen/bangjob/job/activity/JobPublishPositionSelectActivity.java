/*
 * A screen for picking a job title while publishing a job. Text typed into positionText is sampled
 * every 500 ms, matched against the cached category list by name or pinyin, sorted by
 * SortComparator, capped at ten matches, and shown with the typed text added as a last row.
 * Tapping a row, or pressing search when only one row is shown, does one of three things: it
 * checks the typed name, parses a template from JSON, or requests category info from the server.
 * Each successful path ends in goBack, which hands the JobPublishVO on as fromWhere directs and
 * finishes the screen.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.adapter.JobNameFilterAdapter;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultType;
import com.dortefen.bangjob.job.utils.JobPublishParamsCheckUtils;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.core.viewinjector.view.annotation.ContentView;
import com.dortefen.client.core.viewinjector.view.annotation.ViewInject;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.constant.JobNameFilterVO;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.module.jobpublish.service.JobPublishService;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobPublishVO;
import com.dortefen.client.framework.protoconfig.serviceapi.api.BangbangApi;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@ContentView(R.layout.activity_job_publish_position_select)
public class JobPublishPositionSelectActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {
    /**
     * Sample period in milliseconds: only the latest text in each window is filtered, so a burst
     * of typing produces at most two list refreshes per second.
     */
    private static final int TIME_INTERVAL = 500;
    /**
     * The cap covers catalogue matches only; the typed-name row is appended after trimming, so the
     * list can hold eleven rows.
     */
    private static final int MAX_NUM = 10;//最多显示10条数据
    /**
     * Compared with the FROM_WHERE extra in goBack: this value returns the choice to the caller
     * through setResult. The selector value starts a new JobPublishActivity instead. A missing or
     * other value makes goBack finish without delivering anything.
     */
    public static final String JOB_PUBLICSH_TYPE = "job_publish_activity";
    public static final String JOB_SELECTOR_TYPE = "job_publish_selector_activity";

    public static final String JOB_NAME = "title";
    public static final String CITY_ID = "cityid";
    public static final String FROM_WHERE = "fromWhere";
    @ViewInject(R.id.job_publish_position_headBar)
    private IMHeadBar headBar;
    @ViewInject(R.id.job_publish_position_txt)
    private IMEditText positionText;
    @ViewInject(R.id.job_publish_position_list)
    private IMListView listView;
    private JobNameFilterAdapter adapter;
    private String defaultName;
    /**
     * City sent with the category request; it stays 1 unless the intent supplies a positive value.
     */
    private int cityid = 1;
    private String fromWhere;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZCMTrace.trace(pageInfo(), "bjob_publish_select_position");//职位选择页面,打开页面
        initData();
        initView();
        initListener();
    }

    /**
     * Runs before initView, so the default name is already in the field when textChanges
     * subscribes. RxTextView emits the current text on subscribe, so the preset name is filtered
     * straight away.
     */
    private void initData() {
        adapter = new JobNameFilterAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemButtonOnClickListener());
        Intent intent = getIntent();
        if (intent != null) {//默认的岗位名称
            if (intent.hasExtra(JOB_NAME)) {
                defaultName = intent.getStringExtra(JOB_NAME);
            }

            if (intent.hasExtra(CITY_ID)) {//城市id，非法时默认为1
                cityid = intent.getIntExtra(CITY_ID, 1);
                // getIntExtra falls back to 1 when the extra holds no int; zero or negative ids
                // are also forced to 1, e.g. -5 becomes 1.
                cityid = cityid > 0 ? cityid : 1;
            }
            if (intent.hasExtra(FROM_WHERE)) {//判断职位发布页面或者是职位选择页面
                fromWhere = intent.getStringExtra(FROM_WHERE);
            }
        }
        if (!StringUtils.isNullOrEmpty(defaultName)) {
            positionText.setText(defaultName);
            // Puts the cursor after the preset name; any exception is swallowed and only leaves
            // the cursor where it was.
            try {
                Editable etext = positionText.getText();
                Selection.setSelection(etext, etext.length());
            } catch (Exception e) {
            }
        }
    }

    private void initView() {
        //点击键盘上回车搜索执行的动作，对应如果只匹配一条数据时回车直接执行存储和跳转操作
        positionText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击软键盘的回车
                    // Non-empty input always gets the typed-name row, so a count of one means no
                    // catalogue entry matched (or the cache was empty). Enter then acts on the
                    // typed name directly.
                    if (adapter != null && adapter.getCount() == 1) {
                        clickInputTextPosition(adapter.getItem(0));
                    } else {
                        hideIMSoftKeyboard();
                    }
                }
                // Returning false lets the default editor handling continue after this listener.
                return false;
            }
        });
        // sample emits on its own scheduler, so the map step reads JobCache and sorts off the main
        // thread. observeOn moves the adapter update back to the main thread.
        Subscription s = RxTextView.textChanges(positionText)
                .sample(TIME_INTERVAL, TimeUnit.MILLISECONDS)//为每变化的时间间隔
                .map(new Func1<CharSequence, ArrayList<JobNameFilterVO>>() {
                    @Override
                    public ArrayList<JobNameFilterVO> call(CharSequence charSequence) {
                        String jobName = charSequence.toString();
                        return transformFromCharSequenceToList(jobName);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ArrayList<JobNameFilterVO>>() {
                    @Override
                    public void onNext(ArrayList<JobNameFilterVO> voArrayList) {
                        // Clearing the input maps to an empty list, which empties the rows shown.
                        if (voArrayList != null) {
                            setAdapterData(voArrayList);
                        }
                    }
                });
        // The subscription is handed to the activity's addSubscription rather than kept in a local
        // field.
        addSubscription(s);
    }

    private void initListener() {
        headBar.setOnBackClickListener(this);
    }

    @Override
    protected void onResponse(ProxyEntity proxyEntity) {
        super.onResponse(proxyEntity);
    }

    /**
     * 将输入的关键字转为匹配的职位列表
     */
    private ArrayList<JobNameFilterVO> transformFromCharSequenceToList(String jobName) {
        // Empty input gives an empty list, which clears the rows. With no cached categories the
        // only row is the typed name. Otherwise matching is a case-insensitive substring test on
        // jobName or pinyin: typing "ab" keeps entries whose name or pinyin contains "AB".
        ArrayList<JobNameFilterVO> dataList;
        if (StringUtils.isNullOrEmpty(jobName)) {
            dataList = new ArrayList<JobNameFilterVO>();
        } else {
            if (JobCache.getInstance().categorysList == null || JobCache.getInstance().categorysList.size() == 0) {
                ArrayList<JobNameFilterVO> desList = new ArrayList<JobNameFilterVO>();
                desList.add(getInputNameVO(jobName));
                return desList;
            }
            ArrayList<JobNameFilterVO> desList = new ArrayList<JobNameFilterVO>();
            for (JobNameFilterVO vo : JobCache.getInstance().categorysList) {
                if (vo.jobName.toUpperCase().indexOf(jobName.toUpperCase()) != -1
                        || vo.pinyin.toUpperCase().indexOf(jobName.toUpperCase()) != -1) {
                    desList.add(vo);
                }
            }
            Comparator comparator = new SortComparator(jobName);//拿到输入的字符串按照匹配的规则排序
            Collections.sort(desList, comparator);
            // Removes from the end so indices stay valid, e.g. 14 sorted matches lose indices 13
            // down to 10, leaving the best 10.
            if (desList.size() > MAX_NUM) {//选择除过MAX_NUM之后的数据移除
                for (int j = desList.size() - 1; j >= MAX_NUM; j--) {
                    desList.remove(j);
                }
            }

            desList.add(getInputNameVO(jobName));//在最后添加输入的职位
            dataList = desList;
        }
        return dataList;
    }

    private JobNameFilterVO getInputNameVO(String inputName) {
        JobNameFilterVO vo = new JobNameFilterVO();
        // Type 2 marks the free-text row; beforGoBack turns it into a VO with templateType 0 and
        // this name.
        vo.type = 2;
        vo.jobName = inputName;
        return vo;
    }

    private void requestCategotyInfoFromServer(String cateID, int cityID, final String jobName) {

       // The request runs on the io scheduler and results arrive on the main thread. Every failure
       // path shows the message for code 800002 and clears the busy state set in onItemClick.
       Subscription s = RetrofitApiFactory.createApi(BangbangApi.class)
                .getCategoryInfo(
                        UserComponent.INSTANCE.getUser().getUid(),
                        cateID,
                        cityID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = ResultCode.getError(800002);
                        handleRespError(msg);
                    }

                    @Override
                    public void onNext(JSONObject respData) {
                        if (respData != null && respData.has("respCode")) {
                            // A respCode that is missing or not an int reads as -1 and falls into
                            // the error branch.
                            int respCode = respData.optInt("respCode", -1);
                            if (respCode == JobHttpResultType.SUCCESS) {
                                // If the service lookup returns null, the response is treated as
                                // an error. Otherwise the nested respData object is parsed
                                // together with the tapped row's jobName.
                                JobPublishService service = Docker.getModuleGlobalManager().getModuleApi(JobPublishService.class);
                                if (respData != null && service != null) {
                                    JobPublishVO vo = service.parseJobPublishVOFromCategotyResp(respData.optJSONObject("respData"), jobName);
                                    handleCategotyInfoResponse(vo);
                                } else {
                                    String msg = ResultCode.getError(800002);
                                    handleRespError(msg);
                                }
                            } else {
                                String msg = ResultCode.getError(800002);
                                handleRespError(msg);
                            }
                        } else {
                            String msg = ResultCode.getError(800002);
                            handleRespError(msg);
                        }
                    }
                });
        addSubscription(s);
    }

    /**
     * 处理请求发布页接口错误信息
     */
    private void handleRespError(String msg) {
        // Clears the busy state raised before the request; a toast appears only when the message
        // is non-empty.
        setOnBusy(false);
        if (!TextUtils.isEmpty(msg)) {
            IMCustomToast.makeText(this, msg, IMCustomToast.TYPE_FAIL).show();
        }
    }

    /**
     * 处理请求发布页接口的数据
     */
    private void handleCategotyInfoResponse(JobPublishVO jobPublishVO) {
        // A null parse result leaves the screen open with the busy state cleared and no message.
        setOnBusy(false);
        if (jobPublishVO != null) {
            goBack(jobPublishVO, 1);
        }
    }

    /**
     * 点击输入的岗位条件
     */
    private void clickInputTextPosition(JobNameFilterVO vo) {
        //职位名称选择页面-搜索词搜索,用来记录用户搜索的职位,needParam(reportType)
        try {
            String reportType;
            // Report type "3" means the list held other rows besides this one; "4" means this row
            // was the only one.
            if (adapter.getDataList().size() > 1) {
                reportType = "3";
            } else {
                reportType = "4";
            }
            ZCMTrace.trace(pageInfo(), "bjob_ptfb_zwss_mingc_click", reportType);

            // An empty message from checkJobName means the name passed; any other text is shown as
            // a failure toast and the screen stays open.
            String msg = JobPublishParamsCheckUtils.checkJobName(vo.jobName);
            if (StringUtils.isNullOrEmpty(msg)) {
                beforGoBack(vo.type, vo.jobName);
            } else {
                IMCustomToast.makeText(this, msg, IMCustomToast.TYPE_FAIL).show();
            }
        } catch (Exception e) {
            // Failures here, such as a null row from the adapter, are only logged; the screen
            // stays as it is.
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * For type 3 the jobName argument carries a JSON-encoded JobPublishVO (onItemClick passes the
     * row's data field), not a plain name.
     */
    private void beforGoBack(int type, String jobName) {

        JobPublishVO jobPublishVO = new JobPublishVO();

        switch (type) {
            case 2:
                jobPublishVO.templateType = 0;
                jobPublishVO.jobName = jobName;
                break;
            case 3:
                try {
                    jobPublishVO = JsonUtils.getDataFromJson(jobName, JobPublishVO.class);
                } catch (Exception e) {
                    // If the template JSON fails to parse, an empty VO with templateType 0 is sent
                    // back instead.
                    jobPublishVO = new JobPublishVO();
                    jobPublishVO.templateType = 0;
                }
                break;
            // Any other type sends back an empty VO; the type value is still forwarded unchanged.
            default:
                break;
        }

        goBack(jobPublishVO, type);
    }

    /**
     * 设置adapter的数据
     */
    private void setAdapterData(List<JobNameFilterVO> list) {
        if (list != null) {
            adapter.setDataList(list);
            adapter.notifyDataSetChanged();
        }
    }


    private void getCategoryInfoResult(ProxyEntity proxyEntity) {
        setOnBusy(false);
        if (proxyEntity.getErrorCode() != 0) {
            IMCustomToast.makeText(this, proxyEntity.getData().toString(), IMCustomToast.TYPE_FAIL).show();
        } else {
            JobPublishVO jobPublishVO = null;

            try {
                jobPublishVO = (JobPublishVO) proxyEntity.getData();
            } catch (Exception e) {
            }
            if (jobPublishVO != null) {
                goBack(jobPublishVO, 1);
            }

        }
    }

    /**
     * 返回选择结果
     */
    private void goBack(JobPublishVO data, int type) {
        // "type" tells the receiver where the choice came from: 1 server category, 2 typed name, 3
        // template.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("data", data);
        Intent in;
        // The selector flow opens JobPublishActivity and forwards new_user_operate_act_flag, which
        // reads false when absent. The publish flow puts the bundle on the launching intent and
        // returns RESULT_OK. finish runs in every case.
        if (JOB_SELECTOR_TYPE.equals(fromWhere)) {
            Intent curPageIntent = getIntent();
            in = new Intent(this, JobPublishActivity.class);
            in.putExtras(bundle);
            if (curPageIntent != null) {
                in.putExtra("new_user_operate_act_flag",
                        curPageIntent.getBooleanExtra("new_user_operate_act_flag", false));
            }
            startActivity(in);
        } else if (JOB_PUBLICSH_TYPE.equals(fromWhere)) {
            in = getIntent();
            in.putExtras(bundle);
            setResult(RESULT_OK, in);
        }
        finish();
    }

    @Override
    public void onBackClick(View v) {
        // Finishes without setResult, so a caller waiting for a result gets the default cancelled
        // result.
        finish();
    }

    /**
     * Dispatches a tapped row by its type: 2 is the typed name, 3 is a template whose data holds
     * JSON, and any other type triggers a server category request.
     */
    private class ItemButtonOnClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            WmdaAgent.onItemClick(parent, view, position, id);
            //哪些单词用户想不起来了,定位用户不愿意输入的词汇和交互菜单项，needParam(akey)
            try {
                // The current input is traced only when non-empty, to record which keyword led to
                // the tap.
                if (!StringUtils.isNullOrEmpty(positionText.getText().toString())) {
                    ZCMTrace.traceWithContent(pageInfo(), "bjob_zwss_gjc", positionText.getText().toString());
                }
                // position indexes the adapter's current list, which matches the rows on screen
                // because both change together in setAdapterData.
                JobNameFilterVO selectVO = adapter.getDataList().get(position);
                //职位名称选择页面-点选模板,用来记录用户在职位选择页面职位名称的方式
                //用来记录用户点选模板的动作，0：可正确选中职位模板项，1：不能正确选择职位模板项，2：列表项为空
                String type = "0";
                if (selectVO.type == 2) {
                    clickInputTextPosition(selectVO);
                } else if (selectVO.type == 3) {
                    String reportType = "2";
                    ZCMTrace.trace(pageInfo(), "bjob_ptfb_zwss_mingc_click", reportType);

                    beforGoBack(selectVO.type, selectVO.data);
                } else {
                    // Busy is raised before the request and cleared by handleCategotyInfoResponse
                    // or handleRespError.
                    setOnBusy(true);
                    requestCategotyInfoFromServer(selectVO.cateID, cityid, selectVO.jobName);
                    if (selectVO.type == 1) {
                        type = "1";
                    }
                    // Reports "1" for type-1 rows and "0" for the other category rows that reach
                    // this branch.
                    ZCMTrace.trace(pageInfo(), "bjob_ptfb_zwss_mingc_click", type);
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }


    /**
     * Orders filtered matches for a key. With an empty key it sorts alphabetically, ignoring case.
     * When neither pinyin contains the key, the earlier position of the key in the name wins, with
     * alphabetical order on ties. Otherwise the earlier position in the pinyin wins, and a pinyin
     * lacking the key sorts after one containing it.
     */
    public class SortComparator implements Comparator {
        private String mKey;

        public SortComparator(String key) {
            this.mKey = key;
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            JobNameFilterVO lhsVO = (JobNameFilterVO) lhs;
            JobNameFilterVO rhsVO = (JobNameFilterVO) rhs;
            if (StringUtils.isNullOrEmpty(mKey)) {
                return lhsVO.jobName.compareToIgnoreCase(rhsVO.jobName);
            }
            // The key is uppercased once; names and pinyin are uppercased on each call, so
            // matching ignores case throughout.
            String upppKey = this.mKey.toUpperCase();
            //两者拼音都不包含关键字的，就按照名称包含的前后顺序排序
            if (!((lhsVO.pinyin.toUpperCase().indexOf(upppKey) >= 0) || (rhsVO.pinyin.toUpperCase().indexOf(upppKey) >= 0))) {
                // Only both-name matches reach here (each filtered entry matches by name or
                // pinyin), so both positions are at least 0, e.g. 0 before 2.
                if (lhsVO.jobName.toUpperCase().indexOf(upppKey) == rhsVO.jobName.toUpperCase().indexOf(upppKey)) {
                    return lhsVO.jobName.compareToIgnoreCase(rhsVO.jobName);
                } else {
                    if (lhsVO.jobName.toUpperCase().indexOf(upppKey) > rhsVO.jobName.toUpperCase().indexOf(upppKey)) {
                        return 1;
                    }
                    return -1;
                }
            }
            //有拼音包含关键字的，就按照拼音包含的前后顺序排序
            if (lhsVO.pinyin.toUpperCase().indexOf(upppKey) == rhsVO.pinyin.toUpperCase().indexOf(upppKey)) {
                return lhsVO.jobName.compareToIgnoreCase(rhsVO.jobName);
            } else {
                // Worked cases: lhs at 3 and rhs at 0 returns 1, so lhs goes after. lhs at -1 and
                // rhs at 2 also returns 1. lhs at 0 and rhs at -1 fails the rhs test and returns
                // -1, so lhs goes first.
                if (rhsVO.pinyin.toUpperCase().indexOf(upppKey) >= 0 && (lhsVO.pinyin.toUpperCase().indexOf(upppKey) < 0
                        || lhsVO.pinyin.toUpperCase().indexOf(upppKey) > rhsVO.pinyin.toUpperCase().indexOf(upppKey))) {
                    return 1;
                }
                return -1;
            }
        }
    }
}
