/*
 * Runs as a started, unbound service that connects a Google API client to the fused location
 * provider and saves each position it receives into shared preferences. onStartCommand releases
 * any earlier client, builds a new one, sets the shared location request to high accuracy at 100
 * ms and calls connect. Once connected, onConnected checks permissions, registers this service as
 * the listener and promotes itself to the foreground with an ongoing notification.
 * onLocationChanged then writes latitude and longitude as strings. releaseClient removes updates
 * and disconnects, both on restart and in onDestroy.
 */
package com.lorlefen.belterex.gpstracker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import app.permissions.PreferenceStore
import app.permissions.hasPermissions
import com.lorlefen.belterex.ApplicationGlobal
import com.lorlefen.belterex.R
import com.lorlefen.belterex.new_activities.HomeActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import androidx.core.app.NotificationCompat

class LocationMonitoringService : Service(),
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Assigned only in onStartCommand, so callers that may run before that, such as releaseClient,
     * must check isInitialized first.
     */
    lateinit var apiClient: GoogleApiClient

    /**
     * A single request object reused across restarts; its settings are written again in each
     * onStartCommand before connect.
     */
    val locationRequest = LocationRequest()

    /**
     * Returning null means the service cannot be bound and only runs through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onConnected(bundle: Bundle?) {
        // If the check fails, the method returns before requesting updates or calling
        // startForeground, so the service stays in the background and gets no positions.
        if (!hasPermissions(
                ApplicationGlobal.instance,
                android.Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            Log.d(TAG, "== Error On onConnected() Permission not granted")
            return
        }
        // Requesting updates needs a connected client, so the method stops here if the connection
        // has already dropped.
        if (!apiClient.isConnected) {
            return
        }
        // Passing this service as the listener routes every fix to onLocationChanged;
        // releaseClient removes the same listener.
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this)

        val notificationIntent = Intent(ApplicationGlobal.instance, HomeActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with FLAG_IMMUTABLE; tapping the notification opens HomeActivity in a new
        // or cleared task.
        var pendingIntent =
            PendingIntent.getActivity(
                this, 0, notificationIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

        // The channel is created on every connect, and its id must match the one given to the
        // builder below.
        val channel =
            NotificationChannel(
                "com.lorlefen.flashlight.notification",
                "Background Service",
                NotificationManager.IMPORTANCE_HIGH
            )
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        channel.setShowBadge(false)
        // Clearing the sound keeps the high-importance channel silent.
        channel.setSound(null, null)
        getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        val builder =
            NotificationCompat.Builder(ApplicationGlobal.instance, "com.lorlefen.flashlight.notification")
        builder.setOngoing(true)
        builder.setSmallIcon(R.drawable.ic_location_icon)
        builder.setContentTitle("Listen Location")
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE)
        builder.setContentIntent(pendingIntent)
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        val notification = builder.build()
        // Notification id 3; this is reached only after the permission and connection checks pass.
        startForeground(
            3,
            notification
        )

        Log.d(TAG, "Connected to Google API")
    }

    /*
     * Called by Location Services if the attempt to
     * Location Services fails.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        // Only logs the failure; the client is not reconnected here, so updates stop until the
        // next start command.
        Log.d(TAG, "Failed to connect to Google API")
    }

    /**
     * Only logs the suspension; the listener is not registered again here.
     */
    override fun onConnectionSuspended(cause: Int) {
        Log.d(TAG, "Connection suspended")
    }

    override fun onLocationChanged(location: Location) {
        Log.d(TAG, "Location changed")
        Log.d(TAG, "== location != null")
        // Coordinates become strings because the preferences store them with putString.
        val latitude = location.latitude.toString()
        val longitude = location.longitude.toString()

        Log.d(TAG, "Sending info...")
        // Creates the shared store on first use so that later calls reuse it.
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(
                this
            )
        }
        // The elvis fallback builds a temporary store only if the shared instance is still null.
        val prefs =
            (PreferenceStore.instance ?: PreferenceStore(
                this
            )).prefs
        // Each coordinate is written in its own edit, and apply saves it asynchronously.
        prefs.edit().putString("live_lat", latitude).apply()
        prefs.edit().putString("live_long", longitude).apply()
    }

    /**
     * Each start command builds a new client and connects again, after letting go of the last one.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Releasing first stops the previous client from keeping this listener registered when the
        // service is started again.
        releaseClient()
        apiClient = GoogleApiClient.Builder(ApplicationGlobal.instance)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()

        //Initialize variables
        locationRequest.interval = 100

        // Both the normal and the fastest interval are 100 ms, the shortest update gap this
        // request asks for.
        locationRequest.fastestInterval = 100
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // connect returns at once, and the result arrives later through onConnected or
        // onConnectionFailed.
        apiClient.connect()
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // never read, so a null intent is harmless.
        return START_STICKY
    }

    /** Removes the updates of the current client, if any, and disconnects it. */
    private fun releaseClient() {
        // Covers onDestroy running before any start command has built a client.
        if (!::apiClient.isInitialized) return
        // Updates are removed only from a connected client, but disconnect is called in either
        // case.
        if (apiClient.isConnected) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this)
        }
        apiClient.disconnect()
    }

    override fun onDestroy() {
        // The client is released before the base class tears the service down.
        releaseClient()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "LocationMonitoringService"
    }
}
