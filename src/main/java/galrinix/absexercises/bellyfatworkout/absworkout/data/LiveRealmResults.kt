package galrinix.absexercises.bellyfatworkout.absworkout.data

import android.os.Looper
import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * LiveData over live Realm results: the value is the results from the start, and it is set again
 * whenever a commit changes them while observed.
 */
class LiveRealmResults<T : RealmModel>(private val results: RealmResults<T>) : LiveData<List<T>>(results) {
    private val listener = RealmChangeListener<RealmResults<T>> {
        if (Looper.myLooper() == Looper.getMainLooper()) value = it else postValue(it)
    }

    override fun onActive() = results.addChangeListener(listener)

    override fun onInactive() = results.removeChangeListener(listener)
}
