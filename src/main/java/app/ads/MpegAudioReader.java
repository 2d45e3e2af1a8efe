package app.ads;

import android.media.MediaCodec;

/**
 * Splits an elementary audio stream into frames, syncing on a 0xFF byte followed by a byte whose
 * top three bits are set, then reading a 4-byte frame header.
 */
public final class MpegAudioReader implements StreamReader {

  private static final int STATE_FINDING_SAMPLE = 0;
  private static final int STATE_READING_HEADER = 1;
  private static final int STATE_READING_SAMPLE = 2;

  /** Number of header bytes already held in the header buffer once a sync word is found. */
  private static final int HEADER_SYNC_BYTES = 2;

  private static final int HEADER_SIZE = 4;
  private static final int MAX_INPUT_SIZE = 4096;
  private static final long TIME_UNSET = -9223372036854775807L;

  public final ParsableBuffer headerBuffer;
  public final AudioFrameHeader headerParser;
  public final String trackId;

  public final int trackIndex;
  public final String trackLabel;

  public SampleSink output;

  public int state;
  public int frameSize;
  public int frameOffset;
  public boolean lastByteWasSync;
  public boolean formatConfigured;
  public long timeUs;
  public long frameDurationUs;
  public String formatId;

  public MpegAudioReader(String trackId, int trackIndex, String trackLabel) {
    state = STATE_FINDING_SAMPLE;
    headerBuffer = new ParsableBuffer(HEADER_SIZE);
    headerBuffer.data[0] = (byte) 0xFF;
    headerParser = new AudioFrameHeader();
    timeUs = TIME_UNSET;
    this.trackId = trackId;
    this.trackIndex = trackIndex;
    this.trackLabel = trackLabel;
  }

  @Override
  public void reset() {
    state = STATE_FINDING_SAMPLE;
    frameOffset = 0;
    lastByteWasSync = false;
    timeUs = TIME_UNSET;
  }

  @Override
  public void createTracks(OutputProvider extractorOutput, TrackIdGenerator idGenerator) {
    idGenerator.generateNewId();
    idGenerator.checkInitialized();
    formatId = idGenerator.formatId;
    idGenerator.checkInitialized();
    output = extractorOutput.track(idGenerator.trackId, 1);
  }

  @Override
  public void packetStarted(int flags, long pesTimeUs) {
    timeUs = pesTimeUs;
  }

  @Override
  public void packetFinished(boolean dataAlignmentIndicator) {
    // Do nothing.
  }

  @Override
  public void consume(ParsableBuffer data) {
    output.getClass();
    while (data.bytesLeft() > 0) {
      switch (state) {
        case STATE_FINDING_SAMPLE:
          findNextSample(data);
          break;
        case STATE_READING_HEADER:
          readHeader(data);
          break;
        default:
          readSample(data);
          break;
      }
    }
  }

  /**
   * Attempts to locate the start of the next frame from data in {@code pesBuffer}, advancing the
   * position to the byte that immediately follows the sync word.
   *
   * @param pesBuffer The buffer to search.
   */
  private void findNextSample(ParsableBuffer pesBuffer) {
    byte[] adtsData = pesBuffer.data;
    int startOffset = pesBuffer.position;
    int endOffset = pesBuffer.limit;
    for (int i = startOffset; i < endOffset; i++) {
      int byteValue = adtsData[i] & 0xFF;
      boolean hadSyncByteLast = lastByteWasSync;
      lastByteWasSync = byteValue == 0xFF;
      boolean foundSync = hadSyncByteLast && (byteValue & 0xE0) == 0xE0;
      if (foundSync) {
        pesBuffer.setPosition(i + 1);
        // The second sync byte becomes part of the buffered header.
        lastByteWasSync = false;
        headerBuffer.data[1] = adtsData[i];
        frameOffset = HEADER_SYNC_BYTES;
        state = STATE_READING_HEADER;
        return;
      }
    }

    pesBuffer.setPosition(endOffset);
  }

  /**
   * Attempts to read the rest of the 4-byte frame header from the provided {@code buffer}. If the
   * header is complete and valid then state transitions to {@link #STATE_READING_SAMPLE}; an
   * invalid header restarts the search for a sync word.
   *
   * @param buffer The buffer to read data from.
   */
  private void readHeader(ParsableBuffer buffer) {
    int bytesToRead = Math.min(buffer.bytesLeft(), HEADER_SIZE - frameOffset);
    buffer.readBytes(headerBuffer.data, frameOffset, bytesToRead);
    frameOffset += bytesToRead;
    if (frameOffset < HEADER_SIZE) {
      return;
    }

    headerBuffer.setPosition(0);
    if (!headerParser.parse(headerBuffer.readInt())) {
      frameOffset = 0;
      state = STATE_FINDING_SAMPLE;
      return;
    }

    frameSize = headerParser.frameSize;
    if (!formatConfigured) {
      frameDurationUs = (headerParser.samplesPerFrame * 1000000L) / headerParser.sampleRate;
      FormatBuilder formatBuilder = new FormatBuilder();
      formatBuilder.id = formatId;
      formatBuilder.setLabel(trackLabel);
      formatBuilder.setSampleMimeType(headerParser.mimeType);
      formatBuilder.maxInputSize = MAX_INPUT_SIZE;
      formatBuilder.channelCount = headerParser.channels;
      formatBuilder.sampleRate = headerParser.sampleRate;
      formatBuilder.trackId = trackId;
      formatBuilder.trackIndex = trackIndex;
      TrackFormat format = new TrackFormat(formatBuilder);
      output.format(format);
      formatConfigured = true;
    }
    headerBuffer.setPosition(0);
    output.sampleData(HEADER_SIZE, headerBuffer);
    state = STATE_READING_SAMPLE;
  }

  /**
   * Reads up to {@code frameSize} bytes from the provided {@code buffer}. If the frame is complete
   * then its metadata is written and state transitions to {@link #STATE_FINDING_SAMPLE}.
   *
   * @param buffer The buffer to read data from.
   */
  private void readSample(ParsableBuffer buffer) {
    int bytesToRead = Math.min(buffer.bytesLeft(), frameSize - frameOffset);
    output.sampleData(bytesToRead, buffer);
    frameOffset += bytesToRead;
    if (frameOffset < frameSize) {
      return;
    }
    KotlinChecks.checkState(timeUs != TIME_UNSET);
    output.sampleMetadata(timeUs, MediaCodec.BUFFER_FLAG_KEY_FRAME, frameSize, /* offset= */ 0, null);
    timeUs += frameDurationUs;
    frameOffset = 0;
    state = STATE_FINDING_SAMPLE;
  }
}
