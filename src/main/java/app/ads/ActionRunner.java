package app.ads;

/**
 * Holds a reference to an {@link ActionEngine.Session} and completes its tracker on
 * {@link #release()}.
 */
public final class ActionRunner {
      public final ActionEngine.Session engine;

      public ActionRunner(ActionEngine.Session engine) {
          this.engine = engine;
      }

      public final void release() {
          engine.tracker.complete();
      }
  }
