/*
 * Totals and product data sent back with a cancelled order: one amount, lists of product ids,
 * names and category names, and the items themselves. Gson leaves absent lists null.
 */
package net.lantavia.onePharmacy.data.models.adjust;

import java.util.List;
import net.lantavia.onePharmacy.data.models.Cart.CartItem;

public class CheckoutAdjustModel {

    private double primaryStoreTotalAmountValue;
    private List<String> productIds, productNames, categoryNames;
    private List<CartItem> items;

    public double getPrimaryStoreTotalAmountValue() { return primaryStoreTotalAmountValue; }
    public List<String> getProductIds() { return productIds; }
    public List<String> getProductNames() { return productNames; }
    public List<String> getCategoryNames() { return categoryNames; }
    public List<CartItem> getItems() { return items; }
}
