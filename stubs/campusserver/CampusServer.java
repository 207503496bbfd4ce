/*
 * Stand-in for the school's mobile API server, which can't be had: a small HTTP server on
 * 127.0.0.1 that answers the actions the app's daos post to /mobileapi/protect/{moduleId}/{action},
 * computed from the request and data.json beside this file. Unknown actions answer 404.
 */
package campusserver;

import android.content.Context;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampusServer {

	private final HttpServer server;
	private final JSONObject data;
	/** "userName/xlh" of each notice that a user has opened. */
	private final Set<String> read = Collections.synchronizedSet(new HashSet<>());

	private CampusServer() throws Exception {
		data = new JSONObject(Files.readString(Paths.get("stubs/campusserver/data.json")));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/mobileapi/protect/", this::handle);
		server.start();
	}

	/** Starts on a free port and points the app's server_url setting at it. */
	public static CampusServer start(Context context) throws Exception {
		CampusServer campus = new CampusServer();
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("server_url",
				"http://127.0.0.1:" + campus.server.getAddress().getPort() + "/").commit();
		return campus;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring("/mobileapi/protect/".length());
		Map<String, String> p = new HashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
		}
		Object answer;
		try {
			answer = answer(path, p);
		} catch (JSONException e) {
			throw new IOException(e);
		}
		byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private Object answer(String path, Map<String, String> p) throws JSONException {
		String user = p.getOrDefault("userName", "");
		switch (path) {
		case "lyoa_publicInformation/getTypeList":
			return data.getJSONArray("types");
		case "lyoa_publicInformation/getType":
			return new JSONArray(select("types", t -> t.optString("dm").equals(p.get("DM"))));
		case "lyoa_publicInformation/getDeptList": {
			JSONArray depts = new JSONArray();
			Set<String> seen = new HashSet<>();
			for (JSONObject n : select("notices", n -> true)) {
				if (seen.add(n.getString("bmdm"))) {
					depts.put(new JSONObject().put("dm", n.getString("bmdm")).put("mc", n.getString("bmmc")));
				}
			}
			return depts;
		}
		case "lyoa_publicInformation/getFileList":
			return page(select("notices", n -> n.optString("lxdm").equals(p.get("type"))), p, user);
		case "lyoa_publicInformation/getListByTitle":
			return page(select("notices", n -> n.optString("bt").contains(p.getOrDefault("keyword", ""))), p, user);
		case "lyoa_publicInformation/getFileDetail":
			for (JSONObject n : select("notices", n -> n.optString("xlh").equals(p.get("xlh")))) {
				read.add(user + "/" + p.get("xlh"));
				return new JSONObject(n.toString()).put("isreaded", "1");
			}
			return null;
		case "lyoa_publicInformation/getCount":
			return new JSONObject().put("count", select("notices", n -> n.optString("lxdm").equals(p.get("type"))
					&& !read.contains(user + "/" + n.optString("xlh"))).size());
		case "hbmy/salary/getList": {
			List<JSONObject> months = select("salary", s -> s.optString("yhid").equals(user));
			months.sort((a, b) -> b.optString("gzny").compareTo(a.optString("gzny")));
			JSONArray answer = new JSONArray();
			for (JSONObject month : months) {
				BigDecimal yf = BigDecimal.ZERO, kk = BigDecimal.ZERO, sf = BigDecimal.ZERO;
				JSONArray zx = month.getJSONArray("zx");
				for (int i = 0; i < zx.length(); i++) {
					yf = yf.add(new BigDecimal(zx.getJSONObject(i).getString("yfje")));
					kk = kk.add(new BigDecimal(zx.getJSONObject(i).getString("kkje")));
					sf = sf.add(new BigDecimal(zx.getJSONObject(i).getString("sfje")));
				}
				answer.put(new JSONObject(month.toString()).put("yfhz", yf.toPlainString())
						.put("kkhz", kk.toPlainString()).put("sfhz", sf.toPlainString()));
			}
			return answer;
		}
		default:
			return null;
		}
	}

	private List<JSONObject> select(String table, Predicate<JSONObject> filter) throws JSONException {
		List<JSONObject> rows = new ArrayList<>();
		JSONArray all = data.getJSONArray(table);
		for (int i = 0; i < all.length(); i++) {
			if (filter.test(all.getJSONObject(i))) {
				rows.add(all.getJSONObject(i));
			}
		}
		return rows;
	}

	/** Pinned notices first, then newest first; one page of them, each with isreaded for user. */
	private JSONArray page(List<JSONObject> notices, Map<String, String> p, String user) throws JSONException {
		notices.sort((a, b) -> (b.optString("sfzd") + b.optString("fbsj")).compareTo(a.optString("sfzd") + a.optString("fbsj")));
		int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
		int from = (Integer.parseInt(p.getOrDefault("currentPage", "1")) - 1) * size;
		JSONArray answer = new JSONArray();
		for (JSONObject n : notices.subList(Math.min(from, notices.size()), Math.min(from + size, notices.size()))) {
			answer.put(new JSONObject(n.toString()).put("isreaded", read.contains(user + "/" + n.optString("xlh")) ? "1" : "0"));
		}
		return answer;
	}
}
