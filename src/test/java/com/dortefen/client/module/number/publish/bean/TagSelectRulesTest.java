package com.dortefen.client.module.number.publish.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dortefen.client.module.number.NRPublish.bean.dynamics.checkbox.DnyCheckBoxVo;
import com.dortefen.client.module.number.publish.bean.tag.PublishActionTagVo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * The rules of tag and checkbox choices: what the stored value selects, the choice limit, and
 * what goes into the publish request.
 */
@RunWith(RobolectricTestRunner.class)
public class TagSelectRulesTest {

    @Test
    public void storedValueSelectsTagsAndTheLimitIsChecked() throws Exception {
        JSONObject json = new JSONObject("{\"submitParam\":\"jobtag\",\"currValue\":\"a|c\",\"unitDataList\":["
                + "{\"dynamicName\":\"技能\",\"maxLimit\":1,\"dynamicValue\":["
                + "{\"dataName\":\"A\",\"dataValue\":\"a\"},{\"dataName\":\"B\",\"dataValue\":\"b\"},{\"dataName\":\"C\",\"dataValue\":\"c\"}]}]}");
        PublishActionTagVo tag = PublishActionTagVo.parseObject(json);
        PublishActionTagTitleVo group = tag.unitDataList.get(0);
        assertTrue(group.list.get(0).isEnable());
        assertFalse(group.list.get(1).isEnable());
        assertTrue(group.list.get(2).isEnable());
        assertEquals("单选", group.getMaxLimitDesc());
        assertFalse(group.checkSelectValid());

        group.maxLimit = 2;
        assertTrue(group.checkSelectValid());
        assertEquals("最多选2个", group.getMaxLimitDesc());
        group.maxLimit = 0;
        assertNull(group.getMaxLimitDesc());
        assertTrue(group.checkSelectValid());
    }

    @Test
    public void checkboxGroupsSendOnlyTheirEnabledValues() {
        DnyCheckBoxVo vo = (DnyCheckBoxVo) new DnyCheckBoxVo().parseObject("{"
                + "\"checkboxA\":{\"submitParam\":\"welfare\",\"unitDataList\":["
                + "{\"dataName\":\"包吃\",\"dataValue\":\"1\",\"isEnable\":true},{\"dataName\":\"包住\",\"dataValue\":\"2\"},"
                + "{\"dataName\":\"五险\",\"dataValue\":\"3\",\"isEnable\":true}]},"
                + "\"checkboxC\":{\"submitParam\":\"settle\",\"currValue\":\"old\",\"unitDataList\":[]}}");
        assertEquals(2, vo.getPublishActionWelfareList().size());

        HashMap<String, Object> params = new HashMap<>();
        vo.getPublishParams(params);
        assertEquals("1|3", params.get("welfare"));
        assertFalse(params.containsKey("settle"));

        HashMap<String, Object> ai = new HashMap<>();
        vo.getAIParams(ai);
        assertEquals("包吃|五险", ai.get("welfaretext"));
        assertEquals("包吃|五险", vo.getContentValue());
    }
}
