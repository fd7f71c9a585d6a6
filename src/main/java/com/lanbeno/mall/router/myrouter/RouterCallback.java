/*
 * Receives a routing result: the matched extras, or the rewritten unmatched URL.
 */
package com.lanbeno.mall.router.myrouter;

import android.os.Bundle;

public interface RouterCallback {

    void afterOpen(Bundle bundle);

    void notFound(String url);
}
