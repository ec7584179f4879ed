package com.dortefen.zpb.imchatquick.card;

import static org.junit.Assert.assertEquals;

import com.dortefen.zpb.imchatquick.card.base.QuickItemViewDelegate;
import com.dortefen.zpb.imchatquick.card.base.QuickMessage;
import com.dortefen.zpb.imchatquick.card.base.QuickMsgWrapper;
import com.dortefen.zpb.imchatquick.card.impl.text.TextMsgWrapper;
import com.dortefen.zpb.imchatquick.card.impl.unknown.UnKnownMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuickMsgWrapperManagerTest {

    @Test
    public void replacingAWrapperKeepsTheViewTypesOfTheOthers() {
        QuickMsgWrapperManager manager = QuickMsgWrapperManager.INSTANCE;
        manager.register(new QuickMsgWrapper() {
            @Override public String getShowType() { return "extra"; }
            @Override public List<QuickItemViewDelegate> onAddItemViewDelegates() { return new TextMsgWrapper().onAddItemViewDelegates(); }
            @Override public QuickMessage newMessage() { return new UnKnownMessage(); }
        });
        try {
            int unknownType = manager.getItemViewType(new UnKnownMessage(), 0);
            manager.register(new TextMsgWrapper());
            // a holder made for the unknown row before the text wrapper was replaced still gets its own delegate
            assertEquals(unknownType, manager.getItemViewType(new UnKnownMessage(), 0));
        } finally {
            manager.unregister("extra");
        }
    }
}
