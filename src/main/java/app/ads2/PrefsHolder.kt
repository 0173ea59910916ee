package app.ads2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.os.Build
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.database.MediaRepository
import com.zalnelin.hindibollywoodringtone.R
import com.zalnelin.hindibollywoodringtone.app.App
import com.zalnelin.hindibollywoodringtone.model.MediaData

/**
 * The app's one SharedPreferences ("efretrofit", set by App.onCreate) and the small checks the
 * screens share.
 */
object PrefsHolder {
    lateinit var preferences: SharedPreferences

    // The three built-in entries shown when the server answers nothing.
    val names = arrayOf("Default Ringtone", "Default Notification", "Default Alarm")
    val ids = arrayOf(RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM)

    // A run-time setting: the preference when set, else the default in resources.
    fun setting(key: String, defaultId: Int): String =
        preferences.getString(key, null) ?: App.instance.getString(defaultId)

    // From Android 10 the app writes through MediaStore and needs no storage permission.
    fun hasStoragePermission(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
            context, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

    fun requestStoragePermission(context: Context) {
        if (context is Activity) {
            ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 154)
        }
    }

    // The favourites kept in the app database.
    fun getFavouritesSet(): List<MediaData> = MediaRepository.getDatabase()?.mediaDao()?.getFavourites() ?: emptyList()

    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun showNoInternet(context: Context) {
        Toast.makeText(context, R.string.no_internet, Toast.LENGTH_LONG).show()
    }
}
