/*
 * Signs in as the mediator and checks the online tab: a pager of three case pages (manage, current
 * and history), an agency picker and a search screen. Setup waits until the pages hold 2, 3 and 5
 * rows. Rows are tapped through row and the started intent is read through next; a page counts as
 * loading while its include view is visible. Two tests reach past the screen: one calls the
 * fragment's jump and refresh methods, and one binds the adapters directly.
 */
package com.example.administrator.haicangtiaojie;

import android.app.*;
import android.content.*;
import android.support.v4.view.*;
import android.view.*;
import android.widget.*;

import com.example.administrator.haicangtiaojie.activity.*;
import com.example.administrator.haicangtiaojie.adapter.*;
import com.example.administrator.haicangtiaojie.fragment.*;
import com.example.administrator.haicangtiaojie.model.*;
import com.example.administrator.haicangtiaojie.tools.*;
import com.example.administrator.haicangtiaojie.utils.*;
import com.xu.xiong.publiclibrary.tools.JSONUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class OnlineTest extends AppTest {
    private MainActivity main;
    private OnlineFragment online;
    private View manage, current, history;

    @Before
    public void openOnlineTab() {
        main = signIn("mediator");
        tab(main, 1);
        online = fragment(main, OnlineFragment.class);
        // Keeps each page fragment's own view, so rows and the loading view are looked up inside
        // that page.
        manage = fragment(main, MediationManageFragment.class).getView();
        current = fragment(main, CurrentMediationFragment.class).getView();
        history = fragment(main, HistoryMediationFragment.class).getView();
        await(() -> rows(manage) == 2 && rows(current) == 3 && rows(history) == 5);
    }

    private Intent tap(View page, int position) {
        row(page, position).performClick();
        return next(main);
    }

    private static boolean loading(View page) {
        return page.findViewById(R.id.include).getVisibility() == View.VISIBLE;
    }

    @Test
    public void pagesListTheirCasesAndOpenThem() {
        assertEquals("申请中", text(row(manage, 0), R.id.tv_state));
        // A manage row passes its case id as the id extra.
        assertEquals("k2", tap(manage, 1).getStringExtra("id"));
        Intent intent = tap(current, 2);
        assertEquals("k5", intent.getStringExtra("id"));
        // Current rows open with flag 1.
        assertEquals(1, intent.getIntExtra("flag", 0));
    }

    @Test
    public void selectingAPageOrJumpingRefreshesIt() {
        ViewPager pager = online.getView().findViewById(R.id.pager);
        ((ViewGroup) online.getView().findViewById(R.id.tabs)).getChildAt(2).performClick();
        assertTrue(pager.getCurrentItem() == 2 && loading(history));
        // jumpDirection 1 goes to page 1 and 2 goes to page 0, and each refreshes the page it
        // reaches.
        online.jumpDirection(1);
        assertTrue(pager.getCurrentItem() == 1 && loading(current));
        online.jumpDirection(2);
        assertTrue(pager.getCurrentItem() == 0 && loading(manage));
        // Loading must finish first, so the next check shows that setRefresh starts it again.
        await(() -> !loading(manage));
        online.setRefresh();
        assertTrue(loading(manage));
    }

    @Test
    public void historyOpensTheMediatorsOwnCasesAndReloadsOnEvents() throws Exception {
        // History row 0 opens with flag 2; rows 1 to 3 open the closing screen with tags 1, 3 and
        // 2 in that order.
        assertEquals(2, tap(history, 0).getIntExtra("flag", 0));
        int[] tags = {1, 3, 2};
        for (int i = 0; i < tags.length; i++) {
            Intent intent = tap(history, i + 1);
            assertEquals(WaitClosedActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(tags[i], intent.getIntExtra("tag", 0));
        }
        row(history, 4).performClick();
        settle();
        // Row 4 opens nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        // With the server down, each event triggers a reload that fails with the network toast;
        // the toast is reset between the two so the second one is seen on its own.
        serverDown();
        EventBus.getDefault().postSticky(new MessageEvent(true));
        await(() -> "网络异常".equals(toast()));
        ShadowToast.reset();
        EventBus.getDefault().postSticky(new RefreshEvent(true));
        await(() -> "网络异常".equals(toast()));
    }

    @Test
    public void anEmptyCaseListEndsLoading() {
        // Changing the stored client to c3 before the history page reloads gives an empty list,
        // and loading must still end.
        PreferenceManager.getInstance().setClient("c3", "MediationAgency", "");
        ((ViewGroup) online.getView().findViewById(R.id.tabs)).getChildAt(2).performClick();
        await(() -> !loading(history));
        assertEquals(0, rows(history));
    }

    @Test
    public void aReusedCaseRowShowsNoNamesForMissingOrBadNames() {
        // Three cases: one with a name list, one whose list is '-', and one with none. Binding row
        // 0 and then row 1 or 2 into the same holder checks that the earlier name is cleared for
        // the last two.
        var cases = JSONUtil.getInstance().JsonToBeanS("[{nameList:'[\"张伟\"]'},{nameList:'-'},{}]", CaseBean.class);
        // Both adapters are checked in the same way.
        for (var adapter : java.util.List.of(new MediationAdapter(main), new MediationHistoryAdapter(main))) {
            adapter.addAll(cases);
            var holder = adapter.onCreateViewHolder(new FrameLayout(main), 0);
            for (int i = 1; i < 3; i++) {
                adapter.onBindViewHolder(holder, 0);
                adapter.onBindViewHolder(holder, i);
                assertEquals("", text(holder.itemView, R.id.tv_name));
            }
        }
    }

    @Test
    public void agencyRowChoosesAnAgencyFromTheDialog() {
        View view = online.getView();
        view.findViewById(R.id.relative).performClick();
        // The dialog lists four agencies, with the all choice in row 0.
        await(() -> ShadowDialog.getLatestDialog() != null && rows(ShadowDialog.getLatestDialog().getWindow().getDecorView()) == 4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View list = dialog.getWindow().getDecorView();
        assertEquals("所有", text(row(list, 0), R.id.tv_name));
        // Picking a row writes its name into the agency row and closes the dialog.
        row(list, 2).performClick();
        assertEquals("新阳街道人民调解委员会", text(view, R.id.tv_agencyName));
        assertFalse(dialog.isShowing());
        settle();
        view.findViewById(R.id.relative).performClick();
        // A second tap builds a new dialog, which again has four rows.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(4, rows(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void searchIconFindsCasesByKeyword() {
        online.getView().findViewById(R.id.right_layout).performClick();
        SearchMediateActivity search = open(SearchMediateActivity.class, next(main));
        // An empty keyword is refused with a toast.
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入关键字", toast());
        ((EditText) search.findViewById(R.id.et_search)).setText("漏水");
        search.findViewById(R.id.btn_search).performClick();
        await(() -> rows(root(search)) == 1);
        row(root(search), 0).performClick();
        // The single match is case k5, and tapping it opens the case by id.
        assertEquals("k5", next(search).getStringExtra("id"));
    }
}
