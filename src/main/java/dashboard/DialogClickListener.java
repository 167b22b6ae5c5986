/*
 * Only dismisses the dialog; nothing is reset, so AppConstant.selectedImageUri keeps the last
 * background a card stored.
 */
package dashboard;

import android.app.Dialog;
import android.view.View;

/** The board dialog's cancel button: closes the dialog. */
public final class DialogClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public DialogClickListener(Dialog dialog, int index) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
