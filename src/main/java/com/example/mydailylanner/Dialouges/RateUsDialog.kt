/*
 * Shows a rating prompt unless a saved flag says the app was already rated. Submitting a rating
 * below 3 opens an email chooser with a preset subject. A rating of 3 or higher opens the store
 * page for this package and, only if that launch succeeds, saves the flag. The chosen rating is
 * held in a field that the rating bar's listener updates and the submit handler reads.
 */
package com.example.mydailylanner.Dialouges

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Window
import android.widget.RatingBar
import android.widget.TextView
import com.example.mydailylanner.R

class RateUsDialog(private val context: Context) {

    private var ratingBar: RatingBar? = null
    /**
     * Keeps its value between dialogs built by the same instance and starts at 0, so submitting
     * without touching the bar takes the email path.
     */
    private var rateCount = 0f // Track the current rating

    // Constants for links
    companion object {
        private const val APP_RATED_KEY = "app_rated"
        private const val MARKET_LINK = "https://play.google.com/store/apps/details?id="
        private const val BROWSER_LINK = "https://play.google.com/store/apps/details?id="
    }

    // Check if the dialog needs to be shown and handle it
    fun showRateUsDialogIfNeeded() {
        // Must use the same preferences file and key as setAppRatedStatus, or the flag written
        // there is never seen here.
        val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val appRated = sharedPreferences.getBoolean(APP_RATED_KEY, false)

        if (!appRated) {
            showRateUsDialog()
        }
    }

    private fun showRateUsDialog() {
        // A new dialog and new views are built on every call; only ratingBar and rateCount are
        // kept on the instance.
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Make dialog transparent
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.rating_dialouge)

        ratingBar = dialog.findViewById(R.id.ratingBar)
        val cancelButton = dialog.findViewById<TextView>(R.id.cancel)
        val submitButton = dialog.findViewById<TextView>(R.id.submit)

        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        submitButton.setOnClickListener {
            // For example, 2.5 goes to email and 3.0 goes to the store.
            if (rateCount < 3) {
                // Open email client to provide feedback
                val email = "feedback@planner.example"
                val subject = "This is my subject text"
                val intent = Intent(
                    Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", email, null))
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                val chooser = Intent.createChooser(intent, null)
                context.startActivity(chooser)
            } else {
                // Redirect to Google Play Store
                try {
                    context.startActivity(Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(MARKET_LINK + context.packageName)))
                    setAppRatedStatus(true) // Mark as rated
                } catch (e: ActivityNotFoundException) {
                    context.startActivity(Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(BROWSER_LINK + context.packageName)))
                }
            }
            dialog.dismiss()
        }

        dialog.show()

        ratingBar!!.setOnRatingBarChangeListener { _, rating, _ ->
            rateCount = rating
        }
    }

    fun setAppRatedStatus(rated: Boolean) {
        context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
            .putBoolean(APP_RATED_KEY, rated)
            .apply()
    }
}
