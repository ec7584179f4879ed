/*
 * Keeps a list of selected members and mirrors it as inflated item views inside a parent
 * LinearLayout, one view per member in list order. setMemberVoList and removals rebuild every view
 * through refresh, while adding a new member appends just one view. Each view's close button
 * removes that member, rebuilds the row and reports the member and its old index through CallBack.
 */
package com.dortefen.bangjob.job.videointerview.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.videointerview.vo.JobMemberVo;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;

public class JobSelectedMemberViewHolder {

    private ArrayList<JobMemberVo> memberVoList = new ArrayList<>();
    private LayoutInflater mInflater;
    private LinearLayout parent;
    private CallBack callBack;
    private PageInfo pageInfo;

    /**
     * This default is replaced by the layout id passed to the constructor.
     */
    private int layoutId = R.layout.job_add_member_selected_item;

    public interface CallBack {
        public void delete(JobMemberVo item, int index);
    }

    public JobSelectedMemberViewHolder(LinearLayout parent, Context ctx, CallBack callBack, int layoutId, PageInfo pageInfo) {
        mInflater = LayoutInflater.from(ctx);
        this.parent = parent;
        this.callBack = callBack;
        this.layoutId = layoutId;
        this.pageInfo = pageInfo;
    }

    /**
     * Returns the held list itself, so changes made to it show only after the next refresh.
     */
    public ArrayList<JobMemberVo> getMemberVoList() {
        return memberVoList;
    }

    public int getBeanSize() {
        return memberVoList.size();
    }

    /**
     * The list passed in is kept, not copied; null becomes a new empty list.
     */
    public void setMemberVoList(ArrayList<JobMemberVo> memberVoList) {
        this.memberVoList = memberVoList;
        if (memberVoList == null) {
            this.memberVoList = new ArrayList<JobMemberVo>();
        }
        refresh();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * contains and remove use equals. A removal rebuilds all views so indexes renumber, while an
     * add only appends one view at the new last index.
     */
    public void addOrDeleteMemberBean(JobMemberVo item) {
        if (memberVoList.contains(item)) {
            memberVoList.remove(item);
            refresh();
            return;
        }

        memberVoList.add(item);
        View view = addMemberItem(item, memberVoList.size() - 1);
        parent.addView(view);
    }

    public void refresh() {
        parent.removeAllViews();
        for (int i = 0; i < memberVoList.size(); ++i) {
            JobMemberVo item = memberVoList.get(i);
            View view = addMemberItem(item, i);
            parent.addView(view);
        }
    }

    private View addMemberItem(final JobMemberVo item, final int index) {
        View view = mInflater.inflate(layoutId, parent, false);
        MemberItemHolder holder = new MemberItemHolder(view);
        holder.onBind(item, index);
        // The tag keeps the holder reachable from its view.
        view.setTag(holder);
        return view;
    }

    private class MemberItemHolder extends BaseViewHolder<JobMemberVo> {

        private SimpleDraweeView avatar;
        private TextView name;
        private View close;

        public MemberItemHolder(View itemView) {
            super(itemView);
            avatar = (SimpleDraweeView) itemView.findViewById(R.id.img_avatar);
            name = (TextView) itemView.findViewById(R.id.txt_name);
            close = itemView.findViewById(R.id.img_close);
        }

        @Override
        public void onBind(final JobMemberVo item, final int rowIndex) {
            // rowIndex is fixed when the view is built; after any rebuild the views get fresh
            // indexes.
            close.setOnClickListener((view) -> {
                delete(item, rowIndex, itemView);
            });

            // The name text is set through the global font manager using the member's font key.
            Docker.getGlobalVisitor()
                    .getFontManager()
                    .setCustomFontText(item.fontKey, name, item.name);
            if (!TextUtils.isEmpty(item.avatar)) {
                Uri uri = Uri.parse(item.avatar);
                avatar.setImageURI(uri);
            }
            if (item.noShowClose) {
                close.setVisibility(View.GONE);
            } else {
                close.setVisibility(View.VISIBLE);
            }
        }
    }

    private void delete(JobMemberVo item, int index, View view) {
        ZCMTrace.trace(pageInfo, "multiinter_workerlist_page_remove_btn_clk");
        // The loop finds the same instance by ==, then remove deletes the first element equal to
        // it.
        for (JobMemberVo member : memberVoList) {
            if (item == member) {
                memberVoList.remove(item);
                break;
            }
        }
        // Example: closing the member at index 1 of 3 rebuilds the two left at indexes 0 and 1,
        // and the callback still receives 1.
        refresh();
        if (callBack != null) {
            callBack.delete(item, index);
        }

    }
}
