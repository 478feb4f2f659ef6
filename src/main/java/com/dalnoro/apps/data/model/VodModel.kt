/*
 * Holds one page of a paged listing as parsed by Gson: a language code, paging counters and flags,
 * and the items read from the JSON key contentsList into vodLibraryList.
 */
package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class VodModel (
    @SerializedName("lang")
    val lang:String,
    @SerializedName("totalElements")
    val totalElements:Int,
    @SerializedName("numberOfElements")
    val numberOfElements:Int,
    @SerializedName("hasPrevious")
    val hasPrevious:Boolean,
    @SerializedName("hasNext")
    val hasNext:Boolean,
    @SerializedName("pageNum")
    val pageNum:Int,
    @SerializedName("contentsList")
    val vodLibraryList:ArrayList<VodLibraryModel>

)
