/*
 * Checks the case detail and case closing screens against the stub server's cases. Each screen is
 * built straight from an intent carrying a case id plus a flag or tag, and the test waits for the
 * server's rows before reading the views. Taps are checked through toasts, through started
 * intents, and through a sticky MessageEvent whose message is true.
 */
package com.example.administrator.haicangtiaojie;

import android.content.*;
import android.view.*;
import android.widget.*;

import com.example.administrator.haicangtiaojie.activity.*;
import com.example.administrator.haicangtiaojie.tools.*;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CaseScreensTest extends AppTest {
    private static WaitClosedActivity waitClosed(String id, int tag) {
        // Waits for at least one row, so the case has arrived before anything is asserted.
        WaitClosedActivity screen = open(WaitClosedActivity.class, new Intent().putExtra("id", id).putExtra("tag", tag));
        await(() -> rows(root(screen)) > 0);
        return screen;
    }

    /** Which of the notice button, the closing row, the archive button and the agreement show. */
    private static void assertShown(WaitClosedActivity screen, String shown) {
        // shown holds one '0' or '1' per id, in this order; for example "0101" expects only the
        // closing row and the agreement to be visible.
        int[] ids = {R.id.btn_notice, R.id.linear_closed, R.id.btn_zip, R.id.re_agreement};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown.charAt(i) == '1', screen.findViewById(ids[i]).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void caseDetailConfirmsTheChosenMediator() {
        // Case k1 opened with flag 0 is only checked for its explanation text loading.
        CaseDetailActivity waiting = open(CaseDetailActivity.class, new Intent().putExtra("id", "k1").putExtra("flag", 0));
        await(() -> "邻居装修噪音扰民".equals(text(root(waiting), R.id.tv_explain)));
        CaseDetailActivity detail = open(CaseDetailActivity.class, new Intent().putExtra("id", "k6").putExtra("flag", 2));
        View root = root(detail);
        await(() -> rows(root) == 3);
        assertEquals("终止调解", text(root(detail), R.id.tv_state));
        assertEquals("当事人:高峰、林涛", text(root(detail), R.id.tv_names));
        // Confirming before a row is picked is refused with a toast.
        detail.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择确认调解员", toast());
        row(root, 2).performClick();
        settle();
        ImageView select = row(root, 2).findViewById(R.id.im_select);
        // The row's select icon is checked by the drawable resource it was created from.
        assertEquals(R.drawable.icon_select, shadowOf(select.getDrawable()).getCreatedFromResId());
        detail.findViewById(R.id.btn_confirm).performClick();
        await(detail::isFinishing);
        assertEquals("确认成功", toast());
        // Confirming also posts a sticky MessageEvent whose message is true.
        assertTrue(EventBus.getDefault().getStickyEvent(MessageEvent.class).getMsg());
    }

    @Test
    public void waitClosedShowsTheCaseAndTheActionsOfItsTag() {
        WaitClosedActivity screen = waitClosed("k7", 1);
        assertEquals(2, rows(root(screen)));
        assertEquals("案件类型:侵权纠纷", text(root(screen), R.id.tv_case_type));
        assertEquals("调解员:李明", text(root(screen), R.id.tv_mediator));
        assertEquals("1", text(root(screen), R.id.msg_remind));
        // Tag 1 shows only the notice button; cases k8 with tag 3 and k9 with tag 2 expect the
        // other sets.
        assertShown(screen, "1000");
        assertShown(waitClosed("k8", 3), "0101");
        assertShown(waitClosed("k9", 2), "0011");
    }

    @Test
    public void waitClosedClicksDialOpenDocumentsAndPostActions() {
        WaitClosedActivity screen = waitClosed("k8", 3);
        screen.findViewById(R.id.tv_phone).performClick();
        // next consumes each started intent in turn, so each tap is checked against its own
        // intent.
        assertEquals("tel:13900000008", next(screen).getDataString());
        screen.findViewById(R.id.re_record).performClick();
        assertEquals("https://mediation.example/arbitrate/uploads/mediation/k8-record.pdf", next(screen).getStringExtra("link"));
        screen.findViewById(R.id.re_chat).performClick();
        assertEquals("k8", next(screen).getStringExtra("caseid"));
        screen.findViewById(R.id.btn_closed_notice).performClick();
        await(() -> "结案通知已发送".equals(toast()));
        screen.findViewById(R.id.btn_closed).performClick();
        await(screen::isFinishing);
        assertTrue(EventBus.getDefault().getStickyEvent(MessageEvent.class).getMsg());

        screen = waitClosed("k7", 1);
        screen.findViewById(R.id.re_agreement).performClick();
        // Case k7 with tag 1 has no agreement file, so tapping that row only shows a toast.
        assertEquals("暂无该文件", toast());
        // Settling lets the paused tap handling accept the next tap.
        settle();
        screen.findViewById(R.id.btn_notice).performClick();
        await(() -> "已向罗娟、谢明发送调解通知".equals(toast()));

        screen = waitClosed("k9", 2);
        screen.findViewById(R.id.btn_zip).performClick();
        Intent zip = next(screen);
        // The archive is opened as a plain ACTION_VIEW of the zip URL rather than as a screen of
        // the app.
        assertEquals(Intent.ACTION_VIEW, zip.getAction());
        assertEquals("https://mediation.example/arbitrate/uploads/zip/k9.zip", zip.getDataString());
    }
}
