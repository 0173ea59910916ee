/*
 * Shows the wallpapers passed in the launching intent in a swipeable ViewPager, starting at a
 * given position, with a counter of the current page out of the total and a close button. A
 * PageChangeListener is registered on the pager. updateCounter, which also calls
 * AppOpenManager.showWithFrequencyCap, runs directly for the starting page.
 */
package com.zalnelin.hindibollywoodringtone.activity

import android.os.Bundle
import android.os.StrictMode
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager
import app.ads2.AppOpenManager
import app.ui.PageChangeListener
import app.ui.WallpaperPagerAdapter
import bindings.ActivityWallpaperDialogBinding
import callbacks.CloseClickListener

open class WallpaperDialogActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var binding: ActivityWallpaperDialogBinding

    var position = DEFAULT_POSITION  // Default position
    /**
     * Filled from the data extra. It stays empty when that extra is missing, and the counter then
     * reads "1 of 0".
     */
    var wallpapers = arrayListOf<Any>()
    var fromGallery = false

    @Suppress("UNCHECKED_CAST")
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before the try block, so a layout problem ends creation, while errors in
        // reading extras or setting up the pager are only printed.
        binding =
            ActivityWallpaperDialogBinding.inflate(layoutInflater, null)
        setContentView(binding.rootView as LinearLayout)

        try {
            position = intent.getIntExtra("position", 0)

            val data = intent.getSerializableExtra("data")
            if (data != null) {
                wallpapers = data as ArrayList<Any>
            }
            fromGallery = intent.getBooleanExtra("isFromGallery", false)

            // Set adapter for ViewPager
            val adapter = WallpaperPagerAdapter(this, 0)
            (binding.viewPager as ViewPager).adapter = adapter

            // Register listener
            (binding.viewPager as ViewPager).addOnPageChangeListener(pageListener)

            // Setup ViewPager
            (binding.viewPager as ViewPager).setPadding(80, 0, 80, 0)
            (binding.viewPager as ViewPager).clipToPadding = false
            (binding.viewPager as ViewPager).pageMargin = 20
            (binding.viewPager as ViewPager).offscreenPageLimit = 1


            // Set initial page
            (binding.viewPager as ViewPager).setCurrentItem(position, false)
            // The pager has 80 px side padding with clipToPadding off, so neighbouring wallpapers
            // show at the edges, with 20 px between pages and one page kept alive on each side.
            updateCounter(position)
            (binding.closeButton as AppCompatImageView).setOnClickListener(CloseClickListener(this, 5))
            // Installs a VM policy with no checks enabled, replacing any policy set earlier in the
            // process.
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows a 1-based page number over the total. For example, position 2 with five wallpapers
     * reads "3 of 5".
     */
    fun updateCounter(position: Int) {
        try {
            (binding.counterText as TextView).text = "${position + 1} of ${wallpapers.size}"
            AppOpenManager.showWithFrequencyCap(this, AppOpenManager.callback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Created during construction, before onCreate runs, so it is ready when onCreate registers it
     * on the pager.
     */
    val pageListener = PageChangeListener(this, 0)
}
