package jp.syvozo.yuzubrowser.legacy.webencode;

import java.io.Serializable;

/**
 * One text encoding name kept in the user's list.
 */
public class WebTextEncode implements Serializable {
    private final String encoding;

    public WebTextEncode(String encoding) {
        this.encoding = encoding;
    }

    public String getEncoding() {
        return encoding;
    }
}
