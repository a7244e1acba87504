package com.example.administrator.haicangtiaojie;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.administrator.haicangtiaojie.activity.ClassicCaseActivity;
import com.example.administrator.haicangtiaojie.activity.MainActivity;
import com.example.administrator.haicangtiaojie.activity.NewsCaseActivity;
import com.example.administrator.haicangtiaojie.activity.NewsWebActivity;
import com.example.administrator.haicangtiaojie.fragment.HomeFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {
    @Test
    public void showsBannerAndHotNewsAndReloadsOnPullDown() throws Exception {
        View home = fragment(signIn("mediator"), HomeFragment.class).getView();
        BGABanner banner = home.findViewById(R.id.banner_guide_content);
        await(() -> banner.getItemCount() == 3 && rows(home) == 3);
        assertEquals("海沧区开展人民调解宣传月活动", text(row(home, 1), R.id.tv_title));
        assertEquals("海沧区调解中心", text(row(home, 2), R.id.tv_author));
        serverDown();
        pullDown(home.findViewById(R.id.recyclerView));
        await(() -> "网络异常".equals(toast()));
    }

    @Test
    public void bannerOpensItsLinkAndANewsRowItsArticle() {
        MainActivity main = signIn("mediator");
        View home = fragment(main, HomeFragment.class).getView();
        BGABanner banner = home.findViewById(R.id.banner_guide_content);
        await(() -> banner.getItemCount() == 3 && rows(home) == 3);
        banner.setCurrentItem(1);
        banner.getItemView(1).performClick();
        NewsWebActivity page = open(NewsWebActivity.class, next(main));
        assertEquals("https://mediation.example/arbitrate/news/banner2.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        row(home, 2).performClick();
        Intent article = next(main);
        assertTrue(article.getBooleanExtra("type", false));
        page = open(NewsWebActivity.class, article);
        assertEquals("在线调解平台上线试运行", text(page, R.id.tv_title));
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("手机在线申请"));
    }

    @Test
    public void newsListShowsAllNewsAndOpensAnArticle() {
        MainActivity main = signIn("mediator");
        fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_news).performClick();
        NewsCaseActivity news = open(NewsCaseActivity.class, next(main));
        View root = news.getWindow().getDecorView();
        await(() -> rows(root) == 4);
        row(root, 2).performClick();
        Intent article = next(news);
        assertEquals("新阳街道调解委员会成功化解一起劳动争议", article.getStringExtra("title"));
        assertEquals("https://mediation.example/arbitrate/uploads/news/n3.jpg", article.getStringExtra("newsimage"));
    }

    @Test
    public void classicCasesShowTheChosenType() {
        MainActivity main = signIn("mediator");
        View home = fragment(main, HomeFragment.class).getView();
        home.findViewById(R.id.tv_mediate_case).performClick();
        ClassicCaseActivity mediate = open(ClassicCaseActivity.class, next(main));
        await(() -> rows(mediate.getWindow().getDecorView()) == 2);
        assertEquals("调解案例", text(mediate, R.id.title));
        assertEquals("日期: 2026-11-02", text(row(mediate.getWindow().getDecorView(), 1), R.id.tv_time));
        home.findViewById(R.id.tv_sentence_case).performClick();
        ClassicCaseActivity sentence = open(ClassicCaseActivity.class, next(main));
        await(() -> rows(sentence.getWindow().getDecorView()) == 1);
        assertFalse(text(row(sentence.getWindow().getDecorView(), 0), R.id.tv_title).contains("调解"));
    }
}
