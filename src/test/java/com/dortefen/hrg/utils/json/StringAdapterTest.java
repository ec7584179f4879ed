package com.dortefen.hrg.utils.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.annotations.JsonAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StringAdapterTest {

    static class Resp {
        @JsonAdapter(StringAdapter.class)
        String seiInfo;
        @JsonAdapter(StringAdapter.class)
        String reason;
        int step;
    }

    @Test
    public void objectsPassThroughAsTheirJsonText() {
        Resp resp = JsonUtils.fromJson("{\"seiInfo\":{\"a\":[1,2]},\"reason\":12,\"step\":3}", Resp.class);
        assertEquals("{\"a\":[1,2]}", resp.seiInfo);
        assertEquals("12", resp.reason);
        assertEquals(3, resp.step);
    }

    @Test
    public void badJsonGivesNullAndListsKeepTheirElementType() {
        assertNull(JsonUtils.fromJson("{bad", Resp.class));
        List<Resp> list = JsonUtils.toList("[{\"step\":1},{\"step\":2}]", Resp.class);
        assertEquals(2, list.get(1).step);
    }
}
