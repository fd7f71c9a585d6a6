// Stand-in for EasyHttp: builds the OkHttp request from an api object's fields and delivers the result to an OnHttpListener.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<T extends BaseRequest<?>> {
    private final LifecycleOwner owner;
    private final String method;
    private final boolean hasBody;
    private IRequestApi api;

    BaseRequest(LifecycleOwner owner, String method, boolean hasBody) {
        this.owner = owner;
        this.method = method;
        this.hasBody = hasBody;
    }

    public T api(IRequestApi api) {
        this.api = api;
        return (T) this;
    }

    public T api(String path) {
        return api(new RequestUrl(path));
    }

    /**
     * The library also has a synchronous execute and per-request tag, delay, server and handler
     * options; here a request can only be enqueued with the global settings.
     */
    public void request(OnHttpListener<?> listener) {
        if (!isActive()) return;
        EasyConfig config = EasyConfig.getInstance();
        Request request = createRequest(config);
        // The library logs headers and parameters through its log strategy; this stub logs only
        // the method and URL.
        if (config.isLogEnabled()) Log.d("EasyHttp", method + " " + request.url());
        Type type = listenerType(listener.getClass());
        OnHttpListener<Object> l = (OnHttpListener<Object>) listener;
        Call call = config.getClient().newCall(request);
        runOnMain(() -> {
            if (owner != null) {
                owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            call.cancel();
                            source.getLifecycle().removeObserver(this);
                        }
                    }
                });
            }
            l.onStart(call);
        });
        enqueue(config, call, l, type, config.getRetryCount());
    }

    private void enqueue(EasyConfig config, Call call, OnHttpListener<Object> l, Type type, int retry) {
        call.enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) {
                try {
                    Object result = config.getHandler().requestSucceed(owner, api, response, type);
                    deliver(c, () -> l.onSucceed(result), l);
                } catch (Exception e) {
                    fail(config, c, e, l);
                } finally {
                    response.close();
                }
            }

            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                if (retry > 0 && !c.isCanceled() && isActive()) {
                    if (config.isLogEnabled()) Log.d("EasyHttp", "retry " + c.request().url());
                    // The library waits its configured retry time before each retry; this stub
                    // re-enqueues at once.
                    enqueue(config, c.clone(), l, type, retry - 1);
                } else {
                    fail(config, c, e, l);
                }
            }
        });
    }

    private void fail(EasyConfig config, Call call, Exception e, OnHttpListener<Object> l) {
        Exception error = config.getHandler().requestFail(owner, api, e);
        deliver(call, () -> l.onFail(error), l);
    }

    // callbacks of a cancelled call, or of a destroyed owner, are dropped
    private void deliver(Call call, Runnable callback, OnHttpListener<Object> l) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (call.isCanceled() || !isActive()) return;
            callback.run();
            l.onEnd(call);
        });
    }

    private boolean isActive() {
        return owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    // ---- request building ----

    private Request createRequest(EasyConfig config) {
        Map<String, Object> params = params(api);
        // Unlike the library, an api cannot supply its own server here; the global one is always
        // used.
        HttpUrl.Builder url = HttpUrl.get(config.getServer().getHost() + api.getApi()).newBuilder();
        Request.Builder builder = new Request.Builder().tag(owner);
        for (Map.Entry<String, String> e : config.getHeaders().entrySet()) builder.header(e.getKey(), e.getValue());
        RequestBody body = null;
        if (!hasBody) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                for (Map.Entry<String, String> p : flatten(e.getKey(), e.getValue())) url.addQueryParameter(p.getKey(), p.getValue());
            }
        } else if (api instanceof IRequestType && ((IRequestType) api).getType() == BodyType.JSON) {
            body = RequestBody.create(toJson(params).toString(), MediaType.get("application/json; charset=utf-8"));
        } else if (hasFile(params)) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() instanceof File) {
                    File file = (File) e.getValue();
                    String mime = URLConnection.guessContentTypeFromName(file.getName());
                    multipart.addFormDataPart(e.getKey(), file.getName(),
                            RequestBody.create(file, MediaType.parse(mime == null ? "application/octet-stream" : mime)));
                } else {
                    for (Map.Entry<String, String> p : flatten(e.getKey(), e.getValue())) multipart.addFormDataPart(p.getKey(), p.getValue());
                }
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                for (Map.Entry<String, String> p : flatten(e.getKey(), e.getValue())) form.add(p.getKey(), p.getValue());
            }
            body = form.build();
        }
        return builder.url(url.build()).method(method, body).build();
    }

    // field name (or @HttpRename) -> value; @HttpIgnore, null, empty lists and empty maps are left out
    private static Map<String, Object> params(Object bean) {
        Map<String, Object> params = new LinkedHashMap<>();
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Only HttpIgnore and HttpRename are honoured; the library's other field
                // annotations, such as HttpHeader, have no effect in this stub.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || field.isAnnotationPresent(HttpIgnore.class)) continue;
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(bean);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (value == null || value instanceof Collection && ((Collection<?>) value).isEmpty()
                        || value instanceof Map && ((Map<?, ?>) value).isEmpty()) continue;
                HttpRename rename = field.getAnnotation(HttpRename.class);
                String name = rename != null ? rename.value() : field.getName();
                if (!params.containsKey(name)) params.put(name, value);
            }
        }
        return params;
    }

    private static boolean hasFile(Map<String, Object> params) {
        for (Object value : params.values()) if (value instanceof File) return true;
        return false;
    }

    // a map is spread into its own keys, a list repeats its key
    private static List<Map.Entry<String, String>> flatten(String key, Object value) {
        List<Map.Entry<String, String>> out = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (e.getValue() != null) out.add(new java.util.AbstractMap.SimpleEntry<>(String.valueOf(e.getKey()), String.valueOf(e.getValue())));
            }
        } else if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) out.add(new java.util.AbstractMap.SimpleEntry<>(key, String.valueOf(item)));
        } else {
            out.add(new java.util.AbstractMap.SimpleEntry<>(key, String.valueOf(value)));
        }
        return out;
    }

    private static JsonElement toJson(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JSONObject || value instanceof JSONArray) return JsonParser.parseString(value.toString());
        if (value instanceof String) return new JsonPrimitive((String) value);
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        if (value instanceof Character) return new JsonPrimitive((Character) value);
        if (value instanceof Enum) return new JsonPrimitive(((Enum<?>) value).name());
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (e.getValue() != null) object.add(String.valueOf(e.getKey()), toJson(e.getValue()));
            }
            return object;
        }
        if (value instanceof Collection || value.getClass().isArray()) {
            JsonArray array = new JsonArray();
            if (value instanceof Collection) for (Object item : (Collection<?>) value) array.add(toJson(item));
            else for (int i = 0; i < Array.getLength(value); i++) array.add(toJson(Array.get(value, i)));
            return array;
        }
        return toJson(params(value));
    }

    // the T of OnHttpListener<T> as the listener's class (anonymous or named) declares it
    private static Type listenerType(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == OnHttpListener.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return arg instanceof TypeVariable ? Object.class : arg;
                }
            }
        }
        return Object.class;
    }

    private static final class RequestUrl implements IRequestApi {
        @HttpIgnore
        private final String path;

        RequestUrl(String path) {
            this.path = path;
        }

        @Override
        public String getApi() {
            return path;
        }
    }
}
