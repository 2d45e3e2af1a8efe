/*
 * Parses a JSON array of size objects into ImageSize values, one for each object, in array order.
 * Each object may hold width, height and is_fluid_height, and any other key is skipped. An
 * IOException from the reader is rethrown without being declared.
 */
package app.ads;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

public final class ImageSize {
    public final int width;
    public final int height;
    public final boolean fluidHeight;

    public ImageSize(int width, int height, boolean fluidHeight) {
        this.width = width;
        this.height = height;
        this.fluidHeight = fluidHeight;
    }

    public static ArrayList parseSizes(JsonReader jsonReader) {
        try {
            boolean fluid;
            ArrayList sizes = new ArrayList();
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                jsonReader.beginObject();
                // These values are reset for each object, so an entry that lacks a key gets 0 or
                // false and does not take the previous entry's value. For example,
                // {"width":300,"extra":1} gives width 300, height 0 and fluid false.
                int height = 0;
                int width = 0;
                fluid = false;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    if ("width".equals(nextName)) {
                        width = jsonReader.nextInt();
                    } else if ("height".equals(nextName)) {
                        height = jsonReader.nextInt();
                    } else if ("is_fluid_height".equals(nextName)) {
                        fluid = jsonReader.nextBoolean();
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                sizes.add(new ImageSize(width, height, fluid));
            }
            jsonReader.endArray();
            return sizes;
        } catch (IOException e) {
            // sneakyThrow never returns. Writing it as a throw statement only satisfies the
            // compiler's check that a value is returned.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original checked exception reaches the caller
        // unchanged.
        throw (T) thrown;
    }
}
