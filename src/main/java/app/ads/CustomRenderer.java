package app.ads;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Renders an ad the app itself draws: says whether it can, and renders it as a future.
 */
public interface CustomRenderer {
    boolean canRender(RenderRequest request, RenderData renderData);

    ListenableFuture render(RenderRequest request, RenderData renderData);
}
