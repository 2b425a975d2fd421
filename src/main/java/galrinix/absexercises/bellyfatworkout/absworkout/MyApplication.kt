/*
 * Sets up process-wide libraries when the application starts: GIF image loading, the default Realm
 * database with a migration attempt, ad request settings, the ad SDK, and push notifications. On
 * API levels below 29, it first checks for missing required splits.
 */
package galrinix.absexercises.bellyfatworkout.absworkout

import android.os.Build

import androidx.multidex.MultiDexApplication

import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.play.core.missingsplits.MissingSplitsManagerFactory
import com.onesignal.OneSignal

import io.realm.Realm

import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

class MyApplication : MultiDexApplication() {

    override fun onCreate() {
        if (Build.VERSION.SDK_INT < 29) {
    //disable the app when required splits are missing
            if (MissingSplitsManagerFactory.create(this)
                    .disableAppIfMissingRequiredSplits()
            ) {
                // Returning before super.onCreate() skips all later setup once the app has been
                // disabled for missing splits.
                return
            }
        }
        super.onCreate()

        //Fresco (exercise GIFs)
        Fresco.initialize(this)

        //Realm
        Realm.init(this)
        val realmConfig = Utils.getRealmConfiguration(this)
        // The one configuration object is registered as the default and is also passed to the
        // migration, so both use the same settings.
        Realm.setDefaultConfiguration(realmConfig)
        try{
            // Any throwable from the migration is caught and ignored, so startup still goes on to
            // the ad and notification setup.
            Realm.migrateRealm(realmConfig)
        }catch (e: Throwable) {}

        //MobileAds RequestConfiguration
        val testDeviceIds = listOf("925DFD058AB4F74670D1ED7F6D3B0A5C")
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        // The request configuration is set before MobileAds.initialize is called, so it applies
        // from the first request onward.
        MobileAds.setRequestConfiguration(configuration)

        //Google Mobile Ads
        try {
            MobileAds.initialize(applicationContext)
        }catch (e: Throwable){}

        //OneSignal
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init()
    }
}
