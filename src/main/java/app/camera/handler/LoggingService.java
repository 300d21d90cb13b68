package app.camera.handler;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

// The logging service end: keeps each one-way call's code and marshalled data, in order.
public class LoggingService {
    public final List<Integer> codes = new ArrayList<>();
    public final List<byte[]> payloads = new ArrayList<>();

    public Parcel zaa() {
        return Parcel.obtain();
    }

    public void zad(int code, Parcel data) {
        codes.add(code);
        payloads.add(data.marshall());
        data.recycle();
    }
}
