/*
 * Lets the user enter a job title, shows live title suggestions from a search request, and moves
 * on to loading that job's template through JobCateManager. Typing, or touching the field, calls
 * requestSearch, whose reply fills AISearchTitleAdapter. Picking a suggestion calls
 * requestJobInformation directly with that item's cateId. The confirm button first runs
 * checkTitleValid, which shows the busy dialog, asks the server to verify the typed title, and
 * then either shows a tip or calls requestJobInformation with an empty cateId. The static
 * JobCateManager.AI_FLAG is shared state: it is set to 1 before each template request and reset on
 * back in one gray mode. Two RxBus events close the screen.
 */
package com.dortefen.client.module.number.publish.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.Interface.Event;
import com.dortefen.client.module.number.publish.Interface.IBusyCancelCallback;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.ai.RollController;
import com.dortefen.client.module.number.publish.bean.PublishExParam;
import com.dortefen.client.module.number.publish.bean.PublishModuleSingle;
import com.dortefen.client.module.number.publish.bean.check.DataVerifyVo;
import com.dortefen.client.module.number.publish.bean.gray.PublishGrayVo;
import com.dortefen.client.module.number.publish.bean.title.PublishSearchTitleVo;
import com.dortefen.client.module.number.publish.bean.title.PublishTitleItemVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpPublishDataVerifyTask;
import com.dortefen.client.module.number.publish.net.task.ZpSearchTitleTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.util.StatusBarUtil;
import com.dortefen.client.module.number.publish.util.rxbus.RxBus;
import com.dortefen.client.module.number.publish.utils.MyLengthFilter;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.adapter.AISearchTitleAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.OnItemClickListener;
import com.dortefen.client.module.number.publish.view.dialog.AiLoadingDialog;
import com.dortefen.client.module.number.publish.view.widgets.PublishTipsView;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Every subscription (RxBus events, search and verification requests) is handed to addDisposable,
 * and getTracePageName supplies the page name for ZpTrace events.
 */
public class AiJobNameEditActivity extends BaseActivity implements ITracePage {

    public static final String TAG = "AiJobNameEditActivity";

    /**
     * Length limit passed to MyLengthFilter on the title field; how characters are counted is up
     * to that filter.
     */
    public static final int MAX_INPUT_NUM = 40;

    private RollController rollController;

    private ImageView aiEyeImage;
    private ImageView headBar;
    private ImageView mTopBgView;
    private View mTopStatusView;
    private AnimatorSet tipAnimatorSet;

    private TextView titleTxtViewOne;
    private TextView titleTxtViewTwo;

    private TextView aiHintTxt;
    private LinearLayout aiTitleLayout;
    private TextView aiTitleTipTxt;
    private EditText aiTitleEdit;
    private TextView aiTitleOkBtn;


    private LinearLayout errorLayout;
    private PublishTipsView mPublishTipsView;

    private ZpSearchTitleTask mZpSearchTitleTask;

    private RecyclerView mRecyclerView;
    private AISearchTitleAdapter mSearchTitleAdapter;
    /**
     * Single blink AnimatorSet reused for every cycle; its end listener calls eyeAnimationAction
     * again, so blinking loops until onDestroy removes that listener.
     */
    AnimatorSet eyeAction;
    private AiLoadingDialog mBusyDialog;
    /**
     * Kept so the busy dialog's cancel callback can dispose a title verification that is still in
     * flight.
     */
    private Disposable mCheckDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatus(true);
        setContentView(R.layout.cm_number_activity_ai_job_name_edit);
        initView();
        doEnterAnimation();
        // Blinking starts 1000 ms after creation, after the eye's entry fade (600 ms) and slide
        // (700 ms) have ended.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                eyeAnimationAction();
            }
        }, 1000);


        // The trace payload reads the category values from PublishModuleSingle before
        // clearPublishModuleMap runs at the end of onCreate.
        HashMap<String, String> ex1 = new HashMap<>();
        ex1.put("grayType", String.valueOf(JobCateManager.GRAY_TYPE));
        ex1.put("contentPolicyAlertUniqId", PublishModuleSingle.getInstance().getPublishPolicyAlertId());
        ex1.put("cate4name", PublishModuleSingle.getInstance().getCateName());
        ex1.put("cate4Id", PublishModuleSingle.getInstance().getCateId());
        ZpTrace.build(this, "zp_publish_aijd_page_show", "zp_b_ai_jd").withEx1(JsonUtils.toJson(ex1)).trace();

        initRxBus();
        PublishModuleSingle.getInstance().clearPublishModuleMap();
    }

    private void initRxBus() {
        // Both bus events close this screen; "job_publish_finish" also passes -1 to
        // overridePendingTransition, while "change_from_ai_to_normal" uses the default transition.
        addDisposable(RxBus.getInstance().toObservableOnMain("job_publish_finish")
                .subscribe(event -> {
                    finish();
                    overridePendingTransition(-1, -1);
                }));

        addDisposable(RxBus.getInstance().toObservableOnMain("change_from_ai_to_normal")
                .subscribe(new Consumer<Event>() {
                    @Override
                    public void accept(Event event) throws Exception {
                        finish();
                    }
                }));
    }

    private void initView() {
        mTopBgView = (ImageView) findViewById(R.id.publish_top_bg);
        mTopStatusView = findViewById(R.id.publish_status_bar_placeholder);
        // The placeholder view is sized to the system status bar height; if it has no layout
        // params yet, it keeps the height from the layout.
        ViewGroup.LayoutParams params = mTopStatusView.getLayoutParams();
        if (null != params) {
            params.height = StatusBarUtil.getStatusBarHeight(this);
        }
        headBar = (ImageView) findViewById(R.id.head_bar);
        aiEyeImage = (ImageView) findViewById(R.id.ai_eye_img);
        titleTxtViewOne = (TextView) findViewById(R.id.ai_title_txt_1);
        titleTxtViewTwo = (TextView) findViewById(R.id.ai_title_txt_2);
        aiHintTxt = (TextView) findViewById(R.id.ai_hint_txt);
        aiTitleLayout = (LinearLayout) findViewById(R.id.ai_title_layout);
        aiTitleTipTxt = (TextView) findViewById(R.id.ai_title_tip_txt);
        aiTitleEdit = (EditText) findViewById(R.id.ai_title_edit);

        aiTitleOkBtn = (TextView) findViewById(R.id.ai_title_ok_btn);
        errorLayout = (LinearLayout) findViewById(R.id.error_layout);
        mPublishTipsView = (PublishTipsView) findViewById(R.id.job_publish_error_view);

        mSearchTitleAdapter = new AISearchTitleAdapter(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.cm_number_title_recycler_view);
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(mSearchTitleAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
        }

        // A drag on the suggestion list hides the keyboard; returning false leaves the touch to
        // the list so it still scrolls.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    hideKeyboard();
                }
                return false;
            }
        });

        headBar.setOnClickListener(v -> {
            onBackPressed();
        });
        // setFilters replaces any input filters declared in the layout, so MyLengthFilter is the
        // only filter on this field.
        aiTitleEdit.setFilters(new InputFilter[]{new MyLengthFilter(this, MAX_INPUT_NUM)});
        // On touch-down, the current text (untrimmed here) is searched again so suggestions come
        // back; empty text hides both the list and the error layout. Returning false lets the
        // EditText still take focus and place the cursor.
        aiTitleEdit.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                ZpTrace.build(this, "zp_publish_aijd_page_edit_title_click", "zp_b_ai_jd").trace();
                String title = aiTitleEdit.getText().toString();
                if (!TextUtils.isEmpty(title)) {
                    requestSearch(title);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                }
            }
            return false;
        });
        aiTitleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text is trimmed first, so "  " counts as empty: the list is cleared and confirm
                // is disabled. Each non-empty edit starts a new search; replies for older text are
                // dropped inside requestSearch.
                String title = editable.toString().trim();
                if (TextUtils.isEmpty(title)) {
                    mSearchTitleAdapter.setData(new ArrayList<PublishTitleItemVo>());
                    mSearchTitleAdapter.notifyDataSetChanged();
                    aiTitleOkBtn.setEnabled(false);
                } else {
                    requestSearch(title);
                    aiTitleOkBtn.setEnabled(true);
                }
            }
        });


        // Swaps the hint for the input row and focuses the field; the focus listener below then
        // opens the keyboard.
        aiHintTxt.setOnClickListener((v) -> {
            aiHintTxt.setVisibility(View.GONE);
            aiTitleLayout.setVisibility(View.VISIBLE);
            aiTitleEdit.requestFocus();
            tipAnimationAction();
        });

        aiTitleEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showSoftKeyboard();
            }
        });

        // Confirm starts verification and traces the click right away, whatever the verification
        // result turns out to be.
        aiTitleOkBtn.setOnClickListener((v) -> {
            checkTitleValid();
            HashMap<String, String> aiTitleConfirmParam = new LinkedHashMap<>();
            aiTitleConfirmParam.put("grayType", String.valueOf(JobCateManager.GRAY_TYPE));
            ZpTrace.build(this, "zp_publish_aijd_page_ok_click", "zp_b_ai_jd").withEx1(JsonUtils.toJson(aiTitleConfirmParam)).trace();
        });

        mSearchTitleAdapter.setOnItemClickListener(new OnItemClickListener<PublishTitleItemVo>() {
            @Override
            public void onItemClick(View view, int position, PublishTitleItemVo item) {
                ZpTrace.build(AiJobNameEditActivity.this, "zp_publish_aijd_page_list_title_click", "zp_b_ai_jd").trace();
                if (item != null) {
                    requestJobInformation(item.titleName, item.cateId);
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        HashMap<String, String> ex1 = new LinkedHashMap<>();
        ex1.put("grayType", String.valueOf(JobCateManager.GRAY_TYPE));
        ZpTrace.build(this, "zp_publish_aijd_page_back_click", "zp_b_ai_jd").withEx1(JsonUtils.toJson(ex1)).trace();
        if (JobCateManager.GRAY_TYPE == PublishGrayVo.NORMAL_WITH_AI_FLAG) {
            JobCateManager.AI_FLAG = 0;
        }
        finish();
    }

    /**
     * Builds the template request parameters with shieldCloseTemplate set. A non-empty title is
     * also written into the field, and that fires afterTextChanged, so one more search runs for
     * it. AI_FLAG is set to 1 before getCateTemplateInfo is called.
     */
    private void requestJobInformation(String title, String cateId) {
        final PublishExParam publishExParam = new PublishExParam();
        publishExParam.shieldCloseTemplate = true;
        if (!TextUtils.isEmpty(title)) {
            aiTitleEdit.setText(title);
            publishExParam.titleName = title;
        }
        mPublishTipsView.setVisibility(View.GONE);
        JobCateManager.AI_FLAG = 1;
        JobCateManager.getCateTemplateInfo(cateId, "", false, this, null, publishExParam, null);
    }

    /**
     * Verifies the field text through request 8; if PublishUrlManager has no command for it,
     * nothing happens and no dialog is shown. The busy dialog is hidden on both success and error.
     * State 0 proceeds. For a non-zero state, a null extMap with a non-empty tipDesc shows the tip
     * and stops; any other case proceeds. Example: state 1, extMap null, tipDesc "x" shows the
     * tip, while state 1 with a non-null extMap proceeds. A null response or null data only hides
     * the dialog.
     */
    public void checkTitleValid() {
        Map<String, Object> param = new HashMap<>();
        param.put("title", aiTitleEdit.getText().toString());

        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(8);
        if (reqCmd == null) {
            return;
        }
        setOnBusy(true);
        // The disposable is stored in mCheckDisposable as well as handed to addDisposable, so
        // busyCancelCallback can cut the request off before its subscriber runs.
        addDisposable(mCheckDisposable = new ZpPublishDataVerifyTask(reqCmd.reqUrl, reqCmd.reqParam)
                .setFunction("TitleAsynCheck")
                .setParam(param)
                .method(reqCmd.reqMethod)
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    setOnBusy(false);
                    if (response != null && response.getData() != null) {
                        DataVerifyVo data = response.getData();
                        mPublishTipsView.setVisibility(View.GONE);
                        if (data.state == 0) {
                            requestJobInformation(aiTitleEdit.getText().toString(), "");
                        } else {
                            if (data.extMap == null && !TextUtils.isEmpty(data.tipDesc)) {
                                mPublishTipsView.setErrorTv(data.tipDesc);
                                mPublishTipsView.setVisibility(View.VISIBLE);
                            } else {
                                requestJobInformation(aiTitleEdit.getText().toString(), "");
                            }
                        }
                    }
                }, e -> {
                    setOnBusy(false);
                    if (e != null) {
                        Logger.d(TAG, e.getMessage());
                    }
                }));
    }

    /**
     * Runs suggestion search request 34 for str. Each call builds a new task and earlier requests
     * are not disposed here, so ordering is handled by the text comparison in the reply. An empty
     * list shows errorLayout; a non-empty list is shown with str as the highlight.
     */
    public void requestSearch(final String str) {
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(34);
        if (reqCmd == null) {
            return;
        }
        mZpSearchTitleTask = new ZpSearchTitleTask(reqCmd.reqUrl, reqCmd.reqParam);
        mZpSearchTitleTask.method(reqCmd.reqMethod);
        mZpSearchTitleTask.setQueryText(str);
        addDisposable(mZpSearchTitleTask.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<PublishSearchTitleVo>>() {
                    @Override
                    public void accept(IBaseResponse<PublishSearchTitleVo> response) throws Exception {
                        if (response != null && response.getData() != null) {
                            // Drops a reply whose query no longer matches the field, so a slow
                            // reply for older text cannot overwrite newer suggestions. Both the
                            // field text and the query are trimmed before comparing.
                            if (aiTitleEdit != null && aiTitleEdit.getText() != null && !aiTitleEdit.getText().toString().trim().equals(str.trim())) {
                                return;
                            }
                            PublishSearchTitleVo data = response.getData();
                            if (ArrayUtils.isEmpty(data.list)) {
                                mRecyclerView.setVisibility(View.GONE);
                                errorLayout.setVisibility(View.VISIBLE);
                            } else {
                                errorLayout.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mSearchTitleAdapter.setData(data.list);
                                mSearchTitleAdapter.setHighLight(str);
                                mSearchTitleAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only the list is hidden; errorLayout keeps whatever
                        // visibility it had.
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }));
    }


    public void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard even when focus did not come from a direct user touch,
        // as with the hint click's requestFocus.
        imm.showSoftInput(aiTitleEdit, InputMethodManager.SHOW_FORCED);
    }


    /**
     * 进场动画
     */
    private void doEnterAnimation() {
        // Timeline in ms: the eye fades in (0–600) and rises 200 px (0–700). Title one fades in
        // from 100 and slides from 250 to 100 px, is held at 1.48 scale, then shrinks to 1 and
        // drops to 0 px over 1500–2000. Title two stays hidden until 1600, then grows from 0.4,
        // rises and fades in. The hint fades and rises from 200.
        AnimatorSet enterAnim = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(aiEyeImage, "alpha", 0f, 1f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(aiEyeImage, "translationY", 200f, 0f);
        anim1.setDuration(600);
        anim2.setDuration(700);
        enterAnim.play(anim1).with(anim2);

        ObjectAnimator anim3 = ObjectAnimator.ofFloat(titleTxtViewOne, "alpha", 0f, 1f);
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(titleTxtViewOne, "translationY", 250f, 100);
        // Equal start and end values hold title one at 1.48 scale for the default 300 ms, so it
        // starts enlarged before shrinking at 1500.
        ObjectAnimator anim5 = ObjectAnimator.ofFloat(titleTxtViewOne, "scaleY", 1.48f, 1.48f);
        ObjectAnimator anim6 = ObjectAnimator.ofFloat(titleTxtViewOne, "scaleX", 1.48f, 1.48f);
        anim3.setDuration(600);
        anim4.setDuration(700);
        enterAnim.play(anim3).after(100);
        enterAnim.play(anim4).after(100);
        enterAnim.play(anim5).with(anim6);

        ObjectAnimator anim7 = ObjectAnimator.ofFloat(titleTxtViewOne, "scaleY", 1.48f, 1f);
        ObjectAnimator anim8 = ObjectAnimator.ofFloat(titleTxtViewOne, "scaleX", 1.48f, 1f);
        ObjectAnimator anim9 = ObjectAnimator.ofFloat(titleTxtViewOne, "translationY", 100f, 0f);
        anim7.setDuration(500);
        anim8.setDuration(500);
        anim9.setDuration(500);
        enterAnim.play(anim7).after(1500);
        enterAnim.play(anim8).after(1500);
        enterAnim.play(anim9).after(1500);

        // Alpha 0 to 0 over 1600 ms keeps title two invisible and acts as the anchor that
        // anim11–anim14 start after.
        ObjectAnimator anim10 = ObjectAnimator.ofFloat(titleTxtViewTwo, "alpha", 0f, 0f);
        anim10.setDuration(1600);
        enterAnim.play(anim10);

        ObjectAnimator anim11 = ObjectAnimator.ofFloat(titleTxtViewTwo, "scaleY", 0.4f, 1f);
        ObjectAnimator anim12 = ObjectAnimator.ofFloat(titleTxtViewTwo, "scaleX", 0.4f, 1f);
        ObjectAnimator anim13 = ObjectAnimator.ofFloat(titleTxtViewTwo, "translationY", 100f, 0f);
        ObjectAnimator anim14 = ObjectAnimator.ofFloat(titleTxtViewTwo, "alpha", 0f, 1f);
        anim11.setDuration(500);
        anim12.setDuration(500);
        anim13.setDuration(500);
        enterAnim.play(anim11).after(anim10);
        enterAnim.play(anim12).after(anim10);
        enterAnim.play(anim13).after(anim10);
        enterAnim.play(anim14).after(anim10);

        ObjectAnimator aiHintAlpha = ObjectAnimator.ofFloat(aiHintTxt, "alpha", 0f, 1f);
        ObjectAnimator aiHintTranslate = ObjectAnimator.ofFloat(aiHintTxt, "translationY", 200f, 0f);
        aiHintAlpha.setDuration(600);
        aiHintTranslate.setDuration(700);
        enterAnim.play(aiHintAlpha).after(200);
        enterAnim.play(aiHintTranslate).after(200);

        enterAnim.start();
    }

    /**
     * One blink lasts 1500 ms: close to 0.03 height (300), open (200), then hold at full height
     * (1000). The work is posted to the view so that getWidth/getHeight are measured before the
     * pivot is centred on the image.
     */
    private void eyeAnimationAction() {
        if (eyeAction == null) {
            eyeAction = new AnimatorSet();
            eyeAction.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    eyeAnimationAction();
                }
            });
        }
        aiEyeImage.post(new Runnable() {
            @Override
            public void run() {
                aiEyeImage.setPivotX(aiEyeImage.getWidth() / 2f);
                aiEyeImage.setPivotY(aiEyeImage.getHeight() / 2f);
                ObjectAnimator animClose = ObjectAnimator.ofFloat(aiEyeImage, "scaleY", 1f, 0.03f);
                animClose.setDuration(300);
                ObjectAnimator animOpen = ObjectAnimator.ofFloat(aiEyeImage, "scaleY", 0.03f, 1f);
                animOpen.setDuration(200);
                ObjectAnimator animHold = ObjectAnimator.ofFloat(aiEyeImage, "scaleY", 1f, 1f);
                animHold.setDuration(1000);

                eyeAction.play(animClose);
                eyeAction.play(animOpen).after(animClose);
                eyeAction.play(animHold).after(animOpen);
                eyeAction.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed before cancel because cancelling an AnimatorSet also reports
        // onAnimationEnd, which would otherwise start another blink after destruction.
        if (eyeAction != null) {
            eyeAction.removeAllListeners();
            eyeAction.cancel();
        }
        super.onDestroy();
    }

    private void tipAnimationAction() {
        // Any running tip animation is cancelled before a new set replaces it; setDuration on the
        // set gives all three animators 300 ms.
        if (null != tipAnimatorSet) {
            tipAnimatorSet.cancel();
        }
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(aiTitleTipTxt, "alpha", 0.1f, 1f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(aiTitleTipTxt, "scaleY", 1.5f, 1f);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(aiTitleTipTxt, "translationY", 30f, 0f);
        tipAnimatorSet = new AnimatorSet();
        tipAnimatorSet.play(anim1).with(anim2).with(anim3);
        tipAnimatorSet.setDuration(300);
        tipAnimatorSet.start();
    }


    private void setOnBusy(final boolean z, String text) {
        // isDestroyed exists only from API 18, so on older versions the destroyed check is skipped
        // and only isFinishing guards show().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            boolean isDestroyed = isDestroyed();
            if (isDestroyed) {
                return;
            }
        }
        if (z) {
            // Empty text falls back to the default loading message; an existing dialog is reused
            // and only its text is updated.
            if (TextUtils.isEmpty(text)) {
                text = "正在为您生成职位信息···";
            }
            if (mBusyDialog == null) {
                mBusyDialog = new AiLoadingDialog.Builder(this).setCancelable(false).setCanceledOnTouchOutside(false).setText(text).setOnBusyDialog(true).create();
                mBusyDialog.setCallback(busyCancelCallback);
            } else {
                mBusyDialog.setText(text);
            }
            if (mBusyDialog.isShowing()) {
                return;
            }
            try {
                if (!isFinishing()) {
                    mBusyDialog.show();
                }
            } catch (Exception e) {
                Logger.d("", " mBusyDialog.show() error");
            }
        } else if (mBusyDialog != null && mBusyDialog.isShowing()) {
            mBusyDialog.dismiss();
            mBusyDialog = null;
        }
    }

    @Override
    public void setOnBusy(boolean b) {
        setOnBusy(b, "正在为您生成职位信息···");
        if (b) {
            ZpTrace.build(this, "zp_publish_aijd_page_loading", "zp_b_ai_jd").trace();
        }
    }

    // 加载...的取消按钮的回调
    private IBusyCancelCallback busyCancelCallback = new IBusyCancelCallback() {
        @Override
        public void cancel() {
            if (null != rollController) {
                rollController.stop();
            }
            if (null != mCheckDisposable) {
                mCheckDisposable.dispose();
            }
            setOnBusy(false);
            ZpTrace.build(AiJobNameEditActivity.this, "zp_publish_aijd_page_loading_cancel_click", "zp_b_ai_jd").trace();
        }
    };

    @Override
    public String getTracePageName() {
        return new PageInfo(this).toPageInfoName();
    }

}
