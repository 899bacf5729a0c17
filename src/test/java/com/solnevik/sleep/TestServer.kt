package com.solnevik.sleep

import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.server.StandInServer

/**
 * The backend stand-in for tests. There is one server per class loader, on one port: Robolectric
 * keeps a sandbox's static state from test to test, and the app builds its Retrofit once, from
 * AppConfig.serverUrl. Call [start] before the app's first request in every test, since
 * Robolectric clears the setting's SharedPreferences between tests.
 */
object TestServer {
    /** Starts the server if needed and points the app at it. */
    fun start(): StandInServer {
        val server = StandInServer.start()
        AppConfig.serverUrl = server.baseUrl
        return server
    }

    /** Forgets every user the server holds, for a test that needs a fresh backend. */
    fun reset() = StandInServer.reset()
}
