package com.dortefen.bangbang.uicomponents.v2.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dortefen.bangbang.uicomponents.R;
import com.dortefen.bangbang.uicomponents.other.IActionSheetListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部推荐选择弹层：每行一个推荐项，点中一项回调 onOtherButtonClick(index)，
 * 点取消或外部关闭回调 onDismiss(isCancel=true)
 */
public class RecommendActionSheet extends DialogFragment {

    private int mLayoutId;
    private String mCancelTitle;
    private List<RecommendAcitonSheetVo> mData = new ArrayList<>();
    private boolean mCancelableOnTouchOutside = true;
    private IActionSheetListener mListener;
    private boolean mCancel = true;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager, 0);
    }

    public static Builder createBuilder(Context context, FragmentManager fragmentManager, int layoutId) {
        return new Builder(context, fragmentManager, layoutId);
    }

    public void setActionSheetListener(IActionSheetListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // 重建后数据和回调都已不在，直接关闭
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(mCancelableOnTouchOutside);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
        TextView cancel;
        ListView list;
        if (mLayoutId != 0) {
            root = inflater.inflate(mLayoutId, container, false);
            cancel = root.findViewById(R.id.sheet_cancel);
            list = root.findViewById(R.id.sheet_recommend_select_list);
        } else {
            LinearLayout layout = new LinearLayout(inflater.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            list = new ListView(inflater.getContext());
            cancel = new TextView(inflater.getContext());
            cancel.setGravity(Gravity.CENTER);
            int pad = dp(14);
            cancel.setPadding(pad, pad, pad, pad);
            layout.addView(list);
            layout.addView(cancel);
            root = layout;
        }
        if (cancel != null) {
            if (!TextUtils.isEmpty(mCancelTitle)) {
                cancel.setText(mCancelTitle);
            }
            cancel.setOnClickListener(v -> {
                mCancel = true;
                dismissAllowingStateLoss();
            });
        }
        if (list != null) {
            list.setAdapter(new SheetAdapter());
            list.setOnItemClickListener((parent, view, position, id) -> {
                mCancel = false;
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onOtherButtonClick(this, position);
                }
            });
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mListener != null) {
            mListener.onDismiss(this, mCancel);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class SheetAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public RecommendAcitonSheetVo getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            RecommendAcitonSheetVo vo = getItem(position);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int pad = dp(12);
            row.setPadding(pad, pad, pad, pad);

            SimpleDraweeView left = new SimpleDraweeView(context);
            if (vo.getLeftImageId() > 0) {
                left.setActualImageResource(vo.getLeftImageId());
            } else if (!TextUtils.isEmpty(vo.getLeftImageString())) {
                left.setImageURI(vo.getLeftImageString());
            } else {
                left.setVisibility(View.GONE);
            }
            row.addView(left, new LinearLayout.LayoutParams(dp(32), dp(32)));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(pad, 0, pad, 0);
            LinearLayout titleLine = new LinearLayout(context);
            titleLine.setGravity(Gravity.CENTER_VERTICAL);
            TextView title = new TextView(context);
            title.setText(vo.getTitleName());
            titleLine.addView(title);
            if (vo.getTitleTipImgId() > 0) {
                ImageView tip = new ImageView(context);
                tip.setImageResource(vo.getTitleTipImgId());
                titleLine.addView(tip);
            }
            texts.addView(titleLine);
            if (!TextUtils.isEmpty(vo.getTitleDesc())) {
                TextView desc = new TextView(context);
                desc.setText(vo.getTitleDesc());
                texts.addView(desc);
            }
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            if (vo.getRightImageId() > 0) {
                ImageView right = new ImageView(context);
                right.setImageResource(vo.getRightImageId());
                row.addView(right);
            }
            return row;
        }
    }

    public static class Builder {
        private final FragmentManager mFragmentManager;
        private final int mLayoutId;
        private String mCancelTitle;
        private List<RecommendAcitonSheetVo> mData;
        private boolean mCancelableOnTouchOutside = true;
        private IActionSheetListener mListener;

        public Builder(Context context, FragmentManager fragmentManager, int layoutId) {
            mFragmentManager = fragmentManager;
            mLayoutId = layoutId;
        }

        public Builder setCancelButtonTitle(String title) {
            mCancelTitle = title;
            return this;
        }

        public Builder setRecommendDataList(List<RecommendAcitonSheetVo> data) {
            mData = data;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            mCancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(IActionSheetListener listener) {
            mListener = listener;
            return this;
        }

        public RecommendActionSheet show() {
            RecommendActionSheet sheet = new RecommendActionSheet();
            sheet.mLayoutId = mLayoutId;
            sheet.mCancelTitle = mCancelTitle;
            if (mData != null) {
                sheet.mData = mData;
            }
            sheet.mCancelableOnTouchOutside = mCancelableOnTouchOutside;
            sheet.mListener = mListener;
            sheet.show(mFragmentManager, "RecommendActionSheet");
            return sheet;
        }
    }
}
