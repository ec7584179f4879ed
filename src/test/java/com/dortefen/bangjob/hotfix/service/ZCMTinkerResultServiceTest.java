package com.dortefen.bangjob.hotfix.service;

import static org.junit.Assert.assertEquals;

import com.tencent.tinker.lib.service.PatchResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZCMTinkerResultServiceTest {

    @After
    public void tearDown() {
        ZCMTinkerResultService.setPatchInstallResultReport(null);
    }

    @Test
    public void failedInstallIsReportedWithThePatchPath() {
        final List<String> events = new ArrayList<>();
        ZCMTinkerResultService.setPatchInstallResultReport(new ZCMTinkerResultService.IPatchInstallResultReport() {
            @Override
            public void onInstallSucceed(String id) {
                events.add("ok " + id);
            }

            @Override
            public void onInstallFailure(String id) {
                events.add("fail " + id);
            }
        });
        ZCMTinkerResultService service = Robolectric.buildService(ZCMTinkerResultService.class).create().get();

        PatchResult result = new PatchResult();
        result.isSuccess = false;
        result.rawPatchFilePath = "/data/hotfix/path/6.1.0_3.patch";
        service.onPatchResult(result);
        service.onPatchResult(null);

        assertEquals(1, events.size());
        assertEquals("fail /data/hotfix/path/6.1.0_3.patch", events.get(0));
    }
}
