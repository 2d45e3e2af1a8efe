// Stand-in for the ad service's render data (an ad response to render).
package app.ads;

import java.util.List;

public final class RenderData {
    public final RenderInfo info;
    public final List slots;

    public RenderData(RenderInfo info, List slots) {
        this.info = info;
        this.slots = slots;
    }
}
