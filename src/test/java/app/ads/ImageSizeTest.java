/*
 * parseSizes reads a JSON array of objects into a list of ImageSize. It takes width, height and
 * is_fluid_height from each object and skips every other key, even one that holds a nested array.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageSizeTest {
    @Test
    public void parsesSizeListAndSkipsUnknownKeys() {
        ArrayList sizes = ImageSize.parseSizes(new JsonReader(new StringReader(
                "[{\"width\":320,\"height\":50,\"x\":[1]},{\"height\":0,\"is_fluid_height\":true}]")));
        assertEquals(2, sizes.size());
        ImageSize first = (ImageSize) sizes.get(0);
        assertEquals(320, first.width);
        assertEquals(50, first.height);
        assertFalse(first.fluidHeight);
        ImageSize second = (ImageSize) sizes.get(1);
        assertEquals(0, second.width);
        assertTrue(second.fluidHeight);
    }
}
