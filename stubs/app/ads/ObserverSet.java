// Stand-in for the ad service's set of observers.
package app.ads;

import java.util.Set;

public final class ObserverSet {
    public final Set observers;
    public boolean enabled = true;

    public ObserverSet(Set observers) {
        this.observers = observers;
    }
}
