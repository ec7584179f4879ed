/*
 * Shows a bottom sheet of recommendation rows over the whole activity window. Builder packs
 * titles, descriptions, left and right image ids and flags into an argument Bundle, then
 * Builder.show instantiates the fragment and adds it to the back stack. onCreateView reads style
 * attributes, builds a dimmed background and a bottom panel on the window's decor view, fills the
 * panel from the parallel lists and animates both in. Background and cancel clicks go through
 * dismiss, which pops the back stack. onDestroyView then animates the sheet out, removes it after
 * a delay and reports onDismiss to the listener, and item clicks also report their position.
 */
package com.dortefen.bangjob.common.view.actionsheet;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.other.IActionSheetListener;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.view.adapter.RecommendActionSheetAdapter;
import com.dortefen.bangjob.job.model.vo.RecommendAcitonSheetVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class RecommendActionSheet extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener{
    /**
     * Bundle keys shared by Builder.prepareArguments and the getters that read the arguments back.
     */
    private static final String ARG_CANCELABLE_ONTOUCHOUTSIDE = "cancelable_ontouchoutside";
    private static final String ARG_CANCEL_BUTTON_TITLE = "cancel_button_title";
    private static final String ARG_OTHER_BUTTON_TITLES = "other_button_titles";
    private static final String ARG_OTHER_BUTTON_DESCS = "other_button_descs";
    private static final String ARG_OTHER_BUTTON_LEFT_IMAGE = "other_button_left_image";
    private static final String ARG_OTHER_BUTTON_RIGHT_IMAGE = "other_button_right_image";
    private static final String ARG_SELECT_TITLE = "select_title";
    private static final int CANCEL_BUTTON_ID = 100;
    /**
     * Id given to the background view so onClick can tell a tap outside the panel from a tap on
     * the cancel text.
     */
    private static final int BG_VIEW_ID = 789446673;

    private static final int TRANSLATE_DURATION = 200;
    /**
     * ALPHA_DURATION also serves as the delay before onDestroyView removes the sheet, so it
     * outlasts the 200 ms slide-out.
     */
    private static final int ALPHA_DURATION = 300;

    /**
     * Starts true so the first show() goes ahead; show sets it false and dismiss sets it back, so
     * repeated show or dismiss calls do nothing.
     */
    private boolean mDismissed = true;
    /**
     * Passed to the listener's onDismiss when the view is destroyed.
     */
    private boolean mIsCancel = true;

    private IActionSheetListener mListener;

    /**
     * The activity's decor view, which the sheet's view is added to and later removed from.
     */
    private ViewGroup mGroup;
    private View mView;
    private View mBg;
    private LinearLayout mPanel;
    private Attributes mAttrs;
    
    private IMListView recommendSelectList;
    private IMTextView cancel;
    private RecommendActionSheetAdapter adapter;
    
    private Animation createAlphaInAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(ALPHA_DURATION);
        return alphaAnimation;
    }

    /**
     * fillAfter keeps the background faded out after the animation ends instead of snapping back
     * to full opacity before the delayed removal.
     */
    private Animation createAlphaOutAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(ALPHA_DURATION);
        alphaAnimation.setFillAfter(true);
        return alphaAnimation;
    }

    public LinearLayout.LayoutParams createButtonLayoutParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

	/**
	 * Builds one RecommendAcitonSheetVo per index of the four parallel argument lists and shows
	 * them in a list with a cancel text. It must run after createView because it adds to mPanel.
	 */
	private void createItems() {
    	ArrayList<String> tempNames = new ArrayList<String>();
    	ArrayList<String> tempDescs = new ArrayList<String>();
    	ArrayList<Integer> tempLeftImages = new ArrayList<Integer>();
    	ArrayList<Integer> tempRightImages = new ArrayList<Integer>();
    	
    	tempNames.clear();
    	tempDescs.clear();
    	
    	tempLeftImages.clear();
    	tempRightImages.clear();
    	
    	ArrayList<String> names = getOtherButtonTitles();
    	ArrayList<String> descs = getOtherButtonDesc();
    	ArrayList<Integer> leftimages = getOtherButtonLeftImage();
    	ArrayList<Integer> rightimages = getOtherButtonRightImage();
    	
    	ArrayList<RecommendAcitonSheetVo> mRecommdList = new ArrayList<RecommendAcitonSheetVo>();
    	mRecommdList.clear();

    	// If any list's length differs from the titles' length nothing is added; e.g. 3 titles
    	// with 2 descriptions leave the panel empty and only the dimmed background shows.
    	if(names.size() != descs.size() || names.size() != leftimages.size() || names.size() != rightimages.size())
    		return;
    	
    	for (int i = 0; i < names.size(); i++) {
    		RecommendAcitonSheetVo mRecommend = new RecommendAcitonSheetVo();
    		String mName = names.get(i);
    		String mDesc = descs.get(i);
    		int mLeftImage = leftimages.get(i);
    		int mRightImage = rightimages.get(i);
    		mRecommend.setTitleName(mName);
    		mRecommend.setTitleDesc(mDesc);
    		mRecommend.setLeftImageId(mLeftImage);
    		mRecommend.setRightImageId(mRightImage);
    		mRecommdList.add(mRecommend);
		}
    	
    	String selectTitle = getSelectorTitle();
    	// With no rows, for example when the Builder's lists were left empty, no list or cancel
    	// text is inflated.
    	if(mRecommdList == null || mRecommdList.size() == 0)
    		return;
    	
    	// Inflated without a parent; mPanel.addView below gives it the panel's layout.
    	View header = LayoutInflater.from(getActivity()).inflate(R.layout.recommend_actionsheet_layout, null);
    	recommendSelectList = (IMListView) header.findViewById(R.id.recommend_select_list);
    	cancel = (IMTextView) header.findViewById(R.id.cancel);
    	// The cancel text shares onClick with the background, and it always dismisses because its
    	// id is not BG_VIEW_ID.
    	cancel.setOnClickListener(this);
    	adapter = new RecommendActionSheetAdapter(getActivity(), mRecommdList);
    	recommendSelectList.setAdapter(adapter);
    	recommendSelectList.setOnItemClickListener(this);
    	
    	mPanel.addView(header);
    }

    private Animation createTranslationInAnimation() {   
        int type = TranslateAnimation.RELATIVE_TO_SELF;
        // Y goes from one full panel height below its place to its place, so the panel slides up
        // from the bottom edge.
        TranslateAnimation translateAnimation = new TranslateAnimation(type, 0, type, 0, type, 1, type, 0);
        translateAnimation.setDuration(TRANSLATE_DURATION);
        return translateAnimation;
    }

    private Animation createTranslationOutAnimation() {
        int type = TranslateAnimation.RELATIVE_TO_SELF;
        // Slides the panel down by its own height, and fillAfter keeps it there until the view is
        // removed.
        TranslateAnimation translateAnimation = new TranslateAnimation(type, 0, type, 0, type, 0, type, 1);
        translateAnimation.setDuration(TRANSLATE_DURATION);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    /**
     * A full-screen FrameLayout with two children: a click-catching background tinted black at
     * alpha 80 of 255, and a vertical panel pinned to the bottom that is as tall as its content.
     */
    private View createView() {
        FrameLayout parent = new FrameLayout(getActivity());
        parent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // bg view
        mBg = new View(getActivity());
        mBg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBg.setBackgroundColor(Color.argb(80, 0, 0, 0));
        mBg.setId(BG_VIEW_ID);
        mBg.setOnClickListener(this);
        // panel
        mPanel = new LinearLayout(getActivity());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        mPanel.setLayoutParams(layoutParams);
        mPanel.setOrientation(LinearLayout.VERTICAL);
        parent.addView(mBg);
        parent.addView(mPanel);
        return parent;
    }

    private String getCancelButtonTitle() {
        return getArguments().getString(ARG_CANCEL_BUTTON_TITLE);
    }

    private boolean getCancelableOnTouchOutside() {
        return getArguments().getBoolean(ARG_CANCELABLE_ONTOUCHOUTSIDE);
    }

    private Drawable getOtherButtonBg(String[] otherButtonTitles, int index) {
        if (otherButtonTitles.length == 1) {
            return mAttrs.mOtherButtonSingleBackground;
        }
        else if (otherButtonTitles.length == 2) {
            switch (index) {
                case 0:
                    return mAttrs.mOtherButtonTopBackground;
                case 1:
                    return mAttrs.mOtherButtonBottomBackground;
            }
        } else if (otherButtonTitles.length > 2) {
            if (index == 0) {
                return mAttrs.mOtherButtonTopBackground;
            } else if (index == otherButtonTitles.length - 1) {
                return mAttrs.mOtherButtonBottomBackground;
            } else {
                return mAttrs.getOtherButtonMiddleBackground();
            }
        }
        return null;
    }
    
    private ArrayList<String> getOtherButtonDesc(){
    	return getArguments().getStringArrayList(ARG_OTHER_BUTTON_DESCS);
    }
    
    private ArrayList<Integer> getOtherButtonLeftImage(){
    	return getArguments().getIntegerArrayList(ARG_OTHER_BUTTON_LEFT_IMAGE);
    }
    
    private ArrayList<Integer> getOtherButtonRightImage(){
    	return getArguments().getIntegerArrayList(ARG_OTHER_BUTTON_RIGHT_IMAGE);
    }

    private ArrayList<String> getOtherButtonTitles() {
        return getArguments().getStringArrayList(ARG_OTHER_BUTTON_TITLES);
    }
    
    private String getSelectorTitle(){
        return getArguments().getString(ARG_SELECT_TITLE);
    }

    /**
     * Reads the action sheet style through a fresh theme; the numbers passed to the TypedArray
     * getters are positions in the styleable array. A drawable replaces a default from Attributes
     * only when the style supplies one, and each colour or dimension falls back to the default
     * already in attrs.
     */
    private Attributes readAttribute() {
        Attributes attrs = new Attributes(getActivity());
        TypedArray typedArray = getActivity().getResources().newTheme().obtainStyledAttributes(R.style.im_action_sheet_new, R.styleable.action_sheet);
        Drawable background = typedArray.getDrawable(0);

        if (background != null) {
            attrs.mBackground = background;
        }
        Drawable buttonBackground = typedArray.getDrawable(1);

        if (buttonBackground != null) {
            attrs.mCancelButtonBackground = buttonBackground;
        }
        Drawable buttonOtherTopBackground = typedArray.getDrawable(2);

        if (buttonOtherTopBackground != null) {
            attrs.mOtherButtonTopBackground = buttonOtherTopBackground;
        }
        Drawable buttonOtherMidBackground = typedArray.getDrawable(3);

        if (buttonOtherMidBackground != null) {
            attrs.mOtherButtonMiddleBackground = buttonOtherMidBackground;
        }
        Drawable buttonOtherBottomBackground = typedArray.getDrawable(4);

        if (buttonOtherBottomBackground != null) {
            attrs.mOtherButtonBottomBackground = buttonOtherBottomBackground;
        }
        Drawable buttonOtherSingleBackground = typedArray.getDrawable(5);

        if (buttonOtherSingleBackground != null) {
            attrs.mOtherButtonSingleBackground = buttonOtherSingleBackground;
        }
        int cancelTextColor = typedArray.getColor(6, attrs.mCancelButtonTextColor);
        attrs.mCancelButtonTextColor = cancelTextColor;
        int otherTextColor = typedArray.getColor(7, attrs.mOtherButtonTextColor);
        attrs.mOtherButtonTextColor = otherTextColor;
        // getDimension returns a float in pixels, and the cast truncates it; the text size instead
        // uses getDimensionPixelSize.
        int padding = (int) typedArray.getDimension(8, attrs.mPadding);
        attrs.mPadding = padding;
        int spacing = (int) typedArray.getDimension(9, attrs.mOtherButtonSpacing);
        attrs.mOtherButtonSpacing = spacing;

        int buttonMarginLeft = (int) typedArray.getDimension(13, attrs.mButtonMarginLeft);
        attrs.mButtonMarginLeft = buttonMarginLeft;
        int buttonMarginRight = (int) typedArray.getDimension(14, attrs.mButtonMarginRight);
        attrs.mButtonMarginRight = buttonMarginRight;
        int buttonHeight = (int) typedArray.getDimension(15, attrs.mButtonHeight);
        attrs.mButtonHeight = buttonHeight;

        int cancelMarginTop = (int) typedArray.getDimension(10, attrs.mCancelButtonMarginTop);
        attrs.mCancelButtonMarginTop = cancelMarginTop;
        int cancelMarginBottom = (int) typedArray.getDimension(11, attrs.mCancelButtonMarginBottom);
        attrs.mCancelButtonMarginBottom = cancelMarginBottom;
        int sheetTextSize = typedArray.getDimensionPixelSize(12, (int) attrs.mActionSheetTextSize);
        attrs.mActionSheetTextSize = sheetTextSize;

        // Returns the TypedArray to the framework once every value has been read.
        typedArray.recycle();
        return attrs;
    }

    public void dismiss() {
    	
        // Acts only while shown. It pops the entry that show() added, and also removes the
        // fragment in its own transaction. commitAllowingStateLoss lets this run even after the
        // activity's state has been saved.
        if (!mDismissed) {
            mDismissed = true;
            if (this != null && getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() != 0) {
                getFragmentManager().popBackStack();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.remove(this);
                transaction.commitAllowingStateLoss();
            }
            
        }
    }

    @Override
    public void onClick(View v) {
        // Reports the click to WmdaAgent before it is handled.
        WmdaAgent.onViewClick(v);
        // A tap on the background is ignored unless cancelable-on-touch-outside was set, and the
        // Builder leaves that false by default.
        if (v.getId() == BG_VIEW_ID && !getCancelableOnTouchOutside()) {
            return;
        }
        
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance starts with mDismissed true, so it is set false again here, letting
        // dismiss() still pop the sheet after a restore.
        if (savedInstanceState != null) {
            mDismissed = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // remove keyboard
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            View focusView = getActivity().getCurrentFocus();
            if (focusView != null) {
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
        }

        // Order matters: the attributes and the panel must exist before createItems fills the
        // panel, and the view must be attached before the animations start.
        mAttrs = readAttribute();
        mView = createView();
        // The sheet goes on top of the whole window rather than into the fragment's container; the
        // fragment itself returns the default view from super.
        mGroup = (ViewGroup) getActivity().getWindow().getDecorView();
        createItems();
        mGroup.addView(mView);
        mBg.startAnimation(createAlphaInAnimation());
        mPanel.startAnimation(createTranslationInAnimation());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The view cannot be removed at once or the exit animations would not show, so removal is
        // posted on the view after ALPHA_DURATION. The local finals keep the references the
        // Runnable needs.
        mPanel.startAnimation(createTranslationOutAnimation());
        mBg.startAnimation(createAlphaOutAnimation());
        final View view = mView;
        final ViewGroup group = mGroup;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                group.removeView(view);
            }
        }, ALPHA_DURATION);
        // The listener is told right away, before the delayed removal finishes.
        if (mListener != null) {
            mListener.onDismiss(this, mIsCancel);
        }
        super.onDestroyView();
    }

    /**
     * 滑动显示对话框
     */
    public void show(FragmentManager fragmentManager, String tag) {
        if (mDismissed) {
            mDismissed = false;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss(); 
            
        }
    }

    public void setActionSheetListener(IActionSheetListener listener) {
        mListener = listener;
    }
    
    /**
     * Style-derived appearance values. The constructor sets pixel defaults for the current screen
     * density, and readAttribute overrides them from the style.
     */
    private static class Attributes {
        private Context mContext;

        private Drawable mBackground;
        private Drawable mCancelButtonBackground;
        private Drawable mOtherButtonTopBackground;
        private Drawable mOtherButtonMiddleBackground;
        private Drawable mOtherButtonBottomBackground;
        private Drawable mOtherButtonSingleBackground;
        private int mButtonHeight;

        private int mCancelButtonMarginTop;
        private int mCancelButtonMarginBottom;
        private int mCancelButtonTextColor;
        private int mOtherButtonTextColor;
        private float mActionSheetTextSize;

        private int mPadding;
        private int mOtherButtonSpacing;
        private int mButtonMarginLeft;
        private int mButtonMarginRight;

        public Attributes(Context context) {
            mContext = context;
            mBackground = new ColorDrawable(Color.TRANSPARENT);
            mCancelButtonBackground = new ColorDrawable(0xff000000);
            mOtherButtonTopBackground = mOtherButtonMiddleBackground = mOtherButtonBottomBackground = mOtherButtonSingleBackground = new ColorDrawable(0xff888888);
            mCancelButtonTextColor = 0xffffffff;
            mOtherButtonTextColor = 0xff000000;
            mPadding = dp2px(20);
            mOtherButtonSpacing = dp2px(2);
            mCancelButtonMarginTop = dp2px(10);
            mCancelButtonMarginBottom = dp2px(10);
            mActionSheetTextSize = dp2px(16);
            mButtonMarginLeft = dp2px(8);
            mButtonMarginRight = dp2px(8);
            mButtonHeight = dp2px(50);
        }

        /**
         * Converts density-independent pixels to whole pixels by truncation; e.g. at density 2.0,
         * 20 dp gives 40 px.
         */
        private int dp2px(int dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
        }

        /**
         * When the middle background is a StateListDrawable, each call reloads it from style index
         * 3 and stores the new instance, so successive callers don't get the same drawable object.
         */
        public Drawable getOtherButtonMiddleBackground() {
            if (mOtherButtonMiddleBackground instanceof StateListDrawable) {
                Resources.Theme theme = mContext.getResources().newTheme();
                TypedArray a = theme.obtainStyledAttributes(R.style.im_action_sheet_new, R.styleable.action_sheet);
                mOtherButtonMiddleBackground = a.getDrawable(3);
                a.recycle();

            }
            return mOtherButtonMiddleBackground;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isCurrVisible) {
        // These lifecycle overrides forward visibility, hidden, resume and pause changes to
        // WmdaAgent before calling the superclass.
        WmdaAgent.setSupportFragmentUserVisibleHint(this, isCurrVisible);
        super.setUserVisibleHint(isCurrVisible);
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        WmdaAgent.onSupportFragmentHiddenChanged(this, isHidden);
        super.onHiddenChanged(isHidden);
    }

    @Override
    public void onResume() {
        WmdaAgent.onSupportFragmentResumed(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        WmdaAgent.onSupportFragmentPaused(this);
        super.onPause();
    }

    /**
     * Collects the sheet's options and turns them into fragment arguments. The four lists start
     * empty, so rows left unset give matching zero lengths and createItems adds nothing.
     */
    public static class Builder {
        private String mCancelButtonTitle;
        private ArrayList<String> mOtherButtonTitles;
        private ArrayList<String> mOtherButtonDescs;
        private ArrayList<Integer> mOtherButtonLeftImage;
        private ArrayList<Integer> mOtherButtonRightImage;
        private String mTag = "actionSheet";
        private IActionSheetListener mListener;

        private FragmentManager mFragmentManager;
        private boolean mCancelableOnTouchOutside;
        private Context mContext;
        private String mSelectorTitle;

        public Builder(Context context, FragmentManager fragmentManager) {
            mContext = context;
            mFragmentManager = fragmentManager;
            mOtherButtonTitles = new ArrayList<>();
            mOtherButtonDescs = new ArrayList<>();
            mOtherButtonLeftImage = new ArrayList<>();
            mOtherButtonRightImage = new ArrayList<>();
        }

        public Builder setCancelButtonTitle(String title) {
            mCancelButtonTitle = title;
            return this;
        }

        /**
         * Resolves the string resource through the Builder's context and stores the text.
         */
        public Builder setCancelButtonTitle(int strId) {
            setCancelButtonTitle(mContext.getString(strId));
            return this;
        }
        
        /**
         * These list setters keep the caller's list reference as given, and the lists at each
         * index must line up with the titles.
         */
        public Builder setOtherButtonTitles(ArrayList<String> otherButtonTitles) {
            mOtherButtonTitles = otherButtonTitles;
            return this;
        }
        
        public Builder setOtherButtonDescs(ArrayList<String> otherButtonDescs){
        	mOtherButtonDescs = otherButtonDescs;
        	return this;
        }
        
        public Builder setOtherButtonLeftImage(ArrayList<Integer> otherButtonleftids){
        	mOtherButtonLeftImage = otherButtonleftids;
        	return this;
        }
        
        public Builder setOtherButtonRightImage(ArrayList<Integer> otherButtonrightids){
        	mOtherButtonRightImage = otherButtonrightids;
        	return this;
        }
        
        public Builder setSelectorTitle(String selectorTitle){
        	this.mSelectorTitle = selectorTitle;
        	return this;
        }
        
        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setListener(IActionSheetListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            mCancelableOnTouchOutside = cancelable;
            return this;
        }

        /**
         * Every option except the listener and tag goes into the Bundle; the listener is set on
         * the instance in show() instead.
         */
        public Bundle prepareArguments() {
            Bundle bundle = new Bundle();

            bundle.clear();
            bundle.putString(ARG_CANCEL_BUTTON_TITLE, mCancelButtonTitle);
            bundle.putStringArrayList(ARG_OTHER_BUTTON_TITLES, mOtherButtonTitles);
            bundle.putStringArrayList(ARG_OTHER_BUTTON_DESCS, mOtherButtonDescs);
            bundle.putIntegerArrayList(ARG_OTHER_BUTTON_LEFT_IMAGE, mOtherButtonLeftImage);
            bundle.putIntegerArrayList(ARG_OTHER_BUTTON_RIGHT_IMAGE, mOtherButtonRightImage);
            bundle.putBoolean(ARG_CANCELABLE_ONTOUCHOUTSIDE, mCancelableOnTouchOutside);
            bundle.putString(ARG_SELECT_TITLE, mSelectorTitle);

            return bundle;
        }

        /**
         * Creates the fragment with the prepared arguments, attaches the listener and shows it
         * under mTag, whose default is "actionSheet".
         */
        public RecommendActionSheet show() {

            RecommendActionSheet fragment = (RecommendActionSheet) Fragment.instantiate(mContext, RecommendActionSheet.class.getName(), prepareArguments());
            fragment.setActionSheetListener(mListener);
            fragment.show(mFragmentManager, mTag);
            return fragment;
        }
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		WmdaAgent.onItemClick(parent, view, position, id);
		dismiss();
	       if (mListener != null){
	    	   mListener.onOtherButtonClick(this, position);
	       }
	}
}
