package com.dortefen.bangjob.job.videointerview.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.databinding.FragmentAddMemberBinding;
import com.dortefen.bangjob.databinding.ItemAddMemberDeliveryBinding;
import com.dortefen.bangjob.databinding.ItemAddMemberImBinding;
import com.dortefen.bangjob.job.videointerview.activity.JobAddMemberActivity;
import com.dortefen.bangjob.job.videointerview.task.GetMemberListTask;
import com.dortefen.bangjob.job.videointerview.vo.JobMemberVo;
import com.dortefen.bangjob.job.videointerview.vo.JobMultiResumeItemVo;
import com.dortefen.bangjob.job.videointerview.vo.JobMultiResumeListVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.module.boss.community.helper.ImagesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the member picker: the people of one source (key_source gt, xz or td), each ticked
 * while the page's selection holds them; a tap adds or removes one through the page.
 */
public class AddMemberFragment extends RxFragment {
    public static final String KEY_SOURCE = "key_source";

    private FragmentAddMemberBinding binding;
    private final List<JobMemberVo> members = new ArrayList<>();
    private String source;
    private RecyclerView.Adapter<MemberHolder> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        source = getArguments() == null ? JobMultiResumeItemVo.InviteSource.SOURCE_IM : getArguments().getString(KEY_SOURCE);
        binding = FragmentAddMemberBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerView.Adapter<MemberHolder>() {
            @NonNull
            @Override
            public MemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MemberHolder(JobMultiResumeItemVo.InviteSource.SOURCE_DELIVERY.equals(source)
                        ? ItemAddMemberDeliveryBinding.inflate(inflater, parent, false).getRoot()
                        : ItemAddMemberImBinding.inflate(inflater, parent, false).getRoot());
            }

            @Override
            public void onBindViewHolder(@NonNull MemberHolder holder, int position) {
                holder.bind(members.get(position));
            }

            @Override
            public int getItemCount() {
                return members.size();
            }
        };
        binding.recyclerView.setAdapter(adapter);
        loadData();
        return binding.getRoot();
    }

    private void loadData() {
        binding.layoutLoading.setVisibility(View.VISIBLE);
        addSubscription(submitForObservable(new GetMemberListTask(source))
                .subscribe(new SimpleSubscriber<JobMultiResumeListVo>() {
                    @Override
                    public void onNext(JobMultiResumeListVo vo) {
                        binding.layoutLoading.setVisibility(View.GONE);
                        members.clear();
                        if (vo != null && vo.list != null) {
                            for (JobMultiResumeItemVo item : vo.list) {
                                members.add(toMember(item));
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.layoutLoading.setVisibility(View.GONE);
                        showErrormsg(e);
                    }
                }));
    }

    private JobMemberVo toMember(JobMultiResumeItemVo item) {
        JobMemberVo member = new JobMemberVo();
        member.uid = item.ruserid;
        member.source = source;
        member.avatar = item.icon;
        member.fontKey = item.fontKey;
        member.name = item.name;
        member.position = item.position;
        List<String> other = new ArrayList<>();
        for (String part : new String[]{item.ageStr, item.edu, item.exp}) {
            if (!TextUtils.isEmpty(part)) {
                other.add(part);
            }
        }
        member.other = TextUtils.join(" | ", other);
        return member;
    }

    /** a member taken off the page's selection: its tick goes */
    public void deleteSelection(JobMemberVo jobMemberVo) {
        if (adapter != null && members.contains(jobMemberVo)) {
            adapter.notifyDataSetChanged();
        }
    }

    private JobAddMemberActivity page() {
        return (JobAddMemberActivity) getActivity();
    }

    private class MemberHolder extends RecyclerView.ViewHolder {
        private final CheckBox chk;
        private final SimpleDraweeView avatar;
        private final TextView name;
        private final TextView other;
        private final TextView position;

        MemberHolder(View itemView) {
            super(itemView);
            chk = itemView.findViewById(R.id.chk);
            avatar = itemView.findViewById(R.id.img_avatar);
            name = itemView.findViewById(R.id.txt_name);
            other = itemView.findViewById(R.id.txt_other);
            position = itemView.findViewById(R.id.txt_position);
            chk.setClickable(false);
        }

        void bind(JobMemberVo member) {
            name.setText(member.name);
            other.setText(member.other);
            if (position != null) {
                position.setText(member.position);
            }
            ImagesHelper.setImageURI(avatar, member.avatar);
            chk.setChecked(page().getSelectedMemberVos().contains(member));
            itemView.setOnClickListener(v -> {
                page().addMember(member, true);
                chk.setChecked(page().getSelectedMemberVos().contains(member));
            });
        }
    }
}
