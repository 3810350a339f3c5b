/*
 * A BeanCat with a list of child categories; MovieFrg turns each child into one tab and one list
 * page.
 */
package com.base.lib_movie.bean;

import java.util.List;

public class BeanParenCat extends BeanCat {
    private List<BeanCat> children;

    public List<BeanCat> getChildren() {
        return children;
    }

    public void setChildren(List<BeanCat> children) {
        this.children = children;
    }
}
