package com.dortefen.client.module.number.NRPublish.bean.pageData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dortefen.client.module.number.common.bean.PublishJobRequireVo;
import com.dortefen.hrg.utils.json.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * The job requirements page sends the picked charge option: an empty top-level charge module gives
 * way to the one under the employment type, and that one's option names its own parameter.
 */
@RunWith(RobolectricTestRunner.class)
public class PageDataRequireVoTest {

    private static final String REQUIRE = "{\"chargeFeeModule\":{\"options\":[]},"
            + "\"employmentType\":{\"isMust\":true,\"data\":{\"chargeFeeModule\":{\"data\":{\"options\":["
            + "{\"optionId\":\"1\",\"optionName\":\"不收费\"},"
            + "{\"optionId\":\"2\",\"optionName\":\"收费\",\"submitParam\":\"chargefee\"}]}}}}}";

    @Test
    public void pickedChargeOptionIsSentUnderItsParameter() {
        PageDataRequireVo page = new PageDataRequireVo();
        PublishJobRequireVo require = JsonUtils.fromJson(REQUIRE, PublishJobRequireVo.class);
        page.setRequireData(require);
        assertTrue(require.hasChargeFeeModule());
        assertTrue(require.isChargeFeeModuleRequired());

        HashMap<String, Object> params = new HashMap<>();
        page.setSelectedChargeOptionId("2");
        page.getPublishParams(params);
        assertEquals("2", params.get("chargefee"));

        params.clear();
        page.setSelectedChargeOptionId("1");
        page.getPublishParams(params);
        assertEquals("1", params.get("chargejobseekers"));

        params.put("chargejobseekers", "1");
        page.setSelectedChargeOptionId(null);
        page.getPublishParams(params);
        assertFalse(params.containsKey("chargejobseekers"));
    }
}
