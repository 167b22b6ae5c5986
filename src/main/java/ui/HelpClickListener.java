/*
 * Uses the clicked view's own context to start the help screen, so one instance needs no activity
 * reference and can serve any button.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.help.CastHelpActivity;

/** Opens the cast help. */
public final class HelpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), CastHelpActivity.class));
    }
}
