package com.dortefen.client.framework.component.trace;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CFTracerConfigTest {

    @Test
    public void aConfigWithNothingAddedIsEmpty() {
        assertTrue(new CFTracerConfig().isConfigEmpty());
    }
}
