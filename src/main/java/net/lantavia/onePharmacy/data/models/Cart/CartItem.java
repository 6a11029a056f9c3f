/*
 * Holds one ordered product's id, name, currency, quantity and price. Gson fills the fields from
 * JSON keys of the same names, so renaming a field breaks parsing.
 */
package net.lantavia.onePharmacy.data.models.Cart;

public class CartItem {

    private String productId, productName, currency;
    private int quantity;
    private double price;

    public String getProductId() { return productId; }
    public String getProductName() { return productName; }
    public String getCurrency() { return currency; }
    public int getQuantity() { return quantity; }
    public double getPrice() { return price; }
}
