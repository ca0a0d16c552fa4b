/*
 * Stand-in for the game's server, which is not part of this project and can't be had: a small
 * HTTP server on this machine that keeps games and their events in memory and answers what
 * Client sends. It is no rebuilt server: no accounts, no persistence, no checks beyond the names.
 */
package at.lorvonex.tacball.stubs;

import at.lorvonex.tacball.network.Game;
import at.lorvonex.tacball.network.jsons.Connect;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * GET base/list lists every game; POST base/list creates one; POST base/game takes an event for
 * the game with the posted id: CONNECT joins, GET answers the events after index since, any other
 * event is recorded as posted.
 */
public class GameServerStub {
    private final ArrayList<Game> games = new ArrayList<>();
    /** The events of the game with id i + 1, as they were posted. */
    private final ArrayList<ArrayList<JsonValue>> events = new ArrayList<>();

    /** Serves on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        GameServerStub stub = new GameServerStub();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", stub::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("Stand-in game server: http://localhost:" + port + "/tac");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonValue request = exchange.getRequestMethod().equals("POST") ? new JsonReader().parse(exchange.getRequestBody()) : null;
        Game game = request == null ? null : game(request.getInt("id", 0));
        int status = 200;
        String answer;
        if (path.endsWith("/list")) {
            answer = request == null ? list() : create(request.getString("username", ""));
        } else if (path.endsWith("/game") && game != null) {
            answer = event(game, request);
        } else {
            status = 404;
            answer = "{}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private Game game(int id) {
        return id >= 1 && id <= games.size() ? games.get(id - 1) : null;
    }

    private String list() {
        StringBuilder answer = new StringBuilder();
        for (Game game : games) answer.append(answer.length() == 0 ? "" : ",").append(game.toJson());
        return "{\"games\":[" + answer + "]}";
    }

    /** The creator sends no CONNECT, so its own is recorded as the game's first event. */
    private String create(String username) {
        Game game = new Game();
        game.id = games.size() + 1;
        game.one = username;
        games.add(game);
        Connect connect = new Connect();
        connect.id = game.id;
        connect.event = "CONNECT";
        connect.username = username;
        events.add(new ArrayList<>());
        events.get(game.id - 1).add(new JsonReader().parse(connect.toJson()));
        return "{\"id\":" + game.id + "}";
    }

    private String event(Game game, JsonValue request) {
        ArrayList<JsonValue> gameEvents = events.get(game.id - 1);
        String kind = request.getString("event", "");
        if (kind.equals("CONNECT")) {
            String username = request.getString("username", "");
            if (username.equals(game.one) || username.equals(game.two)) return "{\"nameTaken\":true}";
            game.two = username;
            game.full = true;
            gameEvents.add(request);
            return "{\"nameTaken\":false}";
        }
        if (kind.equals("GET")) {
            StringBuilder answer = new StringBuilder();
            for (int i = request.getInt("since", 0) + 1; i < gameEvents.size(); i++) {
                answer.append(answer.length() == 0 ? "" : ",").append(gameEvents.get(i).toJson(JsonWriter.OutputType.json));
            }
            return "{\"events\":[" + answer + "]}";
        }
        gameEvents.add(request);
        return "{\"ok\":true}";
    }
}
