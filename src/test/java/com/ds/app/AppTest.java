/*
 * Checks App's start-up under Robolectric. In the main process the application becomes the
 * singleton behind both App and CoreApp, selects the build flavour, picks the main tab activity,
 * initialises ARouter and registers the module services. In a process whose name ends in ":push",
 * onCreate leaves App's instance null.
 */
package com.ds.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrenia.core.CoreApp;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.home.MainTabWrapper;
import com.norrenia.modulecommon.cms.ICmsRouter;
import com.norrenia.modulecommon.search.ISearchRouter;
import com.norrenia.modulecommon.tms.ITmsService;
import com.norrenia.modulehub.ModuleContext;
import com.norrenia.tms.ui.main.TmsMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startsTheAppInTheMainProcess() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        assertSame(app, CoreApp.getAppInstance());
        assertEquals(BuildApk.PINGSHAN, AppBuildManager.getInstance().getBuildApk());
        assertEquals(TmsMainActivity.class, MainTabWrapper.getInstance().getMainClass());
        // Asserts nothing itself: ARouter.getInstance() throws when ARouter has not been
        // initialised, so this line fails the test if App skipped that step.
        ARouter.getInstance();
        assertNotNull(ModuleContext.getInstance().getServiceInstanceByType(ITmsService.class));
        assertNotNull(ModuleContext.getInstance().getServiceInstanceByType(ICmsRouter.class));
        assertNotNull(ModuleContext.getInstance().getServiceInstanceByType(ISearchRouter.class));
    }

    @Test
    public void anotherProcessLeavesTheInstanceUnset() {
        // Clears the instance that the runner's own onCreate set before this test, so the null
        // check below sees only what the second onCreate does.
        ReflectionHelpers.setStaticField(App.class, "mApplication", null);
        ShadowApplication.setProcessName(BuildConfig.APPLICATION_ID + ":push");
        RuntimeEnvironment.getApplication().onCreate();
        assertNull(App.getInstance());
    }
}
