package com.lanbeno.stub.host;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.http.EasyConfig;
import com.lanbeno.stub.server.ShopServer;

import okhttp3.Dispatcher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/**
 * Host of the app here: Robolectric stands for the phone. It starts the stand-in shop server, points the
 * app at it through the "shop.server" setting, starts activities as the system would and reads the screen.
 */
public final class AppHost {

    private static ShopServer server;
    private static Object app;
    private static final List<ActivityController<?>> started = new ArrayList<>();
    /** Started activities stopped because another screen opened over them. */
    private static final Set<ActivityController<?>> covered = new HashSet<>();

    private AppHost() {
    }

    /** The stand-in server, started once per JVM and fresh for each new app (test); call before the app starts. */
    public static synchronized ShopServer server() {
        if (server == null) {
            server = new ShopServer();
            System.setProperty("shop.server", server.url());
        }
        if (app != RuntimeEnvironment.getApplication()) {
            // a new app (test): the server starts over
            app = RuntimeEnvironment.getApplication();
            // the last test's screens close, as the system would end their process: their requests and polls stop
            for (ActivityController<?> controller : started) {
                try {
                    controller.destroy();
                } catch (RuntimeException e) {
                    // already gone with the last app
                }
            }
            started.clear();
            covered.clear();
            server.reset();
            // Glide keeps the last app's context
            Glide.tearDown();
            try {
                Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
                instance.setAccessible(true);
                instance.set(null, null);
                // and the file provider's roots, which lie in the last test's folders
                Field roots = FileProvider.class.getDeclaredField("sCache");
                roots.setAccessible(true);
                ((Map<?, ?>) roots.get(null)).clear();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // the screen on top goes to the back, as on a phone
        ActivityController<?> top = top(started);
        if (top != null && covered.add(top)) top.pause().stop();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        settle();
        return controller.get();
    }

    /** Starts the activity the app last asked the system for, or returns null when it asked for none. */
    @SuppressWarnings("unchecked")
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        ActivityController<?> running = running(intent);
        if (running != null) {
            // as on a phone, it was stopped under the screens above, takes the intent, and comes back to the front
            stopUncovered(running);
            running.newIntent(intent).restart().resume();
            settle();
            return running.get();
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The started activity that takes the intent as on a phone, by the manifest's launch mode: a running singleTask one
     * (the screens above it finish), or a singleTop one on top; else null. */
    private static ActivityController<?> running(Intent intent) {
        int mode;
        try {
            mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (mode != ActivityInfo.LAUNCH_SINGLE_TASK && mode != ActivityInfo.LAUNCH_SINGLE_TOP) {
            return null;
        }
        String name = intent.getComponent().getClassName();
        List<ActivityController<?>> stack = new ArrayList<>(started);
        // a singleTop one only when it is on top; a singleTask one wherever it stands
        for (ActivityController<?> controller = top(stack); controller != null; controller = top(stack)) {
            if (controller.get().getClass().getName().equals(name)) {
                while (started.get(started.size() - 1) != controller) {
                    ActivityController<?> above = started.remove(started.size() - 1);
                    if (!above.get().isDestroyed()) {
                        above.get().finish();
                        stopUncovered(above);
                        above.destroy();
                    }
                }
                return controller;
            }
            if (mode != ActivityInfo.LAUNCH_SINGLE_TASK) break;
            stack.remove(controller);
        }
        return null;
    }

    /** Runs what is due on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        uncover();
    }

    /** Lets the given time pass on the main thread, running what falls due. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        uncover();
    }

    /** As on a phone: when the screens over a covered one have finished, it comes back to the front. */
    private static void uncover() {
        ActivityController<?> top = top(started);
        if (top != null && covered.remove(top)) {
            top.restart().resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The last of these started activities that is neither finishing nor destroyed, or null. */
    private static ActivityController<?> top(List<ActivityController<?>> stack) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) return stack.get(i);
        }
        return null;
    }

    /** Pauses and stops the activity, unless it was stopped when a screen opened over it. */
    private static void stopUncovered(ActivityController<?> controller) {
        if (!covered.remove(controller)) controller.pause().stop();
    }

    /** Runs the main thread, its clock going with the real one, until the condition holds (answers of the server
     * arrive on other threads). */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            pass(20);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Waits for the app to ask for another screen (up to 10 s), and starts it. */
    public static Activity waitForNext() {
        if (!waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null)) {
            throw new AssertionError("a screen opens");
        }
        return next();
    }

    /** Waits until the activity (or a dialog over it) shows the text (up to 10 s). */
    public static void waitForText(Activity activity, String text) {
        if (!waitFor(() -> screen(activity).contains(text))) {
            throw new AssertionError(text + " in " + screen(activity));
        }
    }

    /** Waits until the latest toast shows the text (up to 10 s). */
    public static void waitForToast(String text) {
        if (!waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()))) {
            throw new AssertionError("toast " + text + ", got " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Waits until the app has no request to the server open, then runs what their answers posted. */
    public static void settle() {
        Dispatcher calls = EasyConfig.getInstance().getClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        idle();
    }

    /** A photo taken on the phone: the media store names its file, the camera writes it; the app may read it. */
    public static File addPhoto(String name, int width, int height) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.SIZE, 100);
        ContentResolver store = RuntimeEnvironment.getApplication().getContentResolver();
        File photo;
        try (Cursor c = store.query(store.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values),
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToNext();
            photo = new File(c.getString(0));
        }
        photo.getParentFile().mkdirs();
        try {
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", photo);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return photo;
    }

    /** The dialog on top, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps the visible view under root whose text is exactly the given one, once it shows (up to 10 s; the tap goes
     * to it or the nearest clickable view around it). */
    public static void click(View root, String text) {
        View[] shown = new View[1];
        waitFor(() -> {
            ArrayList<View> found = new ArrayList<>();
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (view.isShown() && ((TextView) view).getText().toString().equals(text)) {
                    shown[0] = view;
                    return true;
                }
            }
            return false;
        });
        View view = shown[0];
        if (view == null) {
            throw new AssertionError("no " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** The list item (the RecyclerView's child) that shows the text, once it shows (up to 10 s), or null. */
    public static View row(View root, String text) {
        View[] found = new View[1];
        waitFor(() -> {
            ArrayList<View> views = new ArrayList<>();
            root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
            for (View view : views) {
                while (view != null && view.isShown() && !(view.getParent() instanceof RecyclerView)) {
                    view = view.getParent() instanceof View ? (View) view.getParent() : null;
                }
                if (view != null && view.isShown()) found[0] = view;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** What the activity (and a dialog over it) shows, as text: one line a visible text. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        write(activity.getWindow().getDecorView(), out);
        Dialog dialog = dialog();
        if (dialog != null && dialog.getWindow() != null) {
            out.append("[dialog]\n");
            write(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void write(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = view instanceof EditText ? ((EditText) view).getHint() : ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append("  ").append(text.toString().trim().replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                write(group.getChildAt(i), out);
            }
        }
    }
}
