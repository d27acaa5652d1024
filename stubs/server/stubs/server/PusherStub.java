// Stand-in of the Pusher realtime server: a WebSocket server on 127.0.0.1 speaking the minimal part of Pusher protocol 7.
package stubs.server;

import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Connect the client with PusherOptions().setHost("127.0.0.1").setWsPort(port()).setUseTLS(false). */
public final class PusherStub {
    private final ServerSocket server;
    /** Open connections and the channels each has subscribed to. */
    private final Map<Socket, Set<String>> clients = new ConcurrentHashMap<>();

    private PusherStub(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "pusher-stub");
        t.setDaemon(true);
        t.start();
    }

    public static PusherStub start(int port) {
        try {
            return new PusherStub(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() { return server.getLocalPort(); }

    public void stop() {
        try {
            server.close();
            for (Socket s : clients.keySet()) s.close();
        } catch (IOException ignored) {
            // closing anyway
        }
    }

    /** Whether some client has subscribed to the channel. */
    public boolean subscribed(String channel) { return clients.values().stream().anyMatch(c -> c.contains(channel)); }

    /** Sends the event, with data (a JSON text), to every client subscribed to the channel. */
    public void publish(String channel, String event, String data) {
        clients.forEach((s, channels) -> {
            if (channels.contains(channel)) send(s, J.obj("event", event, "channel", channel, "data", data));
        });
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "pusher-stub-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (s) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            // The request path is not read, so the app key in it is never checked, whereas Pusher
            // answers an unknown key with a pusher:error and closes the connection.
            Matcher key = Pattern.compile("Sec-WebSocket-Key:\\s*(\\S+)", Pattern.CASE_INSENSITIVE).matcher(readHead(in));
            if (!key.find()) return;
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key.group(1) + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8)));
            s.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            clients.put(s, ConcurrentHashMap.newKeySet());
            String socketId = s.getPort() + "." + s.getLocalPort();
            send(s, J.obj("event", "pusher:connection_established", "data", J.obj("socket_id", socketId, "activity_timeout", 120).toString()));
            while (true) {
                int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte();
                long len = b1 & 0x7F;
                if (len == 126) len = in.readUnsignedShort();
                else if (len == 127) len = in.readLong();
                byte[] mask = new byte[4], payload = new byte[(int) len];
                if ((b1 & 0x80) != 0) in.readFully(mask);
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                int op = b0 & 0x0F;
                if (op == 8) { frame(s, 8, new byte[0]); return; }
                if (op == 9) frame(s, 10, payload);
                if (op == 1) onMessage(s, StubServer.parse(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject());
            }
        } catch (Exception e) {
            // the client went away
        } finally {
            clients.remove(s);
        }
    }

    private void onMessage(Socket s, JsonObject msg) {
        String event = J.str(msg, "event");
        JsonObject data = msg.get("data") instanceof JsonObject d ? d : new JsonObject();
        String channel = J.str(data, "channel");
        if ("pusher:ping".equals(event)) send(s, J.obj("event", "pusher:pong", "data", "{}"));
        else if ("pusher:subscribe".equals(event) && channel != null) {
            // Any channel name is subscribed to without the auth signature that Pusher requires
            // for private- and presence- channels, and no presence member data is sent back.
            clients.get(s).add(channel);
            send(s, J.obj("event", "pusher_internal:subscription_succeeded", "channel", channel, "data", "{}"));
        } else if ("pusher:unsubscribe".equals(event) && channel != null) clients.get(s).remove(channel);
    }

    private static String readHead(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        while (sb.indexOf("\r\n\r\n") < 0) {
            int c = in.read();
            if (c < 0) throw new IOException("closed");
            sb.append((char) c);
        }
        return sb.toString();
    }

    private static void send(Socket s, JsonObject msg) {
        try {
            frame(s, 1, msg.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // the reader thread drops the client
        }
    }

    /** Writes one unmasked frame (server frames are not masked). */
    private static void frame(Socket s, int opcode, byte[] payload) throws IOException {
        synchronized (s) {
            OutputStream out = s.getOutputStream();
            out.write(0x80 | opcode);
            if (payload.length < 126) out.write(payload.length);
            else if (payload.length < 65536) out.write(new byte[] {126, (byte) (payload.length >> 8), (byte) payload.length});
            else {
                out.write(127);
                for (int i = 7; i >= 0; i--) out.write((int) ((long) payload.length >> (8 * i)));
            }
            out.write(payload);
            out.flush();
        }
    }
}
