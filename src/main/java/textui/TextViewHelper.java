package textui;

import android.widget.TextView;

public class TextViewHelper {
    final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
