/*
 * Hosts the main screen: a drawer layout whose one container swaps between a HomeFragment and a
 * WallpaperFragment, under a toolbar that switches between a title and a search field. onCreate
 * builds the view binding by hand, wires the click, text and drawer listeners, then shows
 * whichever fragment App.currentScreen calls for. The menu icon's tag, "menu" or "downarrow", is
 * shared state: onCreate and updateTitle set it, and onBackPressed reads it to choose between
 * leaving and restoring the player UI through refreshPlayerUi. Drawer picks reuse homeFragment
 * while it is still in the container and otherwise build a new one before loading its list.
 */
package com.zalnelin.hindibollywoodringtone.activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBindings
import app.ads2.PrefsHolder
import app.ui.DrawerListener
import app.ui.MenuToggleListener
import app.ui.PromoDialogTask
import app.ui.SearchTextWatcher
import com.zalnelin.hindibollywoodringtone.R
import com.zalnelin.hindibollywoodringtone.app.App
import com.zalnelin.hindibollywoodringtone.model.ReData
import com.google.android.material.navigation.NavigationView
import com.google.gson.reflect.TypeToken
import databinding.ActivityHomeBinding
import com.google.gson.Gson
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import app.ui.ActionClickListener
import kotlinx.coroutines.launch
import unnamed.loadFavourites
import listener.IconUpdateListener
import unnamed.HomeFragment
import unnamed.WallpaperFragment

open class HomeActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    IconUpdateListener {

    lateinit var binding: ActivityHomeBinding
    lateinit var homeFragment: HomeFragment

    @JvmField var dialog: Dialog? = null

    var defaultTitle: String = ""

    /**
     * handleIntentExtras has to be the first call because super.onCreate runs inside it, and
     * everything below relies on the activity already being created.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        handleIntentExtras(savedInstanceState)

        // Inflated with no parent; the cast fails with a ClassCastException if the layout's root
        // is not a DrawerLayout.
        val view = layoutInflater.inflate(R.layout.activity_home, null, false)
        val drawerLayout = view as DrawerLayout
        // Same failure as generated view binding when a required child is absent
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val searchEditText = ViewBindings.findChildViewById<EditText>(view, R.id.et_search)
            ?: throw missingView(R.id.et_search)
        val fragmentContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.home_fragment)
            ?: throw missingView(R.id.home_fragment)
        val backIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_back)
            ?: throw missingView(R.id.iv_back)
        val menuIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_menu)
            ?: throw missingView(R.id.iv_menu)
        val searchIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_search)
            ?: throw missingView(R.id.iv_search)
        // Required by the layout, not kept in the binding
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_toolbar)
            ?: throw missingView(R.id.ll_toolbar)
        val searchLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_search)
            ?: throw missingView(R.id.ll_search)
        val navigationView = ViewBindings.findChildViewById<NavigationView>(view, R.id.navigation_view)
            ?: throw missingView(R.id.navigation_view)
        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            ?: throw missingView(R.id.tv_title)

        // Fields are filled from the views checked above, so every binding property used later
        // refers to a view known to be present.
        val homeBinding = ActivityHomeBinding(0)
        homeBinding.rootView = drawerLayout
        homeBinding.searchEditText = searchEditText
        homeBinding.fragmentContainer = fragmentContainer
        homeBinding.backIcon = backIcon
        homeBinding.menuIcon = menuIcon
        homeBinding.searchIcon = searchIcon
        homeBinding.searchLayout = searchLayout
        homeBinding.navigationView = navigationView
        homeBinding.titleText = titleText
        binding = homeBinding
        setContentView(drawerLayout)

        Handler(Looper.getMainLooper())

        // Search listeners
        (binding.searchIcon as AppCompatImageView).setOnClickListener(MenuToggleListener(this, 1))
        (binding.backIcon as AppCompatImageView).setOnClickListener(MenuToggleListener(this, 2))
        (binding.searchEditText as EditText).addTextChangedListener(SearchTextWatcher(this))

        // Init fragments
        if (App.currentScreen == "wallpaperfragment") {
            // On this path homeFragment stays unassigned. onNavigationItemSelected checks
            // isInitialized before using it, and showHomeFragment and initProgressLoading need it
            // assigned first.
            showWallpaperFragment()
        } else {
            homeFragment = HomeFragment(this)
        }

        // Drawer setup
        (binding.rootView as DrawerLayout).addDrawerListener(DrawerListener(this, 0))
        (binding.menuIcon as AppCompatImageView).setOnClickListener(MenuToggleListener(this, 0))
        (binding.menuIcon as AppCompatImageView).tag = "menu"
        (binding.navigationView as NavigationView).setNavigationItemSelectedListener(this)

        // Load default fragment
        if (App.currentScreen != "wallpaperfragment") showHomeFragment()
    }

    /**
     * Runs super.onCreate, so it is meant to be called only at the start of onCreate. If there is
     * no click_action extra, the return inside the inline let leaves the whole method. If
     * click_action equals REFERAL_APP, the title, image, applink and description extras feed a
     * PromoDialogTask posted to the UI thread. Any exception is printed and ignored.
     */
    fun handleIntentExtras(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            intent.extras?.let { bundle ->
                if (!bundle.containsKey("click_action")) return
                val title = intent.getStringExtra("title")
                val image = intent.getStringExtra("image")
                val appUrl = intent.getStringExtra("applink")
                val message = intent.getStringExtra("description")
                if ("REFERAL_APP" == intent.getStringExtra("click_action")) {
                    try {
                        runOnUiThread(PromoDialogTask(this, title, message, image, false, appUrl))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun toggleDrawer() {
        try {
            val drawer = binding.rootView as DrawerLayout
            if (drawer.isDrawerOpen(GravityCompat.START))
                drawer.closeDrawer(GravityCompat.START, true)
            else drawer.openDrawer(GravityCompat.START)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setSearchIconVisible(visible: Boolean) {
        (binding.searchIcon as AppCompatImageView).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The window token is null while the search field is not attached to a window; nothing is
     * hidden then.
     */
    fun hideKeyboard() {
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val windowToken = (binding.searchEditText as EditText).windowToken
        if (windowToken != null) {
            inputManager.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * Works only on a HomeFragment that is currently in the container. The full player and
     * visualizer are hidden and the bottom stripe is shown. With no visible media the stripe is
     * hidden as well and the player is reset. With media playing, the rotation, the pause icon
     * tagged "pause" and the visualizer animation start again. With any other fragment shown, only
     * the title goes back to defaultTitle.
     */
    fun refreshPlayerUi() {
        val current = supportFragmentManager.findFragmentById(R.id.home_fragment) as? HomeFragment
        current?.let { home ->
            home.binding.llPlayer.visibility = View.GONE
            home.binding.visualizer.visibility = View.GONE
            home.binding.frBottomStripe.visibility = View.VISIBLE

            if (home.visibleMediaData.isEmpty()) {
                home.binding.frBottomStripe.visibility = View.GONE
                home.resetPlayer()
            } else if (home.mediaPlayer.isPlaying) {
                home.rotationAnimator!!.start()
                home.binding.ivBottomPlayPause.setImageResource(R.drawable.ic_pause)
                home.binding.ivBottomPlayPause.tag = "pause"
                home.binding.visualizer.playAnimation()
            }
        }
        setToolbarTitle(defaultTitle)
    }

    /**
     * Stores the app name as defaultTitle, which updateTitle and refreshPlayerUi fall back to,
     * then puts homeFragment in the container. Any failure, including an unassigned homeFragment,
     * is printed and ignored.
     */
    fun showHomeFragment() {
        try {
            setSearchIconVisible(true)
            defaultTitle = getString(R.string.app_name)
            setToolbarTitle(defaultTitle)
            supportFragmentManager.beginTransaction()
                .replace(R.id.home_fragment, homeFragment)
                .commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the JSON list stored under ReData in the preferences and shows a PromoDialogTask for
     * its first entry only. A missing value or an empty list returns with no dialog.
     */
    fun showReDataDialog() {
        val prefs = PrefsHolder.preferences
        val json = prefs.getString("ReData", null)
        @Suppress("UNCHECKED_CAST")
        val items = Gson().fromJson(
            json,
            TypeToken.get(object : TypeToken<List<ReData>>() {}.type)
        ) as List<ReData>?
        if (items.isNullOrEmpty()) return
        val title = items[0].title
        val image = items[0].image
        val appUrl = items[0].appurl
        val message = items[0].message
        try {
            runOnUiThread(PromoDialogTask(this, title, message, image, true, appUrl))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any failure, such as no app handling the view intent, is printed and ignored.
     */
    fun openUrl(uri: String?) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setToolbarTitle(title: String?) {
        (binding.titleText as TextView).text = title
    }

    /**
     * With visible true the given title is ignored: the menu icon and its "menu" tag come back and
     * defaultTitle is shown. Otherwise the icon becomes a down arrow tagged "downarrow" and the
     * given title is shown. For example, updateTitle("Song", false) shows "Song", and the next
     * back press then calls refreshPlayerUi instead of leaving.
     */
    fun updateTitle(title: String, visible: Boolean) {
        var shownTitle = title
        if (visible) {
            (binding.menuIcon as AppCompatImageView).setImageResource(R.drawable.ic_menu)
            shownTitle = defaultTitle
            (binding.menuIcon as AppCompatImageView).tag = "menu"
        } else {
            (binding.menuIcon as AppCompatImageView).setImageResource(R.drawable.arrow_down)
            (binding.menuIcon as AppCompatImageView).tag = "downarrow"
        }
        setToolbarTitle(shownTitle)
    }

    /**
     * Entering search mode swaps the title and search icon for the search field, focuses it and
     * asks for the keyboard. Leaving puts them back; clearing the text also notifies the
     * SearchTextWatcher added in onCreate.
     */
    fun setSearchMode(enabled: Boolean) {
        if (enabled) {
            (binding.searchIcon as AppCompatImageView).visibility = View.GONE
            (binding.titleText as TextView).visibility = View.GONE
            (binding.searchLayout as LinearLayout).visibility = View.VISIBLE
            (binding.searchEditText as EditText).requestFocus()
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.searchEditText as EditText, InputMethodManager.SHOW_IMPLICIT)
        } else {
            (binding.searchIcon as AppCompatImageView).visibility = View.VISIBLE
            (binding.titleText as TextView).visibility = View.VISIBLE
            (binding.searchLayout as LinearLayout).visibility = View.GONE
            (binding.searchEditText as EditText).setText("")
            hideKeyboard()
        }
    }

    /**
     * A "menu" tag means default back handling. Any other tag, such as the "downarrow" set by
     * updateTitle, resets the icon and calls refreshPlayerUi instead of leaving.
     */
    final override fun onBackPressed() {
        when {
            (binding.menuIcon as AppCompatImageView).tag == "menu" -> {
                super.onBackPressed()
            }
            else -> {
                (binding.menuIcon as AppCompatImageView).tag = "menu"
                (binding.menuIcon as AppCompatImageView).setImageResource(R.drawable.ic_menu)
                refreshPlayerUi()
            }
        }
    }

    /**
     * A new WallpaperFragment is created on every call, and the search icon stays hidden while it
     * is shown.
     */
    fun showWallpaperFragment() {
        setSearchIconVisible(false)
        setToolbarTitle(getString(R.string.wallpapers))
        supportFragmentManager.beginTransaction().replace(R.id.home_fragment, WallpaperFragment()).commit()
    }

    /**
     * homeFragment must already be assigned. After the activity opens straight onto wallpapers, it
     * is not assigned until a list entry is picked in the drawer.
     */
    fun initProgressLoading(show: Boolean) {
        homeFragment.binding.loading.visibility = if (show) View.VISIBLE else View.GONE
    }

    // The drawer's entries: the ringtone list, the favourites list, the wallpapers and feedback.
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        (binding.rootView as DrawerLayout).closeDrawer(GravityCompat.START)
        // Ringtones and favourites share one HomeFragment and differ only in showingFavourites and
        // in the list that is loaded.
        when (item.itemId) {
            R.id.nav_ringtones, R.id.nav_favourites -> {
                // Another screen destroyed the old fragment's view and released its player: show a new one.
                if (!::homeFragment.isInitialized || supportFragmentManager.findFragmentById(R.id.home_fragment) !== homeFragment) {
                    homeFragment = HomeFragment(this)
                    showHomeFragment()
                    // Runs the replace at once, so the new fragment is in place before its list is
                    // loaded below.
                    supportFragmentManager.executePendingTransactions()
                }
                homeFragment.showingFavourites = item.itemId == R.id.nav_favourites
                setToolbarTitle(item.title.toString())
                // Favourites load through loadFavourites. Otherwise the full list loads through
                // the repository, given a copy of the saved favourites set as an ArrayList.
                lifecycleScope.launch {
                    if (homeFragment.showingFavourites) homeFragment.loadFavourites()
                    else homeFragment.repositoryState.value.loadList(false, ArrayList(PrefsHolder.getFavouritesSet()))
                }
            }
            R.id.nav_wallpapers -> showWallpaperFragment()
            R.id.nav_feedback -> showFeedbackDialog()
        }
        // Returning true shows the item as selected in the NavigationView.
        return true
    }

    /**
     * Builds a new dialog on each call; the send button's ActionClickListener receives the
     * feedback field, this activity and the dialog.
     */
    fun showFeedbackDialog() {
        val feedback = Dialog(this)
        feedback.setContentView(R.layout.dialog_feedback)
        feedback.findViewById<View>(R.id.btn_send_feedback)!!
            .setOnClickListener(ActionClickListener(feedback.findViewById<EditText>(R.id.et_feedback), this, feedback))
        feedback.show()
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
