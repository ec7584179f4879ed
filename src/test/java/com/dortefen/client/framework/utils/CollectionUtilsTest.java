package com.dortefen.client.framework.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class CollectionUtilsTest {

    @Test
    public void equalCollectionIgnoresOrderButCountsRepeats() {
        assertTrue(CollectionUtils.isEqualCollection(Arrays.asList("a", "b", "a"), Arrays.asList("a", "a", "b")));
        assertFalse(CollectionUtils.isEqualCollection(Arrays.asList("a", "a", "b"), Arrays.asList("a", "b", "b")));
        assertFalse(CollectionUtils.isEqualCollection(Arrays.asList("a"), null));
        assertTrue(CollectionUtils.isEmpty(null));
        assertFalse(CollectionUtils.isNotEmpty(Collections.emptyList()));
    }
}
