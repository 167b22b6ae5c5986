/*
 * Launches the app from its splash screen and follows each activity that a screen starts.
 * splashAndNext builds SplashActivity, advances the main looper past its countdown and passes it
 * to next, which builds whichever activity the started intent names. The tests check the first
 * screen, that a picked language is stored and later runs skip the language screen, and that a
 * saved language localizes the first screen's text.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnolia.castto.screenmirror.appfor.miracast.db.SharedPreference;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.LanguageActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.PremiumActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Starts the app as a user would: the launcher activity, its countdown, and the screens after it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {

    /** Runs the splash countdown and opens the screen it starts. */
    public static Activity splashAndNext() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the looper's clock 10 s forward at once, running every task posted for that span,
        // so the splash's delayed start happens with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return next(splash);
    }

    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The intent names its target only by class name, so the class is loaded by name and
        // checked to be an Activity before Robolectric builds it with that same intent.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void startsFromTheLauncherAndSavesAScreenshot() throws Exception {
        Activity landed = splashAndNext();
        System.out.println("Landed on: " + landed.getClass().getSimpleName());
        View root = landed.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; NATIVE graphics mode makes draw put
        // real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        // mkdirs returns false when the folder already exists, which does not matter since only
        // the file write must succeed.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, landed.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The screenshot is written before this check, so a wrong landing screen still leaves an
        // image to look at.
        assertEquals(LanguageActivity.class, landed.getClass());
    }

    @Test
    public void pickedLanguageIsSavedAndTheNextRunSkipsTheLanguageScreen() throws Exception {
        LanguageActivity language = (LanguageActivity) splashAndNext();
        ListView list = language.findViewById(R.id.lvLanguages);
        // Clicking position 2 picks the third language row, which the test expects to be stored as
        // fr.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals("fr", SharedPreference.INSTANCE.getLanguage(language));
        Activity premium = next(language);
        assertEquals(PremiumActivity.class, premium.getClass());
        assertEquals("Politique de confidentialité", ((TextView) premium.findViewById(R.id.tvPrivacyPolicy)).getText().toString());

        // A second splash run in the same test reads the saved language and lands straight on
        // PremiumActivity.
        assertEquals(PremiumActivity.class, splashAndNext().getClass());
    }

    @Test
    public void aRestartOpensItsFirstScreenInTheSavedLanguage() throws Exception {
        // Saving es before the splash starts makes the very first screen open in Spanish, which is
        // checked through the privacy label.
        SharedPreference.INSTANCE.setLanguage(RuntimeEnvironment.getApplication(), "es");
        Activity premium = splashAndNext();
        assertEquals("Política de privacidad", ((TextView) premium.findViewById(R.id.tvPrivacyPolicy)).getText().toString());
    }
}
