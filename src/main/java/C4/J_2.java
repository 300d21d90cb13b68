package C4;

import com.google.gson.Gson;

public class J_2 {
    public static final EventEncoder b = new Gson()::toJson;
}
