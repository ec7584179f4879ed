package com.dortefen.bangjob.common.rx.retrofit.api;

import static org.junit.Assert.assertNotNull;

import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UploadApiTest {

    @Test
    public void uploadCallIsBuiltByTheProgramsCallAdapter() {
        Docker.attach(RuntimeEnvironment.getApplication());
        assertNotNull(RetrofitApiFactory.createApi(UploadApi.class).upload(new HashMap<>()));
    }
}
