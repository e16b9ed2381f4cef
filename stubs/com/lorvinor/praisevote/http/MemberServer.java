// Stand-in for the member server, which can't be had here: an HTTP server on loopback that
// records each member posted to it and answers {"status":"..."} with the status it is given.
package com.lorvinor.praisevote.http;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Vector;

public class MemberServer {

    public final List<String> members = new Vector<>();
    private final HttpServer server;

    public MemberServer(final String status) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/member/add", exchange -> {
            members.add(new String(exchange.getRequestBody().readAllBytes()));
            byte[] reply = ("{\"status\":\"" + status + "\"}").getBytes();
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
