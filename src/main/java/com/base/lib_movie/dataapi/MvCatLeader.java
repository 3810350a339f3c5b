/*
 * Callbacks that PreMvCatList uses to hand over the parent category list or report a failed
 * request.
 */
package com.base.lib_movie.dataapi;

import com.base.lib_movie.bean.BeanParenCat;
import com.lib.sheriff.mvp.netComponet.NetLeader;

import java.util.List;

public interface MvCatLeader extends NetLeader {
    void listSuccess(List<BeanParenCat> data);
    void listFail();
}
