/*
 * Runs the web authorization flow. onCreate reads a request type from the launching intent's
 * extras and sends the bundle either to applyRequest or to a handler from the dispatcher's map,
 * which calls applyRequest back. Once a request is stored, it builds an authorize address from the
 * request's scopes, caller signatures and identity, and loads it in a web view hidden behind a
 * loading layout. AuthWebViewClient toggles visibility on page events, raises error dialogs and
 * catches the redirect to the fixed callback prefix, where the subclass's deliverResult gets the
 * result before the activity finishes.
 */
package douyin.auth.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bytedance.sdk.open.douyin.ui.DouYinWebAuthorizeActivity;
import com.lib.sheriff.constant.ApiConstant;

import app.util.ViewUtils;
import douyin.auth.model.AuthRequest;
import douyin.auth.model.AuthResponse;
import sdk.activity.entry.AuthParams;
import sdk.activity.entry.ErrorParams;
import sdk.activity.dispatch.ActivityDispatcher;
import sdk.activity.request.ActivityRequest;
import sdk.activity.request.ExtraParams;
import sdk.base.message.BaseRequest;
import sdk.base.message.BaseResponse;
import sdk.handler.contract.HandlerContext;
import sdk.handler.contract.RequestHandler;
import sdk.util.SignatureHelper;

import java.util.ArrayList;

/**
 * @Description: auth 授权抽象类
 */
public abstract class AuthWebActivity extends Activity implements HandlerContext {

    public RelativeLayout rootLayout;

    public ImageView closeButton;

    /**
     * Set only through applyRequest; onCreate, finishWithResult and the redirect check all read
     * it.
     */
    public AuthRequest request;

    public WebView webView;

    public Context context;

    /**
     * 加载页 或者是 错误 页面
     */
    public FrameLayout contentLayout;

    /**
     * 是否正在加载
     */
    public boolean loading;


    /**
     * 发生错误时 的错误码
     */
    public int errorCode;


    public AlertDialog errorDialog;

    public int cancelCode = -12;

    public int sslErrorCode = -15;

    public boolean destroyed = false;

    /**
     * Set by any SSL or load error and never cleared, so after one failure the web view is not
     * revealed again in this activity.
     */
    public boolean sslErrorFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.context = this;
        Intent intent = getIntent();
        // This cast requires the concrete activity to be a DouYinWebAuthorizeActivity; its
        // dispatcher supplies the handlers used below.
        DouYinWebAuthorizeActivity activity = (DouYinWebAuthorizeActivity) this;

        ActivityDispatcher dispatcher = activity.n;

        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Bundle.getInt returns 0 for a missing key, so 0 here means the first key was
                // absent and the second key is tried instead.
                int type = bundle.getInt("_bytedance_params_type");
                if (type == 0) {
                    type = bundle.getInt("_aweme_open_sdk_params_type");
                }
                // 按请求类型分发
                switch (type) {
                    // Types 5 and 7 go to applyRequest directly; types 6 and 8 only build their
                    // parameter objects from the bundle and store nothing on this activity.
                    case 5:
                    case 6:
                        if (type == 5) {
                            applyRequest(new AuthParams(bundle));
                        } else if (type == 6) {
                            new ErrorParams(bundle);
                        }
                        break;
                    case 7:
                    case 8:
                        if (type == 7) {
                            applyRequest(new ActivityRequest(bundle));
                        } else if (type == 8) {
                            new ExtraParams(bundle);
                        }
                        break;
                    // Types 3 and 4 go to the handler under key 2 and every other type to the
                    // handler under key 1; that lookup must find a handler, which receives this
                    // activity as its context.
                    case 3:
                    case 4: {
                        RequestHandler requestHandler = dispatcher.handlerMap.get(2);
                        requestHandler.handle(type, bundle, this);
                    }
                    break;

                    default: {
                        RequestHandler requestHandler = dispatcher.handlerMap.get(1);
                        requestHandler.handle(type, bundle, this);
                    }
                    break;
                }
            }
        }
        // The views are set up whether or not a request arrived, so the layout exists even on the
        // path that finishes at once below.
        setContentView(R.layout.douyin_base_auth_loading_page);
        rootLayout = findViewById(R.id.douyin_auth_layout);
        closeButton = findViewById(R.id.titlebar_back);

        RelativeLayout titleLayout = findViewById(R.id.titlebar_layout);
        closeButton.setOnClickListener(new CancelClickListener(this));
        if (null != activity.f) {
            activity.f.setBackgroundColor(Color.parseColor("#161823"));
        }

        // The inflated loading view replaces any children rather than being appended, so
        // contentLayout holds at most that one view.
        contentLayout = findViewById(R.id.douyin_auth_content_layout);
        LayoutInflater inflater = LayoutInflater.from(this);
        View loadingPage = inflater.inflate(R.layout.douyin_base_auth_titlebar_view, contentLayout, false);
        if (loadingPage != null) {
            contentLayout.removeAllViews();
            contentLayout.addView(loadingPage);
        }

        // The web view starts invisible below the title bar; AuthWebViewClient.onPageFinished
        // reveals it only after a full load with no error.
        webView = new WebView(this);
        RelativeLayout.LayoutParams webParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(webParams);

        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        if (null != webView.getParent()) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        titleLayoutParams.addRule(RelativeLayout.BELOW, R.id.titlebar_layout);
        webView.setLayoutParams(titleLayoutParams);
        webView.setVisibility(View.INVISIBLE);
        rootLayout.addView(webView);

        // request is non-null only if the dispatch above reached applyRequest with an AuthRequest;
        // without one the activity finishes and no result is delivered.
        if (request == null) {
            finish();
        } else {
            ViewUtils.setVisibility(contentLayout, View.VISIBLE);

            webView.setWebViewClient(new AuthWebViewClient());

            // Each required scope is written as name,1 and each optional one as name,0, all joined
            // by commas. For example, required "a,b" and optional "c" give "a,1,b,1,c,0". Empty
            // inputs add nothing, so if both are empty the parameter is empty.
            StringBuilder optionalScopesStringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(request.requiredScopes)) {
                String[] strings = request.requiredScopes.split(",");
                for (int i = 0; i < strings.length; i++) {
                    if (optionalScopesStringBuilder.length() > 0) {
                        optionalScopesStringBuilder.append(",");
                    }
                    optionalScopesStringBuilder.append(strings[i] +","+1);
                }
            }

            if (!TextUtils.isEmpty(request.optionalScopes)) {
                String[] strings = request.optionalScopes.split(",");
                for (int i = 0; i < strings.length; i++) {
                    if (optionalScopesStringBuilder.length() > 0) {
                        optionalScopesStringBuilder.append(",");
                    }
                    optionalScopesStringBuilder.append(strings[i] + "," + 0);
                }
            }

            StringBuilder stringBuilder = new StringBuilder();
            if (null != request.scope) {
                stringBuilder.append(request.scope);
            }

            ArrayList<String> signature = null;
            // Collects the caller's signing certificates, each encoded by SignatureHelper. An
            // unknown package, or one other than the calling app's, leaves signature null.
            if (!TextUtils.isEmpty(request.callerPackage) && request.callerPackage.equals(getCallingPackage())) {
                PackageManager manager = getPackageManager();
                PackageInfo packageInfo = null;
                try {
                    packageInfo = manager.getPackageInfo(request.callerPackage, PackageManager.GET_SIGNATURES);
                } catch (PackageManager.NameNotFoundException e) {

                }
                if (null != packageInfo) {
                    signature = new ArrayList<>();
                    if (null != packageInfo.signatures) {
                        for (Signature sig : packageInfo.signatures) {
                            signature.add(SignatureHelper.encode(sig.toByteArray()));
                        }
                    }
                }

            }

            // The redirect address in the query is the one applyRequest fixed, and
            // shouldOverrideUrlLoading later matches it to end the flow.
            Uri.Builder builder = Uri.parse(ApiConstant.backend("https://open.douyin.com/")).buildUpon().path("/platform/oauth/connect/")
                    .appendQueryParameter("response_type", "code")
                    .appendQueryParameter("redirect_uri", request.redirectUri)
                    .appendQueryParameter("client_key", request.clientKey)
                    .appendQueryParameter("state", request.state)
                    .appendQueryParameter("from", "opensdk")
                    .appendQueryParameter("scope", stringBuilder.toString())
                    .appendQueryParameter("optionalScope", optionalScopesStringBuilder.toString());
            {
                // Signatures are joined with commas in the order the package info lists them; with
                // no package info or an empty list, null is sent.
                String signatureStr;
                if (signature == null || signature.isEmpty()) {
                    signatureStr = null;
                } else {
                    StringBuilder signatures = new StringBuilder();
                    for (int i = 0; i < signature.size(); i++) {
                        if (i != 0) {
                            signatures.append(",");
                        }
                        signatures.append(signature.get(i));
                    }
                    signatureStr = signatures.toString();
                }
                builder.appendQueryParameter("signature", signatureStr);
            }
            String encode = null;
            try {
                // A null callerPackage throws here and is caught, which leaves app_identity null;
                // the bytes use the platform default charset.
                encode = SignatureHelper.encode(request.callerPackage.getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.appendQueryParameter("app_identity", encode)
                    .appendQueryParameter("device_platform", "android");

            webView.loadUrl(builder.build().toString());

        }

    }

    /**
     * 是否销毁
     */
    @Override
    public boolean isDestroyed() {

        // super.isDestroyed may be absent on older platforms, so any Throwable falls back to the
        // flag that onDestroy sets.
        boolean isDestroy = false;
        try {
            isDestroy = super.isDestroyed();
        } catch (Throwable e) {
            isDestroy = destroyed;
        }
        return isDestroy;
    }

    /**
     * 通过后退登录取消
     */
    @Override
    public void onBackPressed() {
        // Back counts as a user cancel and reports -2 with an empty code, the same as the close
        // button.
        finishWithResult("", -2);
    }


    /**
     * 移除 view
     */
    @Override
    public void onDestroy() {
        // Detaches the web view, stops loading, clears the client and destroys it, so later page
        // callbacks no longer reach this activity.
        super.onDestroy();
        // The flag is set before teardown so isDestroyed can still answer when the platform call
        // fails.
        destroyed = true;
        if (null != webView) {
            ViewParent parent = webView.getParent();
            if (null != parent) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This only dismisses the dialog; the dialog object is kept and the next showErrorDialog
        // call can show it again.
        if (null != errorDialog && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 以给定的 code 和错误码回调结果并结束页面
     */
    public final void finishWithResult(String code, int errCode) {
        // state is always null here, while the success path copies it from the redirect; request
        // may be null if none was applied.
        AuthResponse response = new AuthResponse();
        response.code = code;
        response.errorCode = errCode;
        response.state = null;
        deliverResult(request, response);
        finish();
    }

    /**
     * 回调结果
     */
    public abstract void deliverResult(AuthRequest request, BaseResponse response);


    /**
     * 应用 request
     */
    public void applyRequest(BaseRequest baseRequest) {
        if (baseRequest instanceof AuthRequest) {
            request = (AuthRequest) baseRequest;
            // The caller's redirect address is always replaced with this fixed callback, which
            // both the query and the redirect check use.
            request.redirectUri = "https://api.snssdk.com/oauth/authorize/callback/";
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * 展示错误消息 弹框
     */
    public void showErrorDialog(int errCode) {
        // Only one error dialog shows at a time; a call made while it is visible is dropped.
        if (errorDialog != null && errorDialog.isShowing()) {
            return;
        }
        // The dialog is built once and reused. It cannot be cancelled, so tapping its root view is
        // the only way out, and that finishes with the error code.
        if (errorDialog == null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.douyin_base_auth_dialog_view, null, false);
            View rootLayout = dialogView.findViewById(R.id.error_dialog_root_layout);
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWithResult("", errCode);
                }
            });
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Holo));
            errorDialog = alertBuilder.setView(dialogView).setCancelable(false).create();
        }

        if (!isFinishing()) {
            errorDialog.show();
        }
    }

    /**
     * Cancels the pending SSL load, shows the error dialog with sslErrorCode (-15) and sets
     * sslErrorFlag so onPageFinished keeps the web view hidden. Both SSL dialog buttons call this,
     * and so does the fallback when building that dialog throws.
     */
    public void handleSslError(SslErrorHandler handler) {
        if (handler != null) {
            handler.cancel();
        }
        showErrorDialog(sslErrorCode);
        sslErrorFlag = true;
    }

    /**
     * 处理页面加载、错误以及授权回调地址
     */
    public class AuthWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // loading is cleared on every finish, but contentLayout hides only at progress 100, so
            // a partial finish keeps the loading view up.
            loading = false;
            if (webView != null && webView.getProgress() == 100) {
                ViewUtils.setVisibility(contentLayout, View.GONE);
                if (errorCode == 0 && !sslErrorFlag) {
                    ViewUtils.setVisibility(webView, View.VISIBLE);
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A second start before onPageFinished is ignored, so errorCode is reset and the
            // loading view shown once per load.
            if (loading) {
                return;
            }
            errorCode = 0;
            loading = true;
            ViewUtils.setVisibility(contentLayout, View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errCode, String description, String failingUrl) {
            // This also sets sslErrorFlag, so a plain load error keeps the web view hidden just as
            // an SSL error does.
            errorCode = errCode;
            showErrorDialog(errCode);
            sslErrorFlag = true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            // If building or showing the dialog throws, status becomes false and the error is
            // handled directly without asking the user.
            boolean status = true;
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                AlertDialog dialog = builder.create();
                String toastHeader = context.getString(R.string.ssl_default_alert_header);

                // The header starts as the generic text and is replaced for the four recognized
                // primary errors; the body text is then appended to it.
                switch (error.getPrimaryError()) {
                    case SslError.SSL_NOTYETVALID:
                        toastHeader = context.getString(R.string.ssl_not_yet_valid_header);
                        break;
                    case SslError.SSL_EXPIRED:
                        toastHeader = context.getString(R.string.ssl_expired_header);
                        break;
                    case SslError.SSL_IDMISMATCH:
                        toastHeader = context.getString(R.string.ssl_id_mismatch_header);
                        break;
                    case SslError.SSL_UNTRUSTED:
                        toastHeader = context.getString(R.string.ssl_untrusted_header);
                        break;
                    default:
                        break;
                }

                String toastBody = toastHeader + context.getString(R.string.ssl_body);
                dialog.setTitle(R.string.ssl_default_title);
                dialog.setMessage(toastBody);
                // Both buttons lead to handleSslError, so either choice cancels the load and shows
                // the error dialog.
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.ssl_confirm_string),
                        new SslErrorConfirmListener(AuthWebActivity.this, handler));
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.ssl_cancel_string),
                        new SslErrorDismissListener(AuthWebActivity.this, handler));
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

            } catch (Exception e) {
                status = false;
            }

            if (!status) {
                handleSslError(handler);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            boolean isOverride = false;
            // Any address that does not start with the fixed redirect prefix, or that arrives with
            // no request, is loaded into this web view and true is returned.
            if (TextUtils.isEmpty(url) || request == null || request.redirectUri == null || !url.startsWith(request.redirectUri)) {

            } else {
                Uri uri = Uri.parse(url);
                String code = uri.getQueryParameter("code");
                String state = uri.getQueryParameter("state");
                String scopes = uri.getQueryParameter("scopes");
                // No code means failure: errCode is parsed if present, and a missing or
                // non-numeric value keeps -1, so errCode=abc reports -1.
                if (TextUtils.isEmpty(code)) {
                    String errCode = uri.getQueryParameter("errCode");
                    int errorCode = -1;
                    if (!TextUtils.isEmpty(errCode)) {
                        try {
                            errorCode = Integer.parseInt(errCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    finishWithResult("", errorCode);
                    isOverride = true;
                } else {
                    // On success, code, state and scopes are copied from the redirect with error
                    // 0, and the flow ends without loading the callback page.
                    AuthResponse response = new AuthResponse();
                    response.code = code;
                    response.errorCode = 0;
                    response.state = state;
                    response.scopes = scopes;
                    deliverResult(request, response);
                    finish();
                    isOverride = true;
                }
            }
            if (isOverride) {
                return true;
            }
            // Loading here and returning true keeps every other navigation inside this web view.
            webView.loadUrl(url);
            return true;
        }
    }
}
