package com.dortefen.bangjob.hotfix.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dortefen.bangjob.common.update.UpdateException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PathXmlParserTest {

    @Test
    public void configFileGivesThePatchAndItsToken() throws Exception {
        HotfixInfo info = PathXmlParser.parse("<patch><version>6.1.0</version><patchVer>3</patchVer>"
                + "<md5>abc</md5><url>https://127.0.0.1/p.patch</url><enable>1</enable>"
                + "<exChannel>c1</exChannel><exChannel>c2</exChannel></patch>");
        assertEquals("abc", info.getMd5());
        assertEquals(1, info.getEnalbe());
        assertArrayEquals(new String[]{"c1", "c2"}, info.getExChannels());
        assertEquals("6.1.0_3", info.getTargetToken());
    }

    @Test(expected = UpdateException.class)
    public void brokenConfigIsAnUpdateError() throws Exception {
        PathXmlParser.parse("<patch><enable>yes</enable></patch>");
    }
}
