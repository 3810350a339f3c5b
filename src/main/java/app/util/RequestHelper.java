/*
 * Thin static wrapper that hands a Retrofit call to NetModel.enqueue, which tracks, sends and
 * reports it.
 */
package app.util;

import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.ResData;

import retrofit2.Call;

/** Sends a call through the presenter's model, which reports the result back to the presenter. */
public class RequestHelper {

    public static <T> void enqueue(NetModel<T> model, Call<ResData<T>> call) {
        model.enqueue(call);
    }
}
