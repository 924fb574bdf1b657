package come.best.my.wawa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import come.best.my.wawa.common.service.oksocket.PollingOpenApiUtil;
import come.best.my.wawa.common.utils.UserUtil;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import standin.AppServer;

/**
 * Runs the app as Android would, under Robolectric: the stand-in server and the MQTT broker beside it, the
 * activity that the launcher intent names, and each activity and service that the app then starts (as
 * Android would start it).
 */
public class Device {
    public final AppServer server = new AppServer();
    /** The MQTT broker (moquette) on the address that the app's mqtt_host setting names. */
    public final Server broker = new Server();
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();

    public void start() throws IOException {
        // the device plays any sound it is given (a one-second clip)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // a service the app binds to is created and bound as Android would (the manifest's own class)
        System.setProperty("robolectric.bindRealServices", "true");
        Uri mqtt = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.mqtt_host));
        Properties config = new Properties();
        config.setProperty("host", mqtt.getHost());
        config.setProperty("port", String.valueOf(mqtt.getPort()));
        config.setProperty("websocket_port", "disabled");
        config.setProperty("allow_anonymous", "true");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("telemetry_enabled", "false");
        config.setProperty("data_path", new File("target", "moquette").getAbsolutePath());
        broker.startServer(new MemoryConfig(config));
        server.start();
    }

    public void stop() throws IOException {
        for (int i = stack.size() - 1; i >= 0; i--) {
            try {
                stack.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        // what the next run's new process would not remember
        PollingOpenApiUtil.getInstance().stopMethod5();
        List<ServiceController<? extends Service>> running = new ArrayList<>(services.values());
        for (int i = running.size() - 1; i >= 0; i--) {
            running.get(i).destroy();
        }
        UserUtil.setUserBeans(null);
        server.stop();
        broker.stopServer();
    }

    /** Starts the app's launcher activity, as the home screen would. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    public Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                top().pause().stop();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            stack.add(controller);
            settle();
            return current();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        return top().get();
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /**
     * Lets the app run until it is quiet: runs the main looper's due work, waits for the stand-in server's
     * answers to arrive, starts the activities that the app started and drops the ones that finished.
     */
    public void settle() {
        Application app = RuntimeEnvironment.getApplication();
        long quietSince = System.currentTimeMillis();
        int requests = -1;
        while (System.currentTimeMillis() - quietSince < 300) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                quietSince = System.currentTimeMillis();
                continue;
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null && service.getComponent() != null) {
                startService(service);
                quietSince = System.currentTimeMillis();
                continue;
            }
            while (!stack.isEmpty() && current().isFinishing() && stack.size() > 1) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                top().restart().start().resume();
            }
            int count = server.requestCount();
            if (count != requests || httpBusy()) {
                requests = count;
                quietSince = System.currentTimeMillis();
            }
            sleep(10);
        }
    }

    /** Whether the app's REST client still waits for an answer (the server answered, the app has not yet heard). */
    private static boolean httpBusy() {
        try {
            java.lang.reflect.Field field = come.best.my.wawa.common.http.HttpClient.class.getDeclaredField("client");
            field.setAccessible(true);
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) field.get(come.best.my.wawa.common.http.HttpClient.getInstance());
            return client != null && client.dispatcher().runningCallsCount() > 0;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    /** Creates a started service once (then lists it as running, as ActivityManager would) and hands it the start. */
    private void startService(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> controller = services.get(name);
        try {
            if (controller == null) {
                @SuppressWarnings("unchecked")
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(name);
                controller = Robolectric.buildService(type, intent).create();
                services.put(name, controller);
                List<ActivityManager.RunningServiceInfo> infos = new ArrayList<>();
                for (String running : services.keySet()) {
                    ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
                    info.service = new ComponentName(RuntimeEnvironment.getApplication(), running);
                    infos.add(info);
                }
                Context app = RuntimeEnvironment.getApplication();
                shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(infos);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        controller.withIntent(intent).startCommand(0, services.size());
    }

    /** Lets real time pass (for the app's background threads and sockets), settling meanwhile. */
    public void waitReal(int millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            settle();
        }
    }

    /** Presses and lets go of the view with this id name, as a finger on the screen would (touch events). */
    public void press(String idName) {
        View view = find(idName);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        sleep(500); // a finger's pace: the app ignores presses closer than that
        long down = SystemClock.uptimeMillis();
        View root = view.getRootView();
        boolean onScreen = root == current().getWindow().getDecorView();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            if (onScreen) {
                current().dispatchTouchEvent(event);
            } else {
                root.dispatchTouchEvent(event);
            }
            settle();
        }
        wait(200);
    }

    /** Lets this much time pass at once (a long wait): the work that fell due runs once, then settles. */
    public void skip(int millis) {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
        settle();
    }

    /** Advances the app's clock (timers, delayed posts), then settles. */
    public void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        settle();
    }

    /** Taps the view with this id name (app's own ids), in the latest dialog or the current screen. */
    public void tap(String idName) {
        View view = find(idName);
        if (view == null) {
            throw new AssertionError("no view '" + idName + "' on " + current().getClass().getSimpleName() + "\n" + tree());
        }
        view.performClick();
        settle();
    }

    /** Types text into the view with this id name, as the keyboard would. */
    public void type(String idName, String text) {
        TextView view = (TextView) find(idName);
        if (view == null) {
            throw new AssertionError("no view '" + idName + "' on " + current().getClass().getSimpleName() + "\n" + tree());
        }
        view.setText(text);
        settle();
    }

    /** Presses the back key, as the user would, then settles. */
    public void back() {
        current().onBackPressed();
        settle();
    }

    /** Taps the shown view whose text is exactly this (or its nearest clickable parent). */
    public void tapText(String text) {
        View view = findText(current().getWindow().getDecorView(), text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View inDialog = findText(dialog.getWindow().getDecorView(), text);
            view = inDialog != null ? inDialog : view;
        }
        if (view == null) {
            throw new AssertionError("no text '" + text + "' on " + tree());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Taps the item at this position of the list (RecyclerView) with this id name; with a child id, that view in it. */
    public void tapItem(String listIdName, int position, String... childIdName) {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) find(listIdName);
        if (list == null) {
            throw new AssertionError("no list '" + listIdName + "' on " + tree());
        }
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no item " + position + " in '" + listIdName + "' on " + tree());
        }
        View view = holder.itemView;
        if (childIdName.length > 0) {
            view = view.findViewById(current().getResources().getIdentifier(childIdName[0], "id", current().getPackageName()));
        }
        view.performClick();
        settle();
    }

    /** Whether this exact text shows on the screen (or the latest dialog). */
    public boolean shows(String text) {
        return tree().contains("\"" + text + "\"");
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public View find(String idName) {
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
            return dialog.findViewById(id);
        }
        // a popup laid over the screen (added last) first, as the finger would meet it
        ViewGroup content = current().findViewById(android.R.id.content);
        for (int i = content == null ? -1 : content.getChildCount() - 1; i >= 0; i--) {
            View found = content.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return current().getWindow().getDecorView().findViewById(id);
    }

    public String text(String idName) {
        return ((TextView) find(idName)).getText().toString();
    }

    /** The current screen's view tree (and the latest dialog's, if it shows), one view a line. */
    public String tree() {
        StringBuilder out = new StringBuilder(current().getClass().getName()).append('\n');
        dump(current().getWindow().getDecorView(), 1, out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("dialog\n");
            dump(dialog.getWindow().getDecorView(), 1, out);
        }
        return out.toString();
    }

    private void dump(View view, int depth, StringBuilder out) {
        // what shows: visible and not scrolled or paged out of the screen
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        out.append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText().toString().replace('\n', ' ')).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** Draws the current screen into a PNG file. */
    public File screenshot(String name) throws IOException {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.getWindow().getDecorView().draw(new Canvas(bitmap));
        }
        File file = new File("target", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
