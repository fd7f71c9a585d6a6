package com.lanbeno.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * One request to the shop: its path, and its fields from the query, the form, a JSON body or a multipart upload.
 */
final class Req {

    final String method, path, token, version;
    final HttpUrl url;
    final HttpUrl form;
    final JsonObject json;
    byte[] file;
    String fileName = "";
    String[] args;
    /** The answer's message: mostly text, the product search puts its count there. */
    Object message = "success";

    Req(RecordedRequest r) {
        method = r.getMethod();
        url = r.getRequestUrl();
        path = url.encodedPath();
        String auth = r.getHeader("Authorization");
        token = auth == null ? "" : auth.substring(auth.indexOf(' ') + 1).trim();
        version = r.getHeader("app-version");
        String type = r.getHeader("Content-Type") == null ? "" : r.getHeader("Content-Type");
        byte[] body = r.getBody().readByteArray();
        JsonObject j = null;
        HttpUrl f = null;
        if (type.startsWith("application/json") && body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            j = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } else if (type.startsWith("multipart/")) {
            multipart(new String(body, StandardCharsets.ISO_8859_1), "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            f = HttpUrl.get("http://form/?" + new String(body, StandardCharsets.UTF_8));
        }
        json = j;
        form = f;
    }

    /**
     * Only a part whose head names "file" is kept, and its last two characters are dropped as the
     * line break before the next boundary. A later such part replaces an earlier one. The other
     * fields of a multipart body are not read, unlike a full multipart parser, so p() falls back
     * to the URL query alone for these requests.
     */
    private void multipart(String body, String boundary) {
        for (String part : body.split(boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.contains("name=\"file\"")) continue;
            int name = part.indexOf("filename=\"");
            if (name >= 0 && name < head) fileName = part.substring(name + 10, part.indexOf('"', name + 10));
            file = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
        }
    }

    /** True when the request is "METHOD /path" with * for any one segment; the segments matched by * go to args. */
    boolean at(String pattern) {
        String[] p = pattern.split(" ");
        if (!p[0].equals(method)) return false;
        String[] want = p[1].split("/", -1), got = path.split("/", -1);
        if (want.length != got.length) return false;
        List<String> found = new ArrayList<>();
        for (int i = 0; i < want.length; i++) {
            if (want[i].equals("*")) found.add(got[i]);
            else if (!want[i].equals(got[i])) return false;
        }
        args = found.toArray(new String[0]);
        return true;
    }

    String p(String key) {
        if (json != null && json.has(key) && !json.get(key).isJsonNull()) {
            JsonElement e = json.get(key);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        if (form != null && form.queryParameter(key) != null) return form.queryParameter(key);
        return url.queryParameter(key);
    }

    String p(String key, String empty) {
        String v = p(key);
        return v == null || v.isEmpty() ? empty : v;
    }

    int i(String key, int empty) {
        return Integer.parseInt(p(key, "" + empty));
    }

    /** Values of a list field: a JSON array, or repeated query/form keys (key[]). */
    List<String> all(String key) {
        List<String> out = new ArrayList<>();
        if (json != null && json.has(key) && json.get(key).isJsonArray()) {
            json.getAsJsonArray(key).forEach(e -> out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString()));
        } else {
            out.addAll(url.queryParameterValues(key + "[]"));
            if (form != null) out.addAll(form.queryParameterValues(key + "[]"));
        }
        return out;
    }

    JsonObject obj(String key) {
        if (json != null && json.has(key) && json.get(key).isJsonObject()) return json.getAsJsonObject(key);
        String v = p(key);
        return v != null && v.startsWith("{") ? JsonParser.parseString(v).getAsJsonObject() : new JsonObject();
    }
}
