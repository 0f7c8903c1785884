/*
 * Holds the recommended dramas; list defaults to null.
 */
package com.zenvovia.happy.look.net.entity

import com.zenvovia.happy.look.net.BaseIgnore

data class RecommendListResponse(val list: List<DramaInfoItem>? = null) : BaseIgnore
