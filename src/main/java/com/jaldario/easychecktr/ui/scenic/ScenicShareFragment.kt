/*
 * Lets a signed-in user share a nearby place of the kind given by the navigation argument
 * scenicType: they long-press the map to pick a point, pick up to three photos, fill in text
 * fields, and post it all to Firebase. onCreate works out the destination station and attaches a
 * live child-count listener to the type's database node. onViewCreated wires the buttons and
 * requests the map, and onMapReady then fetches the device location. Photo picking chains two
 * activity results: the picker passes each URI to a crop activity, and each crop result is
 * resized, inserted into MediaStore and recorded in urls. Posting checks the input, builds
 * hotSpotInfo, matches stations within 10 km, and starts uploadFromUri, which writes the finished
 * record per station once its upload callbacks finish.
 */
package com.jaldario.easychecktr.ui.scenic

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.transition.MaterialContainerTransform
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.maps.android.SphericalUtil
import com.squareup.picasso.Picasso
import com.jaldario.easychecktr.R
import com.jaldario.easychecktr.databinding.FragmentScenicShareBinding
import com.jaldario.easychecktr.logic.ptx.RailStation
import com.jaldario.easychecktr.logic.ptx.TransferStations
import com.jaldario.easychecktr.ui.MainActivity
import com.jaldario.easychecktr.util.AlarmDialog
import com.jaldario.easychecktr.util.DateTime
import com.jaldario.easychecktr.util.resizeBitmap
import com.jaldario.easychecktr.util.themeColor
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.util.Locale
import xdroid.core.Global

/**
 * The map long-press callback is the only way a share location (hotspotLatLng) gets set.
 */
class ScenicShareFragment : Fragment(), OnMapReadyCallback, GoogleMap.OnMapLongClickListener {
    private var _binding: FragmentScenicShareBinding? = null
    /**
     * Valid only after onCreateView has assigned _binding; reading it earlier throws.
     */
    private val binding get() = _binding!!

    private lateinit var mUserReference: DatabaseReference
    /**
     * Root Storage reference, set in onCreate; uploadFromUri adds "pic/<childKey>/PictureN.jpg"
     * below it.
     */
    private var mStorageRef: StorageReference? = null
    lateinit var auth: FirebaseAuth

    /**
     * Assigned only in the lastLocation success callback of getCurrLocation, so every reader
     * either checks isInitialized or runs inside that callback.
     */
    private lateinit var myCurrLoc: Location
    private val args: ScenicShareFragmentArgs by navArgs()
    /**
     * Read only from main-thread lifecycle code, so the lazy needs no locking; it also names every
     * Firebase node this screen writes.
     */
    private val scenicType by lazy(LazyThreadSafetyMode.NONE) { args.scenicType }
    /**
     * MediaStore content-URI strings of the resized crops, in crop order. Each new photo pick
     * clears it, and posting is refused while it is empty.
     */
    private lateinit var urls: ArrayList<String>
    /**
     * The record that gets posted. updateFirebaseChild clears and refills it on each post, and the
     * upload callbacks add the Picture1..Picture3 download URLs before it is written under each
     * matched station.
     */
    private val hotSpotInfo: HashMap<String, Any> = HashMap()
    /**
     * Last long-pressed map point; null until the first long-press. Posting is refused while it is
     * null.
     */
    var hotspotLatLng: LatLng? = null

    // hotspotCount is the number of children under firebaseStr (counted at onCreate)
    var version: Int = 0
    var hotspotCount: Int = 0

    /**
     * Push key made for each post. It names the Storage folder and every database node of that
     * post, so updateFirebaseChild sets it before uploadFromUri reads it.
     */
    private lateinit var childKey: String
    /**
     * Uses the same station conversion as getFirebaseChildrenCount, but keeps the non-null result.
     */
    private lateinit var endStationId: String
    /**
     * Kept so onDestroy can detach the same listener object it added.
     */
    private lateinit var hotspotCountListener: ValueEventListener
    /**
     * IDs of the stations within 10 km of hotspotLatLng, filled again on each post.
     */
    var matchedStations: ArrayList<String> = ArrayList()

    var mMap: GoogleMap? = null

    private var mImageSavedToLocalStorage = false
    /**
     * Which of the three image views the next crop result fills. It is reset to 0 when the picker
     * opens and goes up by one per crop, so three picks land in views 0, 1 and 2.
     */
    var croppedImageIndex = 0

    /**
     * Display labels for the title, keyed by scenicType. A key not in this map yields null, which
     * the string template prints as "null".
     */
    private val scenicTypeToNames = hashMapOf(
        "scenic" to "旅遊景點",
        "hotel" to "住宿",
        "food" to "美食",
        "goodies" to "好康",
    )

    /**
     * Shared instance, so onDestroy detaches the listener from the same database it was added to.
     */
    private val mDatabase = FirebaseDatabase.getInstance()

    /**
     * sharePerfStr becomes "scenic-<station>" in getFirebaseChildrenCount. For scenicType "food",
     * firebaseStr is "food" and firebaseDspStr is "food-dsp"; posts also write to "food-hotspot"
     * and "food-user".
     */
    var sharePerfStr = ""
    var firebaseStr = ""
    var firebaseDspStr = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new instance starts with no point picked, so posting stays blocked until a long-press.
        hotspotLatLng = null

        // list that storing uri strings
        urls = ArrayList()

        // get the endStation name
        endStationId = (if (MainActivity.isTRA()) MainActivity.query_station_id_end
        else TransferStations.getTRAStationFromTHSR(MainActivity.query_station_id_end!!))!!

        // Config Firebase paths accordingly
        firebaseDspStr = "$scenicType-dsp"
        // Must be set before getFirebaseChildrenCount below, which attaches its listener at
        // firebaseStr; called earlier, it would listen at the empty path.
        firebaseStr = scenicType


        // enable container transform
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment
            duration = resources.getInteger(R.integer.reply_motion_duration_large).toLong()
            scrimColor = Color.TRANSPARENT
            setAllContainerColors(requireContext().themeColor(R.attr.colorPrimarySurfaceVariant))
        }

        // connect to the root and then user child
        mUserReference = mDatabase.getReference("users")
        // Initialize reference of storage
        mStorageRef = FirebaseStorage.getInstance().reference
        // Initialize Firebase Auth
        auth = FirebaseAuth.getInstance()

        // get firebase Children counts
        getFirebaseChildrenCount()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScenicShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the transfer-dialog flag before going back, so the previous screen no longer sees
        // this trip as coming from that dialog.
        binding.scenicShareToolbar.setNavigationOnClickListener {
            MainActivity.isNavFromTransferDialog = false
            findNavController().navigateUp()
        }
        // Combines the end station name with the label for scenicType.
        binding.scenicShareTitleTextView.text =
            "${MainActivity.query_station_end}附近${scenicTypeToNames[scenicType]}分享"
        binding.scenicShareTitleTextView.invalidate()
        // widget operations
        binding.postTextView.setOnClickListener {
            // updateFirebaseChild hides the bar again on both its paths: when the validation
            // dialog's OK is pressed, or right after the result dialog is shown.
            binding.progressBar.visibility = View.VISIBLE
            updateFirebaseChild()
        }

        // request the map asynchronously, onMapReady is called when it is ready
        val mapFragment: SupportMapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives later through onMapReady, which stores mMap; until then the camera
        // buttons do nothing.
        mapFragment.getMapAsync(this)

        binding.progressBar.visibility = View.GONE

        // show my location on the giving location
        binding.myLocationBt.setOnClickListener {
            binding.picLayout.visibility = View.GONE
            val mapFragment: SupportMapFragment =
                childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            mapFragment.requireView().visibility = View.VISIBLE
            mMap?.let {
                // myCurrLoc is lateinit and set only in getCurrLocation. Tapping before the
                // location has arrived leaves the camera where it is.
                if (!::myCurrLoc.isInitialized) return@let
                val currLatLng = LatLng(myCurrLoc.latitude, myCurrLoc.longitude)
                Log.d(TAG, "### My Location $currLatLng")

                val cameraPosition = CameraPosition.Builder()
                    .target(currLatLng)
                    .zoom(15f)
                    .build()
                val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
                it.animateCamera(cameraUpdate)
            }
        }

        // ShowAlarmDialog: guide user to long click add a location
        binding.addLocationBt.setOnClickListener {
            binding.picLayout.visibility = View.GONE
            val mapFragment: SupportMapFragment =
                childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            mapFragment.requireView().visibility = View.VISIBLE


            AlarmDialog(requireActivity()) {
                this.setMessage("長按地圖點選想分享的地點")
                this.setPositiveButton(Global.getResources().getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                    mMap?.let { map ->
                        hotspotLatLng?.let { hotspotCoor ->

                            val cameraPosition = CameraPosition.Builder()
                                .target(hotspotCoor)
                                .zoom(15f)
                                .build()
                            val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
                            map.animateCamera(cameraUpdate)
                        }
                    }
                }
                this.setNegativeButton(Global.getResources().getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
            }
        }
        // Shows the photo panel in place of the map. OK in the dialog opens the picker, which
        // drops the earlier photo picks.
        binding.selectPicBt.setOnClickListener {
            binding.picLayout.visibility = View.VISIBLE
            val mapFragment: SupportMapFragment =
                childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            mapFragment.requireView().visibility = View.GONE

            AlarmDialog(requireActivity()) {
                this.setMessage("選擇想分享的相片,至多三張,且請使用媒體瀏灠器")
                this.setPositiveButton(Global.getResources().getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                    dispatchTakePictureIntent()
                }
                this.setNegativeButton(Global.getResources().getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
            }
        }

        // The screen starts with the map shown and the photo panel hidden. The two buttons above
        // toggle between them. The map (a FragmentContainerView) makes its view just after this
        // screen's, so it may not have one yet here; it shows by default.
        binding.picLayout.visibility = View.GONE
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).view?.visibility = View.VISIBLE

    }

    override fun onDestroy() {
        super.onDestroy()
        // hotspotCountListener is set in onCreate, so it is initialised by the time this runs.
        mDatabase.getReference(firebaseStr).removeEventListener(hotspotCountListener)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Registers this fragment so long-presses call onMapLongClick.
        googleMap.setOnMapLongClickListener(this)

        this.mMap?.let {
            // The camera moves to the device at zoom 14 only after a last known location arrives.
            // Without location permission, getCurrLocation shows a dialog instead.
            getCurrLocation {
                val currLatLng = LatLng(myCurrLoc.latitude, myCurrLoc.longitude)
                Log.d(TAG, "### My Location $currLatLng")

                val cameraPosition = CameraPosition.Builder()
                    .target(currLatLng)
                    .zoom(14f) // a bit close to zoom in
                    .build()
                val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
                it.animateCamera(cameraUpdate)
            }
        }
    }

    /**
     * Each long-press adds another marker and earlier ones stay on the map, but only the latest
     * point is kept in hotspotLatLng and reverse-geocoded into the address field.
     */
    override fun onMapLongClick(latLng: LatLng) {
        Log.d(TAG, "### OnMapLongClick: $latLng")
        mMap!!.addMarker(MarkerOptions().position(latLng))
        hotspotLatLng = latLng
        decodeAddress(latLng)
    }

    /**
     * Asks Geocoder for one result on the calling thread and puts its first address line into the
     * address field. With no result the field is left as it was, and an IOException is only
     * logged.
     */
    private fun decodeAddress(location: LatLng) {
        // Initialize Geocoder
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        // Try to get the address from the location by using Geocoder
        try {
            val addresses: List<Address>? =
                geocoder.getFromLocation(location.latitude, location.longitude, 1)
            // if there is address and max result num is > 0
            // get address and value to the address text field
            if (addresses != null && addresses.isNotEmpty()) {
                val address = addresses[0].getAddressLine(0)
                binding.addressTextField.editText?.setText(address)
                Log.d(TAG, "### ADDRESS : $address")
            }
        } catch (e: IOException) {
            Log.d(TAG, "### Unable connect to Geocoder", e)
        }
    }

    /**
     * Handles two chained results. PICK_IMAGE_REQUEST sends each chosen image to a crop activity,
     * and CROP_REQUEST_CODE stores the cropped bitmap.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "### OnActivityResult  $requestCode  $resultCode")

        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            val clipData = data.clipData
            // Multi-select returns clipData and single select returns data.data. Both paths end in
            // startImageZoom.
            if (clipData != null) {
                // Multiple images were selected
                for (i in 0..clipData.itemCount - 1) {
                    // At most three crops are started. With five images picked, i = 0, 1 and 2 run
                    // and i = 3 exits the loop.
                    if (i > 2) break
                    val item = clipData.getItemAt(i)
                    item?.let {
                        val imageUri = it.uri
                        Log.d(TAG, "### SelectedPhotoUri from Clip $imageUri")
                        startImageZoom(imageUri)
                    }
                }
            } else {
                val selectedImage = data.data
                selectedImage?.let {
                    Log.d(TAG, "### SelectedPhotoUri $selectedImage")
                    startImageZoom(it)
                }
            }

        }

        if (requestCode == CROP_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val bundle = data.extras
            bundle?.let {
                // Because startImageZoom sets return-data, the cropped bitmap comes back in the
                // "data" extra; the !! throws if it is absent.
                val bitmap = it.getParcelable<Parcelable>("data")!! as Bitmap
                // croppedImageIndex picks the view: 0, 1 or 2 for the first, second or third crop.
                if (croppedImageIndex == 1) binding.pic1ImageView.setImageBitmap(bitmap)
                if (croppedImageIndex == 2) binding.pic2ImageView.setImageBitmap(bitmap)
                if (croppedImageIndex == 0) binding.pic0ImageView.setImageBitmap(bitmap)


                // Resize the Bitmap to a specified size
                val resizedBitmap = resizeBitmap(bitmap, 300)

                // insertImage writes the bitmap to the shared image collection and returns its
                // content URI as a string. uploadFromUri later uploads it and then removes it from
                // MediaStore.
                val path = MediaStore.Images.Media.insertImage(requireActivity().contentResolver, resizedBitmap, "IMG_" + System.currentTimeMillis(), "ResizeBitmap for EasyCheckTR APP")

                urls.add(path)
                Log.d(TAG, "### CROPPED IMAGE INDEX: $croppedImageIndex ${path} ")

                // Advanced after every crop result, so the next crop fills the next view.
                croppedImageIndex++
            }
        }


    }

    /**
     * Deletes the MediaStore image rows whose _data column equals path. uploadFromUri uses it to
     * remove the gallery copy after a photo is uploaded.
     */
    private fun DeleteImage(path: String): Unit {
        // Delete the image from the MediaStore
        val where = "_data=?"
        val selectionArgs = arrayOf(path)
        val resolver: ContentResolver = requireActivity().contentResolver
        resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, where, selectionArgs)
    }

    /**
     * Returns the DATA column of the first row for uri, or null when the resolver returns no
     * cursor.
     */
    private fun getFilePath(uri: Uri): String? {
        var path: String? = null
        val projection = arrayOf<String>(MediaStore.Images.Media.DATA)
        val cursor: Cursor? = requireContext().contentResolver.query(uri, projection, null, null, null)
        cursor?.let {
            Log.d(TAG, "### Curse not null ...")
            it.moveToFirst()
            val column_index: Int = it.getColumnIndex(projection[0])
            path = it.getString(column_index)
            it.close()
        }
        return path
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to a new temp file in the cache directory, then lets
     * Picasso fit it centre-inside into the view. Any exception is logged.
     */
    private fun loadBitmapByPicasso(pBitmap: Bitmap, pImageView: ImageView) {
        try {
            val uri = Uri.fromFile(File.createTempFile("temp_file_name", ".jpg", requireContext().cacheDir))
            Log.d(TAG, "###URI: $uri")

            val ostream: OutputStream = requireContext().contentResolver.openOutputStream(uri)!!
            pBitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream)
            ostream.close()

            val picasso = Picasso.with(requireContext())
            picasso
                .load(uri)
                .fit()
                .centerInside()
                .into(pImageView)
        } catch (ex: Exception) {
            Log.e(TAG, "#### LoadBitmapByPicasso ${ex.message}")
        }
    }

    private fun startImageZoom(uri: Uri) {
        Log.d(TAG, "### StartImageZoom $uri")

        // Intent for a crop activity that makes a 100 by 100 output and returns it as a bitmap in
        // the result extras, which the CROP_REQUEST_CODE branch reads.
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("outputX", 100)
        intent.putExtra("outputY", 100)
        intent.putExtra("return-data", true)

        // Grant the crop activity read access to the URI
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)

        val packageManager = requireActivity().packageManager
        requestPermission()
        // If no activity handles the crop action, nothing starts and that photo is skipped.
        if (intent.resolveActivity(packageManager) != null) {
            // Start an activity for the user to crop the image
            startActivityForResult(intent, CROP_REQUEST_CODE)
        }
    }

    /**
     * Clears the three views and urls before the picker opens, so a new pick replaces all earlier
     * photos instead of adding to them.
     */
    fun dispatchTakePictureIntent() {
        Log.d(TAG, "### DispatchTakePictureIntent")
        val packageManager = requireActivity().packageManager
        requestPermission()
        mImageSavedToLocalStorage = false
        binding.pic0ImageView.setImageBitmap(null)
        binding.pic1ImageView.setImageBitmap(null)
        binding.pic2ImageView.setImageBitmap(null)
        urls.clear()

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"

        // Verify that the intent will resolve to an activity
        if (intent.resolveActivity(packageManager) != null) {
            // Start the picker to select images
            croppedImageIndex = 0 // reset the index, called when BT is pressed
            startActivityForResult(
                Intent.createChooser(intent, "選擇至多三張相片"),
                PICK_IMAGE_REQUEST
            )
        }
    }


    /**
     * Uploads each URI in urls to "pic/<childKey>/PictureN.jpg", with N following list order. Each
     * upload's completion callback fetches the download URL, records it and deletes the MediaStore
     * copy. When the counter of finished callbacks reaches the last URL, hotSpotInfo is written
     * under every matched station.
     */
    private fun uploadFromUri() {
        // cn counts the download-URL callbacks that have finished, so the Picture keys and the
        // final write follow completion order, not list order.
        var cn = 0
        var index = 1
        urls.forEach { url ->
            val reference =
                mStorageRef!!.child("pic/" + childKey).child("Picture$index.jpg") // Picture1, Picture2, Picture3 to differ files
            index++

            val uploadTask = reference.putFile(Uri.parse(url))
            // after the upload, get the download url and put it into the database
            uploadTask.addOnCompleteListener {
                if (it.isSuccessful) {
                    reference.downloadUrl.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val downLoadUrl: Uri = task.result
                            Log.d(TAG, "### $cn  $url $reference")

                            if (cn == 0) hotSpotInfo.put("Picture1", downLoadUrl.toString())
                            if (cn == 1) hotSpotInfo.put("Picture2", downLoadUrl.toString())
                            if (cn == 2) hotSpotInfo.put("Picture3", downLoadUrl.toString())

                            val uri = Uri.parse(url)
                            // Maps the content URI back to its file path, then deletes the
                            // MediaStore row. The !! throws if no path is found.
                            DeleteImage(getFilePath(uri)!!) // delete the resized images inserted into the gallery


                            // With three URLs, the callback that finds cn == 2 does the station
                            // writes. If any upload or URL fetch fails, cn never gets there and no
                            // station record is written.
                            if (cn == urls.size - 1) {
                                matchedStations.forEach { station ->
                                    val database = FirebaseDatabase.getInstance()
                                    var mFirebaseRef: DatabaseReference =
                                        database.getReference("${firebaseStr}/${station}/${childKey}")
                                    mFirebaseRef.updateChildren(hotSpotInfo)

                                    Log.d(TAG, "### Hotspot Info: $hotSpotInfo")
                                }

                            }
                            cn++
                        } else Log.w(TAG, "### uploadFromUri:onFailure")    // Upload failed
                    }
                }
            }

        }

    }


    /**
     * Runs action only after a last known location has been stored in myCurrLoc.
     */
    fun getCurrLocation(action: () -> Unit) {
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        // Without fine-location permission, this requests it and shows a non-cancelable dialog
        // whose OK leaves the screen. action is not run on this path.
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_REQUEST_ACCESS_FINE_LOCATION)
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle(Global.getResources().getString(R.string.reminder))
            builder.setIcon(R.drawable.baseline_auto_fix_high_24)
            builder.setCancelable(false)
            builder.setMessage("因無法存取你(妳)的目前位置, 所以無法使用此功能")
            builder.setPositiveButton(Global.getResources().getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                findNavController().navigateUp() // go back to the parent fragment
            }
            builder.show()
        } else {
            // Turns on the map's my-location layer, if the map is already ready.
            mMap?.setMyLocationEnabled(true)
            // The camera move passed as action runs only after the last known location arrives;
            // with none known, or a failed task, the camera stays where it is.
            fusedLocationProviderClient.lastLocation.addOnSuccessListener {
                myCurrLoc = it ?: return@addOnSuccessListener
                val currLatLng = LatLng(myCurrLoc.latitude, myCurrLoc.longitude)
                Log.d(TAG, "### MY CURR LOCATION: $currLatLng")
                action()
            }
        }
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE on API 23 and above each time it is called, without first
     * checking whether it is already granted.
     */
    private fun requestPermission(): Unit {
        // request permission to save the file to local storage
        // Check the Android Version of the device from API 23 granting permission is required
        if (Build.VERSION.SDK_INT >= 23) {
            // Requesting the permission
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                STORAGE_PERMISSION_REQUEST_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the location request is handled, and its outcome is only logged.
        when (requestCode) {
            PERMISSION_REQUEST_ACCESS_FINE_LOCATION -> {
                when (grantResults[0]) {
                    PackageManager.PERMISSION_GRANTED -> {
                        Log.d(TAG, "### PERMISSION HAS BEEN GRANTED ...")
                    }

                    PackageManager.PERMISSION_DENIED -> {
                        Log.d(TAG, "### PERMISSION HAS NOT BEEN GRANTED ...")
                    }

                    STORAGE_PERMISSION_REQUEST_CODE -> {
                        if (grantResults.isNotEmpty() && permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                            val readFilePermission = grantResults[0]
                        }
                    }
                }
            }
        }
    }

    /**
     * Works out the TRA end station for sharePerfStr, then keeps hotspotCount equal to the number
     * of children directly under firebaseStr.
     */
    private fun getFirebaseChildrenCount() {
        // THSR station ids are converted to the matching TRA station id
        val endStation = if (MainActivity.isTRA()) MainActivity.query_station_id_end
        else TransferStations.getTRAStationFromTHSR(MainActivity.query_station_id_end!!)

        // For end station "1000" this gives "scenic-1000". In THSR mode the converted TRA id is
        // used instead.
        sharePerfStr = "scenic-$endStation"

        // count the children of the firebaseStr sub-tree
        val database = FirebaseDatabase.getInstance()
        var mFirebaseRef: DatabaseReference =
            database.getReference(firebaseStr)
                // The returned listener is stored so onDestroy can remove it.
                hotspotCountListener = mFirebaseRef.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // addValueEventListener stays attached until onDestroy, so hotspotCount is
                    // refreshed on every change under firebaseStr.
                    hotspotCount = dataSnapshot.childrenCount.toInt()
                    Log.d(TAG, "### Hotspot Count: $hotspotCount")
                }

                override fun onCancelled(error: DatabaseError) {
                    // Failed to read value
                    Log.d(ScenicFragment.TAG, "### FIREBASE Failed to read value.", error.toException())
                }
            })
    }

    /**
     * Validates the form, builds the record and writes it. Only the station writes need the photo
     * URLs, so those are left to uploadFromUri while the other nodes are written here.
     */
    private fun updateFirebaseChild() {
        val name = binding.nameTextField.editText?.text.toString()
        val dsp = binding.dspTextField.editText?.text.toString()
        var msg = ""
        // A point, at least one photo, a name and a description are required. Phone and address
        // are not checked.
        if (hotspotLatLng == null || urls.size == 0 || name.isEmpty() || dsp.isEmpty()) {
            AlarmDialog(requireActivity()) {
                this.setMessage("名稱,電話號碼未填,或尚未點選地點和相片")
                this.setPositiveButton(Global.getResources().getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                    binding.progressBar.visibility = View.GONE
                }
            }
            return

        } else {
            // clear all contents, cause matchedStations is used separately for dsp and hotspot
            matchedStations.clear()
            hotSpotInfo.clear()

            // create HotSpotKey
            var database = FirebaseDatabase.getInstance()
            var mFirebaseRef: DatabaseReference =
                database.getReference("${firebaseStr}")
            // push().key creates a unique key on the client without writing anything; the same key
            // names the Storage folder and every node below.
            childKey =
                mFirebaseRef.push().key!! // the parent directory is storing 3pics with specific key

            // upload hotSpotInfo. Note: the Pic uri are added after GoogleCloudStorage upload success
            hotSpotInfo.put("Uid", auth.currentUser!!.phoneNumber!!)
            hotSpotInfo.put("Ｎickname", auth.currentUser!!.displayName!!)
            hotSpotInfo.put("Name", binding.nameTextField.editText?.text.toString())
            hotSpotInfo.put("Update", DateTime.getCurrentDateTimeInt())
            hotSpotInfo.put("Tel", binding.phoneTextField.editText?.text.toString())
            hotSpotInfo.put("Add", binding.addressTextField.editText?.text.toString())
            // Px holds the longitude and Py the latitude.
            hotSpotInfo.put("Px", hotspotLatLng!!.longitude)
            hotSpotInfo.put("Py", hotspotLatLng!!.latitude)
            hotSpotInfo.put("Expire", 2050)
            hotSpotInfo.put("Ad", 0)

            // match tra stations near the selected location
            // read tra_stations_v001.json from app's asset folder
            val jsonString =
                requireContext().assets.open("tra_stations_v001.json").bufferedReader().use {
                    it.readText()
                }
            val gson = Gson()
            val traStationListType = object : TypeToken<ArrayList<RailStation>>() {}.type
            var allStations: ArrayList<RailStation> =
                gson.fromJson(jsonString, traStationListType)

            // match stations within 10000 m
            for (station in allStations) {
                val myLatLng = LatLng(
                    station.stationPosition!!.positionLat!!,
                    station.stationPosition!!.positionLon!!
                )
                val distanceResult = SphericalUtil.computeDistanceBetween(hotspotLatLng!!, myLatLng)
                // Great-circle distance in metres, so a station 8 km away matches and one 12 km
                // away does not. Id is only added when at least one station matches.
                if (distanceResult < 10000.0) {
                    // store the key as an additional "Id" field
                    hotSpotInfo.put("Id", childKey)
                    // add matched station
                    matchedStations.add(station.stationID.toString())

                    Log.d(TAG, "### Matched " + station.stationName)
                }
            }

            //hotSpot Location
            // Record the configHotSpotLocation if matched stations > 0
            matchedStations.forEach {
                val database = FirebaseDatabase.getInstance()
                database.getReference("${firebaseStr}-hotspot/${childKey}/${it}").setValue(1)
            }

            // With no matched station, nothing is written or uploaded, and the cropped copies stay
            // in MediaStore.
            if (matchedStations.size != 0) {
                val database = FirebaseDatabase.getInstance()
                val mFirebaseRef: DatabaseReference =
                    database.getReference("${firebaseDspStr}/${childKey}")
                val child = HashMap<String, Any>()
                child["dsp"] = binding.dspTextField.editText?.text.toString()
                child["version"] = DateTime.getCurrentDateTimeInt()
                // The description and its version stamp are stored apart from the main record,
                // under "<type>-dsp/<key>".
                mFirebaseRef.updateChildren(child)
                // upload the rest of the data after GoogleUpLoad process is done, cause pic uri is needed
                uploadFromUri()

                val database1 = FirebaseDatabase.getInstance()
                // Indexes the post under the user's phone number in "<type>-user".
                database1.getReference("${firebaseStr}-user/${auth.currentUser!!.phoneNumber!!}/${childKey}").setValue(1)
                msg =
                    "發布完成，感謝您的分享。已經同時將您的分享文發布到隣近${matchedStations.size}個車站的資料庫，但若分享文與此分類屬性不同，此分享文將會被刪除。"
            } else {
                msg = "距離車站超過十公里, 發布失敗"
            }

            // Shown as soon as the writes are started, before the photo uploads and station writes
            // finish.
            AlarmDialog(requireActivity()) {
                this.setMessage(msg)
                this.setPositiveButton(Global.getResources().getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }
            }
            // Hidden here on the posting path; on the validation path the dialog's OK hides it.
            binding.progressBar.visibility = View.GONE

        }
    }

    // const for the onActivityForResult
    companion object {
        private const val TAG = "ScenicShareFragment"
        /**
         * Request codes that tell the results apart: 71 and 72 are routed in onActivityResult, and
         * 100 is matched in onRequestPermissionsResult.
         */
        private const val PERMISSION_REQUEST_ACCESS_FINE_LOCATION = 100
        private const val PICK_IMAGE_REQUEST = 71
        private const val CROP_REQUEST_CODE = 72
        private const val STORAGE_PERMISSION_REQUEST_CODE = 101

    }

}
