package f3;

import android.os.Bundle;

import java.util.EnumMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Storage consent: values a from source b; a lower source takes precedence. */
public class F0_2 {
    private static final Pattern ENTRY = Pattern.compile("(\\w+)=(\\w+)");

    public final EnumMap<E0_2, H0> a;
    public final int b;

    public F0_2(int source) {
        this(new EnumMap<>(E0_2.class), source);
    }

    public F0_2(EnumMap<E0_2, H0> a, int b) {
        this.a = a;
        this.b = b;
    }

    /** 100 means nothing stored. */
    public static boolean h(int proposed, int stored) {
        return proposed <= stored;
    }

    public static F0_2 b(int source, Bundle params) {
        EnumMap<E0_2, H0> values = new EnumMap<>(E0_2.class);
        for (E0_2 type : new E0_2[] {E0_2.AD_STORAGE, E0_2.ANALYTICS_STORAGE}) {
            values.put(type, H0.a(params.get(type.name().toLowerCase(Locale.ROOT))));
        }
        return new F0_2(values, source);
    }

    /** Granted unless denied outright. */
    public boolean i(E0_2 type) {
        return a.get(type) != H0.DENIED;
    }

    /** Reads values back from the form EnumMap.toString writes. */
    static EnumMap<E0_2, H0> d(String stored) {
        EnumMap<E0_2, H0> values = new EnumMap<>(E0_2.class);
        if (stored != null) {
            for (Matcher m = ENTRY.matcher(stored); m.find(); ) {
                values.put(E0_2.valueOf(m.group(1)), H0.valueOf(m.group(2)));
            }
        }
        return values;
    }
}
