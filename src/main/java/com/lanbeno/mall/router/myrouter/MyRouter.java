/*
 * Routes an app link to a registered target. Callers register format/target pairs with add and a
 * RouterCallback with setRouterCallback, then call open with a URL. The URL becomes a Path chain
 * that is checked against the shared mappings. The first mapping that matches supplies the extras
 * for afterOpen, and a miss or any failure goes to notFound.
 */
package com.lanbeno.mall.router.myrouter;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyRouter {

    /**
     * Static and shared by every caller; add appends in call order and getBundle walks it in that
     * order, so the first matching entry wins.
     */
    private static final List<Mapping> MAPPINGS = new ArrayList<>();

    private static RouterCallback mRouterCallback;

    private static void initIfNeed() {
        if (!MAPPINGS.isEmpty()) {
            return;
        }
        sort();
    }

    public static void add(String format, String target) {
        MAPPINGS.add(new Mapping(format, target));
    }

    public static void setRouterCallback(RouterCallback routerCallback) {
        mRouterCallback = routerCallback;
    }

    // Orders mappings by format in descending order
    private static void sort() {
        Collections.sort(MAPPINGS, (lhs, rhs) -> lhs.getFormat().compareTo(rhs.getFormat()) * -1);
    }

    public static void open(String url) {
        url = url.replace("http://", "https://");
        url = url.replace("m.shop.example", "www.shop.example");
        open(url, mRouterCallback);
    }

    /**
     * Any Throwable from parsing or matching, such as a URL without a scheme, is reported as
     * notFound; with no callback set, the result is dropped.
     */
    private static void open(String url, RouterCallback callback) {
        Bundle bundle = null;
        try {
            bundle = getBundle(Uri.parse(url));
        } catch (Throwable e) {
            e.printStackTrace();
            if (null != callback) {
                callback.notFound(url);
            }
            return;
        }

        if (null != callback) {
            if (null != bundle) {
                callback.afterOpen(bundle);
            } else {
                callback.notFound(url);
            }
        }
    }

    private static Bundle getBundle(Uri uri) {
        initIfNeed();
        final Path path = Path.create(uri);
        for (Mapping mapping : MAPPINGS) {
            if (mapping.match(path)) {
                return mapping.parseExtras(uri);
            }
        }
        return null;
    }
}
