/*
 * Runs the app's onboarding screen: a ViewPager2 of pages with a row of indicator images, plus
 * skip, arrow and Get Started controls. The boolean "hasShownOnboarding" in the "onboarding_prefs"
 * SharedPreferences file picks the path. When it is false, the user can page freely through all
 * pages. When it is true, the activity opens on the last page with swiping disabled.
 * setOnboardingItems must run before the adapter is attached or the indicators are built, because
 * both read the lateinit onboardingAdapter. Leaving from the first-run path writes the flag, then
 * starts HomeActivity and finishes this activity.
 */
package com.example.mydailylanner.Activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.example.mydailylanner.Adapters.OnboardingAdapter
import com.example.mydailylanner.Models.OnBoardingItem
import com.example.mydailylanner.R

class OnBoardingDesignOne : AppCompatActivity() {

    /**
     * These lateinit views are assigned in both branches of onCreate right after setContentView;
     * reading them before that throws UninitializedPropertyAccessException.
     */
    private lateinit var layoutOnboardingIndicator: LinearLayout
    private lateinit var skip: TextView
    private lateinit var arrowImage: ImageView
    private lateinit var  getStarted: TextView

    private lateinit var onboardingAdapter: OnboardingAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

// Retrieve the onboarding state from SharedPreferences
        val sharedPreferences: SharedPreferences = getSharedPreferences("onboarding_prefs", Context.MODE_PRIVATE)
        // The default of false means a fresh install, or an install with cleared data, takes the
        // full onboarding branch.
        val showOnboarding: Boolean = sharedPreferences.getBoolean("hasShownOnboarding", false)

        if (showOnboarding) {
            // If the user has seen the onboarding screens before, show the last one directly with Get Started button
            showLastOnboardingScreen()
        } else {
            // If the user hasn't seen the onboarding screens, show the setup/onboarding
            setContentView(R.layout.activity_on_boarding)
            // Initialize views and other necessary setup for the onboarding screens

            // Find views here
            layoutOnboardingIndicator = findViewById(R.id.layoutOnboardingIndicators)

            skip = findViewById(R.id.textSkip)

            arrowImage = findViewById(R.id.arrowImage)

            getStarted = findViewById(R.id.getStarted)


            // Set up onboarding items, adapters, and other configurations
            setOnboardingItems()
            // Set up the adapter, indicators, and other configurations
            val onboardingViewPager: ViewPager2 = findViewById(R.id.onboardingViewPager)

            // onboardingAdapter only exists after setOnboardingItems has run a few lines above;
            // swapping that order would throw at this line.
            onboardingViewPager.setAdapter(onboardingAdapter);

            setOnboardingIndicators()
            // Page 0 is shown first, so indicator 0 is marked here before any page-change callback
            // has fired.
            setCurrentOnboardingIndicator(0)

            // On the last page only the Get Started button is shown
            onboardingViewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        setCurrentOnboardingIndicator(position)

                        // With the three items built in setOnboardingItems, itemCount - 1 is 2.
                        // Position 2 reveals Get Started and hides the other controls, while
                        // positions 0 and 1 do the reverse.
                        if (position == onboardingAdapter.itemCount - 1) {
                            getStarted.visibility = View.VISIBLE
                            skip.visibility = View.GONE
                            arrowImage.visibility = View.GONE
                            layoutOnboardingIndicator.visibility = View.GONE

                        } else {
                            getStarted.visibility = View.GONE
                            skip.visibility = View.VISIBLE
                            arrowImage.visibility = View.VISIBLE
                            layoutOnboardingIndicator.visibility = View.VISIBLE

                        }
                    }
                }
            )

            arrowImage.setOnClickListener {
                // From page 0 or 1 the arrow moves forward one page, which fires onPageSelected
                // and updates the indicators and visibility; at the last index it records the flag
                // and leaves like skip does.
                if (onboardingViewPager.currentItem < onboardingAdapter.itemCount - 1) {
                    onboardingViewPager.currentItem += 1
                } else {
                    // The flag is written before navigating so that the next launch goes through
                    // showLastOnboardingScreen.
                    markOnboardingShown(sharedPreferences)
                    startHomeActivity()
                }
            }

            skip.setOnClickListener {
                markOnboardingShown(sharedPreferences)
                startHomeActivity()
            }

            getStarted.setOnClickListener {
                markOnboardingShown(sharedPreferences)
                startHomeActivity()
            }
        }
    }

    private fun markOnboardingShown(sharedPreferences: SharedPreferences) {
        // Use SharedPreferences to mark that the user has seen the onboarding screens
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putBoolean("hasShownOnboarding", true)
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so the value is readable on the next launch without blocking here.
        editor.apply()
    }

    private fun startHomeActivity() {
        // Start the Home Activity
        val intent = Intent(applicationContext, HomeActivity::class.java)
        startActivity(intent)
        // finish removes onboarding from the back stack, so pressing back in HomeActivity does not
        // return here.
        finish()
    }

    /**
     * Builds the same layout and adapter as the first-run path, but pins the pager to its final
     * page for users who have already finished onboarding.
     */
    private fun showLastOnboardingScreen() {
        setContentView(R.layout.activity_on_boarding)
        // Initialize views and other necessary setup for the onboarding screens

        // Find views here
        layoutOnboardingIndicator = findViewById(R.id.layoutOnboardingIndicators)

        skip = findViewById(R.id.textSkip)

        arrowImage = findViewById(R.id.arrowImage)

        getStarted = findViewById(R.id.getStarted)
        // Set up onboarding items, adapters, and other configurations
        setOnboardingItems()
        // Set up the adapter
        val onboardingViewPager: ViewPager2 = findViewById(R.id.onboardingViewPager)

        onboardingViewPager.setAdapter(onboardingAdapter);


        // Show only the last onboarding screen with the Get Started button
        onboardingViewPager.setCurrentItem(onboardingAdapter.itemCount - 1, false)
        // Passing false to setCurrentItem jumps without animating, and disabling user input stops
        // swipes back to earlier pages. No page callback is registered on this path, so the
        // indicators are never built or highlighted.
        onboardingViewPager.setUserInputEnabled(false)

        getStarted.visibility = View.VISIBLE
        skip.visibility = View.GONE
        arrowImage.visibility = View.GONE
        layoutOnboardingIndicator.visibility = View.GONE


        // No flag is written here because this path only runs when it is already true.
        getStarted.setOnClickListener {
            startHomeActivity()
        }
    }


    private fun setOnboardingIndicators() {
        // One ImageView is created per page, so three items give three indicators.
        val indicators = arrayOfNulls<ImageView>(onboardingAdapter.itemCount)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // setMargins takes pixels, not dp, and this single LayoutParams instance is reused for
        // every indicator.
        layoutParams.setMargins(8, 0, 8, 0)
        for (i in indicators.indices) {
            // The clock_icon set here is overwritten by setCurrentOnboardingIndicator, which
            // onCreate calls with 0 right after this method.
            indicators[i] = ImageView(applicationContext)
            indicators[i]!!.setImageDrawable(
                ContextCompat.getDrawable(
                    applicationContext,

                    R.drawable.clock_icon
                )
            )
            indicators[i]!!.layoutParams = layoutParams
            layoutOnboardingIndicator.addView(indicators[i])
        }
    }

    private fun setCurrentOnboardingIndicator(index: Int) {
        // Every child is cast to ImageView, so adding any other view type to this layout would
        // throw ClassCastException. For example, index 1 of 3 gives child 1 the dash and children
        // 0 and 2 the dots; an index outside the range leaves them all as dots.
        val childCount: Int = layoutOnboardingIndicator.childCount
        for (i in 0 until childCount) {
            val imageview: ImageView = layoutOnboardingIndicator.getChildAt(i) as ImageView
            if (i == index) {
                imageview.setImageDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.dash
                    )
                )
            } else {
                imageview.setImageDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.dots
                    )
                )
            }
        }
    }
    /**
     * The order of the adds below sets the page order, and each call builds a fresh list and a new
     * adapter.
     */
    private fun setOnboardingItems() {
        val onboardingItems: MutableList<OnBoardingItem> = ArrayList<OnBoardingItem>()
        val itemOne = OnBoardingItem().apply {
            title = getString(R.string.onboarding_item_fast_food_title)
            description = getString(R.string.onboarding_item_fast_food_description)
            image = R.drawable.clock_icon
        }

        val itemTwo = OnBoardingItem().apply {
            title = getString(R.string.onboarding_item_pay_online_title)
            description = getString(R.string.onboarding_item_pay_online_description)
            image = R.drawable.calender
        }

        val itemThree = OnBoardingItem().apply {
            title = getString(R.string.onboarding_item_eat_together_title)
            description = getString(R.string.onboarding_item_eat_together_description)
            image = R.drawable.budget
        }

        onboardingItems.add(itemOne)
        onboardingItems.add(itemTwo)
        onboardingItems.add(itemThree)

        // This assignment is what makes the lateinit adapter usable by both onCreate paths.
        onboardingAdapter = OnboardingAdapter(onboardingItems)
    }
}
