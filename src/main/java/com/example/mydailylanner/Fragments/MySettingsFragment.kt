/*
 * Builds the settings screen, showing the saved language and currency as readable names taken from
 * LanguageSF. Tapping the language or currency row starts that picker activity and finishes the
 * host activity, while the notification row opens a NotificationDialog in place. The view binding
 * is valid only from onCreateView until onDestroyView.
 */
package com.example.mydailylanner.Fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.example.mydailylanner.Activities.CurrencyActivity
import com.example.mydailylanner.Activities.LanguageActivity
import com.example.mydailylanner.Dialouges.NotificationDialog
import com.example.mydailylanner.Utils.LanguageSF
import com.example.mydailylanner.databinding.FragmentMySettingsBinding

class MySettingsFragment : Fragment() {


    private lateinit var languageSF: LanguageSF
    private var _binding: FragmentMySettingsBinding? = null
    /**
     * Throws if read before inflation or after onDestroyView, so listeners and helpers may use it
     * only while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMySettingsBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Must be created before the label lookups below, since both read through this lateinit
        // field and would throw otherwise.
        languageSF = LanguageSF(requireContext())

        // Set the selected language and currency in the TextViews
        binding.selectedLanguage.text = getSelectedLanguage()
        binding.selectedcurrency.text = getSelectedCurrency()

        // Set click listener to open CurrencyActivity
        binding.currencyLayout.setOnClickListener {
            // Navigate to the CurrencyActivity when clicked
            val intent = Intent(requireContext(), CurrencyActivity::class.java)
            startActivity(intent)

            // Close the current activity
            requireActivity().finish()
        }

        binding.notificationLayout.setOnClickListener {
            // Open NotificationDialog
            val dialog = NotificationDialog(requireContext())
            dialog.show()
        }

        // Set click listener to open LanguageActivity
        binding.languageLayout.setOnClickListener {
            // Navigate to the LanguageActivity when clicked
            val intent = Intent(requireContext(), LanguageActivity::class.java)
            startActivity(intent)

            // Close the current activity
            requireActivity().finish()
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding keeps the old view hierarchy
        // from being held.
        _binding = null
    }

    private fun getSelectedLanguage(): String {
        val language = languageSF.getLanguage()
        // Any stored code not listed falls back to English, so "pl" would show "English" rather
        // than an empty label.
        return when (language) {
            "en" -> "English"
            "ar" -> "Arabic"
            "de" -> "German"
            "tr" -> "Turkish"
            "fr" -> "French"
            "bn" -> "Bengali"
            "ru" -> "Russian"
            "hi" -> "Hindi"
            "es" -> "Spanish"
            "zh" -> "Chinese"
            "pt" ->"Portuguese"
            "ja" -> "Japanese"
            "ko" -> "Korean"
            "it" -> "Italian"
            "in" -> "Indonesian"
            else -> "English"
        }
    }

    private fun getSelectedCurrency(): String {
        val currency = languageSF.getCurrency()
        // Maps the stored currency symbol to its three-letter code; "¥" gives "JPY" while "元"
        // gives "CNY", and anything unlisted, such as "A$", shows "USD".
        return when (currency) {
            "$" -> "USD"
            "€" -> "EUR"
            "£" -> "GBP"
            "₹" -> "INR"
            "₽" -> "RUB"
            "₺" -> "TRY"
            "元" -> "CNY"
            "₱" -> "PHP"
            "₩" -> "KRW"
            "฿" -> "THB"
            "¥" -> "JPY"
            "RM" -> "MYR"
            "kr" -> "SEK"
            "CHF" -> "CHF"

            else -> "USD"
        }
    }
}
