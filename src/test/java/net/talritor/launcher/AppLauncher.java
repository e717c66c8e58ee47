package net.talritor.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.king.zxing.CameraScan;

import net.talritor.standin.ApiStandInServer;
import net.talritor.standin.device.BleDeviceStandIn;
import net.talritor.standin.device.FridgeTextDevice;
import net.talritor.standin.device.ModbusDevice;
import net.talritor.standin.device.MqttDeviceStandIn;
import net.talritor.standin.mqtt.MqttBroker;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command: runs the app the way a phone would, under Robolectric. It starts the stand-ins of
 * the app's hosts: the HTTP server, the MQTT broker (Debian's mosquitto, when installed) and the power
 * station (its Modbus register map, reached over BLE and MQTT); it points the app's settings at them
 * (http.port and mqtt.port, which EnvManager reads for every environment that names no
 * URL of its own). Then it creates the Application from the manifest, starts the launcher activity and
 * prints the screen, and reads commands from stdin, one a line: tap &lt;id or text&gt;, longtap &lt;id or text&gt;
 * (a long press), type &lt;id&gt; &lt;text&gt;, enter &lt;id&gt; (the keyboard's action key on a field), swipe &lt;id&gt;
 * [left|right|up|down] (a finger stroke across the view), scan &lt;picture file&gt; (the picture shown to the open
 * screen's QR scanner), back, wait &lt;ms&gt;, push &lt;file&gt;, quit; &lt;id or text&gt;[n] names the n-th of several
 * such views, and a row below the visible part of a list is scrolled to. It prints the screen after each. It follows
 * the app's own startActivity and finish calls and shows dialogs and pop-ups on top (XPopup's pop-ups and XToast's
 * messages, which the stand-ins lay over the activity's window, too). The frame clock moves only with the looper's
 * clock, so that endless animations don't hold a screen's start. The phone's gallery (its media store, see Gallery)
 * holds the pictures and the video of src/test/resources/gallery.
 * Settings (system properties): api.port, standin.data (the HTTP stand-in); mqtt.port (the broker);
 * standin.devices (the folder of the devices' data files); launcher.activity (start another activity than the launcher
 * one), launcher.settleMs (real time the looper runs after each command, 300), launcher.qualifiers
 * (Robolectric device qualifiers), launcher.log (print Logcat), launcher.bounds (print each view's place and size
 * in px on screen), launcher.pictures (a folder: each screen drawn into a PNG file there, with robolectric.graphicsMode=NATIVE).
 */
public class AppLauncher {
    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        ApiStandInServer api = ApiStandInServer.fromSettings(System.out);
        System.setProperty("http.port", String.valueOf(api.getPort()));
        System.out.println("[api] stand-in on " + api.getUrl());
        if (MqttBroker.Companion.isAvailable()) {
            MqttBroker broker = MqttBroker.Companion.start(Integer.getInteger("mqtt.port", 0));
            Runtime.getRuntime().addShutdownHook(new Thread(broker::stop));
            System.setProperty("mqtt.port", String.valueOf(broker.getPort()));
            System.setProperty("mqtts.port", String.valueOf(broker.getTlsPort()));
            System.out.println("[mqtt] broker on " + broker.getUrl());
        } else {
            System.out.println("[mqtt] no mosquitto installed: no broker");
        }
        Result result = new JUnitCore().run(Session.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.out.flush();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The phone: one run of the app, driven from stdin. Started only by main, not a test of its own. */
    @RunWith(RobolectricTestRunner.class)
    @LooperMode(LooperMode.Mode.PAUSED)
    public static class Session {
        private static final long STEP_MS = 10;
        private static final boolean BOUNDS = Boolean.getBoolean("launcher.bounds");
        private static final String PICTURES = System.getProperty("launcher.pictures");
        private final PrintStream out = System.out;
        private final List<Entry> stack = new ArrayList<>();
        private final long settleMs = Long.getLong("launcher.settleMs", 300);
        private Application app;
        private int toasts;
        private Set<View> toastsUp = Collections.emptySet();
        private final List<String> xToasts = new ArrayList<>();
        private int notifications;

        /** An activity on the back stack, with the request that started it when it was for a result. */
        private static final class Entry {
            ActivityController<? extends Activity> controller;
            boolean resumed;
            Entry caller;
            Intent requestIntent;

            Activity activity() {
                return controller.get();
            }
        }

        @Test
        public void run() throws Exception {
            // the frame clock moves only with the looper's clock: endless animations don't hold a screen's start
            ShadowChoreographer.setPaused(true);
            Gallery.install();
            if (Boolean.getBoolean("launcher.log")) ShadowLog.stream = System.out;
            if (System.getProperty("launcher.qualifiers") != null) {
                RuntimeEnvironment.setQualifiers(System.getProperty("launcher.qualifiers"));
            }
            app = RuntimeEnvironment.getApplication();
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
            String mqttPort = System.getProperty("mqtt.port");
            BleDeviceStandIn.installAll(app, new File(System.getProperty("standin.devices", "stubs/device")),
                    mqttPort == null ? null : "tcp://127.0.0.1:" + mqttPort, out);
            open(launchIntent(), null, null);
            settle(settleMs);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line = ""; line != null; line = in.readLine()) {
                line = line.trim();
                if (line.startsWith("#")) continue;
                if (!line.isEmpty()) {
                    out.println("> " + line);
                    if (!command(line.split("\\s+", 3))) return;
                }
                if (stack.isEmpty()) {
                    out.println("(no activity left: the app has closed)");
                    return;
                }
                print();
            }
        }

        /** Runs one command; false ends the session. */
        private boolean command(String[] words) {
            String command = words[0] + (words.length > 1 ? "" : "/");
            try {
                switch (command) {
                    case "quit/":
                        return false;
                    case "tap":
                        String key = String.join(" ", words).substring(4).trim();
                        View view;
                        try {
                            view = find(key);
                        } catch (CommandError notOnScreen) {
                            if (tapNotification(key)) break;
                            throw notOnScreen;
                        }
                        tap(view, key);
                        break;
                    case "longtap":
                        longTap(find(String.join(" ", words).substring(8)));
                        break;
                    case "push":
                        push(new File(words[1]));
                        break;
                    case "type":
                        type(find(words[1]), words.length > 2 ? words[2] : "");
                        break;
                    case "enter":
                        enter(find(words[1]));
                        break;
                    case "swipe":
                        swipe(find(words[1]), words.length > 2 ? words[2] : "left");
                        break;
                    case "scan":
                        scan(new File(String.join(" ", words).substring(5).trim()));
                        break;
                    case "back/":
                        back();
                        break;
                    case "wait":
                        if (!words[1].matches("\\d+")) throw new CommandError("wait takes milliseconds");
                        settle(Long.parseLong(words[1]));
                        return true;
                    default:
                        out.println("? commands: tap <id or text> | longtap <id or text> | type <id> <text> | enter <id> | swipe <id> [left|right|up|down]"
                                + " | scan <picture file> | back | wait <ms> | push <file> | quit; <id or text>[n] takes the n-th of several");
                        return true;
                }
            } catch (CommandError e) {
                out.println("! " + e.getMessage());
            } catch (RuntimeException e) {
                report(e);
            }
            settle(settleMs);
            return true;
        }

        private Intent launchIntent() {
            String name = System.getProperty("launcher.activity");
            if (name != null) return new Intent().setClassName(app, name);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) {
                throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity; set -Dlauncher.activity=<class>");
            }
            return intent;
        }

        // ---- the back stack ----

        private Entry top() {
            return stack.isEmpty() ? null : stack.get(stack.size() - 1);
        }

        /** Starts the activity that intent names, as the system would, on top of the back stack. */
        private void open(Intent intent, Entry caller, Intent requestIntent) {
            ComponentName component = intent.getComponent();
            if (component == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
                if (info != null) component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
            Class<? extends Activity> type = null;
            ActivityInfo info = null;
            try {
                type = Class.forName(component.getClassName(), false, getClass().getClassLoader()).asSubclass(Activity.class);
                info = app.getPackageManager().getActivityInfo(component, 0);
            } catch (Exception notOurs) {
                if (type == null) {
                    out.println("[intent] not an activity of the app, not followed: " + intent);
                    return;
                }
            }
            int flags = intent.getFlags();
            int mode = info != null ? info.launchMode : ActivityInfo.LAUNCH_MULTIPLE;
            boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode != ActivityInfo.LAUNCH_MULTIPLE;
            boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode >= ActivityInfo.LAUNCH_SINGLE_TASK;
            boolean clearTask = (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
            Entry existing = null;
            for (Entry e : stack) if (e.activity().getClass() == type) existing = e;
            if (existing != null && !clearTask && (clearTop || (singleTop && existing == top()))) {
                while (top() != existing) close(top(), false);
                if (singleTop) {
                    existing.controller.newIntent(intent);
                    resume(existing);
                    return;
                }
                close(existing, false);
            }
            List<Entry> below = new ArrayList<>(stack);
            Entry previous = top();
            if (previous != null && previous.resumed) previous.controller.pause();
            Entry entry = new Entry();
            entry.caller = caller;
            entry.requestIntent = requestIntent;
            entry.controller = Robolectric.buildActivity(type, intent.getComponent() != null ? intent : new Intent(intent).setComponent(component));
            stack.add(entry);
            try {
                entry.controller.setup();
                entry.resumed = true;
            } catch (RuntimeException e) {
                report(e);
                stack.remove(entry);
            }
            if (previous != null && previous.resumed) {
                previous.controller.stop();
                previous.resumed = false;
            }
            if (clearTask) for (Entry e : below) close(e, false);
        }

        /** Takes a finished activity off the stack: the one below gets its result and comes back. */
        private void close(Entry entry, boolean deliver) {
            boolean wasTop = entry == top();
            stack.remove(entry);
            try {
                if (entry.resumed) entry.controller.pause();
                if (deliver && entry.requestIntent != null && stack.contains(entry.caller)) {
                    ShadowActivity shadow = shadowOf(entry.activity());
                    shadowOf(entry.caller.activity()).receiveResult(entry.requestIntent, shadow.getResultCode(), shadow.getResultIntent());
                }
                if (wasTop && deliver && top() != null) resume(top());
                if (entry.resumed) entry.controller.stop();
                entry.resumed = false;
                if (!entry.activity().isDestroyed()) entry.controller.destroy();
            } catch (RuntimeException e) {
                report(e);
            }
        }

        private void resume(Entry entry) {
            if (entry.resumed) return;
            entry.controller.restart().resume();
            entry.resumed = true;
        }

        /** Follows what the app asked for since the last look: activities started, activities finished. */
        private void follow() {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                Entry caller = top();
                ShadowActivity.IntentForResult request = caller == null ? null : shadowOf(caller.activity()).getNextStartedActivityForResult();
                if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()) && caller != null) {
                    grant(caller.activity(), next, request);
                    continue;
                }
                try {
                    open(next, caller, request != null && request.requestCode >= 0 ? request.intent : null);
                } catch (RuntimeException e) {
                    report(e);
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (i < stack.size() && stack.get(i).activity().isFinishing()) close(stack.get(i), true);
            }
        }

        /** Answers the app's permission request as a user would: grants every permission asked for, and hands the answer back as the system does. */
        private void grant(Activity activity, Intent asked, ShadowActivity.IntentForResult request) {
            String[] permissions = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            int requestCode = request != null ? request.requestCode : shadowOf(activity).getLastRequestedPermission().requestCode;
            if (permissions == null) permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            shadowOf(app).grantPermissions(permissions);
            out.println("[permission] granted " + String.join(", ", permissions));
            Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[permissions.length]);
            try {
                Method dispatch = Activity.class.getDeclaredMethod("dispatchRequestPermissionsResult", int.class, Intent.class);
                dispatch.setAccessible(true);
                dispatch.invoke(activity, requestCode, answer);
            } catch (InvocationTargetException e) {
                report(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Runs the main looper for ms of real time, its clock kept with the real one, so that background threads deliver. */
        private void settle(long ms) {
            long clockStart = SystemClock.uptimeMillis();
            long realStart = System.nanoTime();
            for (long elapsed = 0; ; elapsed = Math.min(ms, (System.nanoTime() - realStart) / 1_000_000)) {
                long lag = clockStart + elapsed - SystemClock.uptimeMillis();
                try {
                    if (lag > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(lag));
                    else shadowOf(Looper.getMainLooper()).idle();
                } catch (Throwable e) {
                    report(e);
                }
                watchToasts();
                follow();
                if (elapsed >= ms) return;
                try {
                    Thread.sleep(STEP_MS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }

        // ---- windows and views ----

        /** Every window root that the window manager holds. */
        @SuppressWarnings("unchecked")
        private static List<View> roots() {
            try {
                Field field = WindowManagerGlobal.class.getDeclaredField("mViews");
                field.setAccessible(true);
                return new ArrayList<>((List<View>) field.get(WindowManagerGlobal.getInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The windows on screen, bottom first: the top activity and the dialogs and pop-ups over it. */
        private List<View> windows() {
            List<View> windows = new ArrayList<>();
            List<View> roots = roots();
            Activity top = top().activity();
            windows.add(top.getWindow().getDecorView());
            for (View root : roots) {
                Activity owner = activityOf(root.getContext());
                boolean activityWindow = false;
                for (Entry e : stack) activityWindow |= e.activity().getWindow().peekDecorView() == root;
                if (!activityWindow && root.getVisibility() == View.VISIBLE && (owner == null || owner == top)) windows.add(root);
            }
            return windows;
        }

        private static Activity activityOf(Context context) {
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            return context instanceof Activity ? (Activity) context : null;
        }

        private static Dialog dialogOf(View window) {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.getWindow() != null && d.getWindow().peekDecorView() == window) return d;
            }
            return null;
        }

        private static View content(View window) {
            View content = window.findViewById(android.R.id.content);
            return content != null ? content : window;
        }

        /**
         * What the window holds beside its content, oldest first: the views that XPopup and XToast lay
         * over the activity's decor view (the window's own bars, which have framework ids, aside).
         */
        private static List<View> overlays(View window) {
            List<View> overlays = new ArrayList<>();
            View content = content(window);
            if (content == window || !(window instanceof ViewGroup)) return overlays;
            ViewGroup decor = (ViewGroup) window;
            for (int i = 0; i < decor.getChildCount(); i++) {
                View child = decor.getChildAt(i);
                boolean holdsContent = false;
                for (View v = content; v != null && v != decor; v = v.getParent() instanceof View ? (View) v.getParent() : null) holdsContent |= v == child;
                String id = idName(child);
                if (!holdsContent && (id == null || !id.startsWith("android:")) && shown(child)) overlays.add(child);
            }
            return overlays;
        }

        /** An XToast: the stand-in lays its message over the window in a plain FrameLayout. */
        private static boolean isXToast(View overlay) {
            return overlay.getClass() == FrameLayout.class;
        }

        /** Where views are looked for, topmost first: each window from the top, its newest pop-up first, then its content. */
        private List<View> searchRoots() {
            List<View> windows = windows();
            List<View> roots = new ArrayList<>();
            for (int i = windows.size() - 1; i >= 0; i--) {
                List<View> overlays = overlays(windows.get(i));
                for (int j = overlays.size() - 1; j >= 0; j--) if (!isXToast(overlays.get(j))) roots.add(overlays.get(j));
                roots.add(content(windows.get(i)));
            }
            return roots;
        }

        /** Notes each XToast that came up since the last look, with its words: it may be gone by the next print. */
        private void watchToasts() {
            Set<View> up = Collections.newSetFromMap(new IdentityHashMap<>());
            List<View> roots = roots();
            for (Entry e : stack) if (!roots.contains(e.activity().getWindow().peekDecorView())) roots.add(e.activity().getWindow().peekDecorView());
            for (View root : roots) {
                if (root == null) continue;
                for (View overlay : overlays(root)) {
                    if (!isXToast(overlay)) continue;
                    up.add(overlay);
                    if (!toastsUp.contains(overlay)) xToasts.add(words(overlay, new StringBuilder()).toString());
                }
            }
            toastsUp = up;
        }

        /** The texts shown in a view, joined by " | ". */
        private static StringBuilder words(View view, StringBuilder words) {
            if (!shown(view)) return words;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                words.append(words.length() > 0 ? " | " : "").append(clip(((TextView) view).getText()));
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) words(((ViewGroup) view).getChildAt(i), words);
            }
            return words;
        }

        /** Prints the screen in one piece: the activity, then each window over it, then a new toast. */
        private void print() {
            List<View> windows = windows();
            StringBuilder screen = new StringBuilder("=== " + top().activity().getClass().getSimpleName() + " ===\n");
            for (int i = 0; i < windows.size(); i++) {
                if (i > 0) {
                    Dialog dialog = dialogOf(windows.get(i));
                    CharSequence title = ((WindowManager.LayoutParams) windows.get(i).getLayoutParams()).getTitle();
                    screen.append("--- ").append(dialog != null ? "Dialog " + name(dialog.getClass()) : String.valueOf(title).replaceAll(":.*", "")).append(" ---\n");
                }
                print(content(windows.get(i)), 1, screen);
                for (View overlay : overlays(windows.get(i))) {
                    if (isXToast(overlay)) continue;
                    screen.append("--- ").append(name(overlay.getClass())).append(" ---\n");
                    print(overlay, 1, screen);
                }
            }
            for (String toast : xToasts) screen.append("~ XToast: ").append(toast).append('\n');
            xToasts.clear();
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                Toast toast = ShadowToast.getLatestToast();
                screen.append("~ Toast: ").append(ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast() : "").append('\n');
                if (toast.getView() != null) print(toast.getView(), 1, screen);
            }
            List<Notification> posted = notifications();
            for (; notifications < posted.size(); notifications++) {
                Notification n = posted.get(notifications);
                screen.append("~ Notification: ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE))
                        .append(" | ").append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
            }
            out.println(screen);
            out.flush();
            if (PICTURES != null) picture(windows);
        }

        private int pictures;

        /** With launcher.pictures, draws the windows into PNG file n-Activity.png there (with native graphics). */
        private void picture(List<View> windows) {
            View first = windows.get(0);
            if (first.getWidth() == 0 || first.getHeight() == 0) return;
            Bitmap bitmap = Bitmap.createBitmap(first.getWidth(), first.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (View window : windows) {
                int[] at = new int[2];
                window.getLocationOnScreen(at);
                canvas.save();
                canvas.translate(at[0], at[1]);
                window.draw(canvas);
                canvas.restore();
            }
            File file = new File(PICTURES, ++pictures + "-" + top().activity().getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream png = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            } catch (IOException e) {
                out.println("(no picture: " + e + ")");
            }
        }

        private void print(View view, int depth, StringBuilder screen) {
            if (!shown(view)) return;
            String line = describe(view);
            if (line != null) screen.append("  ".repeat(depth)).append(line).append('\n');
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), line != null ? depth + 1 : depth, screen);
            }
        }

        /** Visible, and not a page of a pager that is scrolled out of sight. */
        private static boolean shown(View view) {
            if (view.getVisibility() != View.VISIBLE) return false;
            if (!(view.getParent() instanceof View)) return true;
            View parent = (View) view.getParent();
            boolean pager = parent.getClass().getName().contains("ViewPager")
                    || parent.getParent() != null && parent.getParent().getClass().getName().contains("ViewPager2");
            return !pager || parent.getWidth() == 0
                    || view.getRight() - parent.getScrollX() > 0 && view.getLeft() - parent.getScrollX() < parent.getWidth();
        }

        /** One line for a view: class, #id, "text", hint, description, [x] checked, * tappable; null for a plain holder. */
        private static String describe(View view) {
            StringBuilder s = new StringBuilder(name(view.getClass()));
            String id = idName(view);
            boolean worth = id != null || view.isClickable() || view instanceof Checkable;
            if (id != null) s.append(" #").append(id);
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                if (text.getText().length() > 0) s.append(" \"").append(clip(text.getText())).append('"');
                else if (text.getHint() != null) s.append(" hint=\"").append(clip(text.getHint())).append('"');
                worth |= text.getText().length() > 0 || text.getHint() != null;
            }
            if (view.getContentDescription() != null) {
                s.append(" desc=\"").append(clip(view.getContentDescription())).append('"');
                worth = true;
            }
            if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
                String url = shadowOf((WebView) view).getLastLoadedUrl();
                s.append(" url=\"").append(url).append('"').append(pageTitle(url));
                worth = true;
            }
            if (view instanceof Checkable) s.append(((Checkable) view).isChecked() ? " [x]" : " [ ]");
            if (!view.isEnabled()) s.append(" (disabled)");
            if (view.isSelected() && !(view.getParent() instanceof View && ((View) view.getParent()).isSelected())) s.append(" (selected)");
            if (view.isClickable()) s.append(" *");
            if (BOUNDS && worth) {
                int[] at = new int[2];
                view.getLocationOnScreen(at);
                s.append(" @").append(at[0]).append(',').append(at[1]).append(' ').append(view.getWidth()).append('x').append(view.getHeight());
            }
            return worth ? s.toString() : null;
        }

        private static final Map<String, String> PAGE_TITLES = new HashMap<>();

        /** The title of a page that the stand-in server serves, fetched once as a browser would; "" for others. */
        private static String pageTitle(String url) {
            if (!url.startsWith("http://127.0.0.1:")) return "";
            return PAGE_TITLES.computeIfAbsent(url, u -> {
                try (InputStream in = new URL(u).openStream()) {
                    Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    return title.find() ? " title=\"" + title.group(1) + "\"" : "";
                } catch (IOException e) {
                    return " (" + e + ")";
                }
            });
        }

        private static String name(Class<?> type) {
            while (type.getSimpleName().isEmpty()) type = type.getSuperclass();
            return type.getSimpleName();
        }

        private static String idName(View view) {
            if (view.getId() == View.NO_ID || view.getId() == android.R.id.content) return null;
            try {
                String name = view.getResources().getResourceEntryName(view.getId());
                return view.getResources().getResourcePackageName(view.getId()).equals("android") ? "android:" + name : name;
            } catch (RuntimeException notAResource) {
                return null;
            }
        }

        private static String clip(CharSequence text) {
            String s = text.toString().replace("\n", "\\n");
            return s.length() > 120 ? s.substring(0, 120) + "…" : s;
        }

        // ---- commands ----

        /**
         * The view named by id, else by its text, hint or description, else by a part of its text; topmost
         * window and newest pop-up first. "key[n]" takes the n-th of several such views. A row that is not on
         * screen is looked for by scrolling the lists and scroll views down, as a user would.
         */
        private View find(String key) {
            key = key.trim();
            Matcher indexed = Pattern.compile("(.+)\\[(\\d+)]").matcher(key);
            View found = indexed.matches() ? find(indexed.group(1).trim(), Integer.parseInt(indexed.group(2))) : null;
            if (found == null) found = find(key, 1);
            if (found == null) throw new CommandError("no view on screen with id or text '" + key + "'");
            reveal(found);
            return found;
        }

        private View find(String key, int n) {
            View found = findShown(key, n);
            if (found != null) return found;
            for (View root : searchRoots()) {
                for (View list : scrollables(root, new ArrayList<>())) {
                    for (int page = 0; found == null && page < 100 && list.canScrollVertically(1); page++) {
                        int step = Math.max(1, list.getHeight() * 3 / 4);
                        if (list instanceof AbsListView) ((AbsListView) list).scrollListBy(step);
                        else list.scrollBy(0, step);
                        shadowOf(Looper.getMainLooper()).idle();
                        found = findShown(key, n);
                    }
                    if (found == null && n > 1 && list instanceof RecyclerView) found = nthDownTheList((RecyclerView) list, key, n);
                }
            }
            return found;
        }

        /**
         * The n-th such view down a list's rows from its top, counting the rows that scrolled out of sight (each
         * match once, by its row's position and its place in the row); null when the list holds fewer.
         */
        private View nthDownTheList(RecyclerView list, String key, int n) {
            for (int page = 0; page < 100 && list.canScrollVertically(-1); page++) list.scrollBy(0, -list.getHeight());
            Set<String> counted = new LinkedHashSet<>();
            for (int page = 0; page < 100; page++) {
                shadowOf(Looper.getMainLooper()).idle();
                for (int pass = 0; pass < 3; pass++) {
                    List<View> found = new ArrayList<>();
                    find(list, key, pass, found);
                    if (found.isEmpty()) continue;
                    Map<View, Integer> inRow = new IdentityHashMap<>();
                    for (View view : found) {
                        View row = view;
                        while (row.getParent() != list) row = (View) row.getParent();
                        int place = inRow.merge(row, 1, Integer::sum);
                        if (counted.add(list.getChildAdapterPosition(row) + ":" + place) && counted.size() == n) return view;
                    }
                    break;
                }
                if (!list.canScrollVertically(1)) return null;
                list.scrollBy(0, Math.max(1, list.getHeight() * 3 / 4));
            }
            return null;
        }

        private View findShown(String key, int n) {
            List<View> roots = searchRoots();
            for (int pass = 0; pass < 3; pass++) {
                List<View> found = new ArrayList<>();
                for (View root : roots) find(root, key, pass, found);
                if (found.size() >= n) return found.get(n - 1);
            }
            return null;
        }

        private void find(View view, String key, int pass, List<View> found) {
            if (!shown(view)) return;
            if (matches(view, key, pass)) found.add(view);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) find(group.getChildAt(i), key, pass, found);
            }
        }

        /** The views on screen that scroll vertically (lists, scroll views), outermost first. */
        private static List<View> scrollables(View view, List<View> found) {
            if (!shown(view)) return found;
            if (view.canScrollVertically(1) || view.canScrollVertically(-1)) found.add(view);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scrollables(((ViewGroup) view).getChildAt(i), found);
            }
            return found;
        }

        /** Scrolls the lists and scroll views around the view so that it is on screen. */
        private static void reveal(View view) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }

        private static boolean matches(View view, String key, int pass) {
            if (pass == 0) return key.equals(idName(view));
            List<CharSequence> texts = new ArrayList<>();
            texts.add(view.getContentDescription());
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText());
                texts.add(((TextView) view).getHint());
            }
            for (CharSequence text : texts) {
                if (text == null || text.length() == 0) continue;
                String s = text.toString().trim();
                if (pass == 1 ? s.equalsIgnoreCase(key) : s.toLowerCase().contains(key.toLowerCase())) return true;
            }
            return false;
        }

        /** Clicks the link of that text in the view, else the view, the nearest clickable view around it, or its list item. */
        private static void tap(View view, String key) {
            if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
                Spanned text = (Spanned) ((TextView) view).getText();
                for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                    String link = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().trim();
                    if (!link.isEmpty() && (link.equalsIgnoreCase(key) || link.toLowerCase().contains(key.toLowerCase()))) {
                        span.onClick(view);
                        return;
                    }
                }
            }
            View target = view;
            while (!target.isClickable() && !(target.getParent() instanceof AdapterView) && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            if (!target.isClickable() && !(target.getParent() instanceof AdapterView)) target = view;
            if (target.getParent() instanceof AdapterView && !target.isClickable()) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
            } else {
                target.performClick();
            }
        }

        private static void type(View view, String text) {
            if (!(view instanceof TextView)) view = firstEditText(view);
            if (view == null) throw new CommandError("no text field there");
            view.requestFocus();
            ((TextView) view).setText(text);
            // a field with a maximum length keeps what fits
            if (view instanceof EditText) ((EditText) view).setSelection(((EditText) view).getText().length());
        }

        /** A long press on the view, or on the nearest view around it that takes one, or on its list item. */
        private static void longTap(View view) {
            View target = view;
            while (!target.isLongClickable() && !(target.getParent() instanceof AdapterView) && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            if (!target.isLongClickable() && target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                if (list.getOnItemLongClickListener() == null) throw new CommandError("nothing there answers a long press");
                list.getOnItemLongClickListener().onItemLongClick(list, target, position, list.getItemIdAtPosition(position));
            } else if (target.isLongClickable()) {
                target.performLongClick();
            } else {
                throw new CommandError("nothing there answers a long press");
            }
        }

        /** The keyboard's action key on a field, as the keyboard sends it: the field's editor action, or Enter where it has none. */
        private static void enter(View view) {
            if (!(view instanceof TextView)) view = firstEditText(view);
            if (view == null) throw new CommandError("no text field there");
            view.requestFocus();
            EditorInfo info = new EditorInfo();
            InputConnection keyboard = view.onCreateInputConnection(info);
            if (keyboard == null) throw new CommandError("the field takes no keyboard input");
            if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
                keyboard.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                keyboard.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            } else {
                keyboard.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
            }
        }

        /** A finger stroke across the view, towards the side named (left by default): touch down, ten moves, up. */
        private static void swipe(View view, String direction) {
            float w = Math.max(view.getWidth(), 10), h = Math.max(view.getHeight(), 10);
            float[] from = {0.8f * w, 0.45f * h}, to = {0.2f * w, 0.55f * h};
            switch (direction) {
                case "left": break;
                case "right": from = new float[] {0.2f * w, 0.45f * h}; to = new float[] {0.8f * w, 0.55f * h}; break;
                case "up": from = new float[] {0.45f * w, 0.8f * h}; to = new float[] {0.55f * w, 0.2f * h}; break;
                case "down": from = new float[] {0.45f * w, 0.2f * h}; to = new float[] {0.55f * w, 0.8f * h}; break;
                default: throw new CommandError("swipe goes left, right, up or down");
            }
            long down = SystemClock.uptimeMillis();
            for (int i = 0; i <= 11; i++) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                float t = Math.min(i, 10) / 10f;
                MotionEvent event = MotionEvent.obtain(down, down + 10L * i, action, from[0] + (to[0] - from[0]) * t, from[1] + (to[1] - from[1]) * t, 0);
                view.dispatchTouchEvent(event);
                event.recycle();
            }
        }

        /** Shows the picture in the file to the open screen's camera scanner: it gets the picture's luminance as a camera frame. */
        private void scan(File file) {
            BufferedImage image;
            try {
                image = ImageIO.read(file);
            } catch (IOException e) {
                image = null;
            }
            if (image == null) throw new CommandError("cannot read the picture " + file);
            CameraScan camera = null;
            Activity activity = top().activity();
            for (Class<?> type = activity.getClass(); camera == null && type != null; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (!CameraScan.class.isAssignableFrom(field.getType())) continue;
                    try {
                        field.setAccessible(true);
                        camera = (CameraScan) field.get(activity);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            if (camera == null) throw new CommandError("no camera scanner on this screen");
            int w = image.getWidth(), h = image.getHeight();
            byte[] frame = new byte[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int rgb = image.getRGB(x, y);
                    frame[y * w + x] = (byte) ((((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000);
                }
            }
            camera.onFrame(frame, w, h);
        }

        private static View firstEditText(View view) {
            if (view instanceof EditText) return view;
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = firstEditText(((ViewGroup) view).getChildAt(i));
                    if (found != null) return found;
                }
            }
            return null;
        }

        /** The back key: to the topmost dialog or pop-up, else to the activity. */
        private void back() {
            List<View> windows = windows();
            View window = windows.get(windows.size() - 1);
            Dialog dialog = dialogOf(window);
            List<View> popups = overlays(window);
            popups.removeIf(AppLauncher.Session::isXToast);
            if (!popups.isEmpty()) {
                window = popups.get(popups.size() - 1);
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (windows.size() == 1) {
                top().activity().onBackPressed();
            } else if (dialog != null) {
                dialog.onBackPressed();
            } else {
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
        }

        private List<Notification> notifications() {
            return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        }

        /** A push message from a JSON file ({"title", "body", "data": {...}}), handed to the app's MESSAGING_EVENT service as FCM would. */
        private void push(File file) {
            JSONObject json;
            try {
                json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                throw new CommandError("cannot read " + file + ": " + e.getMessage());
            }
            Map<String, String> data = new HashMap<>();
            JSONObject fields = json.optJSONObject("data");
            if (fields != null) {
                for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    data.put(key, fields.optString(key));
                }
            }
            List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                    new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
            if (services.isEmpty()) throw new CommandError("the manifest names no MESSAGING_EVENT service");
            Class<? extends FirebaseMessagingService> type;
            try {
                type = Class.forName(services.get(0).serviceInfo.name).asSubclass(FirebaseMessagingService.class);
            } catch (ClassNotFoundException e) {
                throw new CommandError("no class " + services.get(0).serviceInfo.name);
            }
            RemoteMessage.Notification notification = json.has("title") || json.has("body")
                    ? new RemoteMessage.Notification(json.optString("title", null), json.optString("body", null)) : null;
            Robolectric.buildService(type).create().get().onMessageReceived(new RemoteMessage(data, notification));
        }

        /** A tap on a posted notification with that title or text: its content intent is sent, as the status bar does. */
        private boolean tapNotification(String key) {
            for (Notification n : notifications()) {
                CharSequence title = n.extras.getCharSequence(Notification.EXTRA_TITLE);
                CharSequence text = n.extras.getCharSequence(Notification.EXTRA_TEXT);
                if (n.contentIntent == null || !(key.equalsIgnoreCase(String.valueOf(title)) || key.equalsIgnoreCase(String.valueOf(text)))) continue;
                try {
                    n.contentIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    throw new CommandError("the notification's intent was cancelled");
                }
                return true;
            }
            return false;
        }

        /** A command that can't be done (it names nothing on screen): told in one line, no trace. */
        private static final class CommandError extends RuntimeException {
            CommandError(String message) {
                super(message);
            }
        }

        private void report(Throwable e) {
            out.println("! " + e);
            StackTraceElement[] trace = e.getStackTrace();
            for (int i = 0; i < Math.min(12, trace.length); i++) out.println("!     at " + trace[i]);
            if (e.getCause() != null && e.getCause() != e) report(e.getCause());
        }
    }
}
