/*
 * Turns a flat list of Month records into RecyclerView rows grouped by each record's date string.
 * For each date it shows a header row, then at most the last two records, then a "see all" row if
 * the date has more than two. groupItems rebuilds the shared groupedItems list from months. The
 * init block and updateMonths both call it, and the row count, view types and binding are all read
 * from that list. Tapping a see-all row passes its date to the supplied listener.
 */
package com.example.mydailylanner.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.mydailylanner.Dao.MonthDao.Month
import com.example.mydailylanner.R

import java.text.SimpleDateFormat
import java.util.Locale

class MyMonthlyExpenseAdapter(private var months: List<Month>,     private val seeAllClickListener: SeeAllClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val VIEW_TYPE_HEADER = 0
    private val VIEW_TYPE_ITEM = 1
    private val VIEW_TYPE_SEE_ALL = 2

    /**
     * Flattened rows built from months. It must be rebuilt whenever months changes, because the
     * count and the view types come from it.
     */
    private var groupedItems: List<ListItem> = emptyList()

    /**
     * This block comes after the groupedItems initializer, so the emptyList default is set first
     * and then replaced here.
     */
    init {
        groupItems()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_month_header, parent, false)
                HeaderViewHolder(view)
            }
            VIEW_TYPE_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_month_expense, parent, false)
               MonthViewHolder(view)
            }
            VIEW_TYPE_SEE_ALL -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_month_see_all, parent, false)
                SeeAllViewHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }



    /**
     * The holder's type comes from getItemViewType for the same position, so the is-checks
     * normally match the item's kind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = groupedItems[position]
        when (holder) {
            is HeaderViewHolder -> {
                if (item is ListItem.Header) holder.bind(item)
            }
            is MonthViewHolder -> {
                if (item is ListItem.Item) holder.bind(item.month)
            }
            is SeeAllViewHolder -> {
                if (item is ListItem.SeeAll) holder.bind(item)
            }
        }    }

    override fun getItemViewType(position: Int): Int {
        return when (groupedItems[position]) {
            is ListItem.Header -> VIEW_TYPE_HEADER
            is ListItem.Item -> VIEW_TYPE_ITEM
            is ListItem.SeeAll -> VIEW_TYPE_SEE_ALL
        }
    }

    override fun getItemCount(): Int {
        return groupedItems.size
    }

    fun updateMonths(newMonths: List<Month>) {
        months = newMonths
        groupItems()
        // The whole list is rebuilt with no diff, so every row is invalidated.
        notifyDataSetChanged()

    }

    /**
     * LinkedHashMap keeps dates in order of first appearance. For input dates A, A, A, B the rows
     * become Header A, Item (2nd A), Item (3rd A), SeeAll A, Header B, Item B.
     */
    private fun groupItems() {
        val groupedMap = LinkedHashMap<String, MutableList<Month>>()
        for (month in months) {
            val dateKey = month.date
            groupedMap.getOrPut(dateKey) { mutableListOf() }.add(month)
        }

        val newGroupedItems = mutableListOf<ListItem>()
        for ((date, monthList) in groupedMap) {
            newGroupedItems.add(ListItem.Header(date))

            // takeLast keeps the last two records in input order. A group of one or two shows all
            // of its records.
            monthList.takeLast(2).forEach { month -> newGroupedItems.add(ListItem.Item(month)) }

            if (monthList.size > 2) {
                newGroupedItems.add(ListItem.SeeAll(date))
            }
        }
        groupedItems = newGroupedItems
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val headerTextView: TextView = itemView.findViewById(R.id.header_text_view)

        fun bind(header: ListItem.Header) {
            headerTextView.text = formatDate(header.date)
        }

        /**
         * The date string must start in year-month form; SimpleDateFormat.parse throws
         * ParseException if it cannot parse the beginning. The result is the full month name and
         * year in the default locale.
         */
        private fun formatDate(date: String): String {
            val inputFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
            val outputFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
            return outputFormat.format(inputFormat.parse(date))
        }
    }

    inner class MonthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val incomeTextView: TextView = itemView.findViewById(R.id.income_text_view)
        private val expenseTextView: TextView = itemView.findViewById(R.id.expense_text_view)

        fun bind(month: Month) {
            incomeTextView.text = " ${month.totalIncome}"
            expenseTextView.text = " ${month.totalExpense}"
        }
    }

    interface SeeAllClickListener {
        fun onSeeAllClicked(date: String)
    }

    inner class SeeAllViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val seeAllTextView: TextView = itemView.findViewById(R.id.seeAll)

        fun bind(seeAll: ListItem.SeeAll) {
            // Binding replaces the listener each time, so a recycled view reports the date of the
            // row it now shows.
            seeAllTextView.setOnClickListener {
                seeAllClickListener.onSeeAllClicked(seeAll.date)
            }
        }
    }
}
