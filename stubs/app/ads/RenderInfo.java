// Stand-in for the ad service's render info (an ad's custom-render content).
package app.ads;

public final class RenderInfo {
    public final String templateId;
    public final Object payload;

    public RenderInfo(String templateId, Object payload) {
        this.templateId = templateId;
        this.payload = payload;
    }
}
