// Stand-in for ARouter: finds the generated route and interceptor tables by name and starts the routed activities.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";
    // the modules whose generated tables are loaded
    private static final String[] MODULES = {"app"};

    private static volatile ARouter sInstance;
    private static boolean sLog;
    private static boolean sDebug;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Class<? extends IRouteGroup>> groupsIndex = new HashMap<>();
    private final Map<String, RouteMeta> routes = new HashMap<>();
    private final List<IInterceptor> interceptors = new ArrayList<>();
    private final Map<String, ISyringe> syringes = new HashMap<>();

    private ARouter(Application application) {
        context = application;
        TreeMap<Integer, Class<? extends IInterceptor>> interceptorsIndex = new TreeMap<>();
        // Only the tables named for MODULES load; ARouter finds every generated table in the
        // routes package.
        for (String module : MODULES) {
            IRouteRoot root = create(ROUTES + "Root$$" + module);
            if (root != null) root.loadInto(groupsIndex);
            IInterceptorGroup interceptorGroup = create(ROUTES + "Interceptors$$" + module);
            if (interceptorGroup != null) interceptorGroup.loadInto(interceptorsIndex);
        }
        for (Class<? extends IInterceptor> clazz : interceptorsIndex.values()) {
            interceptors.add(newInstance(clazz));
        }
        log("init, groups " + groupsIndex.keySet() + ", interceptors " + interceptorsIndex);
    }

    public static synchronized void init(Application application) {
        sInstance = new ARouter(application);
    }

    public static synchronized void openLog() {
        sLog = true;
    }

    public static synchronized void openDebug() {
        sDebug = true;
    }

    public static ARouter getInstance() {
        if (sInstance == null) throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        return sInstance;
    }

    public Postcard build(String path) {
        if (TextUtils.isEmpty(path) || !path.startsWith("/") || path.indexOf('/', 1) < 0) {
            throw new IllegalArgumentException("ARouter::Extract the default group failed, the path must be start with '/' and contain more than 2 '/'!");
        }
        return new Postcard(path, path.substring(1, path.indexOf('/', 1)));
    }

    public void inject(Object target) {
        String name = target.getClass().getName() + "$$ARouter$$Autowired";
        ISyringe syringe;
        synchronized (syringes) {
            if (!syringes.containsKey(name)) syringes.put(name, create(name));
            syringe = syringes.get(name);
        }
        if (syringe != null) syringe.inject(target);
    }

    /** The app routes no service (provider), so none is found. */
    public <T> T navigation(Class<? extends T> service) {
        return null;
    }

    public Object navigation(Context context, Postcard postcard, NavigationCallback callback) {
        RouteMeta meta = route(postcard);
        if (meta == null) {
            log("no route for " + postcard.getPath());
            // Debug toast only without a callback, on the calling thread; ARouter toasts whenever
            // debug is on, on the main thread, and without a callback asks a DegradeService.
            if (callback != null) callback.onLost(postcard);
            else if (sDebug) Toast.makeText(this.context, "There's no route matched!\n Path = [" + postcard.getPath() + "]", Toast.LENGTH_LONG).show();
            return null;
        }
        postcard.completeWith(meta);
        if (callback != null) callback.onFound(postcard);
        Context current = context == null ? this.context : context;
        if (postcard.isGreenChannel()) {
            start(current, postcard, callback);
        } else {
            // Interceptors run in turn on the calling thread with no timeout; ARouter runs them on
            // its thread pool and interrupts when the postcard's timeout passes.
            intercept(0, postcard, current, callback);
        }
        return null;
    }

    // runs the interceptors in priority order; the last one to continue starts the activity
    private void intercept(int index, Postcard postcard, Context context, NavigationCallback callback) {
        if (index == interceptors.size()) {
            start(context, postcard, callback);
            return;
        }
        interceptors.get(index).process(postcard, new InterceptorCallback() {
            @Override
            public void onContinue(Postcard card) {
                intercept(index + 1, card, context, callback);
            }

            @Override
            public void onInterrupt(Throwable exception) {
                log("interrupted " + postcard.getPath() + ": " + exception);
                if (callback != null) callback.onInterrupt(postcard);
            }
        });
    }

    private void start(Context context, Postcard postcard, NavigationCallback callback) {
        // Every route starts as an activity with only its extras; ARouter also serves fragments
        // and providers and applies request codes, flags and animations.
        Intent intent = new Intent(context, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Runnable run = () -> {
            context.startActivity(intent);
            if (callback != null) callback.onArrival(postcard);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) run.run();
        else mainHandler.post(run);
    }

    // the group table is loaded the first time one of its paths is asked for
    private synchronized RouteMeta route(Postcard postcard) {
        RouteMeta meta = routes.get(postcard.getPath());
        if (meta == null) {
            Class<? extends IRouteGroup> group = groupsIndex.remove(postcard.getGroup());
            if (group == null) return null;
            newInstance(group).loadInto(routes);
            meta = routes.get(postcard.getPath());
        }
        return meta;
    }

    @SuppressWarnings("unchecked")
    private static <T> T create(String className) {
        try {
            return (T) newInstance(Class.forName(className));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static <T> T newInstance(Class<T> clazz) {
        try {
            return clazz.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter::cannot create " + clazz.getName(), e);
        }
    }

    private static void log(String message) {
        if (sLog) Log.i(TAG, message);
    }
}
