/*
 * Covers what the player can do with the loaded tone: make it the default ringtone, give it to a
 * contact, save it to the Download Music folder and share it, plus the contacts permission steps.
 * Store is registered as the media and contacts provider. Its first insert returns id 1, which is
 * the saved URI the tests expect, and file writes land in the cache directory under that id. Most
 * tests start the server, play the first row, then choose an option from the player's dialog.
 * Permission results are sent back to the activity by hand as request-permissions results.
 */
package com.zalnelin.hindibollywoodringtone

import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.WRITE_CONTACTS
import android.app.AlertDialog
import android.content.*
import android.content.pm.*
import android.database.MatrixCursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.ContactsContract.Contacts
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import app.permission.ContactPermission
import com.zalnelin.hindibollywoodringtone.activity.HomeActivity
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import org.robolectric.shadows.util.DataSource
import server.RingtoneServer
import unnamed.HomeFragment
import unnamed.PermissionCallback
import java.io.File

/** Host stand-in for the media and contacts providers. */
class Store : ContentProvider() {
    /**
     * Keeps the last values written to each URI, so a test can read back a contact's custom
     * ringtone.
     */
    val updates = HashMap<Uri, ContentValues>()
    /**
     * Counts inserts; the first returns id 1, matching saved.
     */
    var n = 0L
    override fun onCreate() = true
    override fun getType(uri: Uri) = "audio/mpeg"
    override fun insert(uri: Uri, v: ContentValues?) = ContentUris.withAppendedId(uri, ++n)
    /**
     * Reports one row updated and records the values.
     */
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 1.also { updates[uri] = v!! }
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    /**
     * Answers every query with one row whose _id is the URI's last segment.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf("_id")).apply { addRow(arrayOf(uri.lastPathSegment)) }
    /**
     * Opens or creates a file in the cache directory named by the URI's last segment, so a copy
     * written to id 1 lands in cacheDir/1.
     */
    override fun openFile(uri: Uri, mode: String) = ParcelFileDescriptor.open(
        File(context!!.cacheDir, "" + uri.lastPathSegment).apply { createNewFile() }, ParcelFileDescriptor.parseMode(mode))
}

@RunWith(RobolectricTestRunner::class)
class SaveRingtoneTest {
    /**
     * Nullable because only some tests start a server, and stop() skips it when none was started.
     */
    private var server: RingtoneServer? = null
    private lateinit var store: Store
    private lateinit var home: HomeActivity
    private lateinit var f: HomeFragment
    /**
     * The URI the first Store insert into external audio returns.
     */
    private val saved = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1)

    @Before
    fun providers() {
        // The authority holds several names separated by semicolons, so the one Store serves both
        // media and contacts calls.
        store = Robolectric.buildContentProvider(Store::class.java)
            .create(ProviderInfo().apply { authority = "media;0@media;com.android.contacts" }).get()
    }

    @After
    fun stop() { server?.stop() }

    private fun launch() {
        home = AppHost.launchHome()
        f = home.supportFragmentManager.findFragmentById(R.id.home_fragment) as HomeFragment
    }

    /**
     * Registers durations for ids 1 to 9, so any downloaded row up to id 9 can be prepared.
     */
    private fun playFirstRow() {
        server = AppHost.startServer()
        AppHost.grantPermissions()
        val dir = File(AppHost.app.filesDir, AppHost.app.getString(R.string.app_name))
        for (id in 1..9) ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(File(dir, "$id").path), ShadowMediaPlayer.MediaInfo(7000, 0))
        launch()
        AppHost.idleUntil { f.binding.rvRing.childCount > 0 }
        f.binding.rvRing.getChildAt(0).performClick()
        AppHost.idleUntil { f.mediaPlayer.isPlaying }
    }

    /**
     * Opens the player's options dialog and taps the option whose view id is given.
     */
    private fun choose(option: Int, play: Boolean = true) {
        if (play) playFirstRow()
        f.binding.ivPlayerOptions.performClick()
        // The options dialog must be the latest one shown.
        ShadowDialog.getLatestDialog().findViewById<View>(option)!!.performClick()
    }

    /**
     * Waits for the latest toast to have exactly this text.
     */
    private fun toast(text: String) = AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun ringtoneOptionMakesSavedCopyTheDefaultRingtone() {
        choose(R.id.llCallif)
        toast("Ringtone set successfully")
        // The default ringtone must be the URI of the copy that Store inserted.
        assertEquals(saved, RingtoneManager.getActualDefaultRingtoneUri(home, RingtoneManager.TYPE_RINGTONE))
        // The bytes written through Store's openFile must match the file being played.
        assertArrayEquals(f.currentFile!!.readBytes(), File(home.cacheDir, "1").readBytes())
    }

    @Test
    fun contactOptionSetsThePickedContactsRingtone() {
        choose(R.id.llSmdp)
        // Permissions were granted in playFirstRow, so the contact option goes straight to the
        // picker.
        val pick = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        val contact = Uri.withAppendedPath(Contacts.CONTENT_URI, "7")
        // -1 is RESULT_OK, and the result carries contact 7.
        shadowOf(home).receiveResult(pick, -1, Intent().setData(contact))
        toast("Ringtone set successfully")
        // The contact's CUSTOM_RINGTONE must be set to the saved copy's URI.
        assertEquals(saved.toString(), store.updates[contact]!!.getAsString(Contacts.CUSTOM_RINGTONE))
    }

    @Test
    fun permissionManagerAsksExplainsAndReports() {
        launch()
        // The action the system uses to show its permission request.
        val system = "android.content.pm.action.REQUEST_PERMISSIONS"
        // Pops the next activity started for a result, or null when none is left.
        fun next() = shadowOf(home).nextStartedActivityForResult?.intent
        // Queues the contacts request and starts it with the fragment's callback.
        fun ask() = f.permissionManager.run { requests.add(ContactPermission.CONTACTS); startRequest(PermissionCallback(f, 1)) }
        // Sends back a request-permissions result with the same code r for both contacts
        // permissions.
        fun answer(asked: Intent?, r: Int) = shadowOf(home).receiveResult(asked!!, -1, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(READ_CONTACTS, WRITE_CONTACTS))
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(r, r)))
        // Clears any starts left over from the launch.
        while (next() != null) continue
        // Missing, no rationale: the system request; denied: no picker.
        ask()
        // With no rationale wanted, the system request comes first.
        val first = next()
        assertEquals(system, first?.action)
        // -1 is a denial, and after it no picker may open.
        answer(first, -1)
        assertNull(next())
        // Rationale wanted: the dialog, whose positive button goes on to the system request.
        for (p in listOf(READ_CONTACTS, WRITE_CONTACTS)) shadowOf(home.packageManager).setShouldShowRequestPermissionRationale(p, true)
        // Now rationale is wanted for both, so a dialog must come before any system request.
        ask()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The message is asserted exactly as shown.
        assertEquals("This app needs the Other and Other permission.", shadowOf(dialog).message)
        assertNull(next())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // A condition that is already true idles the looper once, running the work posted by the
        // button.
        AppHost.idleUntil { true }
        val second = next()
        assertEquals(system, second?.action)
        // Granted: the callback hears true and opens the picker.
        shadowOf(AppHost.app).grantPermissions(READ_CONTACTS, WRITE_CONTACTS)
        // The shadow grants first, so the app's own check agrees with the result code 0, which
        // means granted.
        answer(second, 0)
        // A grant goes on to open the contact picker.
        assertEquals(Intent.ACTION_PICK, next()?.action)
    }

    @Test
    fun contactOptionAfterPermanentDenialOpensTheAppSettings() {
        playFirstRow()
        // Takes back the grant from playFirstRow, so the contact option must ask again.
        shadowOf(AppHost.app).denyPermissions(READ_CONTACTS, WRITE_CONTACTS)
        // Reuses the loaded tone and does not play a row again.
        fun contact() = choose(R.id.llSmdp, play = false)
        contact()
        val asked = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.action)
        // Denied for good: the system wants no rationale from now on.
        shadowOf(home).receiveResult(asked, -1, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(READ_CONTACTS, WRITE_CONTACTS))
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(-1, -1)))
        // Denied, and no rationale wanted: the second attempt must show the settings dialog
        // instead of asking.
        contact()
        AppHost.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("You have permanently denied the permission. Please enable it from settings", shadowOf(dialog).message)
        // Clears earlier starts so the next one checked is the settings screen.
        while (shadowOf(home).nextStartedActivity != null) continue
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.idleUntil { shadowOf(home).peekNextStartedActivity() != null }
        val settings = shadowOf(home).nextStartedActivity
        // The settings screen must open on this app's details page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:${home.packageName}", settings.action to settings.dataString)
    }

    @Test
    fun playerSavesToDownloadMusicAndSharesTheCopy() {
        // Adds an external directory so externalMediaDirs has a first entry.
        ShadowEnvironment.addExternalDir("sdcard")
        playFirstRow()
        // A row has its name and favourite toggle only: the options act on the loaded tone, from the player.
        val row = f.binding.rvRing.getChildAt(0) as ViewGroup
        // Each row holds just two views, the name and the favourite toggle.
        assertEquals(listOf(R.id.tv_ring_name, R.id.iv_ring_favourite), (0 until row.childCount).map { row.getChildAt(it).id })
        val dir = File(home.externalMediaDirs[0], "Download Music")
        f.binding.ivPlayerSave.performClick()
        toast("Saved to $dir")
        // The saved copy is named after the item with ".mp3" and matches the playing file byte for
        // byte.
        assertArrayEquals(f.currentFile!!.readBytes(), File(dir, f.visibleMediaData[0].name + ".mp3").readBytes())
        f.binding.ivPlayerShare.performClick()
        AppHost.idleUntil { shadowOf(home).peekNextStartedActivity() != null }
        val chooser = shadowOf(home).nextStartedActivity
        // The chooser wraps the send intent as its EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_CHOOSER, Intent.ACTION_SEND), listOf(chooser.action, send.action))
        // The shared stream is the URI from Store's first insert.
        assertEquals(saved, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // Sharing writes a copy through Store that matches the playing file.
        assertArrayEquals(f.currentFile!!.readBytes(), File(home.cacheDir, "1").readBytes())
    }
}
