// Stand-in for the ad service's query builder.
package app.ads;

public final class QueryBuilder {
    public AdsServiceComponent component;
}
