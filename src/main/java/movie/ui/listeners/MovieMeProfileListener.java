/*
 * Routes a click on the profile area to the login screen or to the personal info screen, depending
 * on the stored nickname.
 */
package movie.ui.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.base.lib_movie.bean.MovieConstanc;
import com.base.lib_movie.frg.MovieMeFrg;

public final class MovieMeProfileListener implements View.OnClickListener {

    public final MovieMeFrg fragment;

    public MovieMeProfileListener(MovieMeFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 未登录或游客身份时进入登录页
        if (TextUtils.isEmpty(MovieConstanc.nickname) || "游客".equals(MovieConstanc.nickname)) {
            // TextUtils.isEmpty is true for null as well as an empty string, so an unset nickname
            // also lands here.
            Intent intent = new Intent();
            intent.setClassName(this.fragment.getContext().getPackageName(),"com.brimelor.video.act.LoginAct");
            this.fragment.startActivity(intent);
        } else {
            // Any other nickname counts as logged in, including one of only spaces, since isEmpty
            // does not trim.
            Intent intent2 = new Intent();
            intent2.setClassName(this.fragment.getContext().getPackageName(),"com.brimelor.video.act.PersonalInfoActivity");
            this.fragment.startActivity(intent2);
        }
    }

}
