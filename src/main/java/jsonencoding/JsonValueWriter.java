/*
 * Streams values as JSON through one Gson JsonWriter wrapped around the given Writer. add recurses
 * into map values, iterable items and array elements. It passes this writer to each encoder, so
 * encoders nest their output into the same JsonWriter state. finish flushes the JsonWriter and,
 * through it, the Writer.
 */
package jsonencoding;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Map;

/**
 * Writes strings, numbers, booleans, maps, iterables and arrays itself. Other values go to their
 * class's object encoder, which writes the fields of a JSON object, else to its value encoder,
 * else to the fallback.
 */
public class JsonValueWriter {
    public final JsonWriter jsonOutput;
    private final Map<Class<?>, ValueEncoder> objectEncoders;
    private final Map<Class<?>, ValueEncoder> valueEncoders;
    private final ValueEncoder fallbackEncoder;

    public JsonValueWriter(Writer out, Map<Class<?>, ValueEncoder> objectEncoders,
            Map<Class<?>, ValueEncoder> valueEncoders, ValueEncoder fallbackEncoder, boolean ignoreNullValues) {
        jsonOutput = new JsonWriter(out);
        // Without null serialization the writer drops a name together with its null value.
        jsonOutput.setSerializeNulls(!ignoreNullValues);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public JsonValueWriter add(Object value) throws IOException {
        if (value == null) {
            jsonOutput.nullValue();
        } else if (value instanceof CharSequence || value instanceof Character) {
            jsonOutput.value(value.toString());
        } else if (value instanceof Number) {
            // Gson's JsonWriter rejects NaN and infinite numbers unless it is lenient.
            jsonOutput.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonOutput.value((Boolean) value);
        } else if (value instanceof Map) {
            jsonOutput.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys go through String.valueOf, so a null key becomes "null", and 1 and "1"
                // yield the same name.
                jsonOutput.name(String.valueOf(entry.getKey()));
                add(entry.getValue());
            }
            jsonOutput.endObject();
        } else if (value instanceof Iterable) {
            jsonOutput.beginArray();
            for (Object item : (Iterable<?>) value) {
                add(item);
            }
            jsonOutput.endArray();
        } else if (value.getClass().isArray()) {
            jsonOutput.beginArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                add(Array.get(value, i));
            }
            jsonOutput.endArray();
        } else if (objectEncoders.containsKey(value.getClass())) {
            jsonOutput.beginObject();
            objectEncoders.get(value.getClass()).encode(value, this);
            jsonOutput.endObject();
        } else {
            ValueEncoder encoder = valueEncoders.getOrDefault(value.getClass(), fallbackEncoder);
            // Reached when the class has no value encoder and fallbackEncoder is null.
            if (encoder == null) {
                throw new IOException("No encoder for " + value.getClass().getName());
            }
            encoder.encode(value, this);
        }
        return this;
    }

    public void finish() throws IOException {
        jsonOutput.flush();
    }
}
