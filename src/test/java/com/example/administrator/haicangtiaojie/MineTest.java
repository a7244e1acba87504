/*
 * Checks the mine tab and the screens it opens, for the mediator and center accounts. Each test
 * signs in, stores a stale head image name, then opens tab 3. Loading the client overwrites that
 * name, which shows that the server's answer has arrived. The last test drives the expression
 * converter directly, without a screen.
 */
package com.example.administrator.haicangtiaojie;

import android.content.*;
import android.text.*;
import android.text.style.*;
import android.view.*;
import android.widget.*;

import com.example.administrator.haicangtiaojie.activity.*;
import com.example.administrator.haicangtiaojie.chat.*;
import com.example.administrator.haicangtiaojie.utils.*;

import org.junit.*;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

public class MineTest extends AppTest {
    private MainActivity main;

    private View mine(String account) {
        main = signIn(account);
        // A stale value that loading the client must replace with the server's.
        PreferenceManager.getInstance().setHeadImgFile("old.jpg");
        tab(main, 3);
        // Returns the root of the whole window, so views outside the mine fragment can be found as
        // well.
        return main.findViewById(R.id.re_user_message).getRootView();
    }

    @Test
    public void mineLoadsTheSignedInClientAndHidesConsultingFromMediators() {
        View mine = mine("mediator");
        await(() -> "c2.jpg".equals(PreferenceManager.getInstance().getHeadImgFile()));
        // The mediator account gets no consulting row.
        assertEquals(View.GONE, mine.findViewById(R.id.re_consulting).getVisibility());
    }

    @Test
    public void userInfoShowsTheClient() {
        mine("mediator").findViewById(R.id.re_user_message).performClick();
        UserInfoActivity info = open(UserInfoActivity.class, next(main));
        await(() -> text(root(info), R.id.tv_role).equals("角色:调解员"));
        assertEquals("机构:海沧街道人民调解委员会", text(root(info), R.id.tv_agency));
    }

    @Test
    public void dataReportCountsTheClientsCasesByState() {
        mine("mediator").findViewById(R.id.re_data).performClick();
        DataReportActivity report = open(DataReportActivity.class, next(main));
        View root = root(report);
        // Nine rows, one per case state; row 8 counts 2 cases and row 0 counts 1.
        await(() -> rows(root) == 9);
        assertEquals("已取消", text(row(root, 8), R.id.tv_state));
        assertEquals("2件", text(row(root, 8), R.id.tv_count));
        assertEquals("1件", text(row(root, 0), R.id.tv_count));
    }

    @Test
    public void consultingListsEachContentTypeAndACasesMessages() {
        View mine = mine("center");
        assertEquals(View.VISIBLE, mine.findViewById(R.id.re_consulting).getVisibility());
        mine.findViewById(R.id.re_consulting).performClick();
        View root = open(UserConsultActivity.class, next(main)).getWindow().getDecorView();
        await(() -> rows(root) == 3);
        CharSequence text = ((TextView) row(root, 0).findViewById(R.id.tv_content)).getText();
        // Text content turns its one expression code into an image span, while image and voice
        // messages show placeholder labels.
        assertEquals(1, ((Spanned) text).getSpans(0, text.length(), ImageSpan.class).length);
        assertEquals(View.VISIBLE, row(root, 0).findViewById(R.id.remind).getVisibility());
        assertEquals("[图片]", text(row(root, 1), R.id.tv_content));
        assertEquals(View.GONE, row(root, 1).findViewById(R.id.remind).getVisibility());
        assertEquals("[语音]", text(row(root, 2), R.id.tv_content));
        // With a caseid extra, the same screen lists that case's messages and changes its title.
        View messages = open(UserConsultActivity.class, new Intent().putExtra("caseid", "k7")).getWindow().getDecorView();
        await(() -> rows(messages) == 2);
        assertEquals("案件消息", text(messages, R.id.title));
    }

    @Test
    public void expressionCodesBecomeTheirImages() {
        // Codes with an image get an image span over the bracketed code and the text itself is
        // unchanged. The third code gets none, so there are two spans: one at index 1, after the
        // first character, and one at 6, past the four-character code and the next character.
        Spanned text = FaceConversionUtil.getInstance().getExpressionString(RuntimeEnvironment.getApplication(), "好[微笑]了[大笑][未知]");
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(2, spans.length);
        assertEquals(1, text.getSpanStart(spans[0]));
        assertEquals(6, text.getSpanStart(spans[1]));
        assertEquals("好[微笑]了[大笑][未知]", text.toString());
    }
}
