package com.lannorel.mcjl.model

/** 营养补充品 */
data class PetSupplement(
    val name        : String,
    val emoji       : String,
    val description : String,
    val sortOrder   : Int = 0
)
