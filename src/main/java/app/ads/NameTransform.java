package app.ads;

import java.util.Locale;
import kotlin.jvm.functions.Function1;

/** A lambda on a name part; kind 1 upper-cases its first character (Kotlin's replaceFirstChar { it.uppercase() }). */
public final class NameTransform implements Function1<Object, CharSequence> {
    public final int kind;

    public NameTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object part) {
        String s = (String) part;
        return s.isEmpty() ? s : s.substring(0, 1).toUpperCase(Locale.ROOT) + s.substring(1);
    }
}
