/*
 * Shows tag strings as tappable chips and keeps the chosen ones in selectedTags. Binding picks
 * each chip's background from set membership. A tap flips membership, redraws that row, and passes
 * the tag and its new state to onTagSelected.
 */
package com.example.mydailylanner.Adapters

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailylanner.R

// Tags to pick for a task; a tap selects or deselects one
class TagAdapter(
    private val context: Context,
    private var tags: List<String>,
    sharedPreferences: SharedPreferences,
    private val onTagSelected: (String, Boolean) -> Unit
) : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

    @JvmField
    val selectedTags = mutableSetOf<String>()

    fun getSelectedTags(): List<String> = selectedTags.toList()

    // Adds the new tags after the ones already shown
    fun updateTags(newTags: List<String>) {
        // distinct keeps first occurrences, so tags already shown keep their positions: [Work,
        // Home] plus [Home, Gym] gives [Work, Home, Gym].
        tags = (tags + newTags).distinct()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false)
        return TagViewHolder(view)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = tags[position]
        holder.tagTextView.text = tag
        holder.tagItemLayout.setBackgroundResource(
            if (tag in selectedTags) R.drawable.tag_blue_bg else R.drawable.tags_bg
        )
        holder.itemView.setOnClickListener {
            val isSelected = tag !in selectedTags
            if (isSelected) selectedTags.add(tag) else selectedTags.remove(tag)
            // Rebinding the row redraws its background from the updated set.
            notifyItemChanged(position)
            onTagSelected(tag, isSelected)
        }
    }

    override fun getItemCount(): Int = tags.size

    class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tagItemLayout: ConstraintLayout = itemView.findViewById(R.id.tagItemLayout)
        val tagTextView: TextView = itemView.findViewById(R.id.tagTextView)
    }
}
