/*
 * Wraps the orderDetails answer, whose order sits under the JSON key "message".
 */
package net.lantavia.onePharmacy.data.models.OrderDetails;

public class OrderDetailsResponse {

    private OrderDetailsMessage message;

    public OrderDetailsMessage getMessage() { return message; }
}
