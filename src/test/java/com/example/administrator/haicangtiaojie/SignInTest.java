/*
 * Robolectric tests of sign-in. A good account reaches each bottom tab with only that tab's
 * fragment visible and shows its agency's name; a later LoginActivity then finishes at once and
 * starts MainActivity. An empty field or a wrong password shows a toast, starts nothing and stores
 * no client id.
 */
package com.example.administrator.haicangtiaojie;

import android.support.v4.app.*;
import android.widget.*;

import com.example.administrator.haicangtiaojie.activity.*;
import com.example.administrator.haicangtiaojie.fragment.*;
import com.example.administrator.haicangtiaojie.utils.*;

import org.junit.*;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppTest {
    @Test
    public void signsInReachesEachTabAndThenGoesStraightOn() {
        MainActivity main = signIn("mediator");
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        Class<?>[] shown = {HomeFragment.class, OnlineFragment.class, OrganizationFragment.class, MineFragment.class};
        for (int i = 0; i < shown.length; i++) {
            tabs.getChildAt(i).performClick();
            settle();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Every fragment in the manager is checked, so a tab that leaves another fragment
                // visible fails too.
                assertEquals(f.getClass() == shown[i], f.isVisible());
            }
        }
        assertEquals("海沧街道人民调解委员会", text(root(main), R.id.tv_agnecyName));
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void refusesAnEmptyFieldAndAWrongPassword() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_account)).setText("mediator");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入账号和密码", toast());
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        // The wrong-password answer comes back from a request, so the toast is waited for instead
        // of read at once.
        await(() -> "账号或密码错误".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(PreferenceManager.getInstance().getclientid());
    }
}
