/*
 * Runs as plain JUnit and checks the event-handler kinds of ChannelHandler: updates applied to
 * PlaybackMetrics, calls on PlayerListener, frame dispatch, batch creation and sample index
 * clamping.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PlayerCallbacksTest {
    private final List<Object> calls = new ArrayList<>();

    @Test
    public void updatesPlaybackMetrics() {
        PlaybackMetrics metrics = new PlaybackMetrics();
        MetricsConfig config = new MetricsConfig();
        // Kind 2 stores the config as the pending one.
        new ChannelHandler(config, 2).accept(metrics);
        ChannelHandler tally = new ChannelHandler(new DecoderTally(2, 30), 3);
        tally.accept(metrics);
        // Applied twice, the counts add up: dropped 2 + 2 = 4 and played 30 + 30 = 60.
        tally.accept(metrics);
        // The load event keeps the payload of its LoadData as the last payload.
        new ChannelHandler(new EventSource(), new LoadDetails(), new LoadData("segment-7"), null, false).accept(metrics);
        // This event with the same config leaves pendingConfig pointing at it.
        new ChannelHandler(new EventSource(), config, 5L).accept(metrics);
        assertSame(config, metrics.pendingConfig);
        assertEquals(4, metrics.droppedFrames);
        assertEquals(60, metrics.playedFrames);
        assertEquals("segment-7", metrics.lastPayload);
    }

    @Test
    public void notifiesPlayerListeners() {
        PlayerListener listener = new PlayerListener() {
            @Override
            public void onPlaybackSettingsChanged(PlaybackSettings settings) {
                calls.add(settings);
            }

            @Override
            public void onAudioSettingsChanged(AudioSettings settings) {
                calls.add(settings);
            }

            @Override
            public void onDeviceDetailsChanged(DeviceDetails details) {
                calls.add(details);
            }

            @Override
            public void onMediaDetailsChanged(MediaDetails details) {
                calls.add(details);
            }
        };
        PlaybackSettings playback = new PlaybackSettings();
        AudioSettings audio = new AudioSettings();
        DeviceDetails device = new DeviceDetails();
        PlaybackSettings snapshotPlayback = new PlaybackSettings();
        MediaDetails media = new MediaDetails();
        new ChannelHandler(new EventSource(), playback, 7).accept(listener);
        new ChannelHandler(new EventSource(), audio, 8).accept(listener);
        new ChannelHandler(new EventSource(), device, 9).accept(listener);
        // The snapshot is unwrapped, and its player's playback settings go to
        // onPlaybackSettingsChanged.
        new ChannelHandler(new EventSource(), new PlayerSnapshot(new PlayerState(snapshotPlayback)), 10).accept(listener);
        new ChannelHandler(new EventSource(), media, 6).accept(listener);
        // Each kind calls exactly one listener method, in the order the events were sent.
        assertEquals(List.of(playback, audio, device, snapshotPlayback, media), calls);
    }

    @Test
    public void dispatchesFrameToSourceTarget() {
        FrameInfo frame = new FrameInfo();
        // The frame's time and object reach the source's target unchanged.
        new ChannelHandler(new FrameSource((time, info) -> calls.add(List.of(time, info))), 0).onFrame(1_000L, frame);
        assertEquals(List.of(List.of(1_000L, frame)), calls);
    }

    @Test
    public void createsOneTrackEntryPerLayoutElement() {
        SelectionOptions options = new SelectionOptions();
        ItemGroup layout = new ItemGroup(3);
        // The layout's length, 3, sets the entry count, so the fourth span length, 9, is unused.
        ArraySequence batch = new ChannelHandler(options, 0).createBatch(11, layout, new int[]{4, 0, 2, 9});
        assertEquals(3, batch.size());
        for (int i = 0; i < 3; i++) {
            TrackEntry entry = (TrackEntry) batch.get(i);
            // Entry i carries the batch id 11, its index i, and span length i as its support: 4, 0
            // and 2.
            assertEquals(List.of(11, i, new int[]{4, 0, 2}[i]), List.of(entry.batchId, entry.index, entry.support));
            assertSame(layout, entry.group);
            assertSame(options, entry.options);
        }
        // The batch can't be changed.
        assertThrows(UnsupportedOperationException.class, () -> batch.add("extra"));
    }

    @Test
    public void clampsSampleIndex() {
        ChannelHandler mapper = new ChannelHandler(new SampleTable(44100, 100000L), 0);
        // 500000 microseconds at 44100 samples per second gives 500000 × 44100 / 1000000 = 22050.
        assertEquals(22050L, mapper.clampIndex(500000L));
        // Negative times clamp to 0.
        assertEquals(0L, mapper.clampIndex(-20L));
        // 60000000 microseconds gives 2646000, which is past the last index, so it clamps to
        // 100000 - 1 = 99999.
        assertEquals(99999L, mapper.clampIndex(60_000_000L));
    }
}
