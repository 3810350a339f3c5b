// Stand-in for the ByteDance drama SDK's DJXDrama (not served here): one drama of the catalogue; index is the episode
// (the watched one in history).
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
    public String type;
    public int total;
    public int status;
    public int index = 1;

    @Override
    public String toString() {
        return "DJXDrama{id=" + id + ", title='" + title + "', dramaClass='" + type + "', total=" + total
                + ", status=" + status + ", index=" + index + "}";
    }
}
