/*
 * Groups Android manifest permission strings into named sets that are requested together, and maps
 * a single permission string back to its set. Each nested object is a fixed set. from() returns
 * the set a known string belongs to, or wraps an unknown string in a new one-element Permission.
 */
package com.dortefen.dynamic.permission

import android.Manifest

open class Permission constructor(vararg val permissions:String) {

    object CAMERA:Permission(Manifest.permission.CAMERA)

    object CONTACTS:Permission(Manifest.permission.READ_CONTACTS,Manifest.permission.GET_ACCOUNTS)

    object LOCATION:Permission(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)

    object LOCATION_FINE:Permission(Manifest.permission.ACCESS_FINE_LOCATION)

    object LOCATION_COARSE:Permission(Manifest.permission.ACCESS_COARSE_LOCATION)

    object PHONE:Permission(Manifest.permission.READ_PHONE_STATE)

    object STORAGE:Permission(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)

    object READ_STORAGE:Permission(Manifest.permission.READ_EXTERNAL_STORAGE)

    object WRITE_STORAGE:Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    object MICAROPHONE:Permission(Manifest.permission.RECORD_AUDIO)

    /**
     * Combines audio and camera for video recording. Like LOCATION_FINE, LOCATION_COARSE,
     * READ_STORAGE and WRITE_STORAGE, it is never returned by from().
     */
    object RECORDVIDEO:Permission(Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA)

    object SMS:Permission(Manifest.permission.READ_SMS)

    object CALENDER:Permission(Manifest.permission.READ_CALENDAR,Manifest.permission.WRITE_CALENDAR)

    companion object {

        /**
         * A string maps to its wider set. For example, ACCESS_FINE_LOCATION gives LOCATION (fine
         * plus coarse) rather than LOCATION_FINE, and RECORD_AUDIO gives MICAROPHONE rather than
         * RECORDVIDEO.
         */
        fun from(permissions:String):Permission {
            when(permissions){
                Manifest.permission.READ_SMS -> return SMS
                Manifest.permission.READ_CALENDAR -> return CALENDER
                Manifest.permission.ACCESS_FINE_LOCATION -> return LOCATION
                Manifest.permission.READ_EXTERNAL_STORAGE -> return STORAGE
                Manifest.permission.ACCESS_COARSE_LOCATION -> return LOCATION
                Manifest.permission.READ_PHONE_STATE -> return PHONE
                Manifest.permission.CAMERA -> return CAMERA
                Manifest.permission.WRITE_CALENDAR -> return CALENDER
                Manifest.permission.GET_ACCOUNTS -> return CONTACTS
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> return STORAGE
                Manifest.permission.RECORD_AUDIO -> return MICAROPHONE
                Manifest.permission.READ_CONTACTS -> return CONTACTS
            }
            // Each unknown string gets a fresh instance. Because Permission does not override
            // equals, two calls with the same string return unequal objects.
            return Permission(permissions)
        }
    }
}
