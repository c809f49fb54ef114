// Stands in for the game's own server (banners, cross promotion, notices, multi-user info, coupons, time check).
// It answers GETs from its data folder by path; /coupon and /TIME_CHECK.ASP are answered by code.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GameServer {
	final HttpServer http;
	final File dataDir;
	final Set<String> usedCoupons = new HashSet<String>();
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());	// paths asked for

	public GameServer(int port, File dataDir) throws IOException {
		this.dataDir = dataDir;
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException { answer(ex); }
		});
	}

	public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }
	public void start() { http.start(); }
	public void stop() { http.stop(0); }

	void answer(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		requests.add(path);
		byte[] body = null;
		if (path.equals("/coupon")) {
			body = coupon(ex.getRequestURI().getQuery().replaceAll(".*code=([^&]*).*", "$1")).getBytes();
		} else if (path.equals("/TIME_CHECK.ASP")) {
			body = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()).getBytes();
		} else if (new File(dataDir, path).isFile()) {
			body = Files.readAllBytes(new File(dataDir, path).toPath());
			if (path.endsWith(".asp")) ex.getResponseHeaders().set("Content-Type", "text/html; charset=EUC-KR");
		}
		ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null) ex.getResponseBody().write(body);
		ex.close();
	}

	// 1 accepted, 2 already used, 4 no such code (ThreadHandler case 26)
	synchronized String coupon(String code) throws IOException {
		if (!Files.readAllLines(new File(dataDir, "coupons").toPath()).contains(code)) return "4";
		return usedCoupons.add(code) ? "1" : "2";
	}

	public static void main(String[] args) throws IOException {
		new GameServer(Integer.parseInt(args[0]), new File(args[1])).start();
	}
}
