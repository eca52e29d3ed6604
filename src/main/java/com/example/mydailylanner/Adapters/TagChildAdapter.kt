/*
 * Lists a fixed set of tag strings, one chip per tag, with no clicks or selection state. Each
 * holder finds its text view once, and binding only sets the text for that position.
 */
package com.example.mydailylanner.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailylanner.R

// A task's tags as read-only chips
class TagChildAdapter(private val tags: List<String>) :
    RecyclerView.Adapter<TagChildAdapter.TagViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tag_child, parent, false)
        return TagViewHolder(view)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.tagTextView.text = tags[position]
    }

    override fun getItemCount(): Int = tags.size

    /**
     * Holds the chip's text view so that binding needs no lookup.
     */
    class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tagTextView: TextView = itemView.findViewById(R.id.tagTextView)
    }
}
