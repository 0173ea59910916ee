/*
 * Shows a list of ringtones and plays the chosen one through a single MediaPlayer, with a disc
 * animation, a visualizer and a seek bar. A track is played from a copy cached under the app's
 * files directory, or downloaded first when no copy exists. The mutable state is shared by most
 * methods: mediaPlayer, currentIndex, currentFile and visibleMediaData (the list the adapter
 * draws). onCreateView builds the player, adapter and listeners and starts loading the list, and
 * onPause and onResume stop and restart a playing track. Saving runs in order: downloadAt, then
 * requestWriteSettings, then showSaveOptions, then saveRingtone, which ends in onSaveResult.
 */
package unnamed

import adapters.RingtoneAdapter
import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.network.ApiService
import callbacks.FragmentCallback
import com.zalnelin.hindibollywoodringtone.R
import com.zalnelin.hindibollywoodringtone.activity.HomeActivity
import com.zalnelin.hindibollywoodringtone.app.App
import com.zalnelin.hindibollywoodringtone.model.MediaData
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.database.FavouriteCheck
import app.database.FavouriteMediaLoader
import databinding.HomeBinding
import download.DownloadCallback
import holder.WeakFragmentHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.IconUpdateListener
import network.ApiClientHolder
import app.ads2.AppOpenManager
import app.ads2.PrefsHolder
import app.permission.PermissionManager
import utils.saveRingtoneTask
import viewmodel.LoadingState
import viewmodel.RingtoneViewModel
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref.ObjectRef

class HomeFragment()
    : Fragment(),
    SeekBar.OnSeekBarChangeListener,
    MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnCompletionListener {

    /**
     * The argument is not stored; the host is always read through homeActivity, so both
     * constructors give the same fragment.
     */
    constructor(homeActivity: HomeActivity) : this()

    // Read from the host, so that the system can recreate this fragment with no arguments.
    private val homeActivity get() = requireActivity() as HomeActivity

    /**
     * Set when the user is sent to the system write-settings screen, so that onResume can open the
     * save sheet once they return with the permission granted.
     */
    private var awaitingWriteSettings = false

    /**
     * Full list as loaded, kept unfiltered; filterList copies from it and never changes it.
     */
    @JvmField var allMediaData: ArrayList<MediaData> = ArrayList()
    /**
     * The list on screen. filterList refills this same instance in place, and the adapter holds it
     * too, so it must not be replaced by a new list.
     */
    @JvmField var visibleMediaData: ArrayList<MediaData> = ArrayList()

    private val viewModel: RingtoneViewModel by viewModels()

    lateinit var binding: HomeBinding
    /**
     * Built by createRotationAnimator in onCreateView; null until then, which is why its callers
     * use ?. on it.
     */
    @JvmField var rotationAnimator: ObjectAnimator? = null
    @JvmField var progressUpdater: PlaybackRunnable? = null
    /**
     * A main-looper Handler made in onCreateView; startProgressUpdates posts progressUpdater on
     * it, and resetPlayer and onDestroyView remove it again.
     */
    @JvmField var handler: Handler? = null
    /**
     * Set in onAttach to the host, which must implement IconUpdateListener, and cleared in
     * onDetach.
     */
    @JvmField var iconListener: IconUpdateListener? = null
    lateinit var adapter: RingtoneAdapter

    /**
     * One turn of the disc every 2000 ms at constant speed, repeated without end until
     * togglePlayPause or resetPlayer cancels it.
     */
    fun createRotationAnimator() {
        rotationAnimator =
            ObjectAnimator.ofFloat(binding.ivDisc, View.ROTATION, 0f, 360f).apply {
                duration = ROTATION_DURATION_MS
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
                interpolator = LinearInterpolator()
            }
    }

    fun startProgressUpdates() {
        try {
            // The seek bar works in whole seconds
            binding.seekBar.max = mediaPlayer.duration / 1000
            progressUpdater = PlaybackRunnable(this, 1)
            // The first update runs one interval (1000 ms) after the call; the !! requires
            // onCreateView to have created the handler.
            handler!!.postDelayed(progressUpdater!!, PROGRESS_UPDATE_INTERVAL)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Highlights the row at currentIndex, then loads currentFile into the player. reset() comes
     * first so that setDataSource is called on an idle player whatever state the last track left
     * it in. prepare() is synchronous, so the file is read before this method returns.
     */
    fun startPlayback() {
        binding.loading.visibility = View.VISIBLE
        try {
            adapter.playingIndex = currentIndex
            adapter.notifyDataSetChanged()
            mediaPlayer.reset()
            mediaPlayer.setDataSource(currentFile?.path)
            mediaPlayer.prepare()
            mediaPlayer.setOnPreparedListener(MediaPreparedListener(this))
            binding.ivPlayPause.setImageResource(R.drawable.ic_volume_pause_)
        } catch (e: Exception) {
            e.printStackTrace()
            // A file that cannot be played leaves no spinner and no highlighted row behind.
            binding.loading.visibility = View.GONE
            adapter.playingIndex = -1
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Keeps both play/pause buttons, the disc and the visualizer in step with the player. The tag
     * on the bottom button records "play" or "pause", and playMedia reads it to decide whether the
     * icons need restoring.
     */
    fun togglePlayPause() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            binding.ivPlayPause.setImageResource(R.drawable.ic_volume_play)
            binding.ivBottomPlayPause.setImageResource(R.drawable.ic_volume_play)
            binding.ivBottomPlayPause.tag = "play"
            rotationAnimator?.cancel()
            binding.visualizer.pauseAnimation()
        } else {
            mediaPlayer.start()
            binding.ivPlayPause.setImageResource(R.drawable.ic_volume_pause_)
            rotationAnimator?.start()
            binding.visualizer.playAnimation()
            binding.ivBottomPlayPause.setImageResource(R.drawable.ic_volume_pause_)
            binding.ivBottomPlayPause.tag = "pause"
        }
    }

    /**
     * Request code for the storage-permission request in downloadAt; onRequestPermissionsResult
     * matches on it.
     */
    private val PERMISSION_REQUEST_CODE = 154

    val isRemoteSource = true

    /**
     * Favourites read from PrefsHolder while the server list arrives; when it is not empty, it is
     * handed to viewModel.loadFavourites instead of refreshing the list directly.
     */
    private var pendingFavorites: ArrayList<MediaData> = ArrayList()

    val fragmentReference = WeakFragmentHolder(WeakReference(this))

    @JvmField val permissionManager = PermissionManager(WeakReference(this))

    // True while the favourites list is showing (drawer entry), so a favourite change reloads it.
    @JvmField var showingFavourites = false

    /**
     * A Lazy, so viewModel.repository is first read when .value is accessed, not when the fragment
     * is built.
     */
    val repositoryState = lazy { viewModel.repository }

    val filteredTags = ArrayList<String>()

    fun refreshFavouriteState() = loadFavouriteState()

    /**
     * position is an adapter position and must index visibleMediaData, the list the adapter shows.
     */
    fun onItemClicked(position: Int) = playMedia(visibleMediaData[position])

    fun showEmptyState() {
        binding.rvRing.visibility = View.GONE
        binding.tvNoRecords.visibility = View.VISIBLE
    }

    // Stops and empties the player and puts its controls back to "play".
    fun resetPlayer() {
        // Stops playback before reset() so that the row highlight is cleared. Setting currentFile
        // to null also keeps onResume from restarting this track.
        stopPlayback()
        mediaPlayer.reset()
        currentFile = null
        // Removes a pending progress update, so no update runs against the emptied player.
        progressUpdater?.let { handler?.removeCallbacks(it) }
        rotationAnimator?.cancel()
        binding.visualizer.pauseAnimation()
        binding.ivPlayPause.setImageResource(R.drawable.ic_volume_play)
        binding.ivBottomPlayPause.setImageResource(R.drawable.ic_volume_play)
        binding.ivBottomPlayPause.tag = "play"
    }

    fun stopPlayback() {
        try {
            // stop() is only called on a playing player. The highlight is cleared only when the
            // list has rows, because notifying an adapter for an empty list has nothing to redraw.
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
                if (visibleMediaData.isNotEmpty()) {
                    adapter.playingIndex = -1
                    adapter.notifyDataSetChanged()
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        // Clears each item's playing flag, since playback is paused just below.
        for (media in visibleMediaData) {
            media.isplaying = false
        }

        try {
            // Remembered so that onResume starts again only a track that this pause stopped.
            resumeOnReturn = mediaPlayer.isPlaying
            // Pausing goes through togglePlayPause so that icons and animations change together
            // with the player.
            if (mediaPlayer.isPlaying) {
                togglePlayPause()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        iconListener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the host cannot take title and icon updates, instead of failing
        // later in playMedia.
        if (context !is IconUpdateListener) {
            throw RuntimeException("$context must implement IconUpdateListener")
        }
        iconListener = context
    }

    override fun onResume() {
        super.onResume()

        // Completes the flow that requestWriteSettings started: if the user granted write-settings
        // access while away, the save sheet opens now and the flag is cleared so it opens only
        // once.
        if (awaitingWriteSettings && Settings.System.canWrite(requireContext())) {
            showSaveOptions()
            awaitingWriteSettings = false
        }

        // Redraws rows and reloads the favourite state of the current track, which may have
        // changed while the fragment was paused.
        adapter.notifyDataSetChanged()
        loadFavouriteState()
        // This pairs with onPause: a loaded track that onPause paused is started again when the
        // fragment resumes (an empty player would only report errors).
        if (resumeOnReturn && !mediaPlayer.isPlaying && currentFile != null) {

            togglePlayPause()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The player is stopped and released together with its view, and pending progress updates
        // are removed so none touch the released player.
        stopPlayback()
        mediaPlayer.release()
        progressUpdater?.let { handler?.removeCallbacks(it) }
        // A view made again gets a new, empty player; the released one can no longer be used.
        mediaPlayer = MediaPlayer()
        // With no file loaded, onResume has nothing to restart for this view.
        currentFile = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        App.currentScreen = "homefragment"
        binding = HomeBinding.inflate(inflater, container, false)
        // Handler on the main thread, used for the seek bar and time updates.
        handler = Handler(Looper.getMainLooper())

        // Hides an empty list at first; refreshList shows it later once data arrives.
        if (visibleMediaData.isEmpty()) {
            binding.rvRing.visibility = View.GONE
        } else {
            binding.rvRing.visibility = View.VISIBLE
            adapter = RingtoneAdapter(visibleMediaData, this)
            binding.rvRing.adapter = adapter
        }

        // Each control gets a PlayerControlListener with its own number, and no number repeats
        // within this method. Giving the visualizer and the player panel a listener makes them
        // clickable, so taps on them do not reach the views underneath.
        binding.frBottomStripe.setOnClickListener(PlayerControlListener(this, 4))
        binding.visualizer.setOnClickListener(NoOpClickListener())
        binding.llPlayer.setOnClickListener(NoOpClickListener())
        binding.llPlayerHeader.setOnClickListener(PlayerControlListener(this, 6))
        binding.ivBottomAction.setOnClickListener(PlayerControlListener(this, 7))

        // These listeners go on the player that exists at this point; the block below may replace
        // it with a new one.
        mediaPlayer.setOnBufferingUpdateListener(this@HomeFragment)
        mediaPlayer.setOnCompletionListener(this@HomeFragment)
        binding.ivBottomPlayPause.setOnClickListener(PlayerControlListener(this, 8))
        binding.ivPlayPause.setOnClickListener(PlayerControlListener(this, 0))
        binding.ivNext.setOnClickListener(PlayerControlListener(this, 1))
        binding.ivPrevious.setOnClickListener(PlayerControlListener(this, 2))
        binding.seekBar.setOnSeekBarChangeListener(SeekBarListener(this@HomeFragment))
        binding.ivPlayerExtra.setOnClickListener(PlayerControlListener(this, 3))
        binding.ivPlayerOptions.setOnClickListener(PlayerControlListener(this, 5))
        binding.ivPlayerSave.setOnClickListener(PlayerControlListener(this, 9))
        binding.ivPlayerShare.setOnClickListener(PlayerControlListener(this, 10))

        // With RECORD_AUDIO granted, the player is replaced by a fresh one with music/media audio
        // attributes, and the completion listener is set again on the new instance.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mediaPlayer.release()
            mediaPlayer = MediaPlayer()
            mediaPlayer.setOnCompletionListener(this@HomeFragment)
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
        }

        // The adapter is built here whether or not the list has rows, so onResume and filterList
        // can use it.
        try {
            createRotationAnimator()
            adapter = RingtoneAdapter(visibleMediaData, this)
            binding.rvRing.adapter = adapter
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Both collectors run in the view's lifecycle scope, so they stop when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.collect { state ->
                updateLoadingUi(state)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { collectLifecycleState() }
        try {
            // Without storage permission the list is not loaded; the permission is requested, and
            // loading does not resume in this method.
            if (PrefsHolder.hasStoragePermission(requireContext())) {
                // isRemoteSource is true: the list comes from the ringtone server.
                if (!isRemoteSource) {
                    viewModel.loadFavourites(pendingFavorites)
                } else {
                    lifecycleScope.launch {
                        viewModel.loadRingtones()

                        // The observer is registered one second after loadRingtones is called.
                        // mediaItems is observed with observe(owner), so the value set during that
                        // wait is still delivered on registration.
                        delay(1000)
                        viewModel.mediaItems.observe(viewLifecycleOwner) { items ->
                            if (items.isNotEmpty()) {
                                // allMediaData is refilled from each non-empty result rather than
                                // added to, so a repeated emission does not double the list.
                                allMediaData.clear()
                                try {
                                    pendingFavorites.addAll(PrefsHolder.getFavouritesSet())
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                allMediaData.addAll(items)

                                if (pendingFavorites.isNotEmpty()) {
                                    viewModel.loadFavourites(pendingFavorites)
                                } else {
                                    refreshList()
                                    homeActivity.initProgressLoading(false)
                                }
                                binding.llServerError.visibility = View.GONE
                            } else {
                                // An empty result from the server falls back to three built-in
                                // entries and shows the server-error strip.
                                populateDefaults(this@HomeFragment)
                                homeActivity.initProgressLoading(false)
                            }
                        }
                    }
                }
            } else {
                PrefsHolder.requestStoragePermission(requireContext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return binding.root
    }

    /**
     * Only Started shows the spinner. Success and Error hide it, and Error also shows its message;
     * Idle and Progress leave the spinner as it is.
     */
    private fun updateLoadingUi(state: LoadingState) {
        when (state) {
            is LoadingState.Idle -> {}
            is LoadingState.Started -> {
                binding.loading.visibility = View.VISIBLE
            }

            is LoadingState.Progress -> {}

            is LoadingState.Success -> {
                binding.loading.visibility = View.GONE
            }

            is LoadingState.Error -> {
                binding.loading.visibility = View.GONE
                Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Downloads the track at currentIndex by its mediapath. The response goes to DownloadCallback,
     * and isLoading marks the request as in flight. A failure before the request is queued undoes
     * the spinner and the flag.
     */
    fun fetchRingtone() {
        try {
            binding.loading.visibility = View.VISIBLE
            isLoading = true
            val apiService = ApiClientHolder.get()?.getService() as ApiService?
            apiService?.downloadAudio(visibleMediaData[currentIndex].mediapath)
                ?.enqueue(DownloadCallback(this, 13))
        } catch (e: Exception) {
            e.printStackTrace()
            isLoading = false
            binding.loading.visibility = View.GONE
        }
    }

    /**
     * The favourite change for the item at position runs on the IO dispatcher, and its result is
     * passed to PermissionCallback(this, 0).
     */
    fun updateFavourite(position: Int) {
        try {
            val mediaId = visibleMediaData[position].id
            val callback = PermissionCallback(this, 0)
            lifecycleScope.launch(Dispatchers.IO) {
                FavouriteMediaLoader(mediaId) { callback.invoke(it) }()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The one player used for all tracks. onDestroyView releases it and puts a new one in its
     * place; onDestroy releases whichever instance is current.
     */
    @JvmField var mediaPlayer = MediaPlayer()
    /**
     * The cached file of the current track, or null when nothing is loaded; onResume restarts
     * playback only when it is set.
     */
    @JvmField var currentFile: File? = null
    /**
     * Index into visibleMediaData of the current track; playMedia, downloadAt and fetchRingtone
     * set or read it.
     */
    @JvmField var currentIndex = 0
    /**
     * Request code matched in onActivityResult for the picked-audio result.
     */
    @JvmField val pickRequestCode = 1
    @JvmField var isLoading = false
    /**
     * Set in onPause from whether the player was playing, and read in onResume.
     */
    private var resumeOnReturn = false

    /**
     * Looks the item up in the visible list, shows the player, updates the host title and then
     * plays or downloads the track. The lookup uses MediaData equality, so the item must be equal
     * to an entry of visibleMediaData.
     */
    open fun playMedia(mediaItem: MediaData) {
        homeActivity.setSearchMode(false)
        homeActivity.setSearchIconVisible(false)

        // Find the position of the provided song in the visible list
        val index = visibleMediaData.indexOf(mediaItem)
        if (index < visibleMediaData.size) {
            currentIndex = index
            binding.tvTitle.text = visibleMediaData[currentIndex].name

            // Show the player, or restore the pause icon when playback was paused
            if (binding.frBottomStripe.visibility == View.VISIBLE || binding.llPlayer.visibility == View.VISIBLE) {
                // When the player is already on screen and the bottom button is tagged "play", the
                // pause icon and the animations are restored for the new track. When it is hidden,
                // it is shown for the first time.
                if (binding.ivBottomPlayPause.tag == "play") {
                    binding.ivBottomPlayPause.setImageResource(R.drawable.ic_volume_pause_)
                    rotationAnimator?.start()
                    binding.visualizer.playAnimation()
                }
            } else {
                binding.llPlayer.visibility = View.VISIBLE
                binding.visualizer.visibility = View.VISIBLE
            }
            if (iconListener != null) {
                (iconListener as HomeActivity?)!!.updateTitle(
                    visibleMediaData[currentIndex].name,
                    binding.frBottomStripe.visibility == View.VISIBLE
                )
            }

            try {
                if (!PrefsHolder.hasStoragePermission(requireContext())) {
                    PrefsHolder.requestStoragePermission(requireContext())
                } else {
                    if (visibleMediaData.size > currentIndex) {
                        currentFile = null

                        // Cache layout: filesDir/<app_name>/<item id>. For example, item id 42 is
                        // looked for at filesDir/<app_name>/42, with no extension.
                        val ringtoneDir =
                            requireContext().filesDir.toString() + File.separator + requireContext().resources.getString(
                                R.string.app_name
                            )
                        val directory = File(ringtoneDir)
                        if (!directory.exists()) {
                            directory.mkdirs()
                        }

                        // listFiles() returns null when the path cannot be listed as a directory.
                        // currentFile then stays null, and the track is downloaded instead.
                        if (directory.listFiles() != null) {
                            currentFile =
                                File(ringtoneDir + File.separator + visibleMediaData[currentIndex].id)
                        }

                        // Play the cached file, otherwise download it first
                        if (currentFile != null && currentFile!!.exists()) {
                            startPlayback()
                        } else {
                            fetchRingtone()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Load whether the current song is a favourite
            loadFavouriteState()
        }
    }

    /**
     * Stores the chosen row as the current index before any permission prompt, so the save sheet
     * acts on that row. On Android 10 (Q) and later, no storage permission is asked for; only
     * write-settings access is checked.
     */
    fun downloadAt(position: Int) {
        currentIndex = position
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestWriteSettings()
        } else {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    PERMISSION_REQUEST_CODE
                )
            } else {
                requestWriteSettings()
            }
        }
    }

    /**
     * Looks up the favourite flag of the current track on the IO dispatcher and hands the result
     * to PermissionCallback(this, 2). An out-of-range index does nothing.
     */
    fun loadFavouriteState() {
        try {
            if (currentIndex < visibleMediaData.size) {
                val currentId = visibleMediaData[currentIndex].id
                val callback = PermissionCallback(this, 2)
                lifecycleScope.launch(Dispatchers.IO) {
                    FavouriteCheck(currentId) { callback.invoke(it) }()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds visibleMediaData in place from allMediaData, matching the search text anywhere in
     * the name with case ignored. For example, "abc" matches a name "xABCy". An empty text
     * restores the whole list.
     */
    fun filterList(filterName: String) {
        val listToFilter = visibleMediaData
        try {
            listToFilter.clear()
            if (filterName.isEmpty()) {
                // Display all media if no search filter is applied
                listToFilter.addAll(allMediaData)
            } else {
                // Filter by the provided filterName (search text)
                listToFilter.addAll(
                    allMediaData.filter { it.name.contains(filterName, ignoreCase = true) })
            }
            // The favourites screen lists favourites only, whichever list arrived last.
            if (showingFavourites) listToFilter.retainAll { it.is_favorite }
            // adapter.data gets the same list instance the adapter already holds; the notify call
            // is what redraws the rows.
            adapter.data = listToFilter
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {}

    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only a drag by the user seeks; updates made by code pass fromUser = false. For example,
        // progress 12 seeks to 12 * 1000 = 12000 ms.
        if (fromUser) mediaPlayer.seekTo(progress * 1000)
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {}

    override fun onStopTrackingTouch(bar: SeekBar?) {}

    /**
     * When the track ends, the player is no longer playing, so togglePlayPause starts it again.
     * MediaPlayer.start() after completion plays from the beginning, so the track loops.
     */
    override fun onCompletion(mp: MediaPlayer) {
        if (!mediaPlayer.isPlaying) {
            togglePlayPause()
        }
    }

    /**
     * Builds the save sheet from layout_home_bottomsheet. Each of the five views must exist or a
     * NullPointerException names the missing id. The txxx view is only checked for presence.
     */
    fun showSaveOptions() {
        // Create the BottomSheetDialog
        val bottomSheetDialog = BottomSheetDialog(requireContext())

        // Inflate the custom layout for the bottom sheet
        val view: View =
            layoutInflater.inflate(R.layout.layout_home_bottomsheet, null, false)
        val callif = view.findViewById<LinearLayout>(R.id.llCallif)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llCallif))
        val callifp = view.findViewById<LinearLayout>(R.id.llCallifp)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llCallifp))
        val smd = view.findViewById<LinearLayout>(R.id.llSmd)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llSmd))
        val smdp = view.findViewById<LinearLayout>(R.id.llSmdp)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llSmdp))
        view.findViewById<TextView>(R.id.txxx)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txxx))

        // Set click listeners for each item
        callif.setOnClickListener(BottomSheetClickListener(this, bottomSheetDialog, 0))
        smd.setOnClickListener(BottomSheetClickListener(this, bottomSheetDialog, 1))
        callifp.setOnClickListener(BottomSheetClickListener(this, bottomSheetDialog, 2))
        smdp.setOnClickListener(BottomSheetClickListener(this, bottomSheetDialog, 3))

        // Set the custom view for the BottomSheetDialog
        bottomSheetDialog.setContentView(view)

        // Show the BottomSheetDialog
        bottomSheetDialog.show()
    }

    /**
     * If the app may already change system settings, the save sheet opens at once. Otherwise the
     * system screen for this package is opened (request code 25), and onResume opens the sheet if
     * access was granted.
     */
    fun requestWriteSettings() {
        if (Settings.System.canWrite(requireContext())) {
            showSaveOptions()
        } else {
            startActivityForResult(
                Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                    .setData(Uri.parse("package:" + requireActivity().packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 25
            )

            awaitingWriteSettings = true
        }
    }

    /**
     * current works out to the playback position: for example, duration 30000 and position 12000
     * give 30000 - (30000 - 12000) = 12000. formatTime then shows 0:12 against a total of 0:30.
     */
    open fun updateTimeLabels() {
        try {
            val total = mediaPlayer.duration
            val current = total - (mediaPlayer.duration - mediaPlayer.currentPosition)
            binding.tvCurrentTime.text = "" + formatTime(current.toLong())
            binding.tvTotalTime.text = "" + formatTime(total.toLong())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for pickRequestCode is handled. The picked item's MediaStore
        // _ID is stored in pickedMediaId, and saving starts with type 125.
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            if (uri != null) {
                val projection = arrayOf(MediaStore.Audio.Media._ID)
                val cursor = homeActivity.contentResolver.query(uri, projection, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    pickedMediaId =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                    saveRingtone(125)
                }
                // The cursor is closed whether or not it had a row.
                cursor?.close()
            }
        }
    }

    /**
     * filterList("") refills the visible list from allMediaData. The list or the "no records" text
     * is then shown depending on whether rows exist, and the spinner is hidden.
     */
    fun refreshList() {
        try {
            filterList("")
            binding.rvRing.visibility =
                if (visibleMediaData.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvNoRecords.visibility =
                if (visibleMediaData.isNotEmpty()) View.GONE else View.VISIBLE
            binding.loading.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // An empty grantResults, which comes from a cancelled request, and a denial both do
        // nothing. A grant for the storage request opens the save sheet directly.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                PERMISSION_REQUEST_CODE -> showSaveOptions()
            }
        }
    }

    /**
     * The ObjectRef holders are shared between the three functions, so a file path or Uri that one
     * of them stores is seen by the others. The task runs in the fragment's lifecycle scope.
     */
    fun saveRingtone(type: Int) {
        val filePath = ObjectRef<String?>()
        val dialogRef = ObjectRef<BottomSheetDialog?>()
        val savedUri = ObjectRef<Uri?>()
        val values = ContentValues()

        val onPreSave = FragmentCallback(dialogRef, 5, this@HomeFragment)
        val saveCopy = SaveRingtoneFunction(type, this@HomeFragment, filePath, values, savedUri)
        val onSaved = SaveResultFunction(dialogRef, type, this@HomeFragment, savedUri, filePath, values)
        lifecycleScope.launch {
            saveRingtoneTask(onPreSave, onSaved, saveCopy)
        }
    }

    /**
     * Below Android 10 (Q), any MediaStore row with the same file path (DATA) is deleted before
     * values are inserted, so the file ends up with a single entry. If that insert returns no Uri,
     * the insert is tried once more through the content Uri for the path. On Q and later this step
     * is skipped and the given uri is used as is.
     */
    fun onSaveResult(type: Int, uri: Uri?, filePath: String?, values: ContentValues) {
        try {
            val savedUri = ObjectRef<Uri?>()
            savedUri.element = uri
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val contentUri = MediaStore.Audio.Media.getContentUriForPath(filePath.toString())
                if (contentUri != null) {
                    requireActivity().contentResolver.delete(
                        contentUri,
                        MediaStore.MediaColumns.DATA + "=?",
                        arrayOf(filePath.toString())
                    )
                    savedUri.element = requireActivity().contentResolver.insert(contentUri, values)
                }
                val newUri = filePath?.let { path ->
                    MediaStore.Audio.Media.getContentUriForPath(path)
                }
                if (newUri != null && savedUri.element == null) {
                    requireActivity().contentResolver.insert(newUri, values)
                }
            }
            // Types 1, 3 and 2 each go through an app-open ad and then an InsertResultHandler
            // numbered 0, 1 and 2. Type 125, used for a picked file, passes the original uri to
            // FragmentCallback. Any other type stops after the MediaStore step.
            when (type) {
                1 -> {
                    AppOpenManager.loadAndShowAd(requireActivity(), InsertResultHandler(values, this, savedUri, 0))
                }
                3 -> {
                    AppOpenManager.loadAndShowAd(requireActivity(), InsertResultHandler(values, this, savedUri, 1))
                }
                2 -> {
                    AppOpenManager.loadAndShowAd(requireActivity(), InsertResultHandler(values, this, savedUri, 2))
                }
                125 -> {
                    AppOpenManager.loadAndShowAd(requireActivity(), FragmentCallback(this, 6, uri))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * Kept in the companion, so it is shared across fragment instances; onActivityResult sets
         * it before saveRingtone(125) runs.
         */
        var pickedMediaId: String? = null

        private const val PROGRESS_UPDATE_INTERVAL: Long = 1000
        private const val ROTATION_DURATION_MS: Long = 2000

        @JvmStatic
        fun formatTime(ms: Long): String {
            val totalSec = ms / 1000
            val min = totalSec / 60
            val sec = (totalSec % 60).toString()
            val paddedSeconds = if (sec.length >= 2) sec.substring(0, 2) else "0$sec"
            return "$min:$paddedSeconds"
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyFile(file: File?, outputStream: OutputStream?) {
            val inputStream = if (file != null) FileInputStream(file) else null
            inputStream.use { input ->
                outputStream.use { output ->
                    if (output != null && input != null) {
                        val buffer = ByteArray(1024 * 8)
                        var bytesRead: Int = -1
                        while ((input.read(buffer).apply { bytesRead = this }) >= 0) {
                            output.write(buffer, 0, bytesRead)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun populateDefaults(fragment: HomeFragment) {
            val names = PrefsHolder.names
            val tempList = fragment.visibleMediaData

            try {
                for (i in 0..2) {
                    val mediaData = MediaData().apply {
                        id = i + 1
                        name = names[i]
                        mediapath = PrefsHolder.ids[i].toString()
                        rank = id.toLong()
                    }
                    tempList.add(mediaData)
                }

                fragment.allMediaData.addAll(tempList)
                fragment.refreshList()

                fragment.binding.llServerError.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
