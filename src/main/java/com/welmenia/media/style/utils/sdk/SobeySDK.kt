/*
 * SDK startup: updates location privacy consent, then initializes the tracker.
 */
package com.welmenia.media.style.utils.sdk

import android.app.Application
import com.welmenia.media.style.utils.TrackerManager
import com.welmenia.media.style.utils.location.LocationManager

object SobeySDK {
    /**
     * 初始化SDK
     */
    fun init(application: Application) {
        // 更新用户隐私授权信息
        LocationManager.updatePrivacy(application.applicationContext)
        // 初始化Tracker
        TrackerManager.getInstance().initTracker(application)
        // Runs after initTracker on the same singleton instance, keeping that order.
        TrackerManager.getInstance().trackerInit(application)
    }
}
