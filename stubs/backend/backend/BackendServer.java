package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the app's backend server, which can't be had: a small HTTP server on 127.0.0.1
 * that serves every endpoint of app.network.ApiService. Its state is loaded from
 * backend-data.json beside this package (riders, cities, warehouses, order statuses,
 * consignments, manifest and hub bags, rider bags, containers, approver PINs) and changes as the
 * app calls it; every answer is computed from that state and the request. Answers that the app
 * reads by the status inside the body come as HTTP 200 with "statuscode" and "message"; errors
 * that the app reads from the error body come as HTTP 422 (401 for a failed login) with the
 * message as plain text.
 *
 * Start: mvn -B -q test-compile exec:java -Dexec.classpathScope=test
 * -Dexec.mainClass=backend.BackendServer -Dexec.args="8080" (port, then optionally a data file).
 */
public final class BackendServer {
    public static final String DATA = "stubs/backend/backend-data.json";
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final HttpServer http;
    private final String dataFile;
    private final Map<String, Function<Request, Reply>> routes = new HashMap<>();
    private JsonObject state;

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : DATA);
        System.out.println("Backend stand-in serving " + server.url());
    }

    /** Loads the data file and starts serving on 127.0.0.1 at port (0 picks a free one). */
    public BackendServer(int port, String dataFile) throws IOException {
        this.dataFile = dataFile;
        reset();
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Throws away every change and reloads the data file. */
    public synchronized void reset() throws IOException {
        state = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        state.add("seals", new JsonObject());
        state.add("hub_seals", new JsonObject());
        state.add("outbox", new JsonArray());
        state.add("logs", new JsonArray());
        state.add("history", new JsonObject());
    }

    public void stop() {
        http.stop(0);
    }

    private void routes() {
        routes.put("POST login", this::login);
        routes.put("GET cities", r -> ok(state.get("cities")));
        routes.put("GET warehouses", this::warehouses);
        routes.put("POST riders/warehouse", this::setWarehouse);
        routes.put("GET riders/summary", this::summary);
        routes.put("GET scanner/order", this::scannerOrder);
        routes.put("POST scanner/orders", r -> updateOrders(r.array(), "user_id", 0, 404));
        routes.put("POST email", r -> record("outbox", r, "Mail sent to " + r.str("ToEmail")));
        routes.put("POST logs", r -> record("logs", r, "Logged"));
        routes.put("GET orders/detail", this::orderDetail);
        routes.put("GET orders", this::ordersPage);
        routes.put("GET orders/status", this::orderStatus);
        routes.put("POST orders/status", this::updateStatus);
        routes.put("GET orders/records", this::orderRecords);
        routes.put("POST orders/bulk-status", r -> updateOrders(r.array(), "", r.num("status_id"), 404));
        routes.put("POST orders/bulk-return-status", r -> updateOrders(r.array(), "", r.num("status_id"), 404));
        routes.put("POST orders/return", r -> updateOrders(r.array(), "rider_id", 0, 404));
        routes.put("GET packages/check", this::checkPackage);
        routes.put("GET packages/check-return", this::checkPackage);
        routes.put("POST manifest-bags/orders", this::bagOrders);
        routes.put("POST manifest-bags/remove", this::removeFromBag);
        routes.put("POST manifest-bags/lock", this::lockBag);
        routes.put("POST hub-bags/lock", this::lockBag);
        routes.put("GET manifest-bags/status", this::bagStatus);
        routes.put("GET hub-bags/status", this::bagStatus);
        routes.put("GET rider-bags/status", this::riderBagStatus);
        routes.put("POST rider-bags/assign", this::assignToRiderBag);
        routes.put("POST containers/check", this::checkContainer);
        routes.put("POST containers/assign", this::assignToContainer);
        routes.put("GET pincodes/verify", r -> verifyPin(r.str("pincode")));
        routes.put("POST pincodes/verify", r -> verifyPin(r.str("pincode")));
        routes.put("GET transits/seal-check", this::sealCheck);
        routes.put("POST transits/line-haul", this::sendTransit);
        routes.put("POST transits/cod", this::sendTransit);
        routes.put("GET transits", this::transitBySeal);
        routes.put("POST transits/receive", this::receiveTransit);
        routes.put("GET hub-seals/check", this::hubSealCheck);
        routes.put("POST hub-seals/orders", this::sendHubSeal);
        routes.put("GET hub-seals/orders", this::hubSealOrders);
    }

    // ---- riders, cities, warehouses

    private Reply login(Request r) {
        for (JsonElement e : state.getAsJsonArray("riders")) {
            JsonObject rider = e.getAsJsonObject();
            if (rider.get("UserName").getAsString().equalsIgnoreCase(r.str("username"))
                    && rider.get("password").getAsString().equals(r.str("password"))) {
                JsonObject session = rider.deepCopy();
                session.remove("password");
                return ok(session);
            }
        }
        return new Reply(401, "Email or Password is invalid.", false);
    }

    private Reply warehouses(Request r) {
        if (!r.query.containsKey("city_id")) {
            return ok(state.get("warehouses"));
        }
        int cityId = r.num("city_id");
        if (find("cities", "id", String.valueOf(cityId)) == null) {
            return error("City " + cityId + " not found");
        }
        JsonArray list = new JsonArray();
        for (JsonElement w : state.getAsJsonArray("warehouses")) {
            if (w.getAsJsonObject().get("city_id").getAsInt() == cityId) {
                list.add(w);
            }
        }
        return ok(list);
    }

    private Reply setWarehouse(Request r) {
        JsonObject rider = rider(r.num("user_id"));
        JsonObject warehouse = find("warehouses", "id", r.str("warehouse_id"));
        if (rider == null || warehouse == null) {
            return status(404, (rider == null ? "Rider " + r.str("user_id") : "Warehouse " + r.str("warehouse_id"))
                    + " not found");
        }
        rider.add("DestWarehouseID", warehouse.get("id"));
        rider.add("DestWarehouse", warehouse.get("title"));
        return status(200, "Destination warehouse set to " + warehouse.get("title").getAsString());
    }

    private Reply summary(Request r) {
        if (rider(r.num("rider_id")) == null) {
            return status(404, "Rider " + r.str("rider_id") + " not found");
        }
        int count = 0;
        for (JsonElement e : state.getAsJsonArray("consignments")) {
            JsonObject c = e.getAsJsonObject();
            if (intOf(c, "rider_id") == r.num("rider_id") && intOf(c, "order_status_id") == r.num("status_id")) {
                count++;
            }
        }
        JsonObject body = body(200, count + " orders");
        body.addProperty("data", count);
        return ok(body);
    }

    // ---- consignments

    private Reply scannerOrder(Request r) {
        JsonObject c = consignment(r.str("cn"));
        if (c == null) {
            return status(404, "Consignment " + r.str("cn") + " not found");
        }
        JsonObject body = body(200, "ok");
        body.add("data", c);
        return ok(body);
    }

    /**
     * Sets the status of every listed consignment: the entry's order_status_id, else statusId; 0
     * and -1 keep the status. The rider is taken from the entry's riderKey. Nothing changes when one
     * consignment or status is unknown, which is answered with failCode.
     */
    private Reply updateOrders(JsonArray items, String riderKey, int statusId, int failCode) {
        String invalid = invalid(items, statusId);
        if (invalid != null) {
            return status(failCode, invalid);
        }
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject c = consignment(item.get("consignment_id").getAsString());
            int status = item.has("order_status_id") ? item.get("order_status_id").getAsInt() : statusId;
            if (status > 0) {
                setStatus(c, status, item.has("reason") ? item.get("reason").getAsString() : "",
                        item.has(riderKey) ? item.get(riderKey).getAsInt() : 0);
            }
            if (item.has("actual_weight")) {
                c.add("actual_weight", item.get("actual_weight"));
            }
        }
        return status(200, items.size() + " orders updated");
    }

    /** Why updateOrders would refuse these items, or null. */
    private String invalid(JsonArray items, int statusId) {
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            int status = item.has("order_status_id") ? item.get("order_status_id").getAsInt() : statusId;
            if (consignment(item.get("consignment_id").getAsString()) == null) {
                return "Consignment " + item.get("consignment_id").getAsString() + " not found";
            }
            if (status > 0 && statusName(status) == null) {
                return "Unknown status " + status;
            }
        }
        return null;
    }

    private Reply orderDetail(Request r) {
        JsonObject c = consignment(r.str("cn"));
        if (c == null) {
            return status(404, "Consignment " + r.str("cn") + " not found");
        }
        JsonObject body = body(200, "ok");
        body.add("data", c);
        body.addProperty("skip_transit", c.has("skip_transit") && c.get("skip_transit").getAsBoolean());
        return ok(body);
    }

    private Reply ordersPage(Request r) {
        if (rider(r.num("rider_id")) == null) {
            return status(404, "Rider " + r.str("rider_id") + " not found");
        }
        int size = Math.max(1, r.num("page_size"));
        int skip = Math.max(0, r.num("page") - 1) * size;
        JsonArray page = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("consignments")) {
            JsonObject c = e.getAsJsonObject();
            if (intOf(c, "rider_id") == r.num("rider_id") && intOf(c, "order_status_id") == r.num("status_id")
                    && skip-- <= 0 && page.size() < size) {
                page.add(c);
            }
        }
        JsonObject body = body(200, page.size() + " orders");
        body.add("data", page);
        return ok(body);
    }

    private Reply orderStatus(Request r) {
        JsonObject c = consignment(r.str("cn"));
        if (c == null) {
            return error("Consignment " + r.str("cn") + " not found");
        }
        JsonObject body = new JsonObject();
        body.add("order_status", c.get("order_status"));
        return ok(body);
    }

    /** Status -1, which the app sends where an order keeps its status, records the scan alone. */
    private Reply updateStatus(Request r) {
        JsonObject c = consignment(r.str("cn"));
        if (c == null) {
            return error("Consignment " + r.str("cn") + " not found");
        }
        int statusId = r.num("status_id") == -1 ? intOf(c, "order_status_id") : r.num("status_id");
        if (statusName(statusId) == null) {
            return error("Unknown status " + r.str("status_id"));
        }
        setStatus(c, statusId, r.str("reason"), r.num("rider_id"));
        c.addProperty("remarks", r.str("comment"));
        JsonObject body = body(200, "Status updated to " + statusName(statusId));
        body.addProperty("status_id", statusId);
        return ok(body);
    }

    private Reply orderRecords(Request r) {
        JsonObject c = find("consignments", "order_id", r.str("order_id"));
        if (c == null) {
            return error("Order " + r.str("order_id") + " not found. ");
        }
        JsonObject body = new JsonObject();
        JsonElement history = state.getAsJsonObject("history").get(c.get("consignment_id").getAsString());
        body.add("data", history == null ? new JsonArray() : history);
        return ok(body);
    }

    private Reply checkPackage(Request r) {
        JsonObject c = consignment(r.str("cn"));
        if (c == null) {
            return error("Consignment " + r.str("cn") + " not found");
        }
        JsonObject body = new JsonObject();
        boolean correct = intOf(c, "order_status_id") == r.num("status_id");
        body.addProperty("correct_package", correct);
        if (correct) {
            JsonArray packages = new JsonArray();
            packages.add(c);
            body.add("packages", packages);
        } else {
            body.add("data", c);
        }
        return ok(body);
    }

    // ---- manifest, hub and rider bags, containers

    private Reply bagOrders(Request r) {
        JsonObject bag = find("manifest_bags", "code", r.str("group_barcode_id"));
        if (bag == null) {
            return error("Manifest bag " + r.str("group_barcode_id") + " not found");
        }
        int holder = intOf(bag, "locked_by");
        if (holder != 0 && holder != r.num("locked_by")) {
            return status(208, "Bag " + r.str("group_barcode_id") + " is locked by " + riderName(holder));
        }
        bag.addProperty("locked_by", r.num("locked_by"));
        bag.addProperty("locked_at", stamp());
        JsonArray orders = new JsonArray();
        for (JsonElement cn : bag.getAsJsonArray("orders")) {
            JsonObject order = new JsonObject();
            order.add("consignment_id", cn);
            order.add("delivery_address", consignment(cn.getAsString()).get("delivery_address"));
            order.addProperty("position", orders.size() + 1);
            orders.add(order);
        }
        JsonObject body = body(200, orders.size() + " orders");
        body.add("orders", orders);
        return ok(body);
    }

    private Reply removeFromBag(Request r) {
        JsonObject bag = find("manifest_bags", "code", r.str("ManifestBagId"));
        if (bag == null) {
            return error("Manifest bag " + r.str("ManifestBagId") + " not found");
        }
        JsonElement cn = r.body.getAsJsonObject().get("ConsignmentId");
        if (!bag.getAsJsonArray("orders").remove(cn)) {
            return status(404, cn.getAsString() + " is not in bag " + r.str("ManifestBagId"));
        }
        return status(1400, cn.getAsString() + " removed from bag " + r.str("ManifestBagId"));
    }

    /** Sets the bag's lock to locked_status for rider locked_by, unless another rider holds it. */
    private Reply lockBag(Request r) {
        JsonObject bag = find("manifest_bags", "code", r.str("group_barcode_id"));
        if (bag == null) {
            return error("Bag " + r.str("group_barcode_id") + " not found");
        }
        int holder = intOf(bag, "locked_by");
        if (holder != 0 && holder != r.num("locked_by")) {
            return error("Bag " + r.str("group_barcode_id") + " is locked by " + riderName(holder));
        }
        boolean lock = Boolean.parseBoolean(r.str("locked_status"));
        bag.addProperty("locked_by", lock ? r.num("locked_by") : 0);
        bag.addProperty("locked_at", lock ? stamp() : "");
        return status(200, "Bag " + r.str("group_barcode_id") + (lock ? " locked" : " unlocked"));
    }

    private Reply bagStatus(Request r) {
        JsonObject bag = find("manifest_bags", "code", r.str("code"));
        if (bag == null) {
            return error("Bag " + r.str("code") + " not found");
        }
        JsonObject body = new JsonObject();
        body.addProperty("locked", intOf(bag, "locked_by") != 0);
        body.addProperty("locked_by", intOf(bag, "locked_by"));
        body.addProperty("assigned_name", riderName(intOf(bag, "locked_by")));
        body.add("assigned_date", bag.get("locked_at"));
        return ok(body);
    }

    private Reply riderBagStatus(Request r) {
        JsonObject bag = find("rider_bags", "code", r.str("code"));
        if (bag == null) {
            return error("Rider bag " + r.str("code") + " not found");
        }
        JsonObject body = new JsonObject();
        boolean assigned = bag.getAsJsonArray("orders").size() > 0;
        body.addProperty("status", assigned ? 300 : 400);
        if (assigned) {
            body.addProperty("assign_name", riderName(intOf(bag, "assigned_by")));
            body.add("assign_date", bag.get("assigned_at"));
            body.add("assign_mid", bag.get("manifest_bag_id"));
        }
        return ok(body);
    }

    private Reply assignToRiderBag(Request r) {
        JsonObject bag = find("rider_bags", "code", r.str("rider_bag_id"));
        if (bag == null) {
            return status(700, "Rider bag " + r.str("rider_bag_id") + " not found");
        }
        if (bag.getAsJsonArray("orders").size() > 0) {
            return status(700, "Rider bag " + r.str("rider_bag_id") + " already holds orders of "
                    + bag.get("manifest_bag_id").getAsString());
        }
        JsonArray items = r.body.getAsJsonObject().getAsJsonArray("OrderIDs");
        if (invalid(items, r.num("order_status_id")) != null) {
            return status(700, invalid(items, r.num("order_status_id")));
        }
        updateOrders(items, "", r.num("order_status_id"), 700);
        JsonArray cnum = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = new JsonObject();
            item.add("consignment_id", e.getAsJsonObject().get("consignment_id"));
            bag.getAsJsonArray("orders").add(item.get("consignment_id"));
            cnum.add(item);
        }
        bag.addProperty("assigned_by", r.num("rider_id"));
        bag.addProperty("assigned_at", stamp());
        bag.addProperty("manifest_bag_id", r.str("manifest_bag_id"));
        JsonObject body = body(200, cnum.size() + " orders assigned to bag " + r.str("rider_bag_id"));
        body.add("CNUM", cnum);
        return ok(body);
    }

    private Reply checkContainer(Request r) {
        JsonObject container = find("containers", "name", r.str("container_name"));
        if (container == null) {
            return status(404, "Container " + r.str("container_name") + " not found");
        }
        JsonObject body = body(200, "ok");
        JsonObject exists = new JsonObject();
        exists.add("id", container.get("id"));
        exists.add("name", container.get("name"));
        body.add("containersExist", exists);
        return ok(body);
    }

    private Reply assignToContainer(Request r) {
        JsonArray items = r.array();
        if (items.size() == 0) {
            return status(404, "No consignment to add");
        }
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (find("containers", "id", item.get("container_id").getAsString()) == null) {
                return status(404, "Container " + item.get("container_id").getAsString() + " not found");
            }
            if (consignment(item.get("consignment_id").getAsString()) == null) {
                return status(404, "Consignment " + item.get("consignment_id").getAsString() + " not found");
            }
        }
        JsonObject container = null;
        for (JsonElement e : items) {
            container = find("containers", "id", e.getAsJsonObject().get("container_id").getAsString());
            container.getAsJsonArray("orders").add(e.getAsJsonObject().get("consignment_id"));
        }
        return status(200, items.size() + " orders added to container " + container.get("name").getAsString());
    }

    private Reply verifyPin(String pincode) {
        JsonObject approver = find("approvers", "pincode", pincode);
        if (approver == null) {
            return status(404, "Invalid PIN");
        }
        JsonObject body = body(200, "ok");
        body.add("id", approver.get("id"));
        body.add("name", approver.get("name"));
        return ok(body);
    }

    // ---- transits and hub seals

    private Reply sealCheck(Request r) {
        return state.getAsJsonObject("seals").has(r.str("seal_num"))
                ? status(409, "Seal number " + r.str("seal_num") + " already in use")
                : status(200, "Seal number " + r.str("seal_num") + " is free");
    }

    /** Line haul sends its fields under "transitOrders", COD at the top level. */
    private Reply sendTransit(Request r) {
        JsonObject form = r.body.getAsJsonObject();
        JsonObject transit = form.has("transitOrders") ? form.getAsJsonObject("transitOrders") : form;
        String seal = transit.get("seal_num").getAsString();
        if (state.getAsJsonObject("seals").has(seal)) {
            return status(409, "Seal number " + seal + " already in use");
        }
        JsonArray items = transit.getAsJsonArray("AllConsIds");
        if (invalid(items, 0) != null) {
            return status(404, invalid(items, 0));
        }
        updateOrders(items, "user_id", 0, 404);
        JsonObject record = transit.deepCopy();
        record.addProperty("date", transit.get("app_datetime").getAsString().substring(0, 10));
        JsonArray orders = new JsonArray();
        for (JsonElement e : items) {
            orders.add(e.getAsJsonObject().get("consignment_id"));
        }
        record.add("orders", orders);
        if (form.has("scannedSealsLineHual")) {
            record.add("seals", form.get("scannedSealsLineHual"));
        }
        state.getAsJsonObject("seals").add(seal, record);
        return status(200, "Transit sent under seal " + seal + " with " + orders.size() + " orders");
    }

    private Reply transitBySeal(Request r) {
        JsonObject seal = state.getAsJsonObject("seals").getAsJsonObject(r.str("seal_num"));
        if (seal == null || !seal.get("date").getAsString().equals(r.str("date"))) {
            return status(404, "No transit under seal " + r.str("seal_num") + " on " + r.str("date"));
        }
        JsonArray orders = new JsonArray();
        for (JsonElement cn : seal.getAsJsonArray("orders")) {
            JsonObject c = consignment(cn.getAsString()).deepCopy();
            c.addProperty("seal_num", r.num("seal_num"));
            orders.add(c);
        }
        JsonObject body = body(200, "ok");
        body.addProperty("total_order", orders.size());
        body.add("orders", orders);
        body.add("seals", carriedSeals(seal));
        return ok(body);
    }

    /** The seals a line haul transit carries on, as the receiving app stores them. */
    private JsonArray carriedSeals(JsonObject transit) {
        JsonArray seals = new JsonArray();
        if (!transit.has("seals")) {
            return seals;
        }
        for (JsonElement e : transit.getAsJsonArray("seals")) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject seal = new JsonObject();
            seal.add("seal_id", sent.get("id"));
            seal.add("seal_num", sent.get("seal_num"));
            seal.add("bag_weight", sent.get("bag_weight"));
            for (String end : new String[]{"origin_city", "dest_city"}) {
                String name = sent.has(end) && !sent.get(end).isJsonNull() ? sent.get(end).getAsString() : "";
                JsonObject city = find("cities", "description", name);
                seal.addProperty(end, name);
                seal.addProperty(end + "_id", city == null ? 0 : city.get("id").getAsInt());
                seal.addProperty(end + "_desc", city == null ? "" : city.get("title").getAsString());
            }
            seal.addProperty("age", sent.has("age") && !sent.get("age").isJsonNull() ? sent.get("age").getAsString() : "");
            seal.addProperty("seal_status", transit.has("received_at") ? "Received" : "In Transit");
            seals.add(seal);
        }
        return seals;
    }

    private Reply receiveTransit(Request r) {
        JsonObject seal = state.getAsJsonObject("seals").getAsJsonObject(r.str("seal_num"));
        if (seal == null) {
            return status(404, "No transit under seal " + r.str("seal_num"));
        }
        seal.addProperty("received_by", r.str("user_id"));
        seal.addProperty("received_at", stamp());
        return status(200, "Seal " + r.str("seal_num") + " received");
    }

    private Reply hubSealCheck(Request r) {
        JsonObject seal = state.getAsJsonObject("hub_seals").getAsJsonObject(r.str("seal_num"));
        return seal != null && seal.get("date").getAsString().equals(r.str("date"))
                ? status(409, "Seal " + r.str("seal_num") + " already exists")
                : status(200, "ok");
    }

    private Reply sendHubSeal(Request r) {
        if (state.getAsJsonObject("hub_seals").has(r.str("seal_num"))) {
            return error("Seal " + r.str("seal_num") + " already exists");
        }
        JsonArray items = r.array();
        if (invalid(items, 0) != null) {
            return error(invalid(items, 0));
        }
        updateOrders(items, "user_id", 0, 404);
        JsonObject seal = new JsonObject();
        seal.addProperty("date", LocalDate.now().toString());
        seal.addProperty("dest_warehouse_id", r.num("dest_warehouse_id"));
        seal.add("orders", items);
        state.getAsJsonObject("hub_seals").add(r.str("seal_num"), seal);
        return status(200, items.size() + " orders sealed under " + r.str("seal_num"));
    }

    private Reply hubSealOrders(Request r) {
        JsonObject seal = state.getAsJsonObject("hub_seals").getAsJsonObject(r.str("seal_num"));
        JsonArray list = new JsonArray();
        if (seal != null && seal.get("date").getAsString().equals(r.str("date"))) {
            for (JsonElement e : seal.getAsJsonArray("orders")) {
                JsonObject c = consignment(e.getAsJsonObject().get("consignment_id").getAsString()).deepCopy();
                c.add("dest_city", c.get("city"));
                list.add(c);
            }
        }
        return ok(list);
    }

    // ---- state helpers

    private Reply record(String list, Request r, String message) {
        state.getAsJsonArray(list).add(r.body);
        return status(200, message);
    }

    private void setStatus(JsonObject c, int statusId, String reason, int riderId) {
        JsonObject status = find("statuses", "id", String.valueOf(statusId));
        c.addProperty("order_status_id", statusId);
        c.add("order_status", status.get("order_status"));
        c.add("css_class", status.get("css_class"));
        c.addProperty("reason", reason);
        if (riderId > 0) {
            c.addProperty("rider_id", riderId);
            c.addProperty("rider", riderName(riderId));
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("order_status_id", statusId);
        entry.add("order_status", status.get("order_status"));
        entry.addProperty("created_at", stamp());
        JsonObject history = state.getAsJsonObject("history");
        if (!history.has(c.get("consignment_id").getAsString())) {
            history.add(c.get("consignment_id").getAsString(), new JsonArray());
        }
        history.getAsJsonArray(c.get("consignment_id").getAsString()).add(entry);
    }

    private String statusName(int id) {
        JsonObject status = find("statuses", "id", String.valueOf(id));
        return status == null ? null : status.get("order_status").getAsString();
    }

    private JsonObject consignment(String cn) {
        return find("consignments", "consignment_id", cn);
    }

    private JsonObject rider(int id) {
        return find("riders", "UserId", String.valueOf(id));
    }

    private String riderName(int id) {
        JsonObject rider = rider(id);
        return rider == null ? "" : rider.get("Name").getAsString();
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : state.getAsJsonArray(list)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int intOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static String stamp() {
        return LocalDateTime.now().withNano(0).format(STAMP);
    }

    private static JsonObject body(int statusCode, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("statuscode", statusCode);
        body.addProperty("message", message);
        return body;
    }

    private static Reply ok(JsonElement json) {
        return new Reply(200, new Gson().toJson(json), true);
    }

    private static Reply status(int statusCode, String message) {
        return ok(body(statusCode, message));
    }

    private static Reply error(String message) {
        return new Reply(422, message, false);
    }

    // ---- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            Function<Request, Reply> route = routes.get(exchange.getRequestMethod() + " "
                    + exchange.getRequestURI().getPath().substring(1));
            synchronized (this) {
                reply = route == null ? new Reply(404, "No such endpoint", false) : route.apply(request);
            }
        } catch (RuntimeException e) {
            reply = new Reply(400, "Bad request: " + e, false);
        }
        byte[] bytes = reply.text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.json ? "application/json" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final class Reply {
        final int code;
        final String text;
        final boolean json;

        Reply(int code, String text, boolean json) {
            this.code = code;
            this.text = text;
            this.json = json;
        }
    }

    /** The query parameters and the JSON body; str and num read the query first, then the body. */
    private static final class Request {
        final Map<String, String> query = new HashMap<>();
        final JsonElement body;

        Request(HttpExchange exchange) throws IOException {
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        }

        String str(String key) {
            if (query.containsKey(key)) {
                return query.get(key);
            }
            JsonElement v = body.isJsonObject() ? body.getAsJsonObject().get(key) : null;
            return v == null || v.isJsonNull() ? "" : v.getAsString();
        }

        int num(String key) {
            String s = str(key);
            return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
        }

        JsonArray array() {
            return body.getAsJsonArray();
        }
    }
}
