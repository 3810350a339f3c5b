/*
 * Declares three Retrofit POST calls, each answering with its bean wrapped in ResData. The
 * category call sends no body, while the list and detail calls send a ReqMovie as the request
 * body.
 */
package com.base.lib_movie.dataapi;

import com.base.lib_movie.bean.BeanCatList;
import com.base.lib_movie.bean.BeanInfoDetail;
import com.base.lib_movie.bean.BeanMList;
import com.base.lib_movie.bean.ReqMovie;
import com.lib.sheriff.mvp.netComponet.ResData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MovieApi {
    @POST("/api/movie/category")
    Call<ResData<BeanCatList>> getCategory();

    @POST("/api/movie/list")
    Call<ResData<BeanMList>> getMovieList(@Body ReqMovie reqMovie);

    @POST("/api/movie/detail")
    Call<ResData<BeanInfoDetail>> getDetail(@Body ReqMovie reqMovie);
}
