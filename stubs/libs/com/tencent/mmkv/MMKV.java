// Stand-in for MMKV: a key-value store kept as a JSON file in the app's files dir, with optional expiry per key.
package com.tencent.mmkv;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MMKV {
    private static File sRootDir;
    private static final Map<String, MMKV> sInstances = new HashMap<>();

    private final File file;
    private final Map<String, String> values = new LinkedHashMap<>();
    private final Map<String, Long> expires = new HashMap<>();

    public static String initialize(Context context) {
        sRootDir = new File(context.getFilesDir(), "mmkv");
        sRootDir.mkdirs();
        return sRootDir.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        String mmapID = "mmkv.default";
        if (sRootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        synchronized (sInstances) {
            MMKV kv = sInstances.get(mmapID);
            if (kv == null || !kv.file.getParentFile().equals(sRootDir)) {
                kv = new MMKV(new File(sRootDir, mmapID));
                sInstances.put(mmapID, kv);
            }
            return kv;
        }
    }

    private MMKV(File file) {
        this.file = file;
        if (!file.exists()) return;
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                JSONObject entry = json.getJSONObject(key);
                values.put(key, entry.getString("v"));
                if (entry.has("e")) expires.put(key, entry.getLong("e"));
            }
        } catch (IOException | JSONException e) {
            // A file that cannot be read or parsed throws here, while MMKV itself recovers or
            // discards damaged data instead of failing.
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    private void save() {
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, String> e : values.entrySet()) {
                JSONObject entry = new JSONObject().put("v", e.getValue());
                Long expire = expires.get(e.getKey());
                if (expire != null) entry.put("e", expire.longValue());
                json.put(e.getKey(), entry);
            }
            Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }

    private synchronized boolean put(String key, String value, int expireDurationInSecond) {
        values.put(key, value);
        if (expireDurationInSecond > 0) expires.put(key, System.currentTimeMillis() + expireDurationInSecond * 1000L);
        else expires.remove(key);
        // Each write rewrites the whole JSON file on the calling thread, unlike MMKV, which writes
        // into a memory-mapped file.
        save();
        return true;
    }

    // null when absent or expired; an expired key is dropped
    private synchronized String get(String key) {
        Long expire = expires.get(key);
        if (expire != null && expire <= System.currentTimeMillis()) {
            removeValueForKey(key);
            return null;
        }
        return values.get(key);
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, value, 0);
    }

    public boolean encode(String key, String value, int expireDurationInSecond) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, value, expireDurationInSecond);
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value), 0);
    }

    public String decodeString(String key) {
        return get(key);
    }

    public String decodeString(String key, String defaultValue) {
        String value = get(key);
        return value != null ? value : defaultValue;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String value = get(key);
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null | expires.remove(key) != null) save();
    }

    public synchronized String[] allKeys() {
        for (String key : values.keySet().toArray(new String[0])) get(key);
        return values.keySet().toArray(new String[0]);
    }

    public synchronized void clearAll() {
        values.clear();
        expires.clear();
        save();
    }
}
