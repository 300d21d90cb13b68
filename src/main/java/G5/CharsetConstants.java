/*
 * Exposes the standard UTF-8 charset as one shared constant.
 */
package G5;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class CharsetConstants {
    public static final Charset utf8 = StandardCharsets.UTF_8;
}
