/*
 * DispatchingCallback is a one-argument function whose kind number chooses what invoke does. Kind
 * 1 calls an in-app message click handler with the stored message and click result. Kind 2 calls a
 * model change handler with the stored args and tag. Kind 3 reads a JSON reply through a
 * ParamsBackendService and stores the resulting influence params in a Kotlin ObjectRef.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.onesignal.common.modeling.IModelChangedHandler;
import com.onesignal.common.modeling.ModelChangedArgs;
import com.onesignal.core.internal.backend.InfluenceParamsObject;
import com.onesignal.core.internal.backend.impl.ParamsBackendService;
import com.onesignal.inAppMessages.internal.InAppMessage;
import com.onesignal.inAppMessages.internal.InAppMessageClickResult;
import com.onesignal.inAppMessages.internal.lifecycle.IInAppLifecycleEventHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchingCallbackTest {
    @Test
    public void kindsOneToThreeHandTheirArgumentsOn() throws Exception {
        List<Object> seen = new ArrayList<>();
        InAppMessage message = new InAppMessage();
        InAppMessageClickResult click = new InAppMessageClickResult();
        IInAppLifecycleEventHandler clicked = (m, a) -> { seen.add(m); seen.add(a); };
        // invoke returns Unit.INSTANCE, as a Kotlin function with no result does.
        assertSame(Unit.INSTANCE, new DispatchingCallback(1, message, click).invoke(clicked));
        ModelChangedArgs change = new ModelChangedArgs();
        IModelChangedHandler changed = (args, tag) -> { seen.add(args); seen.add(tag); };
        new DispatchingCallback(2, change, "tag").invoke(changed);
        assertEquals(List.of(message, click, change, "tag"), seen);

        // The ObjectRef is the out slot; kind 3 sets its element.
        Ref.ObjectRef params = new Ref.ObjectRef();
        // The nested direct.enabled value of true must come out as isDirectEnabled on the stored
        // params object.
        new DispatchingCallback(3, params, new ParamsBackendService()).invoke(new JSONObject("{\"direct\":{\"enabled\":true}}"));
        assertEquals(true, ((InfluenceParamsObject) params.element).isDirectEnabled);
    }
}
