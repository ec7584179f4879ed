package com.dortefen.bangjob.common.view.component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dortefen.bangbang.uicomponents.IMHeadBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片的全屏浏览：盖在页面之上的 JobCompanyLocalImagePager，可删除；页面删除或调整顺序后由页面回调刷新
 */
public class JobCompanyLocalImageView extends Fragment implements IMHeadBar.IOnBackClickListener {

    private boolean mDismissed = true;
    private List<String> mImageList = new ArrayList<>();
    private int mInitPosition = 0;
    private JobCompanyLocalImagePager mImagePager;
    private ViewGroup mGroup;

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

    public void setImages(List<String> images) {
        mImageList = images == null ? new ArrayList<String>() : new ArrayList<>(images);
    }

    public void setInitPosition(int position) {
        mInitPosition = position < 0 || position >= mImageList.size() ? 0 : position;
    }

    public void onImageDelete(List<String> images, int position) {
        onImagePositionChanged(images, position);
    }

    public void onImagePositionChanged(List<String> images, int position) {
        setImages(images);
        if (mImagePager != null) {
            mImagePager.resetImages(mImageList, position);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mImagePager = new JobCompanyLocalImagePager(getActivity());
        mImagePager.setBackgroundColor(0xFF000000);
        mImagePager.setOnBackClickListener(this);
        mImagePager.setImages(mImageList);
        mImagePager.setImagePosition(mInitPosition);
        mGroup = (ViewGroup) getActivity().getWindow().getDecorView();
        mGroup.addView(mImagePager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (mImagePager != null && mGroup != null) {
            mGroup.removeView(mImagePager);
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
