/*
 * Checks the settings tab and the screens and dialogs it leads to, using LanguageSF to seed and
 * read the saved language and currency. Picking a language applies it to the default Locale and
 * restarts HomeActivity. Picking a currency sets a static flag on HomeActivity and reopens home on
 * the expense tab through the fragment_to_load extra. The rate-us dialog branches on the star
 * count, and once MyPrefs marks the app as rated, the dialog is not shown again.
 */
package com.example.mydailylanner

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailylanner.Activities.CurrencyActivity
import com.example.mydailylanner.Activities.HomeActivity
import com.example.mydailylanner.Activities.LanguageActivity
import com.example.mydailylanner.Dialouges.RateUsDialog
import com.example.mydailylanner.Utils.LanguageSF
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SettingsTest : AppTest() {

    @Test
    fun settingsShowTheChosenLanguageAndCurrencyAndOpenTheirScreensAndNotifications() {
        // The language is saved as a code and the currency as a symbol, while settings shows a
        // language name and a currency code: de appears as German and € as EUR.
        LanguageSF(app).setLanguage("de")
        LanguageSF(app).currency = "€"
        val home = home("MySettingsFragment")
        val root = home.window.decorView
        assertEquals("German", root.text(R.id.selected_language))
        assertEquals("EUR", root.text(R.id.selectedcurrency))

        // All rows are clicked on the same root; nextStarted takes the next started intent, so
        // each assertion sees only its own launch.
        root.click(R.id.language_layout)
        assertEquals(LanguageActivity::class.java.name, nextStarted(home)!!.component!!.className)
        root.click(R.id.currency_layout)
        assertEquals(CurrencyActivity::class.java.name, nextStarted(home)!!.component!!.className)
        // Notifications open a dialog rather than an activity, and its back icon closes it.
        root.click(R.id.notification_layout)
        assertTrue(latestDialog().isShowing)
        dialogView().click(R.id.back_icon)
        assertFalse(latestDialog().isShowing)
    }

    @Test
    fun choosingALanguageSetsTheLocaleKeepsItAndReturnsHome() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // Position 9 in the language list must set es both as the default Locale and as the saved
        // language; the activity then starts HomeActivity and finishes.
        activity.findViewById<RecyclerView>(R.id.languageRecyclerView).itemAt(9).performClick()
        assertEquals("es", Locale.getDefault().language)
        assertEquals("es", LanguageSF(app).getLanguage())
        assertEquals(HomeActivity::class.java.name, nextStarted(activity)!!.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun choosingACurrencyKeepsItAndTheExpenseTabShowsIt() {
        val activity = Robolectric.buildActivity(CurrencyActivity::class.java).setup().get()
        // Position 3 in the currency list must save ₹.
        activity.findViewById<RecyclerView>(R.id.currencyRecyclerView).itemAt(3).performClick()
        assertEquals("₹", LanguageSF(app).currency)
        assertTrue(HomeActivity.isCurrencyChange)
        val opened = nextStarted(activity)!!
        // The returned extra is passed straight back into home(), so the expense tab opened that
        // way must show the new symbol.
        assertEquals("MyExpenseFragment", opened.getStringExtra("fragment_to_load"))
        assertEquals("₹", home(opened.getStringExtra("fragment_to_load")).window.decorView.text(R.id.currencyTextView))
    }

    @Test
    fun rateUsUnderThreeStarsWritesAnEmailAndFromThreeOpensTheStoreAndIsRemembered() {
        val home = home()
        // The dialog is called directly on the home activity rather than being reached through
        // task creation.
        RateUsDialog(home).showRateUsDialogIfNeeded()
        // Two stars is below three, so submit must lead to email feedback: the started intent
        // wraps an ACTION_SENDTO intent with the mailto scheme in its EXTRA_INTENT.
        dialogView().findViewById<android.widget.RatingBar>(R.id.ratingBar).rating = 2f
        dialogView().click(R.id.submit)
        val email = nextStarted(home)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto" to "feedback@planner.example", email.data!!.scheme to email.data!!.schemeSpecificPart)

        // Three stars takes the other branch: a view intent for the app's store page, built from
        // the package name, and app_rated set to true in MyPrefs.
        RateUsDialog(home).showRateUsDialogIfNeeded()
        dialogView().findViewById<android.widget.RatingBar>(R.id.ratingBar).rating = 3f
        dialogView().click(R.id.submit)
        val store = nextStarted(home)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}"), store.data)
        assertTrue(app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("app_rated", false))

        // With app_rated set, showRateUsDialogIfNeeded must show nothing, so the count of shown
        // dialogs stays the same.
        val shown = ShadowDialog.getShownDialogs().size
        RateUsDialog(home).showRateUsDialogIfNeeded()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }
}
