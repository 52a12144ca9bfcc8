/*
 * Sets up the app's single activity: it loads the TRA station tables from a bundled JSON asset and
 * the THSR stations from stored preferences or a PTX query, starts a banner ad and a version
 * check, and wires the floating button and bottom bar to navigation. A receiver for the
 * arrival-alarm broadcast is registered in onCreate and removed in onDestroy. The companion object
 * holds process-wide state that other screens read and write, such as query parameters, round-trip
 * and transfer flags, live-board delays, fares and the station lookup maps. Those maps are empty
 * until onCreate fills them, and the THSR ones may fill later, from a query callback posted back
 * to the UI thread.
 */
package com.jaldario.easychecktr.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.Ringtone
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.gson.Gson
import com.jaldario.easychecktr.EasyCheckTRApplication
import com.jaldario.easychecktr.NavigationGraphDirections
import com.jaldario.easychecktr.R
import com.jaldario.easychecktr.databinding.ActivityMainBinding
import com.jaldario.easychecktr.logic.MyBroadcastListener
import com.jaldario.easychecktr.logic.ptx.PTX_API_ADDRESS
import com.jaldario.easychecktr.logic.ptx.PointType
import com.jaldario.easychecktr.logic.ptx.RailStation
import com.jaldario.easychecktr.logic.ptx.RailStopTime
import com.jaldario.easychecktr.logic.ptx.TransferStations
import com.jaldario.easychecktr.logic.ptx.ptx_query
import com.jaldario.easychecktr.ui.nav.BottomNavDrawerFragment
import com.jaldario.easychecktr.util.getStations
import com.jaldario.easychecktr.util.open

import xdroid.core.Global

/**
 * Compile-time constants, inlined wherever they are referenced.
 */
const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
const val AD_UNIT_ID_BANNER = "ca-app-pub-0000000000000000/1111111111"

class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    /**
     * Looked up lazily, on the first toggle, so the fragment manager already holds the inflated
     * layout by then.
     */
    private val bottomNavDrawer: BottomNavDrawerFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.bottom_nav_drawer) as BottomNavDrawerFragment
    }

    /** Told of the ARRIVE_DESTINATION_ALARM broadcast; the home screen sets itself here. */
    var broadcastListener: MyBroadcastListener? = null
    private val arriveReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or action is passed on as an empty string. Nothing happens while no
            // listener is set.
            broadcastListener?.doSomething(intent?.action ?: "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before anything touches binding, since the click and destination listeners
        // below reach the views through it.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both loads fill the shared companion maps. TRA is read synchronously, while THSR may
        // finish later on a network callback.
        loadTraStations()
        loadThsrStations()

        MobileAds.initialize(this)
        // adView lives in the companion as a lateinit, so reading it before this line runs throws
        // UninitializedPropertyAccessException.
        adView = AdView(this)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = AD_UNIT_ID_BANNER
        adView.loadAd(AdRequest.Builder().build())

        // The check runs on an AsyncTask background thread and does not block onCreate.
        VersionChecker().execute()
        // From API 33 a runtime receiver must declare whether it is exported.
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(arriveReceiver, IntentFilter("ARRIVE_DESTINATION_ALARM"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(arriveReceiver, IntentFilter("ARRIVE_DESTINATION_ALARM"))
        }

        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        binding.fab.setOnClickListener {
            navController.navigate(NavigationGraphDirections.actionGlobalSearchFragment())
        }
        binding.bottomAppBarContentContainer.setOnClickListener { bottomNavDrawer.toggle() }
        // The bar and the fab belong to the home screen; elsewhere they slide away.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.homeFragment) {
                binding.bottomAppBar.visibility = View.VISIBLE
                binding.bottomAppBar.translationY = 0f
                binding.fab.visibility = View.VISIBLE
            } else {
                // Moving the bar down by its own height slides it fully off the bottom edge. The
                // listener receives the binding for when the animation ends.
                binding.bottomAppBar.animate().translationY(binding.bottomAppBar.height.toFloat())
                    .setListener(HideBottomAppBarListener(binding))
            }
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate. Unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(arriveReceiver)
        super.onDestroy()
    }

    /** The TRA stations ship with the app. */
    private fun loadTraStations() {
        // use closes the reader even if reading fails. The whole asset is read into one string
        // before parsing.
        val json = assets.open("tra_stations_v001.json").bufferedReader().use { it.readText() }
        val stations: ArrayList<RailStation> = Gson().fromJson(json, ReadTraStationJsonTypeToken().type)
        traStations = stations
        // The lists are cleared so that running onCreate again does not append duplicate cities.
        // stationPosition is not cleared, and its entries are overwritten by name.
        stationIds.clear()
        stationCtEs.clear()
        stationCity_cn.clear()
        stationCity_en.clear()
        stations.forEach { station ->
            val name = station.stationName?.zh_tw ?: return@forEach
            stationIds[name] = station.stationID ?: ""
            // When no English name exists, the Chinese name stands in, so englishName returns it
            // unchanged.
            stationCtEs[name] = station.stationName?.en ?: name
            station.stationPosition?.let { stationPosition[name] = it }
            // stationCity_cn and stationCity_en stay index-aligned. For example, the first station
            // in 臺北市 adds "臺北市" at index i and "Taipei City" at the same i. A city missing from
            // cityNames_en is added in Chinese to both lists.
            val city = station.locationCity ?: return@forEach
            if (!stationCity_cn.contains(city)) {
                stationCity_cn.add(city)
                stationCity_en.add(cityNames_en[city] ?: city)
            }
        }
    }

    /** The THSR stations come from the PTX Station API once and are kept in the "data" preferences. */
    private fun loadThsrStations() {
        // When getStations returns a non-null list, no network query is made.
        val stations = getStations(this)
        if (stations != null) {
            setThsrStations(stations)
            return
        }
        // The backslash keeps $format literal instead of a Kotlin template. The raw JSON is stored
        // under "Station" before parsing, so a later launch can take the stored path.
        ptx_query("${PTX_API_ADDRESS}THSR/Station?\$format=JSON") { json ->
            getSharedPreferences("data", Context.MODE_PRIVATE).open { putString("Station", json) }
            val result: ArrayList<RailStation> = Gson().fromJson(json, PtxStationQueryThsrTypeToken().type)
            // The callback may run off the main thread, so the shared maps are filled on the UI
            // thread.
            runOnUiThread { setThsrStations(result) }
        }
    }

    private fun setThsrStations(stations: List<RailStation>) {
        stations.forEach { station ->
            val id = station.stationID ?: return@forEach
            val name = station.stationName?.zh_tw ?: return@forEach
            stationIds_thsr[name] = id
            stationIds_thsr_en[station.stationName?.en ?: name] = id
            // A name TRA has too keeps the TRA station's position.
            station.stationPosition?.let { stationPosition.putIfAbsent(name, it) }
        }
    }

    fun showAd() {
        // Each call loads a new interstitial and shows it as soon as it arrives. A failed load is
        // only logged.
        InterstitialAd.load(this, AD_UNIT_ID, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                interstitialAd.show(this@MainActivity)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, "### Interstitial ad: ${adError.message}")
            }
        })
    }

    companion object {
        const val TAG = "MainActivity"

        // The query: station names in Chinese (the _2 forms in English), their ids, date and time window.
        var query_station_start = "起站"
        var query_station_end = "迄站"
        /**
         * Recomputed on every read, so it follows later changes to query_station_start and to the
         * name tables.
         */
        val query_station_start_2: String
            get() = englishName(query_station_start)
        val query_station_end_2: String
            get() = englishName(query_station_end)
        /**
         * Station ids for the query, null until a station is chosen.
         */
        var query_station_id_start: String? = null
        var query_station_id_end: String? = null
        var search_date = ""
        var search_time = "00:00"
        var search_time_end: String? = null
        var search_time_period = "全天"
        var sel_note = "全部"
        /**
         * A flag other screens can set and check to run a query.
         */
        var exeQuery = false

        /**
         * Train number to delay, filled from live-board responses.
         */
        var liveBoard = HashMap<String, Int>()
        var liveBoardDistination = HashMap<String, Int>()
        /**
         * Null until the first fare response replaces it with a fresh map.
         */
        var trip_fares: HashMap<String, Int>? = null
        var search_stoptimes = HashMap<String, ArrayList<RailStopTime>>()

        // Transfers and round trips.
        var isNavFromTransferDialog = false
        var transfser_stoptimes = HashMap<String, ArrayList<RailStopTime>>()
        var transfser_train_id: String? = null
        var transfer_train_id_from: String? = null
        var transfer_full_note = ""
        var is_round_trip = false
        /**
         * Together with is_round_trip, this flag switches query_date from search_date to
         * back_date.
         */
        var finished_go_ticket_sel_for_round_trip = false
        var go_train_id = ""
        var back_train_id = ""
        var back_date = ""
        var go_start_station = ""
        var go_end_station = ""
        /** The day a search runs on: the way back of a round trip is searched on its back date. */
        val query_date: String
            get() = (if (is_round_trip && finished_go_ticket_sel_for_round_trip) back_date else search_date).replace('/', '-')

        lateinit var adView: AdView
        /**
         * Held so stopRingtone can stop the same ringtone that setRingtone registered.
         */
        private var ringtone: Ringtone? = null

        // Station tables: TRA names (Chinese) to ids, English names, positions and cities; THSR
        // names to ids.
        private var traStations = ArrayList<RailStation>()
        val stationIds = HashMap<String, String>()
        val stationCtEs = HashMap<String, String>()
        val stationPosition = HashMap<String, PointType>()
        val stationCity_cn: MutableList<String> = ArrayList()
        val stationCity_en: MutableList<String> = ArrayList()
        val stationIds_thsr = HashMap<String, String>()
        val stationIds_thsr_en = HashMap<String, String>()
        private val cityNames_en = mapOf(
            "基隆市" to "Keelung City", "臺北市" to "Taipei City", "新北市" to "New Taipei City",
            "桃園市" to "Taoyuan City", "新竹市" to "Hsinchu City", "新竹縣" to "Hsinchu County",
            "苗栗縣" to "Miaoli County", "臺中市" to "Taichung City", "彰化縣" to "Changhua County",
            "南投縣" to "Nantou County", "雲林縣" to "Yunlin County", "嘉義市" to "Chiayi City",
            "嘉義縣" to "Chiayi County", "臺南市" to "Tainan City", "高雄市" to "Kaohsiung City",
            "屏東縣" to "Pingtung County", "宜蘭縣" to "Yilan County", "花蓮縣" to "Hualien County",
            "臺東縣" to "Taitung County"
        )

        /** The remembered choice between TRA and THSR ("ISTRA" in the "data" preferences). */
        fun isTRA(): Boolean = EasyCheckTRApplication.context.getSharedPreferences("data", Context.MODE_PRIVATE)
            .getString("ISTRA", "true") == "true"

        /** A transfer goes onto THSR only from a TRA search that ends where THSR is the transfer. */
        fun isToTHSR(): Boolean = isTRA() && TransferStations.isToHTHSR(query_station_id_end.orEmpty())

        /**
         * Only the first locale in the configuration is checked, by language alone, so every
         * Chinese region counts as Chinese.
         */
        fun is_current_language_chinese(): Boolean =
            Global.getResources().configuration.locales[0].language == "zh"

        /**
         * Always false.
         */
        fun isDebugMode(): Boolean = false

        fun setRingtone(r: Ringtone) {
            ringtone = r
        }

        /** Stops the alarm's ringtone, if one is playing. */
        fun stopRingtone() {
            ringtone?.stop()
            // Cleared so a second call does nothing.
            ringtone = null
        }

        /**
         * Tries the TRA English name first, then the THSR one, and finally returns the given name
         * unchanged.
         */
        private fun englishName(name: String): String =
            stationCtEs[name] ?: stationCtEs_thsr(name) ?: name

        /**
         * Maps the Chinese name to its id, then scans the English map for the first key holding
         * that id. Returns null when either step finds nothing.
         */
        fun stationCtEs_thsr(name: String): String? =
            stationIds_thsr[name]?.let { id -> stationIds_thsr_en.entries.firstOrNull { it.value == id }?.key }

        /**
         * The reverse of stationCtEs_thsr: English name to id to the first Chinese key with that
         * id.
         */
        fun stationEtCs_thsr(name: String): String? =
            stationIds_thsr_en[name]?.let { id -> stationIds_thsr.entries.firstOrNull { it.value == id }?.key }

        /** The stations of a city (Chinese name), in the display language. */
        fun getStationsFromCity(city: String): MutableList<String> =
            traStations.filter { it.locationCity == city }.map {
                // Names come in the display language, in the order the stations appear in the
                // asset.
                if (is_current_language_chinese()) it.stationName!!.zh_tw!! else it.stationName!!.en!!
            }.toMutableList()

        /**
         * A linear scan of the English values. An unknown name is returned as given.
         */
        fun getStationNameCN(name_en: String): String =
            stationCtEs.entries.firstOrNull { it.value == name_en }?.key ?: name_en

        /**
         * Returns the first Chinese name whose id matches, or null when none does.
         */
        fun getStationName_tra(id: String): String? =
            stationIds.entries.firstOrNull { it.value == id }?.key

        /** The station's place in the THSR booking page's list, which runs north to south after a prompt. */
        fun getStationIndex_thsr(name: String): Int =
            stationIds_thsr.values.sorted().indexOf(stationIds_thsr[name]) + 1
    }
}
