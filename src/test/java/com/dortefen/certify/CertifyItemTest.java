package com.dortefen.certify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CertifyItemTest {

    @Test
    public void routerTypeNamesPickTheItemAndUnknownGivesNull() {
        assertEquals(CertifyItem.LegalAuth, CertifyItem.value("legalauth"));
        assertEquals(CertifyItem.ZHIMA, CertifyItem.value(" ZHIMA "));
        assertNull(CertifyItem.value(""));
        assertNull(CertifyItem.value(null));
    }
}
