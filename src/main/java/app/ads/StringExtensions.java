package app.ads;

import java.util.ArrayList;
import java.util.List;

/** Kotlin's string helpers (StringsKt). */
public final class StringExtensions {
    private StringExtensions() {
    }

    /** The part of s after the first delimiter, or ifMissing when s has none. */
    public static String substringAfter(String s, String delimiter, String ifMissing) {
        int at = s.indexOf(delimiter);
        return at < 0 ? ifMissing : s.substring(at + delimiter.length());
    }

    /** Whether s is empty or only whitespace. */
    public static boolean isBlank(CharSequence s) {
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** s split at each of the delimiters; empty parts are kept. */
    public static List<String> split(CharSequence s, char[] delimiters) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            for (char d : delimiters) {
                if (s.charAt(i) == d) {
                    parts.add(s.subSequence(start, i).toString());
                    start = i + 1;
                    break;
                }
            }
        }
        parts.add(s.subSequence(start, s.length()).toString());
        return parts;
    }
}
