package com.dortefen.bangjob.job.widgets;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangbang.uicomponents.utils.StatusBarHelper;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.constant.CurrentConstant;
import com.dortefen.bangjob.job.mainmsg.vo.MsgTopTitleBeen;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.adapter.OnItemClickListener;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.OpenSystemBrowserUtils;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Header with exactly three titles (left, middle, right) at indices 0 to 2. An index only counts
 * as valid once setData has filled titles.
 */
public class MainMsgTopBarView extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private MsgTitleItemView mTitleLeft;
    private MsgTitleItemView mTitleMid;
    private MsgTitleItemView mTitleRight;
    private ImageView mInjectorView;

    private IMImageView mCompanyQualification;

    private int currentSelect = 0;
    private OnItemClickListener mItemClickListener;

    private LinearLayout mLayout;
    private IMImageView mGiftBoxUnread;
    private SimpleDraweeView mRightBtn;
    private String mPic;
    private String mLinkUrl;
    private String mActionId;
    private List<MsgTopTitleBeen> mData;

    public MainMsgTopBarView(Context context) {
        this(context, null);
    }

    public MainMsgTopBarView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MainMsgTopBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        inflate(context, R.layout.layout_main_msg_top_bar, this);
    }

    /**
     * The selected title uses size 20 and the others 16. This is applied through changeValueSize
     * on every selection change.
     */
    private final int SLELCT_TEXT_SIZE = 20;
    private final int UNSELECT_TEXT_SIZE = 16;
    private final int ANIM_DURATION = 100;

    /**
     * Title colours used until setTopTextColor replaces them.
     */
    private int selectedColor = Color.parseColor("#333333");
    private int unSelectedColor = Color.parseColor("#999999");

    List<MsgTitleItemView> titles = new ArrayList<>();

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mLayout = findViewById(R.id.msg_home_top_bar);
        mTitleLeft = findViewById(R.id.utv_menu_0);
        mTitleLeft.setOnClickListener(this);
        mTitleMid = findViewById(R.id.utv_menu_1);
        mTitleMid.setOnClickListener(this);
        mTitleRight = findViewById(R.id.utv_menu_2);
        mTitleRight.setOnClickListener(this);
        mRightBtn = findViewById(R.id.op_bar_right_btn);
        mRightBtn.setOnClickListener(this);
        mGiftBoxUnread = findViewById(R.id.gift_box_unread);
        mInjectorView = findViewById(R.id.iv_select_inject);

        mCompanyQualification = findViewById(R.id.tv_company_qualification);
        mCompanyQualification.setOnClickListener(this);
        //设置对应的红点Key
        mTitleLeft.setRedCountUpdateEventKey(100);
        // Red-count keys are fixed by position (100, 200, 300) and do not come from the data.
        mTitleMid.setRedCountUpdateEventKey(200);
        mTitleRight.setRedCountUpdateEventKey(300);

        View statusBar = findViewById(R.id.status_bar);
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(getContext());
        // The spacer takes the system status bar height, and the bar is that plus 48dp. For
        // example, a 72px status bar at density 3 gives 72 + 144 = 216px.
        statusBar.getLayoutParams().height = statusBarHeight;
        mLayout.getLayoutParams().height = statusBarHeight + ScreenUtils.dp2px(48.0F);

    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setUnreadVisibility(int visibility) {
        if (mGiftBoxUnread != null) {
            mGiftBoxUnread.setVisibility(visibility);
        }
    }

    public void setTopImage(Drawable topImage) {

        if (mLayout != null && topImage != null) {
            mLayout.setBackground(topImage);
        }
    }



    public void setTopColorBg(String topColor) {
        // Color.parseColor throws on an unparsable string. The exception is caught and logged
        // here, so a bad value keeps the previous background.
        if(mLayout != null && !StringUtils.isEmpty(topColor)){
            try {
                mLayout.setBackgroundColor(Color.parseColor(topColor));
            }catch (Exception e){
                Logger.dn("出现异常:"+e.getMessage());
            }
        }
    }

    public void setTopCompanyImage(Drawable companyImage) {
        if (mCompanyQualification != null && companyImage != null) {
            mCompanyQualification.setImageDrawable(companyImage);
        }
    }

    public void setTopTextColor(String normalColor, String selectColor) {
        // Unlike setTopColorBg, nothing is caught here, so an unparsable or null colour throws to
        // the caller.
        selectedColor = Color.parseColor(selectColor);
        unSelectedColor = Color.parseColor(normalColor);
        updateSelect(currentSelect);
    }

    /***
     * 主要是数据写入
     * @param source
     */
    public void setData(List<MsgTopTitleBeen> source) {
        titles.clear();
        titles.add(mTitleLeft);
        titles.add(mTitleMid);
        titles.add(mTitleRight);
        // source must have exactly as many entries as titles. Otherwise the call returns before
        // touching mData or the title views.
        if (source == null || source.isEmpty()) {
            return;
        }
        if (source.size() != titles.size()) {
            return;
        }

        if (mData == null) mData = new ArrayList<>();
        mData.clear();
        // Copied into mData so later changes to the caller's list do not shift the entries used in
        // click callbacks.
        mData.addAll(source);

        for (int i = 0; i < titles.size(); i++) {
            MsgTopTitleBeen been = mData.get(i);
            MsgTitleItemView view = titles.get(i);
            if (been != null && view != null) {
                view.setValue(been.getValue());
                view.showTips(been.showTip());
            }
        }
        // Restyles the new titles for the current selection.
        updateSelect(currentSelect);
    }

    private void initInject() {
        if (mInjectorView != null && checkSelectIndex(currentSelect)) {
            MsgTitleItemView firstSelectView = titles.get(currentSelect);
            if (firstSelectView != null) {
                int[] size = firstSelectView.getValueSize();
                if (size.length > 0 && size[0] > 0) {
                    mInjectorView.getLayoutParams().width = size[0];
                }
                int x = getViewX(firstSelectView);
                if (x > 0) {
                    mInjectorView.setX(x);
                }
            }
        }
    }

    private int getItemVieWidth(MsgTitleItemView v) {
        if (v == null) return 0;
        int[] size = v.getValueSize();
        return size.length > 0 && size[0] > 0 ? size[0] : 0;
    }

    /**
     * Returns the left edge in window coordinates, or 0 for a null view.
     */
    private int getViewX(View v) {
        if (v == null) return 0;
        int[] ints = new int[2];
        v.getLocationInWindow(ints);
        return ints[0];
    }

    private void updateSelect(int index) {
        if (titles == null || titles.isEmpty()) return;
        // Clamps into range: with three titles, -2 becomes 0 and 5 becomes 2.
        if (index < 0) index = 0;
        index = index > titles.size() - 1 ? titles.size() - 1 : index;

        changeSlectTitle(index);
    }

    private void changeSlectTitle(int index) {
        // Only restyles the titles; currentSelect is left to the callers.
        if (!checkSelectIndex(index)) return;

        for (int i = 0; i < titles.size(); i++) {
            MsgTitleItemView itemView = titles.get(i);
            if (itemView == null) continue;
            if (index == i) {
                itemView.setTextColor(selectedColor);
                itemView.changeValueSize(SLELCT_TEXT_SIZE);
            } else {
                itemView.setTextColor(unSelectedColor);
                itemView.changeValueSize(UNSELECT_TEXT_SIZE);
            }
        }
    }

    private boolean checkSelectIndex(int index) {
        return titles != null && index >= 0 && index < titles.size();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.op_bar_right_btn:
                // Nothing happens while no link is set. http/https links open in the in-app web
                // view, and anything else goes through the router.
                if(!TextUtils.isEmpty(mLinkUrl)){
                    if (StringUtils.isHttpOrHttpsUrl(mLinkUrl)){
                        CommonWebViewActivity.startActivity(getContext(),mLinkUrl);
                    }else{
                        ZPRouter.jump(getContext(),mLinkUrl, RouterSourceType.OPERATION);
                    }
                    ZCMTrace.trace(PageInfo.get(getContext()) ,"bjob_xxl_yunywicon_click",""+mActionId);

                    //记录点击日期
                    String currentDate = DateUtil.formatYYMMDD(System.currentTimeMillis());
                    // The click date is stored under the uid-prefixed key, and the unread dot is
                    // hidden at once.
                    SpManager.getSP().setString(UserHelper.getUid()+ "operation_top_left_click_time",currentDate);

                    mGiftBoxUnread.setVisibility(View.GONE);

                }
                break;
            case R.id.tv_company_qualification:
                ZCMTrace.trace(PageInfo.get(mContext), "zcm_msg_header_company_b_click");
                OpenSystemBrowserUtils.openSystemBrowser(getContext(), CurrentConstant.USER_QUALIFY_SEARCH);
                break;
            // Each menu id maps to a fixed index in the same order the titles were added in
            // setData.
            case R.id.utv_menu_0:
                changeSelect(0);
                break;
            case R.id.utv_menu_1:
                changeSelect(1);
                break;
            case R.id.utv_menu_2:
                changeSelect(2);
                break;
            default:
                break;
        }
    }

    private void changeSelect(int index) {
        // Re-selecting the current title does nothing, and the listener is not called.
        if (index == currentSelect) return;
        if (!checkSelectIndex(index)) {
            return;
        }
        //选中事件
        if (mItemClickListener != null && mData != null) {
            // The listener runs before the restyle and before currentSelect changes. It receives
            // the clicked title view and its data entry.
            mItemClickListener.onItemClick(titles.get(index), index, mData.get(index));
        }
        updateSelect(index);
        currentSelect = index;

    }


    /**
     * Same as changeSelect but without calling mItemClickListener. Use it when the selection comes
     * from elsewhere, so the listener is not called back.
     */
    public void updateSelectIndex(int index) {
        if (index == currentSelect) return;
        if (!checkSelectIndex(index)) {
            return;
        }
        updateSelect(index);
        currentSelect = index;
    }

    private void updateInject(final int index) {
        if (mInjectorView == null) return;
        if (!checkSelectIndex(index) || !checkSelectIndex(currentSelect)) {
            return;
        }

        MsgTitleItemView srcView = titles.get(currentSelect);
        MsgTitleItemView targetView = titles.get(index);
        if (srcView == null || targetView == null) return;

        int srcViewX = getViewX(srcView.getContent());
        int targetViewX = getViewX(targetView.getContent());
        int targetWidth = getItemVieWidth(targetView);

        if (targetViewX == srcViewX) return;

        //设置宽度
        mInjectorView.getLayoutParams().width = targetWidth;
        //设置位移
        int distance = targetViewX - srcViewX;

        AccelerateInterpolator linearInterpolator = new AccelerateInterpolator();
        mInjectorView.animate()
                .setDuration(ANIM_DURATION)
                .setInterpolator(linearInterpolator)
                .translationXBy(distance)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        int x = getViewX(titles.get(index).getContent());
                        mInjectorView.setX(x);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    /**
     *
     * 右上角的view
     */
    /**
     * @param pic      图
     * @param linkUrl  跳转的url
     * @param actionId 数据统计的actionId
     */
    public void setRightIconData(String pic, String linkUrl, String actionId) {
        this.mPic = pic;
        this.mLinkUrl = linkUrl;
        this.mActionId = actionId;
        // An empty pic keeps the previous image; the view stays hidden until a first one. The link
        // and actionId are stored anyway and are used on the next click.
        if(!TextUtils.isEmpty(mPic)){
            mRightBtn.setImageURI(Uri.parse(mPic));
            mRightBtn.setVisibility(View.VISIBLE);
        }
    }

}
