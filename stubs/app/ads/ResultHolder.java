// Stand-in for the ad service's holder of a result.
package app.ads;

public final class ResultHolder {
    public final Object result;

    public ResultHolder(Object result) {
        this.result = result;
    }
}
