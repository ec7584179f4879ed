package com.dortefen.client.framework.service.location;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dortefen.client.framework.service.location.model.CFWubaLocationBaseModel;

import org.junit.Test;

public class CFLocationBaseServiceTest {

    @Test
    public void onlyALocationWithACityIsAnAccurateRecord() {
        CFLocationBaseService service = new CFLocationBaseService();
        assertFalse(service.hasWuBaAccurateRecord());
        // 未定位时记录仍可读，其中的model为null
        assertNull(service.getLastRecord().get58LocationModel());

        CFWubaLocationBaseModel noCity = new CFWubaLocationBaseModel();
        service.onLocationResult(noCity, null);
        assertFalse(service.hasWuBaAccurateRecord());

        CFWubaLocationBaseModel model = new CFWubaLocationBaseModel();
        model.setCityId("12");
        service.onLocationResult(model, null);
        assertTrue(service.hasWuBaAccurateRecord());
        assertSame(model, service.getLastRecord().get58LocationModel());
    }
}
