/*
 * A Dialog that always applies the GeneralDialogStyle theme, so every caller gets the same look
 * without passing a style.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;

/** The players' plain dialog (confirm, exit, playlist). */
public final class AppDialog extends Dialog {
    public AppDialog(Context context) {
        super(context, R.style.GeneralDialogStyle);
    }
}
