/*
 * Holds per-type consent statuses with the source they came from; fromBundle builds them from init
 * parameters, and parseStatuses rebuilds them from stored EnumMap text.
 */
package f3;

import android.os.Bundle;

import java.util.EnumMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Storage consent: statuses from consentSource; a lower source takes precedence. */
public class StorageConsent {
    /**
     * Matches each TYPE=STATUS pair, such as AD_STORAGE=GRANTED, in EnumMap.toString output; the
     * braces and commas around the pairs are skipped.
     */
    private static final Pattern ENTRY = Pattern.compile("(\\w+)=(\\w+)");

    public final EnumMap<ConsentType, ConsentStatus> statuses;
    public final int consentSource;

    public StorageConsent(int source) {
        this(new EnumMap<>(ConsentType.class), source);
    }

    public StorageConsent(EnumMap<ConsentType, ConsentStatus> a, int b) {
        this.statuses = a;
        this.consentSource = b;
    }

    /** 100 means nothing stored. */
    public static boolean takesPrecedence(int proposed, int stored) {
        // Equal sources also win: proposing 100 over a stored 100 gives true, while 100 over a
        // stored 90 gives false.
        return proposed <= stored;
    }

    public static StorageConsent fromBundle(int source, Bundle params) {
        EnumMap<ConsentType, ConsentStatus> values = new EnumMap<>(ConsentType.class);
        for (ConsentType type : new ConsentType[] {ConsentType.AD_STORAGE, ConsentType.ANALYTICS_STORAGE}) {
            // The keys are ad_storage and analytics_storage; a missing key becomes UNINITIALIZED.
            values.put(type, ConsentStatus.parse(params.get(type.name().toLowerCase(Locale.ROOT))));
        }
        return new StorageConsent(values, source);
    }

    /** Granted unless denied outright. */
    public boolean isGranted(ConsentType type) {
        // A type with no entry, or with UNINITIALIZED, counts as granted.
        return statuses.get(type) != ConsentStatus.DENIED;
    }

    /** Reads values back from the form EnumMap.toString writes. */
    static EnumMap<ConsentType, ConsentStatus> parseStatuses(String stored) {
        EnumMap<ConsentType, ConsentStatus> values = new EnumMap<>(ConsentType.class);
        if (stored != null) {
            for (Matcher m = ENTRY.matcher(stored); m.find(); ) {
                // A name that is not an enum constant makes valueOf throw
                // IllegalArgumentException.
                values.put(ConsentType.valueOf(m.group(1)), ConsentStatus.valueOf(m.group(2)));
            }
        }
        return values;
    }
}
