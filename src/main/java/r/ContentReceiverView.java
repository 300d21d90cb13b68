package r;

import android.content.Context;
import android.view.View;

// A view that receives content.
public class ContentReceiverView extends View {
    public ContentReceiverView(Context context) {
        super(context);
    }
}
