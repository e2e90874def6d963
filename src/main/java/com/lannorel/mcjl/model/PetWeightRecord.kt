/*
 * One LitePal row: a pet's weight in kilograms at a time.
 */
package com.lannorel.mcjl.model

import org.litepal.crud.LitePalSupport

class PetWeightRecord : LitePalSupport() {
    var petId: Long = 0L
    var recordedAtMillis: Long = 0L
    var weightKg: Float = 0f
}
