/*
 * Renders a custom ad template through a remote render service. It builds a placeholder view and a
 * per-render component, then gathers that component's event sinks into one listener set. A custom
 * render task then runs on the task runner. Its future is threaded through the render flow as a
 * SYN step and then an ACK step. Finally the ACK result is transformed with the component's module
 * signals on the background executor.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConnectionRenderer implements CustomRenderer {
    public final Context context;
    public final AdComponentFactory componentFactory;
    public final RenderFlow renderFlow;
    public final TaskRunner taskRunner;
    public final RemoteServiceInterface renderService;

    public ConnectionRenderer(Context context, AdComponentFactory componentFactory, RenderFlow renderFlow, TaskRunner taskRunner, RemoteServiceInterface renderService) {
        this.context = context;
        this.componentFactory = componentFactory;
        this.renderFlow = renderFlow;
        this.taskRunner = taskRunner;
        this.renderService = renderService;
    }

    @Override
    public final boolean canRender(RenderRequest request, RenderData renderData) {
        // Rendering needs a service plus renderData.info with a non-null templateId, because
        // render reads both info.payload and info.templateId.
        return renderService != null && renderData.info != null && renderData.info.templateId != null;
    }

    @Override
    public final ListenableFuture render(RenderRequest request, RenderData renderData) {
        View view = new View(this.context);
        // Only the first slot takes part in the render.
        RenderSlot slot = (RenderSlot) renderData.slots.get(0);
        NativeViewHolder holder = new NativeViewHolder(view, null, RenderConfig.EMPTY, slot);
        RenderTarget target = new RenderTarget(request, renderData, null);
        AdComponent component = this.componentFactory.create(target, holder);
        AdEventSink eventSink = (AdEventSink) component.eventSinkProvider.get();
        ImpressionSink impressionSink = (ImpressionSink) component.impressionSinkProvider.get();
        VideoEventSink videoSink = (VideoEventSink) component.videoSinkProvider.get();
        AppEventSink appEventSink = (AppEventSink) component.appEventSinkProvider.get();
        AdListenerBridge listenerBridge = (AdListenerBridge) component.listenerBridgeProvider.get();
        // Each render gets a fresh listener set whose closed flag starts false, wired to the five
        // sinks taken from the component's providers.
        RenderListenerSet listeners = new RenderListenerSet(0);
        listeners.closed = new AtomicBoolean(false);
        listeners.eventSink = eventSink;
        listeners.impressionSink = impressionSink;
        listeners.videoSink = videoSink;
        listeners.appEventSink = appEventSink;
        listeners.listenerBridge = listenerBridge;
        RenderInfo info = renderData.info;
        CustomRenderTask task = new CustomRenderTask(listeners, info.payload, info.templateId);
        RenderFlow flow = this.renderFlow;
        Objects.requireNonNull(flow);
        // The custom render task runs on taskRunner as the CUSTOM_RENDER_SYN step, with no
        // label and no dependencies.
        BoundTask boundTask = new BoundTask(this, task, 9, false);
        FlowCallable callable = new FlowCallable(boundTask, 0);
        ListenableFuture future = this.taskRunner.submit(callable);
        FlowStep syn = new FlowStep(flow, RenderStage.CUSTOM_RENDER_SYN, null, RenderFlow.readyFuture, Collections.EMPTY_LIST, future);
        // The ACK step is chained from the completed SYN step, so it depends on the custom render
        // future.
        FlowStep ack = syn.flow.next(syn.complete(), RenderStage.CUSTOM_RENDER_ACK);
        ReadyFuture signals = FutureOps.immediate(component.moduleSignals.get());
        FlowFunction function = new FlowFunction(1, signals);
        TransformedFuture transformed = FutureOps.transform(ack.result, function, AdExecutors.background);
        // Rebuilds the ACK step with the transformed future as its result, keeping its flow,
        // stage, label, trigger and dependencies, and returns that step's completed future.
        return new FlowStep(ack.flow, ack.stage, ack.label, ack.trigger, ack.dependencies, transformed).complete();
    }
}
