/*
 * Stand-in for the live rooms' socket service (not to be had here): the Socket.IO server the live
 * room (LiveViewModel, AppContext.wssUrl) joins over a websocket with its room's session in the
 * query. It speaks the part of the Engine.IO 4 / Socket.IO 5 protocol that client uses (open,
 * namespace connect, ping/pong) and pushes each room's events ("messageevent": the comments sent to
 * the room through this server) to the sockets joined to that room's session.
 */
package stubserver;

import com.google.gson.Gson;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class LiveSocket extends WebSocketServer {

    private static final Gson GSON = new Gson();

    /** The room session each open socket joined. */
    private final Map<WebSocket, Integer> joined = new ConcurrentHashMap<>();
    /** The sockets whose namespace is connected (the room's events reach them). */
    private final Set<WebSocket> connected = ConcurrentHashMap.newKeySet();
    private final CountDownLatch started = new CountDownLatch(1);
    private int sids;

    LiveSocket() {
        super(new InetSocketAddress("127.0.0.1", 0));
        setReuseAddr(true);
    }

    /** Starts listening; returns once the port is bound. */
    LiveSocket begin() {
        start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return this;
    }

    void close() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    String url() {
        return "ws://127.0.0.1:" + getPort();
    }

    /** Sends the event to every socket joined to the session. */
    void push(int sessionId, String type, Object body) {
        String data = GSON.toJson(StubServer.o("type", type, "body", body));
        String packet = "42" + GSON.toJson(Arrays.asList("messageevent", data));
        for (Map.Entry<WebSocket, Integer> e : joined.entrySet()) {
            if (e.getValue() == sessionId && e.getKey().isOpen()) e.getKey().send(packet);
        }
    }

    /** The open sockets joined to the session whose namespace is connected: the room's viewers. */
    int viewers(int sessionId) {
        int n = 0;
        for (Map.Entry<WebSocket, Integer> e : joined.entrySet()) {
            if (e.getValue() == sessionId && e.getKey().isOpen() && connected.contains(e.getKey())) n++;
        }
        return n;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String query = handshake.getResourceDescriptor();
        int session = -1;
        for (String kv : query.substring(query.indexOf('?') + 1).split("&")) {
            String[] p = kv.split("=", 2);
            if (p.length == 2 && p[0].equals("sessionId")) {
                try {
                    session = Integer.parseInt(URLDecoder.decode(p[1], StandardCharsets.UTF_8.name()));
                } catch (Exception ignored) {
                    // not a room's session: the socket joins no room
                }
            }
        }
        joined.put(conn, session);
        System.err.println("stub: live socket joined session " + session);
        conn.send("0" + GSON.toJson(StubServer.o("sid", "e" + nextSid(), "upgrades", new String[0],
                "pingInterval", 25000, "pingTimeout", 60000, "maxPayload", 1000000)));
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        if (message.startsWith("40")) {
            // The namespace connect ("40" or "40/nsp,"): acknowledged on the same namespace.
            String nsp = message.length() > 2 && message.charAt(2) == '/' ? message.substring(2, message.indexOf(',') + 1) : "";
            conn.send("40" + nsp + GSON.toJson(StubServer.o("sid", "s" + nextSid())));
            connected.add(conn);
        } else if (message.equals("2")) {
            conn.send("3");
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        joined.remove(conn);
        connected.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.err.println("stub: live socket error " + ex);
        if (conn != null) {
            joined.remove(conn);
            connected.remove(conn);
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    private synchronized int nextSid() {
        return ++sids;
    }
}
