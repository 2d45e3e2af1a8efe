/*
 * Covers location watching through a flow, a dispatcher with a single worker, continuation
 * helpers, small configuration checks, parcels written by hand field by field, a binder stub with
 * a one-way proxy, and a remote cache task. The items and ends lists gather emitted values,
 * completions and callback records across the helpers; JUnit makes a new instance for each test,
 * so they start empty every time. The location tests call watch, then one or more after steps,
 * then assertEnded.
 */
package app.ads;

import com.google.android.gms.common.ConnectionResult;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.*;

import com.google.android.gms.ads.internal.client.zze;

import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class ParcelsAndCoroutinesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Holds each flow item unwrapped from its ResultBox, along with records from the other tests.
   */
  private final List<Object> items = new ArrayList<>();
  /**
   * Receives the flow's completion value; a finished watch is expected to put exactly one Unit
   * here.
   */
  private final List<Object> ends = new ArrayList<>();
  private final LocationController controller = new LocationController(app);
  private final ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));

  /**
   * Enables the network provider, invokes the watch continuation for watch id "w" with the
   * permission check result boxed, and collects the flow, so items and ends fill as the looper
   * runs. The option 5000 acts as the gap allowed between updates: two updates 4000 ms apart keep
   * the watch open, while 5000 ms of silence ends it.
   */
  private void watch(Object permissionCheck) {
    locations.setProviderEnabled(NETWORK_PROVIDER, true);
    ((ValueFlow<?>) new AddWatchContinuation(controller, new LocationOptions(5000), "w", null)
        .invoke(new ResultBox<>(permissionCheck), null))
        .collect((item, continuation) -> items.add(((ResultBox<?>) item).value), ends::add);
  }

  /**
   * Advances the main looper clock by the given time, delivers one location from the provider if
   * one is named, and then runs whatever that delivery posted.
   */
  private void after(long millis, String provider) {
    shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    if (provider != null) locations.simulateLocation(new Location(provider));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * The last item must carry the expected failure and the flow must have completed exactly once.
   * All location listeners must be gone, and clearWatch("w") must return false because the watch
   * was already removed.
   */
  private void assertEnded(Class<?> lastFailure) {
    assertTrue(lastFailure.isInstance(ResultBox.exceptionOf(items.get(items.size() - 1))));
    assertEquals(List.of(Unit.INSTANCE), ends);
    assertTrue(locations.getLocationUpdateListeners().isEmpty());
    assertFalse(controller.clearWatch("w", false));
  }

  @Test
  public void failedPermissionCheckGivesThatFailure() {
    // A failed permission check ends the flow with that same exception as its last item.
    watch(ResultSupport.failureOf(new SecurityException()));
    assertEnded(SecurityException.class);
  }

  @Test
  public void updatesFlowUnderTheTimeout() {
    watch(false);
    // Each 4000 ms step stays under the 5000 ms limit, so both locations arrive and the flow stays
    // open.
    after(4000, NETWORK_PROVIDER);
    after(4000, NETWORK_PROVIDER);
    assertEquals(2, items.size());
    assertTrue(ends.isEmpty());
    // 5000 ms with no location reaches the limit, and the flow ends with Timeout.
    after(5000, null);
    assertEnded(LocationError.Timeout.class);
  }

  @Test
  public void watchErrorClearsTheWatch() {
    watch(true);
    after(0, GPS_PROVIDER);
    // Disabling GPS after a GPS fix is expected to fail the watch with WatchError and remove its
    // listener.
    locations.setProviderEnabled(GPS_PROVIDER, false);
    after(0, null);
    assertEnded(LocationError.WatchError.class);
  }

  @Test
  public void dispatcherYieldsBehindWaitingBlocks() throws Exception {
    ExecutorDispatcher dispatcher = new ExecutorDispatcher();
    // With a single worker thread, the run order depends only on the queue order.
    dispatcher.executor = new TaskScheduler(1);
    CountDownLatch done = new CountDownLatch(1);
    // Inside the running block, a plain dispatch queues ahead of the yielded blocks, which gives
    // the order first, next, queued. The latch is yielded after "queued", so once it opens, all
    // three additions have run.
    dispatcher.dispatch(null, () -> {
      dispatcher.dispatchYield(null, () -> items.add("queued"));
      dispatcher.dispatchYield(null, done::countDown);
      dispatcher.dispatch(null, () -> items.add("next"));
      items.add("first");
    });
    assertTrue(done.await(5, TimeUnit.SECONDS));
    assertEquals(List.of("first", "next", "queued"), items);
  }

  @Test
  public void continuationsAndChecks() {
    // answer[1] starts as the suspension marker, so the first resume counts as suspended and does
    // not reach the frame.
    Object[] answer = {null, IntrinsicsKt.getCOROUTINE_SUSPENDED()};
    // ContinuationInvoker hands Unit to its callback and also returns Unit.
    assertSame(Unit.INSTANCE, new ContinuationInvoker(result -> answer[0] = result).invoke(null));
    assertSame(Unit.INSTANCE, answer[0]);
    // The suspending function records the continuation's current result together with the timeout,
    // which is 0 on both calls.
    SuspendingContinuation continuation = new SuspendingContinuation((timeout, frame) -> {
      items.add(((SuspendingContinuation) frame).result + "/" + timeout);
      return answer[1];
    }, new ContinuationFrame(null) {
      protected Object invokeSuspend(Object result) { return ends.add(result); }
    });
    continuation.resumeWith("a");
    answer[1] = "value";
    // Now the function returns a plain value, and that value resumes the frame, whose
    // invokeSuspend adds it to ends.
    continuation.resumeWith("b");
    assertEquals(List.of("a/0", "b/0"), items);
    assertEquals(List.of("value"), ends);

    // Robolectric qualifiers switch the night mode, and the check must be true only under "night".
    for (String mode : List.of("night", "notnight")) {
      RuntimeEnvironment.setQualifiers(mode);
      assertEquals(mode.equals("night"), new UiNightModeCheck().invoke(app.getResources()));
    }
    CounterHolder holder = new CounterHolder();
    // The check compares the holder's counter with the starting value 0, so it reports a change
    // only after the increment.
    ValueChangedCheck changed = new ValueChangedCheck(0, holder);
    assertEquals(false, changed.invoke());
    holder.counter.incrementAndGet();
    assertEquals(true, changed.invoke());
    ObserverCallback callback = new ObserverCallback() { };
    ObserverState state = new ObserverState.CallbackState(callback);
    // CallbackState equality follows the identity of the wrapped callback.
    assertEquals(state, new ObserverState.CallbackState(callback));
    assertNotEquals(state, new ObserverState.CallbackState(new ObserverCallback() { }));
  }

  /**
   * Writes a header int with the payload length in bytes in its upper 16 bits and the field id in
   * its lower 16, followed by the payload. Ids 4 and 5 take an 8-byte long, and every other id
   * takes a 4-byte int. For example, id 4 writes header 0x00080004 followed by the long 44.
   */
  private static void field(Parcel p, int id, long value) {
    boolean isLong = id == 4 || id == 5;
    p.writeInt((isLong ? 8 << 16 : 4 << 16) | id);
    if (isLong) p.writeLong(value); else p.writeInt((int) value);
  }

  /**
   * Wraps a string field holding "f" plus the id between ParcelHeader.begin and finish.
   */
  private static void text(Parcel p, int id) {
    int start = ParcelHeader.begin(id, p);
    p.writeString("f" + id);
    ParcelHeader.finish(start, p);
  }

  @Test
  public void writeAndReadRealParcels() {
    Parcel p = Parcel.obtain();
    new ActivityResult(-1, new Intent("app.ads.X")).writeToParcel(p, 0);
    new ActivityResult(5, null).writeToParcel(p, 0);
    new ParcelableHolder().writeToParcel(p, 0);
    // Fields 1 to 8 hold the id times 11, except 6 and 7, which hold strings. Field 40 has no
    // mapping, and latencyMillis is never written, so it is expected to read as -1.
    int start = ParcelHeader.begin(20293, p);
    for (int id = 1; id <= 8; id++) {
      if (id == 6 || id == 7) text(p, id); else field(p, id, id * 11);
    }
    text(p, 40);
    ParcelHeader.finish(start, p);
    start = ParcelHeader.begin(20293, p);
    ArrayList<ListItem> list = new ArrayList<>();
    for (int n = 0; n < 2; n++) { // field 1 twice: the later list, of 2, wins
      list.add(new ListItem());
      int field = ParcelHeader.begin(1, p);
      p.writeTypedList(list);
      ParcelHeader.finish(field, p);
    }
    ParcelHeader.finish(start, p);
    p.setDataPosition(0);
    assertEquals("app.ads.X", ActivityResult.CREATOR.createFromParcel(p).data.getAction());
    assertNull(ActivityResult.CREATOR.createFromParcel(p).data);
    assertNotNull(ParcelableHolder.CREATOR.createFromParcel(p));
    MethodInvocation c = (MethodInvocation) new MethodInvocationCreator().createFromParcel(p);
    // The list follows the fields in id order, with longs for ids 4 and 5 and strings for 6 and 7.
    assertEquals(List.of(11, 22, 33, 44L, 55L, "f6", "f7", 88, -1), List.of(c.methodKey, c.resultStatusCode,
        c.connectionResultStatusCode, c.startTimeMillis, c.endTimeMillis, c.callingModuleId, c.callingEntryPoint,
        c.serviceId, c.latencyMillis));
    assertEquals(2, ((ItemList) new ItemListCreator().createFromParcel(p)).items.size());

    // Each bad parcel declares an object size, 100 or 4, that does not match the field written
    // after it, and both are expected to throw BadParcelableException.
    for (int size : new int[] {100, 4}) {
      Parcel bad = Parcel.obtain();
      bad.writeInt(0xFFFF0000 | 20293);
      bad.writeInt(size);
      field(bad, 1, 7);
      bad.setDataPosition(0);
      assertThrows(BadParcelableException.class, () -> new MethodInvocationCreator().createFromParcel(bad));
    }
  }

  /**
   * Writes the interface token and then each argument, strings as strings and anything else as a
   * typed zze, and transacts. It returns the reply only when transact reports the code as handled,
   * and null otherwise.
   */
  private static Parcel call(IBinder binder, int code, Object... args) throws Exception {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    data.writeInterfaceToken("app.ads.AdCallback");
    for (Object arg : args) {
      if (arg instanceof String) data.writeString((String) arg); else data.writeTypedObject((zze) arg, 0);
    }
    return binder.transact(code, data, reply, 0) ? reply : null;
  }

  @Test
  public void stubDispatchesAndProxySendsOneWay() throws Exception {
    IBinder stub = new AdCallbackImpl("app.ads.AdCallback") {
      public void onCompleted() { items.add("completed"); }
      public void onMessage(String message) { items.add(message); }
      public void onError(zze error) { items.add(error.zzb); }
    };
    // Codes 2, 3 and 4 reach onCompleted, onMessage and onError, while code 5 is not handled;
    // readException checks that no exception was written back.
    call(stub, 2).readException();
    call(stub, 3, "closed").readException();
    call(stub, 4, new zze(3, "no fill")).readException();
    assertNull(call(stub, 5));
    // An extra, unread string is expected to make the reply carry a BadParcelableException.
    assertThrows(BadParcelableException.class, call(stub, 3, "closed", "extra")::readException);
    assertEquals(List.of("completed", "closed", "no fill"), items);
    items.clear();
    Binder remote = new Binder() {
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Checks the interface token written by the proxy.
        data.enforceInterface("app.ads.Service");
        // addAll returns true, so the transaction counts as handled; the list records the code,
        // the flags, the binder that was sent and the reply.
        return items.addAll(Arrays.asList(code, flags, data.readStrongBinder(), reply));
      }
    };
    new ServiceProxy(remote, "app.ads.Service").send(() -> stub);
    // The proxy sends code 1 one-way with no reply parcel and passes along the supplied binder.
    assertEquals(Arrays.asList(1, IBinder.FLAG_ONEWAY, stub, null), items);
  }

  /**
   * Builds a task with its request type, client, request and url, then connects it once so the
   * request is sent at once.
   */
  private RemoteUrlAndCacheKeyClientTask task(int type, ServiceClient client) {
    RemoteUrlAndCacheKeyClientTask task = new RemoteUrlAndCacheKeyClientTask();
    task.requestType = type;
    task.client = client;
    task.request = new CacheRequest();
    task.url = "https://a.test/ad";
    task.onConnected(null);
    return task;
  }

  private static void assertFailed(RemoteClientTask task) {
    // handle turns the failed future into its exception, and every failure path below expects
    // error code 1.
    assertEquals(1, ((RemoteTaskException) task.future.handle((value, e) -> e).join()).errorCode);
  }

  @Test
  public void remoteCacheTaskAndConnectionOutcome() {
    CacheRequestService cache = new CacheRequestService() {
      public void requestByKey(CacheRequest request, CacheResultCallback callback) { items.add(request); callback.onResult("by key"); }
      public void requestByUrl(String url, CacheResultCallback callback) { items.add(url); callback.onResult("by url"); }
      public IBinder asBinder() { return null; }
    };
    RemoteUrlAndCacheKeyClientTask byKey = task(2, () -> cache);
    // A second onConnected is expected not to repeat the request, since items holds the key
    // request only once.
    byKey.onConnected(null);
    // Type 3 is sent by url, type 2 by key, and type 1 fails.
    assertEquals("by url", task(3, () -> cache).future.join());
    assertEquals(List.of(byKey.request, "https://a.test/ad"), items);
    assertEquals("by key", byKey.future.join());
    assertFailed(task(1, () -> cache));
    // A client that throws DeadObjectException also fails the future with code 1.
    assertFailed(task(2, () -> { throw new DeadObjectException(); }));
    RemoteUrlAndCacheKeyClientTask unconnected = new RemoteUrlAndCacheKeyClientTask();
    // A connection that fails without ever connecting gives the same failure.
    unconnected.onConnectionFailed(new ConnectionResult(ConnectionResult.NETWORK_ERROR, null));
    assertFailed(unconnected);

    // RESOLUTION_REQUIRED with a PendingIntent constructs normally, but without one the
    // constructor throws IllegalArgumentException.
    new ResolvableConnectionException(new ConnectionResult(ConnectionResult.RESOLUTION_REQUIRED,
        PendingIntent.getBroadcast(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE)));
    assertThrows(IllegalArgumentException.class, () -> new ResolvableConnectionException(new ConnectionResult(ConnectionResult.RESOLUTION_REQUIRED, null)));
  }
}
