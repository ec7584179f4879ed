package com.dortefen.bangjob.common.view.component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dortefen.bangbang.uicomponents.IMHeadBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子动态的大图浏览：盖在页面之上的全屏 JobCircleLocalImagePager，点返回关闭。
 */
public class JobCircleLocalImageView extends Fragment implements IMHeadBar.IOnBackClickListener {

    private boolean mDismissed = true;
    private List<String> mImageList = new ArrayList<>();
    private int mInitPosition = 0;
    private JobCircleLocalImagePager mImagePager;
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
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.popBackStack();
            fm.beginTransaction().remove(this).commit();
        }
    }

    public void setImages(List<String> imageUrls) {
        mImageList = imageUrls == null ? new ArrayList<String>() : new ArrayList<>(imageUrls);
        if (mImagePager != null) {
            mImagePager.setImages(mImageList);
        }
    }

    public void setInitPosition(int position) {
        mInitPosition = position < 0 || position >= mImageList.size() ? 0 : position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mImagePager = new JobCircleLocalImagePager(getActivity());
        mImagePager.setBackgroundColor(0xFF000000);
        mImagePager.setOnBackClickListener(this);
        mImagePager.setImages(mImageList);
        mImagePager.setImagePosition(mInitPosition);
        mView = mImagePager;
        mGroup = (ViewGroup) getActivity().getWindow().getDecorView();
        mGroup.addView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        AlphaAnimation alphaIn = new AlphaAnimation(0f, 1f);
        alphaIn.setDuration(300);
        mView.startAnimation(alphaIn);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        final View view = mView;
        final ViewGroup group = mGroup;
        if (view != null && group != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    group.removeView(view);
                }
            });
        }
        mImagePager = null;
        mDismissed = true;
        super.onDestroyView();
    }

    @Override
    public void onBackClick(View view) {
        dismiss();
    }
}
