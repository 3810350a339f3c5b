/*
 * Serializable category record with an id and a name. Only sel can be changed, which lets a list
 * mark one entry as selected.
 */
package com.base.lib_movie.bean;

import java.io.Serializable;

/**
 * A category of the movie catalogue; sel marks the child tab shown as selected.
 */
public class BeanCat implements Serializable {
    private int id;
    private String category;
    private boolean sel;

    public int getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
