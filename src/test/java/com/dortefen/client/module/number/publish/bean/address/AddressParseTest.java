package com.dortefen.client.module.number.publish.bean.address;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddressParseTest {

    /** The parsed cities carry their names' pinyin and its initials, which the city search matches. */
    @Test
    public void parsedCitiesCarryTheirPinyin() {
        City city = AddressParse.getCityListAnalyzer("[{\"cityid\":2,\"cityname\":\"上海\",\"py\":\"shanghai\"}]").get(0);
        assertEquals("shanghai", city.getPinyinName());
        assertEquals("sh", city.getShortName());
    }
}
