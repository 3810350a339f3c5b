/*
 * Installs a process-wide uncaught-exception handler that writes the stack trace to crash.log in
 * the app's files directory. It then passes the exception on to whichever handler was installed
 * before it. init is meant to run at startup, and getInstance keeps one shared manager bound to
 * the application context.
 */
package app.dialog;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes an uncaught exception to the crash file, which SpaAct uploads on the next start.
 */
public class CrashFileManager implements Thread.UncaughtExceptionHandler {
    public static CrashFileManager instance;
    public final File crashFile;
    public Thread.UncaughtExceptionHandler previous;

    public CrashFileManager(Context context) {
        crashFile = new File(context.getFilesDir(), "crash.log");
    }

    public static void init(Application application) {
        CrashFileManager manager = getInstance(application);
        // The check stops a second init from storing the manager as its own previous handler,
        // which would make uncaughtException call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != manager) {
            manager.previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(manager);
        }
    }

    public static synchronized CrashFileManager getInstance(Context context) {
        if (instance == null) {
            // Using the application context means the singleton holds no reference to an activity.
            instance = new CrashFileManager(context.getApplicationContext());
        }
        return instance;
    }

    public File getCrashFile() {
        return crashFile;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // FileWriter truncates the file, so only the latest crash is kept. A write failure is
        // ignored so that chaining still happens.
        try (PrintWriter writer = new PrintWriter(new FileWriter(crashFile))) {
            throwable.printStackTrace(writer);
        } catch (IOException ignored) {
        }
        // Chaining lets the earlier handler do its normal work, such as ending the process.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
