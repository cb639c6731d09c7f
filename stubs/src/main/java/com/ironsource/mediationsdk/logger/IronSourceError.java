// Stand-in for the ironSource / LevelPlay ad SDK, which no registry here serves: an ad error.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {

    private final int code;
    private final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "IronSourceError " + code + ": " + message;
    }
}
