/*
 * Plain holder for one onboarding page's image id, title and description.
 */
package com.example.mydailylanner.Models

class OnBoardingItem{
    var image = 0
    var title: String? = null
    var description: String? = null
}
