/*
 * Links a group of edit texts so the soft keyboard hides only when focus leaves the whole group,
 * then focuses the first field and shows the keyboard.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.ViewUtils;

public abstract class KeyboardFocusUtils {
    public static void hideKeyboardOnFocusLoss(EditText... editTextArray) {
        if (editTextArray.length != 0) {
            // One listener is shared by all fields; on any focus change it hides the keyboard only
            // if none of the group has focus, so moving between fields keeps the keyboard up.
            View.OnFocusChangeListener listener = (view, hasFocus) -> {
                for (EditText other : editTextArray) {
                    if (other.hasFocus()) {
                        return;
                    }
                }
                ViewUtils.hideKeyboard(view);
            };
            for (EditText editText : editTextArray) {
                editText.setOnFocusChangeListener(listener);
            }
            // An empty array skips everything, so this index is always valid here.
            ViewUtils.requestFocusAndShowKeyboard(editTextArray[0]);
        }
    }
}
