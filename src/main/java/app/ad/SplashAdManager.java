/*
 * Holds the state for splash ads in one lazily created manager. It keeps the reporter, the advert
 * read from the account config and a report built for that advert. It also has fields for the
 * loaded splash ad and a last load time, which this class does not use itself.
 */
package app.ad;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.brimelor.video.bean.request.ReqReportAd;
import com.brimelor.video.bean.response.BeanAdvert;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;

import app.account.AccountStore;
import app.movie.presenter.AdReportPresenter;
import app.network.view.EmptyNetView;

public class SplashAdManager {
    public final String            tag = SplashAdManager.class.getSimpleName();
    public static SplashAdManager instance;
    public AdReportPresenter reporter;
    public BeanAdvert        advert;
    public ReqReportAd       report;
    public CSJSplashAd       splashAd ;
    public long lastLoadTime=0;

    private static final int default_group_id = 1001;
    public static SplashAdManager getInstance(){
        if (instance == null) {
            synchronized (SplashAdManager.class) {
                if (instance == null) {
                    instance = new SplashAdManager();
                }
            }
        }
        return instance;
    }
    public interface SplashCallback {
        void enterApp();
    }
    public SplashAdManager(){
        this.reporter= new AdReportPresenter(new WorkerManager(),new EmptyNetView() {
        });
        // Walks the config from the space with id 1001 through union 1002 to the ad of type 1.
        // That chain must already exist when getInstance first runs, or a null link throws during
        // construction.
        this.advert=AccountStore.getInstance().getConfig().getSpaceBySid(default_group_id).getUnionByUid(1002).getAdBytype(1);
        this.report= new ReqReportAd(advert,default_group_id,1002);
    }

}
