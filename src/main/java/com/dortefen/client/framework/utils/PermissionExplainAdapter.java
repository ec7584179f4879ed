package com.dortefen.client.framework.utils;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.client.framework.databinding.ClientFrameworkItemPermissionExplainBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the permission explain dialog: each permission's title and what it is used for.
 */
public class PermissionExplainAdapter extends RecyclerView.Adapter<PermissionExplainAdapter.Holder> {

    private final List<PermissionExplainUtils.PermissionExplainBean> mList;

    public PermissionExplainAdapter(List<PermissionExplainUtils.PermissionExplainBean> list) {
        mList = list == null ? new ArrayList<>() : list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ClientFrameworkItemPermissionExplainBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PermissionExplainUtils.PermissionExplainBean bean = mList.get(position);
        holder.binding.tvTitle.setText(bean.getTitle());
        holder.binding.tvExplain.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ClientFrameworkItemPermissionExplainBinding binding;

        Holder(ClientFrameworkItemPermissionExplainBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
