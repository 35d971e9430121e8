package com.oh.ambedkarjayantivideostatus20181.Model;

/**
 * A video of the list: its title and the URL it plays and downloads from.
 */
public class model {
    private String title;
    private String url;
    private boolean iscurrentclick;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Serves both as the player's source and as the download address.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIscurrentclick(boolean iscurrentclick) {
        this.iscurrentclick = iscurrentclick;
    }
}
