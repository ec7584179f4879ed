/*
 * Shows a landing page for switching a feature on or off, together with a scrolling list of
 * images. onCreate reads image URLs and a source tag from the Intent, binds views, routes clicks
 * to this Activity's onClick, logs a show event and loads the current state through
 * AIInterGetAIInterInfoTask. That reply, kept in mAIInterInfoVo, decides which bottom layout
 * shows, the right button's text, whether the guide arrow animates and which images ImageAdapter
 * lists. Switching goes through OpenAiInterViewManager's dialog, and a RxBus event subscribed in
 * onResume triggers a reload so the page reflects the new state.
 */
package com.dortefen.jobb.information.interview.view.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.api.router.ZPRouterProvider;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.RxActivity;
import com.dortefen.jobb.information.interview.bean.AIInterInfoVo;
import com.dortefen.jobb.information.interview.manager.OpenAiInterViewManager;
import com.dortefen.jobb.information.interview.task.AIInterGetAIInterInfoTask;
import com.dortefen.jobb.information.interview.utils.TraceMapJsonUtil;
import com.dortefen.jobb.information.interview.view.dialog.PromiseReminderDialog;
import com.dortefen.jobb.information.interview.view.dialog.ZPBCommonBottomDialog;
import com.dortefen.jobb.information.utils.ErrorResultHelper;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.jobb.information.utils.rxbus.Event;
import com.dortefen.jobb.information.utils.rxbus.RxBus;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * @Description AI面试间  主界面
 */
public class AIInterviewRoomMainActivity extends RxActivity {

    /**
     * Key for a String ArrayList of image URLs, read with getStringArrayListExtra. The list is
     * only displayed after the state request succeeds.
     */
    public static final String EXTRA_IMGURLLIST = "extra_imgurllist";

    /**
     * Key for a source tag that is sent as ex1 of the page-show trace.
     */
    public static final String EXTRA_FROM = "extra_from";

    private ListView mListView;

    private ImageAdapter mAdapter;

    /**
     * Starts from the Intent and is replaced by the server's imgurllist whenever that array is
     * non-empty. ImageAdapter is rebuilt from whatever this holds each time setCurrentData runs.
     */
    private ArrayList<String> imgurls;


    private ImageView mImgBack;
    private LinearLayout mLayoutStateClose;

    private LinearLayout mLayoutStateOpen;

    private TextView mTxtOpen;

    private TextView aiInterviewRoomMainTvClose;


    /**
     * Null until the first response carries data. onClick uses this to ignore clicks, and the
     * close and right-button handlers read its state, rightBtnTitle and rightBtnAction.
     */
    private AIInterInfoVo mAIInterInfoVo;


    //判断是哪个地址跳过去的
    private String from = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_information_activity_ai_interview_room_main);
        // Must run before the trace below, since it may replace the default source tag. A missing
        // extra gives null, and that null is then traced.
        parseIntent();
        initView();
        // Follows initView because it sets listeners on the found views and starts the first state
        // load, whose callback writes to those views.
        initListener();
        //埋点start
        ZpTrace.build(this, "zp_b_aiinterview_landingpage_show", "zp_b_aiinterview")
                .withEx1(from)
                .trace();
        //埋点end
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            imgurls = intent.getStringArrayListExtra(EXTRA_IMGURLLIST);
            from = intent.getStringExtra(EXTRA_FROM);
        }
    }

    private void initView() {
        mListView = findViewById(R.id.ai_interview_room_main_lv);

        mImgBack = findViewById(R.id.ai_interview_room_main_img_back);


        mLayoutStateClose = findViewById(R.id.ai_interview_room_main_layout_state_close);
        mTxtOpen = findViewById(R.id.ai_interview_room_main_tv_open);
        aiInterviewRoomMainTvClose = findViewById(R.id.ai_interview_room_main_tv_close);
        // ivGuide, aiInterviewRoomOpenStateRightBtn and constContainerBottom are fields declared
        // further down, beside the animation code.
        ivGuide = findViewById(R.id.iv_guide);

        mLayoutStateOpen = findViewById(R.id.ai_interview_room_main_layout_state_open);

        aiInterviewRoomOpenStateRightBtn = findViewById(R.id.ai_interview_room_open_state_right_btn);
        constContainerBottom = findViewById(R.id.const_container_bottom);
    }

    /**
     * 描述:设置详情数据
     */
    private void setCurrentData() {
        // A null or empty list keeps any adapter already set, so earlier images stay on screen.
        if (imgurls != null && imgurls.size() > 0) {
            mAdapter = new ImageAdapter(imgurls);
            mListView.setAdapter(mAdapter);
        }
    }


    /**
     * 描述:监听
     */
    private void initListener() {

        // The Activity itself listens to all four views, and onClick tells them apart by view id.
        mImgBack.setOnClickListener(this);
        mTxtOpen.setOnClickListener(this);
        aiInterviewRoomMainTvClose.setOnClickListener(this);
        aiInterviewRoomOpenStateRightBtn.setOnClickListener(this);

        getAIInterInfo();
    }

    private void getAIInterInfo() {
        // Posts the request and switches back to the main thread, because the success callback
        // changes view visibility and starts animators.
        Disposable disposable = new AIInterGetAIInterInfoTask()
                .method("POST")
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<AIInterInfoVo>>() {
                    @Override
                    public void accept(IBaseResponse<AIInterInfoVo> response) throws Exception {
                        // A response without data changes nothing, leaving the bottom container as
                        // the layout first set it.
                        if (response.getData() != null) {
                            mAIInterInfoVo = response.getData();

                            // An absent or empty server array keeps the previous list, such as the
                            // one from the Intent.
                            if (mAIInterInfoVo.imgurllist != null && mAIInterInfoVo.imgurllist.length > 0) {
                                //将数组转换为List集合
                                imgurls = new ArrayList<>(Arrays.asList(mAIInterInfoVo.imgurllist));
                            }
                            constContainerBottom.setVisibility(View.VISIBLE);
                            // State 1 means switched on. The open layout shows, the guide arrow is
                            // hidden and its AnimatorSet is cancelled, because the set's infinite
                            // repeat would otherwise keep running.
                            if (mAIInterInfoVo.state == 1) {
                                //隐藏停用
                                mLayoutStateOpen.setVisibility(View.VISIBLE);
                                mLayoutStateClose.setVisibility(View.GONE);
                                ivGuide.setVisibility(View.GONE);
                                ivGuide.clearAnimation();
                                if (animatorSet != null) animatorSet.cancel();


                                // With a server title, the close text and the right button both
                                // show, and the button carries that title. Without one, the close
                                // text hides and the button shows a fixed label; its click in
                                // onClick switches off unless rightBtnAction is set.
                                if (!TextUtils.isEmpty(mAIInterInfoVo.rightBtnTitle)) {
                                    ZpTrace.build(AIInterviewRoomMainActivity.this, "zp_b_aiinterview_landingpage_btm_right_btn_show", "zp_b_aiinterview")
                                            .withEx1(TraceMapJsonUtil.createJsonString("text", mAIInterInfoVo.rightBtnTitle))
                                            .trace();
                                    aiInterviewRoomMainTvClose.setVisibility(View.VISIBLE);
                                    aiInterviewRoomOpenStateRightBtn.setVisibility(View.VISIBLE);
                                    aiInterviewRoomOpenStateRightBtn.setText(mAIInterInfoVo.rightBtnTitle);
                                } else {
                                    aiInterviewRoomMainTvClose.setVisibility(View.GONE);
                                    aiInterviewRoomOpenStateRightBtn.setVisibility(View.VISIBLE);
                                    aiInterviewRoomOpenStateRightBtn.setText("一键关闭");
                                }

                            } else if (mAIInterInfoVo.state == 0) {
                                //隐藏开启
                                mLayoutStateOpen.setVisibility(View.GONE);
                                mLayoutStateClose.setVisibility(View.VISIBLE);
                                // State 0 means switched off. The arrow animation is posted to the
                                // view's queue so it starts on a later main-loop turn, after these
                                // visibility changes.
                                ivGuide.post(() -> setGuideAnimator());
                            } else {
                                // Any other state hides the whole bottom area and returns before
                                // the state trace and setCurrentData, so the image list is not
                                // refreshed.
                                constContainerBottom.setVisibility(View.GONE);

                                ZPToast.showToast("获取状态异常，请重试！！");
                                return;
                            }

                            // The state trace carries a JSON object, for example {"state":0} after
                            // a switched-off reply.
                            JSONObject obj = new JSONObject();
                            obj.put("state", mAIInterInfoVo.state);
                            ZpTrace.build(AIInterviewRoomMainActivity.this, "zp_b_aiinterview_landingpage_btn_show", "zp_b_aiinterview")
                                    .withEx1(obj.toString())
                                    .trace();

                            // Images are bound only here, after a usable state, so they appear
                            // together with the bottom controls.
                            setCurrentData();

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures only show the shared network tip. The views keep their previous
                        // state, and no retry is scheduled here.
                        ErrorResultHelper.netErrorDefaultTip(throwable, throwable.getMessage());
                    }
                });
        // Handed to RxActivity's addDisposable, as is every subscription in this class.
        addDisposable(disposable);

    }


    /**
     * Asks OpenAiInterViewManager for the reminder dialog for the target state, 1 to switch on and
     * 0 to switch off as the click handlers pass it. The dialog is shown on the main thread when
     * one is emitted and it is not null.
     */
    private void setAIInterInfo(int state) {
        Disposable subscribe = OpenAiInterViewManager.getInstance()
                .aiSwitchPopWindow(AIInterviewRoomMainActivity.this, 0, state, OpenAiInterViewManager.PopupBtnType.introduction_page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PromiseReminderDialog>() {
                    @Override
                    public void accept(PromiseReminderDialog menuDialog) throws Exception {
                        if (null != menuDialog) {
                            menuDialog.show();
                        }
                    }
                }, throwable -> ErrorResultHelper.netErrorDefaultTip(throwable, throwable.getMessage()));
        addDisposable(subscribe);
    }

    //关闭状态下的箭头上下移动

    private ImageView ivGuide;
    /**
     * The running guide animation, kept so that state 1 replies, a new setGuideAnimator call and
     * onDestroy can cancel it.
     */
    private AnimatorSet animatorSet;
    private ShapeTextView aiInterviewRoomOpenStateRightBtn;
    private ConstraintLayout constContainerBottom;
    /**
     * The current RxBus subscription. onResume disposes it before making a new one, so repeated
     * resumes do not stack listeners.
     */
    private Disposable mRefreshDisposable;

    /**
     * 描述: 左右动画
     */
    public void setGuideAnimator() {
        if (ivGuide == null) {
            return;
        }

        ivGuide.setVisibility(View.VISIBLE);
        ivGuide.clearAnimation();

        // X goes 0 → -40 → 0 px and Y goes 0 → -20 → 0 px, so together the arrow moves up-left and
        // back once per cycle.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(ivGuide, "translationX", 0F, -40F, 0F);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(ivGuide, "translationY", 0F, -20F, 0F);

        //设置动画的循环次数
        animatorX.setRepeatCount(-1);
        //设置动画的循环模式 ValueAnimator.RESTART 重新启动，ValueAnimator.REVERSE 颠倒重播
        animatorX.setRepeatMode(ValueAnimator.RESTART);

        // A repeat count of -1 is ValueAnimator.INFINITE, so the arrow loops until the set is
        // cancelled.
        animatorY.setRepeatCount(-1);
        animatorY.setRepeatMode(ValueAnimator.RESTART);

        //设置动画时长
        animatorX.setDuration(400);
        // Equal 400 ms durations keep both axes in step, which keeps the path on one straight
        // diagonal.
        animatorY.setDuration(400);

        // A new set is built on every call, after the previous one is cancelled.
        if (animatorSet != null) animatorSet.cancel();
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);

        // 设置动画速度均匀变化（可选）
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
    }


    @Override
    protected void onResume() {
        super.onResume();
        //订阅事件 刷新状态是否关闭成功
        if (mRefreshDisposable != null) mRefreshDisposable.dispose();
        // Disposing the previous subscription first leaves only one listener per resume. Every
        // event on this tag, and also an error from the stream, reloads the state with
        // getAIInterInfo.
        Disposable serializedDisposable = RxBus.getInstance().toObservable(
                "refresh_zcm_ai_interview_status")
                .subscribe(new Consumer<Event>() {
                    @Override
                    public void accept(Event event) throws Exception {
                        getAIInterInfo();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getAIInterInfo();
                    }
                });
        mRefreshDisposable = serializedDisposable;
        addDisposable(serializedDisposable);
    }


    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        super.onClick(view);
        int id = view.getId();

        // Until the first load returns data, every click except back is ignored.
        if (mAIInterInfoVo == null && id != R.id.ai_interview_room_main_img_back) {
            return;
        }

        if (id == R.id.ai_interview_room_main_tv_open) {
            //点击开启   zp_b_aiinterview_landingpage_open_btn_click--开启AI面试间
            ZpTrace.build(AIInterviewRoomMainActivity.this, "zp_b_aiinterview_landingpage_open_btn_click", "zp_b_aiinterview").trace();
            // Opening goes straight to the manager's dialog with no local confirmation, unlike
            // closing.
            setAIInterInfo(1);
        } else if (id == R.id.ai_interview_room_main_img_back) {
            //返回
            this.onBackPressed();
        } else if (id == R.id.ai_interview_room_main_tv_close) {
            //点击关闭 显示状态 mAIInterInfoVo.state:1  启用
            if (mAIInterInfoVo.state == 1) {
                //zp_b_aiinterview_landingpage_close_btn_click--关闭AI面试间弹窗_触发
                ZpTrace.build(AIInterviewRoomMainActivity.this, "zp_b_aiinterview_landingpage_close_btn_click", "zp_b_aiinterview").trace();
                // Closing is offered only while the state is 1. In this dialog the cancel slot
                // carries the close action and calls setAIInterInfo(0), while the confirm slot
                // only logs the continue choice.
                new ZPBCommonBottomDialog.Builder(this)
                        .setTitle("提示")
                        .setContent("关闭该功能，你将错过求职者给你投递的AI面试视频哦~")
                        .setCancelButton("确认关闭", v2 -> {
                            //zp_b_aiinterview_landingpage_alert_confirm_btn_click--关闭AI面试间_确认按钮
                            ZpTrace.build(AIInterviewRoomMainActivity.this,
                                    "zp_b_aiinterview_landingpage_alert_confirm_btn_click",
                                    "zp_b_aiinterview").trace();
                            setAIInterInfo(0);
                        })
                        .setConfirmButton("继续使用", v2 -> {
                            //zp_b_aiinterview_landingpage_alert_continue_btn_click--关闭AI面试间_继续按钮
                            ZpTrace.build(AIInterviewRoomMainActivity.this, "zp_b_aiinterview_landingpage_alert_continue_btn_click", "zp_b_aiinterview").trace();
                        })
                        .build()
                        .show();
            }

        } else if (id == R.id.ai_interview_room_open_state_right_btn) {
            //一键关闭
            if (mAIInterInfoVo == null || TextUtils.isEmpty(mAIInterInfoVo.rightBtnAction)) {
                //zp_b_aiinterview_landingpage_close_btn_click--关闭AI面试间
                ZpTrace.build(AIInterviewRoomMainActivity.this, "zp_b_aiinterview_landingpage_close_btn_click", "zp_b_aiinterview").trace();
                // With no rightBtnAction the right button acts as a plain close and skips the
                // confirmation dialog used by the close text.
                setAIInterInfo(0);
            } else {
                //按钮 btm 主标题 点击  arg3=text
                //埋点
                ZpTrace.build(AIInterviewRoomMainActivity.this, "zp_b_aiinterview_landingpage_btm_right_btn_click", "zp_b_aiinterview")
                        .withEx1(TraceMapJsonUtil.createJsonString("text", mAIInterInfoVo.rightBtnTitle))
                        .trace();
                // Otherwise the server-supplied action string is handed to the router as the
                // navigation target.
                ZPRouterProvider.INSTANCE.jump(AIInterviewRoomMainActivity.this, mAIInterInfoVo.rightBtnAction);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the infinitely repeating animators, which would otherwise keep running against
        // ivGuide after the Activity is gone.
        if (animatorSet != null) animatorSet.cancel();
    }


    /**
     * Lists one image per row. Each row is sized in getView once Fresco reports the image's
     * dimensions.
     */
    private class ImageAdapter extends BaseAdapter {

        private ArrayList<String> imgList;

        public ImageAdapter(ArrayList<String> imgurls) {
            // Keeps the given list itself, not a copy. getAIInterInfo assigns a new list to
            // imgurls instead of editing this one, so the adapter changes only when setCurrentData
            // builds a new one.
            this.imgList = imgurls;
        }

        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public Object getItem(int i) {
            return imgList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String imgurl = imgList.get(position);

            ViewHolder holder;
            // Inflates the row and caches its image view on first use. Recycled rows reuse the
            // holder stored in the tag.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.zpb_information_item_ai_inter_room_main_img_list, parent, false);
                holder = new ViewHolder();
                holder.imageView = convertView.findViewById(R.id.item_ai_inter_room_main_img_list_img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            FrescoUtils.displayImage(imgurl, holder.imageView, new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                    super.onFinalImageSet(id, imageInfo, anim);
                    // Scales the row height to the image's aspect ratio at full screen width. A
                    // 1500×500 image on a 1080 px wide screen gives 500/1500 ≈ 0.333 and a height
                    // of 360 px.
                    int screenWidth = ScreenUtils.getWidthPixels();

                    int imageInfoWidth = imageInfo.getWidth();//图片宽
                    int imageInfoHeight = imageInfo.getHeight(); //图片高

                    //图片宽高比例
                    float rateWH = (float)imageInfoHeight / (float)imageInfoWidth;// 例 500/1500
                    //原始/现在=比例
                    int finalHeight = (int) (screenWidth * rateWH);

                    ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
                    layoutParams.height = finalHeight;
                    //宽度或者高度设置
                    holder.imageView.setLayoutParams(layoutParams);
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    // On failure the row keeps whatever height it had, either the layout's value
                    // or one set for an earlier image in a recycled row.
                    super.onFailure(id, throwable);
                }
            });
            return convertView;
        }
    }

    /**
     * Stored as the row's tag so getView can skip findViewById on recycled views.
     */
    static class ViewHolder {
        SimpleDraweeView imageView;
    }

}
