/*
 * Covers the start of the app: the splash screen and the three-page onboarding. The splash applies
 * the language saved through LanguageSF while it is being created. It opens onboarding only after
 * three seconds of main-looper time, which the test advances by hand. Onboarding records that it
 * has been seen, and a later launch opens it locked on the last page, leaving only the get-started
 * button to move on.
 */
package com.example.mydailylanner

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.example.mydailylanner.Activities.HomeActivity
import com.example.mydailylanner.Activities.OnBoardingDesignOne
import com.example.mydailylanner.Activities.SplashActivity
import com.example.mydailylanner.Utils.LanguageSF
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {

    @Test
    fun splashAppliesTheSavedLanguageThenOpensOnboardingAfterThreeSeconds() {
        LanguageSF(app).setLanguage("de")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The saved language is applied during setup, before any delay runs.
        assertEquals("de", Locale.getDefault().language)

        // 2900 ms is just short of three seconds, so nothing may have started yet; another 200 ms,
        // 3100 ms in total, must bring the onboarding launch and finish the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(nextStarted(splash))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(OnBoardingDesignOne::class.java.name, nextStarted(splash)!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun onboardingPagesOnThenGetStartedOpensHomeAndALaterStartShowsOnlyTheLastPage() {
        val first = Robolectric.buildActivity(OnBoardingDesignOne::class.java).setup().get()
        val pager = first.findViewById<ViewPager2>(R.id.onboardingViewPager)
        assertEquals(3, pager.adapter!!.itemCount)
        // Two arrow taps move from page 0 to page 2, the last of the three, where get started
        // replaces skip.
        first.window.decorView.click(R.id.arrowImage)
        first.window.decorView.click(R.id.arrowImage)
        assertEquals(2, pager.currentItem)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.getStarted).visibility)
        assertEquals(View.GONE, first.findViewById<View>(R.id.textSkip).visibility)

        first.window.decorView.click(R.id.getStarted)
        assertEquals(HomeActivity::class.java.name, nextStarted(first)!!.component!!.className)

        // A launch after get started opens on the last page, with swiping turned off and the arrow
        // hidden.
        val later = Robolectric.buildActivity(OnBoardingDesignOne::class.java).setup().get()
        val laterPager = later.findViewById<ViewPager2>(R.id.onboardingViewPager)
        assertEquals(2, laterPager.currentItem)
        assertFalse(laterPager.isUserInputEnabled)
        assertEquals(View.GONE, later.findViewById<View>(R.id.arrowImage).visibility)
        later.window.decorView.click(R.id.getStarted)
        assertEquals(HomeActivity::class.java.name, nextStarted(later)!!.component!!.className)
    }

    @Test
    fun skipOpensHomeAndIsRemembered() {
        val onboarding = Robolectric.buildActivity(OnBoardingDesignOne::class.java).setup().get()
        onboarding.window.decorView.click(R.id.textSkip)
        assertEquals(HomeActivity::class.java.name, nextStarted(onboarding)!!.component!!.className)
        // As well as opening home, skip must store hasShownOnboarding as true in onboarding_prefs.
        assertTrue(app.getSharedPreferences("onboarding_prefs", Context.MODE_PRIVATE).getBoolean("hasShownOnboarding", false))
    }
}
