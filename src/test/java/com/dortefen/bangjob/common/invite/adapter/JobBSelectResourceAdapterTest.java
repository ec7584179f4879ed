package com.dortefen.bangjob.common.invite.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.invite.modle.JobInviteResumeResourceVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JobBSelectResourceAdapterTest {

    private static JobInviteResumeResourceVo vo(int mode, String name, String link) {
        JobInviteResumeResourceVo vo = new JobInviteResumeResourceVo();
        vo.consumeMode = mode;
        vo.resourceName = name;
        vo.content = "剩余3次";
        vo.descContent = "今日有效";
        vo.linkContent = link;
        return vo;
    }

    private static RecyclerView.ViewHolder bind(JobBSelectResourceAdapter adapter, RecyclerView parent, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void eachConsumeModeGetsItsOwnRowAndClicksReportTheResource() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        JobBSelectResourceAdapter adapter = new JobBSelectResourceAdapter(activity);
        List<JobInviteResumeResourceVo> items = new ArrayList<>();
        items.add(vo(0, "刷新次数", null));
        items.add(vo(1, "筛选次数", "去购买"));
        items.add(vo(2, "置顶", null));
        adapter.setItems(items);
        final List<String> clicked = new ArrayList<>();
        adapter.setOnResourceClickListener((v, item, position) -> clicked.add(item.resourceName));

        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(1));
        assertNotEquals(adapter.getItemViewType(1), adapter.getItemViewType(2));

        RecyclerView.ViewHolder can = bind(adapter, parent, 0);
        TextView canTitle = can.itemView.findViewById(R.id.job_select_resource_title_tv);
        assertEquals("刷新次数", canTitle.getText().toString());
        assertEquals("剩余3次 | 今日有效",
                ((TextView) can.itemView.findViewById(R.id.job_select_resource_content_tv)).getText().toString());
        assertEquals(View.VISIBLE, can.itemView.findViewById(R.id.job_dialog_resource_select_tv).getVisibility());
        assertEquals(View.GONE, can.itemView.findViewById(R.id.job_dialog_resource_more_select_tv).getVisibility());

        RecyclerView.ViewHolder no = bind(adapter, parent, 1);
        TextView buy = no.itemView.findViewById(R.id.job_dialog_guide_buy_tv);
        assertEquals(View.VISIBLE, buy.getVisibility());
        assertEquals("去购买", buy.getText().toString());

        RecyclerView.ViewHolder noUse = bind(adapter, parent, 2);
        assertEquals("置顶", ((TextView) noUse.itemView.findViewById(R.id.job_select_no_use_title_tv)).getText().toString());

        no.itemView.performClick();
        assertEquals("筛选次数", clicked.get(0));
    }
}
