package com.dortefen.android.wrtckit.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WRTCCommandTest {

    @Test
    public void updateEventGoesToEventCommandAndUnknownNamesAreDropped() {
        WRTCCommand command = WRTCCommand.parseWRTCCommand(
                "{\"name\":\"UPDATEEVENT\",\"data\":{\"type\":\"runningmode\",\"room_id\":\"r1\"}}");
        assertTrue(command instanceof WRTCEventCommand);
        assertEquals("runningmode", ((WRTCEventCommand) command).eventType);
        assertEquals("r1", ((WRTCEventCommand) command).roomId);

        assertNull(WRTCCommand.parseWRTCCommand("{\"name\":\"OTHER\"}"));
        assertNull(WRTCCommand.parseWRTCCommand("not json"));
    }
}
