/*
 * Stand-in for the cinema's API, used by the tests and by the start command. It serves the JSON
 * endpoints that the app calls, the film posters and the QR code pictures, on 127.0.0.1:80 (http)
 * and 127.0.0.1:443 (https, with the key store that the build makes), from the data file
 * stubs/data/cinema.json (the class-path resource /cinema.json). Customers, devices, bookings and
 * sold seats are kept in memory for the server's life; every start begins from the data file.
 */
package cinemaapi;

import com.google.gson.*;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.*;

import java.io.*;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class CinemaApiServer {

    private static final String[] MASTER_KEYS = {"id", "slug", "film_name", "image_medium", "image_small",
            "film_duration", "trailer", "director_name", "synopsis", "booking_open_date", "starring"};
    private static final String[][] FILM_PARTS = {{"FilmType", "film_type"}, {"FilmLanguage", "film_language"},
            {"FilmCertificate", "film_certificate"}, {"HallType", "hall_type"}};
    private static final String[][] REGISTER_FIELDS = {{"name", "name"}, {"mobile_no", "mobile number"},
            {"email", "email"}, {"password", "password"}};
    private static final DateTimeFormatter DISPLAY_DATE = DateTimeFormatter.ofPattern("EEE d MMM", Locale.ENGLISH);
    private static final DateTimeFormatter CONFIRMATION_DATE = DateTimeFormatter.ofPattern("yyMMdd");
    private static final Gson GSON = new Gson();

    /** A refused request: answered with HTTP 200, "status": "failed" and this message as "error". */
    private static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** One show of a film: its seat map is its screen's, and the seats that bookings took are sold. */
    private static final class Show {
        String id, filmId, time, screen;
        LocalDate date;
        JsonArray prices;
        final List<String> seats = new ArrayList<>();   // "A1", "A2", ... in row order
        final Set<String> locked = new HashSet<>();
        final Set<String> sold = new HashSet<>();

        String state(String seat) {
            return sold.contains(seat) ? "sold" : locked.contains(seat) ? "locked" : "available";
        }

        JsonObject seatJson(String seat, String state) {
            return obj("id", id + "-" + seat, "row", seat.substring(0, 1), "seat_no", seat.substring(1),
                    "state", state);
        }

        JsonObject scheduleJson() {
            return obj("id", id, "date", date.toString(), "time", time, "screen_no", screen);
        }
    }

    private final LocalDate today = LocalDate.now();
    private final BigDecimal taxPercent;
    private final Map<String, JsonArray> lists = new HashMap<>();            // list name -> films
    private final Map<String, JsonObject> films = new HashMap<>();           // film id -> Film
    private final Map<String, Show> shows = new LinkedHashMap<>();           // schedule id -> show
    private final Map<String, JsonObject> customers = new LinkedHashMap<>(); // id -> customer, with password
    private final Map<String, Map<String, String>> devices = new HashMap<>(); // uuid -> registered device
    private final Map<String, List<JsonObject>> tickets = new HashMap<>();   // customer id -> tickets, newest first
    private int nextCustomerId = 1;
    private int nextBookingId = 1;
    private volatile int failStatus;
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService executor;

    private CinemaApiServer(JsonObject data) {
        taxPercent = data.get("tax_percent").getAsBigDecimal();
        for (JsonElement c : data.getAsJsonArray("customers")) {
            JsonObject customer = c.getAsJsonObject().deepCopy();
            customers.put(customer.get("id").getAsString(), customer);
            nextCustomerId = Math.max(nextCustomerId, customer.get("id").getAsInt() + 1);
        }
        JsonObject screens = data.getAsJsonObject("screens");
        JsonObject ticketTypes = data.getAsJsonObject("ticket_types");
        int nextShowId = 5001;
        for (String list : new String[]{"now_showing", "next_change", "coming_soon"}) {
            JsonArray filmList = new JsonArray();
            for (JsonElement element : data.getAsJsonArray(list)) {
                JsonObject f = element.getAsJsonObject();
                JsonObject film = filmJson(f);
                String filmId = f.get("id").getAsString();
                filmList.add(film);
                films.put(filmId, film);
                List<Show> filmShows = new ArrayList<>();
                for (JsonElement s : f.getAsJsonArray("shows")) {
                    JsonObject entry = s.getAsJsonObject();
                    JsonObject screen = screens.getAsJsonObject(entry.get("screen").getAsString());
                    for (JsonElement day : entry.getAsJsonArray("days")) {
                        Show show = new Show();
                        show.filmId = filmId;
                        show.date = today.plusDays(day.getAsInt());
                        show.time = entry.get("time").getAsString();
                        show.screen = entry.get("screen").getAsString();
                        show.prices = ticketTypes.getAsJsonArray(entry.get("ticket_types").getAsString());
                        // Nine seats a row, unless "seats" gives a total that ends in a shorter row
                        int total = screen.has("seats") ? screen.get("seats").getAsInt() : Integer.MAX_VALUE;
                        for (JsonElement row : screen.getAsJsonArray("rows")) {
                            for (int n = 1; n <= 9 && show.seats.size() < total; n++) {
                                show.seats.add(row.getAsString() + n);
                            }
                        }
                        screen.getAsJsonArray("locked").forEach(seat -> show.locked.add(seat.getAsString()));
                        filmShows.add(show);
                    }
                }
                filmShows.sort(Comparator.comparing((Show s) -> s.date).thenComparing(s -> s.time));
                for (Show show : filmShows) {
                    show.id = String.valueOf(nextShowId++);
                    shows.put(show.id, show);
                }
            }
            lists.put(list, filmList);
        }
    }

    private JsonObject filmJson(JsonObject f) {
        JsonObject master = new JsonObject();
        for (String key : MASTER_KEYS) {
            boolean date = key.equals("booking_open_date");
            master.addProperty(key, date ? day(f.get("booking_open_day")) : f.get(key).getAsString());
        }
        JsonArray categories = new JsonArray();
        f.getAsJsonArray("categories").forEach(c -> categories.add(obj("film_category", c.getAsString())));
        JsonObject film = new JsonObject();
        film.add("FilmMaster", master);
        film.add("FilmCategory", categories);
        for (String[] part : FILM_PARTS) {
            film.add(part[0], obj(part[1], f.get(part[1]).getAsString()));
        }
        film.add("RateConfiguration", obj("blockbuster_date_end", day(f.get("blockbuster_end_day"))));
        return film;
    }

    /** A day offset of the data file as yyyy-MM-dd, or "" for none. */
    private String day(JsonElement offset) {
        return offset == null || offset.isJsonNull() ? "" : today.plusDays(offset.getAsInt()).toString();
    }

    /** Loads a fresh state from the data file and listens on 127.0.0.1:80 and 127.0.0.1:443. */
    public static CinemaApiServer start() {
        InputStream in = CinemaApiServer.class.getResourceAsStream("/cinema.json");
        if (in == null) {
            throw new IllegalStateException("The data file /cinema.json (stubs/data) is not on the class path");
        }
        CinemaApiServer server;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            server = new CinemaApiServer(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the data file /cinema.json", e);
        }
        server.listen();
        return server;
    }

    private void listen() {
        SSLContext ssl = sslContext();
        try {
            http = HttpServer.create();
            https = HttpsServer.create();
        } catch (IOException e) {
            throw new IllegalStateException("Cinema API stand-in: " + e, e);
        }
        bind(http, 80, null);
        bind(https, 443, http);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        executor = Executors.newCachedThreadPool();
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", this::handle);
            server.setExecutor(executor);
            server.start();
        }
    }

    /** Binds server to 127.0.0.1:port; when that fails, frees the port that bound already holds. */
    private static void bind(HttpServer server, int port, HttpServer bound) {
        try {
            server.bind(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            if (bound != null) {
                bound.start();   // a server that never ran keeps its port after stop
                bound.stop(0);
            }
            String why = String.valueOf(e.getMessage());
            throw new IllegalStateException(e instanceof BindException && why.contains("in use")
                    ? "Cinema API stand-in: port " + port + " on 127.0.0.1 is taken by another program (" + why + ")"
                    : "Cinema API stand-in: cannot listen on port " + port + " of 127.0.0.1 (" + why
                    + "); ports below 1024 need root", e);
        }
    }

    private static SSLContext sslContext() {
        String path = System.getProperty("cinema.stub.keystore");
        char[] password = System.getProperty("cinema.stub.keystore.password", "").toCharArray();
        if (path == null) {
            throw new IllegalStateException("System property cinema.stub.keystore (the PKCS12 key store that the "
                    + "build makes for the https side) is not set");
        }
        try (FileInputStream in = new FileInputStream(path)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(factory.getKeyManagers(), null, null);
            return ssl;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load the key store " + path + ": " + e, e);
        }
    }

    /** Stops listening on both ports at once. */
    public void stop() {
        http.stop(0);
        https.stop(0);
        executor.shutdownNow();
    }

    /** While non-zero, every request is answered with this HTTP status and a failed JSON; 0 restores normal answers. */
    public void failWith(int httpStatus) {
        failStatus = httpStatus;
    }

    /** The devices registered so far, by uuid. */
    public synchronized Map<String, Map<String, String>> registeredDevices() {
        return new HashMap<>(devices);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = params(exchange);
            int fail = failStatus;
            if (fail != 0) {
                sendJson(exchange, fail, failed("The server could not answer (HTTP " + fail + ")"));
            } else if (path.startsWith("/app/dashboard/")) {
                poster(exchange, path.substring("/app/dashboard".length()));
            } else if (path.equals("/chart")) {
                chart(exchange, params);
            } else {
                JsonObject answer;
                try {
                    synchronized (this) {
                        answer = route(path, params);
                    }
                } catch (Refused r) {
                    answer = failed(r.getMessage());
                }
                boolean known = answer != null;
                sendJson(exchange, known ? 200 : 404, known ? answer : failed("Unknown path " + path));
            }
        } catch (Exception e) {
            sendJson(exchange, 500, failed("Server error: " + e));
        } finally {
            exchange.close();
        }
    }

    private JsonObject route(String path, Map<String, String> p) {
        switch (path) {
            case "/app/api/v1/now-showing.json": return ok("films", lists.get("now_showing").deepCopy());
            case "/app/api/v1/next-change.json": return ok("films", lists.get("next_change").deepCopy());
            case "/app/api/v1/coming-soon.json": return ok("films", lists.get("coming_soon").deepCopy());
            case "/app/api/v1/users/registerDevice.json": return registerDevice(p);
            case "/cinema/api/v1/show-date.json": return showDates(p);
            case "/cinema/api/v1/show-time.json": return showTimes(p);
            case "/cinema/api/v1/ticket-types.json": return ticketTypes(p);
            case "/app/api/v1/bookings/getSeats.json": return seats(p);
            case "/cinema/api/v1/users/login.json": return login(p);
            case "/cinema/api/v1/users/register.json": return register(p);
            case "/app/api/v1/bookings/history.json": return history(p);
            case "/app/api/v1/bookings/confirm.json": return confirm(p);
            default: return null;
        }
    }

    private JsonObject registerDevice(Map<String, String> p) {
        devices.put(p.getOrDefault("uuid", ""), p);   // model, system_name, system_version, app_version, ...
        return obj("status", "success");
    }

    private JsonObject showDates(Map<String, String> p) {
        String filmId = filmId(p);
        Set<LocalDate> dates = new TreeSet<>();
        for (Show show : shows.values()) {
            if (show.filmId.equals(filmId) && !show.date.isBefore(today)) {
                dates.add(show.date);
            }
        }
        JsonArray array = new JsonArray();
        dates.forEach(date -> array.add(obj("date", date.toString(), "display_date", date.format(DISPLAY_DATE))));
        return ok("show_dates", array);
    }

    private JsonObject showTimes(Map<String, String> p) {
        String filmId = filmId(p);
        LocalDate date;
        try {
            date = LocalDate.parse(p.getOrDefault("show_date", ""));
        } catch (DateTimeParseException e) {
            throw new Refused("Please choose a show date");
        }
        JsonArray array = new JsonArray();
        for (Show show : shows.values()) {   // in date and time order
            if (show.filmId.equals(filmId) && show.date.equals(date)) {
                array.add(obj("id", show.id, "time", show.time));
            }
        }
        return ok("show_times", array);
    }

    private JsonObject ticketTypes(Map<String, String> p) {
        Show show = show(p);
        JsonObject answer = ok("film_schedule", show.scheduleJson());
        answer.add("price", show.prices.deepCopy());
        answer.addProperty("schedule_status", "open");
        return answer;
    }

    private JsonObject seats(Map<String, String> p) {
        Show show = show(p);
        String slug = p.getOrDefault("slug", "");
        if (!slug.isEmpty() && !slug.equals(master(show.filmId).get("slug").getAsString())) {
            throw new Refused("Unknown show");
        }
        JsonArray array = new JsonArray();
        show.seats.forEach(seat -> array.add(show.seatJson(seat, show.state(seat))));
        return ok("seats", array);
    }

    private JsonObject register(Map<String, String> p) {
        for (String[] field : REGISTER_FIELDS) {
            if (p.getOrDefault(field[0], "").trim().isEmpty()) {
                throw new Refused("Please enter your " + field[1]);
            }
        }
        String email = p.get("email").trim();
        if (customerByEmail(email) != null) {
            throw new Refused("Email already registered");
        }
        JsonObject customer = obj("id", String.valueOf(nextCustomerId++), "name", p.get("name").trim(), "email", email,
                "mobile_no", p.get("mobile_no").trim(), "password", p.get("password"));
        customers.put(customer.get("id").getAsString(), customer);
        return userAnswer(customer);
    }

    private JsonObject login(Map<String, String> p) {
        JsonObject customer = customerByEmail(p.getOrDefault("email", "").trim());
        if (customer == null || !customer.get("password").getAsString().equals(p.getOrDefault("password", ""))) {
            throw new Refused("Invalid email or password");
        }
        return userAnswer(customer);
    }

    private JsonObject customerByEmail(String email) {
        for (JsonObject customer : customers.values()) {
            if (customer.get("email").getAsString().equalsIgnoreCase(email)) {
                return customer;
            }
        }
        return null;
    }

    private static JsonObject userAnswer(JsonObject customer) {
        JsonObject user = customer.deepCopy();
        user.remove("password");
        return ok("user", user);
    }

    private JsonObject confirm(Map<String, String> p) {
        String userId = customerId(p);
        Show show = show(p);
        Set<String> seats = new LinkedHashSet<>();
        for (String seatId : split(p.get("seats"))) {
            String seat = seatId.startsWith(show.id + "-") ? seatId.substring(show.id.length() + 1) : "";
            if (!show.seats.contains(seat)) {
                throw new Refused("Unknown seat " + seatId);
            }
            if (!show.state(seat).equals("available") || !seats.add(seat)) {
                throw new Refused("Seat " + seat + " is not available");
            }
        }
        if (seats.isEmpty()) {
            throw new Refused("Please choose your seats");
        }
        List<JsonObject> seatTypes = new ArrayList<>();   // the ticket type of each ticket, in the order given
        for (String entry : split(p.get("tickets"))) {
            int colon = entry.lastIndexOf(':');
            String name = entry.substring(0, Math.max(colon, 0)).trim();
            String qty = entry.substring(colon + 1).trim();
            JsonObject type = null;
            for (JsonElement price : show.prices) {
                type = price.getAsJsonObject().get("seat").getAsString().equals(name) ? price.getAsJsonObject() : type;
            }
            if (type == null || !qty.matches("\\d{1,2}")) {
                throw new Refused("Unknown ticket " + entry);
            }
            for (int i = Integer.parseInt(qty); i > 0; i--) {
                seatTypes.add(type);
            }
        }
        if (seatTypes.size() != seats.size()) {
            throw new Refused("The number of tickets (" + seatTypes.size() + ") does not match the number of seats ("
                    + seats.size() + ")");
        }

        int bookingId = nextBookingId++;
        String confirmationId = "B" + today.format(CONFIRMATION_DATE) + String.format("%04d", bookingId);
        BigDecimal totalPrice = BigDecimal.ZERO;
        BigDecimal totalTax = BigDecimal.ZERO;
        JsonArray seatBookings = new JsonArray();
        int i = 0;
        for (String seat : seats) {
            JsonObject type = seatTypes.get(i++);
            // The ticket price includes the tax; the ticket shows price - tax + tax = price.
            BigDecimal price = type.get("price").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
            BigDecimal tax = price.multiply(taxPercent)
                    .divide(taxPercent.add(BigDecimal.valueOf(100)), 2, RoundingMode.HALF_UP);
            totalPrice = totalPrice.add(price);
            totalTax = totalTax.add(tax);
            JsonObject seatBooking = obj("qr_code", confirmationId + "-" + seat, "price", price.toPlainString(),
                    "tax", tax.toPlainString(), "seat_type", type.get("seat").getAsString());
            seatBooking.add("Seats", show.seatJson(seat, "sold"));
            seatBookings.add(seatBooking);
            show.sold.add(seat);
        }
        JsonObject ticket = new JsonObject();
        ticket.add("TicketBooking", obj("id", String.valueOf(bookingId), "confirmation_id", confirmationId,
                "qr_code", "TKT-" + confirmationId, "no_of_seats", String.valueOf(seats.size()),
                "total_price", totalPrice.toPlainString(), "total_tax", totalTax.toPlainString(),
                "purchase_status", "paid"));
        ticket.add("FilmSchedule", show.scheduleJson());
        ticket.add("FilmMaster", master(show.filmId).deepCopy());
        ticket.add("SeatBooking", seatBookings);
        ticket.addProperty("status", "paid");
        tickets.computeIfAbsent(userId, id -> new ArrayList<>()).add(0, ticket);
        return ok("ticket", ticket.deepCopy());
    }

    private JsonObject history(Map<String, String> p) {
        JsonArray array = new JsonArray();
        tickets.getOrDefault(customerId(p), List.of()).forEach(ticket -> array.add(ticket.deepCopy()));
        return ok("ticket", array);
    }

    private String filmId(Map<String, String> p) {
        String filmId = p.getOrDefault("film_master_id", "");
        need(films.get(filmId), "Unknown film");
        return filmId;
    }

    private JsonObject master(String filmId) {
        return films.get(filmId).getAsJsonObject("FilmMaster");
    }

    private Show show(Map<String, String> p) {
        return need(shows.get(p.getOrDefault("film_schedule_id", "")), "Unknown show");
    }

    private String customerId(Map<String, String> p) {
        return need(customers.get(p.getOrDefault("user_id", "")), "Please sign in").get("id").getAsString();
    }

    private static <T> T need(T found, String error) {
        if (found == null) {
            throw new Refused(error);
        }
        return found;
    }

    private static List<String> split(String list) {
        List<String> items = new ArrayList<>();
        for (String item : (list == null ? "" : list).split(",")) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items;
    }

    private void poster(HttpExchange exchange, String path) throws IOException {
        InputStream in = path.matches("/[\\w/-]+\\.png") ? CinemaApiServer.class.getResourceAsStream(path) : null;
        if (in == null) {
            sendJson(exchange, 404, failed("No picture at " + path));
            return;
        }
        try (InputStream png = in) {
            send(exchange, 200, "image/png", png.readAllBytes());
        }
    }

    private void chart(HttpExchange exchange, Map<String, String> p) throws Exception {
        String text = p.getOrDefault("chl", "");
        if (!"qr".equals(p.get("cht")) || text.isEmpty()) {
            sendJson(exchange, 400, failed("A chart needs cht=qr and chl"));
            return;
        }
        String[] size = p.getOrDefault("chs", "").split("x");
        boolean sized = size.length == 2 && size[0].matches("\\d{1,4}") && size[1].matches("\\d{1,4}");
        int width = sized ? Math.max(21, Math.min(1000, Integer.parseInt(size[0]))) : 500;
        int height = sized ? Math.max(21, Math.min(1000, Integer.parseInt(size[1]))) : 500;
        Map<EncodeHintType, Object> hints = Map.of(EncodeHintType.CHARACTER_SET, "UTF-8", EncodeHintType.MARGIN, 2);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        MatrixToImageWriter.writeToStream(
                new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints), "PNG", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    /** The query string's parameters, then those of a form-encoded body (which win). */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        decode(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.toLowerCase(Locale.ROOT).contains("x-www-form-urlencoded")) {
            decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void decode(String form, Map<String, String> params) {
        for (String pair : (form == null ? "" : form).split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
    }

    /** A JSON object of string values, from key, value, key, value ... */
    private static JsonObject obj(String... keysAndValues) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return json;
    }

    /** A success answer with one member besides the status. */
    private static JsonObject ok(String key, JsonElement value) {
        JsonObject answer = obj("status", "success");
        answer.add(key, value);
        return answer;
    }

    private static JsonObject failed(String error) {
        return obj("status", "failed", "error", error);
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject json) throws IOException {
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        send(exchange, status, "application/json; charset=UTF-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }
}
