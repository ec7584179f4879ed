package com.dortefen.bangjob.common.view.component;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dortefen.bangbang.uicomponents.IMHeadBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏看图：以 fragment 形式显示，内容直接加在 activity 的 decor view 上，返回键或头部返回即关闭
 */
public class LocalImageView extends Fragment implements IMHeadBar.IOnBackClickListener {

    private boolean mDismissed = true;
    private List<String> mImageList = new ArrayList<>();
    private List<String> mSelectedImageList = new ArrayList<>();
    private int mInitPosition = 0;
    private int mTotalSize = 0;
    private String mMode = LocalImagePager.SELECT_MODE;
    private LocalImagePager mImagePager;
    private ViewGroup mGroup;
    private View mView;

    public void show(FragmentManager fm) {
        if (!mDismissed) {
            return;
        }
        mDismissed = false;
        fm.beginTransaction().add(this, getClass().getSimpleName()).addToBackStack(null).commit();
    }

    public void dismiss() {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        mImagePager = null;
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.popBackStack();
            fm.beginTransaction().remove(this).commit();
        }
    }

    /**
     * 列表会被复制，之后调用方对列表的改动不影响这里
     */
    public void setImages(List<String> imageUrls, List<String> selectedImgUrls, int totalSize) {
        mTotalSize = totalSize;
        mImageList = imageUrls == null ? new ArrayList<String>() : new ArrayList<>(imageUrls);
        mSelectedImageList = selectedImgUrls == null ? new ArrayList<String>() : new ArrayList<>(selectedImgUrls);
        if (mImagePager != null) {
            mImagePager.setMode(mMode);
            mImagePager.setImages(mImageList, mSelectedImageList, mTotalSize);
        }
    }

    /**
     * 下次 setImages 或创建视图时生效
     */
    public void setMode(String mode) {
        mMode = mode;
    }

    /**
     * 按当前图片列表校验，越界时从第一张开始，所以要在 setImages 之后调用
     */
    public void setInitPosition(int position) {
        mInitPosition = position < 0 || position >= mImageList.size() ? 0 : position;
    }

    public void setSelectedChange(List<String> selectedImgUrls) {
        if (mImagePager != null) {
            mImagePager.setSelectedChange(selectedImgUrls);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hideKeyboard();
        mView = createView();
        mGroup = (ViewGroup) getActivity().getWindow().getDecorView();
        mGroup.addView(mView);
        mImagePager.setImagePosition(mInitPosition);
        AlphaAnimation alphaIn = new AlphaAnimation(0f, 1f);
        alphaIn.setDuration(300);
        mView.startAnimation(alphaIn);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        AlphaAnimation alphaOut = new AlphaAnimation(1f, 0f);
        alphaOut.setDuration(300);
        alphaOut.setFillAfter(true);
        mView.startAnimation(alphaOut);
        final View view = mView;
        final ViewGroup group = mGroup;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                group.removeView(view);
            }
        }, 100);
        mDismissed = true;
        super.onDestroyView();
    }

    private View createView() {
        RelativeLayout root = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootParams.setMargins(0, 0, 0, getNavBarHeight(getActivity()));
        root.setLayoutParams(rootParams);
        root.setBackgroundColor(0xFF000000);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mImagePager = new LocalImagePager(getActivity());
        mImagePager.setOnBackClickListener(this);
        mImagePager.setLayoutParams(params);
        mImagePager.setMode(mMode);
        mImagePager.setImages(mImageList, mSelectedImageList, mTotalSize);
        root.addView(mImagePager);
        return root;
    }

    private static int getNavBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getActivity().getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackClick(View view) {
        dismiss();
    }
}
