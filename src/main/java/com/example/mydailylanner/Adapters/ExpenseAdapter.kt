/*
 * Shows Expense records in a RecyclerView, one inflated item_expense row per entry, with title,
 * time, description, an amount with two decimals and an income or expense color. The list can be
 * swapped later through updateExpenses, which rebinds every row. When limiting is on, only the
 * first maxItems entries are shown, because getItemCount caps the count the RecyclerView asks for.
 */
package com.example.mydailylanner.Adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailylanner.Dao.ExpenseDao.Expense
import com.example.mydailylanner.R

/**
 * limitItems and maxItems only change getItemCount; the full list is still kept and indexed by
 * position.
 */
class ExpenseAdapter(
    private var expenseList: List<Expense>,
    private val limitItems: Boolean = false, // Flag to limit items
    private val maxItems: Int = 2 // Max number of items to show when limited
) : RecyclerView.Adapter<ExpenseAdapter.ExpenseViewHolder>() {

    /**
     * Looks up the four row views once per inflated row, so recycled rows are rebound without
     * repeated findViewById calls.
     */
    class ExpenseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.expense_title)
        val amountTextView: TextView = view.findViewById(R.id.expense_amount)
        val time: TextView = view.findViewById(R.id.time)
        val subtitle: TextView = view.findViewById(R.id.subtitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpenseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_expense, parent, false)
        return ExpenseViewHolder(view)
    }

    override fun onBindViewHolder(holder: ExpenseViewHolder, position: Int) {
        val expense = expenseList[position]

        // Debug logging
        Log.d(TAG, "Expense title: ${expense.title}")
        Log.d(TAG, "Expense description: ${expense.description}")
        Log.d(TAG, "Expense amount: ${expense.amount}")

        // Use the title from the Expense object
        holder.title.text = expense.title

        // Set the time
        holder.time.text = expense.time

        // Set the subtitle/description
        holder.subtitle.text = expense.description

        // Set the amount
        holder.amountTextView.text = String.format("%.2f", expense.amount)

        // Set color based on transaction type
        val colorResId = if (expense.isIncomeSelected)
            // isIncomeSelected true picks the income color; false, the expense color.
            R.color.income_color
        else
            R.color.expense_color

        // setTextColor needs a resolved color value, not a resource ID, so ContextCompat.getColor
        // resolves it against the row's context.
        holder.amountTextView.setTextColor(
            ContextCompat.getColor(holder.itemView.context, colorResId)
        )

        Log.d(TAG, "Binding expense: Title = ${expense.title}, Description = ${expense.description}, Amount = ${expense.amount}")
    }

    override fun getItemCount(): Int {
        val count = if (limitItems) {
            // With 5 expenses and maxItems 2 this returns 2; with 1 expense it returns 1.
            // Positions past the count are never bound, so onBindViewHolder never indexes beyond
            // the list.
            expenseList.size.coerceAtMost(maxItems)
        } else {
            expenseList.size
        }
        Log.d(TAG, "Total item count = $count") // Log item count
        return count
    }

    fun updateExpenses(newExpenseList: List<Expense>) { // Replaces the list and refreshes the view
        expenseList = newExpenseList
        // Every row is rebound and getItemCount is asked again, so the cap is applied to the new
        // list.
        notifyDataSetChanged()
        Log.d(TAG, "Updated expenses: New list size = ${newExpenseList.size}") // Log list size after update
    }

    companion object {
        private const val TAG = "ExpenseAdapter" // Tag for logging
    }
}
