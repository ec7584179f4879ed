package com.dortefen.bangjob.common.rx.task.job;

import static org.junit.Assert.assertTrue;

import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class})
public class JobPublishTaskTest {

    @Test
    public void theValueGivenGoesIntoThePublishRequest() {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        var task = new JobPublishTask("cate-9527") {
            Map<String, Object> request() {
                return getRequestParams();
            }
        };
        assertTrue(task.request().toString().contains("cate-9527"));
    }
}
