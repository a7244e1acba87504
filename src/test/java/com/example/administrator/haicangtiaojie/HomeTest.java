/*
 * Signs in as the mediator account and checks the home tab: the banner, the hot news list and the
 * pages reached from them. Every test starts only once the banner and the list each hold three
 * items from the stub server. Links are checked through what the web view loaded or through the
 * extras of the started intent.
 */
package com.example.administrator.haicangtiaojie;

import android.content.*;
import android.view.*;
import android.webkit.*;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.administrator.haicangtiaojie.activity.*;
import com.example.administrator.haicangtiaojie.fragment.*;

import org.junit.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {
    private MainActivity main;
    private View home;
    private BGABanner banner;

    @Before
    public void openHome() {
        main = signIn("mediator");
        // Keeps the home fragment's own view, so lookups stay inside that tab.
        home = fragment(main, HomeFragment.class).getView();
        banner = home.findViewById(R.id.banner_guide_content);
        await(() -> banner.getItemCount() == 3 && rows(home) == 3);
    }

    private static WebView web(NewsWebActivity page) {
        return page.findViewById(R.id.webView);
    }

    @Test
    public void showsBannerAndHotNewsAndReloadsOnPullDown() throws Exception {
        assertEquals("海沧区开展人民调解宣传月活动", text(row(home, 1), R.id.tv_title));
        // With the server stopped, the pull-down reload fails and the screen reports it with the
        // network error toast.
        serverDown();
        pullDown(home.findViewById(R.id.recyclerView));
        await(() -> "网络异常".equals(toast()));
    }

    @Test
    public void bannerOpensItsLinkAndANewsRowItsArticle() {
        // Moves the banner to page 1 first, so that item is the one shown and tapped.
        banner.setCurrentItem(1);
        banner.getItemView(1).performClick();
        NewsWebActivity page = open(NewsWebActivity.class, next(main));
        assertEquals("https://mediation.example/arbitrate/news/banner2.html", shadowOf(web(page)).getLastLoadedUrl());
        row(home, 2).performClick();
        page = open(NewsWebActivity.class, next(main));
        assertEquals("在线调解平台上线试运行", text(root(page), R.id.tv_title));
        // A news row loads its article as HTML data rather than as a URL, so the loaded body text
        // is searched instead.
        assertTrue(shadowOf(web(page)).getLastLoadDataWithBaseURL().data.contains("手机在线申请"));
    }

    @Test
    public void newsListShowsAllNewsAndOpensAnArticle() {
        home.findViewById(R.id.tv_news).performClick();
        NewsCaseActivity news = open(NewsCaseActivity.class, next(main));
        await(() -> rows(root(news)) == 4);
        row(root(news), 2).performClick();
        Intent article = next(news);
        assertEquals("新阳街道调解委员会成功化解一起劳动争议", article.getStringExtra("title"));
        assertEquals("https://mediation.example/arbitrate/uploads/news/n3.jpg", article.getStringExtra("newsimage"));
    }

    @Test
    public void classicCasesShowTheChosenType() {
        home.findViewById(R.id.tv_mediate_case).performClick();
        ClassicCaseActivity mediate = open(ClassicCaseActivity.class, next(main));
        await(() -> rows(root(mediate)) == 2);
        assertEquals("调解案例", text(root(mediate), R.id.title));
        // Checks a row's date label as it is formatted on screen.
        assertEquals("日期: 2026-11-02", text(row(root(mediate), 1), R.id.tv_time));
        home.findViewById(R.id.tv_sentence_case).performClick();
        // Each type button opens the same activity, titled and filled according to its own type.
        ClassicCaseActivity sentence = open(ClassicCaseActivity.class, next(main));
        await(() -> rows(root(sentence)) == 1);
        assertEquals("判决案例", text(root(sentence), R.id.title));
    }
}
