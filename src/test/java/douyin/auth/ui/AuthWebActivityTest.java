/*
 * Tests the web authorization page, started for a result with an authorization request. It checks
 * which URL the WebView loads, what the page returns when the redirect carries a code, and what it
 * returns on back, on page errors and on SSL errors. open builds the request intent and sets the
 * calling package before setup, since both must be in place when the activity is created. result
 * asserts that the page finished and returns its result extras. The redirect test fetches the
 * loaded URL from the test backend without following redirects, then hands the Location header to
 * the page's WebViewClient.
 */
package douyin.auth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;

import com.brimelor.video.TestApp;
import com.bytedance.sdk.open.douyin.ui.DouYinWebAuthorizeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;

import sdk.util.SignatureHelper;

@RunWith(RobolectricTestRunner.class)
public class AuthWebActivityTest {
    /**
     * The app's own package: it is the calling package for every page and the package named in the
     * request by default.
     */
    private static final String CALLER = "com.brimelor.video";

    @Before
    public void setUp() {
        TestApp.backend();
    }

    private static DouYinWebAuthorizeActivity open() {
        return open(CALLER);
    }

    /** Started by the app for a result, as a caller would, with an authorization request (type 1) naming a package. */
    private static DouYinWebAuthorizeActivity open(String named) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DouYinWebAuthorizeActivity.class)
                .putExtra("_bytedance_params_type", 1)
                .putExtra("_bytedance_params_type_caller_package", named)
                .putExtra("_bytedance_params_client_key", "awkey")
                .putExtra("_bytedance_params_state", "s1")
                .putExtra("_bytedance_params_scope", "user_info, mobile");
        ActivityController<DouYinWebAuthorizeActivity> page = Robolectric.buildActivity(DouYinWebAuthorizeActivity.class, intent);
        // Set on the shadow before setup so the calling package is in place when the activity is
        // created.
        shadowOf(page.get()).setCallingPackage(CALLER);
        return page.setup().get();
    }

    private static Bundle result(Activity page) {
        // Extras are read only once the page is finishing, from the intent it passed to setResult.
        assertTrue(page.isFinishing());
        return shadowOf(page).getResultIntent().getExtras();
    }

    @Test
    public void requestShowsThePageWithTheAuthorizationUrl() {
        // The caller's package is given a known signature so the URL's signature parameter can be
        // compared with its encoding.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(CALLER).signatures = new Signature[]{new Signature("0a0b")};
        DouYinWebAuthorizeActivity page = open();
        assertFalse(page.isFinishing());
        assertEquals(View.VISIBLE, page.findViewById(R.id.titlebar_back).getVisibility());
        assertEquals(View.VISIBLE, page.contentLayout.getVisibility());
        assertEquals(1, page.contentLayout.getChildCount());
        assertEquals(page.rootLayout, page.webView.getParent());

        Uri url = Uri.parse(shadowOf(page.webView).getLastLoadedUrl());
        // With the query cleared, the URL is the backend base plus the connect path. The requested
        // scope "user_info, mobile" is sent without the space, as "user_info,mobile".
        assertEquals(System.getProperty("brimelor.backend") + "platform/oauth/connect/", url.buildUpon().clearQuery().toString());
        assertEquals("awkey", url.getQueryParameter("client_key"));
        assertEquals("s1", url.getQueryParameter("state"));
        assertEquals("user_info,mobile", url.getQueryParameter("scope"));
        // redirect_uri must equal the one held in the page's parsed request.
        assertEquals(page.request.redirectUri, url.getQueryParameter("redirect_uri"));
        assertEquals(SignatureHelper.encode(new Signature("0a0b").toByteArray()), url.getQueryParameter("signature"));
        // app_identity encodes the package name's bytes, not a signature.
        assertEquals(SignatureHelper.encode(CALLER.getBytes()), url.getQueryParameter("app_identity"));

        // A request naming another installed app sends none of that app's signatures.
        PackageInfo other = new PackageInfo();
        // Only the named package changes here; the calling package set by open is still CALLER.
        other.packageName = "com.example.other";
        other.signatures = new Signature[]{new Signature("0c0d")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
        assertNotEquals(SignatureHelper.encode(other.signatures[0].toByteArray()),
                Uri.parse(shadowOf(open(other.packageName).webView).getLastLoadedUrl()).getQueryParameter("signature"));

        // No request type in the extras: nothing to authorize, the page closes.
        Intent empty = new Intent(RuntimeEnvironment.getApplication(), DouYinWebAuthorizeActivity.class);
        // An intent with no extras at all.
        assertTrue(Robolectric.buildActivity(DouYinWebAuthorizeActivity.class, empty).setup().get().isFinishing());
    }

    @Test
    public void redirectReturnsTheCodeAndBackCancels() throws Exception {
        DouYinWebAuthorizeActivity page = open();
        HttpURLConnection http = (HttpURLConnection) new URL(shadowOf(page.webView).getLastLoadedUrl()).openConnection();
        // Redirects are not followed, so the 302 and its Location header can be read.
        http.setInstanceFollowRedirects(false);
        assertEquals(302, http.getResponseCode());
        String location = http.getHeaderField("Location");

        // true means the client took over the redirect. The page then finishes with RESULT_OK, the
        // code from the Location and the request's state and scopes.
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, location));
        Bundle back = result(page);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(Uri.parse(location).getQueryParameter("code"), back.getString("_bytedance_params_code"));
        // The code is also required to be longer than two characters, not just equal to the query
        // value.
        assertTrue(back.getString("_bytedance_params_code").length() > 2);
        assertEquals("s1", back.getString("_bytedance_params_state"));
        assertEquals("user_info,mobile", back.getString("_bytedance_params_scopes"));

        DouYinWebAuthorizeActivity other = open();
        other.findViewById(R.id.titlebar_back).performClick();
        // Back returns error code -2 with RESULT_CANCELED.
        assertEquals(-2, result(other).getInt("_bytedance_params_error_code"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }

    @Test
    public void pageAndSslErrorsShowTheirDialogs() {
        DouYinWebAuthorizeActivity page = open();
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        // onReceivedError shows the error dialog, and clicking its root layout finishes the page
        // with the WebView error code.
        client.onReceivedError(page.webView, WebViewClient.ERROR_CONNECT, "refused", "http://x/");
        assertTrue(page.errorDialog.isShowing());
        page.errorDialog.findViewById(R.id.error_dialog_root_layout).performClick();
        assertEquals(WebViewClient.ERROR_CONNECT, result(page).getInt("_bytedance_params_error_code"));

        DouYinWebAuthorizeActivity other = open();
        // An expired-certificate error; the SslErrorHandler comes from ReflectionHelpers, since
        // the app cannot call its constructor directly.
        SslError error = new SslError(SslError.SSL_EXPIRED, new SslCertificate("a", "b", "c", "d"), "https://x/");
        shadowOf(other.webView).getWebViewClient().onReceivedSslError(other.webView,
                ReflectionHelpers.callConstructor(SslErrorHandler.class), error);
        AlertDialog ssl = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(other.getString(R.string.ssl_default_title), shadowOf(ssl).getTitle().toString());
        // The message is the expired header followed by the shared SSL body.
        assertEquals(other.getString(R.string.ssl_expired_header) + other.getString(R.string.ssl_body),
                shadowOf(ssl).getMessage().toString());
        // Confirming the SSL dialog leads to the error dialog, which shows later, hence the wait;
        // its click returns the page's sslErrorCode.
        ssl.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> other.errorDialog != null && other.errorDialog.isShowing());
        other.errorDialog.findViewById(R.id.error_dialog_root_layout).performClick();
        assertEquals(other.sslErrorCode, result(other).getInt("_bytedance_params_error_code"));
    }
}
