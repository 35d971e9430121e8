package com.oh.ambedkarjayantivideostatus20181;

/**
 * An app link of the home screen: its icon, its store URL and its title.
 */
public class Modelpojo {
    /**
     * A drawable resource id, passed as is to setImageResource.
     */
    private int image;
    /**
     * The address the home screen opens when the link is tapped.
     */
    private String song_url;
    private String title;

    public Modelpojo(int image, String song_url, String title) {
        this.image = image;
        this.song_url = song_url;
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public String getSong_url() {
        return song_url;
    }

    public String getTitle() {
        return title;
    }
}
