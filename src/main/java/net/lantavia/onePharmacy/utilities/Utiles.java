/*
 * Sends one named event with its properties to the WebEngage analytics instance.
 */
package net.lantavia.onePharmacy.utilities;

import com.webengage.sdk.android.WebEngage;
import java.util.Map;

public class Utiles {

    public static void setTrack(String event, Map<String, Object> properties) {
        WebEngage.get().analytics().track(event, properties);
    }
}
