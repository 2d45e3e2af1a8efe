package app.ads;

import android.content.Context;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConnectionRenderer implements CustomRenderer {
    public final Context context;
    public final AdComponentFactory adapterFactory;
    public final RenderFlow requestFactory;
    public final TaskRunner executorHolder;
    public final RemoteServiceInterface resolverHandle;

    public ConnectionRenderer(Context context, AdComponentFactory adapterFactory, RenderFlow requestFactory, TaskRunner executorHolder, RemoteServiceInterface resolverHandle) {
        this.context = context;
        this.adapterFactory = adapterFactory;
        this.requestFactory = requestFactory;
        this.executorHolder = executorHolder;
        this.resolverHandle = resolverHandle;
    }

    @Override
    public final boolean canRender(RenderRequest request, RenderData renderData) {
        // render() reads renderData.info and its templateId, so it relies on this check having
        // passed.
        return resolverHandle != null && renderData.info != null && renderData.info.templateId != null;
    }

    @Override
    public final ListenableFuture render(RenderRequest request, RenderData renderData) {
        Context context = this.context;
        // A new empty View becomes the holder's view. Only the first render slot is used.
        View view = new View(context);
        RenderConfig config = RenderConfig.EMPTY;
        // Throws if renderData.slots is empty.
        RenderSlot slot = (RenderSlot) renderData.slots.get(0);
        NativeViewHolder holder = new NativeViewHolder(view, null, config, slot);
        RenderTarget target = new RenderTarget(request, renderData, null);
        AdComponent component = this.adapterFactory.create(target, holder);
        AdEventSink eventSink = (AdEventSink) component.eventSinkProvider.get();
        ImpressionSink impressionSink = (ImpressionSink) component.impressionSinkProvider.get();
        VideoEventSink videoSink = (VideoEventSink) component.videoSinkProvider.get();
        AppEventSink appEventSink = (AppEventSink) component.appEventSinkProvider.get();
        AdListenerBridge listenerBridge = (AdListenerBridge) component.listenerBridgeProvider.get();
        RenderListenerSet listeners = new RenderListenerSet(0);
        // Each render gets its own closed flag, starting false.
        listeners.closed = new AtomicBoolean(false);
        listeners.eventSink = eventSink;
        listeners.impressionSink = impressionSink;
        listeners.videoSink = videoSink;
        listeners.appEventSink = appEventSink;
        listeners.listenerBridge = listenerBridge;
        RenderInfo info = renderData.info;
        CustomRenderTask task = new CustomRenderTask(listeners, info.payload, info.templateId);
        RenderFlow flow = this.requestFactory;
        Objects.requireNonNull(flow);
        // The custom render task runs on executorHolder as the CUSTOM_RENDER_SYN step, with no
        // label and no dependencies.
        BoundTask boundTask = new BoundTask(this, task, 9, false);
        FlowCallable callable = new FlowCallable(boundTask, 0);
        ReadyFuture ready = RenderFlow.readyFuture;
        List dependencies = Collections.EMPTY_LIST;
        ListenableFuture future = this.executorHolder.submit(callable);
        RenderStage stage = RenderStage.CUSTOM_RENDER_SYN;
        FlowStep syn = new FlowStep(flow, stage, null, ready, dependencies, future);
        // CUSTOM_RENDER_ACK follows only after the SYN step completes.
        FlowStep ack = syn.flow.next(syn.complete(), RenderStage.CUSTOM_RENDER_ACK);
        ReadyFuture signals = FutureOps.immediate(component.moduleSignals.get());
        FlowFunction function = new FlowFunction(1, signals);
        BackgroundExecutor background = AdExecutors.background;
        ListenableFuture ackResult = ack.result;
        RenderFlow ackFlow = ack.flow;
        Object ackStage = ack.stage;
        String ackLabel = ack.label;
        ListenableFuture ackTrigger = ack.trigger;
        List ackDependencies = ack.dependencies;
        // The ack result is mapped with the component's signals on the background executor.
        TransformedFuture transformed = FutureOps.transform(ackResult, function, background);
        // The ack step is rebuilt around the transformed future, so the returned future completes
        // only after that mapping.
        return new FlowStep(ackFlow, ackStage, ackLabel, ackTrigger, ackDependencies, transformed).complete();
    }
}
