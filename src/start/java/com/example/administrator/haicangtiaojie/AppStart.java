package com.example.administrator.haicangtiaojie;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import stub.MediationServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user does, with Robolectric as the Android host (this is no test): the stub
 * server on a free loopback port, then the launcher activity. It prints the texts on the screen
 * and writes target/screen.png. -Daccount=… -Dpassword=… sign in through the sign-in screen, then
 * -Dsteps acts as README says; a screen that a step opens becomes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private final Deque<Activity> screens = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        MediationServer server = MediationServer.start(0);
        System.setProperty("mediation.server", server.url());
        Context app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        String steps = System.getProperty("steps", "");
        if (System.getProperty("account") != null) {
            steps = "et_account=" + System.getProperty("account") + ",et_password=" + System.getProperty("password", "")
                    + ",btn_login," + steps;
        }
        for (String step : steps.split(",")) {
            if (!step.isEmpty()) act(step);
        }
        System.out.println("== " + screens.peek().getClass().getSimpleName());
        for (View view : shown()) {
            if (view instanceof EditText) {
                System.out.println("[" + ((EditText) view).getHint() + "] " + ((EditText) view).getText());
            } else if (view instanceof TextView && ((TextView) view).length() > 0) {
                System.out.println(((TextView) view).getText());
            }
        }
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        View root = shown().get(0);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/screen.png");
        server.stop();
    }

    private void open(Intent intent) throws Exception {
        screens.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get());
        settle();
    }

    /** The views on the screen, a showing dialog's if there is one, in tree order. */
    private List<View> shown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        addShown((dialog != null && dialog.isShowing() ? dialog.getWindow() : screens.peek().getWindow()).getDecorView(), views);
        return views;
    }

    private static void addShown(View view, List<View> views) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        views.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            addShown(((ViewGroup) view).getChildAt(i), views);
        }
    }

    /**
     * A step names a view by its id or its text: "name" taps it, "name=text" types into it,
     * "name:N" taps row N of a list, or else the Nth tappable view shown inside it.
     */
    private void act(String step) throws Exception {
        String[] parts = step.split("[:=]", 2);
        Activity screen = screens.peek();
        int id = screen.getResources().getIdentifier(parts[0], "id", screen.getPackageName());
        View view = null;
        for (View v : shown()) {
            if (view == null && (id != 0 ? v.getId() == id : v instanceof TextView && ((TextView) v).getText().toString().equals(parts[0]))) view = v;
        }
        if (view == null) {
            // Below the visible part: scrolled into view first, as a user would scroll.
            ArrayList<View> found = new ArrayList<>();
            View root = shown().get(0);
            if (id != 0) found.add(root.findViewById(id)); else root.findViewsWithText(found, parts[0], View.FIND_VIEWS_WITH_TEXT);
            view = found.get(0);
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            settle();
        }
        if (step.contains("=")) {
            ((EditText) view).setText(parts[1]);
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(Integer.parseInt(parts[1]));
            settle();
            list.findViewHolderForAdapterPosition(Integer.parseInt(parts[1])).itemView.performClick();
        } else if (step.contains(":")) {
            List<View> inside = new ArrayList<>();
            addShown(view, inside);
            inside.removeIf(v -> !v.hasOnClickListeners());
            inside.get(Integer.parseInt(parts[1])).performClick();
        } else {
            // As on a device, a tap on a plain label reaches the row around it.
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
        }
        settle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            open(next);
        } else if (next != null) {
            System.out.println("Handed to the system: " + next);
        }
        while (screens.size() > 1 && screens.peek().isFinishing()) screens.pop();
    }

    /** Lets answers arrive and moves scrolls on, as a device's frames do. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            for (View view : shown()) view.computeScroll();
            Thread.sleep(50);
        }
    }
}
