package com.zalnolia.castto.screenmirror.appfor.miracast.utils.helper.general;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public class MyContextWrapper extends ContextWrapper {


    /**
     * language must not be null; an empty string keeps the current locale but the configuration is
     * still applied. Returns a context whose resources are in that language.
     */
    public static MyContextWrapper setLocale(Context context, String language) {
        Locale locale;
        Configuration config = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        // Switches only when the requested language differs from the current one.
        if (!language.equals("") && !locale.getLanguage().equals(language)) {
            Locale newLocale = new Locale(language);
            // Changes the default locale for the whole process, not just this context.
            Locale.setDefault(newLocale);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocale(newLocale);
            } else {
                config.locale = newLocale;
            }
        }
        // On API 24 and up the configuration goes into a new context, which is returned; below that
        // the passed context's resources are updated in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context = context.createConfigurationContext(config);
        } else {
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }
        return new MyContextWrapper(context);
    }

    public MyContextWrapper(Context base) {
        super(base);
    }

}
