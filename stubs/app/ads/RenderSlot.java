// Stand-in for the ad service's render slot.
package app.ads;

public class RenderSlot {
}
