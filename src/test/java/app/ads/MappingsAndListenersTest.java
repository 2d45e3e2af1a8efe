/*
 * Tests small adapters and listeners. PriorityMapping converts between datatransport Priority
 * values and ints. ClientConfig copies the maps of its builder. SqliteStatementBinder passes binds
 * to a real SQLiteStatement. Several listener classes each turn an Android or engine callback into
 * one call on their target, recorded in a shared list.
 */
package app.ads;

import com.google.android.datatransport.Priority;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MappingsAndListenersTest {
    @Test
    public void priorityMappingMapsBothWaysAndRefusesUnknownValues() {
        for (Priority level : Priority.values()) {
            // Every enum value must come back unchanged after the round trip through its int.
            assertSame(level, PriorityMapping.fromValue(PriorityMapping.toValue(level)));
        }
        assertEquals(2, PriorityMapping.toValue(Priority.HIGHEST));
        // 3 is not a mapped value, so fromValue rejects it with a message naming the value;
        // toValue rejects null with IllegalStateException instead.
        assertEquals("Unknown Priority for value 3",
                assertThrows(IllegalArgumentException.class, () -> PriorityMapping.fromValue(3)).getMessage());
        assertThrows(IllegalStateException.class, () -> PriorityMapping.toValue(null));
    }

    @Test
    public void clientConfigCopiesItsBuilderWithItsOwnMaps() {
        ClientConfigBuilder builder = new ClientConfigBuilder(0);
        ClientSettings settings = new ClientSettings() { };
        builder.settings = settings;
        ((ConfigMap) builder.overrides).put("k", 1);
        // The maps are copied when the config is built: later puts into the builder's maps do not
        // show in the config. The settings object is shared, not copied.
        ClientConfig config = new ClientConfig(builder);
        ((ConfigMap) builder.overrides).put("k", 2);
        ((ConfigMap) builder.extras).put("e", true);
        assertSame(settings, config.settings);
        assertEquals(Collections.singletonMap("k", 1), config.overrides);
        assertTrue(config.extras.isEmpty());
    }

    @Test
    public void sqliteStatementBinderBindsToARealStatement() {
        // A null path gives an in-memory database that lasts only for this test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (a INTEGER, b BLOB, c TEXT, d REAL, e TEXT)");
        SQLiteStatement insert = db.compileStatement("INSERT INTO t VALUES (?, ?, ?, ?, ?)");
        // Binder indexes are 1-based, as SQLite parameters are, so index 1 fills column a.
        ProgramBinder binder = new SqliteStatementBinder(insert);
        binder.bindLong(1, 7);
        binder.bindBlob(2, new byte[] {1, 2});
        binder.bindString(3, "x");
        binder.bindDouble(4, 1.5);
        binder.bindNull(5);
        insert.executeInsert();
        binder.close();
        try (Cursor row = db.rawQuery("SELECT a, b, c, d, e FROM t", null)) {
            assertTrue(row.moveToFirst());
            assertEquals(7, row.getLong(0));
            assertArrayEquals(new byte[] {1, 2}, row.getBlob(1));
            assertEquals("x", row.getString(2));
            assertEquals(1.5, row.getDouble(3), 0);
            assertTrue(row.isNull(4));
        }
        db.close();
    }

    @Test
    public void listenersCallTheirTargets() throws Exception {
        List<Object> calls = new ArrayList<>();
        ValueAnimator animator = ValueAnimator.ofInt(0, 1);
        // Cancelling the animator ends it, and the listener then reports false to its owner.
        animator.addListener(new AnimationEndListener(new AnimatorOwner(on -> calls.add("animating " + on))));
        animator.start();
        animator.cancel();
        View button = new View(RuntimeEnvironment.getApplication());
        // performClick reaches the owner as a click with true.
        button.setOnClickListener(new ButtonClickListener(fromUser -> calls.add("click " + fromUser)));
        button.performClick();
        new IntegerSetter(5).accept((IntTarget) value -> calls.add("value " + value));
        // Releasing the runner fires the session's completion callback.
        new ActionRunner(new ActionEngine.Session(() -> calls.add("complete"))).release();
        Map<String, Object> event = Collections.singletonMap("id", 1);
        // The invoker calls List.add on the calls list through reflection, passing the event map
        // as the argument.
        new ReflectiveListener(new MethodInvoker(calls), List.class.getMethod("add", Object.class)).accept(event);
        assertEquals(Arrays.asList("animating false", "click true", "value 5", "complete", event), calls);

        ResolveRequest request = new ResolveRequest() { };
        // The holder resolves only this exact request to "component" and returns null for any
        // other.
        ComponentHolder holder = new ComponentHolder(asked -> asked == request ? "component" : null);
        assertEquals("component", new ReflectiveListener(holder, request).create());
    }
}
