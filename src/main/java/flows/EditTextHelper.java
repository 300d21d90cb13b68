/*
 * A helper whose constructor is given the EditText view it serves.
 */
package flows;

import android.widget.EditText;

public class EditTextHelper {
    public EditTextHelper(EditText view) {
    }
}
