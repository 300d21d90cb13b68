/*
 * Holds DMA consent values with their source, plus a semicolon-joined stored form built once in
 * the constructor; parse reads that form back, so the two must stay in step.
 */
package f3;

import android.os.Bundle;

import java.util.EnumMap;

/**
 * DMA settings: consentValues from consentSource; serialized is the stored form, which also
 * keeps the flag c and text d.
 */
public class DmaConsentSettings {
    public final int consentSource;
    public final EnumMap<ConsentType, ConsentStatus> consentValues;
    public final String serialized;

    public DmaConsentSettings(EnumMap<ConsentType, ConsentStatus> e, int a, Boolean c, String d) {
        this.consentValues = e;
        this.consentSource = a;
        // For example, source 100 with an empty map and null c and d gives "100;{};null;null"; the
        // map part is EnumMap.toString output such as {AD_USER_DATA=GRANTED}.
        serialized = a + ";" + e + ";" + c + ";" + d;
    }

    public DmaConsentSettings(Boolean adUserData, int a, Boolean c, String d) {
        // A null Boolean gives an empty map, while true or false stores AD_USER_DATA as GRANTED or
        // DENIED.
        this(adUserData == null ? new EnumMap<>(ConsentType.class) : adUserData(ConsentStatus.parse(adUserData)), a, c, d);
    }

    private static EnumMap<ConsentType, ConsentStatus> adUserData(ConsentStatus value) {
        EnumMap<ConsentType, ConsentStatus> values = new EnumMap<>(ConsentType.class);
        values.put(ConsentType.AD_USER_DATA, value);
        return values;
    }

    /** Parses the stored form; nothing stored is an empty setting at source 100. */
    public static DmaConsentSettings parse(String stored) {
        if (stored == null) {
            return new DmaConsentSettings((Boolean) null, 100, null, null);
        }
        // The limit of 4 keeps any semicolons inside the last field in parts[3].
        String[] parts = stored.split(";", 4);
        // The literal text null, which is written for a null flag or text, is turned back into
        // null.
        return new DmaConsentSettings(StorageConsent.parseStatuses(parts[1]), Integer.parseInt(parts[0]),
                parts[2].equals("null") ? null : Boolean.valueOf(parts[2]), parts[3].equals("null") ? null : parts[3]);
    }

    public static DmaConsentSettings fromBundle(int source, Bundle params) {
        // An absent ad_user_data parses as UNINITIALIZED, so the map always has that entry.
        return new DmaConsentSettings(adUserData(ConsentStatus.parse(params.get("ad_user_data"))), source, null, null);
    }

    public static Boolean readAllowPersonalizedAds(Bundle params) {
        Object value = params.get("allow_personalized_ads");
        // Boolean.valueOf gives true only for text equal to true, ignoring case; any other value
        // gives false.
        return value == null ? null : Boolean.valueOf(value.toString());
    }

    @Override
    public String toString() {
        return serialized;
    }
}
