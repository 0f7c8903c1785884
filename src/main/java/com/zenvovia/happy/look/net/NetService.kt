package com.zenvovia.happy.look.net

import com.zenvovia.happy.look.login.UserResBean
import com.zenvovia.happy.look.net.entity.DramaCollectInfoItem
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.net.entity.PlacementInfo
import com.zenvovia.happy.look.net.entity.RecommendListResponse
import com.zenvovia.happy.look.net.entity.UserCheckInfo
import com.zenvovia.happy.look.ui.detail.bean.DramaChapterInfo
import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponseWrap
import com.zenvovia.happy.look.utils.recommend.PopularRecommendResponse
import com.shorts.wave.drama.ui.search.bean.SearchBean
import com.shorts.wave.drama.ui.search.bean.SearchHotPlayBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.RankResp
import unnamed.RefreshTokenData
import unnamed.ReportParams
import unnamed.SmReward
import unnamed.TaskInfo
import unnamed.TaskRefreshResp

/**
 * The backend's API. Every call answers the HttpResponse envelope; the session travels in the
 * X-SESSION-TOKEN header that MyPlusInterceptor adds.
 */
interface NetService {

    /** Visitor login: the device's Adjust id identifies the visitor; a new session is issued. */
    @POST("login/visitor")
    suspend fun login(@Body body: ReqLogin): HttpResponse<UserResBean>

    /** Trades the refresh token for a new session token and its expiry. */
    @POST("login/refresh_token")
    suspend fun refreshToken(@Body body: RefreshToken): HttpResponse<RefreshTokenData>

    @POST("user/logout")
    suspend fun logout(): HttpResponse<Any>

    @POST("user/gender")
    suspend fun postGender(@Body body: GenderReq): HttpResponse<Any>

    /** result is 1 on the user's first check-in of the day. */
    @GET("user/check_in")
    suspend fun checkInInfo(): HttpResponse<UserCheckInfo>

    /** Dramas whose title, description or tags contain keyword (all when empty), page by page. */
    @GET("drama/list")
    suspend fun fetchDramaList(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): HttpResponse<List<DramaInfoItem>>

    @GET("drama/chapter_info")
    suspend fun getChapterInfo(
        @Query("drama_id") dramaId: String,
        @Query("chapter_id") chapterId: String,
        @Query("type") type: Int
    ): HttpResponse<DramaChapterInfo>

    @GET("search")
    suspend fun search(@Query("keyword") keyword: String): HttpResponse<List<SearchBean>>

    @GET("search/trending")
    suspend fun getSearchTrending(): HttpResponse<List<SearchBean>>

    /** The hot search keywords (SearchManager adds them to the local hot words). */
    @GET("search/hot_keywords")
    suspend fun getHotKeywords(): HttpResponse<List<SearchHotPlayBean>>

    @GET("recommend/list")
    suspend fun fetchRecommend(
        @Query("type") type: Int,
        @Query("scene") scene: String
    ): HttpResponse<RecommendListResponse>

    @GET("recommend/top_n")
    suspend fun fetchTopN(): HttpResponse<TopNResponseWrap>

    /** exclude: the dramas already shown, as the client lists them. */
    @GET("recommend/top_n_gender")
    suspend fun fetchTopNByGender(@Query("exclude") exclude: String): HttpResponse<TopNResponseWrap>

    /** The most played dramas, for the popular home-screen widget. */
    @GET("recommend/popular")
    suspend fun fetchPopular(): HttpResponse<PopularRecommendResponse>

    @POST("event/report")
    suspend fun reportEvent(@Query("type") type: Int, @Query("scene") scene: String): HttpResponse<Any>

    /** One attribution event of EventReporter (eid/step with the user's attribution data). */
    @POST("event/track")
    suspend fun trackEvent(@Body body: ReportParams): HttpResponse<Any>

    @GET("collect/list")
    suspend fun fetchCollectList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): HttpResponse<List<DramaCollectInfoItem>>

    @POST("collect/add")
    suspend fun postCollect(@Body body: CollectBean): HttpResponse<Any>

    @POST("collect/del")
    suspend fun postDelCollect(@Body body: DelCollectBean): HttpResponse<Any>

    @POST("history/upload")
    suspend fun uploadHisInfo(@Body body: HisInfoUploadBody): HttpResponse<Any>

    /** The Home feed's sections, a page at a time (page starts at 1). */
    @GET("home/placements")
    suspend fun fetchHomePlacements(@Query("page") page: Int): HttpResponse<PlacementInfo>

    /** The Rank tab: one list of dramas per ranking. */
    @GET("rank/list")
    suspend fun fetchRankList(): HttpResponse<RankResp>

    @POST("task/star_mobi")
    suspend fun fetchStarMobiReward(@Body body: SmReward): HttpResponse<List<TaskInfo>>

    /** The user opened a StarMobi task: it counts as started. */
    @POST("task/star_mobi/click")
    suspend fun reportStarMobiClick(@Body body: StarMobiTaskReq): HttpResponse<Any>

    /**
     * Claims a started task whose offer was finished: today's count goes up and the answer
     * carries the task with its bonus. 40: not finished yet; 41: done for today.
     */
    @POST("task/star_mobi/claim")
    suspend fun claimStarMobiTask(@Body body: StarMobiTaskReq): HttpResponse<TaskRefreshResp>

    data class StarMobiTaskReq(val taskId: String) : BaseIgnore

    data class ReqLogin(val adjustId: String = "", val token: String = "") : BaseIgnore

    data class RefreshToken(val refresh_token: String) : BaseIgnore

    data class GenderReq(val gender: String) : BaseIgnore

    data class CollectBean(val drama_id: String, val chapter_index: Int, val progress: Int) : BaseIgnore

    data class DelCollectBean(val drama_id: String) : BaseIgnore

    data class HisInfoUploadBody(
        val drama_id: String,
        val chapter_id: String,
        val chapter_index: Int,
        val progress: Int
    ) : BaseIgnore
}
