/*
 * Robolectric tests that drive OrderDetailsActivity against a local ApiServer on a free port. Each
 * open call starts a fresh server from the orders JSON file, so a cancellation never carries over
 * to the next open. The helpers are protected so Start can reuse them. await must follow any
 * action that sends a request: answers come back on a background thread and reach the views only
 * when the main looper is idled.
 */
package net.lantavia.onePharmacy.ui.orderDetails;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.webengage.sdk.android.WebEngage;
import java.net.ServerSocket;
import net.lantavia.onePharmacy.R;
import net.lantavia.onePharmacy.ui.checkout.CheckoutActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import pharmacy.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {

    /**
     * Server of the latest open call; tests read its url and lastRequest.
     */
    protected ApiServer server;

    /** Opens the order from a new stand-in server for the saved user. */
    protected ActivityController<OrderDetailsActivity> open(String order, String user) throws Exception {
        server = new ApiServer(System.getProperty("orders", "stubs/orders.json"));
        // Must be set before the activity is built, because BasePresenter reads the property when
        // a presenter is constructed.
        System.setProperty("onePharmacy.api", server.url);
        // commit writes synchronously, so the settings are saved before the activity reads them.
        // Mode 0 is MODE_PRIVATE, the same file PrefManger reads.
        RuntimeEnvironment.getApplication().getSharedPreferences("onePharmacy", 0).edit().putString("userID", user)
                .putString("appLanguage", "ar").putString("lang_id", "2").putString("appCurrency", "KWD").commit();
        // setup runs create, start and resume, and makes the activity visible.
        ActivityController<OrderDetailsActivity> controller = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("orderID", order)).setup();
        await(controller.get());
        return controller;
    }

    /** Runs the main thread until the request is answered. */
    protected static void await(Activity activity) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds. On timeout it returns without
        // failing, leaving the caller's asserts to catch a missing answer.
        for (int i = 0; i < 500; i++) {
            Thread.sleep(10);
            // Idling runs the main-thread tasks queued by observeOn, which is how an answer
            // reaches the views.
            shadowOf(Looper.getMainLooper()).idle();
            // Ready once skeltonLayout is back in the view tree and the progress bar is hidden.
            // While loading, skeltonLayout is absent, as the failed-request test checks.
            if (activity.findViewById(R.id.skeltonLayout) != null && !activity.findViewById(R.id.progress_bar).isShown())
                return;
        }
    }

    /** Presses the button or menu item of that id ("android:id/home" is the up arrow). */
    protected static void press(Activity activity, String name) throws InterruptedException {
        // Resolves short names such as cancelOrder_btn in the app package; a full name such as
        // android:id/home keeps its own package.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        // Tries a menu item first and clicks the view only when the activity did not handle it, so
        // the name must match one or the other.
        if (!shadowOf(activity).clickMenuItem(id))
            activity.findViewById(id).performClick();
        await(activity);
    }

    /**
     * Lists the visible, non-empty TextViews depth first in child order, one "entryName: text"
     * line each. Buttons are included, being TextViews, and each listed view needs an id or
     * getResourceEntryName throws.
     */
    protected static String screen(View view) {
        String shown = "";
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                shown += screen(((ViewGroup) view).getChildAt(i));
        else if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0)
            shown = view.getResources().getResourceEntryName(view.getId()) + ": " + ((TextView) view).getText() + "\n";
        return shown;
    }

    protected static String checkout(Intent started) {
        // Starts CheckoutActivity from the captured intent and reads the URL its WebView last
        // loaded, as Robolectric records it.
        Activity checkout = Robolectric.buildActivity(CheckoutActivity.class, started).setup().get();
        return shadowOf((WebView) ((ViewGroup) checkout.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void opensOrderWithSavedSettingsAndClosesByUpArrow() throws Exception {
        Activity activity = open("1001", "7").get();
        // lang carries lang_id "2", not appLanguage. The parameters reach the server in the order
        // the interface declares them.
        assertEquals("orderId=1001&lang=2&currency=KWD", server.lastRequest);
        // The UI language follows appLanguage "ar".
        assertEquals("ar", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Worked: subtotal 1.5 × 2 + 3.25 = 6.25, and total 6.25 + 1.0 delivery − 0.5 discount =
        // 6.75.
        assertEquals("order_id: Order ID #1001\nTV_order_status: Pending\npay_type: Cash on delivery\npay_address: Kuwait,Salmiya\n"
                + "Baghdad St , Block 4 , Building 12\ntext1: Panadol x2  1.5 KWD\ntext1: Vitamin C x1  3.25 KWD\nsubtotal: 6.25 KWD\n"
                + "delivery_cost: 1.0 KWD\ndiscount_cost: 0.5 KWD\ntotal_TV: 6.75 KWD\ncancelOrder_btn: Cancel order\n",
                screen(activity.getWindow().getDecorView()));
        press(activity, "android:id/home");
        assertTrue(activity.isFinishing());

        activity = open("1002", "7").get();
        // (?s) lets .* span lines, and the text must end with the retry button line.
        assertTrue(screen(activity.getWindow().getDecorView()).matches(
                "(?s).*pay_type: Not paid\npay_address: Kuwait,Hawalli\nTower 5, flat 9\n.*KWD\nretryPayment_btn: Retry payment\n"));
        assertEquals(0xFFD32F2F, ((TextView) activity.findViewById(R.id.pay_type)).getCurrentTextColor());
    }

    @Test
    public void failedRequestHidesSkeletonsAndShowsError() throws Exception {
        // Order "9" is not in the file, so the server answers 404. The toast shows Retrofit's
        // HttpException message.
        open("9", "7");
        assertEquals("HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());

        // A bound socket that never accepts. The activity is only created, not idled, so no answer
        // can be delivered before the check below.
        ServerSocket down = new ServerSocket(0);
        System.setProperty("onePharmacy.api", "http://localhost:" + down.getLocalPort() + "/");
        Activity activity = Robolectric.buildActivity(OrderDetailsActivity.class, new Intent().putExtra("orderID", "1")).create().get();
        // skeltonLayout is absent while the skeleton placeholder holds its place.
        assertNull(activity.findViewById(R.id.skeltonLayout));
        // Closing the socket makes the pending request fail as a connection error. ThrowableHandle
        // maps that error to the IOException message.
        down.close();
        await(activity);
        assertEquals("Can not reach the server, check your connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelsOnlyTheUsersOwnOrderAndDropsLateResults() throws Exception {
        // User "8" does not own order 1001, so the server refuses and the activity stays open.
        Activity activity = open("1001", "8").get();
        press(activity, "cancelOrder_btn");
        assertEquals("This order belongs to another user", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The activity is destroyed before the click, so the answer arriving later must not finish
        // it. The sleep gives the request time to complete first.
        ActivityController<OrderDetailsActivity> controller = open("1001", "7").destroy();
        controller.get().findViewById(R.id.cancelOrder_btn).performClick();
        Thread.sleep(500);
        await(controller.get());
        assertFalse(controller.get().isFinishing());

        // A new open reloads the file, so 1001 can be cancelled again despite the earlier request.
        activity = open("1001", "7").get();
        press(activity, "cancelOrder_btn");
        assertEquals("Order has been cancelled", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Order Amount 6.25 is the server's total, 1.5 × 2 + 3.25.
        assertTrue(WebEngage.get().events.toString().startsWith("[Order Cancelled={Product Id=[P1, P2], Category Name=[Pain relief, "
                + "Vitamins], Order ID=1001, Currency=KWD, Product Name=[Panadol, Vitamin C], Order Amount=6.25, Product Details=[{Product Id=P1"));
    }

    @Test
    public void retriesPaymentOnlyOfUnpaidOrder() throws Exception {
        Activity activity = open("1002", "7").get();
        press(activity, "retryPayment_btn");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), started.getComponent().getClassName());
        // The server builds the link from its url, "pay/" and the order id.
        assertEquals(server.url + "pay/1002", checkout(started));

        // Order 1001 does not allow a payment retry, so the server refuses.
        activity = open("1001", "7").get();
        press(activity, "retryPayment_btn");
        assertEquals("This order can not be paid again", ShadowToast.getTextOfLatestToast());
    }
}
