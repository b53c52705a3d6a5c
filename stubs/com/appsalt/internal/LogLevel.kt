// Stands in for the relay SDK's LogLevel.
package com.appsalt.internal

enum class LogLevel { Error }
