/*
 * Callbacks that PreMvList uses to hand over one page of movies or report failure; MovieListFrg
 * implements them.
 */
package com.base.lib_movie.dataapi;

import com.base.lib_movie.bean.BeanLItem;
import com.lib.sheriff.mvp.netComponet.NetLeader;

import java.util.List;

public interface MvListLeader extends NetLeader {
    void listSuccess(List<BeanLItem> data);
    void listFail();
}
