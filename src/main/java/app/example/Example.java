package app.example;

import app.camera.CameraDispatcher;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import types.TypeInfo;

// Builds CameraDispatcher's instance-creator lookup and makes one instance along each of its paths:
// an enum collection, a no-argument constructor and a class without one.
public class Example {
    static class Point {
        final int x;

        Point(int x) {
            this.x = x;
        }

        @Override
        public String toString() {
            return "Point(" + x + ")";
        }
    }

    public static void main(String[] args) {
        CameraDispatcher lookup = new CameraDispatcher(0, new HashMap<>(), new ArrayList<>());
        Type[] types = {new TypeToken<EnumSet<TimeUnit>>() {}.getType(), StringBuilder.class, Point.class};
        for (Type type : types) {
            Object made = lookup.createTypeAdapter(new TypeInfo(type)).d();
            System.out.println(type.getTypeName() + " -> " + made.getClass().getName() + " " + made);
        }
    }
}
