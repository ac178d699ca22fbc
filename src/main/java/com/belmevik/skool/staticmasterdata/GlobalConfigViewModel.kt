package com.belmevik.skool.staticmasterdata

import com.belmevik.skool.token.PublicTokenViewModel

/**
 * The splash's view model for the global config; PublicTokenViewModel already loads it.
 */
class GlobalConfigViewModel : PublicTokenViewModel()
