package com.dortefen.hrg.minicard.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.hrg.minicard.XMINICard;
import com.dortefen.hrg.minicard.bean.MINICardDataWrapper;
import com.dortefen.hrg.minicard.beans.DynamicActionParams;
import com.dortefen.hrg.minicard.beans.InitializeConfigs;
import com.dortefen.hrg.minicard.beans.Result;
import com.dortefen.hrg.minicard.beans.StyleConfigs;
import com.dortefen.hrg.minicard.beans.TemplateConfigs;
import com.dortefen.hrg.minicard.card.MINICard;
import com.dortefen.hrg.minicard.configs.IConfigsProvider;
import com.dortefen.hrg.minicard.view.optimize.MINICardRenderOptimizeHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class MINICardRenderEngineTest {

    private Context context;
    private FrameLayout container;
    private IMINICardRenderEngine engine;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        XMINICard.initialize(context, new InitializeConfigs.Builder(context).build());
        container = new FrameLayout(context);
        engine = XMINICard.createMINICardRenderEngine("test_scene");
    }

    private MINICard<?, ?> renderAndBind(String template, String data) throws Exception {
        MINICard<?, ?> card = engine.render(context, container, "",
                new MINICardDataWrapper(new JSONObject(template)), false);
        container.addView(card.getRootView());
        card.setData(new MINICardDataWrapper(new JSONObject(data)), MINICard.DataBindMode.DATA_BIND_MODE_FULL_FLOW, 0);
        return card;
    }

    @Test
    public void templateRendersIntoViewsWithDataFromExpressions() throws Exception {
        MINICard<?, ?> card = renderAndBind(
                "{\"cardType\":\"group\",\"orientation\":\"horizontal\",\"children\":["
                        + "{\"cardType\":\"text\",\"text\":\"${$user.name}\"},"
                        + "{\"cardType\":\"text\",\"text\":\"${$user.age>>>18??adult::young}\"},"
                        + "{\"cardType\":\"text\",\"text\":\"${$user.missing}\"}]}",
                "{\"user\":{\"name\":\"Li\",\"age\":20}}");

        LinearLayout group = (LinearLayout) card.getRootView();
        assertEquals(LinearLayout.HORIZONTAL, group.getOrientation());
        assertEquals(3, group.getChildCount());
        assertEquals("Li", ((TextView) group.getChildAt(0)).getText().toString());
        assertEquals("adult", ((TextView) group.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, group.getChildAt(1).getVisibility());
        // A value missing from the data leaves no text, and an empty text card is hidden.
        assertEquals(View.GONE, group.getChildAt(2).getVisibility());
    }

    @Test
    public void clickDeliversActionParamsMappedFromTheData() throws Exception {
        MINICard<?, ?> card = renderAndBind(
                "{\"cardType\":\"text\",\"text\":\"go\",\"action\":\"${$job.action}\"}",
                "{\"job\":{\"action\":{\"bizId\":\"b7\",\"urlParams\":{\"id\":\"42\"}}}}");
        List<DynamicActionParams> received = new ArrayList<>();
        card.setGestureDelegate((ctx, type, c, params) -> received.add(params));

        card.getRootView().performClick();

        assertEquals(1, received.size());
        assertEquals("b7", received.get(0).getBizId());
        assertEquals("42", received.get(0).getUrlParams().get("id"));
    }

    @Test
    public void singleCheckKeepsOnlyTheLastSelectionAndIgnoresRepeatTaps() throws Exception {
        MINICard<?, ?> card = renderAndBind(
                "{\"cardType\":\"group\",\"children\":["
                        + "{\"cardType\":\"text\",\"text\":\"a\",\"id\":\"a\",\"gestureType\":\"check\",\"checkMode\":\"single\",\"bindParams\":\"${$a}\"},"
                        + "{\"cardType\":\"text\",\"text\":\"b\",\"id\":\"b\",\"gestureType\":\"check\",\"checkMode\":\"single\",\"bindParams\":\"${$b}\"}]}",
                "{\"a\":\"1\",\"b\":\"2\"}");
        List<String> types = new ArrayList<>();
        card.setGestureDelegate((ctx, type, c, params) -> types.add(type));

        card.getChild(0).getRootView().performClick();
        card.getChild(1).getRootView().performClick();
        card.getChild(1).getRootView().performClick();

        JSONObject extend = (JSONObject) card.getData().getValueAt("extend");
        assertFalse(extend.has("a"));
        assertEquals("2", extend.opt("b"));
        assertEquals(2, types.size());
    }

    @Test
    public void unknownTypesAndMissingTemplatesRenderNothing() throws Exception {
        MINICard<?, ?> card = engine.render(context, container, "", new MINICardDataWrapper(new JSONObject(
                "{\"cardType\":\"group\",\"children\":[{\"cardType\":\"nope\"},{\"cardType\":\"space\"}]}")), false);
        assertEquals(1, card.getChildren().size());
        assertNull(engine.render(context, container, "", new MINICardDataWrapper(new JSONObject("{\"cardType\":\"nope\"}")), false));
        assertNull(engine.render(context, container, "not_stored_card", true));
    }

    @Test
    public void cachedCardIsReusedOnlyWhileItsViewIsDetached() throws Exception {
        MINICardDataWrapper template = new MINICardDataWrapper(new JSONObject("{\"cardType\":\"space\"}"));
        MINICard<?, ?> first = engine.render(context, container, "space_card", template, true);
        assertSame(first, engine.render(context, container, "space_card", template, true));

        container.addView(first.getRootView());
        MINICard<?, ?> second = engine.render(context, container, "space_card", template, true);
        assertNotSame(first, second);
        assertTrue(second.getRootView().getParent() == null);
    }

    @Test
    public void aTemplateLoadEndingAfterReleaseLeavesTheHelperWithoutACard() throws Exception {
        List<IConfigsProvider.ICallback<TemplateConfigs>> pending = new CopyOnWriteArrayList<>();
        XMINICard.initialize(context, new InitializeConfigs.Builder(context).addConfigsProvider(new IConfigsProvider() {
            @Override public void getTemplateConfigs(String cardName, String version, ICallback<TemplateConfigs> callback) {
                if ("late_card".equals(cardName)) pending.add(callback);
            }
            @Override public void getStyleConfigs(String version, ICallback<StyleConfigs> callback) { }
            @Override public String getSceneId() { return "late_scene"; }
        }).build());
        MINICardRenderOptimizeHelper helper = new MINICardRenderOptimizeHelper(XMINICard.createMINICardRenderEngine("late_scene"));
        helper.renderWithDefault("late_card", "no_default_card", container, (name, card, result) -> { });
        for (int i = 0; i < 500 && pending.isEmpty(); i++) Thread.sleep(10);

        helper.release();
        pending.get(0).onCompleted(new Result<>(new TemplateConfigs("1", Collections.singletonList(
                new TemplateConfigs.CardDataBean("late_card", "{\"cardType\":\"space\"}"))), null, 0));
        ShadowLooper.idleMainLooper();

        assertNull(helper.getCard());
    }
}
