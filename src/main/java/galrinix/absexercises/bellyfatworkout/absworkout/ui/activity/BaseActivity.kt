package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import io.realm.Realm

/**
 * Base of the app's screens: holds a Realm instance open while the screen lives (the Java screens
 * read it as `realm`) and lets the Up arrow go back.
 */
open class BaseActivity : AppCompatActivity() {

    protected lateinit var realm: Realm

    override fun onCreate(savedInstanceState: Bundle?) {
        realm = Realm.getDefaultInstance()
        super.onCreate(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }
}
