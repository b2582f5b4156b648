/*
 * Stand-in for the registration server (https://registration.example/pregnancy/new.php), which
 * can't be reached from here. It takes the form that MyAsyncTask POSTs, prints each registration,
 * appends it as one line to a file and answers 200.
 *
 * Start: java stubs/RegistrationServer.java [port] [file]    (defaults: 8080, registrations.txt)
 * Then run the app with -Dregistration.url=http://127.0.0.1:PORT/pregnancy/new.php
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class RegistrationServer {
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		Path file = Paths.get(args.length > 1 ? args[1] : "registrations.txt");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/pregnancy/new.php", exchange -> {
			int status = 405;
			if ("POST".equals(exchange.getRequestMethod())) {
				String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				StringBuilder record = new StringBuilder();
				for (String pair : body.split("&")) {
					String[] kv = pair.split("=", 2);
					record.append(record.length() == 0 ? "" : "\t")
							.append(URLDecoder.decode(kv[0], StandardCharsets.UTF_8)).append('=')
							.append(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
				}
				synchronized (RegistrationServer.class) {
					System.out.println("registration: " + record);
					Files.write(file, (record + "\n").getBytes(StandardCharsets.UTF_8),
							StandardOpenOption.CREATE, StandardOpenOption.APPEND);
				}
				status = 200;
			}
			byte[] reply = (status == 200 ? "OK" : "POST only").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		server.start();
		System.out.println("listening on http://127.0.0.1:" + server.getAddress().getPort() + "/pregnancy/new.php");
	}
}
