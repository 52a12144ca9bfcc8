/*
 * Runs the scenic-spot screens against fresh Firebase data for each test. freshInstall clears the
 * database, auth and storage instances and registers a media store provider. openSpots runs a home
 * search, then opens a spots type. The tests write spots, counts and pictures straight into the
 * database or storage and read back what the list, map, detail and share screens show. Firebase
 * answers and Picasso loads arrive later, so each step waits for its result. Some tests also check
 * that views rebound or closed in between get no late answers.
 */
package com.jaldario.easychecktr

import android.Manifest
import android.app.Activity
import android.content.*
import android.content.pm.*
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.*
import android.net.Uri
import android.os.*
import android.view.*
import android.widget.*
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseException
import com.google.firebase.auth.*
import com.google.firebase.database.*
import com.google.firebase.storage.FirebaseStorage
import com.jaldario.easychecktr.ui.MainActivity
import com.jaldario.easychecktr.ui.home.HomeFragment
import com.jaldario.easychecktr.ui.scenic.*
import com.jaldario.easychecktr.util.DateTime
import com.squareup.picasso.Picasso
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.*
import org.junit.Assert.*
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ScenicTest : AppTest() {

    companion object {
        /** A new install: the stand-ins keep their data for the process, as Firebase keeps it on its servers. */
        fun freshInstall() {
            // Nulls the static instance field of each of the three classes by reflection, so
            // whatever they held from an earlier test is dropped.
            for (c in listOf(FirebaseDatabase::class.java, FirebaseAuth::class.java, FirebaseStorage::class.java))
                c.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            // Registers MediaStoreProvider under the media authority so content resolver calls for
            // it reach the provider.
            Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        }

        fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
        fun message() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        fun screen(activity: MainActivity): Fragment = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        fun click(f: Fragment, id: Int) = f.requireView().findViewById<View>(id).performClick()

        /** After the app's start: a search 臺北 → 臺中, then (once done) the spots of a type, opened by its view on home. */
        fun openSpots(test: AppTest, activity: MainActivity, type: Int = R.id.scenic_textview): ScenicFragment {
            // The search runs only when the end station is not already 臺中, so a second openSpots
            // reuses the earlier search. The wait below runs either way.
            if (MainActivity.query_station_end != "臺中") {
                MainActivity.search_date = "2026-08-03"
                MainActivity.query_station_start = "臺北"
                MainActivity.query_station_end = "臺中"
                (screen(activity) as HomeFragment).search()
            }
            // Spot types are clicked only after the progress bar is gone, once the search has
            // finished.
            test.waitUntil { (screen(activity) as HomeFragment).binding.progressBar.visibility == View.GONE }
            click(screen(activity), type)
            test.waitUntil { true }
            return screen(activity) as ScenicFragment
        }
    }

    /** The device's media store, which the host lacks: each image is a file, read and written by its Uri, found by its _data path. */
    class MediaStoreProvider : ContentProvider() {
        /**
         * The map's size plus one gives each new Uri its number, so the first insert is 1.
         */
        private val files = LinkedHashMap<Uri, File>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val file = File.createTempFile("media", ".jpg")
            val inserted = Uri.withAppendedPath(uri, "${files.size + 1}").also { files[it] = file }
            // Both streams on the new Uri open the same temp file, so what the app writes through
            // one can be read back through the other.
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(inserted) { file.outputStream() }
            shadowOf(context!!.contentResolver).registerInputStreamSupplier(inserted) { file.inputStream() }
            return inserted
        }
        /**
         * For a known Uri the answer is a one-row cursor holding the file's path in _data; for any
         * other Uri it is null.
         */
        override fun query(uri: Uri, projection: Array<String>?, where: String?, args: Array<String>?, order: String?) =
            files[uri]?.let { MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf(it.path)) } }
        override fun update(uri: Uri, values: ContentValues?, where: String?, args: Array<String>?) = if (uri in files) 1 else 0
        /**
         * The Uri is ignored: files are removed by matching their path against the first selection
         * argument.
         */
        override fun delete(uri: Uri, where: String?, args: Array<String>?) = if (files.values.removeIf { it.path == args?.get(0) }) 1 else 0
        override fun getType(uri: Uri) = "image/jpeg"
    }

    @Before
    fun install() = freshInstall()

    private fun back(activity: MainActivity) = activity.onBackPressedDispatcher.onBackPressed().also { waitUntil { true } }
    private fun list(f: Fragment) = rows(f.requireView().findViewById(R.id.recycler_view)!!)
    private fun names(f: Fragment) = list(f).map { it.findViewById<TextView>(R.id.hotspot_name_text_view).text.toString().removePrefix("名稱: ") }
    private fun db(path: String) = FirebaseDatabase.getInstance().getReference(path)

    /**
     * The list is only a holder the callback can add to. [0] is the single value read, which may
     * be null.
     */
    private fun remote(path: String): Any? = ArrayList<Any?>().also { got ->
        db(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { got.add(snapshot.getValue(Any::class.java)) }
            override fun onCancelled(error: DatabaseError) {}
        })
        waitUntil { got.isNotEmpty() }
    }[0]

    /** The spots the list shows before any upload offer to share one; this closes the offer. */
    private fun spots(activity: MainActivity, type: Int = R.id.scenic_textview, empty: Boolean = true) =
        openSpots(this, activity, type).also { if (empty) dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick() }

    /**
     * Waits until the listed names equal expected, in the same order.
     */
    private fun upload(spots: ScenicFragment, expected: List<String>) = click(spots, R.id.upload_bt).also { waitUntil { names(spots) == expected } }

    /**
     * The names the list shows, in order, after an upload at the first spots type.
     */
    private val near = listOf("宮原眼科", "國立臺灣美術館", "國立自然科學博物館", "臺中國家歌劇院")

    /**
     * A real 40 by 30 JPEG file, so uploads and image loads have actual data.
     */
    private fun jpeg() = File.createTempFile("pic", ".jpg").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
    /** Picasso's dispatcher threads: one for each image loader built. */
    private fun imageLoaders() = Thread.getAllStackTraces().keys.count { it.name == "Picasso-Dispatcher" }

    @Test
    fun spotsOfTwoTypesAreUploadedListedFilteredMappedLikedCalledAndBrowsedAndSharingNeedsSignIn() {
        val activity = launch()
        // The phone permission is granted so the dial button can start its intent.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CALL_PHONE)
        var shown = openSpots(this, activity)
        assertEquals("尚未有人分享,您要分享嗎?", message())
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        upload(shown, near)
        assertEquals("距離: 353公尺", texts(list(shown)[0])[1])
        click(shown, R.id.scenic_share_bt)
        assertEquals("請先登入才能分享", message())
        // The stored count comes back as a Double through getValue(Any), so 1 is compared as 1.0.
        assertEquals(1.0, remote("visitor/scenic/cum"))
        val filter = shown.requireView().findViewById<Spinner>(R.id.filter_sp)
        // Filter position n keeps the first n names of near: 1 keeps one and 3 keeps three.
        filter.setSelection(1)
        waitUntil { names(shown) == near.take(1) }
        filter.setSelection(3)
        waitUntil { names(shown) == near.take(3) }
        // The map, with a marker for each spot the filter keeps.
        click(shown, R.id.switch_bt)
        assertEquals(View.GONE, shown.requireView().findViewById<View>(R.id.recycler_view).visibility)
        assertEquals(near.take(3), texts(shown.childFragmentManager.findFragmentById(R.id.map)!!.requireView()))
        click(shown, R.id.switch_bt)
        val first = list(shown)[0]
        first.findViewById<View>(R.id.like_bt).performClick()
        waitUntil { first.findViewById<TextView>(R.id.like_text_view).text == "1" }
        first.findViewById<View>(R.id.dial_bt).performClick()
        assertEquals("tel:886-4-22271927", shadowOf(activity).nextStartedActivity.dataString)
        first.findViewById<View>(R.id.card_view).performClick()
        // Opening a spot and going back counts one browse on the first row. shown is read again
        // from the screen after going back.
        waitUntil { screen(activity) is ScenicDetailFragment }
        back(activity)
        shown = screen(activity) as ScenicFragment
        waitUntil { list(shown)[0].findViewById<TextView>(R.id.browse_count_text_view).text == "1" }
        back(activity)
        // Each type has its own spots, so the hotel list gets its own upload.
        upload(spots(activity, R.id.hotel_textview), listOf("台中金典酒店", "台中長榮桂冠酒店"))
    }

    @Test
    fun theNextVisitListsTheCachedSpotsUntilTheVersionChanges() {
        val activity = launch()
        upload(spots(activity), near)
        back(activity)
        // The name changes remotely, yet the next visit still lists the cached name. Only once the
        // spot's Update and the station's scenic-version are both raised does the new name appear.
        db("scenic/3300/C1_3300_001/Name").setValue("宮原眼科（整修中）")
        assertEquals(near, names(spots(activity, empty = false)))
        back(activity)
        // Adding 1 keeps the version above the current time.
        val version = DateTime.getCurrentDateTimeInt() + 1
        db("scenic/3300/C1_3300_001/Update").setValue(version)
        db("scenic-version/3300").setValue(version)
        assertEquals("宮原眼科（整修中）", names(spots(activity, empty = false))[0])
    }

    @Test
    fun aSpotAddedWhileTheListShowsIsListedOnceWithTheOthers() {
        val activity = launch()
        val shown = spots(activity)
        upload(shown, near)
        // Someone shares a spot here meanwhile.
        db("scenic/3300/k2").setValue(mapOf("Id" to "k2", "Name" to "綠川水岸", "Px" to 120.6850, "Py" to 24.1390, "Update" to DateTime.getCurrentDateTimeInt()))
        waitUntil { "綠川水岸" in names(shown) }
        // The order may change, but the sorted comparison shows that each name appears once, the
        // new spot included.
        assertEquals((near + "綠川水岸").sorted(), names(shown).sorted())
    }

    @Test
    fun theDetailScreenShowsASpotsDescriptionAndPicturesAndCallsAndNavigates() {
        val activity = launch()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CALL_PHONE)
        // A spot someone shared, with a picture, stored as the share screen stores it.
        val stored = FirebaseStorage.getInstance().reference.child("pic/k1/Picture1.jpg").apply { putFile(Uri.fromFile(jpeg())) }
        // The app's one image loader (Picasso's shared one) shows every picture: the list's and the detail's build none.
        val loaders = Picasso.with(activity).let { imageLoaders() }
        val now = DateTime.getCurrentDateTimeInt()
        db("scenic/3300/k1").setValue(mapOf("Id" to "k1", "Name" to "綠川水岸", "Add" to "臺中市中區綠川西街", "Tel" to "04-22289111",
            "Px" to 120.6850, "Py" to 24.1390, "Update" to now, "Picture1" to stored.downloadUrl.result.toString()))
        // The description is stored apart from the spot, under scenic-dsp, with its own version.
        db("scenic-dsp/k1").setValue(mapOf("dsp" to "車站旁整治後的河岸步道。", "version" to now))
        val shown = spots(activity, empty = false)
        waitUntil { names(shown) == listOf("綠川水岸") }
        list(shown)[0].findViewById<View>(R.id.card_view).performClick()
        waitUntil { screen(activity) is ScenicDetailFragment }
        val detail = screen(activity)
        waitUntil { texts(detail.requireView()).contains("車站旁整治後的河岸步道。") }
        assertEquals(1, rows(detail.requireView().findViewById(R.id.attachment_recycler_view)!!).size)
        assertEquals(loaders, imageLoaders())
        click(detail, R.id.dial_bt)
        assertEquals("tel:04-22289111", shadowOf(activity).nextStartedActivity.dataString)
        click(detail, R.id.navigation_bt)
        // The navigation URI puts latitude first, and each coordinate is printed as a Double
        // without trailing zeros: 24.1390 becomes 24.139.
        assertEquals("google.navigation:q=24.139, 120.685", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theBannerComesBackAfterAPauseAndASpotsScreenLeftHearsNoMoreChanges() {
        val activity = launch()
        val shown = spots(activity)
        upload(shown, near)
        controller.pause().resume()
        // MainActivity.adView is a single static view. After pause and resume its parent is this
        // screen's container again.
        assertSame(shown.requireView().findViewById(R.id.ad_view_container), MainActivity.adView.parent)
        back(activity)
        // Back on home, the station's spots are taken down: the screen left shows and asks nothing.
        db("scenic/3300").removeValue()
        waitUntil { true }
        assertTrue(screen(activity) is HomeFragment)
    }

    @Test
    fun lateAnswersReachNeitherARowBoundToAnotherSpotNorAClosedDetailScreen() {
        val activity = launch()
        // k1 was shared by a user with a profile photo and has been browsed and liked; k2 has neither.
        FirebaseStorage.getInstance().reference.child("profile_images/+886933444555.jpg").putFile(Uri.fromFile(jpeg()))
        val now = DateTime.getCurrentDateTimeInt()
        db("scenic/3300/k1").setValue(mapOf("Id" to "k1", "Uid" to "+886933444555", "Name" to "綠川水岸", "Px" to 120.6850, "Py" to 24.1390, "Update" to now))
        db("scenic/3300/k2").setValue(mapOf("Id" to "k2", "Name" to "宮原眼科", "Px" to 120.6836, "Py" to 24.1378, "Update" to now))
        db("scenic-browse/k1").setValue(5)
        db("scenic-like/k1").setValue(3)
        val shown = spots(activity, empty = false)
        waitUntil { names(shown).size == 2 }
        val view = shown.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = view.adapter as ScenicHotspotAdapter
        val k1 = adapter.currentList.indexOfFirst { it.id == "k1" }
        // a is the holder at k1's position and b is the other one. With two spots, the other index
        // is 1 - k1.
        val (a, b) = listOf(k1, 1 - k1).map { view.findViewHolderForAdapterPosition(it) as ScenicHotspotViewHolder }
        fun photo(row: RecyclerView.ViewHolder) = row.itemView.findViewById<ImageView>(R.id.user_profile_image_view).drawable is BitmapDrawable
        fun counts(row: RecyclerView.ViewHolder) = listOf(R.id.browse_count_text_view, R.id.like_text_view).map { row.itemView.findViewById<TextView>(it).text.toString() }
        // Picasso hands loaded pictures over in batches, 200 ms apart; here the clock moves only when told.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); photo(a) }
        assertEquals(listOf("5", "3"), counts(a))
        // The rows are bound again with the spots swapped, row a while its read of k1's photo is still on its way.
        adapter.bindViewHolder(a, k1)
        adapter.bindViewHolder(a, 1 - k1)
        adapter.bindViewHolder(b, k1)
        waitUntil { photo(b) }
        db("scenic-browse/k1").setValue(6)
        db("scenic-like/k1").setValue(4)
        // The later count changes reach b only. a, now showing the spot with no counts and no
        // photo, stays blank.
        waitUntil { counts(b) == listOf("6", "4") }
        assertEquals(listOf("", ""), counts(a))
        assertFalse(photo(a))
        // k1's detail screen opens, and the activity ends before its like count and photo address come back.
        b.itemView.findViewById<View>(R.id.card_view).performClick()
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.executePendingTransactions()
        assertTrue(screen(activity) is ScenicDetailFragment)
        controller.pause().stop().destroy()
        waitUntil { true }
    }

    /** Signs in through the stand-in, as PhoneNumberActivity does (SignInTest goes through that screen). */
    private fun signIn(activity: Activity, phone: String) {
        var id = ""
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance()).setPhoneNumber(phone)
            .setTimeout(60L, TimeUnit.SECONDS).setActivity(activity).setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {}
                override fun onVerificationFailed(e: FirebaseException) {}
                override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) { id = verificationId }
            }).build())
        // id is set by onCodeSent, and the credential can only be built after that.
        waitUntil { id.isNotEmpty() }
        // The credential pairs the verification id with the code sent to that number.
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(id, PhoneAuthProvider.lastCodeSentTo(phone)))
        // Sets a display name on the signed-in user.
        FirebaseAuth.getInstance().currentUser!!.updateProfile(UserProfileChangeRequest.Builder().setDisplayName("小明").build())
    }

    /** The device offers an app for the intent; the activity the app then starts for a result answers. */
    private fun offer(activity: Activity, intent: Intent) = shadowOf(activity.packageManager).addResolveInfoForIntent(intent,
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.documentsui"; name = "Picker" } })
    private fun answer(activity: Activity, action: String, result: Intent) {
        waitUntil { true }
        // Takes the oldest activity started for a result, checks its action, and answers it with
        // RESULT_OK and the given data.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, started.intent.action)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
    }

    @Test
    fun aSignedInUserSharesASpotWithAPhotoAndItIsListed() {
        val activity = launch()
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(activity.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 24.1390; longitude = 120.6850; time = System.currentTimeMillis() })
        signIn(activity, "+886933444555")
        val photo = Uri.parse("content://com.android.providers.media.documents/document/image%3A7")
        // Two apps are offered: one opens an image document, and one crops the chosen photo.
        offer(activity, Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*"))
        offer(activity, Intent("com.android.camera.action.CROP").setDataAndType(photo, "image/*"))
        // No spots yet: the list offers to share one.
        openSpots(this, activity)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { screen(activity) is ScenicShareFragment }
        val share = screen(activity)
        // A long press on the map, centred on where the user is, picks the place.
        val map = share.childFragmentManager.findFragmentById(R.id.map)!!.requireView()
        val now = SystemClock.uptimeMillis()
        // Only a down event is sent, and the looper is idled for a second while the finger stays
        // down, so the map takes it as a long press. The marker appears as a pin label.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, map.width / 2f, map.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("📍"), texts(map))
        for ((id, text) in listOf(R.id.name_text_field to "綠川水岸", R.id.dsp_text_field to "車站旁整治後的河岸步道。"))
            share.requireView().findViewById<TextInputLayout>(id).editText!!.setText(text)
        click(share, R.id.select_pic_bt)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The picker is started through a chooser, and its result carries the photo's Uri. The
        // crop then returns a 100 by 100 bitmap in the data extra.
        answer(activity, Intent.ACTION_CHOOSER, Intent().setData(photo))
        answer(activity, "com.android.camera.action.CROP", Intent().putExtra("data", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)))
        click(share, R.id.post_text_view)
        waitUntil { true }
        assertTrue(message().startsWith("發布完成"))
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        back(activity)
        waitUntil { names(screen(activity)) == listOf("綠川水岸") }
        assertEquals(1, rows(list(screen(activity))[0].findViewById(R.id.attachment_recycler_view)!!).size)
        // scenic-hotspot holds a single entry, and its keys are two station ids.
        assertEquals(setOf("3300", "3340"), (remote("scenic-hotspot") as Map<*, *>).values.single().let { (it as Map<*, *>).keys })
    }

    @Test
    fun withNoKnownLocationTheShareScreenStaysAndMyLocationKeepsTheMapWhereItIs() {
        val activity = launch()
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        signIn(activity, "+886933444555")
        openSpots(this, activity)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { screen(activity) is ScenicShareFragment }
        // With the permission granted but no location known, the my-location button leaves the
        // share screen in place.
        click(screen(activity), R.id.my_location_bt)
        waitUntil { true }
        assertTrue(screen(activity) is ScenicShareFragment)
    }
}
