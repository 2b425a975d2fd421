package galrinix.absexercises.bellyfatworkout.absworkout.data

import android.os.Looper
import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmObject

/**
 * LiveData over one Realm object: its value is the object from the start, and it is set again
 * whenever a commit changes the Realm while observed.
 */
class LiveRealmObject<T : RealmModel>(private val obj: T) : LiveData<T>(obj) {
    private val listener = RealmChangeListener<T> {
        if (Looper.myLooper() == Looper.getMainLooper()) value = it else postValue(it)
    }

    override fun onActive() = RealmObject.addChangeListener(obj, listener)

    override fun onInactive() = RealmObject.removeChangeListener(obj, listener)
}
