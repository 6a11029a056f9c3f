/*
 * Opens the order named by the "order" property for the "user" property (default "7") and prints
 * the visible texts. When "press" names an id, it presses it and prints any activity started, the
 * result code, the finishing state and the tracked events. It then prints the latest toast.
 * Because it extends OrderDetailsActivityTest, it reuses those helpers, and JUnit also runs the
 * inherited tests here.
 */
package net.lantavia.onePharmacy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.webengage.sdk.android.WebEngage;
import net.lantavia.onePharmacy.ui.orderDetails.OrderDetailsActivityTest;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The start, as the README tells. */
public class Start extends OrderDetailsActivityTest {

    @Test
    public void run() throws Exception {
        Activity activity = open(System.getProperty("order"), System.getProperty("user", "7")).get();
        System.out.print(screen(activity.getWindow().getDecorView()));
        if (System.getProperty("press") != null) {
            press(activity, System.getProperty("press"));
            // This is null when the press started no activity, so nothing is printed for it.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null)
                System.out.println("started: " + started.getComponent().getClassName() + " retryPaymentLink="
                        + started.getStringExtra("retryPaymentLink") + "\nloads: " + checkout(started));
            System.out.println("result: " + shadowOf(activity).getResultCode() + ", finished: " + activity.isFinishing()
                    + "\ntracked: " + WebEngage.get().events);
        }
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }
}
