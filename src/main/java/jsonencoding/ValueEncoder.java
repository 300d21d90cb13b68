package jsonencoding;

import java.io.IOException;

// Writes one value of its class through the writer.
public interface ValueEncoder {
    void encode(Object value, JsonValueWriter writer) throws IOException;
}
