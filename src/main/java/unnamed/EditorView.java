/*
 * Adds nothing to EditText; below SDK 31 ViewSupport appends clip text to it.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;

// The editor that receives content committed by an input method.
public class EditorView extends EditText {
    public EditorView(Context context) {
        super(context);
    }
}
