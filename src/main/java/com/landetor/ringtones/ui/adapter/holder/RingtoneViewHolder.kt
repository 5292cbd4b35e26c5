package com.landetor.ringtones.ui.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.ringtones.R

/**
 * A ringtone row (ringtone_list_item): its number, name and duration, and the play button that
 * shows play, stop or a spinner. Only these rows can be swiped open.
 */
class RingtoneViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.ringtone_list_item, parent, false)) {

    val itemWrapper: View = itemView.requireViewById(R.id.ringtoneItemWrapper)
    val itemNumber: TextView = itemView.requireViewById(R.id.item_number)
    val ringtoneName: TextView = itemView.requireViewById(R.id.ringtone_name)
    val ringtoneDuration: TextView = itemView.requireViewById(R.id.ringtone_duration)
    val playWrap: View = itemView.requireViewById(R.id.ringtone_play_wrap)
    val playImage: ImageView = itemView.requireViewById(R.id.ringtone_image_play_mask)
    val progressBar: ProgressBar = itemView.requireViewById(R.id.progressBarListItem)

    /**
     * [playing] draws the stop icon and [progress] instead of the duration; [buffering] shows the
     * spinner instead of the icon. [number] 0 hides the number.
     */
    fun bind(item: RingtoneFullData, number: Int, playing: Boolean, buffering: Boolean, progress: String) {
        itemNumber.text = if (number > 0) number.toString() else ""
        ringtoneName.text = item.ringtone.name
        ringtoneDuration.text = if (playing && progress.isNotEmpty()) progress else item.ringtone.duration
        playImage.setImageResource(
            if (playing) com.landetor.core.R.drawable.ic_single_ringtone_stop
            else com.landetor.core.R.drawable.ic_single_ringtone_play
        )
        playImage.visibility = if (buffering) View.INVISIBLE else View.VISIBLE
        progressBar.visibility = if (buffering) View.VISIBLE else View.INVISIBLE
    }
}
