package common.core;

import android.content.Context;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.lysoft.android.lyyd.app.R;

import common.util.JsonUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The app's only way to its server: each call posts the map's entries as form parameters to
 * {server_url}{module}/{basePath}/{moduleId}/{actionName} and reads a JSON answer. server_url is
 * the string resource of that name, which a value of the same name in the default
 * SharedPreferences overrides.
 */
public class BaseRemoteDaoImpl {

	private Context context;
	private String module;
	private String basePath;
	private String moduleId;
	private String actionName;

	public BaseRemoteDaoImpl(Handler handler, Context context, String module,
			String basePath, String moduleId) {
		this.context = context;
		this.module = module;
		this.basePath = basePath;
		this.moduleId = moduleId;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public List<Map<String, Object>> getList(Map<String, Object> map) throws Exception {
		return JsonUtil.jsonArray2List(request(map));
	}

	public Map<String, Object> getObject(Map<String, Object> map) throws Exception {
		return JsonUtil.jsonObject2Map(new JSONObject(request(map)));
	}

	/**
	 * Sends one request and returns the answer's text; an HTTP error status throws.
	 */
	private String request(Map<String, Object> map) throws Exception {
		String server = PreferenceManager.getDefaultSharedPreferences(context)
				.getString("server_url", context.getString(R.string.server_url));
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			body.append(body.length() == 0 ? "" : "&")
					.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(server + module + "/"
				+ basePath + "/" + moduleId + "/" + actionName).openConnection();
		try {
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body.toString().getBytes("UTF-8"));
			}
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new Exception("HTTP " + conn.getResponseCode() + " for " + actionName);
			}
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream text = new ByteArrayOutputStream();
				in.transferTo(text);
				return text.toString("UTF-8");
			}
		} finally {
			conn.disconnect();
		}
	}
}
