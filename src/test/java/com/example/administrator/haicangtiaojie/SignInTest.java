package com.example.administrator.haicangtiaojie;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.example.administrator.haicangtiaojie.activity.LoginActivity;
import com.example.administrator.haicangtiaojie.activity.MainActivity;
import com.example.administrator.haicangtiaojie.fragment.HomeFragment;
import com.example.administrator.haicangtiaojie.fragment.MineFragment;
import com.example.administrator.haicangtiaojie.fragment.OnlineFragment;
import com.example.administrator.haicangtiaojie.fragment.OrganizationFragment;
import com.example.administrator.haicangtiaojie.utils.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
                assertEquals(f.getClass() == shown[i], f.isVisible());
            }
        }
        assertEquals("海沧街道人民调解委员会", text(main, R.id.tv_agnecyName));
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
        await(() -> "账号或密码错误".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(PreferenceManager.getInstance().getclientid());
    }
}
