/*
 * A TextView that counts down from a given duration, updating once per second through
 * CountDownTimer and calling an optional listener at zero. startCountdown cancels any running
 * timer, shows the starting value and starts a new timer whose ticks go through setTimeText.
 * setTimeText formats the remaining milliseconds with the optional SimpleDateFormat and can wrap
 * the result in an optional string resource. setCustomText and detaching from the window both
 * cancel the timer.
 */
package com.brimelor.video.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CountdownTextView extends androidx.appcompat.widget.AppCompatTextView {

    public SimpleDateFormat dateFormat;
    public boolean customText = false;
    public int textFormatRes = 0;
    public OnFinishListener finishListener;

    public CountDownTimer timer;
    public Date date;
    public long millisTime = 0;

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        date = new Date();
    }

    private void setTimeText(long millisUntilFinished) {
        customText = true;
        // The remaining milliseconds are loaded into the shared Date and rendered as a UTC time of
        // day, so 90500 ms with "mm:ss" shows "01:30". Without a format, whole seconds are shown:
        // 90500 / 1000 gives "90".
        date.setTime(millisUntilFinished);

        String dateStr =
                dateFormat != null ? dateFormat.format(date) : String.valueOf(millisUntilFinished / 1000);

        if (textFormatRes != 0) {
            // The resource must take one string argument, such as "%1$s".
            setText(getContext().getString(textFormatRes, dateStr));
        } else setText(dateStr);
    }

    public void startCountdown(long millisInFuture) {
        if (null != timer) {
            timer.cancel();
        }
        // The full duration is shown at once so the text is correct before the timer delivers its
        // first tick.
        setTimeText(millisInFuture);

        // Ticks come about every 1000 ms. onFinish writes 0 itself because the last tick usually
        // arrives above zero.
        timer = new CountDownTimer(millisInFuture, 1000) {
            public void onTick(long millisUntilFinished) {
                // millisTime changes only on ticks: after startCountdown it holds the old value
                // until the first tick, and it never becomes 0 at the finish.
                millisTime = millisUntilFinished;
                setTimeText(millisUntilFinished);
            }

            public void onFinish() {
                setTimeText(0);
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        };
        timer.start();
    }

    public long getMillisTime() {
        return millisTime;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        customText = false;
        if (timer != null) {
            timer.cancel();
        }
    }

    public void setCustomText(CharSequence text) {
        customText = false;
        if (timer != null) {
            timer.cancel();
        }
        setText(text);
    }

    public void setCustomText(int textResId) {
        customText = false;
        if (timer != null) {
            timer.cancel();
        }
        setText(textResId);
    }

    /**
     * @param format: SimpleDateFormat format
     */
    public void setFormat(String format) {
        dateFormat = new SimpleDateFormat(format, Locale.CHINA);
        // the time left is a duration, so no zone offset is added to it
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public void setOnFinishListener(OnFinishListener listener) {
        finishListener = listener;
    }

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * @param textFormatResId：可以在string.xml中定义，如<string name="count_down_format">剩余 %1$s</string>，
     *                                   然后调用setTextFormat(R.string.count_down_format)。
     */
    public void setTextFormat(int textFormatResId) {
        textFormatRes = textFormatResId;
    }
}
