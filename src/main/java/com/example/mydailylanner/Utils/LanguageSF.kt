/*
 * Wraps the private language_prefs SharedPreferences for the language, a list position and the
 * currency. Writes use apply, so memory updates at once and disk later.
 */
package com.example.mydailylanner.Utils

import android.content.Context
import android.content.SharedPreferences

// Keeps the chosen language, its list position and the currency symbol
class LanguageSF(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)

    var currency: String?
        get() = preferences.getString(CURRENCY_KEY, null)
        set(value) = preferences.edit().putString(CURRENCY_KEY, value).apply()

    /**
     * Gives an empty string, not null, when no language is stored.
     */
    fun getLanguage(): String? = preferences.getString(LANGUAGE_KEY, "")

    fun setLanguage(language: String) {
        preferences.edit().putString(LANGUAGE_KEY, language).apply()
    }

    fun getSelectedPosition(): Int = preferences.getInt(POSITION_KEY, 0)

    /**
     * The currency property already has a JVM getter named getCurrency, so this function takes
     * another JVM name to avoid a clash.
     */
    @JvmName("currencySymbol")
    fun getCurrency(): String? = currency

    companion object {
        private const val LANGUAGE_KEY = "language"
        private const val POSITION_KEY = "selected_position"
        private const val CURRENCY_KEY = "currency"
    }
}
