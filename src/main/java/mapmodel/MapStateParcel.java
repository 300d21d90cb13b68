/*
 * Makes the map position parcelable: writeToParcel writes the three fields and CREATOR rebuilds an
 * immutable instance from them.
 */
package mapmodel;

import android.os.Parcel;
import android.os.Parcelable;

// Where a map looks: its centre and zoom.
public class MapStateParcel implements Parcelable {
    public static final Parcelable.Creator<MapStateParcel> CREATOR = new Parcelable.Creator<MapStateParcel>() {
        @Override
        public MapStateParcel createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the reads follow writeToParcel's order of
            // two doubles then a float; reordering either side would swap latitude and longitude.
            return new MapStateParcel(in.readDouble(), in.readDouble(), in.readFloat());
        }

        @Override
        public MapStateParcel[] newArray(int size) {
            return new MapStateParcel[size];
        }
    };

    public final double latitude;
    public final double longitude;
    public final float zoom;

    public MapStateParcel(double latitude, double longitude, float zoom) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeFloat(zoom);
    }
}
