/*
 * Shows a full-screen dialog that pages through a list passed in its arguments. onCreateView reads
 * the start position, the list and a gallery flag, then wires a WallpaperPagerAdapter and a
 * PageChangeListener, both given this fragment, to the pager. updatePageCounter writes the
 * one-based page counter and then asks AppOpenManager for a frequency-capped ad. Any failure
 * during setup is printed and swallowed, so the dialog still opens with whatever had been
 * configured up to that point.
 */
package com.zalnelin.hindibollywoodringtone.fragment

import app.ads2.AppOpenManager
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import bindings.ActivityWallpaperDialogBinding
import callbacks.CloseClickListener
import app.ui.PageChangeListener
import app.ui.WallpaperPagerAdapter
import java.io.Serializable

class SlideshowDialogFragment : DialogFragment() {
    lateinit var binding: ActivityWallpaperDialogBinding
    /**
     * Zero-based index of the shown page, read from the "position" argument; getInt gives 0 when
     * it is missing.
     */
    var position = 0
    /**
     * Read from the arguments and false when absent; nothing in this class uses it.
     */
    var isFromGallery = false
    /**
     * Replaced by the "data" argument when one is given; otherwise it stays empty and the counter
     * reads, for example, "1 of 0".
     */
    var dataList: ArrayList<Any> = ArrayList()

    /**
     * Any exception from setStyle is printed and swallowed, so creation still completes.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        try {
            setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Inflate with the fragment's own layout inflater, creating and caching it on first use
        val fragmentInflater = layoutInflater
        binding = ActivityWallpaperDialogBinding.inflate(fragmentInflater, container)
        try {
            // requireArguments throws IllegalStateException when the fragment has no arguments;
            // the catch below then leaves the pager without an adapter.
            position = requireArguments().getInt("position")
            val serializable: Serializable? = requireArguments().getSerializable("data")
            if (serializable != null) {
                // An unchecked cast, so a Serializable that is not an ArrayList throws
                // ClassCastException and skips the rest of the setup.
                dataList = serializable as ArrayList<Any>
            }
            isFromGallery = requireArguments().getBoolean("isFromGallery", false)
            val adapter = WallpaperPagerAdapter(this, 1)
            (binding.viewPager as ViewPager).setAdapter(adapter)
            // The next lines register the listener, then set 80 px side padding with clipping off,
            // so neighbouring pages show at both edges 20 px apart, with one page kept alive off
            // screen on each side.
            val listenerPager = binding.viewPager as ViewPager
            listenerPager.addOnPageChangeListener(pageChangeListener)
            (binding.viewPager as ViewPager).setPadding(80, 0, 80, 0)
            (binding.viewPager as ViewPager).setClipToPadding(false)
            (binding.viewPager as ViewPager).setPageMargin(20)
            (binding.viewPager as ViewPager).setOffscreenPageLimit(1)

            val startPager = binding.viewPager as ViewPager
            // Jumps to the start page without a scroll animation.
            startPager.setCurrentItem(position, false)
            // Sets the counter for the start page; for example position 2 with five items shows "3
            // of 5".
            updatePageCounter(position)

            (binding.closeButton as AppCompatImageView).setOnClickListener(CloseClickListener(this, 6))

            // An empty builder turns on no VM checks, so this replaces any VM policy set earlier
            // in the process.
            StrictMode.setVmPolicy(
                StrictMode.VmPolicy.Builder()
                    .build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached even after a failed setup, so the dialog still returns its root view.
        val root = binding.rootView as LinearLayout
        return root
    }

    /**
     * Created when the fragment is constructed, so it already exists when onCreateView registers
     * it.
     */
    val pageChangeListener =
        PageChangeListener(this, 1)

    /**
     * Converts the zero-based position to the counter text, then requests a capped ad;
     * requireActivity throws when detached, which the catch absorbs.
     */
    fun updatePageCounter(position: Int) {
        try {
            (binding.counterText as TextView).setText("${position + 1} of ${dataList.size}")
            AppOpenManager.showWithFrequencyCap(requireActivity(), AppOpenManager.callback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
