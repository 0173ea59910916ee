/*
 * Builds the wallpaper screen by binding its layout by hand. When a connection is available, it
 * loads all image paths from the repository on an IO coroutine and attaches an adapter on the UI
 * thread. Without a connection it only shows the no-internet notice and leaves the list without an
 * adapter. If a required child view is missing, view creation ends with an exception naming that
 * view.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.hindibollywoodringtone.app.App
import com.zalnelin.hindibollywoodringtone.R
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import n2.WallpaperBinding
import app.database.MediaRepository
import app.ads2.PrefsHolder

class WallpaperFragment : Fragment() {
    lateinit var binding: WallpaperBinding
    /**
     * Stays null until the background load assigns it; it is written off the main thread.
     */
    var wallpapers: ArrayList<String>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        ): View {
        val view = inflater.inflate(R.layout.fragment_wallpaper, container, false)
        // id of the child view being looked up, reported if it is missing
        var id = R.id.rv_wallpaper
        val recycler = ViewBindings.findChildViewById(view, R.id.rv_wallpaper) as RecyclerView?
        if (recycler != null) {
            // The id is switched to the title before that lookup, so the error below names
            // whichever view was missing.
            id = R.id.tv_wallpaper_title
            val title = ViewBindings.findChildViewById(view, R.id.tv_wallpaper_title) as TextView?
            if (title != null) {
                binding = WallpaperBinding(view as LinearLayout, recycler, title, 3)
                App.currentScreen = "wallpaperfragment"

                if (PrefsHolder.isConnected(requireContext())){
                    try {
                        // The load runs on IO. The adapter is assigned back on the UI thread
                        // because views may only be touched there.
                        lifecycleScope.launch(Dispatchers.IO) {
                            wallpapers = MediaRepository.getAllImagePaths() as ArrayList<String>

                            if (!wallpapers.isNullOrEmpty()) {
                                // The value is copied into a local val so the UI-thread lambda
                                // uses the list that passed the check, even if the field changes
                                // afterwards.
                                val list = wallpapers!!
                                try {
                                    requireActivity().runOnUiThread {
                                        binding.recycler.adapter = WallpaperAdapter(list, this@WallpaperFragment)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }else{
                    PrefsHolder.showNoInternet(requireContext())
                }


                return binding.root as LinearLayout
            }
        }
        // This is reached only when a lookup returned null; id holds the last id tried, so the
        // message names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
