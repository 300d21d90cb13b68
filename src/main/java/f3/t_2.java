package f3;

import android.os.Bundle;

import java.util.EnumMap;

/** DMA settings: values e from source a; b is the stored form, which also keeps the flag c and text d. */
public class t_2 {
    public final int a;
    public final EnumMap<E0_2, H0> e;
    public final String b;

    public t_2(EnumMap<E0_2, H0> e, int a, Boolean c, String d) {
        this.e = e;
        this.a = a;
        b = a + ";" + e + ";" + c + ";" + d;
    }

    public t_2(Boolean adUserData, int a, Boolean c, String d) {
        this(adUserData == null ? new EnumMap<>(E0_2.class) : adUserData(H0.a(adUserData)), a, c, d);
    }

    private static EnumMap<E0_2, H0> adUserData(H0 value) {
        EnumMap<E0_2, H0> values = new EnumMap<>(E0_2.class);
        values.put(E0_2.AD_USER_DATA, value);
        return values;
    }

    /** Parses the stored form; nothing stored is an empty setting at source 100. */
    public static t_2 b(String stored) {
        if (stored == null) {
            return new t_2((Boolean) null, 100, null, null);
        }
        String[] parts = stored.split(";", 4);
        return new t_2(F0_2.d(parts[1]), Integer.parseInt(parts[0]),
                parts[2].equals("null") ? null : Boolean.valueOf(parts[2]), parts[3].equals("null") ? null : parts[3]);
    }

    public static t_2 a(int source, Bundle params) {
        return new t_2(adUserData(H0.a(params.get("ad_user_data"))), source, null, null);
    }

    public static Boolean c(Bundle params) {
        Object value = params.get("allow_personalized_ads");
        return value == null ? null : Boolean.valueOf(value.toString());
    }

    @Override
    public String toString() {
        return b;
    }
}
