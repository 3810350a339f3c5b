/*
 * Login screen for phone and SMS code, with WeChat and QQ options. The code button enables when
 * the phone field holds 11 characters, and login enables when the code field also holds 4. A
 * WeChat code arriving as a MessageEvent on the app EventBus is sent as an oauth2 login through
 * the bind-phone presenter. Result callbacks then toast, reload the account or close the screen.
 * wxListener is registered in initViews and removed in onDestroy.
 */
package com.brimelor.video.act;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.brimelor.video.R;
import com.brimelor.video.bean.request.ReqWxCode;
import com.brimelor.video.bean.response.BeanAccountInfo;
import com.brimelor.video.bean.response.BeanBindPhone;
import com.brimelor.video.view.CountdownTextView;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.lib.sheriff.util.ToastUtils;
import com.tencent.tauth.Tencent;

import app.util.ViewUtils;
import app.handler.LoginBackClickListener;
import app.handler.LoginButtonClickListener;
import app.handler.LoginSubmitClick;
import app.handler.LoginWechatClick;
import app.handler.PrivacyLinkClickListener;
import app.handler.SendCodeClickListener;
import app.dialog.UserAgreementLinkClickListener;
import app.network.view.AccountView;
import app.network.view.ProfileView;
import app.network.view.LoadingView;
import app.movie.presenter.AccountPresenter;
import app.movie.presenter.BindPhonePresenter;
import app.movie.presenter.SmsCodePresenter;
import app.account.award.MessageEvent;
import app.account.award.RewardEventBase;
import app.account.AccountStore;
import app.network.api.ApiFactory;
import app.network.api.ApiService;
import app.dialog.QqLoginHelper;
import app.util.RequestHelper;
import app.eventbus.EventBus;
import app.eventbus.Event;
import app.eventbus.EventListener;

import retrofit2.Call;

public class LoginAct extends BaseActivity implements LoadingView, ProfileView, AccountView {

	public CountdownTextView codeCountdown;
	public EditText phoneEdit;
	public EditText codeEdit;
	public Button loginButton;
	public CheckBox agreeCheckBox;
	public AccountPresenter accountPresenter;
	public BindPhonePresenter phonePresenter;
	public SmsCodePresenter codePresenter;

	@Override
	public void initViews(){
		// Registration happens here, so onDestroy must remove wxListener or the bus keeps a
		// reference to this closed screen.
		EventBus.getInstance().register(wxListener);
		accountPresenter = new AccountPresenter(getWorkerManager(), this);
		phonePresenter = new BindPhonePresenter(getWorkerManager(), this);
		codePresenter = new SmsCodePresenter(getWorkerManager(), this);
		codeCountdown = findViewById(R.id.btn_get_code);
		phoneEdit = findViewById(R.id.edittext_phone);
		codeEdit = findViewById(R.id.edittext_code);
		loginButton = findViewById(R.id.btn_login);
		findViewById(R.id.back_btn).setOnClickListener(new LoginBackClickListener(this));
		codeCountdown.setFormat("ss's'后获取");
		codeCountdown.setOnFinishListener(new CountdownTextView.OnFinishListener(){
			@Override
			public void onFinish(){
				// the countdown is over: a new code may be asked for
				codeCountdown.setCustomText("获取验证码");
				// Re-enables the button only if the phone field still holds 11 characters.
				codeCountdown.setEnabled(phoneEdit.getText().length() == 11);
			}
		});
									
		// Both buttons start disabled until the watchers see valid input.
		codeCountdown.setEnabled(false);
		loginButton.setEnabled(false);
		phoneEdit.addTextChangedListener(phoneWatcher);
		codeEdit.addTextChangedListener(codeWatcher);
		agreeCheckBox = findViewById(R.id.checkBox_agree);
		ViewUtils.setOnClick(codeCountdown, new SendCodeClickListener(this));
		ViewUtils.setOnClick(findViewById(R.id.textView_user), new UserAgreementLinkClickListener(this));
		ViewUtils.setOnClick(findViewById(R.id.textView_privacy), new PrivacyLinkClickListener(this));
		ViewUtils.setOnClick(loginButton, new LoginSubmitClick(this));
		ViewUtils.setOnClick(findViewById(R.id.imageView_wechat), new LoginWechatClick(this));
		ViewUtils.setOnClick(findViewById(R.id.imageView_qq), new LoginButtonClickListener(this));
	}
	@Override
	public int getLayoutId(){
		return R.layout.activity_login;
	}

	@Override
	public boolean isLightStatusBar(){
		return false;
	}

	@Override
	public boolean isImmersive(){
		return true;
	}

	@Override
	public void hideLoading(){
		// Restores the countdown to its formatted, disabled state and stops any running timer.
		codeCountdown.customText = false;
		CountDownTimer timer = codeCountdown.timer;
		if (timer != null) {
			timer.cancel();
		}
		codeCountdown.setFormat("ss's'后获取");
		codeCountdown.setEnabled(false);
	}

	@Override
	public void onAccountRefresh(){
		finish();
	}

	@Override
	public void showLoading(){}

	/**
	 * The argument is ignored: each call toasts a successful bind, ends loading and asks
	 * accountPresenter to refresh the account.
	 */
	@Override
	public void setSubmitEnabled(boolean b){
		ToastUtils.makeLongToast("绑定成功");
		dismissLoading();
		accountPresenter.loadAccountInfo();
	}

	public static void launchProfileOrLogin(Activity activity){
		// Signed-in users go to their profile; anyone else gets this login screen.
		if (AccountStore.getInstance().getAccountInfo().isLogined()) {
			activity.startActivity(new Intent(activity, PersonalInfoActivity.class));
		} else {
			activity.startActivity(new Intent(activity, LoginAct.class));
		}
	}
	@Override
	public void showAccountInfo(BeanAccountInfo beanAccountInfo){
		// Posts the reward event before closing so listeners learn of the new account.
		EventBus.getInstance().post(new RewardEventBase());
		finish();
	}

	@Override
	public void showPhone(String phone){
		ToastUtils.makeShortToast(phone);
		dismissLoading();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data){
		QqLoginHelper helper = QqLoginHelper.getInstance();
		// Only request code 11101 is passed to the Tencent SDK, with the helper's shared listener;
		// super still runs for every code.
		if (requestCode == 11101) {
			Tencent.onActivityResultData(requestCode, resultCode, data, helper.qqListener);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	public void onDestroy(){
		super.onDestroy();
		EventBus eventBus = EventBus.getInstance();
		try {
			// Removal errors are swallowed so destruction always finishes.
			eventBus.listeners.remove(wxListener);
		} catch (Throwable ignored) {}
	}

	public EventListener wxListener = new EventListener(){
		@Override
		public void onEvent(Event event){
			// Only MessageEvent is handled; its message is sent as the code with type 10 through
			// phonePresenter's model.
			if (event instanceof MessageEvent) {
				// Shows loading with an empty message before the request is queued.
				showLoading("");
				BindPhonePresenter presenter = phonePresenter;
				String code = ((MessageEvent)event).message;
				ReqWxCode reqWxCode = new ReqWxCode();
				reqWxCode.setOath2Type(10);
				reqWxCode.setCode(code);
				Call<ResData<BeanBindPhone>> call = ApiFactory.create(ApiService.class, "https://api.example")
						.oauth2Login(reqWxCode);
				RequestHelper.enqueue(presenter.model, call);
			}

		}
	};

	public TextWatcher phoneWatcher = new TextWatcher(){

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after){}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count){}

		@Override
		public void afterTextChanged(Editable s){
			// While codeCountdown.customText is true, phone edits leave both buttons as they are.
			if(codeCountdown.customText){return;}
			// An 11-character phone enables the code button; login also needs the 4-digit code,
			// as in codeWatcher.
			if (s.length() == 11) {
				codeCountdown.setEnabled(true);
				// Example: an 11-character phone with a 3-digit code enables the code button but
				// keeps login disabled.
				if (codeEdit.getText().length() != 4) {
					loginButton.setEnabled(false);
				} else {
					loginButton.setEnabled(true);
				}
			} else {
				codeCountdown.setEnabled(false);
				loginButton.setEnabled(false);
			}
		}
	};

	public TextWatcher codeWatcher = new TextWatcher(){

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after){}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count){}

		@Override
		public void afterTextChanged(Editable s){
			// Login enables once the code has its 4 digits and the phone has 11 characters.
			if (s.length() == 4 && phoneEdit.getText().length() == 11) {
				loginButton.setEnabled(true);
			} else {
				loginButton.setEnabled(false);
			}
		}
	};

}
