/*
 * Turns raw OkHttp responses into the typed results that EasyHttp listeners receive, and turns
 * failures into user-facing exceptions. requestSucceed decides success from the HTTP status and
 * the body's code, and logs the user out on a 401 or 403 while logged in. It then parses the full
 * body with the shared Gson into the requested type. requestFail maps network errors to readable
 * messages.
 */
package com.lanbeno.base.http;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.lanbeno.base.CacheHelper;
import com.lanbeno.mall.router.arouter.RouterHelper;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;
import timber.log.Timber;

/**
 * 请求结果处理：接口返回 {code, message, data}，code 为 200 才算成功
 */
public final class RequestHandler implements IRequestHandler {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final Application mApplication;

    public RequestHandler(Application application) {
        mApplication = application;
    }

    /**
     * A code other than 200 (in the HTTP status or in the body) fails with the server's message.
     * 401 or 403 while logged in means the login expired: the user is logged out and the login
     * page opens with that code as errorCode.
     */
    @Override
    public Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type) throws Exception {
        // The body can be read only once, so the text is kept for both the envelope check and the
        // final parse. A missing body becomes an empty string.
        String text = response.body() == null ? "" : response.body().string();
        // Any 2xx status counts as 200 here, and the body's code then decides. For example, HTTP
        // 200 with {"code":401} gives 401, while HTTP 500 keeps 500 whatever the body says.
        int code = response.isSuccessful() ? HttpURLConnection.HTTP_OK : response.code();
        String message = null;
        try {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                if (response.isSuccessful() && object.has("code") && object.get("code").isJsonPrimitive()) {
                    code = object.get("code").getAsInt();
                }
                if (object.has("message") && object.get("message").isJsonPrimitive()) {
                    message = object.get("message").getAsString();
                }
            }
        } catch (JsonParseException | NumberFormatException | IllegalStateException e) {
            // A body that is not JSON, or a code that is not an int, only loses the envelope
            // fields; code keeps the value derived from the status.
            Timber.w(e);
        }
        // Once onLoginExpired clears the login flag, later 401 or 403 responses no longer trigger
        // it.
        if ((code == HttpURLConnection.HTTP_UNAUTHORIZED || code == HttpURLConnection.HTTP_FORBIDDEN) && CacheHelper.isLogin()) {
            onLoginExpired(code);
        }
        if (code != HttpURLConnection.HTTP_OK) {
            throw new Exception(message != null ? message : "服务器请求异常，请稍后再试");
        }
        // A Void type means the caller needs only the success check, so the body is not parsed.
        if (type == Void.class) {
            return null;
        }
        try {
            return GsonFactory.getSingletonGson().fromJson(text, type);
        } catch (JsonParseException e) {
            throw new Exception("数据解析异常", e);
        }
    }

    @Override
    public Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e) {
        Timber.e(e);
        if (e instanceof SocketTimeoutException) {
            return new Exception("服务器请求超时，请稍后再试", e);
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return new Exception("网络连接失败，请检查网络", e);
        }
        return e;
    }

    private void onLoginExpired(int code) {
        CacheHelper.setLogin(false);
        // Posted to the main looper so the page opens on the main thread, whichever thread handled
        // the response. errorCode carries the status, e.g. "401".
        HANDLER.post(() -> RouterHelper.openPage("/app/login", "errorCode", String.valueOf(code)));
    }
}
