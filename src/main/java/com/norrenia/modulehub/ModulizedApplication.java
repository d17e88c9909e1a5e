package com.norrenia.modulehub;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Application that creates the app's modules by class name and lets each register its services in
 * ModuleContext. A name whose class is not in the program is logged and skipped.
 */
public abstract class ModulizedApplication extends Application {
    private static final String TAG = "ModulizedApplication";
    private final List<String> moduleNames = new ArrayList<>();

    protected abstract void registerModules();

    protected abstract void beforeModuleContext();

    protected void registerModule(String className) {
        moduleNames.add(className);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerModules();
        beforeModuleContext();
        for (String name : moduleNames) {
            try {
                IModule module = (IModule) Class.forName(name).newInstance();
                module.onCreate(this, ModuleContext.getInstance());
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "module not in this program: " + name);
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "module not created: " + name, e);
            }
        }
    }
}
