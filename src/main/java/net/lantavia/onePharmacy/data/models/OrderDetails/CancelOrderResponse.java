/*
 * Answer to cancelOrder: a result flag, the server's message and a CheckoutAdjustModel. Keys
 * missing from the JSON leave false or null.
 */
package net.lantavia.onePharmacy.data.models.OrderDetails;

import net.lantavia.onePharmacy.data.models.adjust.CheckoutAdjustModel;

public class CancelOrderResponse {

    private boolean result;
    private String message;
    private CheckoutAdjustModel adjustModel;

    public boolean getResult() { return result; }
    public String getMessage() { return message; }
    public CheckoutAdjustModel getAdjustModel() { return adjustModel; }
}
