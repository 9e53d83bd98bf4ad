package com.dradabex.service.location.navigation.incident

import android.content.Context
import com.dradabex.R

/**
 * Firebase credentials of the incident reporting project, read from the resource strings
 * incident_firebase_app_id, _api_key, _database_url and _project_id. Reporting is configured only
 * when all four are set; left blank, [IncidentRepository] stays a no-op.
 */
object IncidentFirebaseConfig {
    var APP_ID: String = ""
        private set
    var API_KEY: String = ""
        private set
    var DATABASE_URL: String = ""
        private set
    var PROJECT_ID: String = ""
        private set

    val isConfigured: Boolean
        get() = APP_ID.isNotBlank() && API_KEY.isNotBlank() && DATABASE_URL.isNotBlank() && PROJECT_ID.isNotBlank()

    fun init(context: Context) {
        val resources = context.applicationContext.resources
        APP_ID = resources.getString(R.string.incident_firebase_app_id)
        API_KEY = resources.getString(R.string.incident_firebase_api_key)
        DATABASE_URL = resources.getString(R.string.incident_firebase_database_url)
        PROJECT_ID = resources.getString(R.string.incident_firebase_project_id)
    }
}
