/*
 * Base for the Robolectric screen tests. Each test gets its own stub mediation server, and its URL
 * is published in the mediation.server system property before any screen is built. Static helpers
 * drive the app: signIn goes through the login screen to the main screen, next and open follow a
 * started intent to the new activity, and settle, await and row advance the main looper so network
 * answers and layouts land. Most helpers settle after acting, and await fails the test if its
 * condition still doesn't hold after 100 rounds.
 */
package com.example.administrator.haicangtiaojie;

import android.app.Activity;
import android.content.*;
import android.os.*;
import android.support.v4.app.*;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;

import butterknife.internal.DebouncingOnClickListener;

import com.example.administrator.haicangtiaojie.activity.*;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import stub.MediationServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tests' one helper: a fresh stub server for each test, sign-in, waiting and tapping. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private MediationServer server;

    @Before
    public void startServer() throws Exception {
        // Passing 0 and reading url() back lets the test use whatever port the server took.
        server = MediationServer.start(0);
        System.setProperty("mediation.server", server.url());
        // Static state that outlives a test: the event bus, and ButterKnife's pause after a tap.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the default instance cleared, EventBus.getDefault builds a fresh bus, dropping
        // earlier tests' subscribers and sticky events.
        bus.set(null, null);
        java.lang.reflect.Field tap = DebouncingOnClickListener.class.getDeclaredField("enabled");
        tap.setAccessible(true);
        // Re-enables taps that a previous test's click may have left paused.
        tap.set(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Stops the server partway through a test, so later requests from the screens fail.
     */
    protected void serverDown() {
        server.stop();
    }

    /**
     * Types the account with the fixed password 123456, then builds the main screen from the
     * intent that login starts; if login starts nothing, the test fails inside next.
     */
    protected static MainActivity signIn(String account) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        return open(MainActivity.class, next(login));
    }

    protected static void tab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(index).performClick();
        settle();
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup drives the activity through creation to resumed and visible, so its views exist
        // before settling.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The next screen that an activity starts; settling first lets a later tap count again. */
    protected static Intent next(Activity activity) {
        settle();
        // Waits until a start is recorded, then consumes it with getNextStartedActivity, so a
        // later call sees only later starts.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void await(BooleanSupplier condition) {
        // Up to 100 rounds of settle: about 10 seconds of looper time and 5 seconds of real
        // waiting.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            settle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Lets answers arrive and the screen lay out. */
    protected static void settle() {
        // Five rounds, each idling the main looper 20 ms and parking the thread 10 ms so
        // background threads can post their answers; that is 100 ms of looper time per call.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            LockSupport.parkNanos(10_000_000);
        }
    }

    /** A fragment of the given class, looked for among the activity's fragments and theirs. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Breadth-first: the list grows while it is walked, so child fragments are checked after
        // their parents' level. Only the exact class matches, not subclasses, and the result is
        // null when none is found.
        List<Fragment> all = new java.util.ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getClass() == type) return (T) all.get(i);
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        return null;
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static int rows(View root) {
        return ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    protected static View row(View root, int position) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // Scrolls first, because findViewHolderForAdapterPosition returns null for a row that
        // isn't laid out.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Pulls a list down from its top. */
    protected static void pullDown(RecyclerView list) {
        list.scrollToPosition(0);
        settle();
        long t = SystemClock.uptimeMillis();
        // A down at y 20, a move to y 300 after 50 ms and an up after 100 ms: a 280-pixel drag
        // downward starting from the list's top.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
    }
}
