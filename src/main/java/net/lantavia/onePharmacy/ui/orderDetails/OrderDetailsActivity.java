/*
 * Shows a single order. The order id comes from the launching intent, the presenter loads the
 * order details, and setupOrder fills in the status, payment, address, item list and totals. The
 * cancel and retry-payment buttons send requests through the same presenter, whose answers come
 * back through onCancelOrder and onRetryPayment. While any request runs, showProgress shows
 * shimmer skeletons on its first call and a spinner after that, and hideProgress clears both. The
 * presenter keeps a reference to this view until onDestroy releases it.
 */
package net.lantavia.onePharmacy.ui.orderDetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.lantavia.onePharmacy.R;
import net.lantavia.onePharmacy.data.models.Cart.DeliveryAddress;
import net.lantavia.onePharmacy.data.models.Cart.SuccessResponse;
import net.lantavia.onePharmacy.data.models.OrderDetails.CancelOrderResponse;
import net.lantavia.onePharmacy.data.models.OrderDetails.OrderDetailsMessage;
import net.lantavia.onePharmacy.data.models.OrderDetails.OrderDetailsResponse;
import net.lantavia.onePharmacy.data.models.adjust.CheckoutAdjustModel;
import net.lantavia.onePharmacy.data.source.PrefManger;
import net.lantavia.onePharmacy.ui.checkout.CheckoutActivity;
import net.lantavia.onePharmacy.ui.checkout.checkoutFragment.adapters.CartItemsAdapter;
import net.lantavia.onePharmacy.utilities.Constants;
import net.lantavia.onePharmacy.utilities.LocaleHelper;
import net.lantavia.onePharmacy.utilities.Utiles;

public class OrderDetailsActivity extends AppCompatActivity implements OrderDetailsContract.OrderDetailsView {

    private TextView addressTV, payment_typeTV, order_idTV, subTotalTV, deliveryTV, discountTV, statusTV, totalTV;
    private RecyclerView itemsRV;
    private SpinKitView progress;
    private CartItemsAdapter adapter;
    private PrefManger prefManger;
    private OrderDetailsPresenter presenter;
    private String order_id , currency;
    private LinearLayout skeltonLayout , skeltonOrderPay;
    private RecyclerViewSkeletonScreen skelton_items;
    private ViewSkeletonScreen skelton_details , skelton_order_total_pay;
    private Button returnOrder , cancelOrder , retryPayment;



    /**
     * Runs before onCreate, so a PrefManger is built from the raw base context to read the saved
     * language. The context is then wrapped with that locale, so every string and layout resolved
     * later uses it.
     */
    @Override
    protected void attachBaseContext(Context newBase) {

        prefManger = new PrefManger(newBase);
        super.attachBaseContext(LocaleHelper.wrap(newBase, prefManger.getAppLanguage()));
    }

    /**
     * Set on each successful load in setupOrder. The button listeners read this field when clicked
     * rather than capturing a value, so they always act on the last loaded order.
     */
    private OrderDetailsMessage orderModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        order_idTV = findViewById(R.id.order_id);
        payment_typeTV = findViewById(R.id.pay_type);
        addressTV = findViewById(R.id.pay_address);
        progress = findViewById(R.id.progress_bar);
        itemsRV = findViewById(R.id.items_RV);
        statusTV = findViewById(R.id.TV_order_status);
        subTotalTV = findViewById(R.id.subtotal);
        deliveryTV = findViewById(R.id.delivery_cost);
        discountTV = findViewById(R.id.discount_cost);
        skeltonOrderPay = findViewById(R.id.skeltonOrderPay);
        skeltonLayout = findViewById(R.id.skeltonLayout);
        totalTV = findViewById(R.id.total_TV);
        returnOrder = findViewById(R.id.returnOrder_btn);
        cancelOrder = findViewById(R.id.cancelOrder_btn);
        retryPayment = findViewById(R.id.retryPayment_btn);


        // The title is blanked so the layout's own views carry the heading. The up arrow enabled
        // here reaches onOptionsItemSelected as android.R.id.home.
        Toolbar toolbar = findViewById(R.id.cart_toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back));
        }
        // The adapter starts empty and must exist before the request is made, because showProgress
        // binds the item skeleton to this same adapter and setupOrder later fills it.
        adapter = new CartItemsAdapter(this, new ArrayList<>());
        itemsRV.setAdapter(adapter);
        itemsRV.setLayoutManager(new LinearLayoutManager(this));
        // Built again here with the activity context, replacing the instance created in
        // attachBaseContext.
        prefManger = new PrefManger(this);
        presenter = new OrderDetailsPresenter(this);

        // Without extras no request is sent, order_id stays null and the screen keeps its layout
        // defaults.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            order_id = bundle.getString("orderID");
            // For example, order id "123" gives the order-id label followed by " #123".
            order_idTV.setText(getString(R.string.order_id) + " #" + order_id);
            presenter.getOrderDetails(order_id , prefManger.getLang_id(),prefManger.getAppCurrency());
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupOrder(OrderDetailsResponse response) {

        // A null message leaves every view and button in its current state.
        if (response.getMessage() != null) {
            DeliveryAddress deliveryAddress = response.getMessage().getDeliveryAddress();
            orderModel = response.getMessage();
            cancelOrder.setOnClickListener(v -> {
                presenter.cancelOrder(orderModel.getOrderId(),prefManger.getUserID());
            });
            statusTV.setText(orderModel.getOrderStatus());
            // These flags only ever make buttons visible. Nothing here hides them, so otherwise
            // they keep the visibility set in the layout.
            if (orderModel.isUserCanCancelUnpaidOrder()){
                cancelOrder.setVisibility(View.VISIBLE);
            }
            // For an order whose payment can be retried, the payment-method text is replaced by
            // the red "not paid" string.
            if (orderModel.isCanRePostProcessPayment()){
                retryPayment.setVisibility(View.VISIBLE);
                payment_typeTV.setText(R.string.order_not_paid);
                payment_typeTV.setTextColor(getResources().getColor(R.color.red_color) );
            }else {
                payment_typeTV.setText(orderModel.getPaymentMethod());
            }
            retryPayment.setOnClickListener(v -> {
                presenter.retryPayment(orderModel.getOrderId());
            });

            // The detailed form is used only when street, block and house number are all
            // non-empty, for example "Country,City\nStreet , <block label>B , <building label>H".
            // If any of them is missing, the free-form address line follows the country and city
            // instead.
            String address = "";
            if (deliveryAddress.getStreet() != null && !deliveryAddress.getStreet().equals("")  && deliveryAddress.getBlock()!=null  && !deliveryAddress.getBlock().equals("")
                    && deliveryAddress.getHouseNo()!=null  && !deliveryAddress.getHouseNo().equals(""))
                address = deliveryAddress.getCountryName()+","+deliveryAddress.getCityName() + "\n" + deliveryAddress.getStreet() +" , "+ getString(R.string.block_str) +deliveryAddress.getBlock()+
                        " , " +getString(R.string.bulding_str) +deliveryAddress.getHouseNo();
            else
                address = deliveryAddress.getCountryName()+","+deliveryAddress.getCityName() + "\n" + deliveryAddress.getAddress();
            addressTV.setText(address);
            // The currency is taken from the first item and is reset first, so totals show a bare
            // trailing space when there are no items. For example, a subtotal of 12.5 with item
            // currency "USD" is shown as "12.5 USD".
            currency ="";
            if (orderModel.getOrderItms() != null) {
                adapter.setList(orderModel.getOrderItms());
                currency = orderModel.getOrderItms().get(0).getCurrency();
            }
            subTotalTV.setText( orderModel.getOrderSubtotal()+" "+currency);
            deliveryTV.setText( orderModel.getOrderShipping()+" "+currency);
            discountTV.setText( orderModel.getOrderDiscount()+" "+currency);
            totalTV.setText( orderModel.getOrderTotal()+" "+currency);
        }

    }

    @Override
    public void showProgress() {
        // The skeleton fields are null only on the first call, which comes from the initial load.
        // That call covers the details block, the totals block and the item list with four frozen
        // placeholder rows. Later calls, from cancel or retry, show just the spinner.
        if (skelton_details==null) {
            skelton_details = Skeleton.bind(skeltonLayout)
                    .angle(10)
                    .color(R.color.white).shimmer(true)
                    .load(R.layout.skelton_order_details)
                    .duration(1000)
                    .show();
            skelton_order_total_pay = Skeleton.bind(skeltonOrderPay)
                    .angle(10)
                    .color(R.color.white).shimmer(true)
                    .load(R.layout.skelton_order_total_pay)
                    .duration(1000)
                    .show();
            skelton_items = Skeleton.bind(itemsRV)
                    .adapter(adapter)
                    .count(4)
                    .frozen(true)
                    .angle(20)
                    .color(R.color.white).shimmer(true)
                    .load(R.layout.skelton_order_cart_item)
                    .duration(800)
                    .show();

        } else
            progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // Relies on showProgress having run first, since the skeletons are created there. Hiding
        // all of them together with the spinner covers both kinds of progress.
        skelton_items.hide();
        skelton_details.hide();
        skelton_order_total_pay.hide();
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        if (error!=null)
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancelOrder(CancelOrderResponse cancelOrderResponse) {
        // On success the screen reports the cancellation, sends the tracking event, sets
        // RESULT_CANCELED for the caller and closes. On failure it shows the server's message and
        // stays open.
        if (cancelOrderResponse.getResult()) {
            Toast.makeText(this, "Order has been cancelled", Toast.LENGTH_LONG).show();
            cancelOrderWebEngage(cancelOrderResponse.getAdjustModel());
            setResult(RESULT_CANCELED);
            finish();
        }
        else
            Toast.makeText(this, cancelOrderResponse.getMessage(), Toast.LENGTH_LONG).show();
    }
    /**
     * Builds the "Order Cancelled" tracking event. It uses order_id from the intent and the
     * currency set by setupOrder, so both depend on the order having been loaded. Amounts, product
     * ids, names and categories come from the response's adjust model.
     */
    private void cancelOrderWebEngage(CheckoutAdjustModel adjustModel) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("Order ID", order_id);
        properties.put("Order Amount",  adjustModel.getPrimaryStoreTotalAmountValue());
        properties.put("Currency", currency);
        properties.put("Product Id", adjustModel.getProductIds());
        properties.put("Product Name", adjustModel.getProductNames());
        properties.put("Category Name", adjustModel.getCategoryNames());
        properties.put("Product Details", Constants.getProductDetailsForWebEngage(adjustModel.getItems()));
        Utiles.setTrack("Order Cancelled", properties);

    }
    @Override
    public void onRetryPayment(SuccessResponse successResponse) {
        // On success, opens CheckoutActivity with the returned URL under "retryPaymentLink". This
        // screen stays on the back stack.
        if (successResponse.getSuccess()) {

            Intent intent = new Intent(OrderDetailsActivity.this, CheckoutActivity.class);
            intent.putExtra("retryPaymentLink", successResponse.getUrl());
            startActivity(intent);
        }
        else
            Toast.makeText(this, successResponse.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * Releases the presenter's view reference, so responses that arrive after this point are not
     * delivered to the finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
