/*
 * Sets up the app process by sending undelivered RxJava errors to standard output, initializing
 * Firebase and registering itself as an observer of the process-wide lifecycle. After that, when
 * the app comes to the foreground it asks the hub service to reconnect to known hubs. When the
 * whole app goes to the background it asks the service to cancel pending connections to
 * disconnected hubs.
 */
package com.evriren.lighting

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.evriren.lighting.services.HubService
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import javax.inject.Singleton

@HiltAndroidApp
@Singleton
class BuffApplication : Hilt_BuffApplication(), LifecycleObserver {

    @Inject
    lateinit var hubService: HubService

    override fun onCreate() {
        super.onCreate()
        RxJavaPlugins.setErrorHandler { System.out.print(it) }
        FirebaseApp.initializeApp(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Read fresh from the process lifecycle on each access, so it is true while at least one of
     * the app's activities is started.
     */
    val isInForeground: Boolean
        get() = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        hubService.cancelPendingConnectionsToDisconnectedHubs()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        hubService.attemptToReconnectToKnownHubs()
    }
}
