package com.dortefen.bangbang.uicomponents.banner.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a {@link com.dortefen.bangbang.uicomponents.banner.Banner}: subclasses create a holder
 * and bind one item's data to it.
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> mDatas = new ArrayList<>();
    private OnBannerListener<T> mListener;

    public BannerAdapter(List<T> datas) {
        setDatas(datas);
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindView(VH holder, T data, int position, int size);

    public void setDatas(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public T getData(int position) {
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    public int getRealCount() {
        return mDatas.size();
    }

    public void setOnBannerListener(OnBannerListener<T> listener) {
        mListener = listener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        T data = getData(position);
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.OnBannerClick(data, position);
            }
        });
        onBindView(holder, data, position, mDatas.size());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
