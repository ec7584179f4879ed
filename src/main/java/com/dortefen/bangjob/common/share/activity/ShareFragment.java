/*
 * Shows a share panel as an overlay across the host activity's window, driven by a fragment added
 * to the back stack. open stores the ShareInfo and commits the fragment, then onCreateView builds
 * a dimmed background and a bottom panel, attaches them to the window's decor view and animates
 * them in. A tap on a platform entry sets the platform on the ShareInfo, converts it to a picture
 * or web payload and hands it to a lazily created ShareDevice. The device reports back through the
 * OnHandleResponse callbacks, which show toasts and forward to OnShareListener. Every platform tap
 * or background tap calls close, and onDestroyView animates the overlay out and removes it 300 ms
 * later.
 */
package com.dortefen.bangjob.common.share.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.share.model.ShareInfo;
import com.dortefen.bangjob.common.share.model.SharePlatform;
import com.dortefen.bangjob.common.view.fragment.BaseFragment;
import com.dortefen.client.hotfix.Hack;
import com.dortefen.client.share.core.OnHandleResponse;
import com.dortefen.client.share.core.ShareDevice;
import com.dortefen.client.share.core.info.PicInfo;
import com.dortefen.client.share.core.info.WebInfo;

/**
 * Acts as its own click listener for the platform entries and as the response handler given to
 * ShareDevice.
 */
public class ShareFragment extends BaseFragment implements View.OnClickListener, OnHandleResponse {
    /**
     * Tag under which open adds this fragment to the FragmentManager.
     */
    private final String mTag = "ShareFragment";

    private View mView;
    private ViewGroup mGroup;

    private LayoutInflater mInflater;

    private View mBackground;
    private LinearLayout mPanel;

    private ShareInfo mShareInfo;

    private ShareDevice mShareDevice;

    private OnShareListener mOnShareListener;

    /**
     * Guards against adding the fragment twice; open sets it, while close and onDestroyView clear
     * it.
     */
    private Boolean mIsOpen = false;

    /**
     * Time of the last accepted platform tap. A tap less than MIN_CLICK_INTERVAL ms after it is
     * dropped: with a tap accepted at 5000, a tap at 5600 is ignored and one at 6000 is accepted,
     * since 1000 is not less than 1000.
     */
    private long mLastClickTime;
    private static final int MIN_CLICK_INTERVAL = 1000;

    private OnClickPrefromListener onClickPrefromListener;
    private View.OnClickListener tipsOnclick;

    private TextView tips;
    /**
     * Read only in createView, so it has to be set before the fragment's view is built.
     */
    private boolean showTips = false;

    public ShareFragment() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * The listener is stored before delegating, so it is kept even when the delegate returns
     * early.
     */
    public void open(FragmentManager fragmentManager, ShareInfo shareInfo, OnShareListener onShareListener) {
        ReportHelper.report("860a4cdc17ecd896a98df5e4c3f5a0aa");
        this.mOnShareListener = onShareListener;
        open(fragmentManager, shareInfo);
    }


    /**
     * Does nothing if already open or if shareInfo is null. commitAllowingStateLoss lets the
     * commit go ahead after the activity has saved its state instead of throwing, at the cost that
     * the change may be lost on restore.
     */
    public void open(FragmentManager fragmentManager, ShareInfo shareInfo) {
        ReportHelper.report("b22aec62fe9cfbc4724d4adbabc79bf5");
        if (mIsOpen)
            return;
        if(shareInfo == null){
            return;
        }
        // Set before the commit so a second call made before the transaction runs is ignored.
        mIsOpen = true;
        this.mShareInfo = shareInfo;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, mTag);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();

    }

    /**
     * Pops the back-stack entry added by open and then removes the fragment directly. It returns
     * without changes when the fragment is not open or the back stack is empty.
     */
    private void close() {
        ReportHelper.report("516202d749955420a79713e65badb6be");
        if (!mIsOpen)
            return;
        if (this == null || null == getFragmentManager() || getFragmentManager().getBackStackEntryCount() == 0)
            return;
        getFragmentManager().popBackStack();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.remove(this);
        ft.commitAllowingStateLoss();
        mIsOpen = false;
    }

    /**
     * The overlay is added to the decor view rather than returned, so it covers the whole window
     * whatever container the fragment sits in; the view handed back is whatever the base class
     * creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ReportHelper.report("1a7341079eec510a449ead82b0e54041");
        // Dismisses any soft keyboard before the panel slides up from the bottom.
        hideKeyboard();

        // Must be stored before createView, which inflates the panel with it.
        mInflater = inflater;

        mView = createView();
        mGroup = (ViewGroup) getActivity().getWindow().getDecorView();
        mGroup.addView(mView);

        mBackground.startAnimation(createAlphaInAnimation());
        mPanel.startAnimation(createTranslationInAnimation());

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Clearing mIsOpen here as well means a back press, which pops the fragment without going
     * through close, still lets open work again.
     */
    @Override
    public void onDestroyView() {
        ReportHelper.report("ae5668cd889bf95ccd95235efa2d6ea6");
        mIsOpen = false;
        mBackground.startAnimation(createAlphaOutAnimation());
        mPanel.startAnimation(createTranslationOutAnimation());

        // The view and group are captured in locals so the delayed removal detaches exactly the
        // overlay that is animating out, even if a newer view has been built by then.
        final View view = mView;
        final ViewGroup group = mGroup;
        // The 300 ms delay matches the out-animations, whose fill-after keeps the faded, slid-away
        // state until the view is removed.
        mView.postDelayed(new Runnable() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void run() {
                ReportHelper.report("3b552103c481bc37ae6fa82f0475f1bc");
                group.removeView(view);
                // Fields are cleared only when they still point at the removed overlay, so a view
                // created in the meantime keeps its references.
                if (mView != view) {
                    return;
                }
                mGroup = null;
                mView = null;
                mInflater = null;

                mBackground = null;
                mPanel = null;
            }
        }, 300);

        super.onDestroyView();
    }

    /**
     * Builds a full-screen FrameLayout holding a translucent black background (alpha 90 of 255)
     * and the inflated panel pinned to the bottom. It reads mInflater, showTips and tipsOnclick,
     * which must already be set.
     */
    @SuppressLint("InflateParams")
    private View createView() {
        ReportHelper.report("b929018199612c9ba492de08409f062e");
        FrameLayout parent = new FrameLayout(getActivity());
        parent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mBackground = new View(getActivity());
        mBackground.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBackground.setBackgroundColor(Color.argb(90, 0, 0, 0));
        // A tap on the dimmed area outside the panel closes the share sheet.
        mBackground.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                ReportHelper.report("f4df17a0069c4a134530eb772bb02cb8", v);
                close();
            }
        });

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        // Inflated with no parent, so the bottom-gravity layout params are set by hand just after.
        mPanel = (LinearLayout) mInflater.inflate(R.layout.share_content_view, null);
        mPanel.setLayoutParams(params);

        parent.addView(mBackground);
        parent.addView(mPanel);

        // Setting any click listener, even null, makes the panel clickable, so taps on its empty
        // areas are consumed instead of reaching the background and closing the sheet.
        mPanel.setOnClickListener(null);
        tips = (IMTextView) mPanel.findViewById(R.id.tips);
        // The tips view gets VISIBLE and the listener only when showTips was true at build time;
        // otherwise it keeps the state from the layout.
        if (showTips){
            tips.setVisibility(View.VISIBLE);
            tips.setOnClickListener(tipsOnclick);
        }
        ((LinearLayout) mPanel.findViewById(R.id.share_content_view_q_zone)).setOnClickListener(this);
        ((LinearLayout) mPanel.findViewById(R.id.share_content_view_qq)).setOnClickListener(this);
        ((LinearLayout) mPanel.findViewById(R.id.share_content_view_short_message)).setOnClickListener(this);
        ((LinearLayout) mPanel.findViewById(R.id.share_content_view_sina_weibo)).setOnClickListener(this);
        ((LinearLayout) mPanel.findViewById(R.id.share_content_view_weixin)).setOnClickListener(this);
        ((LinearLayout) mPanel.findViewById(R.id.share_content_view_weixin_zone)).setOnClickListener(this);

        return parent;
    }

    /**
     * Order matters: the null check and debounce run first, then the optional pre-share callback,
     * then the share, and close runs last for every tap that passes the debounce.
     */
    @Override
    public void onClick(View view) {
        ReportHelper.report("af654b5484181d37fc1fa060e2510967");
        if (mShareInfo == null) {
            return;
        }
        //防止多次点击
        long now = System.currentTimeMillis();
        if (now - mLastClickTime < MIN_CLICK_INTERVAL) {
            return;
        } else {
            mLastClickTime = now;
        }

        // The ShareDevice is created on the first accepted tap and reused for later ones.
        if (mShareDevice == null) {
            mShareDevice = new ShareDevice();
        }

        int viewID = view.getId();

        // The pre-share callback runs before the share is started, for the same view id.
        if (onClickPrefromListener != null) {
            onClickPreform(viewID);
        }

        switch (viewID) {
            // Only this entry uses getShareWeiXinInfo; every other entry builds its payload with
            // getShareInfo.
            case R.id.share_content_view_weixin_zone:
                mShareInfo.setSharePlatform(SharePlatform.WEIXIN_ZONE);
                mShareDevice.setOnHandleResponse(this);
                mShareDevice.share(getActivity(), 1, getShareWeiXinInfo(mShareInfo));
                break;
            case R.id.share_content_view_weixin:
                mShareInfo.setSharePlatform(SharePlatform.WEIXIN);
                mShareDevice.setOnHandleResponse(this);
                mShareDevice.share(getActivity(), 0, getShareInfo(mShareInfo));
                break;
            case R.id.share_content_view_sina_weibo:
                mShareInfo.setSharePlatform(SharePlatform.SINA_WEIBO);
                mShareDevice.setOnHandleResponse(this);
                mShareDevice.share(getActivity(), 5, getShareInfo(mShareInfo));
                break;
            case R.id.share_content_view_short_message:
                mShareInfo.setSharePlatform(SharePlatform.SHORT_MESSAGE);
                mShareDevice.setOnHandleResponse(this);
                mShareDevice.share(getActivity(), 6, getShareInfo(mShareInfo));
                break;
            case R.id.share_content_view_q_zone:
                mShareInfo.setSharePlatform(SharePlatform.Q_ZONE);
                mShareDevice.setOnHandleResponse(this);
                mShareDevice.share(getActivity(), 3, getShareInfo(mShareInfo));
                break;
            case R.id.share_content_view_qq:
                mShareInfo.setSharePlatform(SharePlatform.QQ);
                mShareDevice.setOnHandleResponse(this);
                mShareDevice.share(getActivity(), 2, getShareInfo(mShareInfo));
                break;
        }

        // Reached even for an id none of the cases match, so any accepted tap closes the sheet.
        close();
    }

    public void setOnClickPrefromListener(OnClickPrefromListener onClickPrefromListener){
        ReportHelper.report("f003e1e3e97af67589214bba5548094e");
        this.onClickPrefromListener = onClickPrefromListener;
    }

    /**
     * Maps each platform view id to the matching OnClickPrefromListener method; unknown ids call
     * nothing. The caller checks the listener for null first.
     */
    private void onClickPreform(int viewId){
        ReportHelper.report("c1240eba2b1feec11abe77d1e1ec2cfc");
        switch (viewId) {
            case R.id.share_content_view_weixin_zone:
                onClickPrefromListener.onClickPrefromToWeixinGroup();
                break;
            case R.id.share_content_view_weixin:
                onClickPrefromListener.onClickPrefromToWeixin();
                break;
            case R.id.share_content_view_sina_weibo:
                onClickPrefromListener.onClickPrefromToSinaWeibo();
                break;
            case R.id.share_content_view_short_message:
                onClickPrefromListener.onClickPrefromToMessage();
                break;
            case R.id.share_content_view_q_zone:
                onClickPrefromListener.onClickPrefromToQQZone();
                break;
            case R.id.share_content_view_qq:
                onClickPrefromListener.onClickPrefromToQQ();
                break;
        }
    }

    /**
     * A class with empty method bodies rather than an interface, so callers override only the
     * callbacks they need.
     */
    public static class OnClickPrefromListener{
        public OnClickPrefromListener() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        public void onClickPrefromToWeixin(){};

        public void onClickPrefromToWeixinGroup(){};

        public void onClickPrefromToQQ(){};

        public void onClickPrefromToQQZone(){};

        public void onClickPrefromToSinaWeibo(){};

        public void onClickPrefromToMessage(){};

        public void onClickPrefromToClose(){};
    }

    /**
     * Share type 1 becomes a PicInfo carrying only the image URL; any other type becomes a WebInfo
     * with the title, image URL, target URL and the text as description.
     */
    private com.dortefen.client.share.core.info.ShareInfo getShareInfo(ShareInfo shareInfo) {
        ReportHelper.report("baa252ce8c939ac7e3ac3f6fb567327f");
        com.dortefen.client.share.core.info.ShareInfo shareInfo2;
        if (shareInfo.getShareType() == 1) {
            shareInfo2 = new PicInfo();
            ((PicInfo) shareInfo2).setImageUrl(shareInfo.getImageUrl());
        } else {
            shareInfo2 = new WebInfo();
            ((WebInfo) shareInfo2).setTitle(shareInfo.getTitle());
            ((WebInfo) shareInfo2).setImageUrl(shareInfo.getImageUrl());
            ((WebInfo) shareInfo2).setActionUrl(shareInfo.getUrl());
            ((WebInfo) shareInfo2).setDescription(shareInfo.getText());
        }
        return shareInfo2;
    }

    /**
     * Same mapping as getShareInfo except that the web title is the title and text joined with no
     * separator: title "Job" and text "Apply now" give "JobApply now".
     */
    private com.dortefen.client.share.core.info.ShareInfo getShareWeiXinInfo(ShareInfo shareInfo) {
        ReportHelper.report("7399a69454c9baf013fe0cc68001d6d8");
        com.dortefen.client.share.core.info.ShareInfo shareInfo2;
        if (shareInfo.getShareType() == 1) {
            shareInfo2 = new PicInfo();
            ((PicInfo) shareInfo2).setImageUrl(shareInfo.getImageUrl());
        } else {
            shareInfo2 = new WebInfo();
            //微信分享朋友圈无文本信息。为了解决分享展示问题，将分享文本信息和标题拼作一个标题以达到分享理想效果
            ((WebInfo) shareInfo2).setTitle(shareInfo.getTitle()+shareInfo.getText());
            ((WebInfo) shareInfo2).setImageUrl(shareInfo.getImageUrl());
            ((WebInfo) shareInfo2).setActionUrl(shareInfo.getUrl());
            ((WebInfo) shareInfo2).setDescription(shareInfo.getText());
        }
        return shareInfo2;
    }

    /**
     * Hides the keyboard only when the input method is active and some view currently has focus,
     * using that view's window token.
     */
    private void hideKeyboard() {
        ReportHelper.report("5ba9c0d1311ed91572c20561d1178179");
        InputMethodManager manager      = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager.isActive()) {
            View currentView = getActivity().getCurrentFocus();
            if (currentView != null) {
                manager.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
            }
        }
    }

    /**
     * 300 ms fade-in of the background; the other three animations use the same length, matching
     * the removal delay.
     */
    private Animation createAlphaInAnimation() {
        ReportHelper.report("98e1f9bf4308ebe54014cd6554f7f332");
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        return animation;
    }

    /**
     * fillAfter keeps the background fully transparent after the fade until the view is removed.
     */
    private Animation createAlphaOutAnimation() {
        ReportHelper.report("a1b02505f820e7cb793390f6eb16f575");
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Starts one full panel height below its final position and slides up to it.
     */
    private Animation createTranslationInAnimation() {
        ReportHelper.report("99bee3f478f92419fc908104f4cfa0b0");
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(300);
        return animation;
    }

    /**
     * Slides the panel down by its own height; fillAfter keeps it off-screen until removal.
     */
    private Animation createTranslationOutAnimation() {
        ReportHelper.report("524690f6d1f557d4d889c86c43f6d748");
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Toasts and forwarding happen only when an OnShareListener was given through the
     * three-argument open; without one every response is silently ignored.
     */
    @Override
    public void onSharing(int i) {
        ReportHelper.report("dcf227c5df19d737d1aac29f1a192d48");
        if (mOnShareListener != null) {
            IMCustomToast.makeText(getIMActivity(), getIMResources().getText(R.string.sharing), 1).show();
            mOnShareListener.onSharing(i);
        }
    }

    @Override
    public void onCompleted(int i) {
        ReportHelper.report("b5dec1533994515143f4ef3ab0da823b");
        if (mOnShareListener != null) {
            //短信分享完成时不弹出提示
            if(i!= 6)
                IMCustomToast.makeText(getIMActivity(), getIMResources().getText(R.string.share_completed), IMCustomToast.TYPE_SUCCESS).show();

            mOnShareListener.onCompleted(i);
        }
    }

    @Override
    public void onCanceled(int i) {
        ReportHelper.report("8c43535022385e7d69cbed2a1400d84c");
        if (mOnShareListener != null) {
            IMCustomToast.makeText(getIMActivity(), getIMResources().getText(R.string.share_cansol), 1).show();
            mOnShareListener.onCanceled(i);
        }
    }

    @Override
    public void onFailed(int i, String s) {
        ReportHelper.report("2fd5161c88c0da880471668cc529018f");
        if (mOnShareListener != null) {
            IMCustomToast.makeText(getIMActivity(), getIMResources().getText(R.string.share_failed), IMCustomToast.TYPE_FAIL).show();
            mOnShareListener.onFailed(i, s);
        }
    }

    /**
     * Receives the int code that ShareDevice passes to the response callbacks.
     */
    public interface OnShareListener {
        void onSharing(int shareType);

        void onCompleted(int shareType);

        void onCanceled(int shareType);

        void onFailed(int shareType, String message);
    }

    /**
     *
     * * @param tipsOnclick 点击事件
     *
     */
    public void setTipsOnclickListener(View.OnClickListener tipsOnclick) {
        // Read only in createView, so it must be set before the view is built, like showTips.
        ReportHelper.report("98a99d1427a23f24f87f3105afcbb77f");
        this.tipsOnclick = tipsOnclick;
    }

    /**
     * Has no effect on a panel already on screen; it applies the next time the view is created.
     */
    public void showTips(boolean show) {
        ReportHelper.report("90fbf211fa439fa5312e0e963baf3176");
        showTips = show;
    }
}
