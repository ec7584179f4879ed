package com.dortefen.jobb.audit.publishmap.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressParseTest {

    /** The city list screen groups cities by the first letter of their pinyin. */
    @Test
    public void cityListIsParsedWithLetters() {
        List<City> cities = AddressParse.getCityListAnalyzer(
                "{\"result\":[{\"cityid\":1,\"cityname\":\"北京\",\"py\":\"beijing\"},"
                        + "{\"cityid\":2,\"cityname\":\"\",\"py\":\"x\"},"
                        + "{\"cityid\":3,\"cityname\":\"上海\"}]}");
        assertEquals(2, cities.size());
        assertEquals("1", cities.get(0).getId());
        assertEquals("北京", cities.get(0).getName());
        assertEquals("B", cities.get(0).getLetter());
        assertEquals("#", cities.get(1).getLetter());
    }

    /** The cities the list is parsed into carry their names' pinyin and its initials, for the search box. */
    @Test
    public void parsedCitiesCarryTheirPinyin() {
        City city = AddressParse.getCityListAnalyzer("[{\"cityid\":1,\"cityname\":\"北京\",\"py\":\"beijing\"}]").get(0);
        assertEquals("beijing", city.getPinyinName());
        assertEquals("bj", city.getShortName());
    }

    @Test
    public void bareArrayAndBadTextAreAccepted() {
        assertEquals(1, AddressParse.getCityListAnalyzer("[{\"cityid\":5,\"cityname\":\"广州\",\"py\":\"guangzhou\"}]").size());
        assertTrue(AddressParse.getCityListAnalyzer("not json").isEmpty());
        assertTrue(AddressParse.getCityListAnalyzer(null).isEmpty());
    }
}
