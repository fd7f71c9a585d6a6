package com.lanbeno.mall.product;

import android.app.Activity;
import android.view.View;

import com.lanbeno.stub.host.AppHost;

import org.robolectric.shadows.ShadowToast;

/** Test helper for the catalogue pages: taps texts and views. */
final class Shelf {

    private Shelf() {
    }

    /** Taps the text in the dialog on top. */
    static void tapDialog(String text) {
        ShadowToast.reset();
        AppHost.click(AppHost.dialog().getWindow().getDecorView(), text);
        AppHost.idle();
    }

    static void tap(Activity a, String text) {
        ShadowToast.reset();
        AppHost.click(a.getWindow().getDecorView(), text);
        AppHost.idle();
    }

    static void tap(Activity a, int id) {
        ShadowToast.reset();
        View v = a.findViewById(id);
        v.performClick();
        AppHost.idle();
    }
}
