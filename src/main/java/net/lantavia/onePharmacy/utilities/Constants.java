/*
 * Turns cart items, in order, into one map per item with the keys Product Id, Product Name,
 * Quantity and Price, for use as analytics event properties.
 */
package net.lantavia.onePharmacy.utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.lantavia.onePharmacy.data.models.Cart.CartItem;

public class Constants {

    public static List<Map<String, Object>> getProductDetailsForWebEngage(List<CartItem> items) {
        List<Map<String, Object>> details = new ArrayList<>();
        for (CartItem item : items) {
            Map<String, Object> product = new HashMap<>();
            product.put("Product Id", item.getProductId());
            product.put("Product Name", item.getProductName());
            // Quantity and price are boxed as Integer and Double; an empty item list gives an
            // empty result.
            product.put("Quantity", item.getQuantity());
            product.put("Price", item.getPrice());
            details.add(product);
        }
        return details;
    }
}
