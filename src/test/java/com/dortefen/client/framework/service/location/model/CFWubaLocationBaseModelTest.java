package com.dortefen.client.framework.service.location.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CFWubaLocationBaseModelTest {

    @Test
    public void idsThatAreMissingOrNotNumbersReadAsZero() {
        CFWubaLocationBaseModel model = new CFWubaLocationBaseModel();
        model.setCityId(" 1 ");
        model.setAreaId("abc");
        assertEquals(1, model.getCityIDInt());
        assertEquals(0, model.getAreaIDInt());
        assertEquals(0, model.getBussIDInt());
    }
}
