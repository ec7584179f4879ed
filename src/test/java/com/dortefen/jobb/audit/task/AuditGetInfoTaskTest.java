package com.dortefen.jobb.audit.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dortefen.jobb.LoopbackServer;
import com.dortefen.jobb.audit.vo.AuditInfoVO;
import com.dortefen.jobb.audit.vo.formbean.AuditFormGroupMergeBean;
import com.dortefen.jobb.audit.vo.formbean.AuditFormItemVo;
import com.dortefen.jobb.audit.vo.formbean.EnterpriseAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AuditGetInfoTaskTest {

    private LoopbackServer server;

    @Before
    public void start() throws Exception {
        server = new LoopbackServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Group 1 holds a filled and an empty photo item; group 2 offers two supports, the second chosen. */
    private static final String FORM = "{\"code\":0,\"data\":{\"contentGroupList\":["
            + "{\"contentGroupName\":\"门头\",\"contentGroupKey\":\"door\",\"contentGroupDesc\":\"\",\"contentList\":["
            + "{\"contentTypeId\":1,\"contentName\":\"门头照\",\"type\":1,\"maxSize\":1,\"contentList\":[{}]},"
            + "{\"contentTypeId\":2,\"contentName\":\"前台照\",\"type\":1,\"maxSize\":1,\"contentList\":[]}]},"
            + "{\"contentGroupName\":\"资质\",\"contentGroupKey\":\"cert\",\"contentGroupDesc\":\"\",\"supportContentList\":["
            + "{\"supportContentName\":\"健康证\",\"selectedContentId\":4,\"supportContentList\":["
            + "{\"contentTypeId\":3,\"contentName\":\"体检\",\"type\":1,\"maxSize\":1,\"contentList\":[{}]},"
            + "{\"contentTypeId\":4,\"contentName\":\"有效期\",\"type\":1,\"maxSize\":1,\"contentList\":[{}]}]}]}]}}";

    @Test
    public void selfAuditFormLoadsWithTheAddressFormLeadingTheFirstGroupOnly() {
        server.replies.put("/zcm/audit/api/security", FORM);
        AuditInfoVO info = new AuditGetInfoTask(AuditGetInfoTask.OPERATE_NEW, null).exec().blockingFirst().getData();

        List<AuditFormGroupMergeBean> groups = info.getAuditFormBeanList();
        assertEquals(2, groups.size());
        assertTrue(groups.get(0).getContentList().get(0) instanceof EnterpriseAddress);
        assertTrue(((EnterpriseAddress) groups.get(0).getContentList().get(0)).isEmpty());
        assertEquals(3, groups.get(0).getContentList().size());
        assertEquals(1, groups.get(1).getContentList().size());
    }

    @Test
    public void previewDropsEmptyItemsAndKeepsOnlyTheChosenSupport() {
        server.replies.put("/zcm/audit/api/security", FORM);
        AuditInfoVO info = new AuditGetInfoTask(AuditGetInfoTask.OPERATE_PREVIEW, null).exec().blockingFirst().getData();

        List<AuditFormGroupMergeBean> groups = info.getAuditPreviewFormBeanList();
        assertEquals(2, groups.get(0).getContentList().size());
        assertEquals("门头照", ((AuditFormItemVo) groups.get(0).getContentList().get(1)).contentName);
        AuditFormItemVo chosen = (AuditFormItemVo) groups.get(1).getContentList().get(0);
        assertEquals(4, chosen.contentTypeId);
    }
}
