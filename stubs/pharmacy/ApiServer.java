/* Stand-in for the pharmacy API server: the orders of a JSON file, in memory, served on a free localhost port. */
package pharmacy;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import okhttp3.HttpUrl;

public class ApiServer {

    public final String url;
    public String lastRequest;
    private final JsonObject orders;

    public ApiServer(String ordersFile) throws IOException {
        orders = new JsonParser().parse(new FileReader(ordersFile)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        url = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        lastRequest = query != null ? query : new String(exchange.getRequestBody().readAllBytes());
        HttpUrl request = HttpUrl.get(url + "?" + lastRequest);
        JsonObject order = orders.getAsJsonObject(request.queryParameter("orderId")), answer = new JsonObject();
        String path = exchange.getRequestURI().getPath(), refusal = null;
        if (order == null)
            refusal = "Order not found";
        else if (path.equals("/orderDetails"))
            answer.add("message", order);
        else if (path.equals("/cancelOrder")) {
            if (!order.get("userId").getAsString().equals(request.queryParameter("userID")))
                refusal = "This order belongs to another user";
            else if (!order.get("userCanCancelUnpaidOrder").getAsBoolean())
                refusal = "This order can not be cancelled";
            else {
                order.addProperty("orderStatus", "Cancelled");
                order.addProperty("userCanCancelUnpaidOrder", false);
                order.addProperty("canRePostProcessPayment", false);
                JsonObject model = new JsonObject();
                JsonArray items = order.getAsJsonArray("orderItms"), ids = new JsonArray(), names = new JsonArray(), categories = new JsonArray();
                double total = 0;
                for (JsonElement element : items) {
                    JsonObject item = element.getAsJsonObject();
                    total += item.get("price").getAsDouble() * item.get("quantity").getAsInt();
                    ids.add(item.get("productId"));
                    names.add(item.get("productName"));
                    categories.add(item.get("categoryName"));
                }
                model.addProperty("primaryStoreTotalAmountValue", total);
                model.add("productIds", ids);
                model.add("productNames", names);
                model.add("categoryNames", categories);
                model.add("items", items);
                answer.addProperty("result", true);
                answer.add("adjustModel", model);
            }
        } else if (order.get("canRePostProcessPayment").getAsBoolean()) {
            answer.addProperty("success", true);
            answer.addProperty("url", url + "pay/" + request.queryParameter("orderId"));
        } else
            refusal = "This order can not be paid again";
        if (refusal != null)
            answer.addProperty("message", refusal);
        byte[] body = answer.toString().getBytes("UTF-8");
        exchange.sendResponseHeaders(order == null ? 404 : 200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
