package com.dortefen.bangjob.job.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.utils.JvmImageShadows;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.bangjob.job.activity.JobPageHost;
import com.dortefen.bangjob.job.vo.TalentRecommendVo;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The recommended talents' cards in the chat, as the list recycles their holders. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class})
public class JobTalentRecommendAdapterTest {
    @Rule
    public final JobPageHost app = new JobPageHost(() -> JvmImageShadows.frescoOnJvm(RuntimeEnvironment.getApplication()));

    private static TalentRecommendVo.ResumeListDTO talent(String name, String salary) {
        TalentRecommendVo.ResumeListDTO talent = new TalentRecommendVo.ResumeListDTO();
        talent.name = name;
        talent.targetArea = "北京";
        talent.targetSalary = salary;
        return talent;
    }

    /** a holder that showed a talent's salary, reused for a talent without one, shows no salary */
    @Test
    public void aReusedCardShowsNoSalaryOfTheTalentItShowedBefore() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        JobTalentRecommendAdapter adapter = new JobTalentRecommendAdapter(null, host,
                Arrays.asList(talent("张三", "5000-8000"), talent("李四", "")), null);
        BaseViewHolder holder = adapter.onCreateViewHolder(new LinearLayout(host), 0);
        TextView salary = holder.itemView.findViewById(R.id.tv_resume_salary);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(" | 5000-8000", salary.getText().toString());

        adapter.onBindViewHolder(holder, 1);
        assertEquals("", salary.getText().toString());
    }
}
