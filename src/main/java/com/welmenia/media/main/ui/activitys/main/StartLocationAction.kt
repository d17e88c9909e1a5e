/*
 * Callable action that opens settings when location was already requested, otherwise starts
 * location, and then initializes the SDK.
 */
package com.welmenia.media.main.ui.activitys.main

import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.style.utils.sdk.SobeySDK

internal class StartLocationAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        if (LocationManager.getInstance().isAlreadyRequest){
            activity.mSettingsActivityLauncher.launch(Unit)
        }else{
            LocationManager.getInstance().startLocation(activity, activity)
        }
        // Runs on both branches, after the location step.
        SobeySDK.init(activity.application)
    }
}
