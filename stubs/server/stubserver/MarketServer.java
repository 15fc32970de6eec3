/*
 * A small working replacement of the market's server, which can't be reached from here. It serves
 * every endpoint the app calls from the data in stubs/server/market-data.json, over HTTPS on loopback.
 * The returned port is a proxy's: each CONNECT tunnel reaches the HTTPS pages, whose certificate
 * (www.steelmall.example, in stubs/server/market.p12) the tests' JVM trusts.
 * Verification codes are printed on standard output, standing in for the SMS.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class MarketServer {
    public static final Path DATA = Paths.get("stubs", "server", "market-data.json");
    private static final Path KEYS = Paths.get("stubs", "server", "market.p12");
    private static final char[] KEYS_PASSWORD = "steelmall".toCharArray();
    private static final int PAGE_SIZE = 15;
    private static final String COOKIE = "SESSIONID";
    /** order counts of OrderInfo: field, kind of order (1 supermarket, 2 matched, 3 package, 4 shipping), state */
    private static final String[][] ORDER_COUNTS = {
            {"yudingpay", "1", "0"}, {"sunpay", "1", "1"}, {"spayed", "1", "2"}, {"sdelivered", "1", "3"},
            {"saftersale", "1", "5"}, {"cunconfirm", "2", "0"}, {"cunpay", "2", "1"}, {"cpayed", "2", "2"},
            {"cdelivered", "2", "3"}, {"caftersale", "2", "5"}, {"punconfirm", "3", "1"}, {"prefused", "3", "2"},
            {"eunsigned", "4", "1"}, {"ecanceled", "4", "2"}, {"esigned", "4", "3"}};

    private final JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** the codes sent by "SMS", by phone number */
    public final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpsServer server;
    private ServerSocket proxy;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public MarketServer() throws IOException {
        try (Reader reader = Files.newBufferedReader(DATA, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
    }

    /** Starts on 127.0.0.1 at the given proxy port (0 for any free one) and returns that port. */
    public int start(int port) throws IOException {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
        proxy = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        pool.execute(this::acceptTunnels);
        return proxy.getLocalPort();
    }

    public void stop() {
        server.stop(0);
        close(proxy);
    }

    private static SSLContext tls() throws IOException {
        try (InputStream in = Files.newInputStream(KEYS)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, KEYS_PASSWORD);
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, KEYS_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Answers each CONNECT with 200, then carries the bytes both ways between its client and the HTTPS server. */
    private void acceptTunnels() {
        while (true) {
            Socket client;
            try {
                client = proxy.accept();
            } catch (IOException e) {
                return;
            }
            pool.execute(() -> {
                try {
                    StringBuilder head = new StringBuilder();
                    InputStream in = client.getInputStream();
                    for (int b; !head.toString().endsWith("\r\n\r\n") && (b = in.read()) >= 0; ) {
                        head.append((char) b);
                    }
                    if (!head.toString().startsWith("CONNECT ")) {
                        client.getOutputStream().write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                        close(client);
                        return;
                    }
                    Socket target = new Socket(InetAddress.getByName("127.0.0.1"), server.getAddress().getPort());
                    client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    pool.execute(() -> pipe(target, client));
                    pipe(client, target);
                } catch (IOException e) {
                    close(client);
                }
            });
        }
    }

    /** Copies until either side ends, then closes both. */
    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException e) {
            // the other direction closed the sockets
        }
        close(from);
        close(to);
    }

    private static void close(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.matches(".*\\.(png|jpg|jpeg|gif)")) {
                send(exchange, 200, "image/png", image(path));
                return;
            }
            Map<String, String> params = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            try (InputStream in = exchange.getRequestBody()) {
                parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
            }
            JsonObject answer;
            synchronized (this) {
                answer = answer(path, params, exchange);
            }
            if (answer == null) {
                send(exchange, 404, "text/plain", ("no page " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String path, Map<String, String> p, HttpExchange exchange) {
        JsonObject user = sessions.get(cookie(exchange));
        switch (path) {
            case "app/Applogin/app_login_check":
                return login(p.get("telphonenum"), p.get("passwordd"), exchange);
            case "app/Applogin/app_get_code":
                return sendCode(p.get("mobile"));
            case "app/Applogin/app_reset_pass":
                return resetPassword(p.get("phonenum"), p.get("vcode"), p.get("password"));
            case "app/AppAbout/phone":
                return result(200, "mes", data.get("hotline"));
            case "Main/app_binner":
                return result(200, "mes", data.get("banners"));
            case "Main/app_supres":
                return result(200, "mes", data.get("logos"));
            case "Main/app_news_list":
                return result(200, "mes", data.get("news"));
            case "Main/quo_msg_today":
                return pricesToday();
            case "Main/super_data":
                return goods("super", "PricePerTon", p);
            case "Main/cuohe_data":
                return goods("cuohe", "RealPrice", p);
            case "Goods/getfactory":
                return factories(p.get("plate"));
            case "Goods/getproducts":
                return result(200, "msg", children("0"));
            case "Goods/app_getmaterial":
                return result(200, "msg", children(p.get("pid")));
            case "app/Apporder/app_cart_url":
                // without a session the cart page shows its login button (bindJs.login)
                return result(200, "msg", "app/Apporder/app_cart" + (user == null ? "" : "?UserID=" + user.get("UserID").getAsString()));
            default:
                break;
        }
        if (!path.startsWith("app/") && !path.startsWith("Main/")) {
            return null;
        }
        if (user == null) {
            return result(0, "msg", "请先登录");
        }
        switch (path) {
            case "app/Applogin/app_log_out":
                sessions.remove(cookie(exchange));
                return result(200, "msg", "退出成功");
            case "app/Applogin/app_chg_pass":
                return changePassword(user, p.get("oldpassword"), p.get("Password"), p.get("confirmPassword"));
            case "app/Appuser/get_user_msg":
                return result(200, "usermsg", userMessage(user));
            case "Main/app_add_super_cart":
                return addToCart(user, "super", p.get("hid"), p.get("quantity"));
            case "Main/app_add_cuohe_cart":
                return addToCart(user, "cuohe", p.get("hid"), p.get("quantity"));
            case "Main/app_order_index":
                return result(200, "msg", orderCounts(user));
            case "app/Appbank/app_default_bank":
                return result(200, "msg", user.get("banks"));
            case "app/Appaddress/app_default_address":
                return result(200, "msg", user.get("addresses"));
            default:
                return null;
        }
    }

    private JsonObject login(String phone, String password, HttpExchange exchange) {
        JsonObject user = user(phone);
        if (user == null || !user.get("Password").getAsString().equals(password)) {
            return result(0, "msg", "手机号或密码错误");
        }
        String session = UUID.randomUUID().toString();
        sessions.put(session, user);
        exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + session + "; Path=/");
        JsonObject answer = result(200, "msg", "登录成功");
        answer.add("userid", user.get("UserID"));
        return answer;
    }

    private JsonObject sendCode(String phone) {
        if (user(phone) == null) {
            return result(1, "msg", "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[market server] SMS to " + phone + ": verification code " + code);
        return result(200, "msg", "验证码已发送");
    }

    private JsonObject resetPassword(String phone, String code, String password) {
        if (code == null || !code.equals(codes.get(phone))) {
            return result(0, "msg", "验证码错误");
        }
        if (password == null || password.length() < 6 || password.length() > 22) {
            return result(0, "msg", "密码长度为6到22位");
        }
        codes.remove(phone);
        user(phone).addProperty("Password", password);
        return result(200, "msg", "密码重置成功");
    }

    private JsonObject changePassword(JsonObject user, String old, String password, String confirm) {
        if (!user.get("Password").getAsString().equals(old)) {
            return result(0, "msg", "原密码错误");
        }
        if (password == null || !password.equals(confirm)) {
            return result(0, "msg", "两次输入的密码不一致");
        }
        if (password.length() < 6 || password.length() > 22) {
            return result(0, "msg", "密码长度为6到22位");
        }
        user.addProperty("Password", password);
        return result(200, "msg", "修改成功");
    }

    private JsonObject userMessage(JsonObject user) {
        JsonObject message = user.deepCopy();
        for (String key : new String[]{"Password", "cart", "orders", "banks", "addresses"}) {
            message.remove(key);
        }
        message.addProperty("cartnum", String.valueOf(user.getAsJsonObject("cart").size()));
        return message;
    }

    private JsonObject addToCart(JsonObject user, String market, String goodsId, String quantity) {
        JsonObject goods = null;
        for (JsonElement e : data.getAsJsonObject("goods").getAsJsonArray(market)) {
            if (e.getAsJsonObject().get("GoodsID").getAsString().equals(goodsId)) {
                goods = e.getAsJsonObject();
            }
        }
        if (goods == null) {
            return result(0, "msg", "商品不存在");
        }
        int amount;
        try {
            amount = Integer.parseInt(quantity);
        } catch (NumberFormatException e) {
            return result(0, "msg", "请输入正确的数量");
        }
        JsonObject cart = user.getAsJsonObject("cart");
        String line = market + ":" + goodsId;
        int inCart = cart.has(line) ? cart.get(line).getAsInt() : 0;
        if (amount < 1 || inCart + amount > goods.get("PicNub").getAsInt()) {
            return result(0, "msg", "库存不足");
        }
        cart.addProperty(line, inCart + amount);
        return result(200, "msg", "加入购物车成功");
    }

    private JsonObject orderCounts(JsonObject user) {
        JsonObject counts = new JsonObject();
        for (String[] count : ORDER_COUNTS) {
            int n = 0;
            for (JsonElement order : user.getAsJsonArray("orders")) {
                JsonArray o = order.getAsJsonArray();
                if (o.get(0).getAsString().equals(count[1]) && o.get(1).getAsString().equals(count[2])) {
                    n++;
                }
            }
            counts.addProperty(count[0], n);
        }
        return counts;
    }

    /** Each type's last two prices, older first, each with its change on the price before it. */
    private JsonObject pricesToday() {
        JsonArray types = new JsonArray();
        JsonArray today = new JsonArray();
        List<JsonObject> prices = list(data.getAsJsonArray("prices"));
        prices.sort(Comparator.comparing(o -> o.get("Time").getAsString()));
        for (JsonObject price : prices) {
            if (!types.contains(price.get("Type"))) {
                types.add(price.get("Type"));
            }
        }
        for (JsonElement type : types) {
            List<JsonObject> history = new ArrayList<>();
            for (JsonObject price : prices) {
                if (price.get("Type").equals(type)) {
                    JsonObject record = price.deepCopy();
                    BigDecimal now = price.get("Price").getAsBigDecimal();
                    BigDecimal before = history.isEmpty() ? now : history.get(history.size() - 1).get("Price").getAsBigDecimal();
                    BigDecimal change = now.subtract(before);
                    record.addProperty("TypeID", String.valueOf(types.asList().indexOf(type) + 1));
                    record.addProperty("chazhi", change.toPlainString());
                    record.addProperty("bili", change.multiply(BigDecimal.valueOf(100)).divide(before, 2, RoundingMode.HALF_UP).toPlainString());
                    history.add(record);
                }
            }
            JsonArray recent = new JsonArray();
            history.subList(Math.max(0, history.size() - 2), history.size()).forEach(recent::add);
            today.add(recent);
        }
        JsonObject answer = result(200, "typedata", types);
        answer.add("ptoday", today);
        return answer;
    }

    private JsonObject goods(String market, String priceField, Map<String, String> p) {
        List<JsonObject> found = new ArrayList<>();
        String search = p.getOrDefault("search", "");
        for (JsonObject g : list(data.getAsJsonObject("goods").getAsJsonArray(market))) {
            boolean matches = search.isEmpty();
            for (String field : new String[]{"GoodsName", "Material", "Specification", "FactoryName", "ComNm"}) {
                matches |= g.get(field).getAsString().contains(search);
            }
            matches &= same(g, "GoodsName", productName(p.get("gname")))
                    && same(g, "Material", productName(p.get("material")))
                    && same(g, "Specification", productName(p.get("spec")))
                    && same(g, "FactoryName", p.get("fact"))
                    && same(g, "PayType", p.get("pt"))
                    && same(g, "IsExp", p.get("isexp"));
            if (matches) {
                found.add(g);
            }
        }
        if ("price".equals(p.get("type"))) {
            Comparator<JsonObject> byPrice = Comparator.comparing(o -> o.get(priceField).getAsBigDecimal());
            found.sort("desc".equals(p.get("st")) ? byPrice.reversed() : byPrice);
        }
        int page = p.containsKey("page") && !p.get("page").isEmpty() ? Integer.parseInt(p.get("page")) : 1;
        JsonArray rows = new JsonArray();
        found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE), Math.min(found.size(), page * PAGE_SIZE)).forEach(rows::add);
        JsonObject answer = result(200, "msg", rows);
        answer.addProperty("count", found.size());
        answer.addProperty("totalPageNum", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return answer;
    }

    /** An empty or missing filter lets everything through. */
    private static boolean same(JsonObject goods, String field, String value) {
        return value == null || value.isEmpty() || value.equals(goods.get(field).getAsString());
    }

    private String productName(String id) {
        for (JsonObject node : list(data.getAsJsonArray("products"))) {
            if (node.get("ProductID").getAsString().equals(id)) {
                return node.get("ProductName").getAsString();
            }
        }
        return id;
    }

    private JsonArray children(String parent) {
        JsonArray children = new JsonArray();
        for (JsonObject node : list(data.getAsJsonArray("products"))) {
            if (node.get("ProductPid").getAsString().equals(parent)) {
                children.add(node);
            }
        }
        return children;
    }

    private JsonObject factories(String plate) {
        JsonArray factories = new JsonArray();
        JsonArray names = data.getAsJsonObject("factories").getAsJsonArray(plate);
        if (names == null) {
            return result(0, "msg", "没有这个板块");
        }
        for (JsonElement name : names) {
            JsonObject factory = new JsonObject();
            factory.add("FactoryName", name);
            factories.add(factory);
        }
        return result(200, "msg", factories);
    }

    private JsonObject user(String phone) {
        for (JsonObject user : list(data.getAsJsonArray("users"))) {
            if (user.get("TelNum").getAsString().equals(phone)) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject result(int status, String key, Object value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.add(key, value instanceof JsonElement ? (JsonElement) value : new Gson().toJsonTree(value));
        return answer;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static String cookie(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Cookie");
        for (String part : header == null ? new String[0] : header.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(COOKIE)) {
                return pair[1];
            }
        }
        return "";
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
    }

    /** A plain placeholder picture, its colour taken from the path. */
    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(120, 60, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
