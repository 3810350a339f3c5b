/*
 * Gathers the feedback form and sends it when the submit control is tapped. It first checks that
 * there is text or an attached image. It then reads each attached image from disk into a Base64
 * string and pairs it with a format suffix taken from its MIME type. Last, it builds a ReqFeedBack
 * and passes a Retrofit call to RequestHelper along with the presenter's model. Both lists are
 * filled in the same loop step, so index i of the file list matches index i of the suffix list.
 */
package app.handler;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.brimelor.video.act.FeedBackActivity;
import com.brimelor.video.bean.request.ReqFeedBack;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.lib.sheriff.mvp.netComponet.ResMsg;
import com.lib.sheriff.util.ToastUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import app.util.ViewUtils;
import app.util.RequestHelper;
import retrofit2.Call;
import app.account.MediaItem;
import app.network.api.ApiFactory;
import app.network.api.ApiService;

public final class FeedBackSubmitClick implements View.OnClickListener {
    public final FeedBackActivity activity;

    public FeedBackSubmitClick(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Items with timestamp -1 are skipped below, so a count of 1 or less is taken as no
        // attached image; with that and empty text, a toast asks for content or an image and
        // nothing is sent.
        if (activity.adapter.getItemCount() <= 1 && TextUtils.isEmpty(activity.contentEdit.getText())) {
            ToastUtils.makeShortToast("请输入反馈内容或上传图片");
            return;
        }
        List<String> dataList = new ArrayList<>();
        List<String> imageFormatList = new ArrayList<>();
        for (MediaItem bean : activity.adapter.items) {
            // A timestamp of -1 marks an entry that is not a picked image; only the other entries
            // are read and uploaded.
            if (bean.timestamp != -1) {
                String path = ViewUtils.getFilePath(activity, bean.uri);
                File file = new File(path);
                // The buffer is sized from the file length cast to int, so the whole file is held
                // in memory at once.
                byte[] buffer = new byte[(int) file.length()];
                try {
                    BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(file));
                    inputStream.read(buffer, 0, buffer.length);
                    inputStream.close();
                } catch (Exception e) {
                    // On a read error the log is written and the image is left out of both lists,
                    // keeping them the same length.
                    Log.e("base64 文件转byte64", "base64文件");
                    continue;
                }
                // round trip through the commons codec before the Android encoding
                String encoded = Base64.encodeToString(org.apache.commons.codec.binary.Base64.decodeBase64(
                        org.apache.commons.codec.binary.Base64.encodeBase64(buffer)), Base64.NO_WRAP);
                dataList.add(encoded);
                //格式化图片
                MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                // The extension comes from the resolved file path and is lower-cased before the
                // MIME lookup, e.g. "IMG_1.PNG" gives "png" and then "image/png".
                String extension = MimeTypeMap.getFileExtensionFromUrl(ViewUtils.getFilePath(activity, bean.uri)).toLowerCase();
                String mimeType = mimeTypeMap.getMimeTypeFromExtension(extension);
                if (TextUtils.isEmpty(mimeType)) {
                    // Unknown extensions fall back to image/jpeg, so every encoded image still
                    // gets exactly one suffix entry.
                    mimeType = "image/jpeg";
                }
                // Only the subtype after the slash is sent, e.g. "image/png" becomes "png"; a
                // value without a slash is sent unchanged.
                if (mimeType.contains("/")) {
                    String[] split = mimeType.split("/");
                    imageFormatList.add(split[1]);
                } else {
                    imageFormatList.add(mimeType);
                }
            }
        }
        String content = "";
        if (!TextUtils.isEmpty(activity.contentEdit.getText())) {
            content = activity.contentEdit.getText().toString();
        }
        Log.d("Feedback", "initView1: " + dataList);
        Log.d("Feedback", "initView2: " + imageFormatList);
        // Contact defaults to an empty string when its field is blank.
        String contact = "";
        if (!TextUtils.isEmpty(activity.contactEdit.getText())) {
            contact = activity.contactEdit.getText().toString();
        }

        // A loading dialog is shown before the request is sent; this method does not dismiss it.
        activity.showLoading("反馈信息提交中...");
        ReqFeedBack back = new ReqFeedBack();
        back.setContact(contact);
        back.setDescription(activity.contentEdit.getText().toString());
        back.setFileList(dataList);
        back.setSuffixList(imageFormatList);
        // A Retrofit instance is built for this one call, and ApiService.submitFeedback creates
        // the call object; it is then handed to RequestHelper.enqueue together with the
        // presenter's model.
        Call<ResData<ResMsg>> call = ApiFactory.INSTANCE.buildRetrofit("https://api.example", false).create(ApiService.class)
                .submitFeedback(back);
        RequestHelper.enqueue(activity.presenter.model, call);
    }
}
