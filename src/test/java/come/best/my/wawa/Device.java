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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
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
    /**
     * The running screens, bottom first; the last is the current screen.
     */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** What the app asked other apps to show (browser, WeChat...), in order. */
    public final List<Intent> outside = new ArrayList<>();
    /**
     * The request code each screen was started with; -1 without one, absent for screens opened
     * directly.
     */
    private final Map<ActivityController<? extends Activity>, Integer> requestCodes = new HashMap<>();
    /**
     * Started services by class name, in order of first start, one controller each.
     */
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();

    public void start() throws IOException {
        // the device plays any sound it is given (a one-second clip)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // a service the app binds to is created and bound as Android would (the manifest's own class)
        System.setProperty("robolectric.bindRealServices", "true");
        // Host and port come from the same mqtt_host resource the app connects to.
        Uri mqtt = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.mqtt_host));
        Properties config = new Properties();
        config.setProperty("host", mqtt.getHost());
        config.setProperty("port", String.valueOf(mqtt.getPort()));
        // Plain TCP only, nothing kept on disk between runs, any client admitted without
        // credentials.
        config.setProperty("websocket_port", "disabled");
        config.setProperty("allow_anonymous", "true");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("telemetry_enabled", "false");
        config.setProperty("data_path", new File("target", "moquette").getAbsolutePath());
        broker.startServer(new MemoryConfig(config));
        server.start();
    }

    public void stop() throws IOException {
        // Screens close top down; one already finished throws and is passed over.
        for (int i = stack.size() - 1; i >= 0; i--) {
            try {
                stack.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        // what the next run's new process would not remember
        PollingOpenApiUtil.getInstance().stopMethod5();
        // Services go in reverse order of their first start.
        List<ServiceController<? extends Service>> running = new ArrayList<>(services.values());
        for (int i = running.size() - 1; i >= 0; i--) {
            running.get(i).destroy();
        }
        // Clears the logged-in user, so the next test starts as a guest.
        UserUtil.setUserBeans(null);
        // nor the app's HTTP connections, which led to this server
        closeConnections(come.best.my.wawa.common.http.HttpClient.getInstance());
        closeConnections(come.best.my.wawa.common.utils.UpdateImageUtil.getInstance());
        server.stop();
        broker.stopServer();
    }

    private static void closeConnections(Object owner) {
        okhttp3.OkHttpClient client = httpClient(owner);
        if (client != null) {
            client.connectionPool().evictAll();
        }
    }

    /** Whether the app's HTTP clients still wait for the stand-in's answer (a slow start of a request is not quiet). */
    private static boolean httpCallsRunning() {
        for (Object owner : new Object[]{come.best.my.wawa.common.http.HttpClient.getInstance(),
                come.best.my.wawa.common.utils.UpdateImageUtil.getInstance()}) {
            okhttp3.OkHttpClient client = httpClient(owner);
            List<okhttp3.Call> calls = new ArrayList<>();
            if (client != null) {
                calls.addAll(client.dispatcher().runningCalls());
                calls.addAll(client.dispatcher().queuedCalls());
            }
            for (okhttp3.Call call : calls) {
                if (call.request().url().port() == AppServer.PORT) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the image picker still copies a picked image (on its own thread). */
    private static boolean imagePickRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // The picker's worker thread is known by this name only.
            if (thread.getName().equals("image-pick")) {
                return true;
            }
        }
        return false;
    }

    private static okhttp3.OkHttpClient httpClient(Object owner) {
        try {
            // Reads the private field named client; a holder without it fails the test at once.
            java.lang.reflect.Field field = owner.getClass().getDeclaredField("client");
            field.setAccessible(true);
            return (okhttp3.OkHttpClient) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the app's launcher activity, as the home screen would. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    /** Closes every screen and starts the app again from the launcher, keeping what it stored. */
    public Activity restart() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).pause().stop().destroy();
        }
        stack.clear();
        return launch();
    }

    public Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The screen below leaves the foreground first, as when a new screen covers it.
            if (!stack.isEmpty()) {
                top().pause().stop();
            }
            // setup() runs create, start and resume before the screen goes on the stack.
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
        // Quiet means 300 ms of real time with nothing new; each pass moves the main looper 10 ms
        // of app time.
        long quietSince = System.currentTimeMillis();
        // -1, so the first count read is a change and a full quiet span follows it.
        int requests = -1;
        while (System.currentTimeMillis() - quietSince < 300) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Intent next = shadowOf(app).getNextStartedActivity();
            int requestCode = -1;
            // Plain and for-result starts are separate queues; this drains the second up to the
            // entry with the same intent object. -1 means a plain start.
            for (ShadowActivity.IntentForResult r = next == null ? null : shadowOf(current()).getNextStartedActivityForResult();
                    r != null; r = shadowOf(current()).getNextStartedActivityForResult()) {
                if (r.intent == next) {
                    requestCode = r.requestCode;
                    break;
                }
            }
            // An image request is answered with the gallery photo instead of opening a screen.
            if (next != null && next.getType() != null && next.getType().startsWith("image/")) {
                pickPhoto(next);
                quietSince = System.currentTimeMillis();
                continue;
            }
            // another app's screens (browser, WeChat, another app) don't run here: kept in outside
            if (next != null && (next.getComponent() == null || !app.getPackageName().equals(next.getComponent().getPackageName()))) {
                outside.add(next);
            } else if (next != null) {
                open(next);
                // Stored against the new top, so its result can go back down when it finishes.
                requestCodes.put(top(), requestCode);
                quietSince = System.currentTimeMillis();
                continue;
            }
            Intent service = shadowOf(app).getNextStartedService();
            // A service intent without a component is dropped.
            if (service != null && service.getComponent() != null) {
                startService(service);
                quietSince = System.currentTimeMillis();
                continue;
            }
            // The bottom screen is never popped, even while finishing.
            while (!stack.isEmpty() && current().isFinishing() && stack.size() > 1) {
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
                done.pause().stop().destroy();
                // Android's order: the screen below restarts, gets the result, then resumes.
                top().restart().start();
                returnResult(done);
                top().resume();
            }
            int count = server.requestCount();
            // A new server request, or an HTTP call or image pick still in flight, restarts the
            // quiet span.
            if (count != requests || httpCallsRunning() || imagePickRunning()) {
                requests = count;
                quietSince = System.currentTimeMillis();
            }
            // Real time for the app's own threads; branches that found work continue without it.
            sleep(10);
        }
    }

    /** The system's image picker: the user picks the gallery's one photo (a 300x300 PNG). */
    private void pickPhoto(Intent request) {
        // The same file is rewritten on each pick: a blank 300x300 PNG.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery/photo.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The current screen matches the result to its request intent.
        shadowOf(current()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
    }

    /** Hands a finished activity's result to the one below it, when that one started it for a result. */
    private void returnResult(ActivityController<? extends Activity> done) {
        Integer requestCode = requestCodes.remove(done);
        // Null or negative: the screen wasn't started for a result, so nothing is delivered.
        if (requestCode != null && requestCode >= 0) {
            ShadowActivity finished = shadowOf(done.get());
            shadowOf(current()).callOnActivityResult(requestCode, finished.getResultCode(), finished.getResultIntent());
        }
    }

    /** Creates a started service once (then lists it as running, as ActivityManager would) and hands it the start. */
    private void startService(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> controller = services.get(name);
        try {
            // Only the first start creates the service; later starts reuse it.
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
                // Code that asks ActivityManager for running services finds every one started
                // here.
                shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(infos);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // The start id is the number of services known, not a count of this service's starts.
        controller.withIntent(intent).startCommand(0, services.size());
    }

    /** Lets real time pass (for the app's background threads and sockets), settling meanwhile. */
    public void waitReal(int millis) {
        // Each settle takes at least 300 ms of real time, so this can overrun by that much.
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
        // The view's centre in window coordinates.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        sleep(500); // a finger's pace: the app ignores presses closer than that
        long down = SystemClock.uptimeMillis();
        View root = view.getRootView();
        // A view in another window, such as a popup, gets the events through its own root.
        boolean onScreen = root == current().getWindow().getDecorView();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share the down time and point: a tap, not a drag.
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
        // The clock jumps: a repeating timer fires once, not once per period.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
        settle();
    }

    /** Advances the app's clock (timers, delayed posts), then settles. */
    public void wait(int millis) {
        // Steps the looper through the time, so repeating timers fire each period.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        settle();
    }

    /** Taps the view with this id name (app's own ids), in the latest dialog or the current screen. */
    public void tap(String idName) {
        View view = find(idName);
        if (view == null) {
            throw new AssertionError("no view '" + idName + "' on " + current().getClass().getSimpleName() + "\n" + tree());
        }
        // A click without touch events, so it skips the pacing press keeps.
        view.performClick();
        settle();
    }

    /** Types text into the view with this id name, as the keyboard would. */
    public void type(String idName, String text) {
        TextView view = (TextView) find(idName);
        if (view == null) {
            throw new AssertionError("no view '" + idName + "' on " + current().getClass().getSimpleName() + "\n" + tree());
        }
        // setText fires the view's text watchers as typing would.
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
        // A showing dialog's match wins over the screen's.
        if (dialog != null && dialog.isShowing()) {
            View inDialog = findText(dialog.getWindow().getDecorView(), text);
            view = inDialog != null ? inDialog : view;
        }
        if (view == null) {
            throw new AssertionError("no text '" + text + "' on " + tree());
        }
        // Climbs to the nearest clickable ancestor; with none, the topmost view is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Taps the item at this position of the list (RecyclerView, or a list/grid view) with this id name; with a child id, that view in it. */
    public void tapItem(String listIdName, int position, String... childIdName) {
        if (find(listIdName) instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> items = (android.widget.AdapterView<?>) find(listIdName);
            // Only children on screen exist here, so the position must be visible.
            View item = items.getChildAt(position - items.getFirstVisiblePosition());
            items.performItemClick(item, position, items.getItemIdAtPosition(position));
            settle();
            return;
        }
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) find(listIdName);
        if (list == null) {
            throw new AssertionError("no list '" + listIdName + "' on " + tree());
        }
        list.scrollToPosition(position);
        // Runs the layout the scroll posted, so the holder for the position is bound.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no item " + position + " in '" + listIdName + "' on " + tree());
        }
        View view = holder.itemView;
        if (childIdName.length > 0) {
            // Only the first child id is used.
            view = view.findViewById(current().getResources().getIdentifier(childIdName[0], "id", current().getPackageName()));
        }
        view.performClick();
        settle();
    }

    /** Whether this exact text shows on the screen (or the latest dialog). */
    public boolean shows(String text) {
        // Matches a whole view's text as tree() quotes it: visible views only, never part of a
        // text.
        return tree().contains("\"" + text + "\"");
    }

    /** Lets the app run (up to 20 s) until this text shows; fails if it doesn't. */
    public void await(String text) {
        // 40 × 500 ms: up to 20 s of app time.
        for (int i = 0; i < 40 && !shows(text); i++) {
            wait(500);
        }
        if (!shows(text)) {
            throw new AssertionError("no text '" + text + "' on " + tree());
        }
    }

    /** From the main screen's login bar: the stand-in's test user logs in by phone and SMS code, as the user would. */
    public void logIn() {
        // a cold start may answer the config after the device settled: the main screen comes a moment later
        for (int i = 0; i < 100 && find("logview") == null; i++) {
            wait(100);
        }
        // The wait above allows 100 × 100 ms = 10 s of app time; past that, this tap fails on the
        // missing bar.
        tap("logview");
        tap("shouji");
        tap("register_agree");
        type("phoneedit", standin.Store.TEST_MOBILE);
        tap("iv_yanzhengma");
        type("code", standin.Store.SMS_CODE);
        tap("shouquan");
    }

    /** The text of the latest toast, or null. */
    public String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // A toast with the app's layout keeps its text in toast_show; others fall back to
        // Robolectric's text.
        if (toast == null || toast.getView() == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(toast.getView().getResources()
                .getIdentifier("toast_show", "id", toast.getView().getContext().getPackageName()))).getText().toString();
    }

    private static View findText(View view, String text) {
        // Invisible or off-screen views and everything under them are skipped.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children last first: the one drawn on top wins.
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
        // The dialog is searched only while showing and only if it holds the id.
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
        // Null when no window has the id; tap and type turn that into a failure with the view
        // tree.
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
        // Ids above 0x7f000000 are the app package's resources; framework and generated ids get no
        // name.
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
        // At least 1x1, since a bitmap can't be zero-sized before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // The dialog is drawn at the bitmap's origin, not at its window position.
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
            // Keeps the interrupt flag for the caller.
            Thread.currentThread().interrupt();
        }
    }
}
