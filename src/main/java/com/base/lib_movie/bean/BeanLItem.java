/*
 * Read-only serializable movie entry with id, title, sorDes, cover and pubdate. It has no setters,
 * so its fields are filled only by deserialization.
 */
package com.base.lib_movie.bean;

import java.io.Serializable;

/**
 * One movie of a list page; passed to MvDetailAct under "item".
 */
public class BeanLItem implements Serializable {
    private int id;
    private String title;
    private String sorDes;
    private String cover;
    private String pubdate;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSorDes() {
        return sorDes;
    }

    public String getCover() {
        return cover;
    }

    public String getPubdate() {
        return pubdate;
    }
}
