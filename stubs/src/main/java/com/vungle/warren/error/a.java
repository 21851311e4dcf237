// Stand-in for the ad network's SDK, which no registry here serves: a plain replacement that lets the adapter run (see Vungle).
package com.vungle.warren.error;

/** An SDK error: a code and a message. */
public class a extends Exception
{
    public static final int NOT_INITIALIZED = 1;
    public static final int INVALID_APP_ID = 2;
    public static final int NOT_LOADED = 3;

    private final int code;

    public a(int code, String message)
    {
        super(message);
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }
}
