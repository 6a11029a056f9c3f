/*
 * MVP contract that connects the order details screen to its presenter. The view receives
 * progress, error and result callbacks, and the presenter exposes the load, cancel and
 * retry-payment requests, each answered by exactly one of those callbacks.
 */
package net.lantavia.onePharmacy.ui.orderDetails;

import net.lantavia.onePharmacy.data.models.Cart.SuccessResponse;
import net.lantavia.onePharmacy.data.models.OrderDetails.CancelOrderResponse;
import net.lantavia.onePharmacy.data.models.OrderDetails.OrderDetailsResponse;
import net.lantavia.onePharmacy.ui.base.BaseDeleget;

public interface OrderDetailsContract {
    interface OrderDetailsView {
        // Progress
        void showProgress();
        void hideProgress();
        void showError(String error);
        void setupOrder(OrderDetailsResponse response);
        void onCancelOrder(CancelOrderResponse cancelOrderResponse);
        void onRetryPayment(SuccessResponse successResponse);

    }

    interface OrderDetailsPresenter extends BaseDeleget {

        void getOrderDetails(String order_id, String lang, String currency);
        void cancelOrder(String orderId, String userID);
        void retryPayment(String orderID);
    }
}
