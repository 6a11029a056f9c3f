/*
 * Sends order detail, cancellation and payment-retry requests for the view. Each request shows
 * progress, subscribes to the repository call passed through the inherited getResponse, and then
 * hides progress before handing on either the response or an error message. Every callback checks
 * mView, so once destroy clears it, late results are dropped rather than sent to a closed screen.
 */
package net.lantavia.onePharmacy.ui.orderDetails;

import net.lantavia.onePharmacy.data.ThrowableHandle;
import net.lantavia.onePharmacy.ui.base.BasePresenter;

public class OrderDetailsPresenter extends BasePresenter implements OrderDetailsContract.OrderDetailsPresenter {

    OrderDetailsContract.OrderDetailsView mView;

    /**
     * Only clears the view reference, and the null checks in each callback then skip the view.
     */
    @Override
    public void destroy() {
        mView = null;
    }


    public OrderDetailsPresenter(OrderDetailsContract.OrderDetailsView mView) {
        this.mView = mView;

    }

    @Override
    public void getOrderDetails(String order_id, String lang, String currency) {
        if (mView != null) {
            mView.showProgress();
        }
        // Success passes the whole response to setupOrder without checking it. The view itself
        // checks whether the message is null.
        getResponse(dataRepository.orderDetails(order_id, lang, currency))
                .subscribe(
                        orderDetailsResponse -> {
                            if (mView != null) {
                                mView.hideProgress();
                                mView.setupOrder(orderDetailsResponse);
                            }
                        },
                        error -> {
                            if (mView != null) {
                                mView.hideProgress();
                                mView.showError(ThrowableHandle.getError(error));
                            }
                        }
                );
    }

    @Override
    public void cancelOrder(String orderId, String userID) {
        if (mView != null) {
            mView.showProgress();
        }
        getResponse(dataRepository.cancelOrder(orderId, userID))
                .subscribe(
                        cancelOrderResponse -> {
                            if (mView != null) {
                                mView.hideProgress();
                                // Whether the cancellation actually succeeded is decided by the
                                // view from the response's result flag, not here.
                                mView.onCancelOrder(cancelOrderResponse);
                            }
                        },
                        error -> {
                            if (mView != null) {
                                mView.hideProgress();
                                mView.showError(ThrowableHandle.getError(error));
                            }
                        }
                );
    }

    @Override
    public void retryPayment(String orderID) {
        if (mView != null) {
            mView.showProgress();
        }
        getResponse(dataRepository.retryPayment( orderID))
                .subscribe(
                        successResponse -> {
                            if (mView != null) {
                                mView.hideProgress();
                                // The success flag and URL in the response are read by the view,
                                // which either opens checkout or shows the message.
                                mView.onRetryPayment(successResponse);
                            }
                        },
                        error -> {
                            if (mView != null) {
                                mView.hideProgress();
                                mView.showError(ThrowableHandle.getError(error));
                            }
                        }
                );
    }
}
