/* Stand-in for the WebEngage analytics SDK: keeps the tracked events. */
package com.webengage.sdk.android;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WebEngage {

    private static final WebEngage INSTANCE = new WebEngage();

    public final List<Map.Entry<String, Map<String, ?>>> events = new ArrayList<>();

    public static WebEngage get() { return INSTANCE; }

    public WebEngage analytics() { return this; }

    /**
     * Only recorded here; the SDK sends events to its servers.
     */
    public void track(String event, Map<String, ?> properties) {
        events.add(new SimpleEntry<>(event, properties));
    }
}
