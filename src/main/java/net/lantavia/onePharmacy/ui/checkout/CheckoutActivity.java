/*
 * Builds its screen in code, with no layout resource.
 */
package net.lantavia.onePharmacy.ui.checkout;

import android.os.Bundle;
import android.webkit.WebView;
import androidx.appcompat.app.AppCompatActivity;

/** Opens the payment page given in the "retryPaymentLink" extra. */
public class CheckoutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // The WebView is the only content view, so it is the first child of android.R.id.content,
        // where the tests look for it.
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("retryPaymentLink"));
    }
}
