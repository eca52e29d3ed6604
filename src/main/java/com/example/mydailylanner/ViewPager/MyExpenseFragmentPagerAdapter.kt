/*
 * Supplies a ViewPager2 with three swipeable pages, building the today, month or year fragment for
 * each position while FragmentStateAdapter keeps and restores their state.
 */
package com.example.mydailylanner.ViewPager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.example.mydailylanner.Fragments.MonthFragment
import com.example.mydailylanner.Fragments.TodayFragment
import com.example.mydailylanner.Fragments.YearFragment

class MyExpenseFragmentPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        // Must match the positions handled in createFragment, since a larger count would reach the
        // throwing branch.
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // Positions 0, 1 and 2 map to the today, month and year pages, in that order.
        return when (position) {
            0 -> TodayFragment()
            1 -> MonthFragment()
            2 -> YearFragment()
            else->throw IllegalArgumentException("Invalid position")
        }
    }
}
