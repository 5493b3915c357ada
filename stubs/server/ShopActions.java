// Part of the backend server stand-in: the shop's requests (cart, orders, coupon) on the store's carts and orders tables.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static server.StandInServer.Fail;
import static server.StandInServer.bs5;
import static server.StandInServer.str;

public final class ShopActions {
    // The code of every shop reply that went through (the app reads the text and the data).
    static final int DONE = 26202;
    // A combination's quantity that means "no stock limit", as CartItem.max_quantity reads it.
    static final int UNLIMITED = -200;

    private ShopActions() {
    }

    /** The user's cart lines ({product_id, variable_id, quantity}), made empty on first use. */
    static JsonArray cart(StandInServer server, JsonObject user) {
        JsonObject cart = server.find("carts", "user_id", str(user, "id"));
        if (cart == null) {
            cart = new JsonObject();
            cart.addProperty("user_id", str(user, "id"));
            cart.add("items", new JsonArray());
            server.table("carts").add(cart);
        }
        return cart.getAsJsonArray("items");
    }

    /** The product's combination with this id, or null. */
    static JsonObject combination(JsonObject post, String variableId) {
        String map = str(post, "pp_variables_map");
        if (map == null || map.trim().isEmpty()) return null;
        for (JsonElement e : JsonParser.parseString(map).getAsJsonArray()) {
            if (str(e.getAsJsonObject(), "id").equals(variableId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The product with this id, or the not-found error. */
    static JsonObject product(StandInServer server, String productId) throws Fail {
        JsonObject post = server.find("posts", "id", productId);
        if (post == null || !"product".equals(str(post, "type"))) throw new Fail(404, 26404, "کالا پیدا نشد", "Product not found");
        return post;
    }

    /** Refuses a quantity the combination can't give: out of stock, or more than its stock. */
    static void checkStock(JsonObject post, JsonObject combination, int quantity) throws Fail {
        if (combination == null || !"in_stock".equals(str(combination, "status"))) {
            throw new Fail(400, 26400, "«" + str(post, "title") + "» موجود نیست", "Out of stock");
        }
        int stock = combination.get("quantity").getAsInt();
        if (stock != UNLIMITED && quantity > stock) {
            throw new Fail(400, 26400, "موجودی «" + str(post, "title") + "» کافی نیست", "Not enough in stock");
        }
    }

    /** One cart line as CartItem reads it, priced from the product as it is now. */
    static JsonObject cartItem(JsonObject post, JsonObject combination, int quantity) {
        JsonObject item = new JsonObject();
        item.addProperty("product_id", str(post, "id"));
        item.addProperty("variable_id", str(combination, "id"));
        item.addProperty("product_name", str(post, "title"));
        item.addProperty("product_image", str(post, "image"));
        item.addProperty("price", str(combination, "price"));
        item.addProperty("price_off", str(combination, "price_off"));
        item.addProperty("quantity", quantity);
        item.addProperty("max_quantity", combination.get("quantity").getAsInt());
        item.addProperty("max_quantity_for_user", 0);
        item.addProperty("type", str(post, "pp_type"));
        String variables = str(combination, "variables");
        item.addProperty("variables", variables);
        // The chosen options, e.g. [{"variable": "color", "text": "Red"}], and their names joined.
        JsonArray details = new JsonArray();
        StringBuilder name = new StringBuilder();
        String list = str(post, "pp_variables_list");
        if (!variables.isEmpty() && list != null && !list.trim().isEmpty()) {
            for (JsonElement e : JsonParser.parseString(list).getAsJsonArray()) {
                JsonObject option = e.getAsJsonObject();
                if (("," + variables + ",").contains("," + str(option, "id") + ",")) {
                    JsonObject detail = new JsonObject();
                    detail.addProperty("variable", str(option, "variable"));
                    detail.addProperty("text", str(option, "text"));
                    details.add(detail);
                    name.append(name.length() == 0 ? "" : "، ").append(str(option, "text"));
                }
            }
        }
        item.add("variable_detail_list", details);
        item.addProperty("variable_name", name.toString());
        return item;
    }

    /** The user's cart as CartItems; lines whose product or combination is gone are left out. */
    static JsonArray cartItems(StandInServer server, JsonObject user) {
        JsonArray items = new JsonArray();
        for (JsonElement e : cart(server, user)) {
            JsonObject line = e.getAsJsonObject();
            JsonObject post = server.find("posts", "id", str(line, "product_id"));
            JsonObject combination = post == null ? null : combination(post, str(line, "variable_id"));
            if (combination != null) items.add(cartItem(post, combination, line.get("quantity").getAsInt()));
        }
        return items;
    }

    /** How many items the user's cart holds (the product page's cart bubble); 0 for a guest. */
    public static int cartCount(StandInServer server, JsonObject user) {
        int count = 0;
        JsonObject cart = user == null ? null : server.find("carts", "user_id", str(user, "id"));
        if (cart != null) {
            for (JsonElement e : cart.getAsJsonArray("items")) count += e.getAsJsonObject().get("quantity").getAsInt();
        }
        return count;
    }

    /** The cart line of this product and combination, or null. */
    static JsonObject line(JsonArray cart, String productId, String variableId) {
        for (JsonElement e : cart) {
            JsonObject line = e.getAsJsonObject();
            if (str(line, "product_id").equals(productId) && str(line, "variable_id").equals(variableId)) return line;
        }
        return null;
    }

    /** What the items cost: quantity times the discounted price where there is one. */
    static int itemsTotal(JsonArray items) {
        int total = 0;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String off = str(item, "price_off");
            String price = off == null || off.isEmpty() || off.equals("0") ? str(item, "price") : off;
            total += item.get("quantity").getAsInt() * Integer.parseInt(price);
        }
        return total;
    }

    /** The user's order with this id, or the not-found error. */
    static JsonObject order(StandInServer server, JsonObject user, String id) throws Fail {
        JsonObject order = server.find("orders", "id", id);
        if (order == null || !str(user, "id").equals(str(order, "user_id"))) throw new Fail(404, 26404, "سفارش پیدا نشد", "Order not found");
        return order;
    }

    /** An order as the app reads it (without its owner). */
    static JsonObject orderFor(JsonObject order) {
        JsonObject o = order.deepCopy();
        o.remove("user_id");
        return o;
    }

    static void register() {
        StandInServer.ACTIONS.put("Order/get_cart", (server, params) -> cartItems(server, server.loggedIn(str(params, "user_id"))));
        // One more of the product's combination; the cart is answered back.
        StandInServer.ACTIONS.put("Order/add_single_physical_product_to_cart", (server, params) -> {
            JsonObject user = server.loggedIn(str(params, "user_id"));
            JsonObject post = product(server, str(params, "product_id"));
            String variableId = str(params, "variable_id");
            JsonObject combination = combination(post, variableId);
            JsonArray cart = cart(server, user);
            JsonObject line = line(cart, str(post, "id"), variableId);
            int quantity = line == null ? 1 : line.get("quantity").getAsInt() + 1;
            checkStock(post, combination, quantity);
            if (line == null) {
                line = new JsonObject();
                line.addProperty("product_id", str(post, "id"));
                line.addProperty("variable_id", variableId);
                cart.add(line);
            }
            line.addProperty("quantity", quantity);
            return bs5(DONE, "به سبد خرید اضافه شد", "Added to cart", cartItems(server, user).toString());
        });
        // A new quantity for one cart line; 0 takes the line out. The whole cart is answered back.
        StandInServer.ACTIONS.put("Order/update_cart_item_quantity", (server, params) -> {
            JsonObject user = server.loggedIn(str(params, "user_id"));
            JsonArray cart = cart(server, user);
            JsonObject line = line(cart, str(params, "product_id"), str(params, "variable_id"));
            if (line == null) throw new Fail(404, 26404, "این کالا در سبد خرید نیست", "Not in the cart");
            int quantity = Integer.parseInt(str(params, "quantity"));
            if (quantity <= 0) {
                cart.remove(line);
            } else {
                JsonObject post = product(server, str(line, "product_id"));
                checkStock(post, combination(post, str(line, "variable_id")), quantity);
                line.addProperty("quantity", quantity);
            }
            return bs5(DONE, "سبد خرید به‌روز شد", "Cart updated", cartItems(server, user).toString());
        });
        // Places an order from the cart (waiting for payment) and empties the cart; the data is the order id.
        StandInServer.ACTIONS.put("Order/submit_order", (server, params) -> {
            JsonObject user = server.loggedIn(str(params, "user_id"));
            JsonArray cart = cart(server, user);
            if (cart.size() == 0) throw new Fail(400, 26400, "سبد خرید خالی است", "The cart is empty");
            for (JsonElement e : cart) {
                JsonObject line = e.getAsJsonObject();
                JsonObject post = product(server, str(line, "product_id"));
                checkStock(post, combination(post, str(line, "variable_id")), line.get("quantity").getAsInt());
            }
            JsonArray items = cartItems(server, user);
            JsonObject order = new JsonObject();
            order.addProperty("id", String.valueOf(StandInServer.nextId(server.table("orders"))));
            order.addProperty("user_id", str(user, "id"));
            order.addProperty("status", "waiting");
            order.addProperty("date", StandInServer.now());
            order.addProperty("cart_data", items.toString());
            order.addProperty("order_note", str(params, "order_note") == null ? "" : str(params, "order_note"));
            order.add("order_notes", new JsonArray());
            order.addProperty("post_tracking", "");
            for (String key : new String[]{"shipping_name", "shipping_phone", "shipping_province", "shipping_city", "shipping_address", "shipping_postal_code"}) {
                order.addProperty(key, str(params, key) == null ? "" : str(params, key));
            }
            // The method's cost, or nothing from its free-shipping minimum on.
            JsonObject method = server.find("shipping_methods", "method_code", str(params, "shipping_method"));
            String cost = "0";
            if (method != null) {
                String minimum = str(method, "free_shipping_minimum");
                boolean free = minimum != null && !minimum.isEmpty() && !minimum.equals("0") && itemsTotal(items) >= Integer.parseInt(minimum);
                cost = free || str(method, "price").isEmpty() ? "0" : str(method, "price");
            }
            order.addProperty("shipping_method_title", method == null ? "" : str(method, "name"));
            order.addProperty("shipping_method_cost", cost);
            server.table("orders").add(order);
            while (cart.size() > 0) cart.remove(0);
            return bs5(DONE, "سفارش ثبت شد", "Order submitted", str(order, "id"));
        });
        // The user's orders, newest first; none is an empty list.
        StandInServer.ACTIONS.put("Order/get_all_orders", (server, params) -> {
            JsonObject user = server.loggedIn(str(params, "id"));
            JsonArray list = new JsonArray();
            for (JsonElement e : server.table("orders")) {
                if (str(user, "id").equals(str(e.getAsJsonObject(), "user_id"))) list.add(orderFor(e.getAsJsonObject()));
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) newestFirst.add(list.get(i));
            return newestFirst;
        });
        StandInServer.ACTIONS.put("Order/get_order", (server, params) ->
                orderFor(order(server, server.loggedIn(str(params, "user_id")), str(params, "id"))));
        // Before payment: the waiting order's items priced again from the products as they are now; lines out of
        // stock are taken out. Unchanged products give the same cart text.
        StandInServer.ACTIONS.put("Order/update_order_cart", (server, params) -> {
            JsonObject order = order(server, server.loggedIn(str(params, "user_id")), str(params, "id"));
            if (!"waiting".equals(str(order, "status"))) throw new Fail(400, 26400, "این سفارش در انتظار پرداخت نیست", "The order is not waiting for payment");
            JsonArray items = new JsonArray();
            for (JsonElement e : JsonParser.parseString(str(order, "cart_data")).getAsJsonArray()) {
                JsonObject old = e.getAsJsonObject();
                JsonObject post = server.find("posts", "id", str(old, "product_id"));
                JsonObject combination = post == null ? null : combination(post, str(old, "variable_id"));
                int quantity = old.get("quantity").getAsInt();
                if (combination == null || !"in_stock".equals(str(combination, "status"))) continue;
                int stock = combination.get("quantity").getAsInt();
                items.add(cartItem(post, combination, stock != UNLIMITED && quantity > stock ? stock : quantity));
            }
            order.addProperty("cart_data", items.toString());
            return orderFor(order);
        });
        // The user may cancel an order while it is being worked on.
        StandInServer.ACTIONS.put("Order/cancel_order_req", (server, params) -> {
            JsonObject order = order(server, server.loggedIn(str(params, "user_id")), str(params, "id"));
            if (!"working".equals(str(order, "status"))) throw new Fail(400, 26400, "این سفارش را نمی‌توان لغو کرد", "The order can't be cancelled");
            order.addProperty("status", "canceled_byuser");
            return bs5(DONE, "سفارش لغو شد", "Order cancelled", str(order, "id"));
        });
        // The user may ask to return a finished order, with a reason.
        StandInServer.ACTIONS.put("Order/return_order_req", (server, params) -> {
            JsonObject order = order(server, server.loggedIn(str(params, "user_id")), str(params, "id"));
            String note = str(params, "return_note");
            if (note == null || note.trim().length() < 3) throw new Fail(400, 26400, "دلیل مرجوعی را بنویسید", "A return reason is needed");
            if (!"finished".equals(str(order, "status"))) throw new Fail(400, 26400, "برای این سفارش نمی‌توان درخواست مرجوعی داد", "The order can't be returned");
            order.addProperty("status", "return_req_byuser");
            order.addProperty("return_note", note.trim());
            return bs5(DONE, "درخواست مرجوعی ثبت شد", "Return requested", str(order, "id"));
        });
        // A coupon's new payable amount for the purchase; the purchase itself stays unpaid.
        StandInServer.ACTIONS.put("Purchase/check_coupon", (server, params) -> {
            server.loggedIn(str(params, "user_id"));
            JsonObject coupon = server.find("coupons", "code", str(params, "coupon_code"));
            if (coupon == null || !("," + str(coupon, "purchase_types") + ",").contains("," + str(params, "purchase_type") + ",")) {
                throw new Fail(404, 26404, "کد تخفیف معتبر نیست", "Invalid coupon");
            }
            int amount = Integer.parseInt(str(params, "amount"));
            return bs5(DONE, "کد تخفیف اعمال شد", "Coupon applied", String.valueOf(amount - amount * coupon.get("percent").getAsInt() / 100));
        });
    }
}
