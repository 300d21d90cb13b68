package app.adapter;

import android.content.ClipDescription;
import android.net.Uri;

// Content an input method offers.
public interface ImeContentInfo {
    void k();

    Object g();

    ClipDescription getDescription();

    Uri i();

    Uri m();
}
