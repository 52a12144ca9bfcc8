package com.jaldario.easychecktr.ui.scenic

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.card.MaterialCardView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.google.firebase.storage.FirebaseStorage
import com.squareup.picasso.Picasso
import com.jaldario.easychecktr.EasyCheckTRApplication
import com.jaldario.easychecktr.R
import com.jaldario.easychecktr.data.ScenicHotspotAttachment
import com.jaldario.easychecktr.databinding.ScenicHotspotItemLayoutBinding
import com.jaldario.easychecktr.logic.ptx.Info
import com.jaldario.easychecktr.logic.ptx.ScenicViewModels
import com.jaldario.easychecktr.ui.MainActivity
import com.jaldario.easychecktr.ui.home.ReboundingSwipeActionCallback

class ScenicHotspotViewHolder(
    private val binding: ScenicHotspotItemLayoutBinding,
    listener: ScenicHotspotAdapter.ScenicHotspotAdapterListener,
    private val parent: ScenicFragment
) : RecyclerView.ViewHolder(binding.root),
    ReboundingSwipeActionCallback.ReboundableViewHolder {

    companion object {
        private const val TAG: String = "ScenicHotspotViewHolder"
    }

    private var viewModel: ScenicViewModels? = null

    /**
     * Every attachment position uses the preview item layout.
     */
    private val attachmentAdapter = object : ScenicHotspotAttachmentAdapter() {
        override fun getLayoutIdForPosition(position: Int): Int {
            return R.layout.scenic_hotspot_attachment_preview_item_layout
        }
    }
    /**
     * The radius is read once per holder and scaled by the interpolation factor.
     */
    private val starredCornerSize =
        itemView.resources.getDimension(R.dimen.reply_small_component_corner_radius)

    private val reboundableView: View = binding.cardView

    /**
     * The count listeners of the item bound last, with their references. They are removed when the
     * holder is bound again, so a recycled row hears only its new item's counts.
     */
    private val countListeners = ArrayList<Pair<DatabaseReference, ValueEventListener>>()

    init {
        binding.listener = listener
        binding.attachmentRecyclerView.adapter = attachmentAdapter
    }

    override fun getReboundableView(): View {
        return reboundableView
    }

    fun bind(info: Info) {
        binding.info = info

        Log.d("TAG", "### Image pathReference#######: " + info.id + " -> " + info.photourl)
        // The holder is recycled, so the default icon goes in first. Otherwise the previous row's
        // photo would show until the download finishes, or stay if there is no uid. A load still on
        // its way for the previous item is cancelled.
        Picasso.with(EasyCheckTRApplication.context).cancelRequest(binding.userProfileImageView)
        binding.userProfileImageView.setImageDrawable(parent.resources.getDrawable(R.drawable.user))
        info.uid?.let { uid ->
            FirebaseStorage.getInstance().reference.child("profile_images/" + uid + ".jpg") .also {
                it.downloadUrl
                    .addOnSuccessListener {
                        // The address of an item the holder no longer shows is dropped.
                        if (binding.info?.id != info.id) return@addOnSuccessListener
                        Log.d(
                            TAG,
                            "### Image pathReference addInfos#######: " + info.id + " -> " + it
                        )
                        Picasso.with(EasyCheckTRApplication.context).load(it).placeholder(R.drawable.user)
                            .into(binding.userProfileImageView)
                        }.addOnFailureListener {
                        // Handle any errors
                        Log.e(TAG, "Exception: ${it.message}")
                    }
                }
            }

        // Pictures are added in order picture1, picture2, picture3, and null or blank ones are
        // skipped, so the list holds zero to three items.
        val attachments = mutableListOf<ScenicHotspotAttachment>()

        if (!info.picture1.isNullOrBlank()) {
            attachments.add(
                ScenicHotspotAttachment(
                    R.drawable.ezc_tr_logo,
                    info.picture1,
                    "TEST"
                )
            )
        }
        if (!info.picture2.isNullOrBlank()) {
            attachments.add(
                ScenicHotspotAttachment(
                    R.drawable.ezc_tr_logo,
                    info.picture2,
                    "TEST"
                )
            )
        }
        if (!info.picture3.isNullOrBlank()) {
            attachments.add(
                ScenicHotspotAttachment(
                    R.drawable.ezc_tr_logo,
                    info.picture3,
                    "TEST"
                )
            )
        }

        // containPic changes only when at least one picture exists, and it becomes true only when
        // ad is positive. With no pictures, it keeps whatever value it already had.
        if (attachments.size > 0) {
            if (info.ad > 0) {
                info.containPic = true
            } else {
                info.containPic = false
            }
        }

    val firebaseDatabase = FirebaseDatabase.getInstance()
        // The browse counter lives at "<scenicType>-browse/<id>". This follows the same scheme as
        // the like counter below.
        val myRef = firebaseDatabase.getReference(parent.scenicType + "-browse/" + info.id)

        countListeners.forEach { (ref, listener) -> ref.removeEventListener(listener) }
        countListeners.clear()
        var totalBar = binding.browseCountTextView
        countListeners.add(myRef to myRef.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                val value = dataSnapshot.getValue(Int::class.java) ?: 0
                // A zero or missing count clears the number rather than showing 0.
                totalBar.text = if (value != 0) value.toString() else ""
            }

            override fun onCancelled(error: DatabaseError) {
                // Failed to read value
                Log.w(ScenicFragment.TAG, "### FIREBASE Failed to read value.", error.toException())
            }
        }))

        binding.dialBt.setOnClickListener {
            Log.d(TAG, "### Dial BT ON CLICK")
            // tel must be non-null when the dial button is tapped.
            parent.dailOut(info.tel!!)
        }

        binding.navigationBt.setOnClickListener {
            Log.d(TAG, "### Navigation BT ON CLICK")

            val latitudeStart =
                MainActivity.stationPosition[MainActivity.query_station_end]!!.positionLat!!
            val longitudeStart =
                MainActivity.stationPosition[MainActivity.query_station_end]!!.positionLon!!

            val userChosenTempDestinationPosition = LatLng(latitudeStart, longitudeStart)

            // py is used as latitude and px as longitude. Both must be non-null for navigation to
            // start.
            val latitudeDestination = info.py!!
            val longitudeDestination = info.px!!

            val userChosenTempDestination =
                LatLng(latitudeDestination, longitudeDestination)

            // Create a Uri from an intent string. Use the result to create an Intent.
            var gmmIntentUri = Uri.parse(
                "google.navigation:q=${userChosenTempDestination.latitude}, ${userChosenTempDestination.longitude}"
            )
            // Create an Intent bound to the Google Maps package. Set the action to ACTION_VIEW
            val mapIntent = Intent()
            // Restricting the intent to this package means only the maps app can resolve the
            // google.navigation URI.
            mapIntent.setPackage("com.google.android.apps.maps")

            mapIntent.action = Intent.ACTION_VIEW
            mapIntent.data = gmmIntentUri

            // Attempt to start an activity that can handle the Intent
            parent.requireActivity().startActivity(mapIntent)
        }

        // The button shows whether this device has liked this item, as a tap below sets it.
        val liked = parent.requireActivity().getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean(parent.scenicType + "-like/" + info.id, false)
        binding.likeBt.imageAlpha = if (liked) 50 else 255
        binding.likeBt.setOnClickListener {
            val saved =  parent.requireActivity().getSharedPreferences("data", Context.MODE_PRIVATE)
            if (saved != null) {

                // The flag's key matches the database path of the like counter. It records whether
                // this device has already liked the item, so each tap toggles it.
                var isLikePressed = saved.getBoolean(parent.scenicType + "-like/" + info.id, false)
                Log.d(TAG, "### IS LIKE PRESSED: " + isLikePressed + " ")
                if (isLikePressed) {
                    val edit = saved.edit()
                    edit.putBoolean(parent.scenicType + "-like/" + info.id, false)
                    edit.apply()
                    binding.likeBt.imageAlpha = 255
                    // ServerValue.increment is applied on the server, so taps from several devices
                    // add up without reading the current value first.
                    FirebaseDatabase.getInstance().getReference(parent.scenicType + "-like/" + info.id)
                        .setValue(ServerValue.increment(-1.toLong()))
                } else {
                    val edit = saved.edit()
                    edit.putBoolean(parent.scenicType + "-like/" + info.id, true)
                    edit.apply()
                    // A low alpha marks the button as liked; 255 restores it to full opacity.
                    binding.likeBt.imageAlpha = 50
                    FirebaseDatabase.getInstance().getReference(parent.scenicType + "-like/" + info.id)
                        .setValue(ServerValue.increment(1.toLong()))
                }
            }

            binding.likeBt.invalidate()
        }

        val firebaseDatabase2 = FirebaseDatabase.getInstance()
        // The like counter is read from the same path that the like button increments.
        val myRef2 = firebaseDatabase2.getReference(parent.scenicType + "-like/" + info.id)

        countListeners.add(myRef2 to myRef2.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                val value = dataSnapshot.getValue(Int::class.java) ?: 0
                // A zero or missing count clears the number rather than showing 0.
                binding.likeTextView.text = if (value != 0) value.toString() else ""
                binding.likeTextView.invalidate()
            }

            override fun onCancelled(error: DatabaseError) {
                // Failed to read value
                Log.w(ScenicFragment.TAG, "### FIREBASE Failed to read value.", error.toException())
            }
        }))

        attachmentAdapter.submitList(attachments)
        // Passing 1f uses the full starred corner radius. For example, 0.5f would give half of it.
        updateCardViewTopLeftCornerSize(1f)
        // This applies the bindings immediately rather than on the next frame, so a recycled row
        // does not briefly show the previous item.
        binding.executePendingBindings()
    }

    //Abstract ReboundingSwipeActionCallback.ReboundableViewHolder
    override fun onReboundOffsetChanged(
        currentSwipePercentage: Float,
        swipeThreshold: Float,
        currentTargetHasMetThresholdOnce: Boolean
    ) {
        // Once the swipe has passed the threshold, later offset changes are ignored.
        if (currentTargetHasMetThresholdOnce) {
            return
        }

        val swipePercentageRelativeToThreshold = (currentSwipePercentage / swipeThreshold)
            .coerceIn(0f, 1f)
    }

    private fun updateCardViewTopLeftCornerSize(interpolation: Float) {
        val cardView: MaterialCardView = binding.cardView
        cardView.shapeAppearanceModel = cardView.shapeAppearanceModel.toBuilder()
            .setTopLeftCornerSize(interpolation * starredCornerSize)
            .build()
    }

    override fun onRebounded() {
    }
}
