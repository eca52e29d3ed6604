package com.example.mydailylanner.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailylanner.R

class CurrencyAdapter(
    private val context: Context,
    private val currencies: List<Pair<String, String>>,
    private var selectedCurrency: String,
    private val onClickListener: (String) -> Unit
) : RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.currency_item, parent, false)
        return CurrencyViewHolder(view)
    }

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        val (symbol, currencyName) = currencies[position]

        holder.symbol.text = symbol
        holder.currencyName.text = currencyName

        // Set visibility for the selection indicator
        holder.selectionIndicator.visibility = if (symbol == selectedCurrency) View.VISIBLE else View.INVISIBLE

        // Handle click events
        holder.itemView.setOnClickListener {
            selectedCurrency = symbol
            notifyDataSetChanged()
            onClickListener(symbol)
        }
    }

    override fun getItemCount(): Int = currencies.size

    class CurrencyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val symbol: TextView = itemView.findViewById(R.id.currencyTextView)
        val currencyName: TextView = itemView.findViewById(R.id.title)
        val selectionIndicator: ImageView = itemView.findViewById(R.id.selection_indicator)
    }
}
