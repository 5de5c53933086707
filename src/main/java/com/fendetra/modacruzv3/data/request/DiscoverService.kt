/*
 * Retrofit declaration of paged discover-feed GET calls whose offsets and page sizes are passed as
 * query strings. The main and paged feeds take an optional tab id for filtering. The
 * user-discovery call and the listing call both return the same DiscoverWardobeResponse type.
 */
package com.fendetra.modacruzv3.data.request

import com.fendetra.modacruzv3.data.model.discover.DiscoverAllResponse
import com.fendetra.modacruzv3.data.model.discover.DiscoverMainResponse
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardobeResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface DiscoverService {

    /**
     * Retrofit leaves a query parameter out when its value is null, so a null tabId sends no TabId
     * at all.
     */
    @GET("NewService/GetDiscoverTop")
    fun getMainDiscover(@Query("TabId") tabId: Int?): Single<DiscoverMainResponse>

    @GET("NewService/GetDiscoverContentByPage")
    fun getAllDiscover(@Query("offset") offset: String, @Query("pageSize") pageSize: String, @Query("TabId") tabId: Int?): Single<DiscoverAllResponse>

    /**
     * The page size is sent under the query name "size", not "pageSize" as in getAllDiscover.
     */
    @GET("NewService/GetDiscoveryUsers")
    fun getDiscoveryUsers(@Query("offset") offset: String, @Query("size") pageSize: String, @Query("requestPage") requestPage: String): Single<DiscoverWardobeResponse>

    @GET("NewService/GetListingsDiscoveryUser")
    fun getListingDiscoveryUser(@Query("offset") offset: String): Single<DiscoverWardobeResponse>

}
