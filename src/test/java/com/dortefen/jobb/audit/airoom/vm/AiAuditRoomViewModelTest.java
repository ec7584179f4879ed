package com.dortefen.jobb.audit.airoom.vm;

import static org.junit.Assert.assertEquals;

import com.dortefen.jobb.audit.airoom.task.ZpbAuditRemoteContentItemVo;
import com.dortefen.jobb.audit.airoom.view.multipic.ZpbAuditAiRemotePicData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AiAuditRoomViewModelTest {

    private static ZpbAuditAiRemotePicData pic(String url) {
        return new ZpbAuditAiRemotePicData(url, null, ZpbAuditAiRemotePicData.STATUS_SUCCESS);
    }

    /** Deleting a shot picture also drops it from the pictures waiting to be submitted. */
    @Test
    public void deletedPictureLeavesTheSubmitList() {
        AiAuditRoomViewModel vm = new AiAuditRoomViewModel();
        vm.getPicAuditMultiList().setValue(Arrays.asList(pic("a.jpg"), pic("b.jpg")));
        vm.getCurStepWaitSumbitVo().add(new ZpbAuditRemoteContentItemVo("a.jpg"));
        vm.getCurStepWaitSumbitVo().add(new ZpbAuditRemoteContentItemVo("b.jpg"));

        vm.deletePic(0);

        assertEquals(1, vm.getPicAuditMultiList().getValue().size());
        assertEquals("b.jpg", vm.getPicAuditMultiList().getValue().get(0).getImageUrl());
        assertEquals(1, vm.getCurStepWaitSumbitVo().size());
        assertEquals("b.jpg", vm.getCurStepWaitSumbitVo().get(0).content);

        vm.deletePic(5);
        assertEquals(1, vm.getPicAuditMultiList().getValue().size());
    }
}
