/*
 * Turns a fixed list of OnBoardingItem values into RecyclerView pages, one page per item.
 * onCreateViewHolder inflates the same page layout at every position, and the holder finds its
 * title, description and image views once. onBindViewHolder then copies one item's fields into
 * them. Nothing here changes the list, so the page count stays at its size.
 */
package com.example.mydailylanner.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailylanner.Models.OnBoardingItem
import com.example.mydailylanner.R

// The onboarding pages of the ViewPager2
class OnboardingAdapter(private val onboardingItems: List<OnBoardingItem>) :
    RecyclerView.Adapter<OnboardingAdapter.OnboardingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_container_boarding_one, parent, false)
        return OnboardingViewHolder(view)
    }

    override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
        // Positions run from 0 to getItemCount minus one, so this index stays inside the list.
        val item = onboardingItems[position]
        holder.textTitle.text = item.title
        holder.textDescription.text = item.description
        // item.image is used as a drawable resource id.
        holder.imageOnboarding.setImageResource(item.image)
    }

    override fun getItemCount(): Int = onboardingItems.size

    class OnboardingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textTitle: TextView = itemView.findViewById(R.id.textTitle)
        val textDescription: TextView = itemView.findViewById(R.id.textDescription)
        val imageOnboarding: ImageView = itemView.findViewById(R.id.imageOnboarding)
    }
}
