/*
 * Entry activity with no UI of its own: it routes to home or to the splash page, then finishes
 * itself so it stays off the back stack.
 */
package com.lanbeno.mall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.mall.router.arouter.RouterHelper;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Only the exact string "true" counts; a missing value or any other value opens the splash
        // page.
        if ("true".equals(CacheHelper.getValue("first_install"))) {
            RouterHelper.openHome();
        } else {
            RouterHelper.openPage("/app/splash");
        }

        finish();

    }
}
