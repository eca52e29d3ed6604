/*
 * Shows a list of currency choices and stores the one the user picks in the LanguageSF
 * preferences, then returns to HomeActivity. A pick sets a static flag on HomeActivity and asks it
 * to open MyExpenseFragment. Going back, by the icon or the system, asks HomeActivity to open
 * MySettingsFragment instead.
 */
package com.example.mydailylanner.Activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.mydailylanner.Adapters.CurrencyAdapter
import com.example.mydailylanner.Utils.LanguageSF
import com.example.mydailylanner.databinding.ActivityCurrencyBinding

class CurrencyActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCurrencyBinding
    private lateinit var currencyPreferences: LanguageSF
    private var originFragment: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCurrencyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        currencyPreferences = LanguageSF(this)

        val currencyOptions = listOf(
            Pair("$", "US Dollar (USD)"),
            Pair("€", "Euro (EUR)"),
            Pair("£", "British Pound (GBP)"),
            Pair("₹", "Indian Rupee (INR)"),
            Pair("¥", "Japanese Yen (JPY)"),
            Pair("元", "Chinese Yuan (CNY)"),
            Pair("CHF", "Swiss Franc (CHF)"),
            Pair("kr", "Swedish Krona (SEK)"),
            Pair("₩", "South Korean Won (KRW)"),
            Pair("₽", "Russian Ruble (RUB)"),
            Pair("₱", "Philippine Peso (PHP)"),
            Pair("RM", "Malaysian Ringgit (MYR)"),
            Pair("฿", "Thai Baht (THB)"),
            Pair("₺", "Turkish Lira (TRY)")
        )

        // The current choice comes from the stored currency and falls back to "$" when none is
        // saved yet, for example on first launch.
        val adapter = CurrencyAdapter(
            this,
            currencyOptions,
            currencyPreferences.currency ?: "$"
        ) { selectedCurrency ->
            setCurrency(selectedCurrency)
            // The preference and the flag are both set before HomeActivity starts, so it can read
            // them when it loads.
            HomeActivity.isCurrencyChange = true

            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("fragment_to_load", "MyExpenseFragment")
            startActivity(intent)
            // finish() closes this screen, so back from Home does not return to it.
            finish()
        }

        binding.currencyRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.currencyRecyclerView.adapter = adapter

        // The back icon runs the same override as the system back action.
        binding.backIcon.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setCurrency(selectedCurrency: String) {
        currencyPreferences.currency = selectedCurrency
    }

    /**
     * This does not call super, so the default back handling never runs and HomeActivity is always
     * relaunched with the settings fragment.
     */
    override fun onBackPressed() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("fragment_to_load", "MySettingsFragment")
        startActivity(intent)
        finish()
    }
}
