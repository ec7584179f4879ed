package com.dortefen.bangjob.common.im.conf.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {
    private static final String CLIP = "/data/im/audio/1.amr";

    @After
    public void tearDown() {
        AudioPlayer.INSTANCE.stop();
    }

    @Test
    public void playingAVoiceClipMarksItPlayingUntilStoppedAndTellsThePage() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(CLIP), new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<Event> events = new ArrayList<>();
        Subscription s = RxBus.getInstance().toObservable(AudioPlayer.ACTION_STATUS_CHANGE).subscribe(events::add);

        AudioPlayer.INSTANCE.start(CLIP);
        assertTrue(AudioPlayer.INSTANCE.isThisURLPlaying(CLIP));
        assertFalse(AudioPlayer.INSTANCE.isThisURLPlaying("/data/im/audio/2.amr"));

        SoundPlayer.getInstance().stopPlayAndAnimation();
        assertFalse(AudioPlayer.INSTANCE.isThisURLPlaying(CLIP));
        assertEquals(2, events.size());
        s.unsubscribe();
    }

    @Test
    public void aClipThatCannotBeOpenedIsNotPlaying() {
        AudioPlayer.INSTANCE.start("/data/im/audio/missing.amr");
        assertFalse(AudioPlayer.INSTANCE.isThisURLPlaying("/data/im/audio/missing.amr"));
    }
}
