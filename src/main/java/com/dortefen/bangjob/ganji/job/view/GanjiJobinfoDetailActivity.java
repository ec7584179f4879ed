/*
 * Shows one job's detail page in a web view, with buttons to edit, close or promote the job.
 * Callers launch it through startActivityForResult, which adds a timestamp parameter to the URL
 * and packs the URL, title and job object into the extras. onCreate reads them back, finishes at
 * once if any is missing, loads the page and reloads it on each "ganji_modify_job_finish" bus
 * event. Which buttons are enabled follows the job state held in vo. A successful close sets that
 * state to 1 locally and marks currentStateChanged, so finish reports JOB_STATE_CHANGED_OK to the
 * caller. The promote button asks for expand info and routes on the returned code.
 */
package com.dortefen.bangjob.ganji.job.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.bangjob.ganji.authentication.activity.GanjiAuthenticationActivity;
import com.dortefen.bangjob.ganji.job.task.GanjiCloseJobTask;
import com.dortefen.bangjob.ganji.job.task.GanjiGetExpandInfoTask;
import com.dortefen.bangjob.ganji.job.task.GanjiReOpenJobTask;
import com.dortefen.bangjob.ganji.job.vo.ExpandInfo;
import com.dortefen.bangjob.ganji.job.vo.GanjiJobManagerListVo;
import com.dortefen.bangjob.ganji.publish.GanjiPublishHelper;
import com.dortefen.cf.view.annotation.ContentView;
import com.dortefen.cf.view.annotation.ViewInject;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.json.JSONObject;

@ContentView(R.layout.activity_ganji_jobinfo_detail)
public class GanjiJobinfoDetailActivity extends RxActivity implements IMHeadBar.IOnBackClickListener, View.OnClickListener {

    /**
     * Result code set in finish when the job state changed; a caller receives it only if it
     * launched with a requestCode other than -1.
     */
    public static final int JOB_STATE_CHANGED_OK = 91201;

    /**
     * Extra keys written by startActivityForResult and read back by initData.
     */
    public static final String GET_POST_URL = "GET_POST_URL";
    public static final String GET_TITLE = "GET_TITLE";
    public static final String GET_VO = "GET_VO";

    @ViewInject(R.id.ganji_jobinfo_detail_head_bar)
    private IMHeadBar imHeadBar;
    @ViewInject(R.id.ganji_jobinfo_detail_webview)
    private RichWebView mWebView;
    @ViewInject(R.id.ganji_jobinfo_detail_tuiguang_butt)
    private IMTextView mTuiGuanBtn;
    @ViewInject(R.id.ganji_jobinfo_detail_close_butt)
    private IMTextView mCloseBtn;
    @ViewInject(R.id.ganji_info_job_edit_bt)
    private IMTextView mEditView;
    @ViewInject(R.id.ganji_jobinfo_detail_close_icon)
    private IMImageView mImage;
    @ViewInject(R.id.ganji_jobinfo_detail_close_text)
    private IMTextView mTextup;
    @ViewInject(R.id.job_web_error_layout)
    private IMLinearLayout mErrorLayout;

    /**
     * url, title and vo come only from the launch extras; vo is also changed in place after a
     * successful close.
     */
    private String url = "";
    private String title = null;
    private GanjiJobManagerListVo vo = null;

    /**
     * Set to true only by a successful close, and read in finish.
     */
    private boolean currentStateChanged = false;//当前信息状态是否变化

    /**
     * 插花点击
     */
    private void handleExpandClick() {

        // Does nothing when vo is null; the task gets the job id, and the job type converted to a
        // string.
        if (vo != null) {
            addSubscription(submitForObservableWithBusy(new GanjiGetExpandInfoTask(vo.getJobId(), String.valueOf(vo.getJobType())))
                    .subscribe(new SimpleSubscriber<ExpandInfo>() {
                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);

                            // An ErrorResult carries a server message that is shown; any other
                            // failure shows the generic error message.
                            if (throwable instanceof ErrorResult) {
                                ErrorResult errorResult = (ErrorResult) throwable;
                                showMsg(errorResult.getMsg());
                            } else {
                                showErrormsg();
                            }

                        }

                        @Override
                        public void onNext(ExpandInfo data) {
                            super.onNext(data);

                            if (data != null) {
                                //待通知自 du 数据
                                JSONObject jsData = new JSONObject();
                                // JSONObject.put declares JSONException; it is swallowed here, so
                                // jsData keeps whatever keys were already put.
                                try {
                                    jsData.put("jobid", vo.getJobId());
                                    jsData.put("jobtype", vo.getJobType());
                                } catch (Exception e) {
                                }

                                String msg = data.getMsg();

                                // Code "1" opens the gold booth page and "2" its management page,
                                // both with jsData. "-1" and "-2" show the server message, or the
                                // generic error if it is empty. Any other code does nothing.
                                switch (data.getCode()) {
                                    case "1":
                                        DynamicUpdateRouter.startGanjiGoldBoothActivity(GanjiJobinfoDetailActivity.this, jsData);
                                        break;
                                    case "2":
                                        DynamicUpdateRouter.startGanjiGoldBoothManagementActivity(GanjiJobinfoDetailActivity.this, jsData);
                                        break;
                                    case "-1"://显示后端下发消息
                                        if (StringUtils.isNotEmpty(msg)) {
                                            showMsg(msg);
                                        } else {
                                            showErrormsg();
                                        }
                                        break;
                                    case "-2"://显示后端下发消息
                                        if (StringUtils.isNotEmpty(msg)) {
                                            showMsg(msg);
                                        } else {
                                            showErrormsg();
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                showErrormsg();
                            }
                        }

                    }));

        }
    }

    /**
     * Maps the job state onto the two buttons. At 5 promote is disabled and close stays enabled to
     * act as recover. At 0 both are enabled. Any other value disables both; for example, state 1
     * after a close disables both buttons.
     */
    private void setButts(int butt) {
        if (butt == 5) {
            setDisableButt(mTuiGuanBtn, true);
            setDisableButt(mCloseBtn, false);
        } else if (butt == 0) {
            setDisableButt(mTuiGuanBtn, false);
            setDisableButt(mCloseBtn, false);
        } else {
            setDisableButt(mTuiGuanBtn, true);
            setDisableButt(mCloseBtn, true);
        }
    }

    /**
     * Disabling changes the text color as well as the enabled flag, so a disabled button shows
     * light gray text and an enabled one dark gray.
     */
    private void setDisableButt(TextView butt, boolean disable) {
        butt.setEnabled(!disable);
        if (disable) {
            butt.setTextColor(getResources().getColor(R.color.light_gray_text));
        } else {
            butt.setTextColor(getResources().getColor(R.color.dark_gray_text));
        }
    }

    private void initButtonBar() {
        // Skipped when initData found no vo; initData has already called finish in that case, but
        // onCreate still reaches this method.
        if (vo instanceof GanjiJobManagerListVo && vo != null) {

            // setClickable(false) only holds because initListener set the edit listener earlier;
            // setOnClickListener makes a view clickable again.
            if (vo.getIsModify() == 1) {
                mEditView.setClickable(true);
            } else {
                mEditView.setClickable(false);
            }
            setButts(vo.getJobState());
            // The close button reads "recover" for state 5, or for state 4 when the job is
            // modifiable; setButts has already disabled it for state 4.
            if (vo.getJobState() == 5
                    || (vo.getJobState() == 4 && vo.getIsModify() == 1)) {
                mCloseBtn.setText(getResources().getString(R.string.job_jobdetail_recover_butt));
            }
            mTuiGuanBtn.setOnClickListener(this);
            mCloseBtn.setOnClickListener(this);
        }

    }

    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Presence is checked on the intent, but values are read from its extras bundle.
        if (intent.hasExtra(GET_POST_URL)) {
            url = bundle.getString(GET_POST_URL);
        }

        if (intent.hasExtra(GET_VO)) {
            vo = (GanjiJobManagerListVo) bundle.getSerializable(GET_VO);
        }

        if (intent.hasExtra(GET_TITLE)) {
            title = bundle.getString(GET_TITLE);
        }

        // Any missing vo, or an empty URL or title, closes the screen before the web view is set
        // up.
        if (vo == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(title)) {
            this.finish();
        } else {
            mWebView.init(this);
            mWebView.setRichWebView(mWebView, mErrorLayout);
            if (StringUtils.isNullOrEmpty(url)) {
                Crouton.makeText(this, "简历url为空！", Style.ALERT).show();
            }
            mWebView.loadUrl(url);

            mImage.setVisibility(View.GONE);
            mTextup.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(title)) {
                imHeadBar.setTitle(title);
            }

            // The event is received on the main thread; each one reloads the current page, so
            // edits made elsewhere show up here.
            addSubscription(RxBus.getInstance().toObservableOnMain("ganji_modify_job_finish")
                    .subscribe(new SimpleSubscriber<Event>() {
                        @Override
                        public void onNext(Event event) {
                            super.onNext(event);
                            mWebView.reload();
                        }
                    }));
        }
    }

    private void initListener() {
        imHeadBar.setOnBackClickListener(this);
        mEditView.setOnClickListener(this);
    }

    /**
     * With no state change the result stays at the activity's default; the back button also passes
     * through here.
     */
    @Override
    public void finish() {
        if (currentStateChanged) {
            setResult(JOB_STATE_CHANGED_OK);
        }
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first, because the other two steps read vo. initListener must come
        // before initButtonBar so that the clickable state for the edit view is set last.
        initData();
        initListener();
        initButtonBar();
    }


    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // The analytics click is recorded before the view id is dispatched.
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ganji_info_job_edit_bt:
                Logger.trace("gj_bjob_jobdetail_edit_click");
                GanjiPublishHelper.startJobModifyActivity(this, vo);
                break;
            case R.id.ganji_jobinfo_detail_close_butt://职位点击事件
                Logger.trace("gj_bjob_jobdetail_delete_click");
                // State 0 asks to confirm the close, and state 5 prompts for authentication; any
                // other state does nothing here.
                if (vo.getJobState() == 0) {
                    showDialogDelete();
                } else if (vo.getJobState() == 5) {
                    showDialogRecover();
                }
                break;
            case R.id.ganji_jobinfo_detail_tuiguang_butt:
                // The trace is logged after the request is submitted, not after it completes.
                handleExpandClick();
                Logger.trace("gj_bjob_jobdetail_recover_click");
                break;
            default:
                break;
        }
    }

    /**
     * 停招相关逻辑
     */
    private void showDialogDelete() {
        // The confirm button runs the close request; cancel has an empty handler.
        IMAlert.Builder mBuilder = new IMAlert.Builder(this);
        mBuilder.setTitle(getResources().getString(R.string.gj_job_detail_delete_tip));
        mBuilder.setEditable(false);
        mBuilder.setPositiveButton(getResources().getString(R.string.ok), new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View view, int which) {
                //调接口，删除
                handleCloseEvent();
            }
        });
        mBuilder.setNegativeButton(getResources().getString(R.string.cancel),
                new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View view, int which) {
                    }
                });
        mBuilder.create().show();
    }

    /**
     * No guard on vo is needed: this is reached only from the close dialog, which needs a vo with
     * state 0.
     */
    private void handleCloseEvent() {
        addSubscription(submitForObservableWithBusy(new GanjiCloseJobTask(vo.getJobId()))
                .subscribe(new SimpleSubscriber<GanjiCloseJobTask.Result>() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                        if (throwable instanceof ErrorResult) {
                            ErrorResult errorResult = (ErrorResult) throwable;
                            showMsg(errorResult.getMsg());
                        } else {
                            showErrormsg();
                        }

                    }

                    @Override
                    public void onNext(GanjiCloseJobTask.Result result) {
                        super.onNext(result);

                        int state = result.getClosestate();
                        String msg = result.getClosemsg();

                        // Only success (0) changes local state: the job becomes state 1, both
                        // buttons are disabled, the edit view stops taking clicks, and the change
                        // is flagged for finish. Failure (-1), already closed (1) and any other
                        // value only show the server message as an alert.
                        switch (state) {
                            case CLOSE_STATE_CLOSE_SUCCESS://下架成功
                                Crouton.makeText(GanjiJobinfoDetailActivity.this, msg, Style.SUCCESS).show();
                                vo.setJobState(1);
                                setButts(vo.getJobState());
                                mEditView.setClickable(false);
                                currentStateChanged = true;
                                break;
                            case CLOSE_STATE_CLOSE_FAIL://下架失败
                                Crouton.makeText(GanjiJobinfoDetailActivity.this, msg, Style.ALERT).show();
                                break;
                            case CLOSE_STATE_UNSHELF://已经下架
                                Crouton.makeText(GanjiJobinfoDetailActivity.this, msg, Style.ALERT).show();
                                break;
                            default:
                                Crouton.makeText(GanjiJobinfoDetailActivity.this, msg, Style.ALERT).show();
                                break;
                        }
                    }

                }));
    }

    /**
     * Values compared against GanjiCloseJobTask.Result.getClosestate in handleCloseEvent.
     */
    private static final int CLOSE_STATE_CLOSE_SUCCESS = 0;
    private static final int CLOSE_STATE_CLOSE_FAIL = -1;
    /* 已下架 */
    private static final int CLOSE_STATE_UNSHELF = 1;

    /**
     * 恢复逻辑
     */
    private void showDialogRecover() {

        // Shown for a job in state 5; the confirm button opens GanjiAuthenticationActivity, and
        // cancel only closes the dialog.
        IMAlert.Builder mBuilder = new IMAlert.Builder(this);
        mBuilder.setTitle(getResources().getString(R.string.gj_job_detail_no_auth_uncheck));
        mBuilder.setEditable(false);
        mBuilder.setPositiveButton(getResources().getString(R.string.go_edit_identification), new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int which) {
                GanjiAuthenticationActivity.startActivity(mContext);
            }
        });
        mBuilder.setNegativeButton(getResources().getString(R.string.cancel),
                new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View view, int which) {
                    }
                });
        mBuilder.create().show();
    }

    /**
     * Passes -1, so the screen starts with startActivity and no result comes back.
     */
    public static void startAcitivty(Activity ctn, GanjiJobManagerListVo postVo) {
        startActivityForResult(ctn, postVo, -1);
    }

    public static void startActivityForResult(Activity ctn, GanjiJobManagerListVo postVo, int requestCode) {
        Intent in = new Intent(ctn, GanjiJobinfoDetailActivity.class);
        Bundle bundle = new Bundle();
        String href = postVo.getJobUrl();
        // Adds a timestamp parameter so every launch loads a different URL. For example,
        // "a/b?id=3" becomes "a/b?id=3&temp=<millis>" and "a/b" becomes "a/b?temp=<millis>".
        if (href.indexOf("?") >= 0) {
            href += ("&" + "temp=" + System.currentTimeMillis());
        } else {
            href += ("?" + "temp=" + System.currentTimeMillis());
        }
        bundle.putString(GET_POST_URL, href);
        bundle.putString(GET_TITLE, ctn.getString(R.string.job_job_detail_title));
        bundle.putSerializable(GET_VO, postVo);
        in.putExtras(bundle);
        // -1 is the marker for a plain start; any other value is passed on as the request code.
        if (requestCode == -1) {
            ctn.startActivity(in);
        } else {
            ctn.startActivityForResult(in, requestCode);
        }

    }


}
