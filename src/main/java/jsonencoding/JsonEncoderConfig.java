/*
 * Groups the JSON writer settings: per-class object encoders, per-class value encoders, the
 * fallback encoder, and whether nulls are dropped, in the order JsonValueWriter's constructor
 * takes them.
 */
package jsonencoding;

import java.util.Map;

public class JsonEncoderConfig {
    public final Map<Class<?>, ValueEncoder> objectEncoders;
    public final Map<Class<?>, ValueEncoder> valueEncoders;
    public final ValueEncoder fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonEncoderConfig(Map<Class<?>, ValueEncoder> objectEncoders, Map<Class<?>, ValueEncoder> valueEncoders,
            ValueEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
