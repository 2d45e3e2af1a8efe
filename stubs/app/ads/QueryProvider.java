// Stand-in for the ad service's query provider.
package app.ads;

public final class QueryProvider extends StandInFactory {
    public QueryProvider(Object... inputs) {
        super(inputs);
    }
}
