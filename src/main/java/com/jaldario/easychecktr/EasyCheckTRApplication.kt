package com.jaldario.easychecktr

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import xdroid.core.Global

class EasyCheckTRApplication : Application() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context

        /**
         * The PTX credentials every request is signed with: settings, read from the system
         * properties PTX_APP_ID and PTX_APP_KEY.
         */
        val APPID: String
            get() = System.getProperty("PTX_APP_ID", "")
        val APPKey: String
            get() = System.getProperty("PTX_APP_KEY", "")
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        Global.init(this)
    }
}
