/*
 * Maps each ImeContentInfo method to the wrapped platform InputContentInfo. k asks for read
 * permission on the content, g returns the platform object itself, and i and m give the content
 * and link URIs.
 */
package w4;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

import app.adapter.ImeContentInfo;

// The content an input method offers, over the platform's InputContentInfo.
public class InputContentInfoWrapper implements ImeContentInfo {
    private final InputContentInfo info;

    public InputContentInfoWrapper(InputContentInfo info) {
        this.info = info;
    }

    @Override
    public void k() {
        info.requestPermission();
    }

    @Override
    public Object g() {
        return info;
    }

    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public Uri i() {
        return info.getContentUri();
    }

    @Override
    public Uri m() {
        return info.getLinkUri();
    }
}
