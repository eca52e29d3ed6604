/*
 * Shows a list of languages and applies the chosen one as the app's locale. onCreate reads the
 * saved language to give the adapter its starting choice. A tap passes a language code to
 * setLocale, which changes the locale and saves the code, and then HomeActivity opens in place of
 * this screen. Back, from the arrow or the system, returns to HomeActivity with an extra naming
 * the settings fragment.
 */
package com.example.mydailylanner.Activities

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.mydailylanner.Adapters.LanguageAdapter
import com.example.mydailylanner.Utils.LanguageSF
import com.example.mydailylanner.databinding.ActivityLanguageBinding
import java.util.Locale

class LanguageActivity : AppCompatActivity() {
    private lateinit var myLanguagePreferences: LanguageSF
    private lateinit var binding: ActivityLanguageBinding

    private var originFragment: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)


        myLanguagePreferences = LanguageSF(this)
        // Each pair holds a locale code and a display name; the callback below hands its value
        // straight to setLocale, which builds a Locale from it.
        val languages = listOf(
            "en" to "English",
            "in" to "Indonesian",
            "ar" to "Arabic",
            "it" to "Italian",
            "pt" to "Portuguese",
            "bn" to "Bengali",
            "ja" to "Japanese",
            "hi" to "Hindi",
            "ru" to "Russian",
            "es" to "Spanish",
            "de" to "German",
            "ko" to "Korean",
            "tr" to "Turkish",
            "zh" to "Chinese "
        )
        // With no saved language yet, "en" is passed as the adapter's starting language.
        val initialLanguage = myLanguagePreferences.getLanguage() ?: "en"
        val languageAdapter = LanguageAdapter(this, languages, initialLanguage) { language ->
            setLocale(language)
            val intent = Intent(this,HomeActivity::class.java)
            startActivity(intent)
            // Finishing means the home screen is not stacked on top of this one.
            finish()
        }
        binding.languageRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.languageRecyclerView.adapter = languageAdapter
        binding.idBackArrow.setOnClickListener {
          onBackPressed()
        }


    }

    private fun setLocale(language: String) {
        // The locale is set as the process default and on the base context's resources before
        // being saved, so resources looked up afterwards use the chosen language.
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        myLanguagePreferences.setLanguage(language)
    }
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The arrow calls this same method, so both back paths reopen HomeActivity with the extra
        // below.
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("fragment_to_load", "MySettingsFragment")
        startActivity(intent)
        finish()
    }

}
