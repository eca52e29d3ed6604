package com.example.mydailylanner.Adapters

// The currency list is LanguageAdapter's list of (code, name) pairs, with the symbol as the code
typealias CurrencyAdapter = LanguageAdapter
