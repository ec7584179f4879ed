package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobOptimizeVo;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * After a one-key optimization the employer sees, group by group, the jobs that were refreshed
 * or set as boutique; jobs left unchecked are not listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class JobOptimizedActivityTest {

    @Before
    public void setUp() {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = false;
        JobOptimizeVo.getInstance().initVo();
    }

    @Test
    public void optimizedJobsAreListedByGroup() throws Exception {
        JobOptimizeVo vo = JobOptimizeVo.getInstance();
        vo.initVo();
        vo.setRefreshJobArr(new JSONArray("[{\"id\":\"1\",\"title\":\"厨师\"},{\"id\":\"2\",\"title\":\"服务员\"}]"));
        vo.setSetBoutiqueArr(new JSONArray("[{\"id\":\"3\",\"title\":\"收银员\"}]"));
        vo.setRefreshJobIds(new ArrayList<>(Arrays.asList("2")));
        vo.state = 3;
        vo.optimizeRefreshJobOK = true;
        vo.optimizeSetBoutiqueOK = true;

        JobOptimizedActivity activity = Robolectric.buildActivity(JobOptimizedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JobOptimizedActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("服务员"), titles(activity.findViewById(R.id.zp_optimized_sublayout1)));
        assertEquals(Arrays.asList("收银员"), titles(activity.findViewById(R.id.zp_optimized_sublayout2)));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.zp_optimized_sublayout3)).getChildCount());
    }

    private static ArrayList<String> titles(View section) {
        ViewGroup options = section.findViewById(R.id.zp_customization_optimized_options_layout);
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < options.getChildCount(); i++) {
            result.add(((TextView) options.getChildAt(i)).getText().toString());
        }
        return result;
    }
}
