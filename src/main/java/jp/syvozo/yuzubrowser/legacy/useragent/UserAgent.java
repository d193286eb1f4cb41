package jp.syvozo.yuzubrowser.legacy.useragent;

import java.io.Serializable;

/**
 * One user agent in the user's list: a display name and the string the browser sends.
 */
public class UserAgent implements Serializable {
    private final String name;
    private final String userAgent;

    public UserAgent(String name, String userAgent) {
        this.name = name;
        this.userAgent = userAgent;
    }

    public String getName() {
        return name;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
