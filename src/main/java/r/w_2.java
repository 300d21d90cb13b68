package r;

import android.content.Context;
import android.view.View;

// A view that receives content.
public class w_2 extends View {
    public w_2(Context context) {
        super(context);
    }
}
