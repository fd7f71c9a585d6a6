package com.lanbeno.stub.host;

import android.app.Activity;

import com.lanbeno.mall.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: the stand-in server, then MainActivity as the launcher starts it, and the screens it
 * leads to, printed as text. Run: mvn -q test -Dtest=StartApp -Dshop.quiet=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    static {
        AppHost.server();
    }

    @Test
    public void start() {
        Activity activity = AppHost.launch(MainActivity.class);
        System.out.println("shop server: " + AppHost.server().url());
        for (Activity next = AppHost.next(); next != null; next = AppHost.next()) {
            activity = next;
        }
        AppHost.waitFor(() -> false);
        System.out.println(AppHost.screen(activity));
    }
}
