/*
 * Shows a screen that switches the account's restaurant display on or off. When it is switched on
 * while no restaurant type is set, the screen asks for a type. onCreate loads the page data, then
 * initData paints the title, texts, banner and a button styled by the current state. A click on
 * that button sends the opposite state. A successful switch updates the cached JobUserInfo config
 * and posts an update event, then either finishes or fetches type choices for a bottom dialog;
 * choosing a type saves it and finishes.
 */
package com.dortefen.bangjob.common.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.banner.Banner;
import com.dortefen.bangbang.uicomponents.utils.StatusBarHelper;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.adapter.GjCateingBannerAdapter;
import com.dortefen.bangjob.job.model.vo.GjCateingDataVo;
import com.dortefen.bangjob.job.model.vo.GjCateingSwitchVo;
import com.dortefen.bangjob.job.proxy.GjCateingSetDataTask;
import com.dortefen.bangjob.job.proxy.GjCateingSetSwitchTask;
import com.dortefen.bangjob.job.widgets.CateingSetBottomTypeDialog;
import com.dortefen.bangjob.module.companydetail.task.CompanySaveMainInfoTask;
import com.dortefen.bangjob.module.companydetail.task.GjCateingTypeDataTask;
import com.dortefen.jobb.information.vo.GjCateingTypeVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.user.login.wuba.vo.GjCateingConfigVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GjCateringSetActivity extends RxActivity implements View.OnClickListener {
    private Button backBtn;
    private IMTextView titleView;

    private Banner mCateingBanner;
    private IMTextView mCateingMainTitle;
    private IMTextView mCateingDescribe;
    private IMTextView mCateingSetBtn;

    /**
     * Page data from GjCateingSetDataTask. It is null until loadData succeeds and is read by
     * initData, the click handler and the dialog.
     */
    private GjCateingDataVo mCateingData;
    private CateingSetBottomTypeDialog mResumeFlagDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar is made transparent with dark text and icons before super.onCreate and
        // setContentView run.
        StatusBarHelper.setBackgroundColor(this, Color.TRANSPARENT);
        StatusBarHelper.setTextAndIconDark(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cateing_set);

        initView();

        loadData();

        setListener();
    }


    /**
     * Shows a bottom dialog of restaurant types; a null or empty list shows nothing. The dialog is
     * built once, so later calls reuse the first list and data. Picking a type calls
     * updateResumeFeedback.
     */
    private void initDialog(List<GjCateingTypeVo.CateingType> cateingTypeList) {
        if (cateingTypeList == null || cateingTypeList.isEmpty()) {
            return;
        }

        if (mResumeFlagDialog == null) {
            mResumeFlagDialog = new CateingSetBottomTypeDialog(
                    this,
                    cateingTypeList,
                    mCateingData
            );
            mResumeFlagDialog.setOnMenuItemListener(type -> {
                updateResumeFeedback(type);
            });
        }
        mResumeFlagDialog.show();
        ZCMTrace.trace(pageInfo(), "zcm_gj_canyin_setting_type_alert_show");

    }


    /**
     * Saves the chosen type as a JSON string under "restaurantType"; for example, type id 3 named
     * "Hot pot" becomes {"typeId":3,"typeName":"Hot pot"}. On success it posts
     * "company_main_update", commits the task code to the global visitor and closes the screen.
     * Errors go to SimpleSubscriber's own onError.
     */
    private void updateResumeFeedback(GjCateingTypeVo.CateingType type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("typeId", type.typeId);
            jsonObject.put("typeName", type.typeName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("restaurantType", jsonObject.toString());
        addSubscription(submitForObservable(new CompanySaveMainInfoTask(params)).subscribe(new SimpleSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                RxBus.getInstance().postEmptyEvent("company_main_update");
                Docker.getGlobalVisitor().commit2TaskManager("1033");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // Views are looked up once here, and setListener needs backBtn and mCateingSetBtn already
        // assigned, so initView must run before it.
        backBtn = (Button) findViewById(R.id.head_bar_left_button);
        titleView = (IMTextView) findViewById(R.id.head_bar_text_view);

        mCateingMainTitle = findViewById(R.id.cateing_set_main_title);

        mCateingBanner = findViewById(R.id.cateing_set_banner);

        mCateingDescribe = findViewById(R.id.cateing_set_describe);

        mCateingSetBtn = findViewById(R.id.cateing_set_btn);


    }

    /**
     * Does nothing until loadData has delivered data.
     */
    private void initData() {
        if (mCateingData == null) {
            return;
        }

        ZCMTrace.trace(pageInfo(), "zcm_gj_canyin_setting_page_show", String.valueOf(mCateingData.restaurantState));
        titleView.setText(mCateingData.title);
        mCateingMainTitle.setText(mCateingData.desc);
        mCateingDescribe.setText(mCateingData.bottomText);

        // State 1, for which a click sends 0, gets green text on the close background. Any other
        // state gets white text on the open background. The button is set visible only here, after
        // data exists.
        if (mCateingData.restaurantState == 1) {
            mCateingSetBtn.setTextColor(Color.parseColor("#09D57E"));
            mCateingSetBtn.setBackground(getResources().getDrawable(R.drawable.bg_cate_set_btn_close_10dp));
        } else {
            mCateingSetBtn.setTextColor(Color.parseColor("#FFFFFF"));
            mCateingSetBtn.setBackground(getResources().getDrawable(R.drawable.bg_cate_set_btn_open_10dp));
        }
        mCateingSetBtn.setText(mCateingData.buttonText);
        mCateingSetBtn.setVisibility(View.VISIBLE);
        GjCateingBannerAdapter bannerAdapter = new GjCateingBannerAdapter(mCateingData.bannerList);
        mCateingBanner.setAdapter(bannerAdapter);
    }

    /**
     * Fetches the restaurant type choices after a switch to on. The busy indicator is cleared on
     * either outcome before any dialog opens, and a null response or null list opens nothing.
     */
    private void loadCateTypeData() {

        setOnBusy(true);
        addSubscription(
                submitForObservable(new GjCateingTypeDataTask())
                        .subscribe(new SimpleSubscriber<GjCateingTypeVo>() {
                            @Override
                            public void onNext(GjCateingTypeVo gjCateingTypeVo) {
                                super.onNext(gjCateingTypeVo);
                                setOnBusy(false);
                                if (gjCateingTypeVo != null && gjCateingTypeVo.restaurantTypeList != null) {
                                    initDialog(gjCateingTypeVo.restaurantTypeList);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                setOnBusy(false);
                                super.onError(e);
                            }
                        })
        );
    }

    /**
     * Loads the page data once on create. On success it keeps the result for the click handler and
     * dialog, then repaints through initData.
     */
    private void loadData() {
        setOnBusy(true);
        addSubscription(
                submitForObservable(new GjCateingSetDataTask())
                        .subscribe(new SimpleSubscriber<GjCateingDataVo>() {
                            @Override
                            public void onNext(GjCateingDataVo cateingDataVo) {
                                super.onNext(cateingDataVo);
                                setOnBusy(false);
                                mCateingData = cateingDataVo;
                                initData();
                            }

                            @Override
                            public void onError(Throwable e) {
                                setOnBusy(false);
                                super.onError(e);
                            }
                        })
        );
    }


    private void setListener() {
        backBtn.setOnClickListener(view -> {
            finish();
        });
        mCateingSetBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        if (view.getId() == R.id.cateing_set_btn) {
            setOnBusy(true);
            // The trace value and the request both use the flipped state: restaurantState 0 sends
            // 1, and 1 or any other value sends 0.
            ZCMTrace.trace(pageInfo(), "zcm_gj_canyin_setting_btn_click", String.valueOf(mCateingData.restaurantState == 0 ? 1 : 0));

            // Effectively final, so the subscriber below can read it to decide what follows the
            // switch.
            int target = mCateingData.restaurantState == 0 ? 1 : 0;
            addSubscription(
                    submitForObservable(new GjCateingSetSwitchTask(target))
                            .subscribe(new SimpleSubscriber<GjCateingSwitchVo>() {
                                @Override
                                public void onNext(GjCateingSwitchVo gjCateingSwitchVo) {
                                    super.onNext(gjCateingSwitchVo);
                                    setOnBusy(false);
                                    JobUserInfo userInfo = JobUserInfo.getInstance();
                                    // Copies the returned display and open states into the cached
                                    // user config only when both the singleton and its config
                                    // exist. It then posts "job_user_info_update" for subscribers
                                    // of that event.
                                    if (userInfo != null && userInfo.getCateingConfigVo() != null) {
                                        GjCateingConfigVo configVo = userInfo.getCateingConfigVo();
                                        configVo.displayState = gjCateingSwitchVo.displayState;
                                        configVo.isFoodOpenState = gjCateingSwitchVo.isOpenState;
                                        RxBus.getInstance().postEvent(
                                                new EmptyEvent("job_user_info_update"));
                                    }

                                    // Turning on with no restaurant type set leads to the type
                                    // dialog instead of closing; any other success closes the
                                    // screen.
                                    if (target == 1 && !mCateingData.isSetRestaurantType) {
                                        loadCateTypeData();
                                    } else {
                                        finish();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    setOnBusy(false);
                                    super.onError(e);
                                }
                            })
            );
        }
    }

}
