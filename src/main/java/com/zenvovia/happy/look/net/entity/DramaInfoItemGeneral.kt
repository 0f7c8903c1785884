/*
 * Holds a drama's id, chapter id, cover and chapter count from a network response.
 */
package com.zenvovia.happy.look.net.entity

import com.zenvovia.happy.look.net.BaseIgnore

data class DramaInfoItemGeneral(
    val drama_id: String = "",
    val chapter_id: String = "",
    val drama_cover: String = "",
    val chapters: Int = 0
):BaseIgnore
