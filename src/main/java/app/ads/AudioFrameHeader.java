package app.ads;

/**
 * The 4-byte header of an MPEG-audio frame (MPEG-1, 2 and 2.5; layers I to III): 11 sync bits, version,
 * layer, protection, bitrate index, sample-rate index, padding, private bit, channel mode and the rest.
 */
public final class AudioFrameHeader {
    private static final int VERSION_1 = 3;
    private static final int VERSION_2 = 2;
    private static final int LAYER_1 = 3;
    private static final int LAYER_2 = 2;

    private static final int[] SAMPLE_RATES_V1 = {44100, 48000, 32000};
    // Bitrates in kbit/s for indices 1 to 14.
    private static final int[] KBPS_V1_L1 = {32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448};
    private static final int[] KBPS_V1_L2 = {32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384};
    private static final int[] KBPS_V1_L3 = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] KBPS_V2_L1 = {32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256};
    private static final int[] KBPS_V2_L23 = {8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

    public int frameSize;
    public int samplesPerFrame;
    public int sampleRate;
    public int channels;
    public String mimeType;

    /** Decodes {@code header}; false, leaving the fields as they were, when it is no valid frame header. */
    public boolean parse(int header) {
        int version = (header >>> 19) & 3;
        int layer = (header >>> 17) & 3;
        int bitrateIndex = (header >>> 12) & 15;
        int sampleRateIndex = (header >>> 10) & 3;
        if ((header & 0xFFE00000) != 0xFFE00000 || version == 1 || layer == 0
                || bitrateIndex == 0 || bitrateIndex == 15 || sampleRateIndex == 3) {
            return false;
        }
        int rate = SAMPLE_RATES_V1[sampleRateIndex];
        if (version == VERSION_2) {
            rate /= 2;
        } else if (version != VERSION_1) {
            rate /= 4; // MPEG-2.5
        }
        int padding = (header >>> 9) & 1;
        int[] kbps;
        int size;
        if (layer == LAYER_1) {
            kbps = version == VERSION_1 ? KBPS_V1_L1 : KBPS_V2_L1;
            size = (12 * kbps[bitrateIndex - 1] * 1000 / rate + padding) * 4;
            samplesPerFrame = 384;
            mimeType = "audio/mpeg-L1";
        } else {
            boolean fullFrame = version == VERSION_1 || layer == LAYER_2;
            if (version != VERSION_1) {
                kbps = KBPS_V2_L23;
            } else {
                kbps = layer == LAYER_2 ? KBPS_V1_L2 : KBPS_V1_L3;
            }
            size = (fullFrame ? 144 : 72) * kbps[bitrateIndex - 1] * 1000 / rate + padding;
            samplesPerFrame = fullFrame ? 1152 : 576;
            mimeType = layer == LAYER_2 ? "audio/mpeg-L2" : "audio/mpeg";
        }
        sampleRate = rate;
        frameSize = size;
        channels = ((header >> 6) & 3) == 3 ? 1 : 2;
        return true;
    }
}
