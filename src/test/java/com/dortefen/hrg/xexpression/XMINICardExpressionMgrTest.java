package com.dortefen.hrg.xexpression;

import static org.junit.Assert.assertEquals;

import com.dortefen.hrg.minicard.utils.XMINICardLog;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XMINICardExpressionMgrTest {

    private static final XMINICardExpressionMgr MGR = XMINICardExpressionMgr.Companion.getINSTANCE();

    @BeforeClass
    public static void initialize() {
        XMINICardLog.INSTANCE.setDebug(true);
        MGR.initialize();
    }

    private static JSONObject data() throws Exception {
        return new JSONObject("{\"user\":{\"name\":\"Li\",\"age\":20,\"tags\":\"abc\"},\"vip\":\"true\"}");
    }

    @Test
    public void ternaryOverComparisonPicksTheValueFromTheData() throws Exception {
        assertEquals("Li", MGR.invoke("$user.age>>>18??$user.name::young", data()));
        assertEquals("young", MGR.invoke("$user.age>>>30??$user.name::young", data()));
    }

    @Test
    public void logicalOperatorsCombineEverySegment() throws Exception {
        assertEquals(true, MGR.invoke("$vip==true&&$user.age>>>18", data()));
        assertEquals(false, MGR.invoke("$vip==false||$user.age>>>30", data()));
        assertEquals(3, MGR.invoke("$size('$user.tags')", data()));
    }

    @Test
    public void malformedExpressionOrDataIsReturnedUnevaluated() throws Exception {
        // Comparisons need the leading "$": without it no expression type matches.
        assertEquals("user.age>>>18", MGR.invoke("user.age>>>18", data()));
        // Data that is neither a JSONObject nor a wrapper is not read.
        assertEquals("$user.name", MGR.invoke("$user.name", "plain text"));
        assertEquals("", MGR.invoke("", data()));
    }
}
