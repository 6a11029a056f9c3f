/*
 * Retrofit interface for the order endpoints, resolved against the base URL built in
 * BasePresenter. It has a GET for an order's details and two form-encoded POSTs, one to cancel the
 * order and one to retry its payment. Each call returns an Observable that sends the request when
 * subscribed.
 */
package net.lantavia.onePharmacy.data.source;

import io.reactivex.Observable;
import net.lantavia.onePharmacy.data.models.Cart.SuccessResponse;
import net.lantavia.onePharmacy.data.models.OrderDetails.CancelOrderResponse;
import net.lantavia.onePharmacy.data.models.OrderDetails.OrderDetailsResponse;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DataRepository {

    @GET("orderDetails")
    Observable<OrderDetailsResponse> orderDetails(@Query("orderId") String orderId, @Query("lang") String lang, @Query("currency") String currency);

    @FormUrlEncoded
    @POST("cancelOrder")
    Observable<CancelOrderResponse> cancelOrder(@Field("orderId") String orderId, @Field("userID") String userID);

    @FormUrlEncoded
    @POST("retryPayment")
    Observable<SuccessResponse> retryPayment(@Field("orderId") String orderID);
}
