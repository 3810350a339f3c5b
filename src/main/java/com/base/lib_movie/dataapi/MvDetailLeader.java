/*
 * Callbacks that PreMvDetail uses to hand over one movie's detail or report failure.
 */
package com.base.lib_movie.dataapi;

import com.base.lib_movie.bean.BeanDetail;
import com.lib.sheriff.mvp.netComponet.NetLeader;

public interface MvDetailLeader extends NetLeader {
    void detailSuccess(BeanDetail data);
    void detailFail();
}
