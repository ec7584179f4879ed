/*
 * Shows a bottom share sheet as an overlay added to the activity's decor view, lists share targets
 * in a one-row grid and hands a tapped target to ShareDevice. A single instance, reached through
 * Creator, is shared across uses. Creator copies its options and pre-click listener into it, and
 * open() adds it through a back-stack transaction. onCreateView then builds and animates the
 * overlay, and tapping a target or the dimmed backdrop calls close(). Share results arrive through
 * the OnHandleResponse callbacks, which show a toast and forward to the OnShareListener passed to
 * open().
 */
package com.dortefen.bangjob.common.share.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.share.model.ShareInfo;
import com.dortefen.bangjob.common.share.model.ShareOption;
import com.dortefen.bangjob.common.share.model.SharePlatform;
import com.dortefen.bangjob.common.view.fragment.BaseFragment;
import com.dortefen.client.share.core.OnHandleResponse;
import com.dortefen.client.share.core.ShareDevice;
import com.dortefen.client.share.core.info.PicInfo;
import com.dortefen.client.share.core.info.WebInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class CustomizeShareFragment extends BaseFragment implements View.OnClickListener, OnHandleResponse {
    /**
     * 点击微信好友的按钮
     */
    private static final int Wx_Btn_Tag = 0;
    /**
     * 点击微信朋友圈的按钮
     */
    private static final int Wx_Group_Btn_Tag = 1;

    /**
     * 点击qq好友的按钮
     */
    private static final int Qq_Btn_Tag = 2;
    /**
     * 点击qq空间的按钮
     */
    private static final int Qq_Zone_Btn_Tag = 3;

    /**
     * Minimum gap in milliseconds between two accepted platform taps, checked in onPlatformClick.
     */
    private static final int MIN_CLICK_INTERVAL = 1000;
    /**
     * Column count used only when there are no options; otherwise the grid has one column per
     * option.
     */
    private static final int Muti_Share_Insert_Number = 4;

    /**
     * Time of the last accepted tap. It starts at 0, so the first tap always passes the interval
     * check.
     */
    private long mLastClickTime;

    private View mView;
    private View mBackground;
    private LinearLayout mPanel;
    private RecyclerView mShareList;

    private OnShareListener mOnShareListener;
    /**
     * Guards against opening twice. It is set in open() and cleared by close() and
     * onDestroyView().
     */
    private Boolean mIsOpen = false;
    /**
     * Set by open() and read on every tap; onPlatformClick also writes the chosen platform into
     * it.
     */
    private ShareInfo mShareInfo;
    private ViewGroup mGroup;
    private LayoutInflater mInflater;
    private ShareDevice mShareDevice;
    /**
     * Options shown in the grid. They are kept across openings of the shared instance, and the
     * first onCreateView fills them with the four defaults if nothing was registered.
     */
    private List<ShareOption> mShareOptions;
    private OnClickPrefromListener onClickPrefromListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The keyboard is hidden first, so the sheet appears without the soft input open over it.
        hideKeyboard();
        if (mShareOptions == null) {
            mShareOptions = registerDefaultOptions();
        }
        mInflater = inflater;
        // The overlay is attached to the window's decor view instead of being returned from this
        // method, so it spans the whole window. The value returned is whatever the base class
        // builds.
        mView = createView();
        mGroup = (ViewGroup) getActivity().getWindow().getDecorView();
        mGroup.addView(mView);
        // Both entry animations last 300 ms: the backdrop fades in while the panel slides up from
        // one panel-height below to its resting place.
        mBackground.startAnimation(createAlphaInAnimation());
        mPanel.startAnimation(createTranslationInAnimation());

        // The adapter holds the mShareOptions list object itself, not a copy.
        CustomizeShareViewAdapter adapter = new CustomizeShareViewAdapter(getContext(), mShareOptions);
        mShareList.setAdapter(adapter);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Closes the soft keyboard only when the input method is active and some view holds focus,
     * using that view's window token.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            View curFocusView = getActivity().getCurrentFocus();
            if (curFocusView != null) {
                imm.hideSoftInputFromWindow(curFocusView.getWindowToken(), 0);
            }
        }
    }

    /**
     * Plays the exit animations, which keep their end state through setFillAfter, and removes the
     * overlay 300 ms later, after they finish; super runs at once.
     */
    @Override
    public void onDestroyView() {
        // Marked closed right away, so open() works again before the overlay is removed.
        mIsOpen = false;
        if (mBackground != null) {
            mBackground.startAnimation(createAlphaOutAnimation());
        }
        if (mPanel != null) {
            mPanel.startAnimation(createTranslationOutAnimation());
        }

        if (mView != null) {
            // The view and group are copied to locals because the shared instance may reopen
            // within the 300 ms delay and overwrite the fields.
            final View view = mView;
            final ViewGroup group = mGroup;
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (group != null) {
                        group.removeView(view);
                    }
                    // If a new overlay was created in the meantime, only the old view is removed,
                    // and the fields that now point at the new one are left alone.
                    if (mView != view) {
                        return;
                    }
                    mGroup = null;
                    mView = null;
                    mInflater = null;
                    mBackground = null;
                    mPanel = null;
                    mActivity = null;
                }
            }, 300);
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Reports the click to WmdaAgent before the base class handles it.
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
    }

    /**
     * Builds a full-screen FrameLayout that holds a translucent backdrop and, at its bottom, the
     * inflated panel. mInflater must already be set, as onCreateView does before calling this.
     */
    private View createView() {
        FrameLayout fl = new FrameLayout(getActivity());
        fl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mBackground = new View(getActivity());
        mBackground.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Alpha 90 of 255 gives a dim, see-through backdrop, and tapping it closes the sheet.
        mBackground.setBackgroundColor(Color.argb(90, 0, 0, 0));
        mBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                close();
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        mPanel = (LinearLayout) mInflater.inflate(R.layout.customized_share_content, null);
        mPanel.setLayoutParams(params);
        fl.addView(mBackground);
        fl.addView(mPanel);

        mShareList = (RecyclerView) mPanel.findViewById(R.id.list);
        // Span count equals the option count, so every option sits in one row. For example, the
        // four defaults give four columns, and an empty or missing list falls back to four.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), mShareOptions == null || mShareOptions.size() == 0 ? Muti_Share_Insert_Number : mShareOptions.size(), GridLayoutManager.VERTICAL, false);
        mShareList.setLayoutManager(layoutManager);
        // Setting even a null listener makes the panel clickable. Taps on its empty areas are then
        // consumed by the panel instead of reaching the backdrop beneath and closing the sheet.
        mPanel.setOnClickListener(null);
        return fl;
    }

    /**
     * Does nothing while already open or when shareInfo is null. Otherwise it stores the info and
     * commits an add with a back-stack entry, allowing state loss so it can also run after state
     * has been saved.
     */
    public void open(FragmentManager fragmentManager, ShareInfo shareInfo) {
        if (!mIsOpen && shareInfo != null) {
            mIsOpen = true;
            mShareInfo = shareInfo;
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, mTag);
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Sets the result listener before opening. The listener is replaced even when the open is
     * ignored because the sheet is already open.
     */
    public void open(FragmentManager fragmentManager, ShareInfo shareInfo, OnShareListener listener) {
        mOnShareListener = listener;
        open(fragmentManager, shareInfo);
    }

    /**
     * Pops the back-stack entry that open() added and also commits a remove of this fragment. It
     * returns early when the back stack is empty, leaving mIsOpen set.
     */
    private void close() {
        if (mIsOpen && this != null && this.getFragmentManager() != null) {
            if (this.getFragmentManager().getBackStackEntryCount() == 0) {
                return;
            }
            this.getFragmentManager().popBackStack();
            FragmentTransaction ft = this.getFragmentManager().beginTransaction();
            ft.remove(this);
            ft.commitAllowingStateLoss();
            mIsOpen = false;
        }
    }

    /**
     * Uses RELATIVE_TO_SELF (type 1) on both axes and moves y from 1 to 0, so the panel rises from
     * one own height below its place over 300 ms.
     */
    private Animation createTranslationInAnimation() {
        TranslateAnimation an = new TranslateAnimation(1, 0, 1, 0, 1, 1, 1, 0);
        an.setDuration(300);
        return an;
    }

    /**
     * The reverse slide; fillAfter keeps the panel below its place until the overlay is removed.
     */
    private Animation createTranslationOutAnimation() {
        TranslateAnimation an = new TranslateAnimation(1, 0, 1, 0, 1, 0, 1, 1);
        an.setDuration(300);
        an.setFillAfter(true);
        return an;
    }

    private Animation createAlphaInAnimation() {
        AlphaAnimation an = new AlphaAnimation(0, 1);
        an.setDuration(300);
        return an;
    }

    /**
     * fillAfter keeps the backdrop transparent until the delayed removal in onDestroyView.
     */
    private Animation createAlphaOutAnimation() {
        AlphaAnimation an = new AlphaAnimation(1, 0);
        an.setDuration(300);
        an.setFillAfter(true);
        return an;
    }

    /**
     * Shows a toast and forwards only when an OnShareListener was given. For result code 6 the
     * success toast is skipped, but the listener is still called.
     */
    @Override
    public void onCompleted(int i) {
        if (mOnShareListener != null) {
            if (i != 6) {
                IMCustomToast.makeText(getApp().getApplicationContext(), getIMResources().getText(R.string.share_completed), IMCustomToast.TYPE_SUCCESS).show();
            }
            mOnShareListener.onCompleted(i);
        }
    }

    /**
     * Like the other callbacks, this shows nothing and forwards nothing when no OnShareListener is
     * set.
     */
    @Override
    public void onCanceled(int i) {
        if (mOnShareListener != null) {
            IMCustomToast.makeText(getApp().getApplicationContext(), getIMResources().getText(R.string.share_cansol), 1).show();
            mOnShareListener.onCanceled(i);
        }
    }

    @Override
    public void onFailed(int i, String s) {
        if (mOnShareListener != null) {
            IMCustomToast.makeText(getApp().getApplicationContext(), getIMResources().getText(R.string.share_failed), IMCustomToast.TYPE_FAIL).show();
            mOnShareListener.onFailed(i, s);
        }
    }

    /**
     * Shows an in-progress toast on each sharing callback, then forwards the code.
     */
    @Override
    public void onSharing(int i) {
        if (mOnShareListener != null) {
            IMCustomToast.makeText(getApp().getApplicationContext(), getIMResources().getText(R.string.sharing), 1).show();
            mOnShareListener.onSharing(i);
        }
    }

    /**
     * Receives share progress and results from the sheet. The int arguments are the codes passed
     * to this fragment's OnHandleResponse callbacks, forwarded unchanged.
     */
    public interface OnShareListener {
        void onSharing(int i);

        void onCompleted(int i);

        void onCanceled(int i);

        void onFailed(int i, String msg);
    }

    /**
     * Turns a tapped option's platform tag into a share. It ignores taps closer than
     * MIN_CLICK_INTERVAL to the previous accepted one and runs the matching pre-click hook. It
     * then records the platform on mShareInfo and sends a converted payload through the lazily
     * created ShareDevice, with this fragment as the result handler.
     */
    private void onPlatformClick(int whichPlatForm) {
        if (mShareInfo != null) {
            long currentClickTime = System.currentTimeMillis();
            // Example: an accepted tap at 5000 ms followed by one at 5600 ms gives 600 < 1000, so
            // the second returns here without sharing, while a tap at 6000 ms passes.
            if ((currentClickTime - mLastClickTime) >= MIN_CLICK_INTERVAL) {
                mLastClickTime = currentClickTime;
            } else {
                return;
            }
            if (mShareDevice == null) {
                mShareDevice = new ShareDevice();
            }
            if (onClickPrefromListener != null) {
                preOnClickAction(whichPlatForm);
            }
            // Unknown tags fall to default and share nothing. Only the Wx_Group_Btn_Tag case uses
            // getShareWeiXinInfo.
            switch (whichPlatForm) {
                case Wx_Btn_Tag:
                    mShareInfo.setSharePlatform(SharePlatform.WEIXIN);
                    mShareDevice.setOnHandleResponse(this);
                    mShareDevice.share(getActivity(), 0, getShareInfo(mShareInfo));
                    break;
                case Wx_Group_Btn_Tag:
                    mShareInfo.setSharePlatform(SharePlatform.WEIXIN_ZONE);
                    mShareDevice.setOnHandleResponse(this);
                    mShareDevice.share(getActivity(), 1, getShareWeiXinInfo(mShareInfo));
                    break;
                case Qq_Btn_Tag:
                    mShareInfo.setSharePlatform(SharePlatform.QQ);
                    mShareDevice.setOnHandleResponse(this);
                    mShareDevice.share(getActivity(), 2, getShareInfo(mShareInfo));
                    break;
                case Qq_Zone_Btn_Tag:
                    mShareInfo.setSharePlatform(SharePlatform.Q_ZONE);
                    mShareDevice.setOnHandleResponse(this);
                    mShareDevice.share(getActivity(), 3, getShareInfo(mShareInfo));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Calls the hook method that matches the tag; unknown tags call nothing. The caller invokes it
     * only when a listener was set.
     */
    private void preOnClickAction(int whichPlatForm) {
        switch (whichPlatForm) {
            case Wx_Btn_Tag:
                onClickPrefromListener.onClickPrefromToWeixin();
                break;
            case Wx_Group_Btn_Tag:
                onClickPrefromListener.onClickPrefromToWeixinGroup();
                break;
            case Qq_Btn_Tag:
                onClickPrefromListener.onClickPrefromToQQ();
                break;
            case Qq_Zone_Btn_Tag:
                onClickPrefromListener.onClickPrefromToQQZone();
                break;
            default:
                break;
        }
    }

    /**
     * Converts the app's ShareInfo into the share library's model. Share type 1 becomes an
     * image-only PicInfo, and any other type becomes a WebInfo with title, image, link and
     * description.
     */
    private com.dortefen.client.share.core.info.ShareInfo getShareInfo(ShareInfo shareInfo) {
        com.dortefen.client.share.core.info.ShareInfo shareInformation;
        if (shareInfo.getShareType() == 1) {
            PicInfo picInfo = new PicInfo();
            picInfo.setImageUrl(shareInfo.getImageUrl());
            shareInformation = picInfo;
        } else {
            WebInfo webInfo = new WebInfo();
            webInfo.setTitle(shareInfo.getTitle());
            webInfo.setImageUrl(shareInfo.getImageUrl());
            webInfo.setActionUrl(shareInfo.getUrl());
            webInfo.setDescription(shareInfo.getText());
            shareInformation = webInfo;
        }
        return shareInformation;
    }

    /**
     * The same conversion, except the web title is the title and text joined with nothing between
     * them. For example, title "A" and text "B" give "AB", and the text is still used as the
     * description.
     */
    private com.dortefen.client.share.core.info.ShareInfo getShareWeiXinInfo(ShareInfo shareInfo) {
        com.dortefen.client.share.core.info.ShareInfo shareInformation;
        if (shareInfo.getShareType() == 1) {
            PicInfo picInfo = new PicInfo();
            picInfo.setImageUrl(shareInfo.getImageUrl());
            shareInformation = picInfo;
        } else {
            WebInfo webInfo = new WebInfo();
            webInfo.setTitle(shareInfo.getTitle() + shareInfo.getText());
            webInfo.setImageUrl(shareInfo.getImageUrl());
            webInfo.setActionUrl(shareInfo.getUrl());
            webInfo.setDescription(shareInfo.getText());
            shareInformation = webInfo;
        }
        return shareInformation;
    }

    /**
     * Collects options and a pre-click listener and applies them to the shared instance in
     * create(). Each create() returns the same fragment object.
     */
    public static class Creator {
        private List<ShareOption> options = new ArrayList<>();
        private OnClickPrefromListener onClickPrefromListener;

        public Creator injectOptions(List<ShareOption> options) {
            // Appends the given entries to this builder's own list; passing null throws.
            this.options.addAll(options);
            return this;
        }

        public Creator injectOption(ShareOption option) {
            options.add(option);
            return this;
        }

        public Creator setOnClickPrefromListener(OnClickPrefromListener listener) {
            onClickPrefromListener = listener;
            return this;
        }

        public CustomizeShareFragment create() {
            // INSTANCE is built on first access to the holder and reused afterwards. An empty
            // option list keeps the options registered earlier, while the pre-click listener is
            // always overwritten, even with null.
            CustomizeShareFragment fragment = CustomizeShareFragmentHolder.INSTANCE;
            fragment.registerShareOptions(options);
            fragment.setOnClickPrefromListener(onClickPrefromListener);
            return fragment;
        }
    }

    /**
     * Replaces the current options with the given ones, reusing the existing list object. A null
     * or empty argument leaves them unchanged.
     */
    public void registerShareOptions(List<ShareOption> options) {
        if (options != null && !options.isEmpty()) {
            if (mShareOptions == null) {
                mShareOptions = new ArrayList<>();
            } else {
                mShareOptions.clear();
            }
            mShareOptions.addAll(options);
        }
    }

    private static class CustomizeShareFragmentHolder {
        private static final CustomizeShareFragment INSTANCE = new CustomizeShareFragment();
    }

    /**
     * Builds the four standard options in tag order 0 to 3, each with its label, icon and platform
     * tag.
     */
    public static List<ShareOption> registerDefaultOptions() {
        List<ShareOption> options = new ArrayList<>();
        options.add(new ShareOption("微信好友", R.drawable.share_weixin_bg, Wx_Btn_Tag));
        options.add(new ShareOption("微信朋友圈", R.drawable.share_weixin_zone_bg, Wx_Group_Btn_Tag));
        options.add(new ShareOption("QQ好友", R.drawable.share_qq_friends_bg, Qq_Btn_Tag));
        options.add(new ShareOption("QQ空间", R.drawable.share_q_zone_bg, Qq_Zone_Btn_Tag));
        return options;
    }

    /**
     * Parses a '|'-separated list of platform tags. For example, "0|3" gives the first and last
     * default options in that order, and "1|1" gives two identical entries. Codes outside 0..3 are
     * skipped, and a non-numeric part, such as the empty one in "0||1", throws
     * NumberFormatException. Null text throws before any parsing.
     */
    public static List<ShareOption> transformFromStringToList(String text) {
        List<ShareOption> options = new ArrayList<>();
        if (text.contains("|")) {
            String array[] = text.split("\\|");
            for (String obj : array) {
                int type = Integer.valueOf(obj);
                if (type == 0) {
                    options.add(new ShareOption("微信好友", R.drawable.share_weixin_bg, Wx_Btn_Tag));
                } else if (type == 1) {
                    options.add(new ShareOption("微信朋友圈", R.drawable.share_weixin_zone_bg, Wx_Group_Btn_Tag));
                } else if (type == 2) {
                    options.add(new ShareOption("QQ好友", R.drawable.share_qq_friends_bg, Qq_Btn_Tag));
                } else if (type == 3) {
                    options.add(new ShareOption("QQ空间", R.drawable.share_q_zone_bg, Qq_Zone_Btn_Tag));
                }
            }
        } else {
            // Text without '|' is read as a single tag.
            int type = Integer.valueOf(text);
            if (type == 0) {
                options.add(new ShareOption("微信好友", R.drawable.share_weixin_bg, Wx_Btn_Tag));
            } else if (type == 1) {
                options.add(new ShareOption("微信朋友圈", R.drawable.share_weixin_zone_bg, Wx_Group_Btn_Tag));
            } else if (type == 2) {
                options.add(new ShareOption("QQ好友", R.drawable.share_qq_friends_bg, Qq_Btn_Tag));
            } else if (type == 3) {
                options.add(new ShareOption("QQ空间", R.drawable.share_q_zone_bg, Qq_Zone_Btn_Tag));
            }
        }
        return options;
    }

    public void setOnClickPrefromListener(OnClickPrefromListener onClickPrefromListener) {
        this.onClickPrefromListener = onClickPrefromListener;
    }

    /**
     * Hooks that run just before sharing to the matching platform. Each does nothing unless
     * overridden, so a subclass overrides only the ones it needs.
     */
    public static class OnClickPrefromListener {
        public void onClickPrefromToWeixin() {
        }

        public void onClickPrefromToWeixinGroup() {
        }

        public void onClickPrefromToQQ() {
        }

        public void onClickPrefromToQQZone() {
        }
    }

    /**
     * Binds each ShareOption to a share_option_item view; a null list yields no items.
     */
    class CustomizeShareViewAdapter extends RecyclerView.Adapter<ViewHolder> {
        Context mContext;
        List<ShareOption> mOptions;

        CustomizeShareViewAdapter(Context context, List<ShareOption> items) {
            mOptions = items;
            mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.share_option_item, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bind(mOptions.get(position));
        }

        @Override
        public int getItemCount() {
            return mOptions == null ? 0 : mOptions.size();
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }
    }

    /**
     * Keeps the last bound option, so a click knows which platform to share to.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ShareOption curOption;
        TextView optionName;
        ImageView optionIcon;

        ViewHolder(View view) {
            super(view);
            optionName = (TextView) view.findViewById(R.id.option_name);
            optionIcon = (ImageView) view.findViewById(R.id.option_icon);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // Any exception from sharing is printed and swallowed, so close() still runs.
                    // The sheet also closes when the interval check ignored the tap.
                    if (curOption != null) {
                        try {
                            onPlatformClick(curOption.platform);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        close();
                    }
                }
            });
        }

        /**
         * Name and icon are set only when present; an empty name or a zero icon leaves what the
         * item view already shows.
         */
        void bind(ShareOption shareOption) {
            curOption = shareOption;
            if (!TextUtils.isEmpty(shareOption.shareName)) {
                optionName.setText(shareOption.shareName);
            }
            if (shareOption.iconRes != 0) {
                optionIcon.setImageResource(shareOption.iconRes);
            }
        }
    }
}
