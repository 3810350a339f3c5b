package com.brimelor.video.act;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelor.video.R;
import com.brimelor.video.adapter.FeedBackAdapter;
import com.brimelor.video.view.WapHSpaceItemDecoration;
import com.brimelor.video.view.WapVSpaceItemDecoration;
import com.lib.sheriff.util.ToastUtils;

import app.util.ViewUtils;
import app.handler.FeedBackBackClick;
import app.handler.FeedBackRecordClick;
import app.handler.FeedBackSubmitClick;
import app.network.view.StateView;
import app.movie.presenter.DefaultMsgPresenter;
import app.account.AccountStore;
import app.account.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity implements StateView {
  public EditText contactEdit;
  
  public EditText contentEdit;
  
  /**
   * The list the adapter shows: the picked images plus, while there are fewer than six entries,
   * the placeholder slot.
   */
  public List<MediaItem> images = new ArrayList<MediaItem>();
  
  public FeedBackAdapter adapter;
  
  public DefaultMsgPresenter presenter;
  
  public RecyclerView recyclerView;
  
  public TextView wordCountView;
  
  public List<MediaItem> selectedImages = new ArrayList<MediaItem>();
  
  public static final int DEFAULT_INDEX = 0;
  
  @Override
  public void initViews() {
    this.presenter = new DefaultMsgPresenter(getWorkerManager(), this);
    this.recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
    this.contentEdit = (EditText)findViewById(R.id.edittext_feedback_content);
    this.wordCountView = (TextView)findViewById(R.id.textview_word_count);
    this.contactEdit = (EditText)findViewById(R.id.edittext_feedback_contact);
    // Three-column grid with 10 dp spacing on both axes.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
    this.adapter = new FeedBackAdapter();
    // the entry with timestamp -1 is the "add image" slot
    MediaItem mediaItem = new MediaItem();
    mediaItem.timestamp = -1L;
    this.images.add(mediaItem);
    // The adapter holds this same list object, so later clear and addAll calls on images change
    // what it shows once notified.
    this.adapter.items = this.images;
    this.adapter.listener = new AdapterClickListener();
    WapHSpaceItemDecoration wapHSpaceItemDecoration = new WapHSpaceItemDecoration(ViewUtils.dp2px(this, 10.0F));
    WapVSpaceItemDecoration wapVSpaceItemDecoration = new WapVSpaceItemDecoration(ViewUtils.dp2px(this, 10.0F));
    this.recyclerView.addItemDecoration((RecyclerView.ItemDecoration)wapHSpaceItemDecoration);
    this.recyclerView.addItemDecoration((RecyclerView.ItemDecoration)wapVSpaceItemDecoration);
    this.recyclerView.setLayoutManager((RecyclerView.LayoutManager)gridLayoutManager);
    this.recyclerView.setAdapter((RecyclerView.Adapter)this.adapter);
    this.contentEdit.addTextChangedListener(new TextWatcher() {
          public CharSequence lastText;
          
          public int selectionEnd;
          
          public int selectionStart;
          
          @Override
          public void afterTextChanged(Editable param1Editable) {
            int i = param1Editable.length();
            // Exact matches of the whole text set the AbShow value to 1, 2 or 0; any other text
            // leaves it as is.
            if ("jyrsaaaaa".equals(param1Editable.toString())) {
              AccountStore.getInstance().setAbShow(1);
            } else if ("jyrsbbbbb".equals(param1Editable.toString())) {
              AccountStore.getInstance().setAbShow(2);
            } else if ("jyrs00000".equals(param1Editable.toString())) {
              AccountStore.getInstance().setAbShow(0);
            } 
            // The count uses the length before trimming; when trimming happens, setText re-enters
            // this watcher and writes the count again.
            FeedBackActivity.this.wordCountView.setText(String.format("%s/500", new Object[] { Integer.valueOf(i) }));
            this.selectionStart = FeedBackActivity.this.contentEdit.getSelectionStart();
            this.selectionEnd = FeedBackActivity.this.contentEdit.getSelectionEnd();
            // keep the text at 500 characters by dropping the last typed one
            if (this.lastText.length() > 500) {
              param1Editable.delete(this.selectionStart - 1, this.selectionEnd);
              int j = this.selectionStart;
              FeedBackActivity.this.contentEdit.setText(param1Editable);
              FeedBackActivity.this.contentEdit.setSelection(j);
            } 
          }
          
          @Override
          public void beforeTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {}
          
          @Override
          public void onTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {
            this.lastText = param1CharSequence;
          }
        });
    this.contentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView param1TextView, int param1Int, KeyEvent param1KeyEvent) {
            boolean bool;
            // Returning true consumes editor action 5; other actions fall back to default
            // handling.
            if (param1Int == 5) {
              bool = true;
            } else {
              bool = false;
            } 
            return bool;
          }
        });
    ViewUtils.setOnClick(findViewById(R.id.btn_feedback_submit), new FeedBackSubmitClick(this));
    ViewUtils.setOnClick(findViewById(R.id.back_btn), new FeedBackBackClick(this));
    ViewUtils.setOnClick(findViewById(R.id.textview_feedback_record), new FeedBackRecordClick(this));
  }
  
  @Override
  public void showEmpty() {
    // Failure path: end the loading state and toast "submit failed".
    dismissLoading();
    ToastUtils.makeShortToast("提交失败");
  }
  
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, @Nullable Intent paramIntent) {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // Only request 9999 with RESULT_OK (-1) and a data intent adds an image; getData() may still
    // be null and is stored as is.
    if (paramInt1 == 9999 && paramInt2 == -1 && paramIntent != null) {
      Uri uri = paramIntent.getData();
      MediaItem mediaItem = new MediaItem();
      mediaItem.timestamp = System.currentTimeMillis();
      mediaItem.uri = uri;
      this.selectedImages.add(mediaItem);
      this.images.clear();
      this.images.addAll(this.selectedImages);
      // The placeholder returns at index 0 while under six entries: five picks show five images
      // plus the add slot, six picks show six images and no slot.
      if (this.images.size() < 6) {
        mediaItem = new MediaItem();
        mediaItem.timestamp = -1L;
        this.images.add(0, mediaItem);
      } 
      this.adapter.items = this.images;
      this.adapter.notifyDataSetChanged();
    } 
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
  }
  
  @Override
  public void showRetry() {
    dismissLoading();
    ToastUtils.makeShortToast("提交成功");
    FeedRecordActivity.start(this);
    finish();
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.activity_feedback;
  }
  
  @Override
  public boolean isLightStatusBar() {
    return false;
  }
  
  @Override
  public int getStatusBarColor() {
    return Color.WHITE;
  }
  
  @Override
  public boolean isImmersive() {
    return false;
  }

  /** The adapter's click listener; the add and remove clicks reach this screen through it. */
  public class AdapterClickListener implements FeedBackAdapter.ClickListener {
    public final FeedBackActivity activity = FeedBackActivity.this;
  }
}
