/*
 * Carries one order as the orderDetails answer holds it under "message". It has the order's
 * identity, status and payment method, flags that allow cancelling or retrying payment, the
 * delivery address, the items and four money figures.
 */
package net.lantavia.onePharmacy.data.models.OrderDetails;

import java.util.List;
import net.lantavia.onePharmacy.data.models.Cart.CartItem;
import net.lantavia.onePharmacy.data.models.Cart.DeliveryAddress;

public class OrderDetailsMessage {

    private String orderId, orderStatus, paymentMethod;
    /**
     * Keys absent from the JSON leave both flags false.
     */
    private boolean userCanCancelUnpaidOrder, canRePostProcessPayment;
    private DeliveryAddress deliveryAddress;
    /**
     * The name must stay orderItms to match the JSON key; otherwise Gson leaves the list null.
     */
    private List<CartItem> orderItms;
    private double orderSubtotal, orderShipping, orderDiscount, orderTotal;

    public String getOrderId() { return orderId; }
    public String getOrderStatus() { return orderStatus; }
    public String getPaymentMethod() { return paymentMethod; }
    public boolean isUserCanCancelUnpaidOrder() { return userCanCancelUnpaidOrder; }
    public boolean isCanRePostProcessPayment() { return canRePostProcessPayment; }
    public DeliveryAddress getDeliveryAddress() { return deliveryAddress; }
    public List<CartItem> getOrderItms() { return orderItms; }
    public double getOrderSubtotal() { return orderSubtotal; }
    public double getOrderShipping() { return orderShipping; }
    public double getOrderDiscount() { return orderDiscount; }
    public double getOrderTotal() { return orderTotal; }
}
