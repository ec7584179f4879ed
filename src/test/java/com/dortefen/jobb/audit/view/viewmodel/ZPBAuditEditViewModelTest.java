package com.dortefen.jobb.audit.view.viewmodel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dortefen.jobb.audit.publishmap.bean.JobAreaVo;
import com.dortefen.jobb.audit.vo.formbean.AuditFormGroupMergeBean;
import com.dortefen.jobb.audit.vo.formbean.EnterpriseAddress;
import com.dortefen.jobb.audit.vo.formbean.IAuditFormBaseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZPBAuditEditViewModelTest {

    private static List<AuditFormGroupMergeBean> form(IAuditFormBaseBean first) {
        List<IAuditFormBaseBean> contents = new ArrayList<>();
        contents.add(first);
        List<AuditFormGroupMergeBean> groups = new ArrayList<>();
        groups.add(new AuditFormGroupMergeBean("地址", "address", "", contents));
        return groups;
    }

    /** A picked address lands in the form's address item, with the permission tip flag. */
    @Test
    public void pickedAddressIsStoredInTheAddressItem() {
        ZPBAuditEditViewModel vm = new ZPBAuditEditViewModel();
        EnterpriseAddress address = new EnterpriseAddress();
        vm.updateAllFormData(form(address));
        vm.setShowAddressErrTip(true);
        JobAreaVo picked = new JobAreaVo();
        vm.updateAddressInfo(picked);
        assertSame(picked, address.addressVO);
        assertTrue(address.getShowNoPermissionTips());
    }

    @Test
    public void addressIsDroppedWhenTheFirstItemIsNoAddress() {
        ZPBAuditEditViewModel vm = new ZPBAuditEditViewModel();
        EnterpriseAddress address = new EnterpriseAddress();
        List<AuditFormGroupMergeBean> groups = form(new com.dortefen.jobb.audit.vo.formbean.AuditFormSupportBean(null, null, null, null));
        groups.get(0).getContentList().add(address);
        vm.updateAllFormData(groups);
        vm.updateAddressInfo(new JobAreaVo());
        assertNull(address.addressVO);
        assertFalse(address.getShowNoPermissionTips());
    }
}
