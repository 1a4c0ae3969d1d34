package com.seltemex.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inspector.WindowInspector;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/**
 * The start (README "## Start"): the app in its host, Robolectric (SDK 35), the way a phone runs it.
 * The server stand-in runs in the same JVM; the manifest's Application and launcher activity come up;
 * activities the app starts are created, finished ones closed (results go back to their caller).
 * A person drives it with one line per action on standard input:
 * type ID TEXT | click ID[#N] | check ID[#N] | back | wait SECONDS | shot FILE | js METHOD VALUES... | quit.
 * After each line the top window is printed (id name, class, text, state), plus floating windows and toasts.
 * Run by ./start (main below), not by Surefire.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private static volatile boolean sEnding;

    public static void main(String[] args) throws Exception {
        // The app ends its process with System.exit: say so, the JVM then ends cleanly.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (!sEnding) {
                System.out.println("[the app exited]");
                System.out.flush();
            }
        }));
        Result result = new JUnitCore().run(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("[the app crashed]");
            System.out.println(failure.getTrace());
        }
        sEnding = true;
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The server stand-in, in this JVM: ./start points the code's hosts at it (proxy and trust store). */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** One activity the host has started. */
    private static final class Screen {
        ActivityController<? extends Activity> controller;
        Activity activity;
        Activity caller;
        Intent intent;
        int requestCode;
        boolean stopped;
        ShadowActivity.PermissionsRequest answered;
    }

    /** A user error in a line: printed, the run goes on. */
    private static final class Usage extends RuntimeException {
        Usage(String message) {
            super(message);
        }
    }

    private final Application mApp = RuntimeEnvironment.getApplication();
    private final List<Screen> mStack = new ArrayList<>();
    private int mToastsShown;

    @Test
    public void run() throws Exception {
        launch();
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        boolean echo = System.console() == null;
        String line;
        while (!mStack.isEmpty() && (line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (echo) {
                System.out.println("> " + line);
            }
            if (line.equals("quit")) {
                break;
            }
            try {
                act(line);
            } catch (Usage | NumberFormatException | IOException e) {
                System.out.println("? " + e.getMessage());
            }
            settle(300);
            if (!mStack.isEmpty()) {
                print();
            }
        }
        System.out.println(mStack.isEmpty() ? "[the app closed]" : "[end]");
    }

    /** The phone set up and the app started from its launcher icon (the tests drive the app through this host too). */
    public void launch() throws Exception {
        setUpPhone();
        start(mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName()), -1, null);
        settle(300);
    }

    /** One line of what the user does, as read from standard input; then the phone settles. */
    public void perform(String line) throws Exception {
        act(line);
        settle(300);
    }

    /** The view that ID (as in a line) names in the top window or a floating one. */
    public View view(String id) {
        return find(id).view;
    }

    /** The activity on top, or null once the app has closed. */
    public Activity topActivity() {
        return mStack.isEmpty() ? null : top().activity;
    }

    private void act(String line) throws Exception {
        String[] w = line.split("\\s+");
        switch (w[0]) {
            case "type": {
                if (w.length < 2) throw new Usage("type ID TEXT");
                View v = find(w[1]).view;
                if (!(v instanceof TextView)) throw new Usage(w[1] + " takes no text");
                String rest = line.substring(line.indexOf(w[1], 4) + w[1].length()).trim();
                v.requestFocus();
                ((TextView) v).setText(rest);
                break;
            }
            case "click":
            case "check": {
                if (w.length != 2) throw new Usage(w[0] + " ID");
                Target t = find(w[1]);
                if (w[0].equals("check") && !(t.view instanceof Checkable)) throw new Usage(w[1] + " is not a check box");
                click(t);
                break;
            }
            case "back":
                back();
                break;
            case "wait":
                if (w.length != 2) throw new Usage("wait SECONDS");
                // The phone's clock and the background threads (HTTP) both get the time, in 50 ms steps.
                for (long step = Math.round(Double.parseDouble(w[1]) * 20); step > 0; step--) {
                    settle(50);
                    Thread.sleep(50);
                }
                break;
            case "shot":
                if (w.length != 2) throw new Usage("shot FILE");
                shot(w[1]);
                break;
            case "js":
                if (w.length < 2) throw new Usage("js METHOD VALUES...");
                js(w[1], Arrays.copyOfRange(w, 2, w.length));
                break;
            default:
                throw new Usage("type ID TEXT | click ID[#N] | check ID[#N] | back | wait SECONDS | shot FILE | js METHOD VALUES... | quit");
        }
    }

    // ---- the activity stack, as the system runs it ----

    /**
     * The phone: it draws its windows frame by frame (pagers scroll, view animations run as they draw),
     * its window manager keeps each window's frame within the screen (gravity and size as asked),
     * its storage card is mounted, and what the manifest asks for was granted at install.
     */
    private void setUpPhone() throws Exception {
        ShadowView.setUseRealDrawTraversals(true);
        System.setProperty("robolectric.windowManager.useRequestedSize", "true");
        ShadowView.setUseRealViewAnimations(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String[] asked = mApp.getPackageManager().getPackageInfo(mApp.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked != null) {
            shadowOf(mApp).grantPermissions(asked);
            ShadowSettings.setCanDrawOverlays(Arrays.asList(asked).contains("android.permission.SYSTEM_ALERT_WINDOW"));
        }
    }

    private Screen top() {
        return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1);
    }

    /** Runs the main looper for fakeMillis of device time, then starts, closes and answers what the app asked for. */
    private void settle(long fakeMillis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(fakeMillis));
        for (int i = 0; i < 100 && !mStack.isEmpty() && (startNext() || closeFinished() || answerPermissions()); i++) {
            looper.idle();
        }
    }

    private boolean startNext() {
        ShadowActivity.IntentForResult next = shadowOf(top().activity).getNextStartedActivityForResult();
        if (next == null) {
            return false;
        }
        start(next.intent, next.requestCode, top().activity);
        return true;
    }

    private void start(Intent intent, int requestCode, Activity caller) {
        String pkg = mApp.getPackageName();
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = mApp.getPackageManager().resolveActivity(intent, 0);
            cn = ri == null ? null : new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        Class<? extends Activity> cls = null;
        try {
            if (cn != null && cn.getPackageName().equals(pkg)) {
                cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
            }
        } catch (ClassNotFoundException e) {
            cls = null;
        }
        if (cls == null) {
            // Nothing in this host answers another app's screen: it is left at once, as with Back.
            System.out.println("[outside the app: " + intent + "]");
            if (requestCode >= 0 && caller != null) {
                shadowOf(caller).receiveResult(intent, Activity.RESULT_CANCELED, null);
            }
            return;
        }
        Screen below = top();
        if (below != null) {
            below.controller.pause();
        }
        Screen s = new Screen();
        s.controller = Robolectric.buildActivity(cls, new Intent(intent).setComponent(cn));
        s.activity = s.controller.get();
        s.caller = caller;
        s.intent = intent;
        s.requestCode = requestCode;
        mStack.add(s);
        s.controller.setup();
        if (below != null && !translucent(s.activity)) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    private static boolean translucent(Activity a) {
        TypedArray t = a.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        boolean see = t.getBoolean(0, false) || t.getBoolean(1, false);
        t.recycle();
        return see;
    }

    private boolean closeFinished() {
        for (int i = mStack.size() - 1; i >= 0; i--) {
            Screen s = mStack.get(i);
            if (!s.activity.isFinishing()) {
                continue;
            }
            boolean wasTop = i == mStack.size() - 1;
            if (wasTop) {
                s.controller.pause();
            }
            mStack.remove(i);
            Screen now = top();
            if (wasTop && now != null) {
                if (now.stopped) {
                    now.controller.restart();
                    now.stopped = false;
                }
                if (s.requestCode >= 0 && s.caller == now.activity) {
                    shadowOf(now.activity).receiveResult(s.intent, shadowOf(s.activity).getResultCode(), shadowOf(s.activity).getResultIntent());
                }
                now.controller.resume();
            }
            if (!s.stopped) {
                s.controller.stop();
            }
            s.controller.destroy();
            return true;
        }
        return false;
    }

    /** The permissions are granted at install, so a request is answered at once, as the system does. */
    private boolean answerPermissions() {
        for (Screen s : mStack) {
            ShadowActivity.PermissionsRequest r = shadowOf(s.activity).getLastRequestedPermission();
            if (r != null && r != s.answered) {
                s.answered = r;
                int[] results = new int[r.requestedPermissions.length];
                for (int i = 0; i < results.length; i++) {
                    results[i] = s.activity.checkSelfPermission(r.requestedPermissions[i]);
                }
                s.activity.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
                return true;
            }
        }
        return false;
    }

    // ---- windows ----

    /** The visible windows, oldest first. */
    private static List<View> windows() {
        List<View> list = new ArrayList<>();
        for (View root : WindowInspector.getGlobalWindowViews()) {
            if (root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE) {
                list.add(root);
            }
        }
        return list;
    }

    private static boolean floating(View root) {
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        return lp instanceof WindowManager.LayoutParams && ((WindowManager.LayoutParams) lp).type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW;
    }

    /** The top window: the most recently shown visible one, floating windows (float logo, marquee) aside. */
    private static View topWindow() {
        List<View> list = windows();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!floating(list.get(i))) {
                return list.get(i);
            }
        }
        return null;
    }

    /** Where an id is looked up: the top window, then the floating windows over it. */
    private static List<View> touchable() {
        List<View> list = new ArrayList<>();
        View top = topWindow();
        if (top != null) {
            list.add(top);
        }
        List<View> all = windows();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (floating(all.get(i))) {
                list.add(all.get(i));
            }
        }
        return list;
    }

    private static String describe(View root) {
        Object owner = root;
        if (root.getClass().getName().contains("PopupWindow")) {
            return "popup";
        } else if (root.getClass().getName().endsWith("DecorView")) {
            Window window = ReflectionHelpers.getField(root, "mWindow");
            owner = window.getCallback();
        }
        String kind = owner instanceof Activity ? "activity " : owner instanceof Dialog ? "dialog " : floating(root) ? "floating " : "window ";
        return kind + owner.getClass().getName();
    }

    // ---- views and ids ----

    private static final class Target {
        View view;
        AdapterView<?> list;
        int position;
    }

    /** A view's id entry name, from its own context's resources (the channel resource APK) or the app's. */
    private String idName(View v) {
        int id = v.getId();
        if (id == View.NO_ID || (id >>> 24) == 0) {
            return null;
        }
        List<Resources> tried = new ArrayList<>();
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
            Resources r = ((View) p).getContext().getResources();
            if (!tried.contains(r)) {
                tried.add(r);
            }
        }
        tried.add(mApp.getResources());
        String first = null;
        for (Resources r : tried) {
            try {
                String name = r.getResourceEntryName(id);
                if (!mApp.getPackageName().equals(r.getResourcePackageName(id))) {
                    return name;
                }
                if (first == null) {
                    first = name;
                }
            } catch (Resources.NotFoundException e) {
                // not from this package
            }
        }
        return first;
    }

    /**
     * The views of a window a person sees, in drawing order: shown and not clipped away by their
     * parents (a pager's other pages); what a scroll view holds counts, it scrolls into sight.
     */
    private static void visible(View v, Rect clip, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        Rect r = new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
        if (clip != null && !r.isEmpty() && !Rect.intersects(clip, r)) {
            return;
        }
        out.add(v);
        if (v instanceof ViewGroup) {
            Rect inner = r.isEmpty() ? clip : r;
            if (v instanceof ScrollView || v instanceof HorizontalScrollView) {
                inner = null;
            } else if (clip != null && !r.isEmpty()) {
                inner = new Rect(clip);
                inner.intersect(r);
            }
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                visible(((ViewGroup) v).getChildAt(i), inner, out);
            }
        }
    }

    /** ID or ID#N: the N-th shown view with that id, or row N of the list with that id. */
    private Target find(String spec) {
        int hash = spec.lastIndexOf('#');
        String name = hash < 0 ? spec : spec.substring(0, hash);
        int n = -1;
        if (hash >= 0) {
            try {
                n = Integer.parseInt(spec.substring(hash + 1));
            } catch (NumberFormatException e) {
                throw new Usage("not an ID#N: " + spec);
            }
        }
        for (View root : touchable()) {
            List<View> views = new ArrayList<>();
            visible(root, null, views);
            List<View> hits = new ArrayList<>();
            for (View v : views) {
                if (name.equals(idName(v))) {
                    hits.add(v);
                }
            }
            if (hits.isEmpty()) {
                continue;
            }
            Target t = new Target();
            if (hits.size() == 1 && n >= 0 && hits.get(0) instanceof AdapterView) {
                t.list = (AdapterView<?>) hits.get(0);
                t.position = n;
                if (t.list.getAdapter() == null || n >= t.list.getAdapter().getCount()) throw new Usage(name + " has no row " + n);
                t.view = t.list;
                return t;
            }
            if (n < 0 && hits.size() > 1) throw new Usage(name + " is shown " + hits.size() + " times: " + name + "#0.." + name + "#" + (hits.size() - 1));
            if (n >= hits.size()) throw new Usage(name + " is shown " + hits.size() + " times");
            t.view = hits.get(Math.max(n, 0));
            return t;
        }
        // A floating window with no id (the marquee) by the class name printed after "== floating".
        for (View root : touchable()) {
            if (floating(root) && describe(root).equals("floating " + name)) {
                Target t = new Target();
                t.view = root;
                return t;
            }
        }
        throw new Usage("no " + name + " in the top window");
    }

    /** A tap: list rows and views with a click action get it; others get a touch at their centre. */
    private void click(Target t) {
        if (t.list != null) {
            t.list.performItemClick(t.list.getAdapter().getView(t.position, null, t.list), t.position, t.list.getAdapter().getItemId(t.position));
            return;
        }
        View v = t.view;
        if (!v.isEnabled()) {
            throw new Usage("it is disabled");
        }
        if (v.hasOnClickListeners() || v instanceof Checkable || v.getWidth() == 0) {
            v.performClick();
            return;
        }
        // As a person scrolls first: the view is brought into sight within its scroll parents.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = v.getRootView();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    private void back() {
        View root = topWindow();
        if (root == null) {
            throw new Usage("no window");
        }
        long now = SystemClock.uptimeMillis();
        root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        root.dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    }

    /** The screen as the phone shows it: the visible windows at their places, floating ones over the top window. */
    private void shot(String file) throws Exception {
        View top = topWindow();
        if (top == null || top.getWidth() == 0 || top.getHeight() == 0) {
            throw new Usage("no window to draw");
        }
        List<View> order = new ArrayList<>();
        for (View root : windows()) {
            if (!floating(root)) {
                order.add(root);
            }
        }
        for (View root : windows()) {
            if (floating(root)) {
                order.add(root);
            }
        }
        DisplayMetrics screen = mApp.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : order) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Math.round(lp.dimAmount * 255) << 24);
            }
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[" + file + ": " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]");
    }

    /** The game page calls its JS bridge "android": values fill the method's last parameters. */
    private void js(String method, String[] values) throws Exception {
        WebView page = null;
        for (int i = mStack.size() - 1; i >= 0 && page == null; i--) {
            page = bridgePage(mStack.get(i).activity.getWindow().getDecorView());
        }
        if (page == null || shadowOf(page).getLastLoadedUrl() == null) {
            throw new Usage("the game page is not loaded");
        }
        Object bridge = shadowOf(page).getJavascriptInterface("android");
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.isAnnotationPresent(JavascriptInterface.class) && m.getParameterCount() >= values.length) {
                Object[] args = new Object[m.getParameterCount()];
                Arrays.fill(args, "");
                System.arraycopy(values, 0, args, args.length - values.length, values.length);
                m.setAccessible(true);
                // A WebView calls its JS bridge on a thread of its own, not on the main thread.
                Throwable[] failure = new Throwable[1];
                Thread bridgeThread = new Thread(() -> {
                    try {
                        m.invoke(bridge, args);
                    } catch (InvocationTargetException e) {
                        // It failed inside the app: the app's crash, not the host's.
                        failure[0] = e.getCause();
                    } catch (IllegalAccessException e) {
                        failure[0] = e;
                    }
                }, "JavaBridge");
                bridgeThread.start();
                bridgeThread.join();
                if (failure[0] instanceof Error) {
                    throw (Error) failure[0];
                }
                if (failure[0] != null) {
                    throw (Exception) failure[0];
                }
                return;
            }
        }
        throw new Usage("the page's bridge has no " + method + " for " + values.length + " values");
    }

    private static WebView bridgePage(View v) {
        if (v instanceof WebView && shadowOf((WebView) v).getJavascriptInterface("android") != null) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = bridgePage(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    // ---- printing ----

    private void print() {
        View top = topWindow();
        if (top != null) {
            System.out.println("== " + describe(top));
            printWindow(top);
        }
        for (View root : windows()) {
            if (floating(root)) {
                System.out.println("== " + describe(root));
                printWindow(root);
            }
        }
        List<Toast> toasts = shadowOf(mApp).getShownToasts();
        for (; mToastsShown < toasts.size(); mToastsShown++) {
            System.out.println("toast: " + toastText(toasts.get(mToastsShown)));
        }
    }

    private void printWindow(View root) {
        List<View> views = new ArrayList<>();
        visible(root, null, views);
        Map<View, String> label = new HashMap<>();
        Map<String, Integer> count = new HashMap<>();
        for (View v : views) {
            String name = idName(v);
            if (name != null) {
                label.put(v, name);
                count.merge(name, 1, Integer::sum);
            }
        }
        Map<String, Integer> seen = new HashMap<>();
        List<View> printed = new ArrayList<>();
        for (View v : views) {
            String name = label.get(v);
            if (name != null && count.get(name) > 1) {
                name = name + "#" + (seen.merge(name, 1, Integer::sum) - 1);
            }
            String state = state(v);
            // Framework ids (content, parentPanel...) only when they carry something; nameless views when they show text.
            if (name != null ? !isFramework(v) || v.isClickable() || !state.isEmpty() : v instanceof TextView && !state.isEmpty()) {
                StringBuilder indent = new StringBuilder("  ");
                for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
                    if (printed.contains(p)) {
                        indent.append("  ");
                    }
                }
                printed.add(v);
                System.out.println(indent + (name == null ? "-" : name) + " " + className(v) + state);
            }
        }
    }

    /** Text (or hint), page address, rows, checked and enabled state. */
    private static String state(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.length() > 0) {
                sb.append(" \"").append(shorten(text)).append('"');
            } else if (v instanceof EditText && ((TextView) v).getHint() != null) {
                sb.append(" hint \"").append(shorten(((TextView) v).getHint())).append('"');
            }
        }
        if (v instanceof WebView) {
            sb.append(" url ").append(shadowOf((WebView) v).getLastLoadedUrl());
        }
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            sb.append(" rows ").append(((AdapterView<?>) v).getAdapter().getCount());
        }
        if (v instanceof Checkable) {
            sb.append(((Checkable) v).isChecked() ? " checked" : " unchecked");
        }
        if (!v.isEnabled()) {
            sb.append(" disabled");
        }
        return sb.toString();
    }

    private static boolean isFramework(View v) {
        return (v.getId() >>> 24) == 0x01;
    }

    private static String className(View v) {
        Class<?> c = v.getClass();
        while (c.getSimpleName().isEmpty()) {
            c = c.getSuperclass();
        }
        return c.getSimpleName();
    }

    private static String shorten(CharSequence text) {
        String s = text.toString().replace("\n", "\\n");
        return s.length() > 200 ? s.substring(0, 200) + "…" : s;
    }

    private static String toastText(Toast toast) {
        if (toast.getView() != null) {
            StringBuilder sb = new StringBuilder();
            collectText(toast.getView(), sb);
            return sb.toString().trim();
        }
        return String.valueOf((Object) ReflectionHelpers.getField(shadowOf(toast), "text"));
    }

    private static void collectText(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectText(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
