package A0;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SelectedItemsReader {
    /** The picker's "selectedItems" list through the typed call of API 33 and later. */
    public static ArrayList readSelectedItems(Bundle extras) {
        return extras.getParcelableArrayList("selectedItems", Parcelable.class);
    }
}
