package com.cn.rentera.gamefun;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.os.Bundle;

import android.app.Dialog;

import com.cn.rentera.gamefun.bean.Account;
import com.cn.rentera.gamefun.tool.SaveTool;
import com.cn.rentera.gamefun.ui.controller.PageActivity;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.ui.page.StartActivity;
import com.cn.ql.frame.tool.gson.GsonTool;
import com.cn.rentera.gamefun.url.http.HttpTool;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in once per test class and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start();
        HttpTool.Companion.setBaseUrl(backend.url());
        HttpTool.Companion.setBaseUrl_Image(backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void guest() throws ReflectiveOperationException {
        Account.setInstance(null);
        // ButterKnife re-enables clicks from a posted task, which an earlier test may have left unrun
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Closes the pages a test opened, so they stop listening for events and timers. */
    @After
    public void closePages() {
        for (ActivityController<?> page : opened) {
            try {
                page.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already closed by the app
            }
        }
        opened.clear();
    }

    /** Starts the app as a user does: the splash (with these extras), then the page it opens. */
    protected static Activity startApp(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        opened.add(Robolectric.buildActivity(StartActivity.class, intent).setup());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return next();
    }

    protected static Activity startApp() {
        return startApp(null);
    }

    /** The page the app opened last, brought up; the ones opened before it are dropped. */
    protected static Activity next() {
        List<Intent> started = started();
        if (started.isEmpty()) {
            fail("no page was opened");
        }
        return show(started.get(started.size() - 1));
    }

    /** Waits until the app opens that page, and brings it up. */
    protected static Activity waitForPage(String name) {
        List<Intent> seen = new ArrayList<>();
        waitFor(() -> {
            seen.addAll(started());
            return seen.stream().anyMatch(i -> name.equals(i.getStringExtra(PageActivity.PAGE)));
        });
        return show(seen.stream().filter(i -> name.equals(i.getStringExtra(PageActivity.PAGE))).findFirst().get());
    }

    private static Activity show(Intent intent) {
        // the page is drawn before its first answers arrive, as on a phone
        backend.held = true;
        ActivityController<?> page;
        try {
            page = Robolectric.buildActivity(PageActivity.class, intent).setup();
            opened.add(page);
        } finally {
            backend.held = false;
        }
        idle();
        return (Activity) page.get();
    }

    /** Destroys and rebuilds the page from its saved state, as the system does on rotation. */
    protected static Activity recreate(Activity page) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == page) {
                controller.recreate();
                idle();
                return (Activity) controller.get();
            }
        }
        throw new IllegalStateException("not a page opened here");
    }

    /** The pages opened since the last look, oldest first. */
    protected static List<Intent> started() {
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(0, i);
        }
        return started;
    }

    /** Logs the user in as the app would have saved it, through the backend. */
    protected static void loggedIn(String mobile) {
        loggedIn(backend.userByMobile(mobile));
    }

    protected static void loggedIn(backend.User user) {
        Account account = new Account();
        account.token = backend.login(user);
        account.mobile = user.mobile;
        account.email = user.email;
        new SaveTool(RuntimeEnvironment.getApplication()).putUser(GsonTool.toJSONString(account));
        Account.setInstance(account);
    }

    /** Whether a text shown under the view contains the text. */
    protected static boolean shows(View view, String text) {
        for (String t : texts(view)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The user's app after its start: logged in, with the profile loaded. */
    protected static Activity startedAs(backend.User user) {
        loggedIn(user);
        Activity main = startApp();
        waitFor(() -> Account.getInstance().userInfo != null);
        return main;
    }

    /** The shown dialog with that text. */
    protected static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) {
                return d;
            }
        }
        return null;
    }

    /** Taps the shown view with that id (tabs hidden behind keep theirs) and lets the main looper run. */
    protected static void click(Activity page, int id) {
        View v = shown(root(page), id);
        if (v == null) {
            fail("nothing shown with id " + page.getResources().getResourceEntryName(id));
        }
        v.performClick();
        idle();
    }

    /** The shown view with that id. */
    protected static View shown(Activity page, int id) {
        return shown(root(page), id);
    }

    private static View shown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown view with that text, or its nearest clickable parent (a list row). */
    protected static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            fail("no view shows " + text);
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** Taps the view with that id inside the shown row that has that text. */
    protected static void clickInRow(View root, String text, int id) {
        View v = find(root, text);
        while (v != null && v.findViewById(id) == null) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            fail("no row with " + text);
        }
        v.findViewById(id).performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger pulling the list from one height to another: down from its top, or up at its end. */
    protected static void pull(View layout, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
        idle();
    }

    protected static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens a page as the app does (StartTool), with its Bundle. */
    protected static Activity open(PageEnum page, Bundle bundle) {
        StartTool.INSTANCE.start(RuntimeEnvironment.getApplication(), page, bundle);
        return next();
    }

    protected static View root(Activity page) {
        return page.getWindow().getDecorView();
    }

    /** Every text shown under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive there), for at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
