/*
 * Takes a snapshot of four builder fields, cast to Integer, Long, StatusValue and Boolean. A
 * builder field of the wrong type fails with ClassCastException during construction.
 */
package app.ads;

/** Holds the values copied from a {@link ValuesBuilder}. */
public final class ParsedValues {

  public final Integer integerValue;
  public final Long longValue;
  public final StatusValue statusValue;
  public final Boolean booleanValue;

  public ParsedValues(ValuesBuilder builder) {
    this.integerValue = (Integer) builder.intValue;
    this.longValue = (Long) builder.longValue;
    this.statusValue = (StatusValue) builder.status;
    this.booleanValue = (Boolean) builder.flag;
  }
}
