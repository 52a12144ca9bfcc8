/*
 * Shows one train's timetable: a header with start and end station names, rows of stops with
 * arrival times, and a grid of attachments. onViewCreated reads the stop times and timetable for
 * the navigated train id. When MainActivity flags a transfer navigation, it instead builds the
 * timetable from the selected transfer candidate. The stops are rewritten into the shared
 * SearchSuggestionStore.YESTERDAY_SUGGESTIONS list, and setUpSuggestions inflates that list into
 * rows, translating names for English. Most inputs are MainActivity statics, several read with !!,
 * so they must be set before this screen opens.
 */
package com.jaldario.easychecktr.ui.timetable

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.jaldario.easychecktr.R
import com.jaldario.easychecktr.data.RailTimeTable
import com.jaldario.easychecktr.data.RailTimeTableStore
import com.jaldario.easychecktr.data.SearchSuggestion
import com.jaldario.easychecktr.data.SearchSuggestionStore
import com.jaldario.easychecktr.data.TrainInfo
import com.jaldario.easychecktr.databinding.FragmentTimeTableBinding
import com.jaldario.easychecktr.databinding.SearchRecordItemBinding
import com.jaldario.easychecktr.databinding.SearchRecordTitleBinding
import com.jaldario.easychecktr.logic.Repository
import com.jaldario.easychecktr.logic.ptx.TransferTimetableCandidate
import com.jaldario.easychecktr.ui.MainActivity

// 网格最大列数
private const val MAX_GRID_SPANS = 3

class RailTimeTableFragment : Fragment() {

    companion object {
        private const val TAG = "RailTimeTableFragment"
    }

    private val args: RailTimeTableFragmentArgs by navArgs()

    /**
     * The train id passed in the navigation arguments
     */
    private val trainId: String by lazy { args.trainId }

    private lateinit var binding: FragmentTimeTableBinding

    /**
     * Its span count must match the GridLayoutManager built in onViewCreated, since both use
     * MAX_GRID_SPANS.
     */
    private val attachmentAdapter = RailTimeTableAttachmentGridAdapter(MAX_GRID_SPANS)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTimeTableBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchToolbar.setNavigationOnClickListener {
            // Clearing the transfer flag on back keeps the next opening of this screen from taking
            // the transfer branch.
            MainActivity.isNavFromTransferDialog = false
            findNavController().navigateUp()
        }

        // Both lookups may return null; each is checked separately further down, so a missing
        // timetable still leaves the stop list filled.
        var suggestions_timetable = MainActivity.search_stoptimes[trainId]
        var timetable = RailTimeTableStore.get(trainId)

        //For THSR and TRA transfer query, create the timetable.
        if (MainActivity.isNavFromTransferDialog) {

            //Use the transfer train's stop times instead.
            suggestions_timetable =
                MainActivity.transfser_stoptimes[MainActivity.transfser_train_id!!]

            //Manually create timetable
            val suggestionVM = TransferTimetableCandidate.getSelectedTransferTimeTableViewModel(
                MainActivity.transfer_train_id_from!!, trainId
            )
            // When no candidate matches, timetable keeps the value from RailTimeTableStore and the
            // header station names are left unchanged.
            if (suggestionVM != null) {
                timetable = RailTimeTable()

                // The to-THSR case passes the fixed type code "1" rather than the candidate's
                // TrainTypeCode, while still passing the candidate's isTHSR.
                if (MainActivity.isToTHSR()) {
                    //from 台鐵 to 高鐵
                    timetable.trainInfo = TrainInfo(
                        suggestionVM.trainNo,
                        "",
                        "",
                        Repository.getTrainTypeDrawable("1", suggestionVM.isTHSR)
                    )
                } else {
                    timetable.trainInfo = TrainInfo(
                        suggestionVM.trainNo,
                        "",
                        "",
                        Repository.getTrainTypeDrawable(
                            suggestionVM.TrainTypeCode,
                            suggestionVM.isTHSR
                        )
                    )
                }

                // A Chinese UI shows zh_tw names and any other language shows en names; the same
                // rule picks the end station below.
                binding.startStationNameTextView.text =
                    (if (MainActivity.is_current_language_chinese())
                        suggestionVM.startingStationName.zh_tw
                    else
                        suggestionVM.startingStationName.en)

                binding.endStationNameTextView.text =
                    (if (MainActivity.is_current_language_chinese())
                        suggestionVM.endingStationName.zh_tw
                    else
                        suggestionVM.endingStationName.en)

                binding.startStationNameTextView.invalidate()
                binding.endStationNameTextView.invalidate()

                // The transfer note is only shown in Chinese; other languages get an empty note.
                timetable.full_note =
                    if (MainActivity.is_current_language_chinese()) MainActivity.transfer_full_note else ""
            }

        } else {
            // Outside a transfer, the names come from the last query kept in MainActivity, with
            // the _2 fields used for a non-Chinese UI.
            binding.startStationNameTextView.text =
                (if (MainActivity.is_current_language_chinese())
                    MainActivity.query_station_start
                else
                    MainActivity.query_station_start_2)
            binding.endStationNameTextView.text =
                (if (MainActivity.is_current_language_chinese())
                    MainActivity.query_station_end
                else
                    MainActivity.query_station_end_2)
            binding.startStationNameTextView.invalidate()
            binding.endStationNameTextView.invalidate()
        }

        // The store is shared and filled again on each view creation, so it is cleared first to
        // keep old stops from piling up.
        SearchSuggestionStore.YESTERDAY_SUGGESTIONS.clear()
        if (suggestions_timetable != null) {
            for (i in suggestions_timetable.indices) {
                // Each stop becomes a schedule-icon row of station name and arrival time. The en
                // name is stored here only for an English transfer to THSR. Every other case
                // stores zh_tw, which addSuggestionItemViews may translate later. A stop with a
                // null name or arrival time throws here.
                SearchSuggestionStore.YESTERDAY_SUGGESTIONS.add(
                    SearchSuggestion(
                        R.drawable.ic_schedule, if (!MainActivity.is_current_language_chinese()
                        && MainActivity.isNavFromTransferDialog
                        && MainActivity.isToTHSR()
                    ) suggestions_timetable[i].stationName!!.en!!
                        else suggestions_timetable[i].stationName!!.zh_tw!!, suggestions_timetable[i].arrivalTime!!
                    )
                )
            }
        }

        // Returning here leaves the suggestion container empty and the attachment grid without a
        // layout manager or adapter.
        if (timetable == null) {
            Log.d(TAG, "### RailTimeTable is not found TrainId: $trainId")
            return
        }

        val suggestionContainer2: ViewGroup = binding.searchSuggestionContainer2
        // The title row is added before the stop rows; the container is not emptied first, so rows
        // are only appended.
        setUpSuggestions(suggestionContainer2)
        binding.timetable = timetable

        binding.attachmentRecyclerView.layoutManager = GridLayoutManager(
                requireContext(), MAX_GRID_SPANS
        ).apply { spanSizeLookup = attachmentAdapter.variableSpanSizeLookup }
        binding.attachmentRecyclerView.adapter = attachmentAdapter
    }

    override fun onResume() {
        super.onResume()
        // MainActivity.adView is one shared view, and a view that already has a parent cannot be
        // added again, so it is detached in onPause and onDestroyView, and comes back here after
        // each pause.
        binding.adViewContainer.addView(MainActivity.adView)
    }

    override fun onPause() {
        super.onPause()
        binding.adViewContainer.removeAllViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.adViewContainer.removeAllViews()
    }

    private fun showError() {
    }

    private fun setUpSuggestions(suggestionContainer: ViewGroup) {
        addSuggestionTitleView(suggestionContainer, R.string.search_suggestion_title_stop_info)
        addSuggestionItemViews(suggestionContainer, SearchSuggestionStore.YESTERDAY_SUGGESTIONS)
    }

    private fun addSuggestionTitleView(parent: ViewGroup, titleResId: Int) {
        val binding = SearchRecordTitleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        binding.title = titleResId
        parent.addView(binding.root)
    }

    private fun addSuggestionItemViews(parent: ViewGroup, suggestions: List<SearchSuggestion>) {
        for (suggestion in suggestions) {
            val binding = SearchRecordItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            Log.d(TAG, "### TRANSFER SHOW $suggestion")

            // Titles are rewritten only for a non-Chinese UI. With an English UI, a normal TRA
            // search maps each zh_tw title through stationCtEs, and a normal THSR search maps it
            // through stationCtEs_thsr. A transfer to THSR already holds en names and is skipped,
            // and any other transfer that is not TRA keeps its zh_tw title.
            if (!MainActivity.is_current_language_chinese()) {
                if (!MainActivity.isNavFromTransferDialog || !MainActivity.isToTHSR()) { //Not a transfer to THSR.

                    if (MainActivity.isTRA()) {
                        // The stored SearchSuggestion object itself is changed, and a name missing
                        // from stationCtEs makes the !! throw.
                        suggestion.title = MainActivity.stationCtEs[suggestion.title]!!
                    } else {
                        Log.d(TAG, "### AddSuggestionItemViews: ${suggestion.title}")

                        //In case of English for THSR stations.
                        if (!MainActivity.isNavFromTransferDialog) {
                            suggestion.title = (MainActivity.stationCtEs_thsr(suggestion.title))!!
                        }
                    }
                }
            }

            binding.suggestion = suggestion
            parent.addView(binding.root)
        }
    }

}
