package com.dortefen.client.module.video.live.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.video.live.R;
import com.dortefen.client.module.video.live.filter.WBLiveChangeFilter;
import com.dortefen.client.module.video.live.listener.OnLiveSelectFilterListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.InputStream;

import org.json.JSONObject;

/**
 * 直播滤镜面板：前后切换滤镜，选中的滤镜交给推流器
 */
public class SelectFilterPopupWindow extends PopupWindow {
    private final Context mContext;
    private final IMTextView mTvFilterName;
    private final WBLiveChangeFilter mChangeFilter;
    private OnLiveSelectFilterListener mListener;

    public SelectFilterPopupWindow(Context context) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_live_select_filter, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        mTvFilterName = view.findViewById(R.id.tv_filter_name);
        // 列表的第一个为默认滤镜，面板打开前不应用
        mChangeFilter = new WBLiveChangeFilter(context, filter -> {
            mTvFilterName.setText(filter.name);
            if (mListener != null) {
                mListener.onEffectClick(filter);
            }
        });
        view.findViewById(R.id.tv_pre_filter).setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            mChangeFilter.preFilter();
        });
        view.findViewById(R.id.tv_next_filter).setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            mChangeFilter.nextFilter();
        });
    }

    public void setFilterViewListener(OnLiveSelectFilterListener listener) {
        mListener = listener;
    }

    public void show(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 读取 assets 中的特效配置，读取或解析失败返回 null
     */
    public JSONObject generateJson(String fileName) {
        try (InputStream in = mContext.getAssets().open(fileName)) {
            byte[] buffer = new byte[in.available()];
            int n = in.read(buffer);
            return new JSONObject(new String(buffer, 0, Math.max(n, 0), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
