/*
 * Accepts a TextView at construction but keeps no state and has no methods.
 */
package textui;

import android.widget.TextView;

public class TextViewHelper {
    public TextViewHelper(TextView view) {
    }
}
