// Stand-in for a Play services marker interface; it declares nothing here.
package com.google.android.gms.common.internal;

public interface d_2 {
}
