/*
 * Holds one nullable date, marked with @Expose for Gson.
 */
package telnevex.chestworkout.pushupsapp.pushups.model.data

import com.google.gson.annotations.Expose

import java.util.Date

data class ProfileHistory(@Expose val date: Date? = null)
