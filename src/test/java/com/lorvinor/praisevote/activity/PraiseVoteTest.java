/*
 * Runs the app end to end with Robolectric through Start. It covers splash routing by the server's
 * status, the first-run guide, home into the My page and a vote's detail, and the web shell's
 * two-back exit. start() presets FIRST_OPEN so the guide is skipped; Start.launch alone leaves it
 * unset, and each test gets fresh preferences.
 */
package com.lorvinor.praisevote.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import com.lorvinor.praisevote.R;
import com.lorvinor.praisevote.Start;
import com.lorvinor.praisevote.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class PraiseVoteTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Activity start(String status) throws Exception {
        SPUtils.saveBoolean(app, "FIRST_OPEN", true);
        return Start.launch(status);
    }

    // A link as WebView hands it over since Android 7.
    private static WebResourceRequest link(String url) {
        // Every method of the proxy answers with the Uri, so only getUrl may be called on it; a
        // method of another return type throws ClassCastException.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> Uri.parse(url));
    }

    // Runs what a click posts; ButterKnife takes clicks again only after that.
    private static void click(View view) {
        view.performClick();
        idleMainLooper();
    }

    @Test
    public void splashOpensTheHomeThatTheMemberServerPicks() throws Exception {
        // No server means no status, which must still land on MainActivity; status "1" lands on
        // MainActivity1.
        assertTrue(start(null) instanceof MainActivity);
        assertTrue(start("1") instanceof MainActivity1);
        // Start.server is the second launch's server, so this checks exactly one post per launch.
        assertEquals(1, Start.server.members.size());
    }

    @Test
    public void firstOpenShowsTheGuideAndLeavingItStoresTheFlag() throws Exception {
        WelcomeGuideActivity guide = (WelcomeGuideActivity) Start.launch("1");
        guide.vp.setCurrentItem(2);
        click(guide.findViewById(R.id.btn_enter));
        assertTrue(SPUtils.getBoolean(app, "FIRST_OPEN", false));
        // The guide picks its next screen from the stored "statue", so this passes only if the
        // splash saved the server's "1" there.
        assertTrue(Start.next(guide) instanceof MainActivity1);
    }

    @Test
    public void homeOpensMyPageAndAVoteThatVotesOnceLikesAndShares() throws Exception {
        MainActivity home = (MainActivity) start("0");
        click(home.findViewById(R.id.tv_my_join));
        MyActivity my = (MyActivity) Start.next(home);
        assertEquals("我的参与", my.getTitle());
        assertEquals(View.VISIBLE, my.lin_none.getVisibility());
        click(home.recylerView.getChildAt(0));
        VoteDetailActivtiy detail = (VoteDetailActivtiy) Start.next(home);
        assertEquals("小林", detail.tv_name.getText().toString());
        // Each tv_left click opens a dialog. The first is answered with the neutral button and the
        // second with the positive one, after which the left vote shows.
        click(detail.tv_left);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL));
        click(detail.tv_left);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        idleMainLooper(300, MILLISECONDS);
        assertEquals(View.VISIBLE, detail.tv_tou_left.getVisibility());
        click(detail.tv_right);
        assertEquals("你已经投过了", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.rel_like));
        idleMainLooper(300, MILLISECONDS);
        // The first sample starts at 5 likes; one tap makes 6 and shows icon_like, and a second
        // tap goes back to 5.
        assertEquals("6", detail.tv_num.getText().toString());
        assertEquals(R.mipmap.icon_like, shadowOf(detail.tv_num.getCompoundDrawables()[0]).getCreatedFromResId());
        click(detail.findViewById(R.id.rel_like));
        idleMainLooper(300, MILLISECONDS);
        assertEquals("5", detail.tv_num.getText().toString());
        click(detail.findViewById(R.id.rel_share));
        // Sharing starts a chooser titled "互赞分享", wrapping an intent whose EXTRA_TEXT is the
        // vote's content text.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals("互赞分享", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(detail.tv_content.getText(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(2, detail.recylerView.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) detail.recylerView.getLayoutManager()).getSpanCount());
    }

    @Test
    public void webShellFollowsLinksAndExitsOnTwoBacks() throws Exception {
        MainActivity1 web = (MainActivity1) start("1");
        // A second screen is opened so that the exit can be seen finishing every registered
        // activity, not only the web shell.
        Activity other = Start.open(new Intent(app, MainActivity.class));
        ShadowWebView shadow = shadowOf(web.webView);
        // The start page is fixed and not derived from HttpRequest.baseUrl, which launch pointed
        // at the local server.
        assertEquals("https://app.example/login/logins", shadow.getLastLoadedUrl());
        assertTrue(web.webView.getSettings().getJavaScriptEnabled());
        WebViewClient client = shadow.getWebViewClient();
        // The client loads an http link into this WebView itself and returns false.
        assertFalse(client.shouldOverrideUrlLoading(web.webView, link("http://app.example/votes")));
        assertEquals("http://app.example/votes", shadow.getLastLoadedUrl());
        shadow.setCanGoBack(true);
        // The client claims a tel link by returning true.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, link("tel:10086")));
        web.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(2, shadow.getGoBackInvocations());
        shadow.setCanGoBack(false);
        // With no history left, the first back only shows the exit toast; the second, with no time
        // passing, finishes both screens.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(app.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        web.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(web.isFinishing() && other.isFinishing());
    }
}
