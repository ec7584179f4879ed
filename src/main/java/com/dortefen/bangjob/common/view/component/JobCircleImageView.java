/*
 * A vertical layout that inflates a grid, feeds a list of image paths into a JobCircleImageAdapter
 * and reports taps on grid items to an ISelectPictureListener. Pictures come in only through
 * addPictureData, which does nothing until setMaxPicture has set a non-negative value. It either
 * replaces the list or merges the new paths after dropping duplicates, then gives the list to the
 * adapter. Construction needs an Activity context; any other context throws an Error, except in
 * the layout editor, where init is skipped.
 */
package com.dortefen.bangjob.common.view.component;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.adapter.JobCircleImageAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class JobCircleImageView extends LinearLayout implements
        AdapterView.OnItemClickListener {
    /**
     * -1 means unset, and addPictureData ignores input while the value is negative. Beyond that
     * check the value is only stored and returned.
     */
    private int maxPictureCount = -1;
    private JobCircleImageAdapter mAdapter;
    private ArrayList<String> mImageList;
    private ISelectPictureListener mListener;
    private CustomGridView mGridView;
    private List<View> viewPagerData;

    public JobCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JobCircleImageView(Context context) {
        super(context);
        init();
    }

    @TargetApi(11)
    public JobCircleImageView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // In edit mode init returns early, leaving the adapter and both lists null.
        if (isInEditMode()) {
            return;
        }
        initData();
        initView();
    }

    private void initData() {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay()
                    .getMetrics(displayMetrics);
        } else {
            // This throws an Error rather than an Exception, so a catch block for Exception around
            // the constructor does not catch it.
            throw new Error("Context必须是Activity");
        }
        viewPagerData = new ArrayList<View>();
        mImageList = new ArrayList<String>();
    }

    private void initView() {
        setOrientation(VERTICAL);
        View view = View.inflate(getContext(),
                R.layout.job_circle_image_view_layout, this);
        mAdapter = new JobCircleImageAdapter(getContext(),
                new ArrayList<String>());
        mGridView = (CustomGridView) view.findViewById(R.id.pic_grid);
        mGridView.setOnTouchInvalidPositionListener(new CustomGridView.OnTouchInvalidPositionListener() {
            @Override
            public boolean onTouchInvalidPosition(int motionEvent) {
                return false;
            }
        });
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(this);
    }

    private void showData(String tag) {
        if (mImageList != null) {
            Logger.d("BUGFIX", "CarSelect " + tag + " size " + mImageList.size());
            for (int i = 0; i < mImageList.size(); i++) {
                Logger.d("BUGFIX", i + " " + mImageList.get(i));
            }
        } else {
            Logger.d("BUGFIX", tag + " list is null");
        }
    }

    /**
     * @param list
     * @param compress true 时替换当前列表，否则与当前列表去重合并
     */
    public void addPictureData(List<String> list, boolean compress) {
        // For example, a call made before setMaxPicture(9) returns at once, and the paths it
        // passed are not kept.
        if (list == null || viewPagerData == null || maxPictureCount < 0) {
            return;
        }
        showData("ADDbefore");
        if (compress) {

            // The list is replaced by a new copy, so later changes to the caller's list do not
            // reach the grid.
            mImageList = new ArrayList<String>();
            mImageList.addAll(list);
        } else {
            ArrayList<String> tmpList = new ArrayList<String>();
            tmpList.addAll(mImageList);
            // The loop walks backwards so that remove(i) does not shift indexes still to be
            // visited. For example, current [a, b, c] with list [c, d] becomes [a, b], then [a, b,
            // c, d] after the append. Duplicates inside list itself are kept.
            for (int i = tmpList.size() - 1; i >= 0; i--) {
                String path = tmpList.get(i);
                for (String str : list) {
                    if (str.equals(path)) {
                        tmpList.remove(i);
                        break;
                    }
                }
            }
            tmpList.addAll(list);
            mImageList = tmpList;
        }
        showData("ADDafter");
        // The adapter receives the same list instance that onItemClick indexes, so a grid position
        // maps directly to a path.
        mAdapter.setListData(mImageList);
    }

    public int getMaxPicture() {
        return maxPictureCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
        String path = mImageList.get(position);
        if (mListener != null) {
            mListener.onClickPicture(mImageList, path);
        }
    }

    public void setListener(ISelectPictureListener listener) {
        this.mListener = listener;
        // The listener is also passed to the adapter, which needs the adapter created by init, and
        // init is skipped in edit mode.
        mAdapter.setCustomListener(mListener);
    }

    public void setMaxPicture(int maxPictureCount) {
        this.maxPictureCount = maxPictureCount;
    }

    public interface ISelectPictureListener {
        void onClickPicture(List<String> lsList, String nowPath);

        void onFinishImageLoaderAllPictureSuccess();
    }


}
