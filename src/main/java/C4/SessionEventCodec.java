/*
 * Supplies an EventEncoder that serializes any event to JSON with a new Gson.
 */
package C4;

import com.google.gson.Gson;

public class SessionEventCodec {
    public static final EventEncoder encoder = new Gson()::toJson;
}
