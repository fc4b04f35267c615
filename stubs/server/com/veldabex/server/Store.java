// The replacement server's in-memory state: named tables of rows (JSON objects), seeded from the plain data files
// in stubs/server/seed/*.json (each file: {"table": [rows…], …}; files are merged). A table's rows carry the field
// names of the API answer that lists that entity, plus the owner's "userId" and internal fields.
package com.veldabex.server;

import com.google.gson.ToNumberPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

	public final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();

	Store(String dir) throws Exception {
		File[] files = new File(dir).listFiles((d, n) -> n.endsWith(".json"));
		Arrays.sort(files);
		for (File f : files) {
			Map<String, List<Map<String, Object>>> m = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
					.fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8),
							new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
			m.forEach((name, rows) -> table(name).addAll(rows));
		}
	}

	public List<Map<String, Object>> table(String name) {
		return tables.computeIfAbsent(name, k -> new ArrayList<>());
	}

	/** The first row of a one-row table (settings). */
	public Map<String, Object> one(String name) {
		return table(name).get(0);
	}

	public Map<String, Object> find(String table, String field, Object value) {
		for (Map<String, Object> row : table(table)) {
			if (String.valueOf(value).equals(String.valueOf(row.get(field)))) {
				return row;
			}
		}
		return null;
	}

	public List<Map<String, Object>> where(String table, String field, Object value) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> row : table(table)) {
			if (String.valueOf(value).equals(String.valueOf(row.get(field)))) {
				out.add(row);
			}
		}
		return out;
	}

	/** The row of the table whose idField is id, if it is the user's; else null. */
	public Map<String, Object> owned(String table, String idField, Object id, Object userId) {
		for (Map<String, Object> row : where(table, idField, id)) {
			if (String.valueOf(userId).equals(String.valueOf(row.get("userId")))) {
				return row;
			}
		}
		return null;
	}

	public Map<String, Object> insert(String table, Map<String, Object> row) {
		table(table).add(row);
		return row;
	}

	/** One more than the largest numeric value of the field in the table, as a string. */
	public String nextId(String table, String field) {
		long max = 0;
		for (Map<String, Object> row : table(table)) {
			try {
				max = Math.max(max, Long.parseLong(String.valueOf(row.get(field))));
			} catch (NumberFormatException ignored) {
			}
		}
		return String.valueOf(max + 1);
	}

	/** The last SMS code issued to a phone for a purpose ("0" register, "1" password recovery), or null. */
	public String lastSms(String phone, String type) {
		Map<String, Object> sent = find("smsCodes", "to", phone + "/" + type);
		return sent == null ? null : (String) sent.get("vcode");
	}

	/** The rows of a 1-based page ("1", "2" …) of the given size; past the end, none. */
	public static <T> List<T> page(List<T> all, String page, int size) {
		int p;
		try {
			p = Math.max(1, Integer.parseInt(page));
		} catch (NumberFormatException e) {
			p = 1;
		}
		int from = Math.min(all.size(), (p - 1) * size);
		return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
	}

	/** A row built from field/value pairs. */
	public static Map<String, Object> row(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}
}
