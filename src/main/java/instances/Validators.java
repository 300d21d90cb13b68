package instances;

import java.util.List;
import java.util.Objects;

public class Validators {
    // Every registered reflection filter must be present.
    public static void validate(List filters) {
        filters.forEach(Objects::requireNonNull);
    }
}
