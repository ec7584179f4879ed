/*
 * Hosts the resource selection list. The constructor registers one delegate for each consumeMode
 * value 0, 1 and 2, plus a single item click handler that forwards to whatever
 * OnResourceClickListener is set at the time of the click.
 */
package com.dortefen.bangjob.common.invite.adapter;

import android.content.Context;
import android.view.View;

import com.dortefen.zpb.resume.common.view.widgets.recycler.AbsItemDelegationAdapter;
import com.dortefen.bangjob.common.invite.modle.JobInviteResumeResourceVo;

import java.util.List;

/**
 * Description: 选择资源位列表适配器
 */
public class JobBSelectResourceAdapter extends AbsItemDelegationAdapter<List<JobInviteResumeResourceVo>, JobInviteResumeResourceVo> {


    private OnResourceClickListener listener;

    public void setOnResourceClickListener(OnResourceClickListener listener) {
        this.listener = listener;
    }

    public JobBSelectResourceAdapter(Context context) {
        getAdapterDelegatesManager().addDelegate(new JobBCanConsumeDelegate(context));
        getAdapterDelegatesManager().addDelegate(new JobBNoConsumeDelegate(context));
        getAdapterDelegatesManager().addDelegate(new JobBNoUseDelegate(context));
        setOnItemListener();
    }

    private void setOnItemListener() {
        // The lambda reads the listener field when a click happens, so a listener set after
        // construction still receives clicks, and clicks are dropped while none is set.
        setOnItemClickListener((v, item, position) -> {
            if (listener != null) {
                listener.onResourceItemClick(v, item, position);
            }
        });
    }


    public interface OnResourceClickListener {
        void onResourceItemClick(View view, JobInviteResumeResourceVo item, int position);
    }

}
