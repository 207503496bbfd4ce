package common.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON text to maps. A nested array or object stays a value whose toString() is its JSON text,
 * and a JSON null becomes null.
 */
public class JsonUtil {

	public static List<Map<String, Object>> jsonArray2List(String json) throws JSONException {
		JSONArray array = new JSONArray(json);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < array.length(); i++) {
			list.add(jsonObject2Map(array.getJSONObject(i)));
		}
		return list;
	}

	public static Map<String, Object> jsonObject2Map(JSONObject object) throws JSONException {
		Map<String, Object> map = new HashMap<String, Object>();
		for (Iterator<String> keys = object.keys(); keys.hasNext();) {
			String key = keys.next();
			map.put(key, object.isNull(key) ? null : object.get(key));
		}
		return map;
	}
}
