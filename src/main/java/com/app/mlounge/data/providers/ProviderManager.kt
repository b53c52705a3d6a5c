package com.app.mlounge.data.providers

/** The content provider manager; only constructed by the app graph so far. */
class ProviderManager
