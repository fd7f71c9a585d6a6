/*
 * Represents a URL as a singly linked chain of segments: a scheme node, then the host, then each
 * path part. A format chain matches a link chain only when both have the same length and each
 * format segment either equals the link segment or starts with ':', which accepts any value.
 */
package com.lanbeno.mall.router.myrouter;

import android.net.Uri;

public class Path {

    private final String value;
    private Path next;

    private Path(String value) {
        this.value = value;
    }

    public Path next() {
        return next;
    }

    public boolean isArgument() {
        return value.startsWith(":");
    }

    public String argument() {
        return value.substring(1);
    }

    public String value() {
        return value;
    }

    /**
     * Only the format side can be a wildcard; a ':' in the link segment is compared literally.
     */
    private boolean match(Path source) {
        return isArgument() || this.value.equals(source.value);
    }

    public static boolean match(final Path format, final Path link) {
        // Because the lengths are equal, b stays non-null for as long as the loop walks a.
        if ((format == null || link == null) || (format.length() != link.length())) {
            return false;
        }

        Path a = format;
        Path b = link;
        while (a != null) {
            if (!a.match(b)) {
                return false;
            }
            a = a.next;
            b = b.next;
        }

        return true;
    }

    public int length() {
        int count = 1;
        Path next = this;
        while ((next = next.next) != null) {
            count++;
        }
        return count;
    }

    public static Path create(Uri uri) {
        final Path first = new Path(uri.getScheme().concat("://"));
        String path = uri.getPath();
        if (null == path) {
            path = "";
        }
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }

        parse(first, uri.getHost() + path);
        return first;
    }

    // Appends one segment per "/"-separated part after the given node
    private static void parse(Path next, String path) {
        for (String s : path.split("/")) {
            // Assignment runs right to left: the new node is linked after the current one, then
            // becomes the current one.
            next = next.next = new Path(s);
        }
    }

    public boolean isHttp() {
        String value = this.value.toLowerCase();
        return value.startsWith("http://") || value.startsWith("https://");
    }
}
