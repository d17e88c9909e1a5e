/*
 * Sets up the application process. In attachBaseContext it enables TurboDex, attaches the base
 * context and installs MultiDex. In beforeModuleContext it tags the build, sets the main tab
 * activity and starts ARouter and CoreApp. In onCreate, on the main process only, it records the
 * static instance and starts the float view. registerModules tells the ModulizedApplication base
 * class which feature modules to load.
 */
package com.ds.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrenia.core.CoreApp;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.utils.ProcessUtil;
import com.norrenia.home.MainTabWrapper;
import com.norrenia.modulehub.ModulizedApplication;
import com.norrenia.tms.ui.main.TmsMainActivity;
import com.norrenia.videoijkplayer.util.NetworkChangeReceiver;
import com.ds.floatview.FloatViewInit;
import com.lody.turbodex.TurboDex;

public class App extends ModulizedApplication {

    private static App mApplication;

    /**
     * The instance is stored only when running in the main process, so in any other process of the
     * app this stays null.
     */
    public static App getInstance() {
        return mApplication;
    }

    private NetworkChangeReceiver networkChangeReceiver;

    private String dokit_debug_key = "YOUR_DOKIT_DEBUG_KEY";


    @Override
    protected void attachBaseContext(Context base) {
        // Enabled first, ahead of both the superclass attach and MultiDex.install below.
        TurboDex.enableTurboDex();

        super.attachBaseContext(base);
        // Takes the same base context that was just attached by the superclass.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Secondary processes skip the static instance and the float view setup.
        if (ProcessUtil.isAppMainProcess(this)) {
            mApplication = this;
            FloatViewInit.init(this);

        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        // Releases the ARouter instance that initRouter set up.
        ARouter.getInstance().destroy();
    }




    @Override
    protected void registerModules() {
        // Each module is named by its fully qualified class name as a plain string, so the
        // compiler does not check these; a renamed or moved module class must be updated here by
        // hand.
        registerModule("com.norrenia.ad.module.AdModule");
        registerModule("com.norrenia.login.module.LoginModule");
        registerModule("com.norrenia.usercenter.module.UserCenterModule");
        registerModule("com.norrenia.procamera.module.ProcameraModule");
        registerModule("com.norrenia.lzcms.liveroom.module.LiveRoomModule");
        registerModule("com.norrenia.liveshop.module.LiveShopModule");
        registerModule("com.norrenia.search.module.SearchModule");
        registerModule("com.norrenia.cms.module.CmsModule");
        registerModule("com.norrenia.shop.module.ShoppingModule");
        registerModule("com.norrenia.serviceaccounts.module.ServiceAccountModule");
        registerModule("com.norrenia.home.module.HomeModule");
        registerModule("com.norrenia.report.module.ReportModule");
        registerModule("com.norrenia.reportback.module.ReportBackModule");
        registerModule("com.norrenia.messagecenter.module.MessagecenterModule");
        registerModule("com.norrenia.coupon.module.CouponModule");
        registerModule("com.norrenia.tms.module.TmsModule");
        registerModule("com.norrenia.askpolicy.module.AskpolicyModule");
        registerModule("com.norrenia.multimedia.module.MultiMediaModule");
    }


    @Override
    protected void beforeModuleContext() {
        //设置应用类型标识
        AppBuildManager.getInstance().setBuildApk("pingshan");

          // The activity class given here becomes the main tab host used through MainTabWrapper.
          MainTabWrapper.getInstance().setMainClass(TmsMainActivity.class);

        // Router set up before CoreApp.init and stored once per process that reaches this method.
        initRouter(this);
        // app模块初始化
        CoreApp.init(this);

        if (ProcessUtil.isAppMainProcess(this)) {
            // Same main-process guard as in onCreate, so getInstance can return this either way.
            mApplication = this;
        }
    }

    private void initRouter(Application application) {
        ARouter.init(application);
    }
}
