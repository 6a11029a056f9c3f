/*
 * Returns a context whose resources use the given language.
 */
package net.lantavia.onePharmacy.utilities;

import android.content.Context;
import android.content.res.Configuration;
import java.util.Locale;

public class LocaleHelper {

    public static Context wrap(Context context, String language) {
        // Editing a copy leaves the original context's configuration unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration);
    }
}
