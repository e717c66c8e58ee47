/*
 * Stand-in for the app's cloud hosts: the HTTP API (base, login, primary and SSO domains) and the
 * H5 web host. A plain loopback server (JDK com.sun.net.httpserver) that answers each request path
 * from a data folder: /a/b/c is answered by <data>/a/b/c.json (the JSON body to send, in the app's
 * envelope), a path with an extension (/x/page.html) by the file <data>/x/page.html; no file → 404
 * with a JSON error envelope. A request that names an item is answered from that item's own file where
 * one exists: <data>/a/b/c/<value>.json for the first query or top-level JSON body value (or string of a
 * JSON array body) that has one, and
 * a path that ends in an id with no file of its own (/a/b/42) by <data>/a/b/_.json; a page of no extension
 * (/a/page?p=x) by <data>/a/page/x.html or <data>/a/page.html, an image of no extension by <data>/a/image.png.
 * A file of the path's own name with no extension (a download) is sent as it is. Lines "Name: value" in a file
 * beside the answer, named as the answer with the extension .headers, are sent as response headers.
 * In .json and .html answers, ${host} stands for this server's own URL
 * (links to its pages and images), and in .html answers ${name} for the request's query value of that
 * name (as a page reads its query). It prints each request it gets (method, path, query, body).
 * Settings: api.port (0 = any free port; getPort() tells the one taken), standin.data (the folder).
 */
package net.talritor.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiStandInServer {
    private final HttpServer server;
    private final File data;
    private final PrintStream log;

    private ApiStandInServer(HttpServer server, File data, PrintStream log) {
        this.server = server;
        this.data = data;
        this.log = log;
    }

    /** Starts on 127.0.0.1:port (0 = any free port), answering from the folder data. */
    public static ApiStandInServer start(int port, File data, PrintStream log) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiStandInServer standIn = new ApiStandInServer(server, data, log);
        server.createContext("/", standIn::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return standIn;
    }

    /** Starts it from the settings api.port and standin.data. */
    public static ApiStandInServer fromSettings(PrintStream log) throws IOException {
        return start(Integer.getInteger("api.port", 0), new File(System.getProperty("standin.data", "standin-data")), log);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI().normalize();
        String path = uri.getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (body.length() > 2000) body = body.substring(0, 2000) + "…";
        String name = path.substring(path.lastIndexOf('/') + 1);
        File file = name.contains(".") || new File(data, path).isFile() ? new File(data, path) : item(path, uri.getRawQuery(), body);
        int status = file.isFile() ? 200 : 404;
        log.println("[api] " + exchange.getRequestMethod() + " " + path
                + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : "")
                + (body.isEmpty() ? "" : " body=" + body) + " -> " + status);
        byte[] answer = status == 200 ? Files.readAllBytes(file.toPath())
                : ("{\"code\":404,\"msgId\":\"\",\"message\":\"no stand-in answer for " + path + "\",\"data\":null}")
                .getBytes(StandardCharsets.UTF_8);
        String type = status == 404 || file.getName().endsWith(".json") ? "application/json"
                : file.getName().endsWith(".html") ? "text/html"
                : Files.probeContentType(file.toPath());
        if (status == 200 && ("application/json".equals(type) || "text/html".equals(type))) {
            String text = new String(answer, StandardCharsets.UTF_8).replace("${host}", getUrl());
            if ("text/html".equals(type) && uri.getRawQuery() != null) {
                for (String pair : uri.getRawQuery().split("&")) {
                    text = text.replace("${" + pair.substring(0, Math.max(pair.indexOf('='), 0)) + "}",
                            URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
                }
            }
            answer = text.getBytes(StandardCharsets.UTF_8);
        }
        File headers = new File(file.getParentFile(), file.getName().replaceFirst("\\.[^.]*$", "") + ".headers");
        if (status == 200 && headers.isFile()) {
            for (String line : Files.readAllLines(headers.toPath())) {
                int colon = line.indexOf(':');
                if (colon > 0) exchange.getResponseHeaders().set(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        exchange.getResponseHeaders().set("Content-Type", (type != null ? type : "application/octet-stream") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The answer file of a JSON request: the named item's own file, else the path's, else its folder's "_" file. */
    private File item(String path, String query, String body) {
        if (new File(data, path).isDirectory()) {
            List<String> values = new ArrayList<>();
            if (query != null) {
                for (String pair : query.split("&")) {
                    values.add(URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
                }
            }
            Matcher value = Pattern.compile(body.startsWith("[") ? "\"([\\w.-]+)\"" : "\"\\w+\"\\s*:\\s*\"?([\\w.-]+)").matcher(body);
            while (value.find()) values.add(value.group(1));
            for (String v : values) {
                File file = answer(path + "/" + v);
                if (!v.isEmpty() && file.isFile()) return file;
            }
        }
        File file = answer(path);
        File any = new File(data, path.substring(0, path.lastIndexOf('/') + 1) + "_.json");
        return !file.isFile() && any.isFile() ? any : file;
    }

    /** The answer file of name: name.json, else a page name.html, else an image name.png. */
    private File answer(String name) {
        for (String extension : new String[] {".json", ".html", ".png"}) {
            if (new File(data, name + extension).isFile()) return new File(data, name + extension);
        }
        return new File(data, name + ".json");
    }

    /** Runs it alone: java -Dapi.port=8080 -Dstandin.data=standin-data net.talritor.standin.ApiStandInServer */
    public static void main(String[] args) throws IOException {
        ApiStandInServer standIn = fromSettings(System.out);
        System.out.println("[api] stand-in on " + standIn.getUrl() + " from " + standIn.data);
    }
}
