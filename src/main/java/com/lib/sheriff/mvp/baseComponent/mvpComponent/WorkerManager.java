/*
 * Thread-safe list of a screen's in-flight Retrofit calls. NetModel adds each call when it is sent
 * and removes it when its result arrives, and cancelAll cancels and forgets whatever is left.
 */
package com.lib.sheriff.mvp.baseComponent.mvpComponent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/** Holds the calls in flight of one screen so that they can be cancelled when it goes. */
public class WorkerManager {
    private final List<Call<?>> calls = new ArrayList<>();

    public synchronized void add(Call<?> call) {
        calls.add(call);
    }

    public synchronized void remove(Call<?> call) {
        // Removing a call that cancelAll has already cleared does nothing.
        calls.remove(call);
    }

    public synchronized void cancelAll() {
        for (Call<?> call : calls) {
            call.cancel();
        }
        calls.clear();
    }
}
