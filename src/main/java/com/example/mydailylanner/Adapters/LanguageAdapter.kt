/*
 * Lists languages as rows, each with a name, a flag image and an indicator shown only on the row
 * whose code equals the current selection. Tapping a row stores its code as the selection, rebinds
 * all rows so just that indicator shows, and then passes the code to the caller's listener.
 */
package com.example.mydailylanner.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailylanner.R

class LanguageAdapter(
    private val context: Context,
    private val languages: List<Pair<String, String>>,
    private var selectedLanguage: String,
    private val onClickListener: (String) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_language, parent, false)
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        // Each Pair holds the language code first and the display name second; only the code is
        // compared with the selection.
        val (languageCode, languageName) = languages[position]

        // Set the language name
        holder.languageName.text = languageName

        // Set visibility for the selection indicator
        holder.selectionIndicator.visibility = if (languageCode == selectedLanguage) View.VISIBLE else View.INVISIBLE

        // Set the country flag dynamically
        val resourceId = context.resources.getIdentifier("flag_$languageCode", "drawable", context.packageName)
        // getIdentifier returns 0 when no drawable named flag_ plus the code exists. For "en" it
        // looks up flag_en. Clearing the image in that case stops a recycled row from keeping the
        // previous language's flag.
        if (resourceId != 0) {
            holder.flagImage.setImageResource(resourceId)
        } else {
            holder.flagImage.setImageDrawable(null)
        }

        // Handle click events
        holder.itemView.setOnClickListener {
            // The selection is updated before the rebind so the indicator moves to the tapped row,
            // and the listener is called last.
            selectedLanguage = languageCode
            notifyDataSetChanged()
            onClickListener(languageCode)
        }
    }

    override fun getItemCount(): Int = languages.size

    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val languageName: TextView = itemView.findViewById(R.id.language_name)
        val selectionIndicator: ImageView = itemView.findViewById(R.id.selection_indicator)
        val flagImage: ImageView = itemView.findViewById(R.id.flag_image)
    }
}
