/*
 * Holds one movie's detail on top of the fields of BeanLItem, as plain getters and setters with no
 * checks. PreMvDetail takes it out of BeanInfoDetail and hands it to MvDetailLeader.detailSuccess.
 */
package com.base.lib_movie.bean;

import java.util.List;

public class BeanDetail extends BeanLItem {
    private String country;
    private String language;
    private String tags;
    private String des;
    private String duration;
    /**
     * Held as text like the other descriptive fields; nothing here parses it into a number.
     */
    private String db_ratin;
    private String actors;
    private String directors;
    /**
     * The setter stores the list reference it is given and the getter returns that same reference.
     */
    private List<String> urls;
    /**
     * A long, unlike the int id that PreMvDetail.getDetail puts into its request.
     */
    private long db_id;

    public String getCountry() {
        return country;
    }

    public String getLanguage() {
        return language;
    }

    public String getTags() {
        return tags;
    }

    public String getDes() {
        return des;
    }

    public String getDuration() {
        return duration;
    }

    public String getDb_ratin() {
        return db_ratin;
    }

    public String getActors() {
        return actors;
    }

    public String getDirectors() {
        return directors;
    }

    public List<String> getUrls() {
        return urls;
    }

    public long getDb_id() {
        return db_id;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDb_ratin(String db_ratin) {
        this.db_ratin = db_ratin;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public void setDirectors(String directors) {
        this.directors = directors;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public void setDb_id(long db_id) {
        this.db_id = db_id;
    }
}
