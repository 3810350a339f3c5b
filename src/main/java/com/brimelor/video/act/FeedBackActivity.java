/*
 * Feedback form with a content box, a contact box and a three-column grid of attached images.
 * Submission goes through DefaultMsgPresenter, whose StateView callbacks act as results: showEmpty
 * reports failure and showRetry reports success, then opens the feedback history and closes.
 * Picked images come back in onActivityResult, and the grid list is rebuilt from selectedImages
 * each time. Status-bar hooks give a white, non-immersive bar with dark icons.
 */
package com.brimelor.video.act;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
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
   * Grid contents as shown, holding the picked images plus the add slot whose timestamp is -1; the
   * adapter holds this same list object.
   */
  public List<MediaItem> images = new ArrayList<MediaItem>();
  
  public FeedBackAdapter adapter;
  
  public DefaultMsgPresenter presenter;
  
  public RecyclerView recyclerView;
  
  public TextView wordCountView;
  
  /**
   * Only the images the user actually picked, in pick order; images is rebuilt from it.
   */
  public List<MediaItem> selectedImages = new ArrayList<MediaItem>();
  
  @Override
  public void initViews() {
    // Presenter is created first so the submit click handler wired below has it ready.
    this.presenter = new DefaultMsgPresenter(getWorkerManager(), this);
    this.recyclerView = findViewById(R.id.recycler_view);
    this.contentEdit = findViewById(R.id.edittext_feedback_content);
    this.wordCountView = findViewById(R.id.textview_word_count);
    this.contactEdit = findViewById(R.id.edittext_feedback_contact);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
    this.adapter = new FeedBackAdapter();
    // the entry with timestamp -1 is the "add image" slot
    MediaItem mediaItem = new MediaItem();
    mediaItem.timestamp = -1L;
    this.images.add(mediaItem);
    // The adapter gets the list reference itself, so later changes to images show after a notify.
    this.adapter.items = this.images;
    this.adapter.listener = new AdapterClickListener();
    WapHSpaceItemDecoration wapHSpaceItemDecoration = new WapHSpaceItemDecoration(ViewUtils.dp2px(this, 10.0F));
    WapVSpaceItemDecoration wapVSpaceItemDecoration = new WapVSpaceItemDecoration(ViewUtils.dp2px(this, 10.0F));
    this.recyclerView.addItemDecoration(wapHSpaceItemDecoration);
    this.recyclerView.addItemDecoration(wapVSpaceItemDecoration);
    this.recyclerView.setLayoutManager(gridLayoutManager);
    this.recyclerView.setAdapter(this.adapter);
    this.contentEdit.addTextChangedListener(new TextWatcher() {
          public CharSequence lastText;
          
          public int selectionEnd;
          
          public int selectionStart;
          
          @Override
          public void afterTextChanged(Editable s) {
            int length = s.length();
            // Exact matches of these literal strings set AccountStore's AbShow value to 1, 2 or 0;
            // any other text leaves it unchanged.
            if ("jyrsaaaaa".equals(s.toString())) {
              AccountStore.getInstance().setAbShow(1);
            } else if ("jyrsbbbbb".equals(s.toString())) {
              AccountStore.getInstance().setAbShow(2);
            } else if ("jyrs00000".equals(s.toString())) {
              AccountStore.getInstance().setAbShow(0);
            } 
            // Counter shows the current length against 500, e.g. "123/500".
            FeedBackActivity.this.wordCountView.setText(String.format("%s/500", length));
            this.selectionStart = FeedBackActivity.this.contentEdit.getSelectionStart();
            this.selectionEnd = FeedBackActivity.this.contentEdit.getSelectionEnd();
            // keep the text at 500 characters by dropping the last typed one
            if (this.lastText.length() > 500) {
              // Removes the character just before the cursor, plus any selection. For example, 501
              // characters with the cursor at the end gives delete(500, 501), leaving 500.
              s.delete(this.selectionStart - 1, this.selectionEnd);
              int cursor = this.selectionStart;
              FeedBackActivity.this.contentEdit.setText(s);
              FeedBackActivity.this.contentEdit.setSelection(cursor);
            } 
          }
          
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
          
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // onTextChanged runs before afterTextChanged, so lastText is set by the time the
            // length check reads it.
            this.lastText = s;
          }
        });
    this.contentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returning true consumes the Next action; other actions fall back to default
            // handling.
            return actionId == EditorInfo.IME_ACTION_NEXT;
          }
        });
    ViewUtils.setOnClick(findViewById(R.id.btn_feedback_submit), new FeedBackSubmitClick(this));
    ViewUtils.setOnClick(findViewById(R.id.back_btn), new FeedBackBackClick(this));
    ViewUtils.setOnClick(findViewById(R.id.textview_feedback_record), new FeedBackRecordClick(this));
  }
  
  @Override
  public void showEmpty() {
    // Ends loading and shows a submit-failure toast; the form stays open so the user can try
    // again.
    dismissLoading();
    ToastUtils.makeShortToast("提交失败");
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request 9999 with RESULT_OK and a data intent adds an image; getData() may still
    // be null and is stored as is.
    if (requestCode == 9999 && resultCode == RESULT_OK && data != null) {
      // Each accepted pick is stamped with the current time, so only the add slot carries -1.
      Uri uri = data.getData();
      MediaItem mediaItem = new MediaItem();
      mediaItem.timestamp = System.currentTimeMillis();
      mediaItem.uri = uri;
      this.selectedImages.add(mediaItem);
      // Clearing and refilling keeps the list object the adapter already holds.
      this.images.clear();
      this.images.addAll(this.selectedImages);
      // The add slot goes back at the front while there are fewer than six picks. After five
      // picks, six entries show; after the sixth pick there is no add slot, so no further image
      // can be added from the grid.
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
    // Success path: toast, open the feedback history, then close this form so back does not return
    // to it.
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
