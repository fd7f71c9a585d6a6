/*
 * Pairs a route format with a target name. match compares a parsed link against the format's path.
 * parseExtras turns a matching uri into a bundle by walking the uri's segments in step with the
 * format, so each argument segment takes the value at the same position in the uri.
 */
package com.lanbeno.mall.router.myrouter;

import android.net.Uri;
import android.os.Bundle;

public class Mapping {

    private final String format;
    private final String target;
    private final Path formatPath;

    public Mapping(String format, String target) {
        this.format = format;
        this.target = target;
        this.formatPath = Path.create(Uri.parse(format));
    }

    public String getFormat() {
        return format;
    }

    public boolean match(Path link) {
        return Path.match(formatPath, link);
    }

    /**
     * The bundle holds the target under "myRouterTag", each ":name" segment under its name, and
     * the query parameters as they are.
     */
    public Bundle parseExtras(Uri uri) {
        Bundle bundle = new Bundle();
        bundle.putString("myRouterTag", target);
        Path a = formatPath;
        Path b = Path.create(uri);
        // Moves through both paths together, one segment per step, for as many segments as the
        // format has.
        while (a != null) {
            if (a.isArgument()) {
                bundle.putString(a.argument(), b.value());
            }
            a = a.next();
            b = b.next();
        }
        // Query values are written last, so a query parameter with the same name as a path
        // argument or as "myRouterTag" replaces that entry.
        for (String name : uri.getQueryParameterNames()) {
            bundle.putString(name, uri.getQueryParameter(name));
        }
        return bundle;
    }
}
