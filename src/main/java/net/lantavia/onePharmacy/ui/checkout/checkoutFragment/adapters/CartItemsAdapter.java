/*
 * Shows each CartItem as one text line in the platform's simple_list_item_1 row; setList replaces
 * the whole list.
 */
package net.lantavia.onePharmacy.ui.checkout.checkoutFragment.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import net.lantavia.onePharmacy.data.models.Cart.CartItem;

public class CartItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<CartItem> list;

    public CartItemsAdapter(Context context, List<CartItem> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<CartItem> list) {
        this.list = list;
        // No finer change is known, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The row root is
        // a TextView, which the cast in onBindViewHolder relies on.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Example: Panadol, quantity 2, price 1.5, currency KWD gives "Panadol x2  1.5 KWD".
        // Doubles print in Java's default form, so 1.0 keeps its decimal.
        CartItem item = list.get(position);
        ((TextView) holder.itemView).setText(item.getProductName() + " x" + item.getQuantity() + "  " + item.getPrice() + " " + item.getCurrency());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
