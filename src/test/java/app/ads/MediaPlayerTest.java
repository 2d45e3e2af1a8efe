/*
 * Tests playback parts against Robolectric's main looper. It covers MpegAudioReader splitting an
 * MPEG audio stream fed in arbitrary pieces, AudioFrameHeader rules, BandwidthLoadControl byte
 * targets and time thresholds, and CompositeSource passing lifecycle calls to its children. It
 * also covers PlayerEventListener forwarding sink events, SessionStateTracker delivering an audio
 * session id to renderers, VideoFrameRateHelper tracking the display refresh period, and TrackInfo
 * input sizes. Events are posted to handlers on the main looper, and idling the looper delivers
 * them to the recorder log.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.display.DisplayManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.Display;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerTest {
  private final Looper main = Looper.getMainLooper();
  /**
   * Shared log that the recorder and the renderer stubs append to, so one comparison checks both
   * the order and the values.
   */
  private final List<String> log = new ArrayList<>();
  /**
   * The recorder writes each audio event as one string with its arguments.
   */
  private final AudioEventListener recorder = new AudioEventListener() {
    public void onPositionAdvancing(long position) { log.add("pos " + position); }
    public void onUnderrun(int size, long ms, long sinceMs) { log.add("underrun " + size + " " + ms + " " + sinceMs); }
    public void onAudioTrackReleased(SinkEvent event) { log.add("released " + event.code); }
    public void onAudioSessionIdChanged(int id) { log.add("session " + id); }
  };

  // A junk byte, then 3 frames of MPEG-1 layer III, 32 kbit/s, 48 kHz, mono: 96 bytes, 24 ms each.
  private static byte[] stream() {
    // 1 + 3 × 96 = 289 bytes: the frames start at offsets 1, 97 and 193.
    byte[] s = new byte[1 + 3 * 96];
    for (int o = 1; o < s.length; o += 96) {
      // Byte o + 4 takes the frame's offset, so the three frames have different content and the
      // byte comparison below checks that each frame is in its place.
      s[o] = (byte) 0xFF; s[o + 1] = (byte) 0xFB; s[o + 2] = 0x14; s[o + 3] = (byte) 0xC0; s[o + 4] = (byte) o;
    }
    return s;
  }

  /**
   * cuts are byte offsets, and each neighbouring pair becomes one buffer consumed in order. For
   * example, 0, 3, 60 feeds bytes 0 to 2 and then 3 to 59, which splits the first header across
   * two pieces.
   */
  private static MpegAudioReader feed(MpegAudioReader reader, byte[] s, int... cuts) {
    for (int i = 0; i + 1 < cuts.length; i++) {
      ParsableBuffer piece = new ParsableBuffer(cuts[i + 1] - cuts[i]);
      System.arraycopy(s, cuts[i], piece.data, 0, piece.limit);
      reader.consume(piece);
    }
    return reader;
  }

  @Test
  public void readsMpegAudioFedInPieces() {
    byte[] s = stream();
    MpegAudioReader reader = new MpegAudioReader("t1", 2, "Main");
    reader.createTracks(new OutputProvider(), new TrackIdGenerator());
    // Sample times step by 24000 from 1000: 1000, 25000, 49000, matching 24 ms per frame in
    // microseconds.
    reader.packetStarted(0, 1000);
    // The format is read once the first header has been seen. Later pieces must keep the same
    // format object and not build a new one.
    TrackFormat format = feed(reader, s, 0, 3, 60).output.format;
    feed(reader, s, 60, 99, 200, s.length);
    assertSame(format, reader.output.format);
    assertEquals("0 Main audio/mpeg 48000 1 4096", format.id + " " + format.label + " " + format.sampleMimeType
        + " " + format.sampleRate + " " + format.channelCount + " " + format.maxInputSize);
    String samples = "";
    for (long[] sample : reader.output.samples) {
      samples += Arrays.toString(sample);
    }
    // Each sample holds its time, flags 1, its offset into the output bytes, and the frame size
    // 96.
    assertEquals("[1000, 1, 0, 96][25000, 1, 96, 96][49000, 1, 192, 96]", samples);
    // The output holds every byte except the leading junk byte.
    assertArrayEquals(Arrays.copyOfRange(s, 1, s.length), reader.output.bytes.toByteArray());
    // A false sync word with a bad header, then a junk byte: the reader searches on to the real frames.
    byte[] f = new byte[5 + s.length];
    f[0] = (byte) 0xFF; f[1] = (byte) 0xE0;
    System.arraycopy(s, 0, f, 5, s.length);
    reader = new MpegAudioReader("t1", 2, "Main");
    reader.createTracks(new OutputProvider(), new TrackIdGenerator());
    reader.packetStarted(0, 1000);
    // The false header is dropped, and all three real frames are still found.
    assertEquals(3, feed(reader, f, 0, f.length).output.samples.size());
  }

  private static String header(int h) {
    AudioFrameHeader p = new AudioFrameHeader();
    // Returns "-" when parse rejects the header; otherwise it lists frame size, samples per frame,
    // sample rate, channels and MIME type.
    return p.parse(h) ? p.frameSize + " " + p.samplesPerFrame + " " + p.sampleRate + " " + p.channels + " " + p.mimeType : "-";
  }

  @Test
  public void frameHeaderRules() {
    assertEquals("36 384 44100 2 audio/mpeg-L1", header(0xFFFF1200)); // MPEG-1 layer I, padded
    assertEquals("240 576 24000 1 audio/mpeg", header(0xFFF394C0)); // MPEG-2 layer III
    assertEquals("145 1152 8000 2 audio/mpeg-L2", header(0xFFE51A00)); // MPEG-2.5 layer II, padded
    // No sync, reserved version, reserved layer, bitrate index 0 and 15, reserved sample rate.
    for (int bad : new int[] {0xFF7B14C0, 0xFFEB14C0, 0xFFF914C0, 0xFFFB04C0, 0xFFFBF4C0, 0xFFFB1CC0}) {
      assertEquals("-", header(bad));
    }
  }

  private static TrackSelection track(int type) {
    // Builds a selection whose group has only the given track type, the only field the load
    // control reads here.
    TrackSelection selection = new TrackSelection();
    selection.group = new TrackGroup();
    selection.group.trackType = type;
    return selection;
  }

  // y or n for each buffered time in ms: keep loading, or start playing.
  private static String ask(BandwidthLoadControl control, boolean play, boolean rebuffering, int... ms) {
    // Each buffered time in ms is turned into microseconds and asked separately, and the answers
    // are joined in order.
    String out = "";
    for (int m : ms) {
      LoadParams params = new LoadParams();
      params.bufferedDurationUs = m * 1000L;
      params.rebuffering = rebuffering;
      out += (play ? control.shouldStartPlayback(params) : control.shouldContinueLoading(params)) ? "y" : "n";
    }
    return out;
  }

  @Test
  public void loadControlBoundsAndThresholds() {
    BandwidthLoadControl control = new BandwidthLoadControl();
    control.onTracksSelected(null, new TrackSelection[] {track(0), track(3)});
    // The two selections give different byte targets, and the second selection replaces the first
    // one's target rather than adding to it.
    assertEquals(144310272 + 131072, control.allocator.targetBufferSize);
    control.onTracksSelected(null, new TrackSelection[] {track(1), null, track(2)});
    assertEquals(144179200, control.allocator.targetBufferSize);
    assertEquals("yy", ask(control, false, false, 10000, 20000));
    // 2200 × 65536 = 144179200, exactly the current target, so loading stops at 20000 ms even
    // though that time answered y before.
    control.allocator.allocatedCount = 2200; // 2200 * 64 KiB reaches the byte target
    assertEquals("n", ask(control, false, false, 20000));
    control.allocator.allocatedCount = 0;
    // Once loading has stopped, 20000 ms still answers n after the allocation is cleared, so the
    // answer depends on the previous answer as well as the inputs; 31000 ms also answers n.
    assertEquals("nn", ask(control, false, false, 20000, 31000));
    // Without rebuffering, playback starts between 2400 and 2500 ms buffered; while rebuffering,
    // the threshold rises to between 4900 and 5000 ms.
    assertEquals("ny", ask(control, true, false, 2400, 2500));
    assertEquals("ny", ask(control, true, true, 4900, 5000));
    control.onStopped(null);
    assertEquals(0, control.allocator.targetBufferSize);
    // Track type 4 is rejected rather than given a target.
    assertThrows(IllegalArgumentException.class, () -> control.onTracksSelected(null, new TrackSelection[] {track(4)}));
  }

  static class Child extends BaseSource {
    /**
     * Each lifecycle hook appends one letter, so the order of calls can be read back as a string.
     */
    final StringBuilder calls = new StringBuilder();
    public void enableInternal() { calls.append('e'); }
    public void disableInternal() { calls.append('d'); }
    public void releaseSourceInternal() { calls.append('r'); }
    public void checkSourceErrors() { calls.append('c'); }
  }

  @Test
  public void compositePassesCallsToChildren() {
    List<Object> prepared = new ArrayList<>();
    CompositeSource composite = new CompositeSource() {
      public void onChildSourceInfoRefreshed(Object id, BaseSource source, SourceTimeline timeline) { prepared.add(Arrays.asList(id, source, timeline)); }
      public PeriodId mapPeriodId(Object id, PeriodId periodId) { return periodId; }
    };
    // The composite posts child events to the main looper through this handler.
    composite.handler = new Handler(main);
    ChildCaller player = new ChildCaller(composite, -1);
    composite.prepare(player, null, new PlayerKey());
    Child a = new Child(), b = new Child();
    composite.addSource(1, a);
    composite.disable(player);
    composite.addSource(2, b); // added while disabled: starts disabled
    assertEquals("d", b.calls.toString());
    // A second child with an id already in use is rejected.
    assertThrows(IllegalArgumentException.class, () -> composite.addSource(1, new Child()));
    SourceTimeline timelineA = new SourceTimeline(), timelineB = new SourceTimeline();
    b.refreshSourceInfo(timelineB);
    a.refreshSourceInfo(timelineA);
    // Child refreshes reach onChildSourceInfoRefreshed with id, source and timeline, in the order
    // they happen, not in the order the children were added.
    assertEquals(Arrays.asList(Arrays.asList(2, b, timelineB), Arrays.asList(1, a, timelineA)), prepared);
    composite.enable(player);
    composite.checkSourceErrors();
    composite.releaseSource(player);
    // a gets d from disable, then e, c and r. b starts disabled with d and then gets the same e, c
    // and r, so both read "decr".
    assertEquals("decr decr", a.calls + " " + b.calls);
    // Releasing the composite removes its listeners from the children and clears its own
    // registrations.
    assertTrue(a.eventListeners.isEmpty() && composite.registrations.isEmpty());
  }

  @Test
  public void listenerForwardsEvents() {
    AudioOutput output = new AudioOutput();
    output.listener = new SinkListener();
    output.listener.renderer = new AudioPlaybackRenderer();
    AudioEventDispatcher dispatcher = output.listener.renderer.eventDispatcher = new AudioEventDispatcher();
    dispatcher.handler = new Handler(main);
    dispatcher.listener = recorder;
    output.sinkConfig = new SinkConfig();
    output.sinkConfig.frameSize = 4;
    TrackConfig config = output.sinkConfig.trackParams = new TrackConfig();
    // 17640 bytes divided by 4 bytes per frame gives 4410 frames; at the track's 44100 Hz that is
    // 100 ms, the second value in the first underrun entry.
    config.bufferSize = 17640;
    output.track = new TrackWrapper();
    output.track.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, 17640, AudioTrack.MODE_STREAM);
    output.lastFeedTime = SystemClock.elapsedRealtime();
    PlayerEventListener listener = new PlayerEventListener(output, config);
    output.currentListener = listener;
    new PlayerEventListener(output, config).onPositionAdvancing(1); // a replaced listener is ignored
    listener.onPositionAdvancing(5);
    listener.onUnderrun();
    output.sinkConfig.frameSize = -1;
    // With a frame size of -1, the duration logged for the underrun becomes -9223372036854775807
    // instead of 100.
    listener.onUnderrun();
    // pendingReleaseCount is static and shared across tests, so it is read just before the release
    // and compared with one less afterwards.
    int pending = AudioOutput.pendingReleaseCount.get();
    listener.onRelease();
    // Listener events are posted to the main looper; idling it delivers them to the recorder
    // before the log is checked.
    shadowOf(main).idle();
    assertEquals(Arrays.asList("pos 5", "underrun 17640 100 0", "underrun 17640 -9223372036854775807 0",
        "released 13"), log);
    assertEquals(pending - 1, AudioOutput.pendingReleaseCount.get());
  }

  @Test
  public void sessionIdReachesBothRenderers() {
    PlaybackEngine engine = new PlaybackEngine();
    engine.applicationLooper = main;
    // Registers renderers of track types 1, 2 and 3, each logging its own type, the message type
    // and the payload.
    for (int type = 1; type <= 3; type++) {
      final int trackType = type;
      engine.renderers.add(new RendererTarget() {
        public int getTrackType() { return trackType; }
        public void handleMessage(int type, Object payload) { log.add(trackType + ":" + type + "=" + payload); }
      });
    }
    engine.events.listeners.add(recorder);
    PlayerCallback callback = new PlayerCallback();
    callback.owner = engine;
    SessionStateTracker tracker = new SessionStateTracker(main, main, new HandlerFactory(), callback);
    // Setting 0 adds nothing to the log, and neither does the repeated 7. The first 7 reaches only
    // the type 1 and type 2 renderers, plus one session event, and type 3 gets nothing.
    tracker.setValue(0);
    tracker.setValue(7);
    tracker.setValue(7);
    assertEquals(Arrays.asList("1:10=7", "2:10=7", "session 7"), log);
  }

  @Test
  public void frameRatesAndTrackInfoSizes() {
    DisplayManager displays = RuntimeEnvironment.getApplication().getSystemService(DisplayManager.class);
    VideoFrameRateHelper helper = new VideoFrameRateHelper(Choreographer.getInstance(), displays);
    helper.start();
    // 16666666 ns is 10⁹ / 60 with the fraction dropped. After the refresh rate changes to 30,
    // only a change reported for display 0 updates it, to 33333333 ns, which is 10⁹ / 30; display
    // 1 is ignored.
    assertEquals(16666666L, helper.refreshPeriodNs);
    shadowOf(displays.getDisplay(Display.DEFAULT_DISPLAY)).setRefreshRate(30f);
    helper.onDisplayChanged(1);
    assertEquals(16666666L, helper.refreshPeriodNs);
    helper.onDisplayChanged(0);
    assertEquals(33333333L, helper.refreshPeriodNs);
    helper.doFrame(5L);
    // After a frame callback, stopping resets both the refresh period and the last frame time to
    // TIME_UNSET.
    helper.stop();
    assertEquals(TimeUtil.TIME_UNSET, helper.refreshPeriodNs);
    assertEquals(TimeUtil.TIME_UNSET, helper.lastFrameTimeNs);
    for (int t = 1; t <= 3; t++) {
      // Track types 1, 2 and 3 map to maximum input sizes of 0, 2048 and 512.
      assertEquals(new int[] {0, 2048, 512}[t - 1], new TrackInfo(0, "", t, null, null).getMaxInputSize());
    }
  }
}
