package app.ads;

public final class WaiterNode {
  public static final WaiterNode NONE = new WaiterNode(0);
  public volatile Thread waiterThread;
  public volatile WaiterNode nextWaiter;

  public WaiterNode() {
    AsyncFuture.ATOMIC_HELPER.putThread(this, Thread.currentThread());
  }

  // Builds a node without recording the current thread.
  public WaiterNode(int unused) {}
}
