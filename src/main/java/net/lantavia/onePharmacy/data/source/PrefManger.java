/*
 * Reads saved settings from the private "onePharmacy" preferences file; only reading is done here.
 */
package net.lantavia.onePharmacy.data.source;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManger {

    private final SharedPreferences preferences;

    public PrefManger(Context context) {
        preferences = context.getSharedPreferences("onePharmacy", Context.MODE_PRIVATE);
    }

    /**
     * Defaults to "en" when unset, while the other three getters give null.
     */
    public String getAppLanguage() { return preferences.getString("appLanguage", "en"); }

    public String getLang_id() { return preferences.getString("lang_id", null); }

    public String getAppCurrency() { return preferences.getString("appCurrency", null); }

    public String getUserID() { return preferences.getString("userID", null); }
}
