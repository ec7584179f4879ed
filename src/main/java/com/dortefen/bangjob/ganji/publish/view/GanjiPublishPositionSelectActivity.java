/*
 * Lets the user search for a job title and returns a GanjiJobPublishVO built from the chosen row.
 * Text typed into positionText is sampled every 500 ms and matched against GanjiCache's category
 * list by name or pinyin. Matches are sorted with SortComparator and capped at MAX_NUM, and a
 * non-empty input always adds a last row of type 2 holding the typed text. A tapped row of type 2
 * is checked by GanjiJobPublishParamsCheckUtils, type 3 is parsed from its JSON data, and any
 * other type is fetched with GanjiGetCategoryInfoTask. goBack then either opens
 * GanjiPublishActivity or sets the result, depending on fromWhere, and finishes. onCreate runs
 * initView, initListener and initData in that order, because the listeners need the views and the
 * default name must reach the text stream.
 */
package com.dortefen.bangjob.ganji.publish.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.bangjob.common.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.ganji.common.model.user.GanjiCache;
import com.dortefen.bangjob.ganji.publish.task.GanjiGetCategoryInfoTask;
import com.dortefen.bangjob.ganji.publish.utils.GanjiJobPublishParamsCheckUtils;
import com.dortefen.bangjob.ganji.publish.view.adapter.GanjiNameFilterAdapter;
import com.dortefen.bangjob.ganji.publish.vo.GanjiJobNameFilterVO;
import com.dortefen.bangjob.ganji.publish.vo.GanjiJobPublishVO;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class GanjiPublishPositionSelectActivity extends RxActivity implements
        IMHeadBar.IOnBackClickListener {

    /**
     * Intent extra keys shared by the start helpers and initData.
     */
    public static final String JOB_NAME = "title";
    public static final String CITY_ID = "cityid";
    public static final String FROM_WHERE = "fromWhere";

    /**
     * The two fromWhere values goBack recognises: this one returns the data through setResult, and
     * the selector value opens GanjiPublishActivity instead.
     */
    public static final String GANJI_JOB_PUBLICSH_TYPE = "ganji_job_publish_activity";

    public static final String GANJI_JOB_SELECTOR_TYPE = "ganji_job_publish_selector_activity";

    /**
     * Caps only the matched category rows; the typed-text row is added after the cap, so the list
     * can reach eleven rows.
     */
    private static final int MAX_NUM = 10;
    private static final int TIME_INTERVAL = 500;

    /**
     * Replaced from the CITY_ID extra when present, with non-positive values turned into 12.
     */
    private int cityid = 1;

    private IMHeadBar headBar;
    private IMEditText positionText;
    private IMListView listView;

    private GanjiNameFilterAdapter adapter;

    private String defaultName;
    private String fromWhere;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initListener();
        initData();
    }

    private void initView() {
        this.setContentView(R.layout.activity_ganji_publish_position_select);
        
        headBar = (IMHeadBar) findViewById(R.id.ganji_publish_position_headBar);
        positionText = (IMEditText) findViewById(R.id.ganji_publish_position_txt);
        listView = (IMListView) findViewById(R.id.ganji_publish_position_list);
        
        adapter = new GanjiNameFilterAdapter(this);
        listView.setAdapter(adapter);
    }

    private void initListener() {

        positionText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // With exactly one row, the search key picks that row at once, for example the
                // typed-text row when the cache is empty. Otherwise the key only hides the
                // keyboard. Returning false leaves default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (adapter != null && adapter.getCount() == 1){
                        clickInputTextPosition(adapter.getItem(0));
                    } else {
                        hideIMSoftKeyboard();
                    }
                }
                return false;
            }
        });
        // textChanges emits the current text on subscribe and on each edit. sample passes only the
        // latest value in each 500 ms window, so quick keystrokes collapse into one filtering
        // pass. The filtering runs on the sampler's scheduler rather than the main thread, and
        // observeOn brings the list back to the main thread before the adapter is touched.
        Subscription subscription = RxTextView.textChanges(positionText)
                .sample(TIME_INTERVAL, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, ArrayList<GanjiJobNameFilterVO>>() {
                    @Override
                    public ArrayList<GanjiJobNameFilterVO> call(CharSequence charSequence) {
                        String name = charSequence.toString();
                        ArrayList<GanjiJobNameFilterVO> resultList = transformFromCharSequenceToList(name);
                        return resultList;
                    }

                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<ArrayList<GanjiJobNameFilterVO>>(){
                    @Override
                    public void onNext(ArrayList<GanjiJobNameFilterVO> resultList) {
                        if (resultList != null || resultList.size() > 0){
                            setAdapterData(resultList);
                        }
                    }
                });
        addSubscription(subscription);

        headBar.setOnBackClickListener(this);

       listView.setOnItemClickListener(new ItemButtonOnClickListener());
    }

    private void initData() {
        Logger.trace("gj_bjob_ptfb_zwss_show");

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(JOB_NAME)) {
                defaultName = intent.getStringExtra(JOB_NAME);
            }

            if (intent.hasExtra(CITY_ID)) {
                cityid = intent.getIntExtra(CITY_ID, 12);
                // An extra of 0 or below becomes 12, and a present but unreadable value also falls
                // back to 12.
                cityid = cityid > 0 ? cityid : 12;
            }

            if (intent.hasExtra(FROM_WHERE)) {
                fromWhere = intent.getStringExtra(FROM_WHERE);
            }
        }
        if (!StringUtils.isNullOrEmpty(defaultName)) {
            // setText feeds the text stream, so the default name gets its filtered rows after the
            // next sample; the empty catch only guards moving the cursor to the end.
            positionText.setText(defaultName);
            try {
                Editable etext = positionText.getText();
                Selection.setSelection(etext, etext.length());
            }catch (Exception e){

            }
        }
    }
    
    /**
     * 待添加的新职位名称
     * 
     * @param data
     * @return
     */
    private GanjiJobNameFilterVO getInputNameVO(String data) {
        GanjiJobNameFilterVO vo = new GanjiJobNameFilterVO();
        // Type 2 marks the typed-text row, which goes through name validation before being
        // returned.
        vo.type = 2;
        vo.jobName = data;
        
        return vo;
    }

    private void clickInputTextPosition(final GanjiJobNameFilterVO vo){
        try {

            // The trace value is "3" when the list holds more than one row and "4" otherwise.
            String name = "4";
            if (adapter.getDataList().size() > 1) {
                name = "3";
            }

            Logger.trace("gj_bjob_ptfb_zwss_mingc_click", "", "name", name);

            // An empty return means the name passed; any message blocks the return and is shown as
            // an alert.
            String error = GanjiJobPublishParamsCheckUtils.checkJobName(vo.jobName);
            if (StringUtils.isNullOrEmpty(error)) {
                beforGoBack(vo.type, vo.jobName);
            } else {
                Crouton.makeText(GanjiPublishPositionSelectActivity.this, error, Style.ALERT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 过滤
     * 
     * @param source
     * @return
     */
    private ArrayList<GanjiJobNameFilterVO> transformFromCharSequenceToList(
            String source) {
        // Empty input yields an empty list, which clears the rows shown.
        if (StringUtils.isNullOrEmpty(source)) {
            return new ArrayList<GanjiJobNameFilterVO>();
        }
        if (null == GanjiCache.getInstance().categorysList
                || 0 == GanjiCache.getInstance().categorysList.size()) {

            ArrayList<GanjiJobNameFilterVO> list = new ArrayList<GanjiJobNameFilterVO>();
            list.add(getInputNameVO(source));
            return list;
        } else {

            ArrayList<GanjiJobNameFilterVO> list = new ArrayList<GanjiJobNameFilterVO>();
            for (GanjiJobNameFilterVO vo : GanjiCache.getInstance().categorysList) {
                // Both sides are upper-cased, so "ab" matches a name or pinyin containing "AB" at
                // any position.
                if (0 <= vo.jobName.toUpperCase().indexOf(
                        source.toUpperCase()) || 0 <= vo.pinyin.toUpperCase().indexOf(
                        source.toUpperCase())) {
                    list.add(vo);
                }
            }

            SortComparator comp = new SortComparator(source);
            Collections.sort(list, comp);

            if (list.size() > (MAX_NUM)) {
                // Removes from the end so the earlier, better-sorted entries stay; with 15
                // matches, indices 14 to 10 are removed.
                for (int i = list.size() - 1; i >= MAX_NUM; i--) {
                    list.remove(i);
                }
            }
            list.add(getInputNameVO(source));
            return list;
        }
    }

    private void beforGoBack(int type, String result) {
        GanjiJobPublishVO vo = new GanjiJobPublishVO();

        // Type 2 makes a new VO titled with the text and templateType 2. Type 3 treats result as
        // JSON for a whole VO and, if parsing fails, falls back to an empty VO with templateType
        // 2. Any other type passes an empty VO.
        switch (type) {
            case 2:
                vo.templateType = 2;
                vo.title = result;
                break;
            case 3:
                try {
                    vo = JsonUtils.getDataFromJson(result, GanjiJobPublishVO.class);
                } catch (Exception e) {
                    vo = new GanjiJobPublishVO();
                    vo.templateType = 2;
                } 
                break;

            default:
                break;
        }
        
        goBack(vo, type);
    }

    /**
     * 设置adapter的数据
     * 
     * @param resultList
     */
    private void setAdapterData(List<GanjiJobNameFilterVO> resultList) {
        if(null != resultList){
            adapter.setDataList(resultList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 确定返回数据
     */
    private void goBack(GanjiJobPublishVO mPublishVO, int filterType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", filterType);
        // The caller reads the row type under "type" and the VO under "data".
        bundle.putSerializable("data", mPublishVO);

        // When fromWhere matches neither constant, no result is set and the activity just
        // finishes.
        if (GANJI_JOB_SELECTOR_TYPE.equals(fromWhere)) {
            Intent in = new Intent(
                    GanjiPublishPositionSelectActivity.this, GanjiPublishActivity.class);
            in.putExtras(bundle);
            startActivity(in);
        }else if(GANJI_JOB_PUBLICSH_TYPE.equals(fromWhere)){
            // The launching intent is reused, so its JOB_NAME, CITY_ID and FROM_WHERE extras go
            // back with the bundle.
            Intent in = getIntent();
            in.putExtras(bundle);
            
            setResult(RESULT_OK, in);
        }

        finish();
    }


    @Override
    public void onBackClick(View v) {
        finish();
    }


    /**
     * 启动
     * @param context
     */
    public static void startPublishSelectActivity(final Activity context, String fromWhere){
        // Starts with an empty name and city 12.
        startPublishSelectActivity(context,fromWhere, "", 12);
    }

    /**
     * 启动
     * @param context
     * @param name
     * @param cityId
     */
    public static void startPublishSelectActivity(final Activity context, String fromWhere, final String name, final int cityId) {
        if (context != null) {
            Intent pIntent = new Intent(context, GanjiPublishPositionSelectActivity.class);
            pIntent.putExtra(JOB_NAME, name);
            pIntent.putExtra(CITY_ID, cityId);
            pIntent.putExtra(FROM_WHERE, fromWhere);
            context.startActivity(pIntent);
        }
    }

    @SuppressWarnings("all")
    public static void startPublishSelectActivityForResult(final BaseActivity context, final String fromWhere, final String name, final int cityId, final int requestCode){
            Intent iPublish = new Intent(context, GanjiPublishPositionSelectActivity.class);
            iPublish.putExtra(JOB_NAME, name);
            iPublish.putExtra(CITY_ID, cityId);
            iPublish.putExtra(FROM_WHERE, fromWhere);
            context.startActivityForResult(iPublish, requestCode, true);
    }

    private class ItemButtonOnClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            WmdaAgent.onItemClick(parent, view, position, id); // 声明该方法的调用
            try {
                // The row comes from the adapter's list by the clicked position, so it reflects
                // the last list passed to setAdapterData.
                final GanjiJobNameFilterVO vo = (GanjiJobNameFilterVO) adapter.getDataList().get(position);

                if (vo.type == 2) {
                    clickInputTextPosition(vo);
                } else if (vo.type == 3) {
                    // Type 3 rows carry a JSON VO in data, which beforGoBack parses.
                    beforGoBack(vo.type, vo.data);
                } else {
                    // 调用byCate接口
                    submitForObservableWithBusy(new GanjiGetCategoryInfoTask(vo.jobName,vo.cateID))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SimpleSubscriber<GanjiJobPublishVO>(){
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // A failed category request falls back to returning the job
                                    // name as a free-text title, just as for a type 2 row.
                                    beforGoBack(2, vo.jobName);
                                }

                                @Override
                                public void onNext(GanjiJobPublishVO publishVO) {
                                    super.onNext(publishVO);
                                    // Titles shorter than four characters get the "招聘" prefix, so
                                    // "厨师" becomes "招聘厨师". The VO goes back as type 1, and a null
                                    // result leaves the screen open.
                                    if (publishVO != null) {
                                        // 添加标题头    如果从接口获取的值小于四，则【招聘】
                                        if (publishVO.title.length() < 4)
                                            publishVO.title = "招聘" + publishVO.title;
                                        goBack(publishVO, 1);
                                    }
                                }

                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Orders filter results against the search key. An empty key sorts by name, ignoring case.
     * Otherwise, if either pinyin contains the key, the earlier pinyin match comes first, a pinyin
     * without the key sorts after one with it, and equal positions fall back to name order. If
     * neither pinyin contains the key, the position of the key in jobName decides. For key "A",
     * pinyin "XA" (index 1) against "AB" (index 0) gives 1, so "AB" sorts first.
     */
    public class SortComparator implements Comparator {

        private String mKey;

        public SortComparator(String key) {
            this.mKey = key;
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            int flag = 1;
            GanjiJobNameFilterVO vo1 = (GanjiJobNameFilterVO) lhs;
            GanjiJobNameFilterVO vo2 = (GanjiJobNameFilterVO) rhs;
            if (StringUtils.isNullOrEmpty(mKey)) {
                flag = vo1.jobName.compareToIgnoreCase(vo2.jobName);
            } else {
                // The upper-cased key is stored back, so later calls compare with it as it is.
                mKey = mKey.toUpperCase();
                if (0 <= vo1.pinyin.toUpperCase().indexOf(mKey) || 0 <= vo2.pinyin.toUpperCase().indexOf(mKey)) {
                    if (vo1.pinyin.toUpperCase().indexOf(mKey) == vo2.pinyin.toUpperCase().indexOf(mKey)) {
                        flag = vo1.jobName.compareToIgnoreCase(vo2.jobName);
                    } else {
                        if (vo2.pinyin.toUpperCase().indexOf(mKey) >= 0 && (vo1.pinyin.toUpperCase().indexOf(mKey) < 0
                                || vo1.pinyin.toUpperCase().indexOf(mKey) > vo2.pinyin.toUpperCase().indexOf(mKey))) {
                            flag = 1;
                        } else {
                            flag = -1;
                        }
                    }
                } else {
                    if (vo1.jobName.toUpperCase().indexOf(mKey) == vo2.jobName.toUpperCase().indexOf(mKey)) {
                        flag = vo1.jobName.compareToIgnoreCase(vo2.jobName);
                    } else {
                        if (vo1.jobName.toUpperCase().indexOf(mKey) > vo2.jobName.toUpperCase().indexOf(mKey)) {
                            flag = 1;
                        } else {
                            flag = -1;
                        }
                    }
                }
            }
            return flag;
        }

    }
}
