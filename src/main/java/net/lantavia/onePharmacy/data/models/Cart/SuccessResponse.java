/*
 * Answer to retryPayment: a success flag, the payment page URL and a message.
 */
package net.lantavia.onePharmacy.data.models.Cart;

public class SuccessResponse {

    private boolean success;
    private String url, message;

    public boolean getSuccess() { return success; }
    public String getUrl() { return url; }
    public String getMessage() { return message; }
}
