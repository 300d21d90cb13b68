package flows;

import android.widget.EditText;

public class EditTextHelper {
    final EditText view;

    public EditTextHelper(EditText view) {
        this.view = view;
    }
}
