/*
 * Sealed row types let one list mix Header and SeeAll rows keyed by a date string with Month
 * items.
 */
package com.example.mydailylanner.Adapters

import com.example.mydailylanner.Dao.MonthDao.Month

sealed class ListItem {
    data class Header(val date: String) : ListItem()
    data class Item(val month: Month) : ListItem()
    data class SeeAll(val date: String) : ListItem()
}
