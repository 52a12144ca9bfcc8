/*
 * Shows the spots of one category near the trip's end station, either as a distance-sorted list or
 * as map markers, reading them from Firebase Realtime Database and caching them in
 * SharedPreferences. onCreate derives the TRA end-station id and the cache keys and database paths
 * from it. onResume attaches a listener on the station's version node, which either loads the
 * cached JSON and then asks for entries with a newer Update value, or reloads the whole station
 * node. Both paths end in addInfos, which measures, filters and shows the spots, and in
 * storeInfos, which rewrites the cache; onPause detaches the listeners and the shared ad view. A
 * separate upload path reads bundled asset JSON and writes the spots, descriptions, reverse
 * indexes and the per-station version that drives that refresh.
 */
package com.jaldario.easychecktr.ui.scenic

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.transition.MaterialElevationScale
import com.google.android.material.transition.MaterialSharedAxis
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.maps.android.SphericalUtil
import com.squareup.picasso.Picasso
import com.jaldario.easychecktr.EasyCheckTRApplication
import com.jaldario.easychecktr.R
import com.jaldario.easychecktr.databinding.FragmentScenicBinding
import com.jaldario.easychecktr.logic.ptx.Info
import com.jaldario.easychecktr.logic.ptx.RailStation
import com.jaldario.easychecktr.logic.ptx.Scenic
import com.jaldario.easychecktr.logic.ptx.ScenicViewModels
import com.jaldario.easychecktr.logic.ptx.TransferStations
import com.jaldario.easychecktr.ui.MainActivity
import com.jaldario.easychecktr.ui.PhoneNumberActivity
import com.jaldario.easychecktr.ui.home.HomeFragmentDirections
import com.jaldario.easychecktr.util.AlarmDialog
import com.jaldario.easychecktr.util.DateTime
import xdroid.core.Global

/**
 * Span count handed to the attachment grid adapter.
 */
private const val MAX_GRID_SPANS = 3

/**
 * Acts as the list adapter's listener for card events and receives the map from getMapAsync
 * through onMapReady.
 */
class ScenicFragment : Fragment(), ScenicHotspotAdapter.ScenicHotspotAdapterListener, OnMapReadyCallback {

    /**
     * Null until onMapReady runs; addInfos skips markers and the camera move while it is null, so
     * spots loaded before the map is ready get markers only on a later addInfos call.
     */
    private var mMap: GoogleMap? = null
    /**
     * Last value read from the version node, or 0 when that node is missing; both load paths pass
     * it to storeInfos as the cache version.
     */
    var version = 0
    private val scenicAdapter = ScenicHotspotAdapter(this, this)
    private val attachmentAdapter = ScenicHotspotAttachmentGridAdapter(MAX_GRID_SPANS)
    private val args: ScenicFragmentArgs by navArgs()
    /**
     * Category key from the navigation args; it prefixes every database path and preferences key,
     * and it selects the label in scenicTypeToNames.
     */
    val scenicType by lazy(LazyThreadSafetyMode.NONE) { args.scenicType }
    /**
     * Every spot loaded for the end station, before any distance filter; addInfos copies the
     * matches into ScenicViewModels.allScenicSpots, and storeInfos serializes the whole list.
     */
    var infos = ArrayList<Info>()
    var sharePerfVersionStr = ""
    var sharePerfStr = ""
    var firebaseVersionStr = ""
    var firebaseStr= ""
    /**
     * Always a TRA station id, even when the trip was queried on THSR; it is set in onCreate.
     */
    lateinit var endStationId: String
    /**
     * Refreshed on each onResume; it gates both share entry points.
     */
    private var isLogin = false
    lateinit var auth: FirebaseAuth

    private lateinit var binding: FragmentScenicBinding
    /**
     * True while the map is visible and the list hidden; onViewCreated starts with the list.
     */
    private var isShowMap = true

    /**
     * The version listener onResume adds and the spots listener it adds in turn; onPause removes
     * both, and the next onResume starts over.
     */
    private var versionListener: ValueEventListener? = null
    private var spotsListener: ValueEventListener? = null

    /**
     * Ids whose description node has been written during the current upload run, so each
     * description is written once even when a spot falls within range of several stations.
     */
    private var idsUnique: MutableSet<String> = mutableSetOf<String>()

    companion object {
        val TAG = "ScenicFragment"
        // Request code for the fine-location prompt; the call-phone prompt uses 1.
        val PERMISSION_REQUEST_ACCESS_FINE_LOCATION = 100
    }

    /**
     * Labels used in the share button and the toolbar title; onResume looks them up with !!, so
     * the current scenicType must be a key here.
     */
    private val scenicTypeToNames: HashMap<String, String> = HashMap<String, String>().apply {
        this.put("scenic", "旅遊景點")
        this.put("hotel", "住宿")
        this.put("food", "美食")
        this.put("goodies", "好康")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // For TRA trips the end id is used as is; otherwise the THSR end station is mapped to its
        // TRA counterpart, and a missing mapping throws at the !! on the next line.
        val traStationEndId = if (MainActivity.isTRA()) MainActivity.query_station_id_end!! else TransferStations.getTRAStationFromTHSR(MainActivity.query_station_id_end!!)

        endStationId = traStationEndId!!

        // Example: category hotel with end id X gives the cache key hotel-X, and both the cache
        // version key and the database version path become hotel-version/X, which is the node
        // uploadToFirebase stamps.
        sharePerfStr = scenicType + "-" + endStationId
        sharePerfVersionStr = scenicType + "-version/" + endStationId

        firebaseStr = scenicType + "/" + endStationId
        firebaseVersionStr = scenicType + "-version/" + endStationId

        val dateTime = DateTime.currentDate
        // ServerValue.increment adds on the server, so visits from several devices are all
        // counted; the second counter's key appends the current date directly to the category,
        // with no separator.
        FirebaseDatabase.getInstance().getReference("visitor/" + scenicType + "/cum").setValue(ServerValue.increment(1))
        FirebaseDatabase.getInstance().getReference("visitor/" + scenicType + dateTime).setValue(ServerValue.increment(1))

        Log.d(TAG, "### SCENIC SHAREPERFQUERY STRING: $sharePerfStr ")

        Log.d(TAG, "### SCENIC SHAREPERFQUERY STRING: $sharePerfVersionStr ")

        Log.d(TAG, "### SCENIC FIREBASE QUERY STRING: $firebaseStr ")

        Log.d(TAG, "### SCENIC FIREBASE VERSSION QUERY STRING: $firebaseVersionStr ")

        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, /* forward= */ true).apply {
            duration = resources.getInteger(R.integer.reply_motion_duration_large).toLong()
        }

        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, /* forward= */ false).apply {
            duration = resources.getInteger(R.integer.reply_motion_duration_large).toLong()
        }

        infos.clear()
    }

    override fun onResume() {
        super.onResume()

        // Login state is read on every resume, so coming back from PhoneNumberActivity after
        // signing in swaps the sign-in button for the profile photo.
        auth = FirebaseAuth.getInstance()
        val currentUser = auth.currentUser

        isLogin = currentUser != null

        // The !! throws if scenicType has no label in scenicTypeToNames.
        binding.scenicShareBt.setText("想分享${scenicTypeToNames[scenicType]!!}?")
        binding.scenicShareBt.invalidate()

        if (isLogin) {

            binding.userProfileImageView.visibility = View.VISIBLE
            binding.authBt.visibility = View.GONE

            currentUser?.let { user ->
                user.photoUrl?.let { uri ->
                    val picassoInstance = Picasso.with(EasyCheckTRApplication.context)
                    picassoInstance.load(uri).into(binding.userProfileImageView)
                }
            }

        } else {
            binding.userProfileImageView.visibility = View.GONE
            binding.authBt.visibility = View.VISIBLE
        }


        // Only logs when call permission is missing; the prompt itself is raised in dailOut.
        setupPermissions()

        // Attaches the version listener that drives the whole load; onPause detaches it.
        queryFromSharePreference()

        // The ad view is one shared instance, and an Android view can have only one parent, so it
        // is removed in onPause and onDestroyView before a later resume adds it again.
        binding.adViewContainer.addView(MainActivity.adView)
    }

    // Remove all children
    private fun removeFirebaseChildren() {

        FirebaseDatabase.getInstance().getReference("scenic").removeValue()
        FirebaseDatabase.getInstance().getReference("scenic-like").removeValue()
        FirebaseDatabase.getInstance().getReference("scenic-dsp").removeValue()
        FirebaseDatabase.getInstance().getReference("scenic-version").removeValue()
        FirebaseDatabase.getInstance().getReference("hotel").removeValue()
        FirebaseDatabase.getInstance().getReference("hotel-dsp").removeValue()
        FirebaseDatabase.getInstance().getReference("hotel-version").removeValue()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onViewCreated and onResume both use binding, so they depend on this inflation having run
        // first.
        binding = FragmentScenicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.scenicToolbar.setNavigationOnClickListener {
             MainActivity.isNavFromTransferDialog = false
            findNavController().navigateUp()
        }

        // Swaps the visibility of the map fragment's view and the list, and flips isShowMap to
        // match.
        binding.switchBt.setOnClickListener {
            if (!isShowMap) {
                val mapFragment: SupportMapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
                mapFragment.requireView().visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                isShowMap = true
            } else {
                val mapFragment: SupportMapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
                mapFragment.requireView().visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                isShowMap = false
            }
        }

        binding.scenicShareBt.setOnClickListener {
            if(isLogin) {
                val currentNode = findNavController().currentDestination as FragmentNavigator.Destination

                val request: NavDirections = ScenicFragmentDirections.actionScenicFragmentToScenicShareFragment(scenicType)

                // Navigates only while this fragment is still the current destination, so a second
                // quick tap after navigation has already left does not fire this fragment's action
                // again.
                if (this@ScenicFragment.javaClass.name == currentNode.className) {
                    findNavController()?.navigate(request)
                }
            }
            else {

                // Users who are not signed in only get a reminder dialog; the dialog has no way to
                // sign in.
                val alertDialog = AlertDialog.Builder(requireContext())
                alertDialog.setTitle(Global.getResources().getString(R.string.reminder))
                alertDialog.setIcon(R.drawable.baseline_auto_fix_high_24)
                alertDialog.setCancelable(false)
                alertDialog.setMessage("請先登入才能分享")
                alertDialog.setPositiveButton(
                    Global.getResources().getString(R.string.ok),
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    })

                alertDialog.show()
            }
        }

        // Both the sign-in button and the profile photo open PhoneNumberActivity.
        binding.authBt.setOnClickListener {
            val intent = Intent(requireActivity(), PhoneNumberActivity::class.java)
            startActivity(intent)
        }

        binding.userProfileImageView.setOnClickListener {
            val intent = Intent(requireActivity(), PhoneNumberActivity::class.java)
            startActivity(intent)
        }

        binding.uploadBt.setOnClickListener {
            // Clearing first makes this run write the description for every id again.
            idsUnique.clear()
            uploadScenicHotspots()
        }

        binding.recyclerView.adapter = scenicAdapter

        // For THSR trips the title uses the mapped TRA station name, the same station that
        // addInfos measures distances from.
        binding.titleTextViewToolbar.text =  if(!MainActivity.isTRA())  {
            val traStationEndId = TransferStations.getTRAStationFromTHSR(MainActivity.query_station_id_end!!)
            val endStationSelected = MainActivity.getStationName_tra(traStationEndId!!)
            Log.d(TAG, "### TRA STATION NAME: $endStationSelected" )
            "${endStationSelected}車站附近"+scenicTypeToNames[scenicType]
        }
        else "${MainActivity.query_station_end}車站附近"+ scenicTypeToNames[scenicType]

        binding.titleTextViewToolbar.invalidate()

        // The first entry is a prompt that only logs; each other entry maps to a radius in meters
        // below, and the last one maps to 10000, the same cap the upload path applies.
        val filters = listOf("篩選","一公里內","兩公里內","五公里內","全部")

        binding.filterSp.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, filters)

        binding.filterSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Branches match on the label text, so any change to the filters list must be
                // mirrored in the when branches.
                val filter = binding.filterSp.selectedItem as String
                Log.d(TAG, "### Filter $filter")
                when (filter) {
                    "篩選" ->
                    {
                        Log.d(TAG, " ### $filter")
                    }

                    "一公里內" ->
                    {
                        addInfos(1000)
                    }
                    "兩公里內" ->
                    {
                        addInfos(2000)
                    }
                    "五公里內" ->
                    {
                        addInfos(5000)
                    }

                    "全部" ->
                    {
                        addInfos(10000)
                    }

                    else -> {
                        Log.d(TAG, " ### ELSE")
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // DO it as nothing
            }
        }


        // The map loads asynchronously into onMapReady; its view starts hidden with the list
        // shown.
        val mapFragment: SupportMapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        Log.d(TAG, "### supportFragmentManager" )
        mapFragment.getMapAsync(this)

        mapFragment.requireView().visibility = View.GONE
        isShowMap = false
        binding.recyclerView.visibility = View.VISIBLE

        Log.d(TAG, "### Completed OnViewCreated" )
    }

    override fun onPause() {
        super.onPause()
        // Listeners are removed from the same paths they were added on, using the stored objects;
        // the next onResume attaches new ones.
        binding.adViewContainer.removeAllViews()
        versionListener?.let { FirebaseDatabase.getInstance().getReference(firebaseVersionStr).removeEventListener(it) }
        spotsListener?.let { FirebaseDatabase.getInstance().getReference(firebaseStr).removeEventListener(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.adViewContainer.removeAllViews()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The map is kept for addInfos, which adds markers and moves the camera.
        mMap = googleMap
        mMap?.let {
            Log.d(TAG, "### mMap is available ..." )
        } ?: run {
            Log.d(TAG, "### mMap is null")
        }

        // Location permission is requested once the map exists; the answer arrives in
        // onRequestPermissionsResult under PERMISSION_REQUEST_ACCESS_FINE_LOCATION.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSION_REQUEST_ACCESS_FINE_LOCATION);
        }
    }


        /**
         * Checks the call permission and only logs when it is missing.
         */
        fun setupPermissions() {
        val permission = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.CALL_PHONE
        )

        if (permission != PackageManager.PERMISSION_GRANTED) {
            Log.i("Error", "Permission to call denied")
        }
    }


    /**
     * Rebuilds the shown list and the map markers from infos, keeping spots whose straight-line
     * distance from the end station is under disfilter meters; the load paths call it with the
     * default, and the filter spinner calls it with the chosen radius.
     */
    internal fun addInfos(disfilter:Int=10000 ) {

        Log.d(TAG, "### ADD INFOS SIZE: ${infos.size} " )
        mMap?.clear()

        val endStationSelected = MainActivity.getStationName_tra(endStationId)
        // The origin is the stored position of the end station, looked up by its TRA name; a
        // missing entry or coordinate throws.
        val initLatLng = LatLng(MainActivity.stationPosition[endStationSelected]!!.positionLat!!, MainActivity.stationPosition[endStationSelected]!!.positionLon!!)

        // The shared list is cleared first, so each call shows only the matches of that call.
        ScenicViewModels.allScenicSpots.clear()

        for(info in infos) {

            if(info.tel !=null && info.tel!!.isNotEmpty()) {
                // Keeps only the first of several numbers joined by #, a comma, a semicolon or a
                // full-width semicolon, so 0212345678#12 becomes 0212345678; a missing or empty
                // number gets a fixed placeholder text.
                info.tel = info.tel!!.trim().split("#",",",";","；").first()
            }
            else {
                info.tel="無提供"
            }

            // Every spot in the scenic category gets ad set to 1.
            if (this.scenicType=="scenic") info.ad = 1

            // px is the longitude and py the latitude, as LatLng(py, px) shows; spots without px
            // are left out of both the list and the map.
            val latLng: LatLng? =
                if(info.px==null) null else LatLng(info.py!!, info.px!!)

            if(latLng != null) {

                val distance = SphericalUtil.computeDistanceBetween(latLng, initLatLng)
                info.distance2 = distance.toInt()
                // Example: 850.4 m gives distance2 850 and the text 850 plus the meter unit, while
                // 1234.5 m gives 1.23 plus the kilometer unit.
                if (distance < 1000.0 ) {
                    info.distance = "${info.distance2.toString()}公尺"
                } else {
                    info.distance = String.format("%.2f",distance/1000.0).toString()+"公里"
                }

                info.lessThan1k = distance < 1000

                // The test is strict: with disfilter 1000, a spot at 999.6 m is kept and one at
                // exactly 1000.0 m is not.
                if (distance < disfilter) {
                    ScenicViewModels.allScenicSpots.add(info)
                    mMap?.let { googleMap ->
                        Log.d(TAG, "### AddINFOS LatLng: $info" )
                        val latLng: LatLng? =
                            if (info.px == null) null else LatLng(info.py!!, info.px!!)

                        latLng?.let { latLng ->
                            val distance =
                                SphericalUtil.computeDistanceBetween(latLng, initLatLng)
                            googleMap.addMarker(
                                MarkerOptions().position(latLng).title(info.name)
                            )
                        }
                    }
                }
            }
        }

        // Centers the camera on the end station at zoom 14, whether or not any marker was added.
        val cameraPosition = CameraPosition.Builder()
            .target(initLatLng)
            .zoom(14f)
            .build()

        mMap?.let { googleMap ->
            val newCam = CameraUpdateFactory.newCameraPosition(cameraPosition)
            googleMap.animateCamera(newCam)
        }

        // The test is on infos, not on the filtered list: a station with spots but none inside the
        // radius shows an empty list, while a station with no spots at all gets the offer to share
        // one.
        if(infos.size > 0) {
            // Sorts ascending by the whole-meter distance set above.
            if(ScenicViewModels.allScenicSpots.size > 1) ScenicViewModels.allScenicSpots.sortBy { it.distance2 }
            scenicAdapter.submitList(ScenicViewModels.allScenicSpots)
            scenicAdapter.notifyDataSetChanged()
        }

        else {
            AlarmDialog(requireActivity()) { alertDialog ->
                alertDialog.setMessage("尚未有人分享,您要分享嗎?")
                alertDialog.setPositiveButton(
                    Global.getResources().getString(R.string.ok),
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()

                        // Same login gate as the share button, but without the current-destination
                        // check.
                        if (isLogin) {

                            val request: NavDirections =
                                ScenicFragmentDirections.actionScenicFragmentToScenicShareFragment(
                                    scenicType
                                )

                            findNavController()?.navigate(request)
                        } else {

                            val alertDialog = AlertDialog.Builder(requireContext())
                            alertDialog.setTitle(Global.getResources().getString(R.string.reminder))
                            alertDialog.setIcon(R.drawable.baseline_auto_fix_high_24)
                            alertDialog.setCancelable(false)
                            alertDialog.setMessage("請先登入才能分享")
                            alertDialog.setPositiveButton(
                                Global.getResources().getString(R.string.ok),
                                DialogInterface.OnClickListener { dialog, _ ->
                                    dialog.dismiss()
                                })

                            alertDialog.show()
                        }
                    }
                )

                alertDialog.setNegativeButton(
                    Global.getResources().getString(R.string.cancel),
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    }
                )
            }
        }
    }


    /**
     * Full reload of the station node, used when the cache is missing, empty or older than the
     * server version.
     */
    private fun queryFromFairbase() {
        Log.d(TAG, "### QUERY SCENIC FROM FIREBASE ..." )
        val fairbaseReference: DatabaseReference = FirebaseDatabase.getInstance().getReference(firebaseStr)

        // A new reload's listener takes the place of the previous one.
        spotsListener?.let { fairbaseReference.removeEventListener(it) }
        spotsListener = fairbaseReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Each answer holds every spot, so it replaces the list.
                infos.clear()
                for (ds in dataSnapshot.children) {
                    val value = ds.getValue(Info::class.java)
                    // Each child must deserialize to an Info; a null value throws here.
                    infos.add(value!!)
                }

                // The list is shown with the default radius before the cache is rewritten with
                // version, the server version read just before this call.
                addInfos()

                infos?.run {
                    storeInfos(version)
                }
            }
            override fun onCancelled(databaseError: DatabaseError) {
                Log.d(TAG, "### FIREBASE Failed to read value.", databaseError.toException())
            }
        })
    }

    /**
     * Incremental path: infos already holds the cached list, and this single read fetches only
     * children whose Update is at least the cached version plus one, so a cache version of 500
     * asks for Update 501 and up; each result replaces the entry with the same id or is appended.
     */
    private fun queryUpdatedFromFairbase(sharedPreferencesVer: Int) {
        Log.d(TAG, "##### QUERY SCENIC UPDATED FROM FIREBASE ..." )
        val fairbaseReference: DatabaseReference = FirebaseDatabase.getInstance().getReference(firebaseStr)

        // Update holds the value that uploadToFirebase writes from DateTime.getCurrentDateTimeInt,
        // the same function it uses to stamp the version node, which is what lets this comparison
        // line up with the cache version.
        fairbaseReference.orderByChild("Update").startAt((sharedPreferencesVer + 1).toDouble())
            .addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

                for (child in dataSnapshot.children) {

                    // A child that does not map to an Info is skipped instead of stopping the
                    // loop.
                    var info = child.getValue(Info::class.java) ?: continue

                    var index = infos.indexOfFirst { it.id == info.id }

                    Log.d(TAG, "##### FOUND INDEX:  $index  $info" )

                    if(index != -1) {
                        infos[index] = info
                        continue
                    }
                    else {
                        infos.add(info)
                        continue
                    }
                }

                // Saved with version, the server version, so later resumes take the cache path
                // until an upload raises the server version again.
                infos?.run {
                    storeInfos(version)
                }

                addInfos()
            }

            override fun onCancelled(databaseError: DatabaseError) {
                Log.d(TAG, "##### FIREBASE Failed to read value.", databaseError.toException())
            }
        })
    }

    /**
     * Writes the whole infos list as JSON, together with the given version, under this category's
     * and station's keys in the data preferences file; nothing is written while the fragment has
     * no activity.
     */
    private fun storeInfos(sharedPreferencesVer: Int) {

        val gson = Gson()
        val str = gson.toJson(this.infos)

        activity?.getSharedPreferences("data", Context.MODE_PRIVATE).let { sharedPreferences ->
            sharedPreferences?.edit {
                putString(sharePerfStr, str)
                putInt(sharePerfVersionStr, sharedPreferencesVer)
            }
        }
    }


    /**
     * Chooses between the cache and a full reload each time the version node reports a value.
     */
    private fun queryFromSharePreference() {

        val fairbaseReference: DatabaseReference = FirebaseDatabase.getInstance().getReference(firebaseVersionStr)

        val postListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

                // A missing version node reads as 0.
                version = dataSnapshot.getValue(Int::class.java) ?: 0
                Log.d(TAG, "### FIREBASE Version is: $version" )

                activity?.getSharedPreferences("data", Context.MODE_PRIVATE).let { sharedPreferences ->
                    sharedPreferences?.apply {
                        val sharedPreferencesVer = getInt(sharePerfVersionStr, 0)
                        val sharedPreferenceStrings = getString(sharePerfStr, "")
                        Log.d(TAG, "### SharePreference Version: ###$sharedPreferencesVer### ###$sharedPreferenceStrings###  " )
                        // The cache is used only when the server version does not exceed the
                        // cached one, a version was stored (0 means none), and the cached list is
                        // not an empty JSON array; for example, server 510 with cache 500 reloads
                        // everything, while server 500 with cache 500 uses the cache and then
                        // fetches newer entries.
                        if(version <= sharedPreferencesVer && sharedPreferencesVer != 0 && sharedPreferenceStrings != "[]") {
                            Log.d(TAG, "### QUERY SCENIC From SharePreference ..." )
                            val gson = Gson()
                            // Replaces infos with a new list built from the cache, which
                            // queryUpdatedFromFairbase then patches.
                            infos = gson.fromJson(
                                sharedPreferenceStrings,
                                object : TypeToken<ArrayList<Info>>() {}.getType()
                            )

                            queryUpdatedFromFairbase(sharedPreferencesVer)
                        }
                        else {
                            Log.d(TAG, "########################")
                            queryFromFairbase()
                        }
                    }
                }

            }

            override fun onCancelled(databaseError: DatabaseError) {
                Log.w(TAG, "### FIREBASE Failed to read value.", databaseError.toException())
            }
        }
        // The listener stays attached until onPause, so every change to the version node reruns
        // the cache-or-reload decision.
        versionListener = fairbaseReference.addValueEventListener(postListener)
    }

    override fun onScenicHotspotClicked(cardView:View, info: Info) {

        // Elevation-scale transitions are set just before navigating, so they apply to leaving for
        // the detail screen and to coming back from it.
        exitTransition = MaterialElevationScale(false).apply {
            duration = resources.getInteger(R.integer.reply_motion_duration_large).toLong()
        }
        reenterTransition = MaterialElevationScale(true).apply {
            duration = resources.getInteger(R.integer.reply_motion_duration_large).toLong()
        }

        Log.d(TAG, "### HOTSPOT CLICKED: $info" )

        (activity as MainActivity).showAd()

        // Get the database
        var db = FirebaseDatabase.getInstance()

        // Counts views per spot under the category's browse node, incremented on the server.
        db.getReference("$scenicType-browse/${info.id}").setValue(ServerValue.increment(1))

        // The clicked card is paired with the transition-name string as a shared element for the
        // navigation.
        val extras = FragmentNavigatorExtras(cardView to getString(R.string.email_card_detail_transition_name))

        val request = HomeFragmentDirections.actionScenicFragmentToScenicDetailFragment(info.id!!, scenicType)
        findNavController()?.navigate(request, extras)
    }
    override fun onScenicHotspotStarChanged(info: Info, newValue: Boolean) {
    }
    override fun onScenicHotspotArchived(info: Info) {
    }
    /**
     * Long presses are reported as handled, with no action taken.
     */
    override fun onScenicHotspotLongPressed(info: Info): Boolean {
        return true
    }
    /**
     * Dials at once when call permission is held; otherwise it asks for permission with request
     * code 1.
     */
    fun dailOut(phoneNumber: String) {

        if (ContextCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 1)
        } else {
            call(phoneNumber)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1 is the call-permission request from dailOut; a grant only returns, so the number
        // is dialed on the next dailOut call.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {

            } else {
                Toast.makeText(
                    requireActivity(), "You denied the permission", Toast.LENGTH_SHORT
                ).show()
            }
        }
        else if (requestCode == PERMISSION_REQUEST_ACCESS_FINE_LOCATION) {
            // An empty result array matches neither branch, so nothing happens.
            when (grantResults.firstOrNull()) {
                PackageManager.PERMISSION_GRANTED -> {
                    Log.d(TAG, "### PERMISSION HAS BEEN GRANTED ..." )
                }
                PackageManager.PERMISSION_DENIED -> {
                    Log.d(TAG, "### PERMISSION HAS NOT BEEN GRANTED ..." )
                    AlarmDialog(requireActivity()) {alertDialog ->
                        alertDialog.setMessage("因無法存取你(妳)的目前位置, 所以無法使用導航功能")
                        alertDialog.setPositiveButton(
                            Global.getResources().getString(R.string.ok),
                            DialogInterface.OnClickListener { dialog, id ->
                                dialog.dismiss()
                            })
                    }
                }
            }
        }
    }

    /**
     * ACTION_CALL needs the call permission; a SecurityException is caught and only printed.
     */
    private fun call(phoneNumber: String) {
        try {
            val uri = "tel:$phoneNumber"
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse(uri)
            requireActivity().startActivity(intent)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    /**
     * For every station in the bundled station list, picks spots from the category's asset file
     * that lie within 10000 m, orders them and uploads them through uploadToFirebase.
     */
    private fun uploadScenicHotspots() {

        // Only these three categories have an asset file; with any other scenicType the !! lookup
        // below throws.
        val scenicBox = hashMapOf("scenic" to "scenic.json", "hotel" to "hotel.json", "food" to "food.json")

        val stationsJsonString = requireContext().assets.open("tra_stations_v001.json").bufferedReader().use { it.readText() }
        var stations: List<RailStation> = Gson().fromJson<List<RailStation>>(stationsJsonString, object : TypeToken<ArrayList<RailStation>>() {}.type)

        val jsonString = requireContext().assets.open(scenicBox[scenicType]!!).bufferedReader().use { it.readText() }
        var scenic: Scenic = Gson().fromJson<Scenic>(jsonString, object : TypeToken<Scenic>() {}.type)

        stations.forEachIndexed { index, station  ->

            val selectInfos = ArrayList<Info>()

            Log.d(TAG, "### $index $station" )

            // Each station needs stored coordinates; a missing one throws.
            val latLng = LatLng(station.stationPosition!!.positionLat!!, station.stationPosition!!.positionLon!!)

            val infos = scenic.XML_Head?.infos?.info

            infos?.run {
                this.forEach { info ->
                    val distance =  SphericalUtil.computeDistanceBetween(LatLng(info.py!!, info.px!!),  latLng )
                    if (distance < 10000) {
                        // Zero-padding to five digits makes the text order match the numeric order
                        // for distances under 10000, so 850 becomes 00850 and sorts before 01200.
                        val str = distance.toInt().toString().padStart(5, '0')
                        info.distance = str
                        selectInfos.add(info)
                    }
                }
            }

            // Kotlin's sorts are stable, so the last sort decides first: spots with picture1 come
            // first in descending order, then longer descriptions, then shorter padded distances.
            val sortedInfos = selectInfos.sortedBy { it.distance }.sortedByDescending { it.description?.length }.sortedByDescending { it.picture1 }

            // Stations without an id are skipped.
            station.stationID?.run {uploadToFirebase(this, sortedInfos) }
        }
    }

    /**
     * Writes each spot's fields, a reverse index from spot to station and a description once per
     * id per run, then stamps the station's version node with the current time value, which is
     * what makes clients' version listeners reload.
     */
    private fun uploadToFirebase(stationId: String, selectInfos: List<Info>) {

        val db = FirebaseDatabase.getInstance()
        val db1 = FirebaseDatabase.getInstance()

        selectInfos.forEachIndexed { index, info ->

            if(index > 200) return@forEachIndexed

            // Indexes 0 through 200 pass the check above, so at most 201 spots are written for
            // each station.
            val myRef = db.getReference("$scenicType/${stationId}/${info.id!!}")

            val taskMap = HashMap<String, Any>()

            // These fields are required; a null in any of them throws before anything is written
            // for that spot.
            taskMap["Id"] = info.id!!
            taskMap["Name"] = info.name!!
            taskMap["Add"] =info.add!!
            taskMap["Px"] =info.px!!
            taskMap["Py"] =info.py!!
            taskMap["Tel"] =info.tel!!

            // Every written spot gets the same kind of time value that the version stamp uses,
            // which the incremental query compares against.
            taskMap["Update"] = DateTime.getCurrentDateTimeInt()

            // Pictures are added only when non-blank; updateChildren changes only the listed keys
            // and leaves any other keys under the node as they are.
            info.picture1?.let { if (it.isNotBlank()) taskMap["Picture1"] = it }
            info.picture2?.let { if (it.isNotBlank()) taskMap["Picture2"] = it }
            info.picture3?.let { if (it.isNotBlank()) taskMap["Picture3"] = it }

            // Update the fields that have changed
            myRef.updateChildren(taskMap)

            // Marks that this spot appears near this station.
            db.getReference("$scenicType-hotspot/${info.id!!}/$stationId").setValue(1)

            // The description is written once per id in a run, with its own version stamp.
            if(!idsUnique.contains(info.id!!)) {

                val myRef1 = db1.getReference("$scenicType-dsp/${info.id!!}")
                val taskMap1 = HashMap<String, Any>()

                val dsp = info.description ?: "無提供"
                taskMap1["dsp"]= dsp
                taskMap1["version"]= DateTime.getCurrentDateTimeInt()

                myRef1.updateChildren(taskMap1)
            }

            idsUnique.add(info.id!!)
        }

        // HOTSPOT Version
         db1.getReference("$scenicType-version/${stationId}").setValue(DateTime.getCurrentDateTimeInt())

        Log.d(TAG, "### Completed upload: $stationId ${selectInfos.size}" )
    }
}
