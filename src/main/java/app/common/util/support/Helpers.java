package app.common.util.support;

import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

import static app.text.EncodedStringTable.decodeString;

/**
 * Functions the remote screens share. Each int argument named i or j, but in parseValue, is the
 * index of a string table entry, decoded here.
 */
public final class Helpers {

    private Helpers() {
    }

    // s split on the separator in entry i.
    public static List<String> toList(int i, String s) {
        return Arrays.asList(s.split(decodeString(i)));
    }

    // Removes index i and then index j from list, then parses s in the given radix.
    public static int parseValue(String s, int radix, List<?> list, int i, int j) {
        list.remove(i);
        list.remove(j);
        return Integer.parseInt(s, radix);
    }

    // The carrier in hertz for a Pronto frequency word a: scale / (a * factor). The callers pass
    // the same value as a and b.
    public static double scaleValue(double a, double b, double factor, double scale) {
        return scale / (a * factor);
    }

    public static void putClassName(Class<?> c, SharedPreferences.Editor e, String key) {
        e.putString(key, c.getName()).apply();
    }

    public static void applyToIntent(int i, Intent it) {
        it.setType(decodeString(i));
    }

    public static void putIntentExtra(int i, Intent it, String key, int j) {
        putIntentExtras(i, it, key, j, "");
    }

    public static StringBuilder startText(int i, Intent it) {
        applyToIntent(i, it);
        return new StringBuilder();
    }

    public static String appendToBuilder(int i, StringBuilder b, String s) {
        return b.append(decodeString(i)).append(s).toString();
    }

    public static void putIntentExtras(int i, Intent it, String key, int j, String text) {
        it.putExtra(key, decodeString(i));
        it.putExtra(decodeString(j), text);
    }
}
