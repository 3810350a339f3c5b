/*
 * Stateless static helpers that screens call directly. Each one stands alone: the conversions read
 * the given Context's display metrics, and the fly animation is scheduled on a main-thread
 * Handler.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PathMeasure;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import app.dialog.DebounceClickListener;
import app.dialog.FlyAnimationTask;
import app.dialog.RewardCallback;

/**
 * View helpers shared by the screens and dialogs.
 */
public final class ViewUtils {

    /**
     * A 1 followed by exactly ten digits, so eleven characters in all; a leading 2 or a twelfth
     * digit fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private ViewUtils() {
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        if (view != null) {
            // Each call creates its own AtomicLong, so debounce timing is tracked per view rather
            // than shared across views.
            view.setOnClickListener(new DebounceClickListener(new AtomicLong(), listener));
        }
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static float pxToDp(Context context, int px) {
        // No rounding here; 28 px at density 2.75 gives about 10.18 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static float getScreenWidthDp(Context context) {
        return pxToDp(context, context.getResources().getDisplayMetrics().widthPixels);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        // A null or empty url leaves the image view untouched, so any earlier image stays shown.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadDrawable(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /** The file path behind a picked content or file uri. */
    public static String getFilePath(Context context, Uri uri) {
        // A file uri carries its path directly; any other uri is queried for its DATA column.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // try-with-resources closes the cursor, and the result is the DATA value of the first row.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        // When the query returns no row, the uri's own path is the fallback; for a content uri
        // this is not necessarily a file path.
        return uri.getPath();
    }

    /** Flies {@code count} icons along the path, one every {@code delay} ms. */
    public static void startFlyAnimation(int count, long delay, Activity activity, Bitmap bitmap, PathMeasure measure,
                                         RelativeLayout layout, RelativeLayout.LayoutParams params, RewardCallback callback) {
        // Nothing is posted when count is 0 or less. The first icon starts after delay ms, and the
        // count goes to the task in a one-element array as a mutable holder.
        if (count > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(
                    new FlyAnimationTask(activity, bitmap, layout, params, measure, callback, new int[]{count}, delay), delay);
        }
    }
}
