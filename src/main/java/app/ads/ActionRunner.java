package app.ads;

/**
 * Holds a reference to an {@link ActionEngine.Session} and completes its tracker on
 * {@link #release()}.
 */
public final class ActionRunner {
      public final ActionEngine.Session session;

      public ActionRunner(ActionEngine.Session session) {
          this.session = session;
      }

      public final void release() {
          session.tracker.complete();
      }
  }
