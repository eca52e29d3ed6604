/*
 * Shows a splash screen that applies the language stored in LanguageSF to the default locale and
 * resources, hides the status bar, then opens OnBoardingDesignOne after three seconds and closes
 * itself.
 */
package com.example.mydailylanner.Activities

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.example.mydailylanner.R
import com.example.mydailylanner.Utils.LanguageSF

import java.util.Locale

class SplashActivity : AppCompatActivity() {
    lateinit var myLanguageSharedPreferences: LanguageSF
    private var selectedPosition : Int ?=0
    private  lateinit var  language :String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        /** Lang SharedPref **/
        myLanguageSharedPreferences = LanguageSF(this@SplashActivity)
        selectedPosition = myLanguageSharedPreferences.getSelectedPosition()
        language = myLanguageSharedPreferences.getLanguage().toString()
        Log.d("language", "onCreate: language  $language")
        // When the stored language is an empty string, the locale is left unchanged and the
        // current configuration stays in effect.
        if (language != ""){
            val locale = Locale(language)
            Locale.setDefault(locale)
            val configuration = Configuration()
            configuration.locale = locale
            // Updates the resources of this activity's base context in place, before the delayed
            // switch to the next screen is scheduled.
            baseContext.resources.updateConfiguration(configuration, baseContext.resources.displayMetrics)
        }

        /** Lang SharedPref **/
        /** Hide Status Bar **/
        this.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        /** Hide Status Bar **/
        /** Timeout **/
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this@SplashActivity, OnBoardingDesignOne::class.java))
            // Finishing removes the splash from the back stack, so pressing back on the next
            // screen does not return here.
            finish()
        }, 3000)
        /** Timeout **/
    }
}
