/*
 * Declares the operations of an Android event-tracking client: initialization and start-up, event
 * submission as JSONObject or Bundle payloads, tracking tied to Activity, View, Dialog and
 * fragment objects, identity, header and privacy settings, and registration of observers and
 * callbacks. The small interfaces of this package plug in here: EventListener through
 * setEventListener and addEventListener, HeaderSupplier through setHeaderProvider, ParamsProvider
 * through setParamsProvider, while Level selects the variant passed to fetchConfig and
 * initWithParams. Getters marked @NonNull promise a non-null value; those marked @Nullable may
 * return null.
 */
package tracker.api;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.oneid.IDBindCallback;

import tracker.api.callback.SendCallback;
import tracker.api.config.ConfigStore;
import tracker.api.data.EventStore;
import tracker.api.data.PrivacyConfig;
import tracker.api.filter.EventFilter;
import tracker.api.network.NetClient;
import tracker.core.EventStorage;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface TrackerApi {
    void handleActivityEvent(@NonNull Activity activity, int eventType);

    void setAccount(Account account);

    /**
     * Takes a JsonCallback, which is itself deprecated; getEventCallbackValue returns that same
     * type.
     */
    void setEventCallback(JsonCallback eventCallback);

    void setDebugMode(boolean debug);

    void addEventListener(EventListener listener, JsonStageListener stageListener);

    void trackViewClick(View view);

    /**
     * Takes the same listener pair as addEventListener.
     */
    void removeEventListener(EventListener listener, JsonStageListener stageListener);

    @NonNull
    String getUserUniqueId();

    @AnyThread
    void setOaidObserver(@Nullable IOaidObserver oaidObserver);

    @NonNull
    JSONObject getHeader();

    /**
     * Header values here are typed Object, while setHeaderParams accepts only String values.
     */
    void setCustomHeaders(HashMap<String, Object> headerValues);

    JsonCallback getEventCallbackValue();

    @Nullable
    InitConfig getInitConfig();

    @NonNull
    String getInstallId();

    /**
     * Callers must handle five checked exceptions: four reflection exceptions plus JSONException.
     */
    void handleUri(Uri uri) throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException, JSONException;

    void setAppContext(@NonNull Context appContext);

    void track(@NonNull String event, @Nullable JSONObject params);

    void setUserProperty(@Nullable String key, @Nullable String value);

    void setUserUniqueId(String uniqueId);

    @NonNull
    String getSdkVersion();

    void setChannel(String channel);

    @NonNull
    String getUserAgent();

    void setHeaderParams(Map<String, String> headerValues);

    ConfigStore getLocalParams();

    @Nullable
    ParamsProvider getParamsProvider();

    /**
     * Results arrive through LongStringCallback as a long plus a non-null message;
     * removeResultCallback takes the same type.
     */
    void addResultCallback(LongStringCallback callback);

    void sendJson(JSONObject jsonData);

    @NonNull
    String getAppName();

    void setTag(Object tag, String value);

    JSONObject getViewProperties(View view);

    /**
     * Deprecated; isEnabled is also declared and carries no deprecation.
     */
    @Deprecated
    boolean isDisabled();

    void reset();

    void sendProfile(JSONObject jsonData);

    void setSessionTimeout(long timeoutMillis);

    /**
     * Takes a single Class, the same element type that ignoreClasses and unignoreClasses accept as
     * varargs.
     */
    boolean isClassIgnored(Class<?> clazz);

    void setGlobalProperty(String property, Object value);

    @Nullable
    EventStorage getStorage();

    void addDataObserver(IDataObserver observer);

    void setPrivacyConfig(PrivacyConfig privacyConfig);

    boolean isStarted();

    @Nullable
    PageProvider getPageProvider();

    void setExtraParam(@NonNull String key, @NonNull String value);

    void setEventListener(EventListener listener);

    boolean isReady();

    void setMetaInfo(JSONObject metaInfo);

    boolean isDebug();

    void setCampaign(@NonNull String campaign);

    @Nullable
    JSONObject getLastEventData();

    void setProcessName(@NonNull String processName);

    void setStorageProvider(@NonNull EventStorage storageProvider);

    void trackViewShow(View view);

    void setViewProperties(View view, JSONObject properties);

    @Nullable
    <T> T getConfigValue(String key, T defaultValue);

    void setAutoTrack(boolean autoTrack);

    @NonNull
    String getServerUrl();

    String fetchConfig(Context context, String appId, boolean synchronous, Level level);

    void setViewLabel(@NonNull View view, @NonNull String label);

    void trackDialog(Dialog dialog, String name);

    void setRegion(@NonNull String region);

    boolean isViewTracked(View view);

    void setCustomListener(EventListener customEventListener);

    /**
     * Varargs, so a call with no classes compiles; the Class values line up with unignoreClasses
     * and isClassIgnored.
     */
    void ignoreClasses(Class<?>... classes);

    @NonNull
    String getOaid();

    /**
     * The fragment is typed Object, so the signature accepts any fragment class; trackFragment
     * does the same.
     */
    void trackFragmentResume(Object fragment);

    void requestWithRetry(int times, TimedCallback timedCallback);

    void setUserIdJson(JSONObject jsonObject);

    void unignoreClasses(Class<?>... classes);

    <T> T getValue(String key, T defaultValue, Class<T> type);

    boolean isOnline();

    /**
     * Mirrors track in shape but takes parameters as an Android Bundle rather than a JSONObject;
     * trackBundleWithPriority adds an int priority.
     */
    void trackBundle(@NonNull String event, @Nullable Bundle params);

    void flush();

    void removeResultCallback(LongStringCallback callback);

    void setSource(String source);

    void setCustomFlag(boolean customFlag, String customValue);

    @NonNull
    String getAbSdkVersion();

    @Deprecated
    String getAid();

    @NonNull
    String getAppId();

    Context getContext();

    @NonNull
    String getDid();

    @NonNull
    NetClient getNetClient();

    @NonNull
    String getSessionId();

    void setTrackUrl(@Nullable String url);

    void clearCache();

    void setSessionInfo(JSONObject jsonObject);

    void setLogTag(String tag);

    void setEncrypt(boolean encrypt);

    void removeOaidObserver(@Nullable IOaidObserver oaidObserver);

    boolean isNetworkAvailable();

    void startWithActivity(@NonNull Context context, @NonNull InitConfig initConfig, Activity activity);

    void updateHeader(JSONObject jsonObject);

    void trackActivity(Activity activity, JSONObject properties);

    void setViewName(View view, String name);

    boolean isEnabled();

    void removeDataObserver(IDataObserver observer);

    void setParamsProvider(ParamsProvider paramsProvider);

    void enableTracking();

    void setPrefix(String prefix);

    void setPageProvider(PageProvider pageProvider);

    void trackBundleWithPriority(@NonNull String event, @Nullable Bundle params, int priority);

    boolean isInitialized();

    void initialize(@NonNull Context context, @NonNull InitConfig initConfig);

    void cacheDeeplinkData();

    void setUriScheme(@NonNull String uriScheme);

    void onEventV3(@NonNull String event, @Nullable JSONObject params);

    void trackPageStart(Activity activity);

    void trackFragment(Object fragment, JSONObject properties);

    void setAppKey(@NonNull String appKey);

    void initWithParams(Context context, Map<String, String> params, boolean synchronous, Level level);

    void setUid(Long uid);

    void setHeaderProvider(HeaderSupplier headerProvider);

    void trackCustom(String event, JSONObject eventData);

    void setBlockedKeys(List<String> blockTracks, boolean flushOld);

    void start();

    void trackWithPriority(@NonNull String event, @Nullable JSONObject params, int priority);

    void setViewTag(@NonNull View view, @NonNull String tag);

    /**
     * Longitude comes before latitude; both are floats, so swapped arguments still compile.
     */
    void setLocation(float longitude, float latitude, String coordinateSystem);

    /**
     * Same parameter list as sendAsync: a JSON payload and a SendCallback.
     */
    void sendWithCallback(JSONObject jsonData, SendCallback callback);

    void bindIdentity(Map<String, String> identities, IDBindCallback callback);

    @NonNull
    String getUserIdString();

    Map<String, String> getAllParams();

    void setApplicationContext(@NonNull Context context);

    void setEventFilter(EventFilter eventFilter);

    void sendAsync(JSONObject jsonData, SendCallback callback);

    @Deprecated
    void setSyncEnabled(boolean enabled);

    /**
     * Takes a non-null instance id and returns an EventStore with no nullness annotation.
     */
    EventStore getEventStore(@NonNull String instanceId);

    void setServerUrl(@NonNull String domain);

    void trackView(View view, JSONObject properties);
}
