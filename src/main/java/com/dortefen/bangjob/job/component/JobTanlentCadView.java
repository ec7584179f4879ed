/*
 * Shows one candidate card in a pager and turns taps into chat invitations. setData stores the
 * candidate record and fills the name, area, distance, wanted-job and avatar views. A tap on the
 * card opens the resume page when the record has a resume URL; otherwise the card tap and the chat
 * button both ask JobTalentProxy to push an invitation. Proxy replies arrive as ProxyEntity
 * messages on proxyCallbackHandler and reach onResponse. On success it opens ChatActivity with two
 * prefilled lines and drops the card from its JobMyViewPager; otherwise it shows a coin, refresh,
 * publish or notice dialog. setData must run before any click, since the click paths read the
 * stored record.
 */
package com.dortefen.bangjob.job.component;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.login.activity.LaunchActivity;
import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.bangjob.common.model.imservice.IMLocaltionService;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.common.view.activity.ChatActivity;
import com.dortefen.bangjob.job.activity.JobMyCatMoneyPayActivity;
import com.dortefen.bangjob.job.activity.JobPublishActivity;
import com.dortefen.bangjob.job.activity.JobPublishSelectorActivity;
import com.dortefen.bangjob.job.activity.JobResumeDetailActivity;
import com.dortefen.bangjob.job.interfaces.OnViewListener;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobMiniRelJobListVo;
import com.dortefen.bangjob.job.model.vo.JobTalentFigureChatVO;
import com.dortefen.bangjob.job.proxy.JobPublishSelectorProxy;
import com.dortefen.bangjob.job.proxy.JobTalentProxy;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 卡牌view
 *
 */
public class JobTanlentCadView extends IMRelativeLayout implements View.OnClickListener {


    /**
     * Request tag handed to OnViewListener.viewStartActivityForResult when the coin purchase page
     * is opened from the coin dialog.
     */
    public static final String ACTION_CATPAY = "action_catpay";
    private BaseActivity activity;
    /**
     * Candidate shown on this card. It stays null until setData gets a non-null record, and it is
     * read by both click cases and by the success branch of onResponse.
     */
    private JobTalentFigureChatVO state;

    private IMTextView positionTxt;
    private SimpleDraweeView jobCircleImage;
    private IMTextView nameTxt;
    private IMTextView distanceTxt;
    private IMTextView jobTxt;
    private IMButton chatBtn;
    private IMTextView figureChatCardViewTopText;
    private IMLinearLayout applyJobName;
    private OnChatListener OnChatListener;
    private RefreshListener RefreshListener;

    private Context mContext;
    private JobTalentProxy mTalentProxy;
    private OnViewListener onViewListener;
    /**
     * Created only when the publish dialog's positive button is pressed. It shares
     * proxyCallbackHandler, so its show_job_publish_selector_action reply also lands in
     * onResponse.
     */
    private JobPublishSelectorProxy selectorProxy = null;
    /**
     * Set to this card when the coin purchase button is pressed; until then it holds whatever the
     * four-argument constructor was given.
     */
    private JobTanlentCadView currentCadView = null;
    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that constructs
     * the view; proxy results posted here are handled on that thread.
     */
    private android.os.Handler proxyCallbackHandler = new android.os.Handler() {
        {
            // Boolean.FALSE unboxes to false, so the println never runs; the block only keeps a
            // reference to Hack in the class.
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops the message if the view has no context, if the message or its payload is null,
            // or if the payload is not a ProxyEntity; other payload types are ignored silently.
            if (mContext == null) {
                return;
            }
            if (msg == null) {
                return;
            }
            if (null == msg.obj) {
                return;
            }
            if (msg.obj instanceof ProxyEntity) {
                ProxyEntity entity = (ProxyEntity) msg.obj;
                onResponse(entity);
            }
        }
    };

    public JobTanlentCadView(Context context) {
        super(context);
        init(context);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public JobTanlentCadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public JobTanlentCadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Constructor for pager use. The given card and listener are stored before init, so the
     * listener is ready when the coin dialog needs it to start the purchase page.
     */
    public JobTanlentCadView(Context context, JobTanlentCadView currentCadView, OnViewListener onViewListener) {
        super(context);
        this.currentCadView = currentCadView;
        this.onViewListener = onViewListener;
        init(context);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    private void init(Context context) {
        this.mContext = context;
        // Passing this as root attaches the layout to the card and returns the card itself, which
        // is why the plain findViewById below searches the same tree.
        View viewxml = View.inflate(getContext(), R.layout.job_figure_chat_view,
                this);
        positionTxt = (IMTextView) viewxml.findViewById(R.id.figure_chat_card_view_position);
        jobCircleImage = (SimpleDraweeView) viewxml.findViewById(R.id.figure_chat_card_view_image);
        nameTxt = (IMTextView) viewxml.findViewById(R.id.figure_chat_card_view_name);
        distanceTxt = (IMTextView) viewxml.findViewById(R.id.figure_chat_card_view_distance);

        applyJobName = (IMLinearLayout) viewxml.findViewById(R.id.apply_job_name);

        jobTxt = (IMTextView) viewxml.findViewById(R.id.figure_chat_card_view_job);
        chatBtn = (IMButton) viewxml.findViewById(R.id.figure_chat_card_view_btn);
        figureChatCardViewTopText = (IMTextView) findViewById(R.id.figure_chat_card_view_top_text);
        // Both the button and the card root report to onClick, which tells them apart by view id.
        chatBtn.setOnClickListener(this);

        View rootView = viewxml.findViewById(R.id.figure_chat_card_view);
        rootView.setOnClickListener(this);

        // Only a BaseActivity context is accepted. Any other context throws after the layout is
        // already inflated, and later code casts mContext to Activity and BaseActivity on the
        // strength of this check.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        } else {
            throw new IllegalArgumentException("该控件只支持基于BaseActivity使用");
        }
        // The proxy gets the handler, so its replies come back through handleMessage into
        // onResponse.
        mTalentProxy = new JobTalentProxy(proxyCallbackHandler, mContext);
    }

    /**
     * Dispatches on the reply's action string; replies with any other action are ignored.
     */
    private final void onResponse(ProxyEntity entity) {
        String action = entity.getAction();
        int code = entity.getErrorCode();
        if (action.equals("action_push_figure_chat_person")) {
            // Error code 0 means the invite went through. The data map then carries coincode,
            // cointitle and coinmsg, with coincode parsed from its string form.
            if (code == 0) {
                @SuppressWarnings("unchecked") HashMap<String, Object> talentMap = (HashMap<String, Object>) entity.getData();
                int coincode = Integer.parseInt(talentMap.get("coincode").toString());
                String cointitle = talentMap.get("cointitle").toString();
                String coinmsg = talentMap.get("coinmsg").toString();

                // A coincode of -1 stops the chat from opening and offers to buy coins instead.
                // Any other value opens the chat, and a value of 1 also shows the coin title and
                // message as a success banner.
                if (coincode == -1) {
                    Logger.trace("bjob_dzh_failed_tip");
                    recommendMycatCoinDialog(cointitle, coinmsg, coincode);
                } else {
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    ArrayList<String> strArr = new ArrayList<String>();
                    String ms1, ms2;
                    // A positive resumeid selects the detailed second line with area, sex,
                    // education and optional experience; otherwise only distance and wanted job
                    // are used. The experience part gets a leading slash only when non-empty, e.g.
                    // "3 years" becomes "/3 years" and an empty value adds nothing.
                    if (state.resumeid > 0) {
                        String exp = "";
                        if (!state.experience.equals("")) {
                            exp = "/" + state.experience;
                        }
                        ms1 = "您已成功邀请\"" + state.name + "\"！Ta看到会及时回复您。";
                        ms2 = "Ta在" + state.business + "/" + state.sex + "/" + state.educational + exp + "，正在找" + state.applyjob + "相关工作。2分钟内只有您能联系Ta，抓住这个机会说点什么吧，提高Ta的求职意向，免得被其他招聘方抢走哦！";
                    } else {
                        ms1 = "您已成功邀请\"" + state.name + "\"！Ta看到会及时回复您。";
                        ms2 = "Ta（" + state.distance + "），正在找" + state.applyjob + "工作。2分钟内只有您能联系Ta，抓住这个机会说点什么吧，提高Ta的求职意向，免得被其他招聘方抢走哦！";
                    }
                    // ms2 is added before ms1, so the detail line is the first entry of the DATA
                    // list given to ChatActivity.
                    strArr.add(ms2);
                    strArr.add(ms1);
                    // Extras for ChatActivity: the prefilled lines, the candidate's user id and
                    // name, and the fixed ACTION and TYPE values as they stand.
                    intent.putExtra("ACTION", 2);
                    intent.putStringArrayListExtra("DATA", strArr);
                    intent.putExtra("TOUID", state.ruserid);
                    intent.putExtra("NICKNAME", state.name);
                    intent.putExtra("TYPE", 3);
                    mContext.startActivity(intent);
                    // After the chat opens, the card removes itself from its pager; if the parent
                    // is not a JobMyViewPager it stays in place.
                    removeFromParent();

                    if (coincode == 1) {
                        Logger.trace("bjob_dzh_success_tip");
                        Crouton.makeText((Activity) mContext, cointitle + "，" + coinmsg, Style.SUCCESS)
                                .show();
                    }
                }
            } else if (code == 2) {//请刷新职位后再邀聊
                recommendRefreshDialog();
            } else if (code == 1 || code == 3) {//请发布职位后再邀请
                recommendPublishDialog();
            } else if (code == 4) {
                recommendKZDialog();
            } else if (code == 5) {
                recommendPublishDialog();
            } else if (entity.getData() != null) {
                Crouton.makeText((Activity) mContext, entity.getData().toString(), Style.ALERT).show();
            }
        } else if (action.equals("show_job_publish_selector_action")) {
            if (entity.getErrorCode() == 0) {
                // A list payload means there are existing jobs to choose from; any other payload,
                // including null, goes straight to the publish page.
                if (entity.getData() instanceof ArrayList) {//有职位列表，跳转选择页
                    popPublishSelectorView((ArrayList<JobMiniRelJobListVo>) entity.getData());
                } else {//否则直接跳转发布页
                    Intent pIntent = new Intent(mContext, JobPublishActivity.class);
                    mContext.startActivity(pIntent);
                }
            } else {
                if (entity.getData() != null) {
                    Crouton.makeText((Activity) mContext, entity.getData().toString(), Style.ALERT).show();
                }
            }
        }
    }

    /**
     * Opens the job selector with the list as the listData extra and no transition animation; the
     * cast relies on the BaseActivity check in init.
     */
    private void popPublishSelectorView(ArrayList<JobMiniRelJobListVo> arrayList) {
        Intent intent = new Intent(mContext, JobPublishSelectorActivity.class);
        intent.putExtra("listData", arrayList);
        ((BaseActivity) mContext).startActivityNoAnim(intent);
    }

    /**
     * Coin shortage dialog built from the server's title and message; the coincode argument is not
     * read here.
     */
    private void recommendMycatCoinDialog(String cointitle, String coinmsg, int coincode) {
        IMAlert.Builder builder = new IMAlert.Builder(mContext);
        builder.setTitle(cointitle);
        builder.setMessage(coinmsg);
        builder.setEditable(false);
        builder.setPositiveButton(R.string.mycatmoney_buy, new IMAlert.IOnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v, int which) {
                // Marks this card as the one that started the purchase before the pay page opens.
                currentCadView = JobTanlentCadView.this;

                Intent intent = new Intent();
                intent.setClass(mContext, JobMyCatMoneyPayActivity.class);
                intent.putExtra("buy_page_url", Config.CATMONEY_PAY);
                intent.putExtra("from", 1);
                // Without an OnViewListener the pay page is never opened, though the click is
                // still logged.
                if (onViewListener != null) {
                    onViewListener.viewStartActivityForResult(intent, ACTION_CATPAY);
                }
                Logger.trace("bjob_dzh_failed_cz_click");
            }
        });
        builder.setNegativeButton(R.string.cancel, new IMAlert.IOnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v, int which) {
                Logger.trace("bjob_dzh_failed_qx_click");
            }
        });
        IMAlert imAlert = builder.create();
        // A back key press without repeat closes the dialog; returning false leaves the key event
        // to normal handling as well.
        imAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    dialog.dismiss(); // 隐藏对话框
                }
                return false;
            }
        });
        imAlert.show();
    }

    /**
     * 回调
     */
    public void catpayClickCallBack() {
        // Repeats the chat-button path for the stored candidate: it notifies the chat listener,
        // then pushes the invite again. It does nothing before setData has stored a record.
        if (state != null) {
            if (OnChatListener != null)
                OnChatListener.onChatClick();
            mTalentProxy
                    .pushFigureChatPerson(state.resumeid, state.ruserid, state.validPosition, state.sid);
        }
    }

    /**
     * 设置界面数据
     *
     * @param cur 卡牌数据
     */
    public void setData(final JobTalentFigureChatVO cur) {
        // A null record is ignored, and the card keeps its previous contents.
        if (cur == null) {
            return;
        }
        this.state = cur;

        // A zero or negative validPosition switches the top text to figure_card_left_text; a
        // positive value leaves the layout's text unchanged.
        if (cur.validPosition <= 0) {
            figureChatCardViewTopText.setText(R.string.figure_card_left_text);
        }

        StringBuilder sb = new StringBuilder();
        // Names longer than three characters are cut to three plus "...", e.g. a five-character
        // name shows its first three characters then the ellipsis. Sex and age follow, each after
        // two spaces, unless they equal "-1".
        if (cur.name.length() > 3) {
            sb.append(cur.name.substring(0, 3));
            sb.append("...");
        } else {
            sb.append(cur.name);
        }
        if (!"-1".equals(cur.sex)) {
            sb.append("  ");
            sb.append(cur.sex);
        }
        if (!"-1".equals(cur.age)) {
            sb.append("  ");
            sb.append(cur.age);
        }

        nameTxt.setText(sb);

        //商圈为空时用定位城市
        if (!TextUtils.isEmpty(cur.business)) {
            positionTxt.setText(cur.business);
        } else {
            // Fallback order is the city found at launch, then the last located city. A failure
            // reading the location is only printed, and the text stays as it was.
            if (!StringUtils.isNullOrEmpty(LaunchActivity.LaunchLocateCityName)) {
                positionTxt.setText(LaunchActivity.LaunchLocateCityName);
            } else {
                try {
                    String cityName = IMLocaltionService.getInstance().getmLastLocationInfo()
                            .getCityName();
                    if (cityName != null) {
                        positionTxt.setText(cityName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Distances in 千米 above 50 show as 大于50公里; the rest have the unit swapped to 公里, e.g.
        // "3.5千米" becomes "3.5公里" and "60千米" becomes "大于50公里". Any value without 千米 shows 小于1公里.
        if (!TextUtils.isEmpty(cur.distance)) {
            distanceTxt.setVisibility(View.VISIBLE);
            String viewDistance = cur.distance;
            // viewDistance already holds the raw text, so when the number cannot be parsed the raw
            // value is shown unchanged.
            try {
                if (cur.distance.contains("千米")) {
                    String _distance = cur.distance.replace("千米", "");
                    float distance = Float.parseFloat(_distance);
                    if (distance > 50) {
                        viewDistance = "大于50公里";
                    } else {
                        viewDistance = cur.distance.replace("千米", "公里");
                    }
                } else {
                    viewDistance = "小于1公里";
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            distanceTxt.setText(viewDistance);
        } else {
            distanceTxt.setVisibility(View.GONE);
        }
        // An empty or null wanted job falls back to the no_expect_position string.
        if (!StringUtils.isNullOrEmpty(cur.applyjob)) {
            jobTxt.setText(cur.applyjob);
        } else {
            jobTxt.setText(R.string.no_expect_position);
        }
        Logger.d("JobTanlentCadView", "cur.image = " + cur.image);
        // An image of "-1" or an empty one uses the default head drawable; otherwise the URL goes
        // through FrescoUtils.getWebpPicUrl before loading.
        if ("-1".equals(cur.image) || TextUtils.isEmpty(cur.image)) {
            jobCircleImage.setImageResource(R.drawable.job_talent_chat_head_default);
        } else {
            jobCircleImage.setImageURI(Uri.parse(FrescoUtils.getWebpPicUrl(cur.image)));
        }
    }

    /**
     * Listener notified just before each invite push from the chat button or from
     * catpayClickCallBack.
     */
    public void setOnChatListener(OnChatListener l) {
        OnChatListener = l;
    }

    /**
     * Used only by the refresh dialog's positive button.
     */
    public void setRefreshListener(RefreshListener l) {
        RefreshListener = l;
    }

    public interface OnChatListener {
        void onChatClick();
    }

    public interface RefreshListener {
        void onRefresh();
    }

    @Override
    public void onClick(View v) {
        // Both cases read state, so setData must have run before the first click.
        switch (v.getId()) {
            case R.id.figure_chat_card_view:
                // 有简历地址时跳转至简历详情
                if (!TextUtils.isEmpty(state.url)) {
                    Intent resumeIntent = new Intent(mContext,
                            JobResumeDetailActivity.class);
                    // The whole record goes as the vo extra, validPosition as a string, and
                    // fromReport as the fixed value 137.
                    resumeIntent.putExtra("vo", state);
                    resumeIntent.putExtra("validPosition", Integer.toString(state.validPosition));
                    resumeIntent.putExtra("fromReport", "137");
                    mContext.startActivity(resumeIntent);
                } else {
                    // Without a resume URL, tapping the card pushes the invite directly, but
                    // unlike the button it neither notifies OnChatListener nor logs the click.
                    mTalentProxy
                            .pushFigureChatPerson(state.resumeid, state.ruserid, state.validPosition, state.sid);
                }
                break;
            case R.id.figure_chat_card_view_btn:
                if (OnChatListener != null)
                    OnChatListener.onChatClick();
                mTalentProxy
                        .pushFigureChatPerson(state.resumeid, state.ruserid, state.validPosition, state.sid);
                Logger.trace("bjob_fjqzz_ktl_dzh_click");
                break;
        }
    }

    /**
     * Only a JobMyViewPager parent can remove the card; with any other parent, or none, nothing
     * happens.
     */
    private void removeFromParent() {
        ViewParent viewParent = getParent();
        if (viewParent instanceof JobMyViewPager) {
            ((JobMyViewPager) viewParent).removePage(this);
        }
    }

    /**
     * Notice dialog for error code 4. Its only button is a negative one that just closes it.
     */
    private void recommendKZDialog() {
        IMAlert.Builder builder = new IMAlert.Builder(mContext);
        builder.setEditable(false);
        builder.setTitle(R.string.job_date_talent_recommend_kz_dialog);
        builder.setMessageGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        builder.setNegativeButton(getResources().getString(R.string.job_date_talent_got_it), new IMAlert.IOnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v, int which) {

            }
        });
        IMAlert imAlert = builder.create();
        imAlert.show();
    }

    /**
     * 小弹窗--发布职位
     */
    private void recommendPublishDialog() {
        Logger.trace("bjob_fjqzz_ydfbtc_show", "", "type", "1");//弹出发布
        IMAlert.Builder builder = new IMAlert.Builder(mContext);
        builder.setTitle(R.string.job_date_talent_recommend_publish_dialog);
        builder.setEditable(false);
        builder.setPositiveButton(R.string.publish_immediately,
                new IMAlert.IOnClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(View v, int which) {
                        Logger.trace("bjob_fjqzz_ydfbtcljfban_click", "", "type", "1");
                        // A fresh selector proxy is made on each press and replaces the field; its
                        // reply reaches onResponse under show_job_publish_selector_action.
                        selectorProxy =
                                new JobPublishSelectorProxy(proxyCallbackHandler, mContext);
                        selectorProxy.loadData();
                    }
                });
        builder.setNegativeButton(R.string.job_rethink, new IMAlert.IOnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v, int which) {
                Logger.trace("bjob_fjqzz_ydfbtczkkan_click", "", "type", "1");
            }
        });
        IMAlert imAlert = builder.create();
        imAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    dialog.dismiss(); // 隐藏对话框
                }
                return false;
            }
        });
        imAlert.show();
    }

    /**
     * Dialog for error code 2. Its positive button hands the refresh to RefreshListener, and
     * nothing happens if none is set.
     */
    private void recommendRefreshDialog() {
        Logger.trace("bjob_fjqzz_ydsxtc_show", "", "type", "1");//弹出刷新
        IMAlert.Builder builder = new IMAlert.Builder(mContext);
        builder.setTitle(R.string.job_date_talent_recommend_refresh_dialog);
        builder.setEditable(false);
        builder.setPositiveButton(R.string.refresh_immediately,
                new IMAlert.IOnClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(View v, int which) {
                        Log.d("talentcard", "立即刷新");
                        Logger.trace("bjob_fjqzz_ydsxtcljsxan_click", "", "type", "1");
                        if (RefreshListener != null) {
                            RefreshListener.onRefresh();
                        }
                    }
                });
        builder.setNegativeButton(R.string.job_rethink, new IMAlert.IOnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v, int which) {
                Log.d("talentcard", "再看看");
                Logger.trace("bjob_fjqzz_ydsxtczkkan_click", "", "type", "1");
            }
        });
        IMAlert imAlert = builder.create();
        // Same back-key handling as the coin and publish dialogs: a non-repeated back press closes
        // it, and false passes the event on.
        imAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    dialog.dismiss(); // 隐藏对话框
                }
                return false;
            }
        });
        imAlert.show();
    }

}
