package com.dortefen.bangjob.job.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxFragment;

/**
 * 中华英才（resumeBrand 3）简历详情页，参数 resume_id / info_id / series_id / slot_id
 */
public class YCResumeDetailFragment extends RxFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.job_plain_page, container, false);
        view.findViewById(R.id.job_plain_headbar).setVisibility(View.GONE);
        Bundle args = getArguments();
        String resumeId = args == null ? null : String.valueOf(args.getSerializable("resume_id"));
        ((TextView) view.findViewById(R.id.job_plain_title)).setText(getString(R.string.job_yc_resume_title, resumeId));
        return view;
    }
}
