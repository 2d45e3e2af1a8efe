package app.ads;

/**
 * Sends a custom render task to the renderer's service.
 */
public final class BoundTask implements Runnable {
    private final ConnectionRenderer renderer;
    private final CustomRenderTask task;

    public BoundTask(ConnectionRenderer renderer, CustomRenderTask task, int unused, boolean unusedFlag) {
        this.renderer = renderer;
        this.task = task;
    }

    @Override
    public void run() {
        this.renderer.renderService.send(this.task);
    }
}
