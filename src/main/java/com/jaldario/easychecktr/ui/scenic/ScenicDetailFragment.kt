/*
 * Shows the detail screen for one scenic spot chosen by the navigation arguments. onCreate builds
 * the cache and Firebase keys and loads the spot's Info, which onViewCreated binds and decorates:
 * a profile image from Firebase Storage, a star rating from a one-time like-count read, and dial
 * and Google Maps navigation buttons. The description comes from a version check: a live listener
 * on the Firebase version node either reuses the SharedPreferences copy or attaches a live
 * listener on the description node, which re-caches it. Both paths end in addAttachments, and
 * onDestroyView detaches both listeners using the same paths built in onCreate.
 */
package com.jaldario.easychecktr.ui.scenic

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.transition.MaterialContainerTransform
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.getValue
import com.google.firebase.storage.FirebaseStorage
import com.squareup.picasso.Picasso
import com.jaldario.easychecktr.R
import com.jaldario.easychecktr.data.EmailAttachment
import com.jaldario.easychecktr.databinding.FragmentScenicDetailBinding
import com.jaldario.easychecktr.logic.ptx.Info
import com.jaldario.easychecktr.logic.ptx.ScenicViewModels
import com.jaldario.easychecktr.logic.ptx.TransferStations
import com.jaldario.easychecktr.ui.MainActivity
import com.jaldario.easychecktr.util.themeColor

/**
 * Used both as the GridLayoutManager span count and as the adapter's argument, so the adapter's
 * span-size lookup and the grid agree on the row width.
 */
private const val MAX_GRID_SPANS = 3

class ScenicDetailFragment : Fragment() {

    private val TAG = "ScenicDetailFragment"
    private val args: ScenicDetailFragmentArgs by navArgs()
    /**
     * Resolved on first use in onCreate, when the navigation arguments are already set.
     */
    private val infoId: String by lazy(LazyThreadSafetyMode.NONE) { args.infoId }
    private val scenicType: String by lazy(LazyThreadSafetyMode.NONE) { args.scenicType }

    /**
     * Latest version read by the version listener; quertFromFairbase stores whatever value this
     * holds next to the description it caches.
     */
    var version = 0
    /**
     * Like count from setStar, 0 when the node is missing.
     */
    var cum = 0

    /**
     * The SharedPreferences keys include the destination station while the Firebase paths do not.
     * With scenicType "s", station "1000" and infoId "A1", the keys are "s-dsp-1000-A1" and
     * "s-dsp-1000-A1-version", and the paths are "s-dsp/A1/dsp" and "s-dsp/A1/version".
     */
    private var sharePerfVersionStr = ""
    private var sharePerfStr = ""
    private var firebaseDspStr = ""
    private var firebaseVersionStr = ""

    /**
     * Assigned in onCreateView, so it is only usable from onViewCreated onward.
     */
    private lateinit var binding: FragmentScenicDetailBinding
    /**
     * Created once per fragment instance and attached to the RecyclerView only once there is at
     * least one picture.
     */
    private val attachmentAdapter = ScenicDetailAttachmentGridAdapter(MAX_GRID_SPANS)
    /**
     * Set in onCreate; both description paths overwrite its description field.
     */
    private lateinit var spotInfo: Info

    /**
     * The version listener onViewCreated adds and the description listener of the latest fetch;
     * onDestroyView removes both.
     */
    private var versionListener: ValueEventListener? = null
    private var dspListener: ValueEventListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside TRA mode the destination id is mapped to a TRA station, so the cache keys always
        // carry a TRA station id. query_station_id_end must be non-null here.
        val queryStationEnd = if (MainActivity.isTRA()) MainActivity.query_station_id_end
            else TransferStations.getTRAStationFromTHSR(MainActivity.query_station_id_end!!)
        Log.d(TAG, "### Info Id: " + infoId)
        sharePerfStr = "$scenicType-dsp-$queryStationEnd-$infoId"
        sharePerfVersionStr = "$scenicType-dsp-$queryStationEnd-$infoId-version"
        firebaseDspStr = "$scenicType-dsp/$infoId/dsp"
        firebaseVersionStr = "$scenicType-dsp/$infoId/version"

        // The Info must already be registered under infoId, or the !! throws.
        spotInfo = ScenicViewModels.get(infoId)!!

        // The container transform is drawn in the nav host, with a transparent scrim and container
        // colors taken from the theme attribute.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment
            duration =
                resources.getInteger(R.integer.reply_motion_duration_large).toLong()
            scrimColor = Color.TRANSPARENT
            setAllContainerColors(requireContext().themeColor(R.attr.colorPrimarySurfaceVariant))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentScenicDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "### EMAIL Fragment ${infoId} ### ${spotInfo}")

        // Clears the transfer-dialog flag before navigating up.
        binding.detailToolbar.setNavigationOnClickListener {
            MainActivity.isNavFromTransferDialog = false
            findNavController().navigateUp()
        }



        binding.info = spotInfo

        // Populate UserProfileImage
        binding.userProfileImageView.setImageDrawable(resources.getDrawable(R.drawable.user))
        // The profile image is only fetched when the spot has a uid; otherwise the default user
        // drawable set just above stays.
        val uid = spotInfo.uid
        uid?.let {

            // Initial access to Firebase storage
            val storage = FirebaseStorage.getInstance()
            // Create a storage reference from our app
            val storageRef = storage.reference
            val pathReference =
                storageRef.child("profile_images/" + uid + ".jpg")

            // downloadUrl resolves the storage path asynchronously; on failure only a log is
            // written and the default drawable remains.
            pathReference.downloadUrl.addOnSuccessListener(OnSuccessListener<Uri> { uri ->
                Log.d(TAG, "### Image pathReference addInfos#######: " +
                         binding.info?.id     + " -> " + uri)

                // The screen may be gone by the time the address arrives.
                Picasso.with(context ?: return@OnSuccessListener).load(uri)
                    .placeholder(R.drawable.user)
                    .into(binding.userProfileImageView)
            }).addOnFailureListener { exception ->
                // Handle any errors
                Log.e(TAG, "Exception: " + exception.message)
            }

        }

        // No adapter is set here; addAttachments attaches it once pictures exist.
        val attachmentGrid = binding.attachmentRecyclerView
        val gridLayoutManager = GridLayoutManager(requireContext(), MAX_GRID_SPANS)
        gridLayoutManager.spanSizeLookup = attachmentAdapter.getVariableSpanSizeLookup()
        attachmentGrid.layoutManager = gridLayoutManager


        binding.dialBt.setOnClickListener {
            Log.d(TAG, "### Dial BT ON CLICK")
            dailOut()
        }

        setStar()

        binding.navigationBt.setOnClickListener {
            Log.d(TAG, "### Navigation BT ON CLICK")

            // Looks up the destination station's coordinates; each !! throws if the station or a
            // coordinate is missing.
            val stationStartPos = LatLng(
                MainActivity.stationPosition[MainActivity.query_station_end]!!.positionLat!!,
                MainActivity.stationPosition[MainActivity.query_station_end]!!.positionLon!!)

            // py is the latitude and px the longitude. With py 25.04 and px 121.5 the URI becomes
            // "google.navigation:q=25.04, 121.5".
            val stationEndPos = LatLng(spotInfo.py!!, spotInfo.px!!)

            val uri = String.format(
                "google.navigation:q=" + stationEndPos.latitude + ", " + stationEndPos.longitude)
            val intent = Intent()
            // The package restriction means only Google Maps is offered to handle the intent.
            intent.setPackage("com.google.android.apps.maps");
            intent.action = Intent.ACTION_VIEW
            intent.data  = Uri.parse(uri)
            requireActivity().startActivity(intent)

        }


        // Started last, after binding is populated, because its listener writes straight into the
        // view.
        queryFromSharePreference()
    }

    /**
     * The ad view is one shared instance, and a view can only have one parent. It is added on
     * resume and removed on pause so other screens can take it.
     */
    override fun onResume() {
        super.onResume()
        // Adview
        binding.adViewContainer.addView(MainActivity.adView)
    }

    override fun onPause() {
        super.onPause()
        // Adview
        binding.adViewContainer.removeAllViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Adview
        binding.adViewContainer.removeAllViews()
        // Uses the same path strings built in onCreate, so each listener is removed from the
        // reference it was added to.
        versionListener?.let { FirebaseDatabase.getInstance().getReference(firebaseVersionStr).removeEventListener(it) }
        dspListener?.let { FirebaseDatabase.getInstance().getReference(firebaseDspStr).removeEventListener(it) }
    }




    /**
     * Reads the like count once from "<scenicType>-like/<id>" and fills stars by threshold. For
     * cum 25: star1 is full (over 10), star2 is full (over 20), and stars 3 to 5 keep their layout
     * drawables. For cum 5, star1 shows the half star.
     */
    private fun setStar() {
        val database =  FirebaseDatabase.getInstance()
        val postListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

                // cum is updated before the isAdded check, so the field holds the count even when
                // the view is gone.
                cum = dataSnapshot.getValue<Int>() ?: 0
                Log.d(TAG, "### SetStar: " + cum)
                // The screen may be gone by the time the count arrives.
                if (!isAdded) return
                binding.apply {
                    Log.d(TAG, "### In binding...")
                    star1ImageView.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.twotone_star_half_24))
                    if (cum > 10) {
                        star1ImageView.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.twotone_star_24))
                    }
                    if (cum > 20) {
                        star2ImageView.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.twotone_star_24))
                    }
                    if (cum > 30) {
                        star3ImageView.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.twotone_star_24))
                    }
                    if (cum > 40) {
                        star4ImageView.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.twotone_star_24))
                    }
                    if (cum > 50) {
                        star5ImageView.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.twotone_star_24))

                    }
                    star1ImageView.invalidate()

                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                Log.w(ScenicFragment.TAG, "### FIREBASE Failed to read value.", databaseError.toException())
            }
        }

        database.getReference("$scenicType-like/${spotInfo.id}").addListenerForSingleValueEvent(postListener)
    }

    /**
     * Collects up to three pictures, skipping null or blank ones. Each picture pairs the logo
     * drawable with the picture string and "N/A". With no pictures the RecyclerView keeps no
     * adapter. Both description paths call this, and each later call submits a fresh list.
     */
    private fun addAttachments() {
        val attachments = mutableListOf<EmailAttachment>()

        spotInfo.picture1.let {
            if (!it.isNullOrBlank()) {
                attachments.add(EmailAttachment(R.drawable.ezc_tr_logo, it, "N/A"))
            }
        }
        spotInfo.picture2.let {
            if (!it.isNullOrBlank()) {
                attachments.add(EmailAttachment(R.drawable.ezc_tr_logo, it, "N/A"))
            }
        }
        spotInfo.picture3.let {
            if (!it.isNullOrBlank()) {
                attachments.add(EmailAttachment(R.drawable.ezc_tr_logo, it, "N/A"))
            }
        }

        if (attachments.size > 0) {
            binding.attachmentRecyclerView.adapter = attachmentAdapter
            attachmentAdapter.submitList(attachments)
        }

    }

    /**
     * Attaches a live listener on the description node. A missing or null value falls back to the
     * fixed placeholder string, which is displayed and cached like any other description.
     */
    private fun quertFromFairbase() {

        Log.d(ScenicFragment.TAG, "### QUERY SCENIC FROM FIREBASE ...")
        val database = FirebaseDatabase.getInstance()

        val postListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val dsp = dataSnapshot.getValue<String>() ?: "未提供"
                Log.d(ScenicFragment.TAG, "### FIREBASE " + dataSnapshot + "  ")
                Log.d(ScenicFragment.TAG, "### DSP " + dsp + "  ")
                // Keeps the model and the view in step, then refreshes the pictures.
                spotInfo.description = dsp
                binding.descriptionTextView.text = dsp
                binding.descriptionTextView.invalidate()
                addAttachments()


                // Save updated dsp
                activity?.getSharedPreferences("data", Context.MODE_PRIVATE)?.let {
                    with (it.edit()) {
                        putString(sharePerfStr, dsp)
                        // Saves the version current at this moment, so the next cache check treats
                        // this description as up to date unless Firebase reports a higher version.
                        putInt(sharePerfVersionStr, version)
                        apply()
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                Log.d(ScenicFragment.TAG, "### FIREBASE Failed to read value.", databaseError.toException())
            }
        }

        // The listener stays attached until the view is destroyed or the next fetch replaces it, so
        // every later change to the description re-renders and re-caches it.
        dspListener?.let { database.getReference(firebaseDspStr).removeEventListener(it) }
        dspListener = database.getReference(firebaseDspStr).addValueEventListener(postListener)
    }

    /**
     * Despite its name, this attaches a live Firebase listener on the version node, and the cache
     * is read inside its callback.
     */
    private fun queryFromSharePreference() {
        val database = FirebaseDatabase.getInstance()

        val postListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // A missing version node reads as 0.
                version = dataSnapshot.getValue<Int>() ?: 0
                Log.d(ScenicFragment.TAG, "### FIREBASE Version is: " + version + " " +  dataSnapshot )

                activity?.getSharedPreferences("data", Context.MODE_PRIVATE)?.let {
                    // 0 when nothing has been cached for this key yet.
                    var sharePerfVersion = it.getInt(sharePerfVersionStr, 0)
                    val sharePerfDsp = it.getString(sharePerfStr, "")

                    Log.d(ScenicFragment.TAG, "### ${firebaseVersionStr}: Version: $version, SpreVersion: $sharePerfVersion, Dsp: $sharePerfDsp" )


                    // If the cached version is current and not "[]", get from SharePreference otherwise retrieve from Firebase
                    if (version <= sharePerfVersion && sharePerfVersion != 0 && sharePerfDsp != "[]") {
                        Log.d(ScenicFragment.TAG, "### QUERY SCENIC From SharePreference ...")
                        spotInfo.description = sharePerfDsp
                        binding.descriptionTextView.text = sharePerfDsp
                        binding.descriptionTextView.invalidate()
                        addAttachments()

                    } else {
                        Log.d(ScenicFragment.TAG, "########################")
                        // With version 0, neither branch renders, so the description stays as
                        // bound from spotInfo.
                        if (version != 0)
                            quertFromFairbase()
                    }

                }

            }

            override fun onCancelled(databaseError: DatabaseError) {
                Log.w(ScenicFragment.TAG, "### FIREBASE Failed to read value.", databaseError.toException())
            }
        }

        // The listener stays attached, so a version bump in Firebase re-runs the cache check while
        // the view is alive.
        versionListener = database.getReference(firebaseVersionStr).addValueEventListener(postListener)

    }

    /**
     * When CALL_PHONE is missing, this only requests it with request code 1; call() runs only in
     * the granted branch.
     */
    fun dailOut() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.CALL_PHONE),
                1
            )
        } else {
            call()
        }
    }

    /**
     * Places the call directly with ACTION_CALL. A SecurityException, for example after the
     * permission is revoked, is printed and swallowed.
     */
    private fun call() {
        try {
            val uri = "tel:" + spotInfo.tel
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse(uri)
            requireActivity().startActivity(intent)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }
}
